/*
 * A search screen with three modes chosen by the "type" extra: "0" combined, "3" songs, "1"
 * musicians. Each mode keeps its results in its own SearchViewModel under a fixed id in
 * ViewModelManager, and SearchAdapter looks up the same id. receiverIntent must set mSearchType
 * and mVmId before initViews and setBasicData use them. Searches go through requestSearch(true)
 * for a new search and requestSearch(false) for the next page. Results come back as SearchMessage
 * events on the main thread, which update the list and load-more state. The view model is released
 * in onDestroy.
 */
package com.ralnozo.musician.module.search.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.databinding.ActivitySearchBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.infos.SearchMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.search.adapter.SearchAdapter;
import com.ralnozo.musician.module.search.vm.SearchViewModel;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.helper.HideKeyBoradHelper;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 **/
public class SearchActivity extends MusicianActivity implements
        TextView.OnEditorActionListener,
        BaseHeaderView.OnRefreshListener, LoadMoreListener {

    private ActivitySearchBinding mBinding;
    /**
     * Load-more state owned by the recycler view; refresh resets it and result messages update it.
     */
    private LoadMoreViewModel mLoadMoreViewModel;
    private SearchAdapter mSearchAdapter;
    private String mVmId;//当前页面的 vmid
    private String mSearchType;//当前页面的搜索类型

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        Intent intent = getIntent();
        mSearchType = intent.getStringExtra("type");
        // Order matters: initVmId switches on the cleaned mSearchType, and getViewModel below
        // needs mVmId already set.
        initSearchType();//初始化 页面的 搜索类型
        initVmId();//初始化 页面的 vmid
        getViewModel().setSearchText(intent.getStringExtra("search_key"));
    }

    private void initSearchType() {
        // A missing or unknown type becomes "0", so initVmId always matches one of its three cases
        // and mVmId is never left unset.
        if (TextUtils.isEmpty(mSearchType)) {
            mSearchType = "0";
        } else {
            switch (mSearchType) {
                case "0"://综合
                case "3"://歌曲
                case "1"://音乐人
                    break;
                default:
                    mSearchType = "0";//筛选有效数据
                    break;
            }
            //非综合
            if (!"0".equals(mSearchType)) {
                // Only musician and song searches start with the keyboard hidden; the combined
                // mode shows it in onResume instead.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }

    }

    private void initVmId() {
        // Each mode gets its own key, e.g. type "3" uses " searchViewModel Song", so each mode's
        // results sit under a separate entry.
        switch (mSearchType) {
            case "0"://综合
                mVmId = " searchViewModel ";
                break;
            case "3"://歌曲
                mVmId = " searchViewModel Song";
                break;
            case "1"://音乐人
                mVmId = " searchViewModel User";
                break;
        }
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        // Pull-to-refresh is turned off as a gesture; searches start only through requestData and
        // onRefresh.
        mBinding.srlRefresh.setEnabled(false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSearchAdapter = new SearchAdapter(mVmId);
        // Must be set before the adapter creates any user rows, since the adapter reads it only
        // then.
        mSearchAdapter.setShowFollow("1".equals(mSearchType));//音乐人 列表 显示关注按钮
        mBinding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(getDefaultItemDecoration(R.dimen.padding_left, R.dimen.padding_right));
        mBinding.recyclerView.setAdapter(mSearchAdapter);
        mLoadMoreViewModel = mBinding.recyclerView.getViewModel();
        // This screen then receives onLoadMore when the list is scrolled to its end.
        mLoadMoreViewModel.setListener(this);
        TitleBarDisplay display = new TitleBarDisplay();
        display.setShowPlayBack(true);
        display.setShowIvPlayer(true);
        display.setShowTvTitle(true);
        display.setTitle("\u76f8\u5173\u97f3\u4e50\u4eba");
        mBinding.titleBar.setDisplay(display);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            // With an immersive status bar, top padding equal to the status bar height keeps the
            // content below it.
            mBinding.root.setPadding(
                    mBinding.root.getPaddingLeft(),
                    ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(),
                    mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        setPlayerView(mBinding.titleBar.ivPlayer);
        setBackView(mBinding.titleBar.ivPlayBack);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.etSearch.setOnEditorActionListener(this);
        mBinding.srlRefresh.setOnRefreshListener(this);
        // These clicks are handled in onClick below.
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.inNetworkError.tvReload.setOnClickListener(this);
        mBinding.ivClean.setOnClickListener(this);
        //点击 隐藏键盘
        HideKeyBoradHelper onTouchListener = new HideKeyBoradHelper(mBinding.etSearch);
        mBinding.rlContent.setOnTouchListener(onTouchListener);
        mBinding.recyclerView.setOnTouchListener(onTouchListener);
        mBinding.recyclerView.addOnItemTouchListener(onTouchListener);
        mBinding.llSingles.setOnClickListener(this);
        mBinding.llArtist.setOnClickListener(this);
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
        mBinding.setVm(getViewModel());
        // Only the combined mode starts in the loading state; onResume checks this state to decide
        // whether to show the keyboard.
        if (TextUtils.equals(mSearchType, "0"))
            getViewModel().setPageState(BaseViewModel.PAGE_LOADING);
        // Posted so it runs after the current pass, moving the cursor to the end of whatever text
        // is in the field then; with no text it uses 0.
        mBinding.etSearch.post(new Runnable() {
            @Override
            public void run() {
                Editable text = mBinding.etSearch.getText();
                mBinding.etSearch.setSelection(text != null ? text.length() : 0);
            }
        });
    }

    @Override
    protected void requestData(boolean needShowLoading) {
        super.requestData(needShowLoading);
        // With empty search text nothing is requested, so opening the screen without a search key
        // shows no request.
        if (!TextUtils.isEmpty(getViewModel().getSearchText())) {
            onRefresh(mBinding.header);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_clean:
                //清除 文本
                getViewModel().setSearchText(null);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_singles:
                Router.openSongAndAlbumListActivityWithSong(v.getContext());
                break;
            case R.id.ll_artist:
                Router.openUserRecommendActivity(v.getContext());
                break;
            case R.id.tv_reload:
                // Retries the current search text after a network error.
                requestData(true);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the keyboard's search action and a hardware Enter key-down start a search. The
        // key-up is not matched, so one press gives one search, and returning true consumes the
        // event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN)) {
            requestData(true);
            return true;
        }
        return false;
    }

    //搜索结果刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataResult(SearchMessage resultMsg) {
        // Several search screens can be open at once (the "more users" row opens a musician search
        // on top), and each receives every SearchMessage, so only messages for this screen's type
        // are handled.
        if (mSearchType.equals(resultMsg.getSearchType()))
            if (mBinding != null) {//生命周期控制
                mBinding.srlRefresh.setRefreshing(false);
                switch (resultMsg.getChangeType()) {
                    case Message.STATE_ALL_CHANGE://搜索成功
                        // Load-more is enabled only when there are results, and a last-page
                        // message stops further page requests.
                        mLoadMoreViewModel.setLoadMoreEnable(getViewModel().getItemCount() > 0);
                        if (resultMsg.isLastData()) mLoadMoreViewModel.setHaveMoreData(false);
                        mBinding.srlRefresh.setRefreshing(false);
                        mSearchAdapter.notifyDataSetChanged();
                        mLoadMoreViewModel.loadMoreComplete();
                        KeyboardUtils.hideSoftInput(mBinding.etSearch);
                        break;
                    case Message.STATE_ERROR://网络异常
                        // On error only the load-more footer changes; the refresh indicator was
                        // already stopped above.
                        mLoadMoreViewModel.loadMoreError();
                        break;
                }
            }
    }

    public SearchViewModel getViewModel() {
        return (SearchViewModel) ViewModelManager.getInstance().getViewModel(mVmId);
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        // A new search starts from the first page, so the "no more data" flag left by the previous
        // search is cleared.
        mLoadMoreViewModel.setHaveMoreData(true);
        getViewModel().requestSearch(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the keyboard 300 ms after resuming, only for the combined search and only while
        // the page is still loading.
        if (TextUtils.equals(mSearchType, "0") && getViewModel().isPageLoading()) {
            mBinding.etSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput(mBinding.etSearch);
                }
            }, 300);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(mBinding.etSearch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model registered under this screen's id; the adapter resolves the same
        // id, so it has no data after this.
        ViewModelManager.getInstance().requestDestroyViewModel(mVmId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChanged(AudioChangeMsg msg) {
        // Rebinds all rows so the song rows reflect the changed audio state.
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // false asks the view model for the next page rather than a new search.
        getViewModel().requestSearch(false);
    }

    @Override
    public void onStateChanged(LoadMoreViewModel viewModel) {

    }

    @Override
    public void onRotationUpdate(int rotation) {
        super.onRotationUpdate(rotation);
        // Keeps the title bar's player icon rotating with the playback rotation value.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, rotation);
    }
}
