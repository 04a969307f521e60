/*
 * Shows the performance events of the user given by the USER_ID extra in a RecyclerView that loads
 * more pages as the list is scrolled. requestVideo fetches one page of VIDEO_PAGE_SIZE through
 * UserAccess, appends its items to the UserEventInfo list the adapter was built on, and advances
 * mPage while the loaded count is below the reported total. The scroll listener and requestVideo
 * share the isPullUping and isMorePhoto flags, which keep requests from overlapping and stop
 * loading at the end. onRefreshView swaps the list for a no-network panel depending on
 * connectivity, and that panel's reload button repeats the request.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.user.UserEventInfo;
import com.ralnozo.musician.databinding.ActivityUserEventBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.user.adapter.UserEventAdapter;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class UserEventActivity extends MusicianActivity {
    public static final String USER_ID = "USER_ID";
    private static final int VIDEO_PAGE_SIZE = 20;
    private ActivityUserEventBinding mBinding;
    private String mUserId;
    private LinearLayoutManager layoutManager;
    private UserEventAdapter adapter;
    private TitleBarDisplay mTitleDisplay;
    private UserEventInfo mUserEventInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_event);
        mUserId = getIntent().getStringExtra(USER_ID);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("演出");
        // The adapter holds this object and every page is appended into its list, so this instance
        // and its list must stay in place for the screen's life.
        mUserEventInfo = new UserEventInfo();
        mUserEventInfo.setList(new ArrayList<>());
        mBinding.titleBar.setDisplay(mTitleDisplay);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        initTitleBarListener(mBinding.titleBar);
        ViewUtils.setClick(this, mBinding.inNetworkError.tvReload);
        adapter = new UserEventAdapter(mUserEventInfo);
        layoutManager = new WrapContentLinearLayoutManager(getApplicationContext());
        mBinding.rvVideo.setLayoutManager(layoutManager);
        mBinding.rvVideo.setAdapter(adapter);
        // Later pages come from the scroll listener. The call below loads page 0.
        mBinding.rvVideo.addOnScrollListener(listener);
        requestVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is re-checked each time the screen returns to the front, showing either the
        // list or the network error panel.
        onRefreshView();
    }

    private boolean isPullUping = false;
    private boolean isRefreshing = false;

    /**
     * Paging state: mCurrentCount is the number of items received so far, totalCount is the server
     * total, and mPage is the next page index to ask for.
     */
    private boolean isMorePhoto = false;
    private int mCurrentCount = 0;
    private int mPage = 0;
    private int totalCount = 0;

    /**
     * Worked example with a total of 45 and 20 per page: after page 0 the count is 20 < 45, so
     * mPage becomes 1. After page 1 it is 40 and mPage becomes 2. After page 2 it is 45, so
     * isMorePhoto turns false and mPage stays 2. An error only clears isPullUping and leaves mPage
     * unchanged, so a later scroll asks for the same page again.
     */
    private void requestVideo() {
        UserAccess.getUserEvent(mUserId, mPage, VIDEO_PAGE_SIZE).subscribe(new ApiSubscribe<UserEventInfo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isPullUping = false;
            }

            @Override
            public void onNext(UserEventInfo userVideoInfo) {
                super.onNext(userVideoInfo);
                isPullUping = false;
                if (userVideoInfo != null) {
                    // The total arrives as a string and is parsed here before it is compared with
                    // the running count.
                    totalCount = Integer.valueOf(userVideoInfo.getTotal_count());
                    mCurrentCount = mCurrentCount + userVideoInfo.getList().size();
                    if (mCurrentCount < totalCount) {
                        isMorePhoto = true;
                        mPage = mPage + 1;
                    } else {
                        isMorePhoto = false;
                    }
                    mUserEventInfo.getList().addAll(userVideoInfo.getList());
                }
                // Called even for a null response, in which case the list is redrawn unchanged.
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
            default:
                break;
        }
        // The reload button is matched by identity outside the switch. With no connection the tap
        // does nothing; otherwise the current page is requested and the visible panel is
        // re-chosen.
        if (view == mBinding.inNetworkError.tvReload && NetWorkUtils.isConnected()) {
            requestVideo();
            onRefreshView();
        }
    }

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
        // Keeps the title bar player icon rotated in step with the degree the base class reports.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }

    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        // Set on the first scroll with positive dy. Until then, scroll state changes never load
        // more pages.
        boolean isAddHistory = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads the next page only when scrolling has happened, no request is in flight, the
            // server reported more items, and the last visible item is the final one. Example:
            // with 20 items, lastPos must be above 18, that is index 19.
            if (isAddHistory && !isPullUping && isMorePhoto && !isRefreshing) {
                int lastPos = layoutManager.findLastVisibleItemPosition();
                if (lastPos > mUserEventInfo.getList().size() - 2) {
                    if (NetWorkUtils.isConnected()) {
                        requestVideo();
                        // Raised so that later scroll events skip loading until onNext or onError
                        // clears it.
                        isPullUping = true;
                    } else {
                        // Offline, only a toast is shown and no flag changes, so the next scroll
                        // tries again.
                        ToastUtils.showNetFailToast();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                isAddHistory = true;
            }
        }
    };
}
