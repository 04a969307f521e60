/*
 * Lists the pledge options of one crowdfunding project, which is named by the "CF_ID" intent
 * extra. Each activity creates its own ProjectViewModel, gives it the id, hands it to the adapter
 * and binds it to the layout. A property callback redraws the adapter when the pledges list
 * changes. requestData asks the view model for the pledges only when checkNetwork reports a
 * connection, and checkNetwork also switches between the list and the no-network view. When a
 * pay-success message arrives on the event bus, the list is requested again.
 */
package com.ralnozo.musician.module.crowd.ui;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.databinding.ActivityCrowdChoosePledgesBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.crowd.adapter.CrowdChoosePledgesAdapter;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrowdChoosePledgesActivity extends MusicianActivity {

    private ActivityCrowdChoosePledgesBinding mBinding;
    private CrowdChoosePledgesAdapter mAdapter;
    private ProjectViewModel mProjectViewModel;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Project id from the intent; it can be null if the caller omitted "CF_ID".
     */
    private String mCfId;

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crowd_choose_pledges);
    }

    @Override
    protected boolean isInmmerseActivity() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Sends the page-show analytics event each time initViews runs.
        MtjUtils.sendEventPoint("pledge_list_pageshow");

        mProjectViewModel = new ProjectViewModel();
        mCfId = getIntent().getStringExtra("CF_ID");
        // The id must be set before any requestPledgesList call, because the view model, not this
        // activity, holds it for the request.
        mProjectViewModel.setCf_id(mCfId);
        // The adapter is built on the same view model instance that requestData fills and that the
        // callback below watches.
        mAdapter = new CrowdChoosePledgesAdapter(mProjectViewModel);
        mProjectViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // BR.crowdPledgesList is the data binding property id of the pledges data
                if (propertyId == BR.crowdPledgesList) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // Binds the view model to the layout through its "vm" variable.
        mBinding.setVm(mProjectViewModel);
        mBinding.pledgesList.setLayoutManager(new WrapContentLinearLayoutManager(MusicianApplicationLike.getContext()));
        mBinding.pledgesList.setAdapter(mAdapter);

        // 设置 title bar 样式
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("选择回报");

        mBinding.titleBar.setDisplay(mTitleDisplay);

        // 适配沉浸式 statubar
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        // Only sets which views are visible here; the pledges are requested through requestData.
        checkNetwork();

    }

    @Override
    protected void initListener() {
        super.initListener();

        setPlayerView(mBinding.titleBar.ivPlayer);
        setBackView(mBinding.titleBar.ivPlayBack);

        // Only the reload button is registered, so onClick handles only tv_reload.
        ViewUtils.setClick(this,
                mBinding.icNoNetwork.tvReload);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload: // 点击重新加载
                requestData(false);
                break;
        }

    }

    @Override
    protected void requestData(boolean isSwipeRequest) {
        super.requestData(isSwipeRequest);
        // Without a connection, no request is made and the no-network view stays visible.
        if (checkNetwork()) {
            mProjectViewModel.requestPledgesList();
        }
    }

    private boolean checkNetwork() {
        boolean isConnected = true;
        if (NetWorkUtils.isConnected()) {
            mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);
            mBinding.listLayout.setVisibility(View.VISIBLE);
        } else {
            isConnected = false;
            // 显示异常页面
            mBinding.listLayout.setVisibility(View.GONE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
        }

        return isConnected;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which requestData needs because
     * checkNetwork changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(ShowStartPayCallBackMessage callBackMessage) {
        // pay callback of a crowdfunding order
        if (callBackMessage.getChangeType() == Message.GET_SHOW_START_PAY_SUCCESS) {
            // Only a successful payment reloads the pledges, and it is sent as a swipe request;
            // other change types are ignored.
            requestData(true);
        }
    }

}
