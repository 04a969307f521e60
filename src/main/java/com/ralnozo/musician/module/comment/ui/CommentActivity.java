/*
 * Shows the comment thread for one target (an album, song, song list, show, "zhongchou" project or
 * "dynamic" target): a header describing it, a paged comment list and an input box for posting.
 * The target kind and id come from the intent in receiverIntent and key every later request.
 * requestData loads the header object for the kind, puts its title and comment count in the title
 * bar, then restarts the list from its first page. Refresh, reload, login and a successful post
 * all go back through requestData. The CommentViewModel holds the pending comment, which the
 * context menu, scrolling and the back key switch between a reply and a top-level comment.
 */
package com.ralnozo.musician.module.comment.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.crowd.CrowdProjectDetail;
import com.ralnozo.musician.bean.dynamic.CommentDetails;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.bean.help.InputTextHelper;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.ProjectShow;
import com.ralnozo.musician.databinding.ActivityCommentBinding;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.comment.CommentRequest;
import com.ralnozo.musician.module.comment.CommentViewModel;
import com.ralnozo.musician.module.comment.adapter.CommentAdapter;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.common.holder.CommentHolder;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.CrowdAccess;
import com.ralnozo.musician.net.access.api.DynamicAccess;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.CrmUtils;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.helper.HideKeyBoradHelper;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 评论页面
 */
