/*
 * Shows one user's videos in a two-column grid and loads them from the user video API one page at
 * a time. onCreate reads a UserVideoInfo and a user id from the intent and empties that object's
 * list. It builds the adapter on the same object and requests page 0. Each response appends to
 * that list, adds to mCurrentCount and advances mPage while mCurrentCount is below the server
 * total. The scroll listener asks for the next page once the last item is visible, and isPullUping
 * keeps it from asking twice. onResume and the reload button switch between the grid and the
 * no-network panel.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.user.UserVideoInfo;
import com.ralnozo.musician.databinding.ActivityUserVideoBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.user.adapter.UserVideoAdapter;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;

/**
 * 更多作品（视频列表）
 */
public class UserInfoMoreVideoActivity extends MusicianActivity {
    /**
     * Intent extra keys: VIDEO_LIST carries the parcelable UserVideoInfo whose total seeds the
     * title, and USER_ID names the user whose videos are requested.
     */
    public static final String VIDEO_LIST = "VIDEO_LIST";
    public static final String USER_ID = "USER_ID";

    /**
     * Number of videos asked for per request; mPage counts in units of this size.
     */
    private static final int VIDEO_PAGE_SIZE = 20;

    private ActivityUserVideoBinding mBinding;
    private UserVideoAdapter adapter;
    private TitleBarDisplay mTitleDisplay;
    private UserVideoInfo mUserVideoInfo;
    /**
     * True while a scroll-triggered request is in flight; onError and onNext both clear it so
     * scrolling can trigger the next page.
     */
    private boolean isPullUping = false;
    private boolean isRefreshing = false;
    /**
     * True while fewer items have arrived than the server total; gates scroll loading and reload.
     */
    private boolean isMorePhoto = false;
    /**
     * Running sum of the items received across all pages, compared against totalCount after each
     * response.
     */
    private int mCurrentCount = 0;
    /**
     * Zero-based index of the next page to fetch; it only advances after a response that leaves
     * items still to load.
     */
    private int mPage = 0;
    private GridLayoutManager layoutManager;
    private String mUserId;
    private int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_video);

        mUserVideoInfo = getIntent().getParcelableExtra(VIDEO_LIST);
        mUserId = getIntent().getStringExtra(USER_ID);

        if (mUserVideoInfo != null) {
            // getTotal_count is parsed with Integer.valueOf, which throws NumberFormatException
            // for text that is not a decimal integer.
            totalCount = Integer.valueOf(mUserVideoInfo.getTotal_count());
        }

        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle(getResources().getString(R.string.user_video_count, StringUtils.stringToInt(mUserVideoInfo.getTotal_count())));
        // Empties the passed list, so the grid holds only what requestVideo appends, starting from
        // page 0.
        mUserVideoInfo.getList().clear();

        mBinding.titleBar.setDisplay(mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        initTitleBarListener(mBinding.titleBar);
        ViewUtils.setClick(this, mBinding.inNetworkError.tvReload);
        adapter = new UserVideoAdapter(mUserVideoInfo);
        layoutManager = new GridLayoutManager(mBinding.rvVideo.getContext(), 2);
        mBinding.rvVideo.setLayoutManager(layoutManager);
        mBinding.rvVideo.setAdapter(adapter);
        // All paging after the first request is driven by this listener.
        mBinding.rvVideo.addOnScrollListener(listener);
        requestVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks connectivity each time the screen returns to the foreground.
        onRefreshView();
    }

    /**
     * Example with a total of 45: page 0 brings 20 (20 < 45, mPage becomes 1), page 1 brings 20
     * (40, mPage 2), page 2 brings 5 (45, isMorePhoto false, mPage stays 2).
     */
    private void requestVideo() {
        UserAccess.getUserVideo(mUserId, mPage, VIDEO_PAGE_SIZE).subscribe(new ApiSubscribe<UserVideoInfo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // mPage and mCurrentCount are left as they were, so the next scroll or reload asks
                // for the same page again.
                isPullUping = false;
            }

            @Override
            public void onNext(UserVideoInfo userVideoInfo) {
                super.onNext(userVideoInfo);
                isPullUping = false;
                if (userVideoInfo != null) {
                    // The server total can change between pages, so it is reread on every response
                    // and shown in the title.
                    totalCount = Integer.valueOf(userVideoInfo.getTotal_count());
                    mTitleDisplay.setTitle(getResources().getString(R.string.user_video_count, totalCount));
                    mCurrentCount += userVideoInfo.getList().size();
                    if (mCurrentCount < totalCount) {
                        isMorePhoto = true;
                        mPage++;
                    } else {
                        isMorePhoto = false;
                    }

                    mUserVideoInfo.getList().addAll(userVideoInfo.getList());
                }
                // Runs even for a null response, redrawing the grid from the current list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_PlayBack:
                finish();
                break;
            case R.id.ivPlayer:
                PlayActivity.actionStart(this);
                break;
        }
        // Reload leaves mPage unchanged, so it retries the page that has not arrived yet. It only
        // acts when connected, and requests only while pages remain or nothing has arrived.
        if (view == mBinding.inNetworkError.tvReload) {
            if (NetWorkUtils.isConnected()) {
                if (isMorePhoto || mCurrentCount == 0) {
                    requestVideo();
                }
                // Runs even when no request is made, so the grid or the no-network panel matches
                // the current connection.
                onRefreshView();
            }
        }
    }


    /**
     * 刷新页面
     */
    private void onRefreshView() {
        if (NetWorkUtils.isConnected()) {
            mBinding.rvVideo.setVisibility(View.VISIBLE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);
        } else {
            mBinding.rvVideo.setVisibility(View.GONE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }

    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        // Set by the first downward scroll and never cleared, so loading cannot start before the
        // user has scrolled down once.
        boolean isAddHistory = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (isAddHistory && !isPullUping && isMorePhoto && !isRefreshing) {
                // The test below passes only when the last index, size - 1, is visible; with 20
                // items lastPos must be 19.
                int lastPos = layoutManager.findLastVisibleItemPosition();
                //当滚动到达末尾时加载
                if (lastPos > mUserVideoInfo.getList().size() - 2) {
                    if (NetWorkUtils.isConnected()) {
                        //滚动到底部，加载更多视频
                        requestVideo();
                        // Set after the call, and it blocks further triggers until onNext or
                        // onError clears it.
                        isPullUping = true;
                    } else {
                        ToastUtils.showNetFailToast();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward movement (positive dy) arms the listener.
            if (dy > 0) {
                isAddHistory = true;
            }
        }
    };

}
