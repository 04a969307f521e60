/*
 * Base screen for info pages: a blurred, image-backed header layer sits behind a content area
 * whose header and list views come from subclasses. The content starts in a loading state and the
 * blur layer starts invisible. Both switch over only when a subclass calls onLoadComplete. The
 * title comes from getDefaultTitle, or from a non-empty "DEFAULT_TITLE" intent extra, and is
 * pushed into the title bar together with the immersive flags. A tap on the reload button in the
 * no-network state goes to onReload, which subclasses override.
 */
package com.ralnozo.musician.module.common.activity;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ActivityInfoBinding;
import com.ralnozo.musician.databinding.ActivitySongListBlurBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.module.framework.FrameworkViewModel;

public abstract class InfoActivity extends FrameworkActivity {
    private static final String TAG = InfoActivity.class.getSimpleName();
    private String mSongListId;
    /**
     * Computed during construction by the subclass's getDefaultTitle, so that override runs before
     * any subclass field initializers; receiverIntent may later replace it.
     */
    private String mDefaultTitle = getDefaultTitle();

    protected ActivitySongListBlurBinding mBlurBinding;
    protected ActivityInfoBinding mInfoBinding;

    @Override
    protected View inflateImmerseView(LayoutInflater inflater) {
        mBlurBinding = DataBindingUtil.inflate(inflater, R.layout.activity_song_list_blur, null, false);
        // Each of the three image layers is made taller by this distance so it reaches further up.
        // This assumes fixed pixel heights in the layout: for example, 300 plus 80 gives 380.
        int overHeight = getFrameworkViewModel().getDistanceWithTop();
        ViewGroup.LayoutParams blurLP = mBlurBinding.ivBlur.getLayoutParams();
        blurLP.height += overHeight;
        mBlurBinding.ivBlur.setLayoutParams(blurLP);
        ViewGroup.LayoutParams noBlurLP = mBlurBinding.ivNoBlur.getLayoutParams();
        noBlurLP.height += overHeight;
        mBlurBinding.ivNoBlur.setLayoutParams(noBlurLP);
        ViewGroup.LayoutParams maskLP = mBlurBinding.ivMask.getLayoutParams();
        maskLP.height += overHeight;
        mBlurBinding.ivMask.setLayoutParams(maskLP);
        // Kept hidden until onLoadComplete, so the placeholder imagery is not shown while loading.
        mBlurBinding.getRoot().setVisibility(View.INVISIBLE);
        return mBlurBinding.getRoot();
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        mInfoBinding = DataBindingUtil.inflate(inflater, R.layout.activity_info, null, false);
        // Stays in the loading state until onLoadComplete switches to STATE_CONTENT.
        mInfoBinding.stateRoot.changeState("STATE_LOADING");
        View headerView = inflateHeaderView(inflater);
        View listView = inflateListView(inflater);
        // Subclasses may return null from either hook, and then that container stays empty.
        if (headerView != null) mInfoBinding.headerContainer.addView(headerView);
        if (listView != null) mInfoBinding.listContainer.addView(listView);
        return mInfoBinding.getRoot();
    }

    protected abstract View inflateHeaderView(LayoutInflater inflater);

    protected abstract View inflateListView(LayoutInflater inflater);

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        String title = getIntent().getStringExtra("DEFAULT_TITLE");
        // A missing or empty extra keeps the value from getDefaultTitle.
        if (!TextUtils.isEmpty(title)) mDefaultTitle = title;
    }

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();
        FrameworkViewModel viewModel = getFrameworkViewModel();
        viewModel.addFlag(FrameworkViewModel.FLAG_TITLE_BAR_WHITE_FILTER);
        viewModel.addFlag(FrameworkViewModel.FLAG_IMMERSE_TITLE_BAR);
        viewModel.addFlag(FrameworkViewModel.FLAG_IMMERSE_STATUS_BAR);
        viewModel.addFlag(FrameworkViewModel.FLAG_IMMERSE_STATUS_BAR_TRANSLATE_MASK);

        // The title reads mDefaultTitle, so an intent title only appears if receiverIntent ran
        // before this method.
        TitleBarDisplay titleBarDisplay = getTitleBarDisplay();
        titleBarDisplay.setTitle(mDefaultTitle);
        titleBarDisplay.setShowTvTitle(true);
        titleBarDisplay.setShowPlayBack(true);
        titleBarDisplay.setShowIvPlayer(true);
        titleBarDisplay.setHideLine(true);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The reload button lives inside the no-network state view; its clicks reach onClick
        // below.
        mInfoBinding.stateRoot.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData() {
        super.requestData();
    }

    /**
     * Hook for the reload button; it does nothing unless a subclass overrides it.
     */
    protected void onReload() {

    }

    protected void onLoadComplete() {
        mInfoBinding.stateRoot.changeState("STATE_CONTENT");
        mBlurBinding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // super runs first so the framework can handle its own view ids before the reload case.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.tv_reload:
                onReload();
                break;

            default:
                break;
        }
    }

    public abstract String getDefaultTitle();
}
