/*
 * Shows the home recommend list in a RecyclerView backed by a shared RecommendViewModel, and
 * reloads it on first display, on pull-to-refresh, from the reload button and after login or
 * logout. Loading goes through the view model's refreshData with this fragment's adapter, and a
 * RecommendChangedMessage received on the main thread ends the refresh spinner. While the list
 * scrolls, its vertical offset is estimated and passed to an outside RecommendScrollListener,
 * which is also attached to the pull-refresh header. Comment, like and delete events patch the
 * dynamic list held by a second view model and redraw the nested dynamic adapter.
 */
package com.ralnozo.musician.module.home.ui.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.databinding.FragmentRecommendBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.RecommendChangedMessage;
import com.ralnozo.musician.message.user.DynamicCommentPariseChangeMsg;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.message.user.UserLogoutSucessMsg;
import com.ralnozo.musician.module.dynamic.adapter.DynamicAdapter;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.module.home.RecommendScrollListener;
import com.ralnozo.musician.module.home.adapter.RecommendAdapter;
import com.ralnozo.musician.module.home.vm.RecommendViewModel;
import com.ralnozo.musician.module.home.vm.item.DynamicItemViewModel;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐Fragment
 */
public class RecommendFragment extends MusicianFragment implements BaseHeaderView.OnRefreshListener {
    /**
     * Height of the position-0 header view, measured only while that header is the first visible
     * item and reused once it has scrolled off screen; stays 0 if the header has never been first
     * visible.
     */
    private int headerHeight;
    private RecommendAdapter mRecommendAdapter;
    private FragmentRecommendBinding mBinding;
    private LinearLayoutManager mLayoutManager;
    /**
     * Receives scroll offsets; it must be set before onCreateView runs to reach the header too,
     * because the header is given the field's value only once, there.
     */
    private RecommendScrollListener mScrollListener;

    public static RecommendFragment getInstance() {
        return new RecommendFragment();
    }

    public void setScrollListener(RecommendScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    /**
     * Estimates how far the list has scrolled: the first visible position times that item's
     * height, minus its top, plus the cached header height once the header is off screen. Example:
     * position 3, item height 200, top -50 and header 400 give 3*200 + 50 + 400 = 1050; with the
     * header first visible at top -30 the result is 30.
     */
    private int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.rvRecommend.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        // The header can only be measured while it is laid out, so its height is captured here for
        // later offsets.
        if (position == 0) {
            View headerView = layoutManager.findViewByPosition(0);
            headerHeight = headerView.getHeight();
        }
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        int distance;
        if (position == 0) {
            distance = (position) * itemHeight - firstVisiableChildView.getTop();
        } else {
            distance = (position) * itemHeight - firstVisiableChildView.getTop() + headerHeight;
        }
        return distance;
    }

    public void addScrollListenerToHeader(RecommendScrollListener listener) {
        mBinding.header.addScrollListener(listener);
    }

    /**
     * Builds the binding, list, divider and listeners; the data load itself is posted from
     * onViewCreated.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend, container, false);
        mRecommendAdapter = new RecommendAdapter(this);
        mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mLayoutManager.setAutoMeasureEnabled(true);
        mBinding.rvRecommend.setHasFixedSize(true);
        // Nested scrolling is turned off, so scrolls stay in this list and are not shared with an
        // enclosing scrolling parent.
        mBinding.rvRecommend.setNestedScrollingEnabled(false);

        int dividerHeight = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_divider_height);
        int color = ResUtils.getColor(R.color.recommend_item_divider);
        RecommendItemDecoration itemDecoration = new RecommendItemDecoration(dividerHeight, color);
        mBinding.rvRecommend.addItemDecoration(itemDecoration);

        mBinding.setVm(getViewModel());
        // The no-network panel starts below the title bar, plus the status bar height when the bar
        // is immersive, so it is not drawn under either.
        int noNetworkMarginTop = getResources().getDimensionPixelOffset(R.dimen.titleBarHeight);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            noNetworkMarginTop += ViewUtils.getStatusBarHeight();
        }
        ((RelativeLayout.LayoutParams) mBinding.flNoNetwork.getLayoutParams()).setMargins(0, noNetworkMarginTop, 0, 0);
        mBinding.inNetworkError.tvReload.setOnClickListener(this);
        mBinding.srlRecommend.setOnRefreshListener(this);
        mBinding.rvRecommend.setLayoutManager(mLayoutManager);
        mBinding.rvRecommend.setAdapter(mRecommendAdapter);
        // mScrollListener is read on each scroll, so a listener set after this point still
        // receives offsets here.
        mBinding.rvRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mScrollListener != null) {
                    mScrollListener.onScroll(getScollYDistance());
                }
            }
        });
        // Passes the field's current value, which is null if setScrollListener was not called
        // first.
        addScrollListenerToHeader(mScrollListener);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The reload button of the network error view reloads the whole list through the view
            // model.
            case R.id.tv_reload:
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning true consumes the touch, so the list ignores drags while the view model
        // reports a refresh in progress.
        mBinding.rvRecommend.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return getViewModel().isRefreshing();
            }
        });
        // Posting defers the first load until the refresh layout's queued work runs, after the
        // view setup here has finished.
        mBinding.srlRecommend.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    /**
     * The spinner is not stopped here; that happens in onRecommendChanged when the view model
     * reports back.
     */
    private void initData() {
        RecommendViewModel viewModel = getViewModel();
        viewModel.refreshData(mRecommendAdapter);
    }

