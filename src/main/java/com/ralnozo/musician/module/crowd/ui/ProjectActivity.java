/*
 * Crowdfunding project detail screen. It creates a ProjectViewModel, reads the project id from the
 * "CF_ID" intent extra, and shows the result in a RecyclerView through ProjectAdapter. A property
 * callback on the view model switches the state container between content, deleted and no-network
 * views, and refreshes the list when the detail arrives. requestData checks the id before asking
 * the view model to load. The reload button and a login-success event both call requestData again,
 * and onDestroy removes the callback.
 */
package com.ralnozo.musician.module.crowd.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ActivityProjectDetailBinding;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.crowd.adapter.ProjectAdapter;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectActivity extends FrameworkActivity {
    private ActivityProjectDetailBinding mBinding;

    private ProjectViewModel mVM;
    private ProjectAdapter mAdapter;
    private Observable.OnPropertyChangedCallback mCallback;

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();
        // The view model is created here, before inflateContentView binds it to the layout and
        // before initViews hands it to the adapter.
        mVM = new ProjectViewModel();
        // Page state PAGE_NORMAL shows the content and PAGE_PARAMETER_ERROR shows the deleted
        // message. Every other value shows the no-network view with its reload button.
        mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // page state changed
                if (i == BR.pageState) {
                    // Page-state changes that arrive while mBinding is still null are ignored.
                    if (mBinding != null) {
                        switch (mVM.getPageState()) {
                            case BaseViewModel.PAGE_NORMAL: // 成功页
                                mBinding.stateContainer.changeState("STATE_CONTENT");
                                break;

                            case BaseViewModel.PAGE_PARAMETER_ERROR: //删除页
                                mBinding.stateContainer.changeState("STATE_NO_DATA");
                                mBinding.stateContainer.setDefaultNoDataMsg(getString(R.string.crowd_has_been_delete));
                                break;

                            default: // 无网络页
                                mBinding.stateContainer.changeState("STATE_NO_NETWORK");

                                break;
                        }

                    }
                }
                // BR.detail is the data binding property id of the detail; binding the rows again
                // hands its introduction to the web view
                if (i == BR.detail) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        // The callback is removed again in onDestroy.
        mVM.addOnPropertyChangedCallback(mCallback);
        mVM.setEnableHolderJump(false);
        // If reading the extra throws, setCf_id is skipped. requestData then decides from whatever
        // id the view model already holds.
        try {
            Intent intent = getIntent();
            mVM.setCf_id(intent.getStringExtra("CF_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置标题栏
        TitleBarDisplay titleBarDisplay = getTitleBarDisplay();
        titleBarDisplay.setTitle("项目详情");
        titleBarDisplay.setShowPlayBack(true);
        titleBarDisplay.setShowIvPlayer(true);
        titleBarDisplay.setShowTvTitle(true);
    }


    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_project_detail, null, false);
        mBinding.setVm(mVM);
        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater inflater) {
        return super.inflateImmerseView(inflater);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pull-to-refresh is disabled, so reloading only happens through the reload button or the
        // login event.
        mBinding.swipeRefresh.setEnabled(false);
        mAdapter = new ProjectAdapter(mVM);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        HorizontalDividerItemDecoration.Builder builder = RecycleViewUtils.getDefaultDividerBuild();
        builder.marginResId(R.dimen.padding_left, R.dimen.padding_right);
        mBinding.recyclerView.addItemDecoration(builder.build());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The reload button lives inside the no-network state view and is routed to this
        // activity's onClick.
        mBinding.stateContainer.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload:
                requestData();
                break;
        }
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // An empty id or "0" is treated as a deleted project. For example, CF_ID "0" sets
        // PAGE_PARAMETER_ERROR, and the callback shows the "has been deleted" message without
        // making any request.
        if (TextUtils.isEmpty(mVM.getCf_id()) || TextUtils.equals("0", mVM.getCf_id())) {
            mVM.setPageState(BaseViewModel.PAGE_PARAMETER_ERROR);
        } else {
            mVM.requestProject();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the page-show event each time the page comes to the foreground, not only on the
        // first show.
        MtjUtils.sendEventPoint("crowdfunding_detail_pageshow");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the view model from calling back into this activity after it is destroyed.
        mVM.removeOnPropertyChangedCallback(mCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(UserLoginSucessMsg msg) {
        requestData();
    }
}
