/*
 * Binds one song in a ranked reward list. Tapping its reward button opens the reward screen, and
 * tapping the rest of the row plays the list from this song. Playback goes through a shared
 * PlayViewModel fetched from ViewModelManager by key, which is also bound to the row together with
 * a PlayInfo tagged with the reward-trend source.
 */
package com.ralnozo.musician.module.common.holder;

import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.ItemRewardTrendBinding;
import com.ralnozo.musician.util.FmtUtils;
import com.ralnozo.musician.util.helper.ShowHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.List;

public class RewardSongHolder extends BindHolder<ItemRewardTrendBinding> implements View.OnClickListener {

    private Song mSong;
    private int mPosition;
    /**
     * The list the row belongs to, set through setList. mPosition indexes into it, so both must
     * describe the same list for a tap to play the right song.
     */
    private List<Song> mList;

    /**
     * One PlayInfo per holder, reused across binds; onDataChanged overwrites its song id each time
     * the row is rebound.
     */
    private PlayInfo mPlayInfo = new PlayInfo();

    public RewardSongHolder(ItemRewardTrendBinding binding) {
        super(binding);
        binding.tvReward.setOnClickListener(this);
        binding.getRoot().setOnClickListener(this);

        mBinding.setPlay((PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel "));
        mPlayInfo.setPlayFrom("play_from_reward_trend");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reward:
                Router.openRewardActivity(view.getContext(), mSong);
                break;
            default:
                if (mSong != null) {
                    PlayViewModel viewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                    // Starts playback at mPosition within mList under the reward-trend source;
                    // mSong only gates the call and is not passed itself.
                    viewModel.playSong("play_from_reward_trend", mList,mPosition,true);
                }
                break;
        }
    }

    public void onDataChanged(Song data, int position) {
        mSong = data;
        mPosition = position;
        mBinding.setImgUrl(data.getImg_url());
        mBinding.setId(data.getSong_id());
        mBinding.setTextPrimary(data.getTitle());
        mBinding.setTextMinor(ShowHelper.getSongAuthor(data,true,true));
        mBinding.setIndex(FmtUtils.fmtIndex(position));
        mBinding.tvIndex.setSelected(position < 3);
        mPlayInfo.setSongId(data.getSong_id());
        mBinding.setPlayInfo(mPlayInfo);
    }

    public void setList(List<Song> list) {
        mList = list;
    }
}
