/*
 * Binds a feed entry that shares a song. setInfo keeps the song and entry ids, fills the embedded
 * song bar with cover, title, author, the shared play view model and a PlayInfo, and schedules
 * caculateMessage on the message text after layout. Clicks open the detail screen, toggle follow,
 * open the author's home page, thumb the entry, or send a start or pause command through the play
 * view model.
 */
package com.ralnozo.musician.module.dynamic.holder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.databinding.ItemDynamicSongHolderBinding;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class SongDynamicHolder extends DynamicBasicHolder implements View.OnClickListener {
    private ItemDynamicSongHolderBinding mBinding;
    /**
     * Measures the message once after the next layout, then unregisters; setInfo registers it
     * again on each bind.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            caculateMessage(mBinding.tvCommentmessage, mBinding.tvMore);

            mBinding.tvCommentmessage.getViewTreeObserver().
                    removeGlobalOnLayoutListener(this);
        }
    };
    /**
     * Set on each setInfo and read by the play click, so the click acts on the entry currently
     * bound.
     */
    private String songId;
    private String dynamicId;

    public SongDynamicHolder(ViewDataBinding binding) {
        super(binding.getRoot());

        mBinding = (ItemDynamicSongHolderBinding) binding;

        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        ViewUtils.setClick(this, mBinding.tvComment, mBinding.imCommentview,
                mBinding.tvFollow, mBinding.songBar.ivPlay, mBinding.songBar.llPlay, mBinding.imFavouriteview, mBinding.tvFavourite, mBinding.llDynamicMessage, mBinding.ivPhoto);
    }

    @Override
    public void setInfo(DynamicInfo info) {
        super.setInfo(info);
        mBinding.tvCommentmessage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        songId = info.getContent().getInfo().getSong_id();
        dynamicId = info.getDid();
        if (mBinding != null) {
            mBinding.setDynamicinfo(info);
            mBinding.songBar.setImageUrl(info.getContent().getInfo().getImg_url());
            mBinding.songBar.setTitle(info.getContent().getInfo().getTitle());
            mBinding.songBar.setAuthor(info.getContent().getInfo().getUn());
            // The bar gets the shared play view model, fetched under the same key the click
            // handler uses, and a PlayInfo keyed by the dynamic id that carries the song id and
            // the ONLY_PLAYING mode.
            mBinding.songBar.setPlay((PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel "));
            PlayInfo playInfo = new PlayInfo(dynamicId);
            playInfo.setSongId(songId);
            playInfo.setCheckPlayingMode(PlayInfo.ONLY_PLAYING);
            mBinding.songBar.setPlayInfo(playInfo);
            mBinding.songBar.setSongId(songId);
        }

        // Measures the message once the view holds the new text, as a posted run next to the
        // layout listener.
        mBinding.tvCommentmessage.post(() -> {
            caculateMessage(mBinding.tvCommentmessage, mBinding.tvMore);
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
            case R.id.tv_comment:
            case R.id.ll_dynamic_message:
            case R.id.im_commentview:
                startDynamicDetail(mBinding.imCommentview.getContext());
                break;
            case R.id.tv_follow:
                RelationUtils.createOrRemoveFollow(v.getContext(), user);
                break;
            // The play icon's selected state picks the command: selected sends PAUSE, otherwise
            // START, both for the stored song and dynamic ids; tapping a selected icon therefore
            // pauses.
            case R.id.iv_Play:
            case R.id.ll_Play:
                PlayViewModel mPlayViewModel = (PlayViewModel) ViewModelManager.getInstance()
                        .getViewModel(" playViewModel ");
                if (mBinding.songBar.ivPlay.isSelected()) {
                    mPlayViewModel.playSingleSong("PAUSE", songId, dynamicId, false);
                } else {
                    mPlayViewModel.playSingleSong("START", songId, dynamicId, false);
                }
                break;
            case R.id.iv_photo:
                Router.openUserHomeActivity(v.getContext(), mBinding.getDynamicinfo().getUser_info().getUid());
                break;
            case R.id.im_favouriteview:
            case R.id.tv_favourite:
                dynamicThumb(mBinding.imFavouriteview);
                break;
        }
    }

    @Override
    public void onBindViewModelComplete() {
        super.onBindViewModelComplete();
        // checkUserFollowing reads the entry stored in the binding by setInfo, and its flag goes
        // to hideFollow.
        boolean hideFollow = checkUserFollowing(mBinding.getDynamicinfo());
        mBinding.setHideFollow(hideFollow);
    }
}
