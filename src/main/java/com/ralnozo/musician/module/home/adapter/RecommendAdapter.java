/*
 * Builds the list for the home recommend page, where each RecommendType module type gets its own
 * holder class over the binding it is given. Module data comes from the ItemParentViewModel that
 * getViewModel looks up in ViewModelManager. The fragment is handed only to the carousel holder,
 * and the dynamic holder is kept so getDynamicItemHolder can return it. notifyByType refreshes
 * just the rows that belong to one module type.
 */
package com.ralnozo.musician.module.home.adapter;

import android.databinding.ViewDataBinding;

import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.module.home.adapter.holder.AlbumItemHolder;
import com.ralnozo.musician.module.home.adapter.holder.ArtistsItemHolder;
import com.ralnozo.musician.module.home.adapter.holder.CarouselItemHolder;
import com.ralnozo.musician.module.home.adapter.holder.CrowdItemHolder;
import com.ralnozo.musician.module.home.adapter.holder.DailyItemHolder;
import com.ralnozo.musician.module.home.adapter.holder.DynamicItemHolder;
import com.ralnozo.musician.module.home.adapter.holder.MusicListItemHolder;
import com.ralnozo.musician.module.home.adapter.holder.ShowStartItemHolder;
import com.ralnozo.musician.module.home.adapter.holder.SingleslItemHolder;
import com.ralnozo.musician.module.home.adapter.holder.SongListItemHolder;
import com.ralnozo.musician.module.home.adapter.holder.TopicItemHolder;
import com.ralnozo.musician.module.home.ui.fragment.RecommendFragment;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.recycle.ItemAdapter;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.viewmodel.recycle.ItemParentViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

/**
 * 首页推荐界面的适配器
 *
 */

public class RecommendAdapter extends ItemAdapter {

    private RecommendFragment mFragment;
    private DynamicItemHolder mDynamicItemHolder;

    public RecommendAdapter(RecommendFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public ItemHolder createItemHolder(ViewDataBinding viewDataBinding, int viewType) {
        // Each RecommendType.MODULE_* type maps to one holder; any other type returns null.
        ItemHolder holder = null;
        switch (viewType) {
            case RecommendType.MODULE_CAROUSEL:
                holder = new CarouselItemHolder(viewDataBinding, mFragment);
                break;
            case RecommendType.MODULE_SINGLES:
                holder = new SingleslItemHolder(viewDataBinding);
                break;
            case RecommendType.MODULE_ALBUM:
                holder = new AlbumItemHolder(viewDataBinding);
                break;
            case RecommendType.MODULE_MUSICIAN:
                holder = new ArtistsItemHolder(viewDataBinding);
                break;
            case RecommendType.MODULE_MUSIC_LIST:
                holder = new MusicListItemHolder(viewDataBinding);
                break;
            case RecommendType.MODULE_DYNAMIC:
                // Holds only the most recently created dynamic holder: a later one for the same
                // type replaces it, and the field stays null until the first one is created.
                holder = mDynamicItemHolder= new DynamicItemHolder(viewDataBinding);
                break;
            case RecommendType.MODULE_SONG_LIST:
                holder = new SongListItemHolder(viewDataBinding);
                break;
            case RecommendType.MODULE_EVENT:
                holder = new ShowStartItemHolder(viewDataBinding);
                break;
            case RecommendType.MODULE_CROWD:
                holder = new CrowdItemHolder(viewDataBinding);
                break;
            case RecommendType.MODULE_TOPIC:
                holder = new TopicItemHolder(viewDataBinding);
                break;
            case RecommendType.MODULE_DAILY:
                holder = new DailyItemHolder(viewDataBinding);
                break;

        }
        return holder;
    }

    public DynamicItemHolder getDynamicItemHolder(){
        return mDynamicItemHolder;
    }

    @Override
    public ItemParentViewModel getViewModel() {
        // Looked up on every call, so the adapter always works with whatever is registered under
        // this key at that moment.
        return (ItemParentViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommend");
    }

    /**
     * Finds where the module starts and how many rows it shows, then calls notifyItemChanged for
     * each of those rows. For a module at position 4 with a show count of 3 in a list of 10, rows
     * 4, 5 and 6 are refreshed. A null or hidden module, a negative start or an end past the item
     * count refreshes nothing.
     */
    public void notifyByType(int type) {
        ItemViewModel itemModel = getItemModelByType(type);
        if (itemModel != null && itemModel.isShow()) {
            int totalCount = getItemCount();
            int position = getPositionByType(type);
            int typeEnd = position + itemModel.getShowCount();
            if (position < 0 || typeEnd > totalCount) {
                return;
            }
            for (int i = position; i < typeEnd; i++) {
                notifyItemChanged(i);
            }
        }
    }
}
