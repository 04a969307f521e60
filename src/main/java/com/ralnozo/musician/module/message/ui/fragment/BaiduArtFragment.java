/*
 * Shows a paged list of received operation messages in a RecyclerView, with pull-to-refresh and
 * load-more. Both triggers go through requestOperateInfo. A refresh (clean=true) first refreshes
 * the message status in MessageViewModel and then fetches the first page. A load-more
 * (clean=false) sends the id and create time of the last loaded message as a cursor. Pages build
 * up in mOperateInfo, which is exposed through getmOperateInfo, and the adapter is constructed
 * with this fragment. The network state switches between the list and an error layout.
 */
package com.ralnozo.musician.module.message.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.bean.user.OperateInfo;
import com.ralnozo.musician.databinding.FragmentBaiduArtBinding;
import com.ralnozo.musician.module.home.vm.MessageViewModel;
import com.ralnozo.musician.module.message.adapter.MessageBaiduArtAdapter;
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

import rx.Observable;
import rx.functions.Func1;

public class BaiduArtFragment extends MusicianFragment implements BaseHeaderView.OnRefreshListener, LoadMoreListener {

    private FragmentBaiduArtBinding mBinding;
    /**
     * Messages built up across pages; null before the first response and reset on each refresh.
     */
    private OperateInfo mOperateInfo;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Supplies the page size and holds the count of loaded items.
     */
    private PagingHelper mPagingHelper;
    private LoadMoreViewModel mLoadMoreViewModel;
    private MessageViewModel viewModel;
    private MessageBaiduArtAdapter mMessageBaiduArtAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared view model found by string key; its refreshMessageStatus runs before every page
        // request.
        viewModel = (MessageViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home message");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_baidu_art, container, false);
        // The adapter is given this fragment as its source.
        mMessageBaiduArtAdapter = new MessageBaiduArtAdapter<>(this);
        mLinearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mBinding.rvOperate.setLayoutManager(mLinearLayoutManager);
        mBinding.rvOperate.setAdapter(mMessageBaiduArtAdapter);
        // The load-more state comes from the RecyclerView's own view model; registering this
        // fragment as listener makes reaching the end call onLoadMore.
        mLoadMoreViewModel = mBinding.rvOperate.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        // The first request is clean, so it carries no cursor.
        requestOperateInfo(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Routes clicks, including the reload button in the network error layout, to onClick.
        ViewUtils.setClick(this, mBinding.srlOperate, mBinding.rvOperate, mBinding.inNetworkError.tvReload);
        mBinding.srlOperate.setOnRefreshListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks connectivity each time the fragment resumes, without fetching data again.
        onRefreshView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_reload://网络错误布局点击刷新
                requestOperateInfo(true);
                break;
        }
    }


    public OperateInfo getmOperateInfo() {
        return mOperateInfo;
    }

    /**
     * 获取收到的操作一览列表
     */
    private void requestOperateInfo(final boolean clean) {
        // The size is captured here so that onNext compares the response against the page size
        // that was actually requested.
        final int size = mPagingHelper.getSize();
        String msg_id = "";
        // When loading more, the cursor is the last collected message. With 20 messages loaded,
        // the id and create time of the 20th are sent. A refresh, or a state with no data yet,
        // sends empty strings.
        if (!clean && mOperateInfo != null && mOperateInfo.getMsgs() != null) {
            msg_id = (mOperateInfo.getMsgs().get(mOperateInfo.getMsgs().size() - 1)).getMsg_id();
        }
        String create_time = "";
        if (!clean && mOperateInfo != null && mOperateInfo.getMsgs() != null) {
            create_time = String.valueOf((mOperateInfo.getMsgs().get(mOperateInfo.getMsgs().size() - 1)).getCreate_time());
        }

        refreshOperateInfo(clean, size, msg_id, create_time).subscribe(new ApiSubscribe<OperateInfo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.srlOperate.setRefreshing(false);
                mLoadMoreViewModel.loadMoreError();
            }

            @Override
            public void onNext(OperateInfo operateInfo) {
                super.onNext(operateInfo);
                // On a refresh, the old list is emptied and dropped before the new page is stored,
                // and load-more is turned back on because a new first page may have more after it.
                if (clean) {
                    mPagingHelper.clean();
                    if (mOperateInfo != null) {
                        mOperateInfo.getMsgs().clear();
                        mOperateInfo = null;
                    }
                    mLoadMoreViewModel.setHaveMoreData(true);
                    mMessageBaiduArtAdapter.notifyDataSetChanged();
                }
                mBinding.srlOperate.setRefreshing(false);
                // The first response becomes the holder; each later page appends its messages to
                // it.
                if (mOperateInfo == null) {
                    mOperateInfo = operateInfo;
                } else {
                    mOperateInfo.getMsgs().addAll(operateInfo.getMsgs());
                }
                // A short page marks the end. With size 20 and 12 messages returned, load-more
                // stops. Exactly 20 keeps it on, and if the next page comes back empty, that also
                // stops it.
                if (operateInfo.getMsgs().isEmpty() || operateInfo.getMsgs().size() < size) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                }

                if (mOperateInfo != null) {
                    // Tells the paging helper how many messages are now held in total.
                    mPagingHelper.setTotalItemCount(mOperateInfo.getMsgs().size());
                }
                // onRefreshView runs first; the empty check below then decides between the list
                // and the no-message text.
                onRefreshView();
                mMessageBaiduArtAdapter.notifyDataSetChanged();
                mLoadMoreViewModel.loadMoreComplete();
                if (mOperateInfo == null || mOperateInfo.getMsgs() == null || mOperateInfo.getMsgs().isEmpty()) {
                    mBinding.llBaiduArt.setVisibility(View.GONE);
                    mBinding.tvNoMessage.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llBaiduArt.setVisibility(View.VISIBLE);
                    mBinding.tvNoMessage.setVisibility(View.GONE);
                }
            }
        });
    }

    private Observable<OperateInfo> refreshOperateInfo(boolean clean, final int size, final String msg_id, final String create_time) {
        // The status refresh runs first and its Boolean value is ignored; only its emission starts
        // the fetch. The page size is sent as a string.
        return viewModel.refreshMessageStatus(clean).flatMap(new Func1<Boolean, Observable<OperateInfo>>() {
            @Override
            public Observable<OperateInfo> call(Boolean aBoolean) {
                return UserAccess.getOperateInfo(msg_id, create_time, size + "");
            }
        });
    }


    /**
     * 网络刷新判断
     */
    private void onRefreshView() {
        // Shows the list when connected; otherwise hides it and shows the no-network layout.
        if (NetWorkUtils.isConnected()) {
            mBinding.llBaiduArt.setVisibility(View.VISIBLE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);
        } else {
            mBinding.llBaiduArt.setVisibility(View.GONE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        // Pull-to-refresh reloads from the first page.
        requestOperateInfo(true);
    }

    @Override
    public void onLoadMore() {
        // Load-more fetches the page after the last loaded message.
        requestOperateInfo(false);
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {

    }
}