public class CommentActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener,
        LoadMoreListener, View.OnKeyListener, TextWatcher {
    /**
     * Target kind from the "type" extra. It picks the header layout, the header request and the
     * comment-count field to update, and is passed to every comment request.
     */
    private String mType;

    /**
     * Holds the pending comment request and issues the comment and header requests. It receives
     * this activity in receiverIntent and drops it in onDestroy.
     */
    private CommentViewModel mViewModel;

    private CommentAdapter mAdapter;

    /**
     * The same list object is handed to the adapter, so requestComments fills or clears it in
     * place and then passes it back with setList.
     */
    private List<CommentInfo> mList = new ArrayList<>();

    private ActivityCommentBinding mBinding;
    /**
     * Tracks page and size for requestComments; a first load calls clean() on it before the page
     * is read.
     */
    private PagingHelper mPagingHelper;
    /**
     * Title bar model. It starts with a zero-count placeholder and is retitled by setTitleAndCount
     * once a header loads or a comment is deleted.
     */
    private TitleBarDisplay mDisplay;//currentTitle

    /**
     * Raised in the send subscription's onStart and cleared on its error or success. While it is
     * true, a tap on send only shows a toast.
     */
    private boolean isSending;//是否正在发送中
    /**
     * Set when a send was redirected to login, so that onResume reopens the keyboard once the user
     * comes back.
     */
    private boolean toLogin;

    private InputTextHelper mHelper;
    /**
     * Id of the commented target, read from the "COMMENT_TARGET_ID" extra.
     */
    private String mThreadId;
    /**
     * Load-more state of the recycler view, taken from the binding in bindLayout. requestComments
     * turns its more-data flag on for a first load and off on a short page.
     */
    private LoadMoreViewModel mLoadMoreViewModel;
    /**
     * Created only for the "zhongchou" type; for every other type it stays null, so code outside
     * that type's branches must check it.
     */
    private ProjectViewModel mProjectViewModel;
    /**
     * Title of the target, set when its header loads and read by setTitleAndCount. It stays null
     * until then and is never set for "dynamic" or for a missing or deleted project.
     */
    private String mThreadTitle;

    /**
     * Type and id as read from the intent; no shown code assigns them again after receiverIntent.
     */
    public String getType() {
        return mType;
    }

    public String getThreadId() {
        return mThreadId;
    }

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    /**
     * Reads the target and builds the view models and paging helper before bindLayout uses them.
     * The type extra must be present, since a switch on a null String throws NullPointerException.
     */
    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mThreadId = intent.getStringExtra("COMMENT_TARGET_ID");
        switch (mType) {
            case "zhongchou":
                // Only the crowd project type needs a ProjectViewModel; it later supplies that
                // type's header and comment count.
                mProjectViewModel = new ProjectViewModel();
                break;
            case "album":
            case "dynamic":
            case "song":
            case "showstart":
            default:
                break;
        }
        mViewModel = new CommentViewModel();
        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);
        // The view model keeps this activity until onDestroy passes null.
        mViewModel.setActivity(this);
        //设置评论级别
        mViewModel.setCurrentComment(mType, mThreadId);
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        // Binds the comment view model to the inflated layout, so mViewModel must already exist,
        // which receiverIntent ensures.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        mBinding.setVm(mViewModel);
        mLoadMoreViewModel = mBinding.recyclerView.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        // Reaching the end of the list calls onLoadMore, which fetches the next page.
        mLoadMoreViewModel.setListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mBinding.setInmmerseVm((ImmerseViewModel) ViewModelManager.getInstance().getViewModel(" inmmerse "));
        mBinding.srlRefresh.setOnRefreshListener(this);

        //titleBar 的标题
        mDisplay = new TitleBarDisplay();
        mDisplay.setShowTvTitle(true);
        mDisplay.setShowPlayBack(true);
        mDisplay.setShowIvPlayer(true);
        // Placeholder until a header load or a deletion calls setTitleAndCount with the real title
        // and count.
        mDisplay.setTitle("评论(0)");
        mBinding.inTitle.setDisplay(mDisplay);

        // When the status bar supports immersion, the root is padded down by the status bar height
        // so the title bar is not drawn under it, and the bar takes the player background color.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        mAdapter = new CommentAdapter(mViewModel);
        // Shares mList with the adapter from the start, so later in-place changes reach it.
        mAdapter.setList(mList);
        // Picks the header row for the target kind. "dynamic" and any unlisted type set no header
        // type here.
        switch (mType) {
            case "album":
                mAdapter.setHeadViewType(CommentAdapter.ALBUM);
                break;
            case "dynamic":
                break;
            case "song":
                mAdapter.setHeadViewType(CommentAdapter.SONG);
                break;
            case "songlist":
                mAdapter.setHeadViewType(CommentAdapter.SONG_LIST);
                break;
            case "showstart":
                mAdapter.setHeadViewType(CommentAdapter.SHOW_START);
                break;
            case "zhongchou":
                mAdapter.setHeadViewType(CommentAdapter.CROWD);
                // The crowd header reads from the same ProjectViewModel that requestData fills.
                mAdapter.setCrowdViewModel(mProjectViewModel);
                break;
        }
        mBinding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mHelper = new InputTextHelper();
        // Input is capped at 140 characters through the helper's length filters.
        mHelper.setMaxLength(140);
        mBinding.etComment.setFilters(mHelper.getLengthInputFilters());


    }

    @Override
    protected void initListener() {
        super.initListener();
        // Text changes drive afterTextChanged, which toggles the send button.
        mBinding.etComment.addTextChangedListener(this);
        mBinding.etComment.setOnKeyListener(this);
        // Both clicks land in onClick, which tells them apart by view id.
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.inNetworkError.tvReload.setOnClickListener(this);
        //隐藏键盘帮助类
        HideKeyBoradHelper hideKeyBoradHelper = new HideKeyBoradHelper(mBinding.etComment);
        mBinding.recyclerView.setOnTouchListener(hideKeyBoradHelper);
        mBinding.recyclerView.addOnItemTouchListener(hideKeyBoradHelper);
        //滑动列表的时候，如果是在回复，就变为回复主回复主评论
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a user drag resets a pending reply; the settling and idle
                // states leave the request alone.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    CommentRequest commentRequest = mViewModel.getCommentRequest();
                    if (commentRequest != null && commentRequest.isReplay()) {
                        mViewModel.setCurrentComment(mType, mThreadId);
                    }
                }

            }

        });
        setBackView(mBinding.inTitle.ivPlayBack);
        setPlayerView(mBinding.inTitle.ivPlayer);
        // Long-pressing in the list opens a context menu whose choices arrive in
        // onContextItemSelected.
        registerForContextMenu(mBinding.recyclerView);
    }


    //重写响应函数
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // MENU_CLIP_BOARD and MENU_REPORT return true at once without the superclass. MENU_REPLY
        // and MENU_DELETE, and unknown ids, end with the superclass result.
        boolean result = true;
        switch (item.getItemId()) {
            case CommentHolder.MENU_REPLY:
                // Reply and delete both act on the comment the context menu was opened for, as
                // kept by the view model.
                replayComment();
                break;
            case CommentHolder.MENU_CLIP_BOARD:
                mViewModel.copyComment(this);
                return result;
            case CommentHolder.MENU_DELETE:
                deleteComment();
                break;
            case CommentHolder.MENU_REPORT:
                mViewModel.reportComment(this, mType);
                return result;
            default:
                break;
        }
        result = super.onContextItemSelected(item);
        return result;
    }


    /**
     * Points the pending request at the context-menu comment through the view model and opens the
     * keyboard on the comment box, so the next send posts a reply.
     */
    public void replayComment() {
        mViewModel.replayCurrentComment(mType, mThreadId);
        KeyboardUtils.showSoftInputFromInputMethod(mBinding.etComment);
    }

    /**
     * 删除评论
     */
    private void deleteComment() {
        // If no context-menu comment is kept, nothing happens.
        CommentInfo conment = mViewModel.getContextMenuConmment();
        if (conment != null) {
            String reply_id = conment.getReply_id();
            // Without a reply id there is nothing to name in the delete request, so only a failure
            // toast is shown.
            if (TextUtils.isEmpty(reply_id)) {
                ToastUtils.showShortToast(getString(R.string.delete_comment_fail));
            } else {
                DynamicAccess.commentDelete(mType, mThreadId, reply_id).subscribe(new ApiSubscribe<CommonResponse>() {

                    // A failed delete changes neither the list nor the counts.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        super.onNext(commonResponse);
                        //刷新列表
                        requestComments(true);
                        //-1评论数
                        switch (mType) {
                            // "dynamic" has no header object, so its title is left unchanged.
                            case "album":
                                Album album = mAdapter.getAlbum();
                                if (album != null) {
                                    int comment_cnt = album.getComment_cnt();
                                    // The decrement is clamped at zero: 5 becomes 4, 1 becomes 0,
                                    // and 0 stays 0.
                                    comment_cnt = comment_cnt >= 1 ? comment_cnt - 1 : 0;
                                    album.setComment_cnt(comment_cnt);
                                    setTitleAndCount(comment_cnt);
                                }
                                break;
                            case "dynamic":
                                break;
                            case "song":
                                Song song = mAdapter.getSong();
                                if (song != null) {
                                    int comment_cnt = song.getComment_cnt();
                                    comment_cnt = comment_cnt >= 1 ? comment_cnt - 1 : 0;
                                    song.setComment_cnt(comment_cnt);
                                    setTitleAndCount(comment_cnt);
                                }
                                break;
                            case "songlist":
                                SongList songList = mAdapter.getSongList();
                                if (songList != null) {
                                    int comment_cnt = songList.getComment_cnt();
                                    comment_cnt = comment_cnt >= 1 ? comment_cnt - 1 : 0;
                                    songList.setComment_cnt(comment_cnt);
                                    setTitleAndCount(comment_cnt);
                                }
                                break;
                            case "showstart":
                                ShowStartInfo showStartInfo = mAdapter.getShowDetail();
                                if (showStartInfo != null) {
                                    int comment_cnt = showStartInfo.getComment_cnt();
                                    comment_cnt = comment_cnt >= 1 ? comment_cnt - 1 : 0;
                                    showStartInfo.setComment_cnt(comment_cnt);
                                    setTitleAndCount(comment_cnt);
                                }
                                break;
                            case "zhongchou":
                                if (mProjectViewModel != null) {
                                    // This branch subtracts without clamping; setTitleAndCount
                                    // only keeps the shown number at zero or above, so a stored 0
                                    // becomes -1 while the title shows 0.
                                    mProjectViewModel.setCommentCnt(mProjectViewModel.getCommentCnt() - 1);
                                    setTitleAndCount(mProjectViewModel.getCommentCnt());
                                }
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works in steps: it first cancels a pending reply, then clears typed text, and only
        // a press with no reply and an empty box reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                CommentRequest commentRequest = mViewModel.getCommentRequest();
                if (commentRequest != null) {
                    if (commentRequest.isReplay()) {
                        mViewModel.setCurrentComment(mType, mThreadId);
                        mBinding.etComment.clearFocus();
                        return true;
                    } else {
                        if (!TextUtils.isEmpty(mBinding.etComment.getText())) {
                            commentRequest.setContent("");
                            return true;
                        } else {
                            return super.onKeyDown(keyCode, event);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception here is printed and the press falls through to default back
                // handling below.
                e.printStackTrace();
            }

        }

        // Also reached when there is no request at all and for every key other than back.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData(boolean first) {
        super.requestData(first);
        // Each kind loads its own header object, while "dynamic" loads none. The header request
        // here and the comment request below are started together, not one after the other.
        switch (mType) {
            case "album":
                mViewModel.requestAlbum(mThreadId).subscribe(new ApiSubscribe<Album>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed header switches the page to the network-error state, whose
                        // reload button calls requestData again.
                        onNetError();
                    }

                    @Override
                    public void onNext(Album album) {
                        super.onNext(album);
                        onNetOk();
                        // The title is stored before setTitleAndCount so the title bar shows the
                        // new name.
                        mThreadTitle = album.getTitle();
                        mAdapter.setAlbum(album);
                        mAdapter.notifyDataSetChanged();
                        setTitleAndCount(album.getComment_cnt());
                    }
                });
                break;
            case "dynamic":
                break;
            case "song":
                mViewModel.requestSong(mThreadId).subscribe(new ApiSubscribe<Song>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onNetError();
                    }

                    @Override
                    public void onNext(Song song) {
                        super.onNext(song);
                        onNetOk();
                        mThreadTitle = song.getTitle();
                        mAdapter.setSong(song);
                        mAdapter.notifyDataSetChanged();
                        setTitleAndCount(song.getComment_cnt());
                        //获取用户关系
                        if (song.getArtist_info()!=null){
                            requestUserRelationProjectShow(song.getArtist_info().getUid());
                        }

                    }
                });
                break;
            case "songlist":
                mViewModel.requestSonglist(mThreadId).subscribe(new ApiSubscribe<SongList>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onNetError();
                    }

                    @Override
                    public void onNext(SongList songList) {
                        super.onNext(songList);
                        onNetOk();
                        mThreadTitle = songList.getTitle();
                        mAdapter.setSongList(songList);
                        mAdapter.notifyDataSetChanged();
                        setTitleAndCount(songList.getComment_cnt());
                    }
                });
                break;
            case "showstart":
                mViewModel.requestShowStart(mThreadId).subscribe(new ApiSubscribe<ShowStartInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onNetError();
                    }

                    @Override
                    public void onNext(ShowStartInfo showDetail) {
                        super.onNext(showDetail);
                        onNetOk();
                        mThreadTitle = showDetail.getShow_name();
                        mAdapter.setShowDetail(showDetail);
                        mAdapter.notifyDataSetChanged();
                        setTitleAndCount(showDetail.getComment_cnt());
                    }
                });
                break;
            case "zhongchou":
                mProjectViewModel.setCf_id(mThreadId);
                CrowdAccess.getProjectDetail(mThreadId).subscribe(new ApiSubscribe<CrowdProjectDetail>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onNetError();
                    }

                    @Override
                    public void onNext(CrowdProjectDetail crowdProjectDetail) {
                        super.onNext(crowdProjectDetail);
                        CrowdProject project = crowdProjectDetail.getProject();
                        // A missing or deleted project shows the error state, yet its detail is
                        // still handed to the view model and the count still written, keeping the
                        // previous mThreadTitle.
                        if (project == null || project.isDelete()) {
                            onNetError();
                        } else {
                            onNetOk();
                            mThreadTitle = project.getTitle();
                        }
                        mProjectViewModel.setProjectDetail(crowdProjectDetail);
                        mAdapter.notifyDataSetChanged();
                        setTitleAndCount(mProjectViewModel.getCommentCnt());
                    }
                });
                break;
        }
        //获取评论列表
        requestComments(true);
    }

    /**
     * 获取用户关系
     *
     * @param userId
     */
    public void requestUserRelationProjectShow(String userId) {
        // An empty id skips the request; a failure leaves the adapter without relation data.
        if (!TextUtils.isEmpty(userId)) {
            UserAccess.getProjectShow(userId).subscribe(new ApiSubscribe<ProjectShow>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(ProjectShow projectShow) {
                    super.onNext(projectShow);
                    // cleanObj runs on the response before the adapter receives it.
                    projectShow.cleanObj();
                    mAdapter.setProjectShow(projectShow);
                }
            });

        }
    }


    /**
     * 登录成功
     */
    @Subscribe
    public void onLoginSuccess(UserLoginSucessMsg sucessMsg) {
        // After a login the whole page reloads from the start, header included.
        requestData(true);
    }

    /**
     * PAGE_NET_ERROR after a failed header load, PAGE_NORMAL after a successful one.
     */
    private void onNetError() {
        mViewModel.setPageState(BaseViewModel.PAGE_NET_ERROR);
    }

    private void onNetOk() {
        mViewModel.setPageState(BaseViewModel.PAGE_NORMAL);
    }


    /**
     * With first set, paging is reset, the list emptied and load-more re-enabled before the page
     * is read. Without it, loading continues from the helper's current page.
     */
    private void requestComments(boolean first) {
        if (first) {
            mPagingHelper.clean();
            mList.clear();
            mLoadMoreViewModel.setHaveMoreData(true);
        }
        // Page and size are captured so the callback judges the response against the values it was
        // requested with.
        final int page = mPagingHelper.getPage();
        final int size = mPagingHelper.getSize();
        mViewModel.requestCommentList(mType, mThreadId, page, size).subscribe(new ApiSubscribe<CommentDetails>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error both the refresh spinner and the load-more footer are released. mList
                // keeps its contents, which a first load has already cleared.
                mBinding.srlRefresh.setRefreshing(false);
                mLoadMoreViewModel.loadMoreError();
            }

            @Override
            public void onNext(CommentDetails commentDetails) {
                super.onNext(commentDetails);
                // A page-0 response clears the list again when it arrives, dropping anything added
                // since the first-load clear.
                if (page == 0) {
                    mList.clear();
                }
                final List<CommentInfo> list = commentDetails.getList();
                // A short page ends paging: with size 20, a page of 13 turns load-more off, while
                // exactly 20 leaves it on and one more request must come back empty or short.
                if (list == null || list.isEmpty() || list.size() < size) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                }
                if (list != null) {
                    mList.addAll(list);
                }
                // The total is recorded here, before the next onLoadMore reads the page from the
                // helper.
                mPagingHelper.setTotalItemCount(mList.size());
                mAdapter.setList(mList);
                mBinding.srlRefresh.setRefreshing(false);
                mLoadMoreViewModel.loadMoreComplete();
            }
        });
    }

    /**
     * Negative counts show as zero. The title is the comment_title resource formatted with the
     * stored thread title and the count.
     */
    private void setTitleAndCount(int commentCount) {
        if (commentCount < 0) {
            commentCount = 0;
        }
        mDisplay.setTitle(ResUtils.fmtStringFromRes(R.string.comment_title, mThreadTitle
                , commentCount));
    }

    /**
     * Load-more state changes need no extra handling here.
     */
    @Override
    public void onStateChanged(LoadMoreViewModel viewModel) {
    }

    @Override
    public void onRefresh(BaseHeaderView header) {
        // Pull-to-refresh reloads the header and the first page; the spinner stops when the
        // comment request ends.
        requestData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set only when a send went to login. The keyboard reopens 900 ms after resuming, and the
        // flag is cleared then rather than at once.
        if (toLogin) {
            mBinding.etComment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput(mBinding.etComment);
                    toLogin = false;
                }
            }, 900);
        }
    }


    @Override
    public void onLoadMore() {
        // Appends the next page without clearing.
        requestComments(false);
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // Turns the title bar's player icon to the given angle.
        PlayRotationManager.rotationPlayIcon(mBinding.inTitle.ivPlayer, degree);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The title bar's back button also hides the keyboard.
        if (v == mBinding.inTitle.ivPlayBack) {
            KeyboardUtils.hideSoftInput(mBinding.etComment);
        }
        switch (v.getId()) {
            case R.id.send_btn:
                // The send checks run in order: one send at a time, non-empty content, logged in,
                // then network. The keyboard is hidden only once the user is known to be logged
                // in.
                if (isSending) {
                    ToastUtils.showShortToast(getString(R.string.sending_comment_please_wait));
                    return;
                }
                if (mViewModel.getCommentRequest() == null
                        || TextUtils.isEmpty(mViewModel.getCommentRequest().getContent())) {
                    ToastUtils.showShortToast(getString(R.string.comment_not_null));
                    return;
                }

                if (!AccountManager.getInstance().isLogin()) {
                    Router.openLoginActivity(v.getContext());
                    // The typed text stays in place; onResume reopens the keyboard on return.
                    toLogin = true;
                    return;
                }
                KeyboardUtils.hideSoftInput(mBinding.etComment);
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.showShortToast(getString(R.string.network_disconnect));
                    return;
                }
                mViewModel.sendCurrentComment().subscribe(new ApiSubscribe<CommonResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // isSending is raised when the subscription starts, not at the tap.
                        isSending = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        final CommentRequest commentRequest = mViewModel.getCommentRequest();
                        if (commentRequest != null && commentRequest.isReplay()) {
                            // The toast names a reply or a comment by the request's state when the
                            // error arrives, and appends the exception message.
                            ToastUtils.showShortToast(getString(R.string.reply_error) + " " + e.getMessage());
                        } else {
                            ToastUtils.showShortToast(getString(R.string.comment_error) + " " + e.getMessage());
                        }
                        isSending = false;
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        super.onNext(commonResponse);
                        CrmUtils.sendCRMComment(mThreadId, mType);
                        // The content is cleared and the target reset to a top-level comment
                        // before the reload, so the next send starts fresh.
                        mViewModel.cleanContent();
                        mViewModel.setCurrentComment(mType, mThreadId);
                        isSending = false;
                        //刷新
                        requestData(true);
                    }
                });
                break;
            case R.id.tv_reload:
                // Retry from the network-error page.
                requestData(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the keyboard is hidden as the activity finishes.
        super.onBackPressed();
        KeyboardUtils.hideSoftInput(mBinding.etComment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the watcher and the view model's activity reference stops them from holding
        // this destroyed activity.
        mBinding.etComment.removeTextChangedListener(this);
        mViewModel.setActivity(null);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit moves the cursor to the end of the text.
        mBinding.etComment.setSelection(mBinding.etComment.getText().length());
        String content = s.toString();
        // Send is enabled only for non-empty text, so emptying the box disables it again.
        if (StringUtils.isEmpty(content)) {
            mBinding.sendBtn.setEnabled(false);
        } else {
            mBinding.sendBtn.setEnabled(true);
        }
    }
}
