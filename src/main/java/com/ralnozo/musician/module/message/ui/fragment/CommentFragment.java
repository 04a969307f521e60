/*
 * Shows a paged list of the user's comment messages with an input box for replying. The shared
 * view models are looked up by key in onCreate and onCreateView, before onViewCreated starts the
 * first load. requestComments(clean) builds a paging cursor from the last cached comment,
 * refreshes message status, then fetches a page. Each response is merged into mComments, which
 * drives the unread marks and the empty and no-network views. Pull-to-refresh, load-more,
 * scrolling and event-bus messages all feed back into requestComments or closeReply, which saves
 * the typed draft into the comment view model.
 */
package com.ralnozo.musician.module.message.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.comment.Comment;
import com.ralnozo.musician.bean.user.MessageCommentInfo;
import com.ralnozo.musician.databinding.FragmentCommentBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.message.msg.OnreadMessageMsg;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.module.home.vm.MessageViewModel;
import com.ralnozo.musician.module.message.adapter.MessageCommentAdapter;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Func1;

/**
 * 评论fragment
 */

public class CommentFragment extends MusicianFragment implements BaseHeaderView.OnRefreshListener, LoadMoreListener {
    /**
     * Loaded pages in display order: the last element supplies the load-more cursor, and the first
     * entries are flagged unread from the view model's count.
     */
    private List<Comment> mComments = new ArrayList<>();
    private FragmentCommentBinding mBinding;
    // 布局管理器
    private LinearLayoutManager mLinearLayoutManager;
    //适配器
    private MessageCommentAdapter mMessageCommentAdapter;
    // 加载更多
    private LoadMoreViewModel mLoadMoreViewModel;
    // 分页辅助类
    private PagingHelper mPagingHelper;
    /**
     * Shared message view model; requestComments reads its unread comment count and chains every
     * fetch after its status refresh.
     */
    private MessageViewModel viewModel;
    private CommentViewModel commentViewModel;
    /**
     * True between onResume and onPause and while not hidden; it only gates the reply-success
     * toast.
     */
    private boolean isVisible=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned here because onViewCreated calls requestComments, which dereferences
        // this field.
        viewModel = (MessageViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home message");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment, container, false);
        // Must be assigned before closeReply on the next line, which reads it along with mBinding.
        commentViewModel = (CommentViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home dynamic_comment");
        //最开始的时候 把缓存中的评论清空
        closeReply();
        initComment();
        mBinding.setViewModel(commentViewModel);
        // Only the reload button has a case in onClick; it re-requests the first page.
        ViewUtils.setClick(this, mBinding.srlComment, mBinding.rvComment, mBinding.inNetworkError.tvReload);
        mMessageCommentAdapter = new MessageCommentAdapter(CommentFragment.this, mBinding.etComment);
        mLinearLayoutManager = new WrapContentLinearLayoutManager(CommentFragment.this.getContext());
        mBinding.rvComment.setLayoutManager(mLinearLayoutManager);
        mBinding.rvComment.setAdapter(mMessageCommentAdapter);
        mBinding.rvComment.addOnScrollListener(listener);
        // The load-more view model belongs to the list widget; registering this fragment as its
        // listener is what makes onLoadMore fire.
        mLoadMoreViewModel = mBinding.rvComment.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mLoadMoreViewModel.setLoadMessage(false);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.srlComment.setOnRefreshListener(this);
        mBinding.tvNoContent.setText(getString(R.string.no_comment));
        // 加载评论列表
        requestComments(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks connectivity on every resume, so returning online swaps the no-network panel
        // back to the list.
        onRefreshView();
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragment hide and show transactions set the flag; a later onPause or onResume overwrites
        // it again.
        if (hidden){
            //不显示
            isVisible = false;
        } else {
            //显示
            isVisible = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(DynamicInfoMsg msg) {
        int type = msg.getChangeType();
        // Only these two change types are handled; any other type is ignored.
        switch (type) {
            // 刷新评论列表
            case Message.DELETE_DYNAMIC_SUCCESS:
                requestComments(true);
                break;
            case Message.REPLY_COMMENT_SUCCESS:
                // Saves the current input as a draft and hides the keyboard; the input text itself
                // is left in place.
                closeReply();
                if (isVisible) {
                    ToastUtils.showShortToast("回复成功");
                }
                break;
        }
    }

    /**
     * Checks connectivity only at call time; it runs on resume and after every response or error.
     */
    private void onRefreshView() {
        if (NetWorkUtils.isConnected()) {
            mBinding.frComment.setVisibility(View.VISIBLE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);
        } else {
            mBinding.frComment.setVisibility(View.GONE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求评论列表
     *
     * @param clean 是否清除列表
     */
    private void requestComments(boolean clean) {
        // 清除分页数据
        if (clean) {
            // A clean request resets the paging helper before its size is read.
            mPagingHelper.clean();
        }
        // 获取分页大小
        int size = mPagingHelper.getSize();
        String msg_id = null;
        String create_time = null;
        // On load-more, the msg_id and create_time of the last cached comment become the cursor;
        // for example, a last comment with msg_id "m42" and create_time 1500 sends skey "m42" and
        // create_time "1500". On refresh, or with nothing cached, both stay null and the first
        // page is requested.
        if (!clean && !mComments.isEmpty()) {
            Comment comment = mComments.get(mComments.size() - 1);
            msg_id = comment.getMsg_id();
            create_time = String.valueOf(comment.getCreate_time());
        }
        // 请求评论列表
        requestComments(clean, size, msg_id, create_time).subscribe(new ApiSubscribe<MessageCommentInfo>() {
            @Override
            public void onNext(MessageCommentInfo comments) {
                super.onNext(comments);
                mBinding.srlComment.setRefreshing(false);
                // 刷新列表，加载更多滚动列表不能刷新会乱掉
                if (clean) {
                    // The clear happens only once the response arrives, so the old list stays on
                    // screen during a refresh.
                    mComments.clear();
                }
                // 缓存评论列表
                mComments.addAll(comments.getList());
                // 判断是否有更多
                mLoadMoreViewModel.setHaveMoreData(comments.isHasMore());
                //设置是否有 新内容

                int unreadSize = viewModel.getCommentUnread();
                // Flags the first min(unread, size) entries; with unread 3 and 2 loaded, indices 0
                // and 1 are marked. Flags are only set here, never reset; onReaded resets them.
                for (int i = 0; i < Math.min(unreadSize, mComments.size()); i++) {
                    mComments.get(i).setUnread(true);
                }
                // 加载更多完成
                mLoadMoreViewModel.loadMoreComplete();
                // 更新列表
                mMessageCommentAdapter.notifyDataSetChanged();
                // onRefreshView may hide frComment when offline, but the emptiness check below
                // runs last and decides frComment's final visibility.
                onRefreshView();
                if (mComments.isEmpty()) {
                    mBinding.frComment.setVisibility(View.GONE);
                    mBinding.tvNoComment.setVisibility(View.VISIBLE);

                } else {
                    mBinding.frComment.setVisibility(View.VISIBLE);
                    mBinding.tvNoComment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed refresh empties the list and restores hasMore so load-more can retry; a
                // failed page load keeps the items already loaded.
                if (clean) {
                    // 清空列表
                    mComments.clear();
                    // 设置加载更多状态
                    mLoadMoreViewModel.setHaveMoreData(true);
                    // 更新列表
                    mMessageCommentAdapter.notifyDataSetChanged();
                }
                onRefreshView();
                // 停止刷新
                mBinding.srlComment.setRefreshing(false);
                // 设置加载更多错误
                mLoadMoreViewModel.loadMoreError();
            }
        });

    }

    /**
     * 刷新消息状态后请求评论列表
     *
     * @param clean       是否刷新
     * @param size        分页大小
     * @param skey        分页主键id
     * @param create_time 分页主键时间
     * @return 评论列表
     */
    private Observable<MessageCommentInfo> requestComments(boolean clean, final int size, final String skey, final String create_time) {
        // The Boolean from the status refresh is ignored; each value it emits triggers one
        // comment-list request through flatMap, so a status failure means no list request is made.
        return viewModel.refreshMessageStatus(clean)
                .flatMap(new Func1<Boolean, Observable<MessageCommentInfo>>() {
                    @Override
                    public Observable<MessageCommentInfo> call(Boolean aBoolean) {
                        return UserAccess.getCommentList(skey, size, create_time);
                    }
                });
    }

    /**
     * 获取评论列表
     *
     * @return 评论列表
     */
    public List<Comment> getComments() {
        // Returns a new list that skips null entries and those failing isDefinedType; callers
        // never receive mComments itself.
        List<Comment> comments = new ArrayList<>();
        if (mComments != null) {
            for (Comment comment : mComments) {
                if (comment != null && comment.isDefinedType()) {
                    comments.add(comment);
                }
            }
        }
        return comments;
    }

    /**
     * 控件的点击事件
     *
     * @param v 点击的控件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Views without a case here fall through after super.onClick.
        switch (v.getId()) {
            // 重新加载
            case R.id.tv_reload:
                requestComments(true);
                break;
        }
    }


    private void initComment() {
        mBinding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline shows a toast; logged out opens login; otherwise the text is copied into
                // the view model and comment() is called. comment() must run before setText(""),
                // because the text watcher then writes empty content back into the same comment
                // object.
                if (NetWorkUtils.isConnected()) {
                    // 判断是否登录
                    if (AccountManager.getInstance().isLogin()) {

                        commentViewModel.getComment().setContent(mBinding.etComment.getText().toString());
                        commentViewModel.comment();
                        mBinding.etComment.setText("");
                        KeyboardUtils.hideSoftInput(mBinding.etComment);
                    } else {
                        Router.openLoginActivity(mBinding.getRoot().getContext());
                    }
                } else {
                    ToastUtils.showNetFailToast();
                }
            }
        });
        mBinding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enforces a 140-character limit: pasting up to 150 characters keeps the first 140
                // and moves the cursor to the end. The setText call re-enters this watcher with
                // length 140, which takes the else branch and stores the truncated text.
                if (s.length() > 140) {
                    String newStr = s.toString().substring(0, 140);
                    mBinding.etComment.setText(newStr);
                    mBinding.etComment.setSelection(newStr.length());
                    ToastUtils.showShortToast(getContext(), R.string.text_size_more_140);
                } else {
                    commentViewModel.getComment().setContent(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String text = editable.toString();
                // The send button follows StringUtils.isEmpty of the current text, so clearing the
                // input after sending disables it again.
                if (StringUtils.isEmpty(text)) {
                    mBinding.sendBtn.setEnabled(false);
                } else {
                    mBinding.sendBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Every scroll-state change (drag, settle or idle) saves the draft and hides the keyboard.
     */
    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            closeReply();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Copies the input into the comment view model and calls saveComment before hiding the
     * keyboard, so the draft outlives scrolling and refreshes.
     */
    private void closeReply() {
        commentViewModel.getComment().setContent(mBinding.etComment.getText().toString());
        commentViewModel.saveComment();
        KeyboardUtils.hideSoftInput(mBinding.etComment);

    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Refresh and load-more both issue the request first and then save the draft.
        requestComments(true);
        closeReply();
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {

    }

    @Override
    public void onLoadMore() {
        requestComments(false);
        closeReply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared comment view model when the fragment is destroyed; the binding is
        // still used to hide the keyboard.
        commentViewModel.clear();
        KeyboardUtils.hideSoftInput(mBinding.etComment);
    }

    /**
     * 消息已读事件
     *
     * @param msg 消息已读事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReaded(OnreadMessageMsg msg) {
        // Only read events of type "comment" clear the unread flags; the adapter is not notified
        // here, so rows update on their next bind.
        if (TextUtils.equals("comment", msg.getMsg_type())) {
            for (int i = 0; i < mComments.size(); i++) {
                mComments.get(i).setUnread(false);
            }
        }
    }
}
