/*
 * Drives the crowdfunding payment screen for one pledge, whose project and pledge ids come from
 * the launching intent. A tap on the pay button starts a chain of view-model requests: the project
 * is reloaded, then the pledge, then the delivery address. The property callback on
 * ProjectViewModel runs a stage of checks each time one of these finishes, and the next stage
 * reads the earlier results through the showDialog and mCheckPayCondition fields. Payment starts
 * through PayViewModel only when the last stage still passes. The result comes back as an EventBus
 * message, which either unlocks the button again or opens the order and closes the screen.
 */
package com.ralnozo.musician.module.crowd.ui;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.ralnozo.music.pay.utils.WeChatPayUtil;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.databinding.ActivityCrowdPaymentDetailBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.crowd.adapter.CrowdPaymentDetailAdapter;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.module.pay.PayViewModel;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择付款页面
 */
public class CrowdPaymentDetailActivity extends MusicianActivity {
    private ProjectViewModel mProjectViewModel;
    private CrowdPaymentDetailAdapter mAdapter;
    private ActivityCrowdPaymentDetailBinding mBinding;
    private boolean mCheckPayCondition;//在用户点击确认付款 返回详情检查之后是否需要弹出正在支付页面
    /**
     * Set in the BR.project and BR.crowdPledges branches and read in the BR.consignee_id branch,
     * so it is only meaningful for the refresh chain that is running.
     */
    private boolean showDialog;
    private String mBeforeConsigneeId;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Read from the CF_ID extra, which is null when the extra is absent.
     */
    private String mCfId;
    /**
     * Read from the PLE_ID extra and also sent as the pay_code parameter of the payment request.
     */
    private String mPleId;
    private PayViewModel mPayViewModel;
    private boolean isPaying;//是否正在调用第三方支付

