/*
 * Shows one "dynamic" post with a paged list of its comments and an input box for adding comments.
 * onCreate reads the intent extras, builds the list, requests the first comment page and seeds the
 * header from any passed DynamicInfo. onResume then fetches the full detail through
 * DynamicViewModel. Comment pages build up in mCommentDetails, which the adapter reads through
 * getmCommentDetails. Detail results, comment changes, likes and login changes come back as
 * EventBus messages, which trigger reloads or visibility changes. When a reply id is passed, the
 * first returned comment is flagged as inserted until the list's first scroll state change.
 */
package com.ralnozo.musician.module.dynamic.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.dynamic.CommentDetails;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.bean.dynamic.DynamicDetails;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.databinding.ActivityDynamicDetailBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.message.user.UserLogoutSucessMsg;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.dynamic.adapter.DynamicDetailAdapter;
import com.ralnozo.musician.module.dynamic.holder.detail.DynamicCommentItemHolder;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.DynamicAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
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

public class DynamicDetailActivity extends MusicianActivity implements
        BaseHeaderView.OnRefreshListener, LoadMoreListener {

    public static final String FRAGMENT_TAG = "fragment_tag";
    public static final String FRAGMENT_DID = "fragment_did";

    /**
     * Intent extra keys read in initTitle; REPLY_ID asks the server to put that reply first so it
     * can be shown flagged.
     */
    public static final String REPLY_ID = "reply_id";
    public static final String DYNAMIC_INFO = "dynamic_info";
    public static final String FRAGMENT_Title = "fragment_title";
    public static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";

    /**
     * Subject type sent with every comment list, report, delete and draft call made here.
     */
    private static final String SUBJECT_TYPE = "dynamic";
    /**
     * 评论分页
     */
    private PagingHelper mPagingHelper;

    private DynamicViewModel viewModel;
    private CommentViewModel commentViewModel;

    private String titleName;
    private String mDynamicId;
    /**
     * Reply id is used only for the first comment request and is set to "" once that response
     * arrives, so later pages and refreshes are not scoped to it.
     */
    private String mReplyId = "";
    private TitleBarDisplay mTitleDisplay;
    private DynamicInfo mDynamicInfo;

    private LoadMoreViewModel mLoadMoreViewModel;
    private ActivityDynamicDetailBinding mBinding;

    private DynamicDetailAdapter mDynamicDetailAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Holds the comment pages loaded so far; it is null until the first successful response, and
     * that response object then becomes the one later pages are appended to.
     */
    private CommentDetails mCommentDetails;

    /**
     * True while the reply passed in the intent is shown flagged; cleared on the first scroll
     * state change.
     */
    private boolean isShowShadow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_detail);
        // View models are looked up by string key; the adapter later receives the same viewModel
        // and commentViewModel instances.
        mBinding.setInmmerseVm((ImmerseViewModel) ViewModelManager.getInstance().getViewModel(" inmmerse "));
        viewModel = (DynamicViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_dynamic");
        commentViewModel = (CommentViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home dynamic_comment");
        // Title bar display state is restored from the saved bundle when present, otherwise a new
        // one is created before initTitle fills it.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        // Order matters: initTitle sets mDynamicId and mDynamicInfo, which initCommentList uses
        // for the thread id, initLoadMore uses for the first request, and the seeding call below
        // converts.
        initTitle();
        initCommentList();
        initLoadMore();

        // Gives the header something to draw right away from the passed info, before the network
        // detail request in onResume returns.
        changeDynamicInfoToDynamicDetail(mDynamicInfo);
        ViewUtils.setClick(this, mBinding.titleBar.ivPlayer, mBinding.titleBar.ivPlayBack);
    }

    private void initTitle() {
        Intent intent = getIntent();
        titleName = intent.getStringExtra(FRAGMENT_Title);
        mDynamicId = intent.getStringExtra(FRAGMENT_DID);
        mReplyId = intent.getStringExtra(REPLY_ID);
        // A non-empty reply id means the first comment returned will be the flagged reply.
        if (!StringUtils.isEmpty(mReplyId)) {
            isShowShadow = true;
        }
        mDynamicInfo = intent.getParcelableExtra(DYNAMIC_INFO);

        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);

        mTitleDisplay.setTitle(titleName);

        mBinding.titleBar.setDisplay(mTitleDisplay);
        // With an immersive status bar the root is padded by the status bar height so content is
        // not drawn beneath it.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        initTitleBarListener(mBinding.titleBar);
    }


    private void initLoadMore() {
        // The load-more view model belongs to the rvDynamic list view; this activity gets
        // onLoadMore callbacks through it.
        mLoadMoreViewModel = mBinding.rvDynamic.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);

        // The first comment page is requested here, once per onCreate, while the detail is
        // requested on every onResume.
        requestComments(true);
        mBinding.srlDynamic.setOnRefreshListener(this);
        // The reload button on the no-network panel refetches both the detail and the first
        // comment page.
        mBinding.icNoNetwork.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                requestComments(true);
            }
        });
    }

    private void initCommentList() {
        // The comment target is set to this dynamic before the binding exposes commentViewModel to
        // the layout.
        commentViewModel.getComment().setThreadId(mDynamicId);
        mBinding.setViewModel(commentViewModel);
        mBinding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Network is checked first. When connected, the keyboard is hidden whether the
                // comment was sent or the login screen was opened.
                if (NetWorkUtils.isConnected()) {
                    if (AccountManager.getInstance().isLogin()) {
                        commentViewModel.getComment().setContent(
                                mBinding.etComment.getText().toString());
                        commentViewModel.comment();
                        // The field is cleared right after comment() is called. The result arrives
                        // later as an ADD_COMMENT_SUCCESS message, which reloads the list.
                        mBinding.etComment.setText("");
                    } else {
                        Router.openLoginActivity(mBinding.getRoot().getContext());
                    }
                    KeyboardUtils.hideSoftInput(mBinding.etComment);
                } else {
                    ToastUtils.showNetFailToast();
                }
            }
        });
        // Touches on the refresh layout go through hideKeyTouchEvent, so tapping outside the input
        // saves a draft and closes the keyboard.
        mBinding.srlDynamic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hideKeyTouchEvent(event);
            }
        });
        mBinding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps input at 140 characters. For example, pasting to 150 characters keeps the
                // first 140, moves the cursor to the end and shows a toast; the setText re-enters
                // this watcher at length 140, so it does not loop.
                if (s.length() > 140) {
                    String newStr = s.toString().substring(0, 140);
                    mBinding.etComment.setText(newStr);
                    mBinding.etComment.setSelection(newStr.length());
                    ToastUtils.showShortToast(getApplicationContext(),
                            R.string.text_size_more_140);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Send is enabled only while the field holds text.
                if (StringUtils.isEmpty(text)) {
                    mBinding.sendBtn.setEnabled(false);
                } else {
                    mBinding.sendBtn.setEnabled(true);
                }
            }
        });
        // The adapter receives the input field so comment holders can work with it, for example on
        // a reply.
        mDynamicDetailAdapter = new DynamicDetailAdapter(this, viewModel, commentViewModel, mBinding.etComment);
        mLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        mBinding.rvDynamic.setLayoutManager(mLinearLayoutManager);
        mBinding.rvDynamic.setAdapter(mDynamicDetailAdapter);
        mBinding.rvDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The first scroll state change after a flagged reply was loaded turns the flag
                // off on the first comment, once. The item shows the change when it is next bound.
                if (isShowShadow && mCommentDetails != null
                        && mCommentDetails.getList() != null && mCommentDetails.getList().size() > 0) {
                    mCommentDetails.getList().get(0).setIs_insert(false);
                    isShowShadow = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-checks connectivity to pick the content or no-network panel, then
        // requests the detail. The result comes back as a GET_DYNAMIC_DETAIL_* message.
        onRefreshView();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detail data is dropped on pause, so each resume shows freshly fetched details.
        viewModel.clearDynamicDetails();
    }

    private void onRefreshView() {
        if (NetWorkUtils.isConnected()) {
            mBinding.llDynamic.setVisibility(View.VISIBLE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);
        } else {
            mBinding.llDynamic.setVisibility(View.GONE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        viewModel.getDynamicDetails(mDynamicId);
    }

    /**
     * 动态对象转化为实体对象
     */
    private void changeDynamicInfoToDynamicDetail(DynamicInfo dynamicInfo) {
        // Null when the DYNAMIC_INFO extra was absent; the header then waits for the network
        // detail. Only content, id, user info and thumb state are copied into the single-item
        // list.
        if (dynamicInfo != null) {
            List<DynamicDetails> dynamicDetailses = new ArrayList<>();
            DynamicDetails dynamicDetails = new DynamicDetails();
            dynamicDetails.setContent(dynamicInfo.getContent());
            dynamicDetails.setDid(dynamicInfo.getDid());
            dynamicDetails.setUser_info(dynamicInfo.getUser_info());
            dynamicDetails.setIs_thumbed(dynamicInfo.getIs_thumbed());
            dynamicDetailses.add(dynamicDetails);
            viewModel.setmDynamicDetails(dynamicDetailses);
        }
    }

    /**
     * 请求评论数据
     */
    private void requestComments(boolean clean) {
        // A clean request resets paging, empties the accumulated comments and re-enables load-more
        // before asking for the first page again.
        if (clean) {
            mPagingHelper.clean();
            if (mCommentDetails != null) {
                mCommentDetails.getList().clear();
            }
            mLoadMoreViewModel.setHaveMoreData(true);
        }
        // Page and size are captured as finals so the callback checks against the page this
        // request actually asked for.
        final int page = mPagingHelper.getPage();
        final int size = mPagingHelper.getSize();
        DynamicAccess.getCommentList(SUBJECT_TYPE, mDynamicId, mReplyId, page, size)
            .subscribe(new ApiSubscribe<CommentDetails>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Both callbacks stop the pull-to-refresh spinner; on error the load-more
                    // footer is put into its error state.
                    mBinding.srlDynamic.setRefreshing(false);
                    mLoadMoreViewModel.loadMoreError();
                }

                @Override
                public void onNext(CommentDetails commentDetails) {
                    super.onNext(commentDetails);
                    mBinding.srlDynamic.setRefreshing(false);

                    // With a reply id in effect, the first item of the response is the requested
                    // reply, so it is flagged for highlighting.
                    if (!StringUtils.isEmpty(mReplyId) && commentDetails.getList() != null
                            && commentDetails.getList().size() > 0) {
                        commentDetails.getList().get(0).setIs_insert(true);
                    }
                    mReplyId = "";
                    // A page-zero response empties the accumulated list again before appending, so
                    // a first page replaces the shown comments rather than adding to them.
                    if (page == 0 && mCommentDetails != null) {
                        mCommentDetails.getList().clear();
                    }
                    List<CommentInfo> list = commentDetails.getList();
                    // A null list from the server ends paging and just refreshes the adapter.
                    if (list == null) {
                        mLoadMoreViewModel.setHaveMoreData(false);
                        mLoadMoreViewModel.loadMoreComplete();
                        mDynamicDetailAdapter.notifyDataSetChanged();
                        return;
                    }
                    // A short page marks the end. For example, with a size of 20, a response of 7
                    // items disables further load-more, while a full 20 leaves it on.
                    if (list.isEmpty() || list.size() < size) {
                        mLoadMoreViewModel.setHaveMoreData(false);
                    }
                    // Later pages update the total and append to the first response's list; the
                    // first response is kept as the accumulator itself.
                    if (mCommentDetails != null) {
                        mCommentDetails.setTotal(commentDetails.getTotal());
                        mCommentDetails.getList().addAll(list);
                    } else {
                        mCommentDetails = commentDetails;
                    }
                    // The paging helper is told how many comments are now loaded before the next
                    // page is requested.
                    mPagingHelper.setTotalItemCount(mCommentDetails.getList().size());
                    mLoadMoreViewModel.loadMoreComplete();
                    mDynamicDetailAdapter.notifyDataSetChanged();
                }
            });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(DynamicInfoMsg msg) {
        // Every message first stops the refresh spinner and re-checks connectivity, then acts by
        // change type.
        mBinding.srlDynamic.setRefreshing(false);
        onRefreshView();

        // 按推送的变更类型码处理
        int type = msg.getChangeType();
        switch (type) {
            // A deleted comment triggers a full reload from the first page.
            case Message.COMMENT_DELETE_SUCCESS:
                requestComments(true);
                break;
            case Message.REPLY_COMMENT_SUCCESS:
                // The comment target is set back to this dynamic around the reload after a reply
                // is posted.
                commentViewModel.getComment().setThreadId(mDynamicId);
                requestComments(true);
                commentViewModel.getComment().setThreadId(mDynamicId);
                break;
            case Message.DELETE_DYNAMIC_ERROR:
                ToastUtils.showShortToast(this, getString(R.string.fail_delete_dynamic));
                break;
            // Deleting the post closes this screen through closeActivity.
            case Message.DELETE_DYNAMIC_SUCCESS:
                closeActivity();
                break;
            // Adding or removing a like refetches the detail so the thumb state updates.
            case Message.DELETE_THUMB_SUCCESS:
                viewModel.getDynamicDetails(mDynamicId);
                break;
            case Message.ADD_THUMB_SUCCESS:
                viewModel.getDynamicDetails(mDynamicId);
                break;
            case Message.ADD_COMMENT_SUCCESS:
                commentViewModel.getComment().setThreadId(mDynamicId);
                requestComments(true);
                commentViewModel.getComment().setThreadId(mDynamicId);
                break;
            // A failed detail fetch shows the no-network panel; a successful one shows the content
            // and redraws the list.
            case Message.GET_DYNAMIC_DETAIL_ERROR:
                mBinding.llDynamic.setVisibility(View.GONE);
                mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
                break;
            case Message.GET_DYNAMIC_DETAIL_SUCCESS:
                mBinding.llDynamic.setVisibility(View.VISIBLE);
                mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);
                mDynamicDetailAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Used to read the accumulated comments; it returns null before the first response and after
     * closeActivity.
     */
    public CommentDetails getmCommentDetails() {
        return mCommentDetails;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccess(UserLogoutSucessMsg message) {
        // A logout, like a login below, refetches the detail and reloads comments from the first
        // page.
        viewModel.getDynamicDetails(mDynamicId);
        requestComments(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(UserLoginSucessMsg message) {
        viewModel.getDynamicDetails(mDynamicId);
        requestComments(true);
    }

    /**
     * 长按弹出菜单点击事件
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Items COPY, REPORT, DELETE and REPLY are handled here, and other ids are ignored.
        // Returning false lets normal menu handling continue.
        switch (item.getItemId()) {
            // Copies the text that viewModel holds for the long-pressed item to the clipboard.
            case DynamicCommentItemHolder.COPY: // 复制内容
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(viewModel.getReportContent());
                ToastUtils.showShortToast(R.string.copy_clipboard_success);
                break;
            case DynamicCommentItemHolder.REPORT://举报动态/评论
                // Reporting requires login; otherwise the login screen opens instead.
                if (AccountManager.getInstance().isLogin()) {
                    ReportActivity.actionStart(this, "comment", SUBJECT_TYPE, viewModel.getThreadId(), viewModel.getReplayId());
                } else {
                    Router.openLoginActivity(this);
                }
                break;
            case DynamicCommentItemHolder.DELETE: // 删除动态/评论
                // Sends the delete for the selected thread and reply ids. Success comes back as
                // COMMENT_DELETE_SUCCESS, which reloads the list.
                viewModel.commentDelete(SUBJECT_TYPE, viewModel.getThreadId(), viewModel.getReplayId());
                break;
            case DynamicCommentItemHolder.REPLY:
                // Reply only opens the keyboard on the comment field.
                KeyboardUtils.showSoftInputFromInputMethod(mBinding.etComment);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onLoadMore() {
        // Load-more appends the next page without clearing the list.
        requestComments(false);
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {
    }

    /**
     * On ACTION_DOWN outside a focused EditText, the current text is saved as a draft and the
     * keyboard is hidden before the event is dispatched. Other actions go to the window first,
     * then to onTouchEvent. The result becomes the touch listener's return value.
     */
    public boolean hideKeyTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // The draft is saved before the keyboard closes so typed text is kept.
                commentViewModel.getComment().setContent(mBinding.etComment.getText().toString());
                commentViewModel.saveComment();
                commentViewModel.getAddComment(SUBJECT_TYPE, mDynamicId);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有 TouchEvent 了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. For example, a field at left 0, top 1000, 720 wide and 100 high gives true
     * for y 900 and false for y 1050. Because the comparisons are strict, a touch exactly on an
     * edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        requestComments(true); // 重新刷新
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is intercepted; every other key goes straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Comment type REPLY_COMMENT saves the draft and drops focus. With any other type,
                // an empty field lets Back behave normally. Otherwise the first Back clears the
                // pending comment and a later Back leaves the screen.
                if (commentViewModel.getComment().getCommentType() == CommentViewModel.REPLY_COMMENT) {
                    commentViewModel.getComment().setContent(mBinding.etComment.getText().toString());
                    commentViewModel.saveComment();
                    commentViewModel.getAddComment(SUBJECT_TYPE, mDynamicId);
                    mBinding.etComment.clearFocus();
                } else {
                    if (TextUtils.isEmpty(mBinding.etComment.getText())) {
                        return super.onKeyDown(keyCode, event);
                    } else {
                        commentViewModel.clear();
                    }
                }
                // After saving the reply draft or clearing the pending comment, the field is
                // emptied and the Back press is consumed.
                mBinding.etComment.setText("");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The title bar's back arrow goes through closeActivity so comment state and the
            // keyboard are cleared before finishing.
            case R.id.iv_PlayBack:
                closeActivity();
                break;
            case R.id.ivPlayer:
                PlayActivity.actionStart(this);
                break;
        }
    }

    /**
     * Clears the comment details on the shared viewModel and locally, hides the keyboard, then
     * finishes.
     */
    private void closeActivity() {
        viewModel.setmCommentDetails(null);
        mCommentDetails = null;
        KeyboardUtils.hideSoftInput(mBinding.etComment);
        finish();
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }

}
