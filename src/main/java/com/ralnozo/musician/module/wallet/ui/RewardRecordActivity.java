/*
 * Shows a reward history as a paged list with pull-to-refresh and load-more. requestReward is the
 * only way data is fetched. The first load, a pull-down refresh and the reload button on the
 * network-error view call it with clean set to true, and the list's load-more callback calls it
 * with false. Results collect in mWithRewardHistroy, which is handed to the adapter after each
 * response, and the load-more view model is told whether more pages exist. After every response
 * the code recomputes which of the list, the empty text and the no-network panel is visible.
 */
package com.ralnozo.musician.module.wallet.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.bean.wallet.WithRewardHistroy;
import com.ralnozo.musician.databinding.ActivityPaymentRecordBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.wallet.adapter.PaymentRecordAdapter;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.RewardAccess;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

public class RewardRecordActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener, LoadMoreListener {
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private ActivityPaymentRecordBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private LinearLayoutManager mLinearLayoutManager;
    private PagingHelper mPagingHelper;
    /**
     * Holds the history across pages. It is set from the first successful response and then
     * extended or cleared in place, so the adapter is always given the same object.
     */
    private WithRewardHistroy mWithRewardHistroy;
    private PaymentRecordAdapter adapter;
    private LoadMoreViewModel mLoadMoreViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_record);
        if (null != savedInstanceState) {
            this.mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (null == this.mTitleDisplay) {
            this.mTitleDisplay = new TitleBarDisplay();
        }
        // These flags and the title are set on every create, so a restored display ends up with
        // the same visible parts as a new one.
        this.mTitleDisplay.setShowPlayBack(true);
        this.mTitleDisplay.setShowTvTitle(true);
        this.mTitleDisplay.setShowIvPlayer(true);
        this.mTitleDisplay.setTitle("赞赏记录");
        this.mBinding.titleBar.setDisplay(this.mTitleDisplay);

        // On devices that support an immersive status bar, the root is padded down by the status
        // bar height so content does not sit under it, and the bar is tinted to match the screen.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        initTitleBarListener(this.mBinding.titleBar);
        initListeners();
        mBinding.srlPaymentRecord.setOnRefreshListener(this);
        adapter = new PaymentRecordAdapter();
        mLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        mBinding.rvPaymentRecord.setLayoutManager(mLinearLayoutManager);
        mBinding.rvPaymentRecord.setAdapter(adapter);

        // The load-more state belongs to a view model owned by the RecyclerView, and setting the
        // listener here routes its load-more requests to onLoadMore.
        mLoadMoreViewModel = mBinding.rvPaymentRecord.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mLoadMoreViewModel.setLoadMessage(false);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);

        mBinding.inNetworkError.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestReward(true);
            }
        });

        // Loads the first page. Because clean is true, empty cursor strings are sent.
        requestReward(true);
    }

    /**
     * Fetches one page of count records. When clean is false, the cursor is the reward_id and
     * reward_time of the last record held. For example, with three records loaded, the request
     * uses the record at index 2. When clean is true, or when nothing is held yet, both cursor
     * strings are empty. State is reset only when the response arrives, so the old list stays on
     * screen during a refresh.
     */
    private void requestReward(final boolean clean) {
        int count = mPagingHelper.getSize();
        String reward_id = clean ? "" : ((mWithRewardHistroy==null||mWithRewardHistroy.getList()==null||mWithRewardHistroy.getList().size()<=0) ? "" : String.valueOf(mWithRewardHistroy.getList().get(mWithRewardHistroy.getList().size() - 1).getReward_id()));
        String reward_time = clean ? "" : ((mWithRewardHistroy==null||mWithRewardHistroy.getList()==null||mWithRewardHistroy.getList().size()<=0) ? "" : String.valueOf(mWithRewardHistroy.getList().get(mWithRewardHistroy.getList().size() - 1).getReward_time()));

        RewardAccess.getRewardDetail(count,reward_id,reward_time)
                .subscribe(new ApiSubscribe<WithRewardHistroy>() {
                    @Override
                    public void onNext(WithRewardHistroy history) {
                        super.onNext(history);
                        // A clean load resets paging, empties the held list in place and turns
                        // load-more back on before the new page is added.
                        if (clean) {
                            mPagingHelper.clean();
                            if (null != mWithRewardHistroy && (null != mWithRewardHistroy.getList())) {
                                mWithRewardHistroy.getList().clear();
                            }
                            mLoadMoreViewModel.setHaveMoreData(true);
                            adapter.notifyDataSetChanged();
                        }
                        mBinding.srlPaymentRecord.setRefreshing(false);
                        // Later pages are appended to the held list, while the first response
                        // becomes the held object itself.
                        if (null != mWithRewardHistroy && (null != mWithRewardHistroy.getList())) {
                            mWithRewardHistroy.getList().addAll(history.getList());
                        } else {
                            mWithRewardHistroy = history;
                        }
                        // Once the server reports no more records, load-more stays off until the
                        // next clean load turns it back on.
                        if (!history.isHas_more()) {
                            mLoadMoreViewModel.setHaveMoreData(false);
                        }
                        onRefreshView();
                        adapter.setmWithRewardHistroy(mWithRewardHistroy);
                        adapter.notifyDataSetChanged();
                        mLoadMoreViewModel.loadMoreComplete();
                        // This runs after onRefreshView, so on success it decides whether the list
                        // or the empty text is shown.
                        if (mWithRewardHistroy != null && mWithRewardHistroy.getList() != null && !mWithRewardHistroy.getList().isEmpty()) {
                            mBinding.srlPaymentRecord.setVisibility(View.VISIBLE);
                            mBinding.tvNoMessage.setVisibility(View.GONE);
                        } else {
                            mBinding.srlPaymentRecord.setVisibility(View.GONE);
                            mBinding.tvNoMessage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBinding.srlPaymentRecord.setRefreshing(false);
                        onRefreshView();
                        mLoadMoreViewModel.loadMoreError();
                    }
                });
    }


    @Override
    public void onRefresh(BaseHeaderView pullRefreshLayout) {
        requestReward(true);
    }

    @Override
    public void onLoadMore() {
        requestReward(false);
    }

    @Override
    public void onStateChanged(LoadMoreViewModel viewModel) {

    }

    /**
     * Shows the no-network panel in place of the list whenever NetWorkUtils reports no connection,
     * however much data is held.
     */
    private void onRefreshView() {
        if (NetWorkUtils.isConnected()) {
            mBinding.srlPaymentRecord.setVisibility(View.VISIBLE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);
        } else {
            mBinding.srlPaymentRecord.setVisibility(View.GONE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.VISIBLE);
        }
    }

    public void initListeners() {
        setBackView(mBinding.titleBar.ivPlayBack);
        setPlayerView(mBinding.titleBar.ivPlayer);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onRotationUpdate(int rotation) {
        super.onRotationUpdate(rotation);
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, rotation);
    }

}
