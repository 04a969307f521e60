/*
 * Shows the paged list of reward messages. onCreateView wires the RecyclerView, the load-more view
 * model and the paging helper, then loads the first page. Each request first refreshes unread
 * status through the shared MessageViewModel, except when paging, then fetches a page keyed by the
 * last message's id and time. The result replaces or extends mRewards and switches between the
 * list, the empty text and the no-network view. An EventBus event for income messages marks every
 * loaded message read.
 */
package com.ralnozo.musician.module.message.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.bean.user.RewardInfo;
import com.ralnozo.musician.bean.user.RewardMsg;
import com.ralnozo.musician.databinding.FragmentRewardBinding;
import com.ralnozo.musician.message.msg.OnreadMessageMsg;
import com.ralnozo.musician.module.home.vm.MessageViewModel;
import com.ralnozo.musician.module.message.adapter.MessageRewardAdapter;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 收入消息 (收到的赞赏)。下拉刷新从第一页开始, 滑到底部加载下一页。
 */
public class RewardFragment extends MusicianFragment implements BaseHeaderView.OnRefreshListener, LoadMoreListener {

    private FragmentRewardBinding mBinding;
    /**
     * Owned here and read by the adapter through getRewards. A refresh replaces its contents and
     * load-more appends to them.
     */
    private final List<RewardMsg> mRewards = new ArrayList<>();
    private PagingHelper mPagingHelper;
    private LoadMoreViewModel mLoadMoreViewModel;
    /**
     * Set in onCreate, which runs before onCreateView sends the first request that uses it.
     */
    private MessageViewModel viewModel;
    private MessageRewardAdapter mMessageRewardAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (MessageViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home message");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentRewardBinding.inflate(inflater, container, false);
        mMessageRewardAdapter = new MessageRewardAdapter(this);
        mBinding.rvReward.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mBinding.rvReward.setAdapter(mMessageRewardAdapter);
        mLoadMoreViewModel = mBinding.rvReward.getViewModel();
        // Load-more is enabled before the first request, and each response then decides whether
        // more data remains.
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        // The first page is requested while the view is still being built. Its callbacks use
        // mBinding, which is already assigned above.
        requestRewards(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reload button in the network-error view retries from the first page.
        ViewUtils.setClick(this, mBinding.inNetworkError.tvReload);
        mBinding.srlReward.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks connectivity on every resume without refetching anything.
        onRefreshView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload:
                requestRewards(true);
                break;
        }
    }

    public List<RewardMsg> getRewards() {
        return mRewards;
    }

    /**
     * 请求收入消息; 加载下一页时以最后一条的 msg_id 和 create_time 为起点
     */
    private void requestRewards(final boolean clean) {
        final int size = mPagingHelper.getSize();
        // The cursor keeps these defaults on a refresh, and on a load-more when nothing has been
        // loaded yet.
        String msg_id = "";
        String create_time = "";
        if (!clean && !mRewards.isEmpty()) {
            // Example: if the last loaded message has msg_id m and create_time 1500, the next page
            // is requested with m and "1500".
            RewardMsg last = mRewards.get(mRewards.size() - 1);
            msg_id = last.getMsg_id();
            create_time = String.valueOf(last.getCreate_time());
        }
        refreshRewardInfo(clean, size, msg_id, create_time).subscribe(new ApiSubscribe<RewardInfo>() {
            @Override
            public void onNext(RewardInfo rewardInfo) {
                super.onNext(rewardInfo);
                mBinding.srlReward.setRefreshing(false);
                // Old items are cleared only once the new page arrives, so a failed refresh keeps
                // the current list on screen.
                if (clean) {
                    mPagingHelper.clean();
                    mRewards.clear();
                }
                List<RewardMsg> list = rewardInfo.getList();
                if (list != null) {
                    mRewards.addAll(list);
                }
                // More data requires both the server flag and a non-empty page. An empty page with
                // has_more true still stops load-more.
                mLoadMoreViewModel.setHaveMoreData(rewardInfo.isHas_more() && list != null && !list.isEmpty());
                // The total follows the list size. For example, a first page of 20 followed by a
                // load-more of 5 gives 25.
                mPagingHelper.setTotalItemCount(mRewards.size());
                // onRefreshView may show llReward, and the emptiness check below can then hide it
                // again. That check must stay last for the empty text to win.
                onRefreshView();
                mMessageRewardAdapter.notifyDataSetChanged();
                // Runs for both refresh and load-more responses.
                mLoadMoreViewModel.loadMoreComplete();
                if (mRewards.isEmpty()) {
                    mBinding.llReward.setVisibility(View.GONE);
                    mBinding.tvNoMessage.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llReward.setVisibility(View.VISIBLE);
                    mBinding.tvNoMessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onRefreshView();
                mBinding.srlReward.setRefreshing(false);
                // Runs on a failed refresh as well, not only on a failed load-more. Loaded items
                // stay in place.
                mLoadMoreViewModel.loadMoreError();
            }
        });
    }

    /**
     * 先刷新消息状态, 再请求列表
     */
    private Observable<RewardInfo> refreshRewardInfo(boolean clean, final int size, final String msg_id, final String create_time) {
        // When clean is false, refreshMessageStatus emits false without a network call, so a
        // load-more goes straight to the list request. The Boolean is ignored in both cases.
        return viewModel.refreshMessageStatus(clean).flatMap(new Func1<Boolean, Observable<RewardInfo>>() {
            @Override
            public Observable<RewardInfo> call(Boolean aBoolean) {
                // The page size is sent as a string, so 20 becomes "20".
                return UserAccess.getRewardInfo(msg_id, create_time, size + "");
            }
        });
    }

    private void onRefreshView() {
        // Connectivity only decides between the list and the no-network view. The empty-message
        // text is not touched here.
        if (NetWorkUtils.isConnected()) {
            mBinding.llReward.setVisibility(View.VISIBLE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);
        } else {
            mBinding.llReward.setVisibility(View.GONE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        requestRewards(true);
    }

    @Override
    public void onLoadMore() {
        requestRewards(false);
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {
    }

    /**
     * 收入消息已读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReaded(OnreadMessageMsg msg) {
        // Matches only the income type. Items are changed in place, and no adapter notification is
        // sent here.
        if (TextUtils.equals("income", msg.getMsg_type())) {
            for (RewardMsg reward : mRewards) {
                reward.setUnread(false);
            }
        }
    }
}
