/*
 * Shows a grid of photos, three per row, taken from the PHOTO_LIST string-list extra of the
 * launching Intent, under a title bar with back and player buttons. Clicks on the title bar and
 * the reload view go through onClick. onRotationUpdate turns the player icon to follow the
 * playback rotation.
 */
package com.ralnozo.musician.module.showstart.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.databinding.ActivityShowStartPhotoBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.showstart.adapter.ShowStartPhotoAdapter;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;

import java.util.ArrayList;

public class ShowStartMorePhotoActivity extends MusicianActivity {

    private ActivityShowStartPhotoBinding mBinding;
    /**
     * Intent extra key that callers must use for an ArrayList of strings. If the key is missing,
     * mPhotoList is null and is handed to the adapter unchanged.
     */
    public static final String PHOTO_LIST = "PHOTO_LIST";

    private ArrayList<String> mPhotoList;
    private TitleBarDisplay mTitleDisplay;
    private ShowStartPhotoAdapter adapter;
    private GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_start_photo);
        mPhotoList = getIntent().getStringArrayListExtra(PHOTO_LIST);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("所有照片");
        mBinding.titleBar.setDisplay(mTitleDisplay);

        // On devices with an immersive status bar, the root is pushed down by the status bar
        // height so the title bar does not sit under it, and the status bar takes the player
        // background color.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        initTitleBarListener(mBinding.titleBar);
        // The reload view is routed to this activity's onClick, which has no case of its own for
        // it and leaves it to super.onClick.
        ViewUtils.setClick(this, mBinding.inNetworkError.tvReload);
        adapter = new ShowStartPhotoAdapter(mPhotoList);
        layoutManager = new GridLayoutManager(mBinding.rvVideo.getContext(), 3);
        mBinding.rvVideo.setLayoutManager(layoutManager);
        mBinding.rvVideo.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the back button closes the screen and the
        // player button opens PlayActivity.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_PlayBack:
                this.finish();
                break;
            case R.id.ivPlayer:
                PlayActivity.actionStart(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // The degree from the base class is applied to the title bar's player icon so it turns
        // with playback.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }
}
