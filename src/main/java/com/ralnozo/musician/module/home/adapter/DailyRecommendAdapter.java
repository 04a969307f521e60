/*
 * Lists daily recommendation entries and sends taps on each row to playback, the musician's home
 * page or the entry's own action. The adapter keeps its own list, filled through setDatas, and
 * binds each RecommendDaily together with the shared PlayViewModel singleton into the row binding.
 * Each holder copies the adapter's from-home flag on bind, so its clicks log a statistics event
 * only when the adapter was built for the home page. Play taps go to the DailyPlayViewModel
 * singleton, which stops or starts the entry depending on the play icon's selected state.
 */
package com.ralnozo.musician.module.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemDailyRecommendBinding;
import com.ralnozo.musician.module.home.vm.DailyPlayViewModel;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常随听Adapter
 *
 */
public class DailyRecommendAdapter extends RecyclerView.Adapter<DailyRecommendAdapter.DailyRecommendHolder>
        implements View.OnClickListener {

    /**
     * Owned by the adapter: setDatas replaces its contents but never the list object itself.
     */
    ArrayList<RecommendDaily> mDatas = new ArrayList<>();
    /**
     * When true, every click in a row sends the click_recommend_daily event first; the no-argument
     * constructor leaves it false.
     */
    private boolean mIsFromHome;
    private PlayInfo mPlayInfo;

    public DailyRecommendAdapter(boolean isFromHome) {
        mIsFromHome = isFromHome;
    }

    public DailyRecommendAdapter() {
        this(false);
    }

    @Override
    public DailyRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDailyRecommendBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_daily_recommend, parent, false);
        dataBinding.setPlay(PlayViewModel.getInstance());
        return new DailyRecommendHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(DailyRecommendHolder holder, int position) {
        RecommendDaily recommendDaily = mDatas.get(position);
        holder.mIsFromHome = mIsFromHome;
        // Set on every bind, 1.0 while the entry plays and 0.0 otherwise, so a recycled row does
        // not keep the previous entry's playing look.
        holder.mBinding.tvPlayStatus.setStretchHorizontal(recommendDaily.isPlaying() ? 1.0f : 0.0f);
        holder.mBinding.setDaily(recommendDaily);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Copies the given entries, and null just empties the list. No notify call is made here, so
     * the caller must refresh the view afterwards.
     */
    public void setDatas(List<RecommendDaily> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    @Override
    public void onClick(View v) {
        Router.openDailyRecommendActivity(v.getContext());
    }

    /**
     * 日常随听 ItemViewHolder
     */
    public static class DailyRecommendHolder extends BindHolder<ItemDailyRecommendBinding>
            implements View.OnClickListener {


        private boolean mIsFromHome;

        public DailyRecommendHolder(ItemDailyRecommendBinding binding) {
            super(binding);
            binding.ivPlay.setOnClickListener(this);
            binding.ivCover.setOnClickListener(this);
            binding.llUser.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mIsFromHome) {
                StatService.onEvent(v.getContext(), "click_recommend_daily", "eventLabel", 1);
            }
            RecommendDaily daily = mBinding.getDaily();
            // Play taps toggle playback and the user area opens the musician's page. The cover has
            // no case of its own, so it falls to default and hands the entry to onDailyAction.
            switch (v.getId()) {
                case R.id.iv_play:
                case R.id.tv_play_status:
                    onPlayClick(v.getContext());
                    break;
                case R.id.ll_user:
                    User user = daily.getUser();
                    if (user != null) {
                        String uid = user.getUid();
                        if (!TextUtils.isEmpty(uid)) {
                            // The break sits inside both checks, so a missing user or an empty uid
                            // falls through to the not-found toast below.
                            Router.openUserHomeActivity(v.getContext(), uid);
                            break;
                        }
                    }
                    ToastUtils.showShortToast("找不到该音乐人");
                    break;
                default:
                    DailyPlayViewModel.getInstance().onDailyAction(v.getContext(), daily);
                    break;
            }
        }

        private void onPlayClick(Context context) {
            // A selected play icon means the entry is playing, so the tap stops it. Otherwise
            // playback starts only when the network is connected, and a network failure toast
            // shows when it is not.
            if (mBinding.ivPlay.isSelected()) {
                DailyPlayViewModel.getInstance().stopDaily(mBinding.getDaily());
            } else {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.showNetFailToast();
                } else {
                    DailyPlayViewModel.getInstance().playDaily(context, mBinding.getDaily());
                }
            }
        }
    }
}
