/*
 * Shows a scrolling feed of posts with pull-to-refresh and load-more-on-scroll, either the general
 * feed with a title bar or one user's posts without it. Loads are started through
 * DynamicViewModel: initData asks for the first page and addHistoryData asks for older posts.
 * Results come back as DynamicInfoMsg events handled on the main thread, which update the footer
 * status, clear the loading flags and redraw the adapter, which reads straight from the view
 * model. DynamicCommentPariseChangeMsg events patch counts or remove posts in the loaded list
 * without a reload. The isRefreshing and isPullUping flags keep a first-page load and a history
 * load from starting on top of each other.
 */
package com.ralnozo.musician.module.dynamic.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.FragmentDynamicBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.message.user.DynamicCommentPariseChangeMsg;
import com.ralnozo.musician.message.user.SendDynamicSucessMsg;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.message.user.UserLogoutSucessMsg;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.app.TimeConsumingViewModel;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.dynamic.adapter.DynamicAdapter;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.module.home.ui.fragment.BasicTabFragment;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends BasicTabFragment implements BaseHeaderView.OnRefreshListener {

    /**
     * Bundle key under which onCreate looks for a saved TitleBarDisplay.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private FragmentDynamicBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private DynamicViewModel viewModel;
    private DynamicAdapter dynamicAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private TimeConsumingViewModel mTimeConsumingViewModel;
    /**
     * True from the moment a history request is sent until a GET_DYNAMIC_HISTORY_* message
     * arrives; while true, initData does nothing and the scroll listener sends no further history
     * request.
     */
    private boolean isPullUping = false;
    /**
     * True from initData until GET_DYNAMIC_SUCCESS or GET_DYNAMIC_ERROR arrives; while true the
     * scroll listener will not load history.
     */
    private boolean isRefreshing = false;
    /**
     * Set only by getInstance(User); it selects the per-user load calls and hides the title bar
     * and immerse view.
     */
    private boolean isMyDynamic = false;
    /**
     * Static, so every instance shares it. initData sets it true only for the general feed, and
     * onCreate and the login, logout and send handlers clear it right after their initData call,
     * so the new-post count toast appears only after a pull-to-refresh or a reload tap.
     */
    private static boolean isShowDynamicToast = false;
    private User user;
    private int dynamicPosition;
    /**
     * Loads older posts when scrolling settles with the last item in view.
     */
    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        // Stays false until the first downward scroll and is never reset, so state changes before
        // the user has scrolled down never load history.
        boolean isAddHistory = false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // DYNAMIC_MORE: footer status set when more history is available
            if (isAddHistory && !isPullUping && dynamicAdapter.getDynamicStatus()  == DynamicAdapter.DYNAMIC_MORE && !isRefreshing) {
                int lastPos = mLinearLayoutManager.findLastVisibleItemPosition();
                // True only when the last item is visible: with 12 items the test is lastPos > 10,
                // so lastPos must be 11.
                if ( lastPos > dynamicAdapter.getItemCount() - 2) {
                    if(NetWorkUtils.isConnected()) {
                        addHistoryData();
                        // Set only when a request was actually sent; offline, a toast is shown and
                        // the flag stays false so the next settle tries again.
                        isPullUping = true;
                    }else{
                        ToastUtils.showNetFailToast();
                    }
                }
            }
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                isAddHistory = true;
            }
        }
    };

    /**
     * General feed: isMyDynamic stays false, so the title bar is shown and getDynamicinfo is used.
     */
    public static DynamicFragment getInstance() {
        return new DynamicFragment();
    }

    /**
     * Fields are set directly on the new instance; a null user still sets isMyDynamic, which makes
     * the load calls pass an empty id.
     */
    public static DynamicFragment getInstance(User user) {
        DynamicFragment dynamicFragment = new DynamicFragment();
        dynamicFragment.user = user;
        dynamicFragment.isMyDynamic = true;
        return dynamicFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to a fresh TitleBarDisplay when nothing was saved.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTimeConsumingViewModel = (TimeConsumingViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Sys timeconsuming");
        // Created here, before onCreateView, because the adapter built there is given this view
        // model.
        viewModel = new DynamicViewModel();
        // These title settings take effect only for the general feed, where onCreateView applies
        // mTitleDisplay.
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setAddPerson(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle(getString(R.string.dynamic));
        // The first load starts here, before the view exists.
        initData();
        // Clears the flag initData may have set, so the first load of the general feed shows no
        // count toast.
        isShowDynamicToast = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mTimeConsumingViewModel.setmTabOnResumeTime(System.currentTimeMillis());
        // Shows the no-network panel if offline with nothing loaded, then redraws.
        onRefreshView();
        dynamicAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic, container, false);
        mBinding.setInmmerseVm((ImmerseViewModel) ViewModelManager.getInstance().getViewModel(" inmmerse "));
        // The immerse view is shown only for the per-user feed; the else branch below then hides
        // imImmerse and the title bar layout.
        mBinding.setIsShowinmmerse(isMyDynamic);
        if (!isMyDynamic) {
            mBinding.titleBar.setDisplay(mTitleDisplay);
            initTitleBarListener(mBinding.titleBar);
        }else{
            mBinding.imImmerse.setVisibility(View.GONE);
            mBinding.titleBar.llTitlebar.setVisibility(View.GONE);
        }
        // The adapter reads from viewModel, so every change to the view model's list must be
        // followed by notifyDataSetChanged.
        dynamicAdapter = new DynamicAdapter(viewModel);
        mLinearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mBinding.rvDynamic.setLayoutManager(mLinearLayoutManager);
        mBinding.rvDynamic.setAdapter(dynamicAdapter);
        // The reload button on the no-network panel repeats the first-page load.
        mBinding.icNoNetwork.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setClick(this , mBinding.srlDynamic, mBinding.rvDynamic);
        // Pull-to-refresh calls back into onRefresh below.
        mBinding.srlDynamic.setOnRefreshListener(this);
        mBinding.rvDynamic.addOnScrollListener(listener);
    }

    /**
     * Reloads after logout and clears the toast flag so the reload shows no count toast; the login
     * and send handlers below do the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccess(UserLogoutSucessMsg message) {
        initData();
        isShowDynamicToast = false;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(UserLoginSucessMsg message) {
        initData();
        isShowDynamicToast = false;

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendDynamicSuccess(SendDynamicSucessMsg message) {
        initData();
        isShowDynamicToast = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(DynamicInfoMsg msg) {
        // Any result message stops the refresh spinner, even one from a history load.
        mBinding.srlDynamic.setRefreshing(false);
        int type = msg.getChangeType();
        // The footer is updated from the view model's has-more value before the switch, so the
        // scroll listener sees the new status on its next settle.
        changeDynamicFooterStatus();
        switch (type) {
            case Message.DELETE_THUMB_SUCCESS:
                dynamicAdapter.notifyDataSetChanged();
                break;
            case Message.ADD_THUMB_SUCCESS:
                dynamicAdapter.notifyDataSetChanged();
                break;
            case Message.ADD_COMMENT_SUCCESS:
                dynamicAdapter.notifyDataSetChanged();
                break;
            // No older posts: clears the flag, tells the user, and the footer status set above
            // decides whether loading is tried again.
            case Message.GET_DYNAMIC_HISTORY_NULL:
                isPullUping = false;
                Toast.makeText(getContext(), getString(R.string.no_more_message), Toast.LENGTH_LONG).show();
                dynamicAdapter.notifyDataSetChanged();
                break;
            // History failure only clears the flag, so the next scroll to the end may retry if the
            // footer still reads DYNAMIC_MORE.
            case Message.GET_DYNAMIC_HISTORY_ERROR:
                isPullUping = false;
                break;
            case Message.GET_DYNAMIC_HISTORY_SUCCESS:
                onRefreshView();
                dynamicAdapter.notifyDataSetChanged();
                isPullUping = false;
                break;
            // First-page failure clears the flag without a redraw, leaving the previous list on
            // screen.
            case Message.GET_DYNAMIC_ERROR:
                isRefreshing = false;
                break;
            case Message.GET_DYNAMIC_SUCCESS:
                if(isShowDynamicToast) {
                    // With a count of 3 the toast text is 有3条动态; a count of 0 or a missing list
                    // shows nothing.
                    if (viewModel.getDynamicList() != null && viewModel.getDynamicList().getNew_dynamic_count() > 0) {
                        ToastUtils.showShortToast(getContext(), "有" + viewModel.getDynamicList().getNew_dynamic_count() + "条动态");
                    }else if (viewModel.getDynamicList() != null && viewModel.getDynamicList().getNew_dynamic_count() == 0){
                    }
                }
                onRefreshView();
                dynamicAdapter.notifyDataSetChanged();
                isRefreshing = false;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DynamicMessageChanged(DynamicCommentPariseChangeMsg message) {
        // ACTION_ADD_COMMENT and ACTION_DELETE_COMMENT change comment_cnt by one,
        // ACTION_ADD_PARISE and ACTION_DELETE_PARISE set the thumb state and change thumb_cnt by
        // one, and ACTION_DELETE_DYNAMIC removes the post. Each loop keeps the last entry whose did
        // matches. With no match, the list is only redrawn. With no list loaded, the method
        // returns without a redraw.
        int type = message.getAction();

        switch (type){
            case DynamicCommentPariseChangeMsg.ACTION_ADD_COMMENT:
                // -1 means no post with this id was found yet.
                int addCommentFlag = -1;
                if (viewModel.getDynamicList() == null || viewModel.getDynamicList().getList() == null){
                    return;
                }
                for (int i = 0 ; i <viewModel.getDynamicList().getList().size() ; i++){
                    if (viewModel.getDynamicList().getList().get(i).getDid().equals(message.getDynamicId())){
                        addCommentFlag = i;
                    }
                }
                if (addCommentFlag >= 0){
                    DynamicInfo addCommentDynamicInfo = viewModel.getDynamicList().getList().get(addCommentFlag);
                    addCommentDynamicInfo.setComment_cnt(addCommentDynamicInfo.getComment_cnt() + 1);
                }
                dynamicAdapter.notifyDataSetChanged();
                break;
            case DynamicCommentPariseChangeMsg.ACTION_DELETE_COMMENT:
                int deleteCommentFlag = -1;
                if (viewModel.getDynamicList() == null || viewModel.getDynamicList().getList() == null){
                    return;
                }
                for (int i = 0 ; i <viewModel.getDynamicList().getList().size() ; i++){
                    if (viewModel.getDynamicList().getList().get(i).getDid().equals(message.getDynamicId())){
                        deleteCommentFlag = i;
                    }
                }
                if (deleteCommentFlag >= 0){
                    DynamicInfo deleteCommentDynamicInfo = viewModel.getDynamicList().getList().get(deleteCommentFlag);
                    deleteCommentDynamicInfo.setComment_cnt(deleteCommentDynamicInfo.getComment_cnt() - 1);
                }
                dynamicAdapter.notifyDataSetChanged();
                break;
            case DynamicCommentPariseChangeMsg.ACTION_ADD_PARISE:
                int addFlag = -1;
                if (viewModel.getDynamicList() == null || viewModel.getDynamicList().getList() == null){
                    return;
                }
                for (int i = 0 ; i <viewModel.getDynamicList().getList().size() ; i++){
                    if (viewModel.getDynamicList().getList().get(i).getDid().equals(message.getDynamicId())){
                        addFlag = i;
                    }
                }
                if (addFlag >= 0){
                    DynamicInfo dynamicInfo = viewModel.getDynamicList().getList().get(addFlag);
                    dynamicInfo.setIs_thumbed(true);
                    dynamicInfo.setThumb_cnt(dynamicInfo.getThumb_cnt() + 1);
                }
                dynamicAdapter.notifyDataSetChanged();
                break;
            case DynamicCommentPariseChangeMsg.ACTION_DELETE_PARISE:
                int deleteFlag = -1;
                if (viewModel.getDynamicList() == null || viewModel.getDynamicList().getList() == null){
                    return;
                }
                for (int i = 0 ; i <viewModel.getDynamicList().getList().size() ; i++){
                    if (viewModel.getDynamicList().getList().get(i).getDid().equals(message.getDynamicId())){
                        deleteFlag = i;
                    }
                }
                if (deleteFlag >= 0){
                    DynamicInfo deleteDynamicInfo = viewModel.getDynamicList().getList().get(deleteFlag);
                    deleteDynamicInfo.setIs_thumbed(false);
                    deleteDynamicInfo.setThumb_cnt(deleteDynamicInfo.getThumb_cnt() - 1);
                }
                dynamicAdapter.notifyDataSetChanged();
                break;
            case DynamicCommentPariseChangeMsg.ACTION_DELETE_DYNAMIC:
                int flag = -1;
                if (viewModel.getDynamicList() == null || viewModel.getDynamicList().getList() == null){
                    return;
                }
                for (int i = 0 ; i <viewModel.getDynamicList().getList().size() ; i++){
                    if (viewModel.getDynamicList().getList().get(i).getDid().equals(message.getDynamicId())){
                        flag = i;
                    }
                }
                if (flag >= 0){
                    // flag is an int, so this removes by position, not by object.
                    viewModel.getDynamicList().getList().remove(flag);
                }
                dynamicAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Any value other than 1, -1 or 0 leaves the footer status as it was. Only 1, which maps to
     * DYNAMIC_MORE, lets the scroll listener load history.
     */
    private void changeDynamicFooterStatus(){
        // 1 maps to DYNAMIC_MORE, -1 to DYNAMIC_NULL, 0 to DYNAMIC_ALL.
        if (viewModel.getmHasMoreDynamic() == 1) {
            dynamicAdapter.setDynamicStatus(DynamicAdapter.DYNAMIC_MORE);
        } else if (viewModel.getmHasMoreDynamic() == -1) {
            dynamicAdapter.setDynamicStatus(DynamicAdapter.DYNAMIC_NULL);
        } else if (viewModel.getmHasMoreDynamic() == 0) {
            dynamicAdapter.setDynamicStatus(DynamicAdapter.DYNAMIC_ALL);
        }
    }

    /**
     * Online, the list is always shown. Offline, the no-network panel replaces it only when
     * nothing is loaded, so posts already on screen stay visible.
     */
    private void onRefreshView() {
        if (NetWorkUtils.isConnected()) {
            mBinding.srlDynamic.setVisibility(View.VISIBLE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);
        } else {
            if (viewModel.getDynamicList() == null || viewModel.getDynamicList().getList() == null || viewModel.getDynamicList().getList().size() < 1) {
                mBinding.srlDynamic.setVisibility(View.GONE);
                mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A given user loads that user's older posts; getInstance(null) reaches the empty-id branch;
     * otherwise the general history is loaded.
     */
    private void addHistoryData() {
        if (user != null ){
            viewModel.getMyHistortDynamic(user.getUid());
        }else if (isMyDynamic){
            viewModel.getMyHistortDynamic("");
        }else{
            viewModel.getHistortDynamic();
        }
    }
    private void initData() {
        // Skipped while a history load is pending, so the two requests never overlap; the caller's
        // flag and toast changes still run.
        if (!isPullUping) {
            isRefreshing = true;
            if (user != null ){
                viewModel.getMyDynamicinfo(user.getUid());
                isShowDynamicToast = false;
            }else if (isMyDynamic){
                viewModel.getMyDynamicinfo("");
                isShowDynamicToast = false;
            }else{
                viewModel.getDynamicinfo();
                // Only the general feed arms the new-count toast for the coming
                // GET_DYNAMIC_SUCCESS.
                isShowDynamicToast = true;
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_AddPerson:
                Router.openUserRecommendActivity(view.getContext(), R.string.add_follow_title);
                break;
            case R.id.ivPlayer:
                PlayActivity.actionStart(view.getContext());
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Offline, no request is sent and no result message will come, so the spinner is stopped
        // here.
        if (NetWorkUtils.isConnected()) {
            initData();
        } else {
            ToastUtils.showNetFailToast();
            mBinding.srlDynamic.setRefreshing(false);
        }
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // Turns the title bar's player icon to the given angle.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }
}
