/*
 * Screen that lists the timed-pause durations and shows the countdown, all driven by the shared
 * TimingClosureViewModel. initFrameworkSetting fetches that view model and sets up the title bar.
 * initViews binds the view model to the layout, attaches the duration adapter and registers a
 * property callback that redraws the list when the selected duration changes. onDestroy removes
 * that callback again, because the view model lives longer than the activity.
 */
package com.ralnozo.musician.module.timing;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ActivityTimingClosureBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.util.ResUtils;

public class TimingClosureActivity extends FrameworkActivity {

    private ActivityTimingClosureBinding mBinding;
    /**
     * Assigned only in initFrameworkSetting, and it must be set before initViews binds it and
     * registers the callback.
     */
    private TimingClosureViewModel mViewModel;
    private TimingClosureAdapter mAdapter;

    private Observable.OnPropertyChangedCallback mCallback;

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
    }

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();
        mViewModel = TimingClosureViewModel.getInstance();
        TitleBarDisplay display = getTitleBarDisplay();
        display.setTitle(ResUtils.getStringFromRes(R.string.mine_timing_closure));
        display.setShowIvPlayer(true);
        display.setShowPlayBack(true);
        display.setShowTvTitle(true);
    }

    @Override
    protected boolean isInmmerseFrameworkActivity() {
        return super.isInmmerseFrameworkActivity();
    }

    @Override
    protected View inflateContentView(LayoutInflater layoutInflater) {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_timing_closure, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater layoutInflater) {
        return super.inflateImmerseView(layoutInflater);
    }

    @Override
    protected void initViews() {
        super.initViews();
        LinearLayoutManager mLayoutManager = new TimingLinearLayoutManager(TimingClosureActivity.this);
        mBinding.recycler.setLayoutManager(mLayoutManager);
        // Binding the view model lets the layout's expressions read its bindable getters.
        mBinding.setVm(mViewModel);
        mAdapter = new TimingClosureAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.addItemDecoration(RecycleViewUtils.getDefaultDivider());

        // The adapter reads the selected type from the view model only when a row binds, so every
        // change to the selection must trigger a full rebind for the check mark to move.
        mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // data-binding property id; BR._all means all properties changed
                if (propertyId == BR.lengthType || propertyId == BR._all) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        mViewModel.addOnPropertyChangedCallback(mCallback);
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
    protected void onDestroy() {
        super.onDestroy();
        // Without this the long-lived view model keeps the callback, and through it this screen's
        // adapter, reachable and still notified.
        mViewModel.removeOnPropertyChangedCallback(mCallback);
    }

    /**
     * Layout manager that refuses to scroll in either direction, so the list itself never scrolls
     * and the rows stay where they are laid out.
     */
    public static class TimingLinearLayoutManager extends LinearLayoutManager {
        public TimingLinearLayoutManager(Context context) {
            super(context);
        }

        public TimingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public TimingLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
