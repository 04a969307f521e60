/*
 * Shows the category list in a pull-to-refresh RecyclerView and reloads it through a
 * CategoryViewModel, which is handed the adapter. A refresh is triggered once after the view is
 * created, by the reload button on the network-error view, and by login or logout events. The
 * refresh spinner stops when a CategoryChangedMessage arrives. While the view model reports a
 * refresh in progress, the list swallows touches, and a nested item decoration draws a solid band
 * above every row.
 */
package com.ralnozo.musician.module.home.ui.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.databinding.FragmentCategoryBinding;
import com.ralnozo.musician.message.home.CategoryChangedMessage;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.message.user.UserLogoutSucessMsg;
import com.ralnozo.musician.module.home.adapter.CategoryAdapter;
import com.ralnozo.musician.module.home.vm.CategoryViewModel;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFragment extends MusicianFragment implements BaseHeaderView.OnRefreshListener {

    private FragmentCategoryBinding mBinding;
    private CategoryAdapter mAdapter;
    /**
     * Created once in onCreate, so it outlives view recreation. The adapter and the binding share
     * it.
     */
    private CategoryViewModel mViewModel;


    public static CategoryFragment getInstance() {
        return new CategoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new CategoryViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        // The adapter is given the same view model that the binding uses.
        mAdapter = new CategoryAdapter(mViewModel);
        mBinding.srlCategory.setOnRefreshListener(this);
        mBinding.rvCategory.setHasFixedSize(true);
        mBinding.rvCategory.setLayoutManager(new WrapContentLinearLayoutManager(mBinding.getRoot().getContext()));
        mBinding.rvCategory.setAdapter(mAdapter);
        mBinding.inNetworkError.tvReload.setOnClickListener(this);
        mBinding.setVm(getViewModel());
        int color = ResUtils.getColor(R.color.divider_default);
        int dividerHeight = ResUtils.getDimensionPixelSize(R.dimen.divider_height_default);
        // Divider colour and height come from resources. The height also serves as the top offset
        // of every row.
        CategoryItemDecoration decoration = new CategoryItemDecoration(dividerHeight,color);
        mBinding.rvCategory.addItemDecoration(decoration);
        return mBinding.getRoot();
    }

    /**
     * Reserves dividerHeight pixels above each row and fills that gap with a solid colour across
     * the full canvas width.
     */
    public static class CategoryItemDecoration extends RecyclerView.ItemDecoration{

        private int dividerHeight;
        private final int mColor;

        public CategoryItemDecoration(int dividerHeight,int color) {
            this.dividerHeight = dividerHeight;
            mColor = color;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row, including the first, gets the same top gap, so a band also appears above
            // the first item.
            outRect.top = dividerHeight;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

            Paint paint = new Paint();
            paint.setColor(mColor);
            paint.setStyle(Paint.Style.FILL);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // The band sits directly above the child's top edge. For example, with a 2 px
                // divider and a child top of 100, the rectangle spans 98 to 100.
                int top = child.getTop() - dividerHeight;
                int bottom = child.getTop();
                c.drawRect(0, top, c.getWidth(), bottom, paint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_reload:
                // Reload goes through the same path as a pull-down refresh.
                onRefresh(mBinding.header);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.rvCategory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true while refreshing consumes the touch, so the list cannot be
                // scrolled or tapped until the refresh ends.
                return getViewModel().isRefreshing();
            }
        });
        //        设置初始化的刷新方法
        mBinding.srlCategory.post(new Runnable() {
            @Override
            public void run() {
                // The first refresh runs from the refresh layout's message queue rather than
                // directly inside onViewCreated.
                onRefresh(mBinding.header);
            }
        });
    }


    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Requests when online, and also when the list is still empty, so a first load is
        // attempted even offline. With data already shown and no connection, it only shows a toast
        // and stops the spinner.
        if (NetWorkUtils.isConnected() || mAdapter.getItemCount() == 0) {
            CategoryViewModel viewModel = getViewModel();
            // The adapter is passed in so the view model can deliver the genres to it.
            viewModel.requestGenres(mAdapter);
        } else {
            ToastUtils.showNetFailToast();
            mBinding.srlCategory.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccess(UserLogoutSucessMsg msg) {
        // A change in login state reloads the list on the main thread.
        this.onRefresh(mBinding.header);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(UserLoginSucessMsg msg){
        this.onRefresh(mBinding.header);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(CategoryChangedMessage message) {
        // Any category change message ends the spinner, and every change type falls through to an
        // empty default branch.
        mBinding.srlCategory.setRefreshing(false);
        switch (message.getChangeType()) {
            default:
                break;
        }
    }

    @NonNull
    private CategoryViewModel getViewModel() {
        // Returns the single instance created in onCreate.
        return mViewModel;
    }
}
