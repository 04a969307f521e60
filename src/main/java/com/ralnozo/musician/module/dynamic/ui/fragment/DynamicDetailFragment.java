/*
 * Shows one dynamic's details and its paged comment list, with a box for posting a new comment.
 * getInstance stores the subject type, id and list position, and onCreateView then wires the
 * comment editor, the adapter and load-more, and requests the first comment page. Each onResume
 * asks the shared view model for the details again and each onPause clears them. Comment pages
 * build up in mCommentDetails, which the adapter's host can read through getmCommentDetails.
 * Pull-to-refresh, the reload button and some DynamicInfoMsg change types reset that list to page
 * 0, while load-more appends the next page.
 */
package com.ralnozo.musician.module.dynamic.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.dynamic.CommentDetails;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.databinding.FragmentDynamicDetailBinding;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.module.dynamic.adapter.DynamicDetailAdapter;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicDetailActivity;
import com.ralnozo.musician.module.dynamic.ui.activity.ReportActivity;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.DynamicAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicDetailFragment extends MusicianFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    /**
     * Looked up by a fixed key when the fragment object is constructed. The cast assumes the
     * manager holds a DynamicViewModel under that key.
     */
    private DynamicViewModel viewModel = (DynamicViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_dynamic");
    private FragmentDynamicDetailBinding mBinding;
    private DynamicDetailAdapter mDynamicDetailAdapter;
    /**
     * These three fields are set only by getInstance, not from the fragment's argument bundle.
     */
    private String SUBJECT_TYPE;
    private String DID;
    private int POSITION;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Holds every comment page fetched so far. The first response object is adopted as is, and
     * later pages are appended to its list.
     */
    private CommentDetails mCommentDetails;
    private LoadMoreViewModel mLoadMoreViewModel;
    private PagingHelper mPagingHelper;

    public static DynamicDetailFragment getInstance(String SUBJECT_TYPE, String DID, int position) {
        DynamicDetailFragment dynamicDetailFragment = new DynamicDetailFragment();
        dynamicDetailFragment.SUBJECT_TYPE = SUBJECT_TYPE;
        dynamicDetailFragment.DID = DID;
        dynamicDetailFragment.POSITION = position;
        return dynamicDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_detail, container, false);

        mBinding.etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // IME actions usually arrive with a null KeyEvent, so the null check keeps a
                // hardware Enter working without crashing on soft-keyboard sends. Returning true
                // consumes the action even when offline or logged out, so Enter never reaches the
                // editor.
                if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (NetWorkUtils.isConnected()) {
                        if (AccountManager.getInstance().isLogin()) {
                            viewModel.addComment(SUBJECT_TYPE, DID, textView.getText().toString(), POSITION);
                            // The text is cleared only after it has been passed to addComment, so
                            // the posted text is not lost.
                            textView.setText("");
                            KeyboardUtils.hideSoftInput(mBinding.etComment);
                        } else {
                            Router.openLoginActivity(mBinding.getRoot().getContext());
                        }
                    } else {
                        ToastUtils.showNetFailToast();
                    }
                    return true;
                }
                return false;
            }
        });
        mBinding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Pasting 150 characters keeps the first 140, moves the cursor to the end and
                // shows a toast. The setText call fires this method again with length 140, which
                // passes the check, so it does not loop.
                if (charSequence.length() > 140) {
                    String str = charSequence.toString();
                    str = str.substring(0, 140);
                    mBinding.etComment.setText(str);
                    mBinding.etComment.setSelection(str.length());
                    Toast.makeText(getContext(), R.string.text_size_more_140, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mDynamicDetailAdapter = new DynamicDetailAdapter(this, viewModel);
        // The cast assumes the fragment is hosted by DynamicDetailActivity.
        mDynamicDetailAdapter.setmCommonActivity((DynamicDetailActivity) getActivity());
        mDynamicDetailAdapter.setmPosition(POSITION);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.rvDynamic.setLayoutManager(mLinearLayoutManager);
        mBinding.rvDynamic.setAdapter(mDynamicDetailAdapter);

        // The load-more state belongs to the recycler view widget. This fragment only enables it
        // and listens for its callbacks.
        mLoadMoreViewModel = mBinding.rvDynamic.getViewModel();
        // Load-more starts enabled here.
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);

        mPagingHelper = new PagingHelper();
        mPagingHelper.setAutoSwap(true);

        // The first page is requested with clean=true, so paging starts from a reset helper.
        requestComments(true);

        mBinding.srlDynamic.setOnRefreshListener(this);

        mBinding.icNoNetwork.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying after a network failure fetches both the detail header and the first
                // comment page.
                initData();
                requestComments(true);
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-checks connectivity and refetches details, because onPause cleared them.
        onRefreshView();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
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
            viewModel.getDynamicDetails(DID);
    }

    /**
     * When clean is true, requestComments resets paging, empties the accumulated list in place and
     * re-enables load-more before fetching. When clean is false, it fetches the helper's current
     * page and appends it.
     */
    private void requestComments(boolean clean) {
        if (clean) {
            mPagingHelper.clean();
            if (mCommentDetails != null) {
                mCommentDetails.getList().clear();
            }
            mLoadMoreViewModel.setHaveMoreData(true);
        }
        // The requested page and size are captured as finals so the callback compares against this
        // request, not against later helper state.
        final int page = mPagingHelper.getPage();
        final int size = mPagingHelper.getSize();
        DynamicAccess.getCommentList(SUBJECT_TYPE, DID, page, size).subscribe(new ApiSubscribe<CommentDetails>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.srlDynamic.setRefreshing(false);
                mLoadMoreViewModel.loadMoreError();
            }

            @Override
            public void onNext(CommentDetails commentDetails) {
                super.onNext(commentDetails);
                mBinding.srlDynamic.setRefreshing(false);
                // A page-0 response replaces the accumulated comments instead of adding to them.
                if (page == 0 && mCommentDetails != null)
                    mCommentDetails.getList().clear();
                List<CommentInfo> list = commentDetails.getList();
                // A null list ends paging and leaves the stored comments unchanged.
                if (list == null) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                    mLoadMoreViewModel.loadMoreComplete();
                    mDynamicDetailAdapter.notifyDataSetChanged();
                    return;
                }
                // With a size of 20, a response of 12 items marks the end of the data, while
                // exactly 20 items leaves load-more enabled for another request.
                if (list.isEmpty() || list.size() < size) {
                    mLoadMoreViewModel.setHaveMoreData(false);
                }
                if (mCommentDetails != null) {
                    mCommentDetails.setTotal(commentDetails.getTotal());
                    mCommentDetails.getList().addAll(list);
                } else {
                    mCommentDetails = commentDetails;
                }
                // The helper gets the accumulated count, so after pages of 20 and 12 items it
                // receives 32.
                mPagingHelper.setTotalItemCount(mCommentDetails.getList().size());
                mLoadMoreViewModel.loadMoreComplete();
                mDynamicDetailAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Drops the comment data held by both this fragment and the view model, so the next response
     * is adopted fresh.
     */
    public void destroyData(){
        viewModel.setmCommentDetails(null);
        mCommentDetails = null;
    }

    //接收动态消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(DynamicInfoMsg msg) {
        // Every message stops the refresh spinner and re-applies the network or no-network view
        // before acting on its change type.
        mBinding.srlDynamic.setRefreshing(false);
        onRefreshView();
        int type = msg.getChangeType();
        switch (type) {
            // Types -90019 and -9002 reload the comment list from page 0, -8023 only redraws the
            // adapter, and -9006 and -9004 refetch the details. Any other type does nothing more.
            case -90019:
                requestComments(true);
                break;
            case -9002:
                requestComments(true);
                break;
            case -8023:
                mDynamicDetailAdapter.notifyDataSetChanged();
                break;
            case -9006:
                viewModel.getDynamicDetails(DID);
                break;
            case -9004:
                viewModel.getDynamicDetails(DID);
                break;
        }
    }

    public CommentDetails getmCommentDetails() {
        return mCommentDetails;
    }

    /**
     * Only the superclass handling applies, because the switch has just a default branch.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item 0 copies the view model's report content to the clipboard, item 1 opens the report
        // screen for the selected comment, and item 2 deletes it. Returning false lets other
        // handlers also see the item.
        switch (item.getItemId()) {
            case 0:
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(viewModel.getReportContent());
                break;
            case 1:
                ReportActivity.actionStart(getActivity(), "comment", "dynamic", viewModel.getThreadId(), viewModel.getReplayId());
                break;
            case 2:
                viewModel.commentDelete("dynamic", viewModel.getThreadId(), viewModel.getReplayId());
                break;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        requestComments(true);
    }

    /**
     * Load-more state changes need no handling here.
     */
    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {

    }

    @Override
    public void onLoadMore() {
        requestComments(false);
    }
}