    @Override
    protected void bindLayout() {
        super.bindLayout();
        // mBinding stays null until this runs, and every later method reaches its views through
        // it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crowd_payment_detail);
    }

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected boolean isInmmerseActivity() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        MtjUtils.sendEventPoint("crowdfunding_pay_pageshow");
        mProjectViewModel = new ProjectViewModel();
        mPayViewModel = new PayViewModel();
        mCfId = getIntent().getStringExtra("CF_ID");
        mPleId = getIntent().getStringExtra("PLE_ID");
        mProjectViewModel.setCf_id(mCfId);
        mProjectViewModel.setPle_id(mPleId);
        ((SimpleItemAnimator) mBinding.paymentDetail.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.paymentDetail.setHasFixedSize(true);
        mAdapter = new CrowdPaymentDetailAdapter(this, mProjectViewModel, mBinding.root);
        mProjectViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only these three property ids are handled, and each refreshes item 0. The
                // BR.project branch calls requestPledges, the BR.crowdPledges branch calls
                // requestConsignee, and the BR.consignee_id branch may start payment. showDialog
                // carries the result of the checks from one branch to the next.
                if (propertyId != BR.project && propertyId != BR.crowdPledges && propertyId != BR.consignee_id) {
                    return;
                }
                mAdapter.notifyItemChanged(0);
                if (propertyId == BR.project) {
                    // Assume the purchase is allowed until a check fails. Every failed check sets
                    // showDialog to false, so it shows at most one notice and blocks payment in
                    // the BR.consignee_id branch.
                    showDialog = true;

                    // A null project blocks payment without any notice.
                    if (mProjectViewModel.getProject() != null) {
                        if (mProjectViewModel.getProject().getProject_status() != null) {
                            // Example: with status END this shows the first notice and clears
                            // showDialog, so the CROWDING check below is skipped and only one
                            // notice appears.
                            if (mProjectViewModel.getProject().getProject_status().getStatus() == CrowdProject.ProjectStatus.END) {
                                showDialog = false;
                                DialogUtils.showNoticeDialog(CrowdPaymentDetailActivity.this, null, "项目已经结束啦", "知道了", new DialogUtils.DialogOnClickListener() {
                                    @Override
                                    public void onConfirm() {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        } else
                            showDialog = false;

                        // showDialog is already false when project_status is null, so the
                        // short-circuit keeps getStatus() from running on a null status. Any
                        // status other than CROWDING blocks payment.
                        if (showDialog && mProjectViewModel.getProject().getProject_status().getStatus() != CrowdProject.ProjectStatus.CROWDING) {
                            showDialog = false;
                            DialogUtils.showNoticeDialog(CrowdPaymentDetailActivity.this, null, "筹款已经结束啦", "知道了", new DialogUtils.DialogOnClickListener() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    } else
                        showDialog = false;
                    // This runs even after a failed check, so the chain still goes on to the
                    // pledge and address stages. Payment is then held back only by showDialog
                    // being false.
                    mProjectViewModel.requestPledges();
                }
                if (propertyId == BR.crowdPledges) {
                    if (showDialog) {
                        // Only TIME_CAN_BUY from getBuyTimeState() counts as buyable.
                        // TIME_BEFORE_REQUIRED and TIME_OUT_REMAINING get their own messages, and
                        // any other value gets the generic one.
                        if (mProjectViewModel.isTimeLimited() && mProjectViewModel.getBuyTimeState() != ProjectViewModel.TIME_CAN_BUY) {
                            showDialog = false;
                            String message = "当前不在此回报可购买的时间范围内";
                            if (mProjectViewModel.getBuyTimeState() == ProjectViewModel.TIME_BEFORE_REQUIRED) {
                                message = "此回报还未开售，请耐心等待";
                            } else if (mProjectViewModel.getBuyTimeState() == ProjectViewModel.TIME_OUT_REMAINING) {
                                message = "此回报已停售，请选购其他回报";
                            }
                            DialogUtils.showNoticeDialog(CrowdPaymentDetailActivity.this, null, message, "知道了", new DialogUtils.DialogOnClickListener() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else if (mProjectViewModel.isLimitCount() && mProjectViewModel.getStock() <= 0) {
                            showDialog = false;
                            DialogUtils.showNoticeDialog(CrowdPaymentDetailActivity.this, null, "该回报名额已满啦", "知道了", new DialogUtils.DialogOnClickListener() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else if (mProjectViewModel.isBuyLimited() && mProjectViewModel.getCanBuyAmount() <= 0) {//限制购买
                            showDialog = false;
                            DialogUtils.showNoticeDialog(CrowdPaymentDetailActivity.this, null, "您的可购买数量已用完，请选购其他回报", "知道了", new DialogUtils.DialogOnClickListener() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else if (mProjectViewModel.isAutoChangeAmount()) {
                            showDialog = false;
                        }
                    }
                    mAdapter.requestConsignee();//获取地址
                }
                // mCheckPayCondition is true only after requestData(false), which the pay button
                // triggers. An address change during the first load or a reload therefore never
                // starts payment.
                if (propertyId == BR.consignee_id && mCheckPayCondition) {
                    mCheckPayCondition = false;//防止弹多次
                    if (mProjectViewModel.getCrowdPledges() != null) {
                        // The repeated isNeedConsignee test reduces to this: the pledge needs an
                        // address, and the refreshed id is empty or differs from
                        // mBeforeConsigneeId. Example: before "a" and after "b" shows the
                        // default-address toast, while an empty id after the refresh shows the
                        // add-address toast. Either way payment does not start, and the user must
                        // tap again.
                        if (mProjectViewModel.getCrowdPledges().isNeedConsignee() && (!mProjectViewModel.getCrowdPledges().isNeedConsignee() || StringUtils.isEmpty(mProjectViewModel.getConsignee_id()) || !TextUtils.equals(mBeforeConsigneeId, mProjectViewModel.getConsignee_id()))) {
                            if (StringUtils.isEmpty(mProjectViewModel.getConsignee_id())) {
                                ToastUtils.showShortToast("地址已删除，请添加地址");
                            } else
                                ToastUtils.showShortToast("地址已删除，已为您选择默认地址");
                        } else if (showDialog && !isPaying) {
                            isPaying = true;
                            MtjUtils.sendEventPoint("crowdfunding_pay");
                            //防止数据为空
                            String consigneeId = mProjectViewModel.getConsignee_id();
                            if (consigneeId == null) {
                                consigneeId = "";
                            }
                            String allComments = mProjectViewModel.getComments();
                            if (allComments == null) {
                                allComments = "";
                            }
                            String consigneePhone = mProjectViewModel.getConsignee_phone();
                            if (consigneePhone == null) {
                                consigneePhone = "";
                            }
                            Map<String, String> params = new HashMap<>();
                            // Each value here is a String. Counts and prices go through
                            // String.valueOf, and nulls were replaced with empty strings above.
                            params.put("pay_code", mPleId);
                            params.put("actual_pay", String.valueOf(mProjectViewModel.getPrice()));
                            params.put("goods_type", "3");
                            params.put("user_ip", WeChatPayUtil.getIp());
                            params.put("count", String.valueOf(mProjectViewModel.getCount()));
                            params.put("consignee_id", consigneeId);
                            params.put("remark", allComments);
                            params.put("phone", consigneePhone);
                            // The result comes back asynchronously as a
                            // ShowStartPayCallBackMessage, handled in getPayResult.
                            mPayViewModel.pay(CrowdPaymentDetailActivity.this, mProjectViewModel.getChoosePayType(), params);
                        }
                    }
                }

            }
        });
        mBinding.setVm(mProjectViewModel);
        // Uses the application context rather than the activity for the layout manager.
        mBinding.paymentDetail.setLayoutManager(new WrapContentLinearLayoutManager(MusicianApplicationLike.getContext()));
        mBinding.paymentDetail.setAdapter(mAdapter);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(false);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("付款详情");
        mBinding.titleBar.setDisplay(mTitleDisplay);
        // When the status bar is immersive, the root gets top padding equal to the status bar
        // height. This keeps the content from drawing under the status bar, and the side and
        // bottom padding are left as they were.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft()
                    , ViewUtils.getStatusBarHeight()
                    , mBinding.root.getPaddingRight()
                    , mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        // The return value is ignored here, because this call only switches between the detail
        // layout and the no-network view.
        checkNetwork();
    }

    @Override
    protected void initListener() {
        super.initListener();
        setPlayerView(mBinding.titleBar.ivPlayer);
        setBackView(mBinding.titleBar.ivPlayBack);
        // Both the reload view and the pay button are routed to onClick.
        ViewUtils.setClick(this, mBinding.icNoNetwork.tvReload, mBinding.startPay);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.startPay:
                if (!NetWorkUtils.isConnected()){//判断网络是否连接
                    ToastUtils.showNetFailToast();
                    break;
                }
                // Copy the comments from the adapter before the refresh, because the
                // BR.consignee_id branch reads them into the remark parameter.
                mProjectViewModel.setComments(mAdapter.getComments());
                // When this returns false, nothing is requested and the payment chain does not
                // start.
                if (mProjectViewModel.isAllowPayWithTips())
                    requestData(false);
                break;
            case R.id.tv_reload:
                // Passing true leaves mCheckPayCondition false, so a reload only refreshes data
                // and never pays.
                requestData(true);
                break;
        }
    }

    @Override
    protected void requestData(boolean isFirst) {
        super.requestData(isFirst);
        // Without a network, the flags and the saved address are left unchanged and no request is
        // made. Instead the screen switches to the no-network view.
        if (checkNetwork()) {
            // Example: the pay button calls requestData(false), which sets this to true, while
            // reload calls requestData(true), which sets it to false.
            mCheckPayCondition = !isFirst;
            // This is the address before the refresh. The BR.consignee_id branch compares it with
            // the refreshed one.
            mBeforeConsigneeId = mProjectViewModel.getConsignee_id();
            mProjectViewModel.requestProject();
        }
    }

    /**
     * 校验网络
     *
     * @return 有无网络
     */
    private boolean checkNetwork() {
        // Shows exactly one of the detail layout and the no-network view, and reports the
        // connection state that the choice was based on.
        if (NetWorkUtils.isConnected()) {
            mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);
            mBinding.detailLayout.setVisibility(View.VISIBLE);
            return true;
        } else {
            mBinding.detailLayout.setVisibility(View.GONE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the progress dialog from the GET_SHOW_START_PAY_PRE callback when the user comes
        // back to this screen.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before initViews has created the view model.
        if (mProjectViewModel != null) {
            mProjectViewModel.removeCallback();
            mProjectViewModel.clearChooseConsigneeId();
        }
    }

    //-----------------------------------支付回调---------------------------------------
    /**订阅支付回调消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(ShowStartPayCallBackMessage showStartPayCallBackMessage) {
        int changeType = showStartPayCallBackMessage.getChangeType();
        final String orderId = showStartPayCallBackMessage.getOrderId();
        switch (changeType){
            // An error keeps the screen open and only unlocks payment, so the user can tap pay
            // again.
            case Message.GET_SHOW_START_PAY_ERROR:
                isPaying = false;
                break;

            // Failure and success are handled the same way: the order detail opens when an order
            // id came back, and this screen closes in either case.
            case Message.GET_SHOW_START_PAY_FAIL:
            case Message.GET_SHOW_START_PAY_SUCCESS:
                isPaying = false;
                if(!TextUtils.isEmpty(orderId)){
                    Router.openOrderDetailActivity(CrowdPaymentDetailActivity.this, orderId, true);
                }
                finish();
                break;
            // Closes the progress dialog opened for GET_SHOW_START_PAY_PRE.
            case Message.GET_SHOW_START_PAY_POST:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                    }
                });
                break;
            case Message.GET_SHOW_START_PAY_PRE://正在打开第三方客户端，请稍候...
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgreessDialog("正在打开第三方客户端，请稍候...");
                    }
                });
                break;
        }
    }

}
