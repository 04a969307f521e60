/*
 * Shows the return or exchange progress of one order, whose id comes from the ORDER_ID extra.
 * requestData sends two independent requests: the order detail goes to the view model, and the
 * refund info supplies the exchange count, the adapter's list of progress records and the status
 * of the last record. After the records load, the list scrolls to the last one, and a scroll
 * listener repeats that scroll once when the list next comes to rest. The page reloads through
 * requestOrder, a RefreshExchangeProgressMessage event or a DEFAULT_REQUEST_CODE result with
 * RESULT_OK.
 */
package com.ralnozo.musician.module.service.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.order.GetRefundInfo;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.bean.order.RefundInfo;
import com.ralnozo.musician.databinding.ActivityExchangeProgressBinding;
import com.ralnozo.musician.message.crowd.RefreshExchangeProgressMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.module.service.vm.ExchangeProgressViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * SHOW: 消费者申请退换货后展示退换货申请进度等信息
 */
public class ExchangeProgressActivity extends FrameworkActivity {
    private ExchangeProgressViewModel mViewModel;
    private ActivityExchangeProgressBinding mBinding;
    /**
     * Read once from the intent and used by both requests in requestData, so an absent extra sends
     * null to both.
     */
    private String mOrderId;

    private ExchangeProgressAdapter mAdapter;
    /**
     * Set together with mMoveToPosition when refund records arrive. The scroll listener clears it
     * on its first idle state, so the extra scroll to mMoveToPosition happens at most once per
     * load.
     */
    private boolean mShouldScroll;
    private int mMoveToPosition;

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();
        mOrderId = getIntent().getStringExtra("ORDER_ID");

        // Must exist before inflateContentView, because the binding receives this instance through
        // setVm.
        mViewModel = new ExchangeProgressViewModel(this);

        TitleBarDisplay display = getTitleBarDisplay();
        display.setTitle("退换进度");
        display.setShowPlayBack(true);
        display.setShowTvTitle(true);
    }

    @Override
    protected View inflateContentView(LayoutInflater layoutInflater) {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_exchange_progress, null, false);
        mBinding.setVm(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater layoutInflater) {
        return super.inflateImmerseView(layoutInflater);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The transparent colour makes the divider a plain gap of divider_card_height between
        // cards, with no visible line.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_card_height)
                .colorResId(R.color.transparent).build();

        // The adapter shares the activity's view model instead of getting its own data source.
        mAdapter = new ExchangeProgressAdapter(mViewModel);

        mBinding.recycleView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mBinding.recycleView.setAdapter(mAdapter);
        mBinding.recycleView.addItemDecoration(decoration);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动完执行
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The flag is cleared before scrolling, so the idle state that follows this
                    // smooth scroll does not start another one.
                    if (mShouldScroll) {
                        mShouldScroll = false;
                        mBinding.recycleView.smoothScrollToPosition(mMoveToPosition);
                    }
                }
            }
        });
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
        // The two requests run independently, so the order and the refund records can arrive in
        // either order. Errors fall through to ApiSubscribe's own handling.
        UserAccess.getOrderDetail(mOrderId).subscribe(new ApiSubscribe<Order>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Order order) {
                super.onNext(order);
                order.setUpdateByDetail(true);

                mViewModel.setOrder(order);
            }
        });

        // 拉取申请信息
        UserAccess.getRefundInfo(mOrderId).subscribe(new ApiSubscribe<GetRefundInfo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetRefundInfo getRefundInfo) {
                super.onNext(getRefundInfo);
                // A null apply_info, a null times value or a non-numeric string such as "2x" lands
                // in the catch. The exchange count then keeps its previous value, and the record
                // list below still loads.
                try {
                    mViewModel.setExchangeCnt(Integer.parseInt(getRefundInfo.getApply_info().getTimes()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<RefundInfo> refundInfos = getRefundInfo.getRefund_info();
                // The adapter gets the list even when it is null or empty. Only the branch below
                // checks for that.
                mAdapter.setItems(refundInfos);

                if (refundInfos != null && !refundInfos.isEmpty()) {
                    // Points at the last record, for example position 2 for three records. That
                    // record's status becomes the page status.
                    int pos = refundInfos.size() - 1;
                    mShouldScroll = true;
                    mMoveToPosition = pos;

                    RefundInfo refundInfo = refundInfos.get(pos);
                    mViewModel.setRefundStatus(refundInfo.getStatus());

                    if (mShouldScroll) {
                        // Posting runs the scroll after this callback returns, once the items just
                        // given to the adapter can be laid out.
                        mBinding.recycleView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.recycleView.smoothScrollToPosition(mMoveToPosition);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
    }

    /**
     * Reloads both requests, not only the order.
     */
    public void requestOrder() {
        requestData();
    }

    /**
     * Runs on the main thread as set by ThreadMode.MAIN, and reloads the whole page the same way
     * requestOrder does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void actionRefresh(RefreshExchangeProgressMessage message) {
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only DEFAULT_REQUEST_CODE with RESULT_OK triggers a reload. Other results leave the page
        // as it is.
        if (requestCode == Router.DEFAULT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            requestData();
        }
    }
}
