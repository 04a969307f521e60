/*
 * Shows the paged list of like messages. onCreateView wires the RecyclerView, the load-more view
 * model and the paging helper, then loads the first page. Each request first refreshes unread
 * status through the shared MessageViewModel, except when paging, then fetches a page keyed by the
 * last item's id and time. A page shorter than the requested size ends load-more. An EventBus
 * event for praise messages marks every loaded item read.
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
import com.ralnozo.musician.bean.thumb.Thumb;
import com.ralnozo.musician.databinding.FragmentThumbBinding;
import com.ralnozo.musician.message.msg.OnreadMessageMsg;
import com.ralnozo.musician.module.home.vm.MessageViewModel;
import com.ralnozo.musician.module.message.adapter.MessageThumbAdapter;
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
 * 点赞消息 (收到的赞)。下拉刷新从第一页开始, 滑到底部加载下一页。
 */
public class ThumbFragment extends MusicianFragment implements BaseHeaderView.OnRefreshListener, LoadMoreListener {

    private FragmentThumbBinding mBinding;
    /**
     * Owned here and read by the adapter through getmThumbs. A refresh replaces its contents and
     * load-more appends to them.
     */
    private final List<Thumb> mThumbs = new ArrayList<>();
    private PagingHelper mPagingHelper;
    private LoadMoreViewModel mLoadMoreViewModel;
    /**
     * Set in onCreate, before onCreateView sends the first request through it.
     */
    private MessageViewModel viewModel;
    private MessageThumbAdapter mMessageThumbAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (MessageViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home message");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentThumbBinding.inflate(inflater, container, false);
        mMessageThumbAdapter = new MessageThumbAdapter(this);
        mBinding.rvThumb.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mBinding.rvThumb.setAdapter(mMessageThumbAdapter);
        mLoadMoreViewModel = mBinding.rvThumb.getViewModel();
        // Load-more is enabled up front. Each response can then switch it off through
        // setHaveMoreData.
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        // The first page is requested during view creation. Its callbacks use mBinding, which is
        // assigned above.
        requestThumbs(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reload button in the network-error view starts again from the first page.
        ViewUtils.setClick(this, mBinding.inNetworkError.tvReload);
        mBinding.srlThumb.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only re-checks connectivity. No new request is made on resume.
        onRefreshView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload:
                requestThumbs(true);
                break;
        }
    }

    public List<Thumb> getmThumbs() {
        return mThumbs;
    }

    /**
     * 请求点赞消息; 加载下一页时以最后一条的 msg_id 和 create_time 为起点, 不满一页即为最后一页
     */
    private void requestThumbs(final boolean clean) {
        final int size = mPagingHelper.getSize();
        // The cursor keeps these defaults on a refresh, and on a load-more with an empty list.
        String msg_id = "";
        String create_time = "";
        if (!clean && !mThumbs.isEmpty()) {
            // The next page is keyed by the last loaded item. For example, msg_id m with
            // create_time 1500 is sent as m and "1500".
            Thumb last = mThumbs.get(mThumbs.size() - 1);
            msg_id = last.getMsg_id();
            create_time = String.valueOf(last.getCreate_time());
        }
        refreshThumbList(clean, size, msg_id, create_time).subscribe(new ApiSubscribe<List<Thumb>>() {
            @Override
            public void onNext(List<Thumb> thumbs) {
                super.onNext(thumbs);
                mBinding.srlThumb.setRefreshing(false);
                // On a refresh, the old list is cleared only after the response arrives, and
                // has-more is reset to true before the page size is checked.
                if (clean) {
                    mPagingHelper.clean();
                    mThumbs.clear();
                    mLoadMoreViewModel.setHaveMoreData(true);
                }
                if (thumbs != null) {
                    mThumbs.addAll(thumbs);
                }
                // Example with size 20: a page of 20 keeps load-more on, and a page of 12 ends it.
                // An exact final page of 20 costs one more request, which returns fewer than 20.
                if (thumbs == null || thumbs.size() < size) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                }
                // The total tracks the list size after each merge.
                mPagingHelper.setTotalItemCount(mThumbs.size());
                // This can show llThumb, which the emptiness check below may hide again, so that
                // check has to come last.
                onRefreshView();
                mMessageThumbAdapter.notifyDataSetChanged();
                // Ends the load-more state for both refresh and load-more results.
                mLoadMoreViewModel.loadMoreComplete();
                if (mThumbs.isEmpty()) {
                    mBinding.llThumb.setVisibility(View.GONE);
                    mBinding.tvNoMessage.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llThumb.setVisibility(View.VISIBLE);
                    mBinding.tvNoMessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onRefreshView();
                mBinding.srlThumb.setRefreshing(false);
                // Runs for a failed refresh as well. Already loaded items stay on screen.
                mLoadMoreViewModel.loadMoreError();
            }
        });
    }

    /**
     * 先刷新消息状态, 再请求列表
     */
    private Observable<List<Thumb>> refreshThumbList(boolean clean, final int size, final String msg_id, final String create_time) {
        // When clean is false, refreshMessageStatus emits false at once without a request. Its
        // Boolean is ignored, and the list request always follows.
        return viewModel.refreshMessageStatus(clean).flatMap(new Func1<Boolean, Observable<List<Thumb>>>() {
            @Override
            public Observable<List<Thumb>> call(Boolean aBoolean) {
                // The size goes to the server as an int here, unlike the string sent by the reward
                // request.
                return UserAccess.getThumbList(msg_id, size, create_time);
            }
        });
    }

    private void onRefreshView() {
        // Chooses only between the list and the no-network view. The empty text is left as it is.
        if (NetWorkUtils.isConnected()) {
            mBinding.llThumb.setVisibility(View.VISIBLE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);
        } else {
            mBinding.llThumb.setVisibility(View.GONE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        requestThumbs(true);
    }

    @Override
    public void onLoadMore() {
        requestThumbs(false);
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {
    }

    /**
     * 点赞消息已读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReaded(OnreadMessageMsg msg) {
        // Matches only the praise type. Items are updated in place, and the adapter is not
        // notified here.
        if (TextUtils.equals("praise", msg.getMsg_type())) {
            for (Thumb thumb : mThumbs) {
                thumb.setUnread(false);
            }
        }
    }
}
