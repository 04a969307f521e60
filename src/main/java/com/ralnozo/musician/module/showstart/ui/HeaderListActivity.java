/*
 * An abstract screen with a header (blurred background image, avatar, title and icon) above a
 * three-tab pager, with pull and load-more handling. Subclasses supply the texts, image URLs and
 * tab click listener, and set up their own models in initViewModelAndAdapter; setData copies those
 * values into the header. Scroll events from the pull layout, the scrollable layout and the pager
 * pages all go to onMove, which moves or scales the header parts and shows or hides the title bar.
 * The isLoadingMore flag, changed only through setLoadingMore, blocks repeated requestData(false)
 * calls, and isFirst keeps the flag of a request made while offline so the reload button can
 * repeat it.
 */
package com.ralnozo.musician.module.showstart.ui;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.databinding.ActivityHeaderListBinding;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.showstart.adapter.HeaderListAdapter;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ThumbnailUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.ScrollableLayout;
import com.ralnozo.musician.widget.pullrefreshview.layout.FlingLayout;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;
import com.ralnozo.musician.widget.pullrefreshview.support.impl.Loadable;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderListActivity extends MusicianActivity {

    /**
     * Set in bindLayout and protected so subclasses can reach the views; it stays null before
     * bindLayout runs, and initViews and onMove dereference it.
     */
    protected ActivityHeaderListBinding mBinding;
    private HeaderListAdapter mAdapter;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Handed to the adapter so the pages can report movement, page changes and load-more requests
     * back to this screen.
     */
    private OnMoveListener mMoveListener;
    /**
     * isFirst holds the flag of the last request that found no network, and tv_reload replays it;
     * isLoadingMore blocks new load-more requests while true.
     */
    private boolean isFirst, isLoadingMore;
    /**
     * Last non-negative scroll offset from the scrollable layout, kept so that onMove(-1) calls
     * reuse it.
     */
    private int mCurrentY;

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected boolean isInmmerseActivity() {
        return true;
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_header_list);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The subclass hook runs before the adapter is created, so mAdapter is still null while it
        // executes.
        initViewModelAndAdapter();
        mBinding.setInmmerseVm((ImmerseViewModel) ViewModelManager.getInstance().getViewModel(" inmmerse "));
        // With an immersive status bar the content draws beneath it, so each header piece is
        // pushed down by the status bar height.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            //header contentView
            ((FrameLayout.LayoutParams) mBinding.pullLayout.getLayoutParams())
                    .setMargins(0, ViewUtils.getStatusBarHeight(), 0, 0);
            // Shrinks the scrollable header by the same amount the pull layout is pushed down.
            mBinding.scrollableHeader.getLayoutParams().height -= ViewUtils.getStatusBarHeight();
            //heaer image & mask
            ((FrameLayout.LayoutParams) mBinding.headerImage.getLayoutParams())
                    .setMargins(0, ViewUtils.getStatusBarHeight(), 0, 0);
            ((FrameLayout.LayoutParams) mBinding.mask.getLayoutParams())
                    .setMargins(0, ViewUtils.getStatusBarHeight(), 0, 0);
            //header
            ((FrameLayout.LayoutParams) mBinding.headerBack.getLayoutParams())
                    .setMargins(DensityUtil.dip2px(12.0F),
                            DensityUtil.dip2px(12.0F) + ViewUtils.getStatusBarHeight(),
                            0, 0);
            ((FrameLayout.LayoutParams) mBinding.headerPlayer.getLayoutParams())
                    .setMargins(0, DensityUtil.dip2px(10) + ViewUtils.getStatusBarHeight(),
                            DensityUtil.dip2px(12.0F), 0);
        }
        //title bar
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setHideLine(true);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        mBinding.titleBar.tvTitle.setTextColor(this.getResources().getColor(R.color.white));

        // There are always exactly three tabs, in the order of the first, second and third tab
        // text hooks.
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getFirstTabText());
        tabTitles.add(getSecondTabText());
        tabTitles.add(getThirdTabText());
        mMoveListener = new OnMoveListener() {
            @Override
            public void onMove() {
                // Passing -1 means there is no new scroll offset, so onMove keeps the stored
                // mCurrentY.
                HeaderListActivity.this.onMove(-1);
            }

            @Override
            public void onPageSelected(int position) {
                // Points the scrollable layout at the selected page's view, so that nested
                // scrolling follows the visible tab.
                mBinding.scrollable.getHelper()
                        .setCurrentScrollableContainer(mAdapter.getPagerView(position));
            }

            @Override
            public void onLoadMore() {
                // Skipped while a load-more request is still pending.
                if (!isLoadingMore) {
                    requestData(false);
                }
            }
        };
        mAdapter = new HeaderListAdapter(this, tabTitles, getOnTabListener(), mMoveListener);
        mBinding.viewpager.setAdapter(mAdapter);
        // A limit of 2 with three tabs keeps every page alive, so position-based lookups on the
        // adapter can reach any page.
        mBinding.viewpager.setOffscreenPageLimit(2);
        mBinding.vpTabStrip.setViewPager(mBinding.viewpager);

        //pull layout
        mBinding.pullLayout.setFooter(new Loadable() {

            @Override
            public void setPullRefreshLayout(PullRefreshLayout refreshLayout) {

            }

            @Override
            public boolean onScroll(float finalyMoveY) {
                return false;
            }

            @Override
            public void onScrollChange(int state) {

            }

            // A fling on the footer starts a load-more request unless one is pending; the other
            // footer callbacks do nothing.
            @Override
            public boolean onStartFling(float fingerOffset) {
                if (!isLoadingMore) {
                    requestData(false);
                }
                return false;
            }

            @Override
            public void startLoad() {

            }

            @Override
            public void stopLoad() {

            }
        });
        // Any change in the pull offset re-runs onMove with the stored scroll offset, so the
        // header follows the pull distance.
        mBinding.pullLayout.setOnScrollListener(new FlingLayout.OnScrollListener() {
            @Override
            public void onScroll(FlingLayout flingLayout, float moveY) {
                onMove(-1);
            }

            @Override
            public void onScrollChange(FlingLayout flingLayout, int state) {

            }
        });

        //scrollable layout
        mBinding.scrollable.addOnScrollListener(new ScrollableLayout.OnScrollListener() {
                                                    @Override
                                                    public void onScroll(int currentY, int maxY) {
                                                        // Stores currentY, which is never negative here,
                                                        // before repositioning the header.
                                                        onMove(currentY);
                                                    }
                                                }
        );

        // Tints both pairs of back and player icons white so they show on the dark header.
        ViewUtils.setColorFilter(Color.WHITE, mBinding.headerBack,
                mBinding.titleBar.ivPlayBack,
                mBinding.headerPlayer,
                mBinding.titleBar.ivPlayer);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setPlayerView(mBinding.titleBar.ivPlayer);
        ViewUtils.setClick(this,
                mBinding.icNoNetwork.tvReload,
                mBinding.headerBack,
                mBinding.headerPlayer,
                mBinding.titleBar.ivPlayer,
                mBinding.titleBar.ivPlayBack);
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
        mBinding.headerTitle.setText(R.string.text_detail_pages);
    }

    /**
     * Not called in this class; it copies the subclass values into the header. An empty title or
     * URL leaves the current text or image as it is, and an empty icon text hides the icon.
     */
    protected void setData() {
        if (!StringUtils.isEmpty(getPageTitleText())) {
            mTitleDisplay.setTitle(getPageTitleText());
        }
        if (!StringUtils.isEmpty(getPageHeaderImageUrl())) {
            ImageLoader.setBlurImageWithUrl(mBinding.headerImage,
                    ThumbnailUtils.getThumbnail(getPageHeaderImageUrl(), ThumbnailUtils.VAGUE_IMAGE));
        }
        if (!StringUtils.isEmpty(getPageHeaderPhotoUrl())) {
            ImageLoader.loadImageWithView(this,
                    ThumbnailUtils.getThumbnail(getPageHeaderPhotoUrl(), ThumbnailUtils.USER_AVATER_BIG),
                    mBinding.headerPhoto);
        }
        // Replaces the default header text set in setBasicData.
        if (!StringUtils.isEmpty(getPageTitleText())) {
            mBinding.headerTitle.setText(getPageTitleText());
        }
        if (StringUtils.isEmpty(getPageIconText())) {
            mBinding.headerIcon.setVisibility(View.GONE);
        } else {
            mBinding.headerIcon.setVisibility(View.VISIBLE);
            mBinding.headerIcon.setText(getPageIconText());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.header_back:
            case R.id.iv_PlayBack:
                finish();
                break;
            case R.id.header_player:
            case R.id.ivPlayer:
                PlayActivity.actionStart(this);
                break;
            case R.id.tv_reload:
                // Replays the flag of the last request made offline; before any such request
                // isFirst is false.
                requestData(isFirst);
                break;
        }
    }

    /**
     * getCurrentPosition
     *
     * @return current position
     */
    @Override
    public int getCurrentPosition() {
        // Delegates to the adapter, so it needs initViews to have created the adapter first.
        return mAdapter.getCurrentPosition();
    }

    /**
     * interface OnMoveListener
     */
    public interface OnMoveListener {
        void onMove();

        void onPageSelected(int position);

        void onLoadMore();
    }

    /**
     * interface OnTabClickListener
     */
    public interface OnTabClickListener {
        void onTabClick(int position, RecyclerView recyclerView, RelativeLayout contentView);
    }

    /**
     * initViewModelAndAdapter
     */
    protected abstract void initViewModelAndAdapter();

    /**
     * TitleText
     *
     * @return page title
     */
    protected abstract String getPageTitleText();

    /**
     * getPageIconText
     *
     * @return page Icon
     */
    protected abstract String getPageIconText();

    /**
     * getPageHeaderImageUrl
     *
     * @return page image url
     */
    protected abstract String getPageHeaderImageUrl();

    /**
     * getPageHeaderPhotoUrl
     *
     * @return page photo url
     */
    protected abstract String getPageHeaderPhotoUrl();

    /**
     * getOnTabListener
     *
     * @return tab click listener
     */
    protected abstract OnTabClickListener getOnTabListener();

    /**
     * getFirstTabText
     *
     * @return first tab
     */
    protected abstract String getFirstTabText();

    /**
     * getSecondTabText
     *
     * @return second tab
     */
    protected abstract String getSecondTabText();

    /**
     * getThirdTabText
     *
     * @return third tab
     */
    protected abstract String getThirdTabText();

    /**
     * getRecyclerView
     *
     * @return current recycler view
     */
    public RecyclerView getRecyclerView() {
        // Returns null until initViews has created the adapter; the same holds for the other
        // lookups below.
        return mAdapter != null ? mAdapter.getRecyclerView() : null;
    }

    /**
     * getRecyclerView
     *
     * @param position page position
     * @return recycler view of the page
     */
    public RecyclerView getRecyclerView(int position) {
        return mAdapter != null ? mAdapter.getRecyclerView(position) : null;
    }

    /**
     * getContentView
     *
     * @return current content view
     */
    public RelativeLayout getContentView() {
        return mAdapter != null ? mAdapter.getContentView() : null;
    }

    /**
     * getContentView
     *
     * @param position page position
     * @return ccontent view
     */
    public RelativeLayout getContentView(int position) {
        return mAdapter != null ? mAdapter.getContentView(position) : null;
    }

    /**
     * @param loadingMore loading more flag
     */
    public void setLoadingMore(boolean loadingMore) {
        // Must be set back to false once loading finishes, or footer flings and page load-more
        // calls will never request again.
        isLoadingMore = loadingMore;
    }


    /**
     * onMove
     */
    private void onMove(int currentY) {
        // A negative value means the call carries no scroll offset, so the last stored one is
        // used.
        if (currentY >= 0) {
            mCurrentY = currentY;
        }
        // Distance the header can collapse: 155dp, less the status bar height on immersive
        // screens.
        int deltaY = DensityUtil.dip2px(155);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            deltaY -= ViewUtils.getStatusBarHeight();
        }
        // Pull offset minus scroll offset; a positive value means the content is pulled down past
        // its top. For example, moveY 60 with mCurrentY 0 gives 60, and moveY 0 with mCurrentY 200
        // gives -200.
        int oy = (int) mBinding.pullLayout.getMoveY() - mCurrentY;
        // pulled down: scale the header image and mask
        if (oy > 0) {
            if (mBinding.titleBar.llTitlebar.getVisibility() != View.INVISIBLE) {
                mBinding.titleBar.llTitlebar.setVisibility(View.INVISIBLE);
            }
            ViewCompat.setTranslationY(mBinding.tabList, oy);

            int imgHeaderHeigth = mBinding.headerImage.getMeasuredHeight();
            int maskHeight = mBinding.mask.getMeasuredHeight();
            // The scale grows with the pull distance: a 300px image pulled by 60px gives 1 +
            // 60/300 = 1.2. A pivot of 0 makes the image grow downward from its top edge.
            float ph = 1 + (float) oy / (float) imgHeaderHeigth;
            float maskPh = 1 + (float) oy / (float) maskHeight;
            ViewCompat.setPivotY(mBinding.headerImage, 0);
            ViewCompat.setScaleX(mBinding.headerImage, ph);
            ViewCompat.setScaleY(mBinding.headerImage, ph);

            ViewCompat.setPivotY(mBinding.mask, 0);
            ViewCompat.setScaleX(mBinding.mask, maskPh);
            ViewCompat.setScaleY(mBinding.mask, maskPh);
        } else {
            // Once scrolled past deltaY, the image, mask and tabs are pinned at -deltaY and the
            // title bar is shown. For example, with deltaY 465 and oy -500, everything stays at
            // -465.
            if (oy <= -deltaY) {
                if (mBinding.titleBar.llTitlebar.getVisibility() != View.VISIBLE) {
                    mBinding.titleBar.llTitlebar.setVisibility(View.VISIBLE);
                }
                ViewCompat.setY(mBinding.headerImage, -deltaY);
                ViewCompat.setY(mBinding.mask, -deltaY);
                ViewCompat.setTranslationY(mBinding.tabList, -deltaY);
            } else {
                if (mBinding.titleBar.llTitlebar.getVisibility() != View.INVISIBLE) {
                    mBinding.titleBar.llTitlebar.setVisibility(View.INVISIBLE);
                }
                ViewCompat.setY(mBinding.headerImage, oy);
                ViewCompat.setY(mBinding.mask, oy);
                ViewCompat.setTranslationY(mBinding.tabList, oy);
            }
            // Resets any scale left over from a pull, so the header returns to its normal size
            // after release.
            ViewCompat.setScaleX(mBinding.headerImage, 1);
            ViewCompat.setScaleY(mBinding.headerImage, 1);
            ViewCompat.setScaleX(mBinding.mask, 1);
            ViewCompat.setScaleY(mBinding.mask, 1);
            // Unlike the image and tabs, the header widgets follow oy without the deltaY clamp.
            ViewCompat.setTranslationY(mBinding.headerWidget, oy);
        }
    }

    /**
     * checkNetwork
     *
     * @return whether the network is connected; the content is shown only when it is
     */
    protected boolean checkNetwork() {
        boolean isConnected = NetWorkUtils.isConnected();
        // Hides the whole content while offline, so the no-network view behind it can show.
        mBinding.root.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        return isConnected;
    }

    @Override
    protected void requestData(boolean first) {
        super.requestData(first);
        // The flag is remembered only when there is no network, so reload repeats the failed
        // request; the base request still runs first.
        if (!checkNetwork()) {
            isFirst = first;
        }
    }


    @Override
    public void onRotationUpdate(int rotation) {
        super.onRotationUpdate(rotation);
        // Both player icons are rotated by the same amount so they stay in step.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, rotation);
        PlayRotationManager.rotationPlayIcon(mBinding.headerPlayer, rotation);
    }
}
