/*
 * Hosts a single RecommendTopicFragment under a standard title bar, choosing between a topic page
 * and an artist page from an int intent extra. initFrameworkSetting reads the extra and sets the
 * title, and initViews then builds the fragment for the same page type and places it in the
 * container. Both methods switch on mPageType, so the extra must be read before the fragment is
 * built.
 */
package com.ralnozo.musician.module.home.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.LayoutFragmentContainerBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.module.home.ui.fragment.RecommendTopicFragment;

public class RecommendTopicActivity extends FrameworkActivity {

    public static final int PAGE_TYPE_TOPIC = 0;
    public static final int PAGE_TYPE_ARTIST = 1;
    public static final String EXTRA_PAGE_TYPE = "EXTRA_PAGE_TYPE";

    //页面类型
    private int mPageType = 1;
    private LayoutFragmentContainerBinding mBinding;
    private TitleBarDisplay mDisplay;
    private Fragment mFragment;

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();
        // A missing extra falls back to the topic page. Values other than the two constants leave
        // the title unset.
        mPageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, PAGE_TYPE_TOPIC);
        // The title-bar display comes from the framework base and is configured here.
        mDisplay = getTitleBarDisplay();
        mDisplay.setShowTvTitle(true);
        mDisplay.setShowPlayBack(true);
        mDisplay.setShowIvPlayer(true);
        switch (mPageType) {
            case PAGE_TYPE_TOPIC:
                mDisplay.setTitle("专题");
                break;
            case PAGE_TYPE_ARTIST:
                mDisplay.setTitle("往期乐人");
                break;
        }
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false; the root is returned to the framework
        // base.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_container, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater inflater) {
        return super.inflateImmerseView(inflater);
    }

    @Override
    protected void initViews() {
        super.initViews();
        switch (mPageType) {
            case PAGE_TYPE_TOPIC:
                // The same page-type constant is passed on to the fragment factory.
                mFragment = RecommendTopicFragment.getInstance(PAGE_TYPE_TOPIC);
                break;
            case PAGE_TYPE_ARTIST:
                mFragment = RecommendTopicFragment.getInstance(PAGE_TYPE_ARTIST);
                break;
        }
        FragmentManager fm = getSupportFragmentManager();
        // replace puts the fragment into fl_container from the inflated layout, removing any
        // fragment already there.
        fm.beginTransaction()
                .replace(R.id.fl_container, mFragment)
                .commit();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData() {
        super.requestData();
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
    }

}
