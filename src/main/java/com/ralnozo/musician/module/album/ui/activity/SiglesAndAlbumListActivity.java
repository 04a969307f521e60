/*
 * Hosts a two-page ViewPager, with singles on page 0 and albums on page 1, under the layout's own
 * title bar with back and player buttons. The two tab views and the pager stay in step both ways:
 * tapping a tab moves the pager, and selecting a page updates which tab is shown as selected. Each
 * page sends one analytics event the first time the user reaches it. The page opened on entry
 * counts as already seen, so it sends no event. The OPEN_ALBUM_TAB intent extra chooses which page
 * opens first.
 */
package com.ralnozo.musician.module.album.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.databinding.ActivitySinglesAndAlbumListBinding;
import com.ralnozo.musician.module.album.ui.adapter.SinglesAndAlbumListAdapter;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.module.framework.FrameworkViewModel;
import com.ralnozo.musician.util.MtjUtils;

public class SiglesAndAlbumListActivity extends FrameworkActivity {
    private SinglesAndAlbumListAdapter mAdapter;
    /**
     * One-shot guards for the analytics events; once a flag is true, that page's event is never
     * sent again for this activity instance.
     */
    private boolean mSingleMtjFlag = false, mAlbumMtjFlag = false;
    private ActivitySinglesAndAlbumListBinding mBinding;

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
    }

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_singles_and_album_list,
                null, false);
        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater inflater) {
        return super.inflateImmerseView(inflater);
    }

    @Override
    protected void initViews() {
        super.initViews();
        TitleBarDisplay display = getTitleBarDisplay();
        display.setShowPlayBack(true);
        display.setShowIvPlayer(true);
        // Clears the framework's title-bar flag; the display settings go to the layout's own
        // inTitle include instead.
        getFrameworkViewModel().removeFlag(FrameworkViewModel.FLAG_TITLE_BAR);
        mBinding.inTitle.setDisplay(display);
        mAdapter = new SinglesAndAlbumListAdapter(getSupportFragmentManager());
        mBinding.viewpager.setAdapter(mAdapter);
        // Tab labels come from the adapter, so the text of each tab matches pager pages 0 and 1.
        mBinding.singlesTab.setText(mAdapter.getPageTitle(0));
        mBinding.albumTab.setText(mAdapter.getPageTitle(1));
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 goes to the default branch and is treated as the album
                // page, so this assumes exactly two pages.
                switch (position) {
                    case 0:
                        if (!mSingleMtjFlag) {
                            mSingleMtjFlag = true;
                            MtjUtils.sendEventPoint("click_recommend_more_song");
                        }
                        mBinding.singlesTab.setSelected(true);
                        mBinding.albumTab.setSelected(false);
                        break;
                    default:
                        if (!mAlbumMtjFlag) {
                            mAlbumMtjFlag = true;
                            MtjUtils.sendEventPoint("click_recommend_more_album");
                        }
                        mBinding.singlesTab.setSelected(false);
                        mBinding.albumTab.setSelected(true);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The flag for the starting page is set before setCurrentItem, so if the listener reports
        // this first selection, no event is sent. For example, opening with OPEN_ALBUM_TAB true
        // sends no album event, but a later swipe to singles still sends its event once. The tab
        // selection is also set directly here, so it is right even when no page-change callback
        // fires.
        if (getIntent() != null && getIntent().getBooleanExtra("OPEN_ALBUM_TAB", false)) {
            mAlbumMtjFlag = true;
            mBinding.singlesTab.setSelected(false);
            mBinding.albumTab.setSelected(true);
            mBinding.viewpager.setCurrentItem(1);
        } else {
            mSingleMtjFlag = true;
            mBinding.singlesTab.setSelected(true);
            mBinding.albumTab.setSelected(false);
            mBinding.viewpager.setCurrentItem(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The player icon is handed to the framework here; the same view is rotated in
        // onRotationUpdate.
        setPlayerView(mBinding.inTitle.ivPlayer);

        setViewsOnClick(mBinding.inTitle.ivPlayBack, mBinding.inTitle.ivPlayer);
        mBinding.singlesTab.setOnClickListener(this);
        mBinding.albumTab.setOnClickListener(this);
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.singlesTab:
                // The current item is checked first, so tapping the tab that is already selected
                // does not reset the pager.
                if (mBinding.viewpager.getCurrentItem() != 0) {
                    mBinding.viewpager.setCurrentItem(0);
                }
                break;
            case R.id.albumTab:
                if (mBinding.viewpager.getCurrentItem() != 1) {
                    mBinding.viewpager.setCurrentItem(1);
                }
                break;
            case R.id.iv_PlayBack:
                // finish() runs only when dispatchFinish returns false.
                if (!(dispatchFinish())) finish();
                break;
            case R.id.ivPlayer:
                PlayActivity.actionStart(this);
                break;
        }
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // The degree from the framework is passed straight through to rotate the title bar's
        // player icon.
        PlayRotationManager.rotationPlayIcon(mBinding.inTitle.ivPlayer, degree);
    }
}