    @NonNull
    private RecommendViewModel getViewModel() {
        // Every use in this fragment, the data binding included, goes through this one key into
        // the ViewModelManager singleton.
        return ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommend");
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Offline with items already shown: keep them, warn and stop the spinner. Offline with an
        // empty list, or online, reloads through the view model.
        if (!NetWorkUtils.isConnected() && mRecommendAdapter.getItemCount() > 0) {
            ToastUtils.showNetFailToast();
            mBinding.srlRecommend.setRefreshing(false);
        } else {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendChanged(RecommendChangedMessage message) {
        // Any change type ends the pull-to-refresh; the two known types are only logged.
        mBinding.srlRecommend.setRefreshing(false);
        switch (message.getChangeType()) {
            case Message.STATE_ALL_CHANGE:
                LogUtils.d("Message.STATE_ALL_CHANGE");
                break;
            case Message.STATE_ERROR:
                LogUtils.d("Message.STATE_ERROR");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccess(UserLogoutSucessMsg message) {
        // Login and logout both reload through the same path as pull-to-refresh, including its
        // offline check.
        onRefresh(mBinding.header);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(UserLoginSucessMsg message) {
        onRefresh(mBinding.header);
    }

    /**
     * Applies a comment, like or delete event to the dynamic list cached in the view model, then
     * redraws. Actions: ACTION_ADD_COMMENT, ACTION_DELETE_COMMENT, ACTION_ADD_PARISE (liked),
     * ACTION_DELETE_PARISE (unliked) and ACTION_DELETE_DYNAMIC. Other codes change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dynamicChange(DynamicCommentPariseChangeMsg message) {
        // The cached dynamic list lives in a separate view model under its own key, not in the
        // recommend view model.
        DynamicViewModel dynamicViewModel = ((DynamicItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommenddynamic")).mDynamicViewModel;
        // Null when the adapter has no dynamic item holder; the data is then still updated, but
        // nothing is redrawn.
        DynamicAdapter mAdapter = mRecommendAdapter.getDynamicItemHolder() == null ? null : mRecommendAdapter.getDynamicItemHolder().getAdapter();

        switch (message.getAction()) {
            case DynamicCommentPariseChangeMsg.ACTION_ADD_COMMENT:
                if (dynamicViewModel.getDynamicList() == null || dynamicViewModel.getDynamicList().getList() == null) {
                    break;
                }
                // Scans the whole list without stopping, so when ids repeat the last match is the
                // one changed; -1 means no match.
                int addCommentFlag = -1;
                for (int i = 0; i < dynamicViewModel.getDynamicList().getList().size(); i++) {
                    if (dynamicViewModel.getDynamicList().getList().get(i).getDid().equals(message.getDynamicId())) {
                        addCommentFlag = i;
                    }
                }
                if (addCommentFlag >= 0) {
                    DynamicInfo addCommentDynamicInfo = dynamicViewModel.getDynamicList().getList().get(addCommentFlag);
                    addCommentDynamicInfo.setComment_cnt(addCommentDynamicInfo.getComment_cnt() + 1);
                }
                // The redraw runs even when no entry matched.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case DynamicCommentPariseChangeMsg.ACTION_DELETE_COMMENT:
                if (dynamicViewModel.getDynamicList() == null || dynamicViewModel.getDynamicList().getList() == null) {
                    break;
                }
                int deleteCommentFlag = -1;
                for (int i = 0; i < dynamicViewModel.getDynamicList().getList().size(); i++) {
                    if (dynamicViewModel.getDynamicList().getList().get(i).getDid().equals(message.getDynamicId())) {
                        deleteCommentFlag = i;
                    }
                }
                if (deleteCommentFlag >= 0) {
                    DynamicInfo deleteCommentDynamicInfo = dynamicViewModel.getDynamicList().getList().get(deleteCommentFlag);
                    deleteCommentDynamicInfo.setComment_cnt(deleteCommentDynamicInfo.getComment_cnt() - 1);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case DynamicCommentPariseChangeMsg.ACTION_ADD_PARISE:
                if (dynamicViewModel.getDynamicList() == null || dynamicViewModel.getDynamicList().getList() == null) {
                    break;
                }
                int addFlag = -1;
                for (int i = 0; i < dynamicViewModel.getDynamicList().getList().size(); i++) {
                    if (dynamicViewModel.getDynamicList().getList().get(i).getDid().equals(message.getDynamicId())) {
                        addFlag = i;
                    }
                }
                if (addFlag >= 0) {
                    DynamicInfo dynamicInfo = dynamicViewModel.getDynamicList().getList().get(addFlag);
                    // The like flag and the like count are changed together so the two stay
                    // consistent.
                    dynamicInfo.setIs_thumbed(true);
                    dynamicInfo.setThumb_cnt(dynamicInfo.getThumb_cnt() + 1);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case DynamicCommentPariseChangeMsg.ACTION_DELETE_PARISE:
                if (dynamicViewModel.getDynamicList() == null || dynamicViewModel.getDynamicList().getList() == null) {
                    break;
                }
                int deleteFlag = -1;
                for (int i = 0; i < dynamicViewModel.getDynamicList().getList().size(); i++) {
                    if (dynamicViewModel.getDynamicList().getList().get(i).getDid().equals(message.getDynamicId())) {
                        deleteFlag = i;
                    }
                }
                if (deleteFlag >= 0) {
                    DynamicInfo deleteDynamicInfo = dynamicViewModel.getDynamicList().getList().get(deleteFlag);
                    deleteDynamicInfo.setIs_thumbed(false);
                    deleteDynamicInfo.setThumb_cnt(deleteDynamicInfo.getThumb_cnt() - 1);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case DynamicCommentPariseChangeMsg.ACTION_DELETE_DYNAMIC:
                if (dynamicViewModel.getDynamicList() == null || dynamicViewModel.getDynamicList().getList() == null) {
                    break;
                }
                int flag = -1;
                for (int i = 0; i < dynamicViewModel.getDynamicList().getList().size(); i++) {
                    if (dynamicViewModel.getDynamicList().getList().get(i).getDid().equals(message.getDynamicId())) {
                        flag = i;
                    }
                }
                if (flag >= 0) {
                    // Removal changes the view model's list itself; the adapter learns of it only
                    // through notifyDataSetChanged below.
                    dynamicViewModel.getDynamicList().getList().remove(flag);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * RecyclerView的Item间的分割线
     */
    public static class RecommendItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Fill colour of the divider band drawn under each eligible item.
         */
        private final int mColor;
        private int dividerHeight;

        public RecommendItemDecoration(int dividerHeight, int color) {
            this.dividerHeight = dividerHeight;
            mColor = color;
        }

        /**
         * Reserves dividerHeight below every item except position 0 and the last two. Example:
         * with 6 items, positions 1, 2 and 3 get the gap, while 0, 4 and 5 do not.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int layoutPosition = parent.getChildLayoutPosition(view);
            int itemCount = parent.getAdapter().getItemCount();
            if (layoutPosition != 0 && layoutPosition < itemCount - 2) {
                outRect.bottom = dividerHeight;
            }
        }

        /**
         * Paints the bands reserved by getItemOffsets and uses the same position rule, so gaps and
         * bands match.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            Paint paint = new Paint();
            paint.setColor(mColor);
            paint.setStyle(Paint.Style.FILL);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int layoutPosition = parent.getChildLayoutPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (layoutPosition != 0 && layoutPosition < itemCount - 2) {

                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // The band starts just below the child's bottom margin and spans the full
                    // canvas width.
                    int top = view.getBottom() + layoutParams.bottomMargin;
                    int bottom = top + dividerHeight;
                    c.drawRect(0, top, c.getWidth(), bottom, paint);
                }
            }
        }
    }
}
