/*
 * Lists RecommendDaily entries as cover cards for a topic or artist page. The cover's
 * height-to-width ratio is chosen once, from the page type given to the constructor. setDatas
 * replaces the adapter's own list and refreshes the view, and onBindViewHolder hands each entry to
 * its card's binding.
 */
package com.ralnozo.musician.module.home.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.databinding.ItemRecommendTopicBinding;
import com.ralnozo.musician.module.home.adapter.holder.RecommendTopicHolder;
import com.ralnozo.musician.module.home.ui.activity.RecommendTopicActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendTopicAdapter extends RecyclerView.Adapter<RecommendTopicHolder> {
    /**
     * Height-to-width percents for the cover: TOPIC_PERCENT is used for PAGE_TYPE_TOPIC and
     * ARTIST_PERCENT for PAGE_TYPE_ARTIST.
     */
    public static final float TOPIC_PERCENT = 0.416f;
    public static final float ARTIST_PERCENT = 0.671875f;
    /**
     * Fixed for the adapter's whole life, so every card it creates uses the same ratio.
     */
    private final int mPageType;
    /**
     * The adapter's own list: setDatas copies callers' entries into it rather than keeping their
     * list.
     */
    private ArrayList<RecommendDaily> mDatas = new ArrayList<>();

    public RecommendTopicAdapter(int type) {
        mPageType = type;
    }

    @Override
    public RecommendTopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecommendTopicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recommend_topic, parent, false);
        // A page type other than these two leaves the cover ratio as the layout defines it.
        switch (mPageType) {
            case RecommendTopicActivity.PAGE_TYPE_TOPIC:
                binding.ivCover.setHeightWidthPercent(TOPIC_PERCENT);
                break;
            case RecommendTopicActivity.PAGE_TYPE_ARTIST:
                binding.ivCover.setHeightWidthPercent(ARTIST_PERCENT);
                break;
        }

        return new RecommendTopicHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecommendTopicHolder holder, int position) {
        RecommendDaily recommendDaily = mDatas.get(position);
        holder.mBinding.setData(recommendDaily);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setDatas(List<RecommendDaily> datas) {
        // Clearing first means a null argument empties the list instead of leaving the old
        // entries.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // A full refresh, since the count, order and contents may all have changed.
        notifyDataSetChanged();
    }
}
