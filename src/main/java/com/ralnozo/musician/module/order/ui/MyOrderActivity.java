/*
 * Shows the user's orders in two ViewPager tabs, paid at position 0 and unpaid at position 1, each
 * with its own list adapter over one shared view model and its own page counter, can-pull flag and
 * loading flag. A full load resets both counters and requests the first page of both lists;
 * results come back as OrderListMessage events on the main thread, which update tab titles with
 * totals, notify the adapters and call setTabData to attach the adapter and pick the empty or list
 * view. Reaching the end of the current tab's list asks for that tab's next page through
 * requestData(false). Without a network the pager is hidden behind a reload panel, and a
 * successful payment event reloads both lists.
 */
package com.ralnozo.musician.module.order.ui;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.databinding.ActivityOrderListBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.order.OrderDeleteMessage;
import com.ralnozo.musician.message.showstart.OrderListMessage;
import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.order.adapter.MyOrderAdapter;
import com.ralnozo.musician.module.order.adapter.OrderPagerAdapter;
import com.ralnozo.musician.module.order.vm.MyOrderListViewModel;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class MyOrderActivity extends MusicianActivity {

    private final static int PAGE_SIZE = 10;
    private ActivityOrderListBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private MyOrderListViewModel mViewModel;
    private MyOrderAdapter mPaidAdapter;//已付款
    private MyOrderAdapter mUnpaidAdapter;//未付款
    private OrderPagerAdapter mPagerAdapter;
    /**
     * Copied from the view model in setTabData; requestData(false) sends a next-page request only
     * while the current tab's flag is true.
     */
    private boolean isPaidCanPull;
    private boolean isUnpaidCanPull;
    /**
     * Set when a next-page request is sent and cleared on success or error; onLoadMore skips
     * requests while it is set, because the scroll listener fires repeatedly at the list end.
     */
    private boolean isPaidLoadingMore;//正在加载新数据
    private boolean isUnpaidLoadingMore;
    /**
     * Remembers the kind of request that was blocked by missing network, so the reload button
     * retries it with the same value.
     */
    private boolean isFirst;
    private List<String> mTitleList;
    /**
     * Holds the next page to request and is post-incremented on each request, so right after the
     * first page (page 0) is requested it is 1; the success handler uses that value to recognise a
     * first-page result.
     */
    private int mPaidPage;//获取已付款订单当前页数
    private int mUnpaidPage;//获取未付款订单当前页数
    /**
     * Cached total shown in the tab title, decremented locally when a result reports a shrinking
     * list.
     */
    private int paidCount;//已付款订单数量
    private int unpaidCount;//未付款订单数量

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_list);
    }

    @Override
    protected boolean isInmmerseActivity() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mViewModel = new MyOrderListViewModel();
        mPaidAdapter = new MyOrderAdapter(mViewModel, MyOrderAdapter.PAID_ORDER_LIST);
        mUnpaidAdapter = new MyOrderAdapter(mViewModel, MyOrderAdapter.UNPAID_ORDER_LIST);
        mBinding.swipeRefresh.setEnabled(false);

        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("我的订单");
        mBinding.titleBar.setDisplay(mTitleDisplay);

        // On devices with an immersive status bar, the root gets the status bar height as top
        // padding so the title bar is not drawn under it.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(),
                    ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(),
                    mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        mTitleList = new ArrayList<>();
        mTitleList.add("已付款");
        mTitleList.add("未付款");

        mPagerAdapter = new OrderPagerAdapter(this, mTitleList, new OnTabListener() {

            @Override
            public void onTabClick(int position) {
                setTabData(position);
            }

            @Override
            public void onLoadMore() {
                // Next-page requests follow the tab the pager reports as current; the loading flag
                // keeps one request per tab in flight.
                switch (mPagerAdapter.getCurrentPosition()) {
                    case 0:
                        if (!isPaidLoadingMore) {
                            requestData(false);
                        }
                        break;
                    case 1:
                        if (!isUnpaidLoadingMore) {
                            requestData(false);
                        }
                        break;
                }
            }
        });
        mBinding.viewpager.setAdapter(mPagerAdapter);
        mBinding.vpTabStrip.setViewPager(mBinding.viewpager);
        // Only shows the pager or the no-network panel here; it sends no request.
        checkNetwork();
    }

    @Override
    protected void initListener() {
        super.initListener();
        setPlayerView(mBinding.titleBar.ivPlayer);
        setBackView(mBinding.titleBar.ivPlayBack);
        ViewUtils.setClick(this, mBinding.icNoNetwork.tvReload);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload:
                // Retries with the isFirst value saved when the network was missing.
                requestData(isFirst);
                break;
        }
    }

    /**
     * Returns the connection state and shows either the pager or the no-network panel, never both.
     */
    private boolean checkNetwork() {
        // 检查网络情况
        if (!NetWorkUtils.isConnected()) {
            mBinding.pager.setVisibility(View.GONE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
            return false;
        } else {
            mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);
            mBinding.pager.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    protected void requestData(boolean isFirst) {
        super.requestData(isFirst);
        if (!checkNetwork()) {
            // Offline: nothing is requested, only the kind of request is kept for the reload
            // button.
            this.isFirst = isFirst;
        } else {
            if (isFirst) {
                mPaidPage = 0;
                mUnpaidPage = 0;
                // Example: both counters reset to 0, page 0 of each list is requested, and both
                // counters end at 1.
                mViewModel.requestPaidList(mPaidPage++, PAGE_SIZE);
                mViewModel.requestUnpaidList(mUnpaidPage++, PAGE_SIZE);
            } else {
                // While the current position is still -1 (no page shown yet), neither case matches
                // and nothing is requested.
                switch (mPagerAdapter.getCurrentPosition()) {
                    case 0:
                        if (isPaidCanPull) {
                            isPaidLoadingMore = true;
                            mViewModel.requestPaidList(mPaidPage++, PAGE_SIZE);
                        }
                        break;
                    case 1:
                        if (isUnpaidCanPull) {
                            isUnpaidLoadingMore = true;
                            mViewModel.requestUnpaidList(mUnpaidPage++, PAGE_SIZE);
                        }

                        break;
                }
            }
        }
    }

    /**
     * Attaches the list adapter only if the page exists and its RecyclerView has none yet, picks
     * the empty or list view from the adapter's item count, and refreshes the tab's can-pull flag
     * from the view model.
     */
    private void setTabData(int position) {
        if (position == 0) {
            if (mPagerAdapter.getRecyclerView(position) != null
                    && mPagerAdapter.getRecyclerView(position).getAdapter() == null) {
                mPagerAdapter.getRecyclerView(position).setAdapter(mPaidAdapter);
            }

            if (mPaidAdapter.getItemCount() > 0) {
                mPagerAdapter.setEmptyView(position, false);
            } else {
                mPagerAdapter.setEmptyView(position, true);
            }
            isPaidCanPull = mViewModel.isPaidListCanPull();
        } else if (position == 1) {
            if (mPagerAdapter.getRecyclerView(position) != null
                    && mPagerAdapter.getRecyclerView(position).getAdapter() == null) {
                mPagerAdapter.getRecyclerView(position).setAdapter(mUnpaidAdapter);
            }

            if (mUnpaidAdapter.getItemCount() > 0) {
                mPagerAdapter.setEmptyView(position, false);
            } else {
                mPagerAdapter.setEmptyView(position, true);
            }
            isUnpaidCanPull = mViewModel.isUnpaidListCanPull();
        }
    }

    /**
     * 订单列表变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListChange(OrderListMessage message) {
        switch (message.getChangeType()) {
            case Message.GET_PAID_ORDER_LIST_ERROR:
                // Undoes the post-increment so the failed page is requested again; a request for
                // page 2 left the counter at 3, and this sets it back to 2.
                mPaidPage--;
                isPaidLoadingMore = false;
                break;
            case Message.GET_PAID_ORDER_LIST_SUCCESS:
                // A full refresh happens when the counter is 1 (first page just loaded) or the
                // size is negative. A size of 0 or more takes the total from the view model; a
                // negative size only decrements the local count, e.g. 5 becomes 4 and the title
                // reads 已付款(4), while a count of 0 shows the bare title.
                if (mPaidPage == 1 || message.getArraySize() < 0) {
                    if (mViewModel.getPaidBean() != null) {
                        String paidTitle = "已付款";
                        int count = mViewModel.getPaidBean().getTotal_count();
                        paidCount = message.getArraySize() >= 0 ? count : --paidCount;
                        if (paidCount > 0) {
                            paidTitle = paidTitle + "(" + paidCount + ")";
                        }
                        mTitleList.set(0, paidTitle);
                        mPagerAdapter.setPageTitle(mTitleList);
                        // The tab strip keeps its own copy of the titles and needs a separate
                        // refresh.
                        mBinding.vpTabStrip.notifyDataSetChanged();
                    }
                    mPaidAdapter.notifyDataSetChanged();
                    setTabData(0);
                } else if (message.getArraySize() > 0) {
                    // New rows are assumed to sit at the end: with 20 items after a 10-item page,
                    // rows 10 to 19 are reported as inserted.
                    mPaidAdapter.notifyItemRangeInserted(mPaidAdapter.getItemCount() - message.getArraySize(), message.getArraySize());
                    if (mPagerAdapter.getCurrentPosition() == 0
                            && mPagerAdapter.getRecyclerView(0) != null
                            && mPagerAdapter.getRecyclerView(0).getAdapter() != null) {
                        // Scrolls 25dp so the new rows come into view, only when tab 0 is shown
                        // and its list already has an adapter.
                        mPagerAdapter.getRecyclerView(0).smoothScrollBy(0, DensityUtil.dip2px(25f));
                    }
                }
                // Cleared after every success, including an empty page, so later scrolls can ask
                // again.
                isPaidLoadingMore = false;
                break;
            case Message.GET_UNPAID_ORDER_LIST_ERROR:
                mUnpaidPage--;
                isUnpaidLoadingMore = false;
                break;
            case Message.GET_UNPAID_ORDER_LIST_SUCCESS:
                if (mUnpaidPage == 1 || message.getArraySize() < 0) {//刷新成功，或者订单数减少，需要刷新数据
                    if (mViewModel.getUnpaidBean() != null) {
                        String unpaidTitle = "未付款";
                        int count = mViewModel.getUnpaidBean().getTotal_count();
                        // Same rule as the paid tab: a negative size only decrements the cached
                        // count by one instead of reading the total.
                        unpaidCount = message.getArraySize() >= 0 ? count : --unpaidCount;
                        if (unpaidCount > 0) {
                            unpaidTitle = unpaidTitle + "(" + unpaidCount + ")";
                        }
                        mTitleList.set(1, unpaidTitle);
                        mPagerAdapter.setPageTitle(mTitleList);
                        mBinding.vpTabStrip.notifyDataSetChanged();
                    }
                    mUnpaidAdapter.notifyDataSetChanged();
                    setTabData(1);
                } else if (message.getArraySize() > 0) {//加载下一页成功
                    // Inserted range is the last getArraySize() items of the unpaid adapter.
                    mUnpaidAdapter.notifyItemRangeInserted(mUnpaidAdapter.getItemCount() - message.getArraySize(), message.getArraySize());
                    if (mPagerAdapter.getCurrentPosition() == 1
                            && mPagerAdapter.getRecyclerView(1) != null
                            && mPagerAdapter.getRecyclerView(1).getAdapter() != null) {
                        mPagerAdapter.getRecyclerView(1).smoothScrollBy(0, DensityUtil.dip2px(25f));
                    }
                }
                isUnpaidLoadingMore = false;
                break;
        }

    }


    /**
     * No threadMode is given, so EventBus delivers this on the posting thread; the deletion itself
     * is left to the view model.
     */
    @Subscribe
    public void onOrderDelete(OrderDeleteMessage message) {
        mViewModel.deleteOrder(message.getOrderId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(ShowStartPayCallBackMessage message) {
        switch (message.getChangeType()) {
            case Message.GET_SHOW_START_PAY_SUCCESS:
                // A successful payment reloads both lists from page 0, which also recomputes both
                // tab totals.
                requestData(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the order countdowns kept by the view model.
        mViewModel.stopAllOrdersCountDown();
    }

    /**
     * Implemented in initViews; the pager adapter calls onTabClick from setPrimaryItem and
     * onLoadMore from each page's scroll listener.
     */
    public interface OnTabListener {
        void onTabClick(int position);

        void onLoadMore();
    }
}
