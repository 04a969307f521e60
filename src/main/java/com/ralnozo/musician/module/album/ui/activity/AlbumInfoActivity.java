/*
 * Shows an album's details with a title bar and an author link. onCreate takes the album id from
 * the ALBUM_ID extra, binds whatever album the shared AlbumViewModel has cached for it, and then
 * asks the view model to load it again. AlbumChangeMessage events for the same id rebind the
 * refreshed album. Tapping the author opens that artist's home page, and the title bar's player
 * icon turns with playback rotation updates.
 */
package com.ralnozo.musician.module.album.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Extra;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ActivityAlbumInfoBinding;
import com.ralnozo.musician.message.infos.AlbumChangeMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.dynamic.vm.item.AlbumViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumInfoActivity extends MusicianActivity {

    private ActivityAlbumInfoBinding mBinding;
    private TitleBarDisplay mDisplay;

    private Album mAlbum;
    private String mAlbumId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_album_info);

        Intent intent = getIntent();
        if (null != intent) {
            mAlbumId = intent.getStringExtra(Extra.ALBUM_ID);
            // With no album set, the cached album for the intent's id is used. The else branch
            // instead derives the id from an album that is already present.
            if (null == mAlbum) {
                mAlbum = getViewModel().getAlbum(mAlbumId);
            } else {
                if (TextUtils.isEmpty(mAlbumId)) {
                    mAlbumId = mAlbum.getId();
                }
            }

        }

        mDisplay = new TitleBarDisplay();
        mDisplay.setShowTvTitle(true);
        mDisplay.setShowPlayBack(true);
        mDisplay.setShowIvPlayer(true);

        mDisplay.setTitle(getString(R.string.album_infos));
        mBinding.inTitle.setDisplay(mDisplay);

        // On devices that support an immersive status bar, the root's top padding is set to the
        // status bar height so content starts below it. The status bar also takes the play
        // background color.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            //重新设置状态栏控制区域
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        mBinding.llAuthor.setOnClickListener(this);

        setBackView(mBinding.inTitle.ivPlayBack);
        setPlayerView(mBinding.inTitle.ivPlayer);

        //填充数据
        mBinding.setAlbum(mAlbum);
        //补充请求
        getViewModel().requestAlbum(mAlbumId);
    }

    /**
     * Rebinds only when the event's album id is non-empty and equals mAlbumId. The change type is
     * not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChanged(AlbumChangeMessage msg) {
        String albumId = msg.getAlbumId();
        if (!TextUtils.isEmpty(albumId) && albumId.equals(mAlbumId)) {
            mAlbum = getViewModel().getAlbum(mAlbumId);
            mBinding.setAlbum(mAlbum);
        }
    }

    /**
     * Looks up the view model with the same key string that AlbumActivity uses.
     */
    public AlbumViewModel getViewModel() {
        return (AlbumViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Info album");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // All clicks are ignored while no album is loaded, and an author click is also ignored
        // when the album has no artist info.
        if (null == mAlbum) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_author:
                User user = mAlbum.getArtist_info();
                if (null == user) {
                    break;
                }
                Router.openUserHomeActivity(this, user.getUid());
                break;
        }
    }

    /**
     * Turns the title bar's player icon to the angle given by each rotation update.
     */
    @Override
    public void onRotationUpdate(int angle) {
        super.onRotationUpdate(angle);
        PlayRotationManager.rotationPlayIcon(mBinding.inTitle.ivPlayer, angle);
    }
}
