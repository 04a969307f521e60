/*
 * Shows the user's saved consignees, marks the one passed in under "CONSIGNEE_ITEM" as chosen, and
 * keeps the count of consignees at 10 or fewer. initViews takes the ConsigneeViewModel from
 * ViewModelManager, registers a property callback that ends the pull-to-refresh spinner and
 * redraws the adapter, and binds the view model to the layout. Pull-to-refresh and the reload
 * button both reach requestData. requestData asks the view model for the list only when
 * checkNetwork reports a connection, and checkNetwork also switches between the list and the
 * no-network page. The callback added in initViews is removed in onDestroy.
 */
package com.ralnozo.musician.module.crowd.ui;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.crowd.ConsigneeListItem;
import com.ralnozo.musician.databinding.ActivityConsigneeListBinding;
import com.ralnozo.musician.message.crowd.ConsigneeUpdateMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.crowd.adapter.ConsigneeListAdapter;
import com.ralnozo.musician.module.crowd.vm.ConsigneeViewModel;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsigneeListActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener {
    private ActivityConsigneeListBinding mBinding;
    private ConsigneeListAdapter mAdapter;
    private ConsigneeViewModel mConsigneeViewModel;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Consignee handed in by the caller, or null when the extra is absent; the adapter gets it as
     * the chosen entry.
     */
    private ConsigneeListItem mItem;
    /**
     * Kept in a field so onDestroy can remove the same instance that initViews registered.
     */
    private Observable.OnPropertyChangedCallback mCallback;

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_consignee_list);
    }

    @Override
    protected boolean isInmmerseActivity() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mAdapter = new ConsigneeListAdapter();
        // The view model is looked up by a string key, not created here, so its list is whatever
        // ViewModelManager keeps under that key.
        mConsigneeViewModel = (ConsigneeViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Crowd consignee");

        // With no "CONSIGNEE_ITEM" extra, mItem stays null and the adapter starts with no chosen
        // entry.
        if (getIntent().getParcelableExtra("CONSIGNEE_ITEM") != null) {
            mItem = getIntent().getParcelableExtra("CONSIGNEE_ITEM");
        } else {
            mItem = null;
        }
        mAdapter.setChooseConsignee(mItem);
        // Only property BR.consigneeList stops the refresh spinner and redraws the list; any other
        // property change is ignored.
        mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // BR.consigneeList is the data binding property id of the consignee list
                if (propertyId == BR.consigneeList) {
                    mBinding.srlConsignee.setRefreshing(false);
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        mConsigneeViewModel.addOnPropertyChangedCallback(mCallback);

        mBinding.setConsigneeViewModel(mConsigneeViewModel);
        mBinding.consigneeList.setLayoutManager(new WrapContentLinearLayoutManager(MusicianApplicationLike.getContext()));
        mBinding.consigneeList.addItemDecoration(RecycleViewUtils.getDefaultDivider());
        mBinding.consigneeList.setAdapter(mAdapter);

        // 设置 title bar 样式
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("地址管理");

        mBinding.titleBar.setDisplay(mTitleDisplay);

        // 适配沉浸式 statubar
        if (ViewUtils.checkSupportImmerseStateBar()) {
            // Top padding equal to the status bar height keeps the content below the status bar
            // once the immersive status bar is in use.
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        // At this point checkNetwork only sets which views are visible; the list is fetched
        // through requestData.
        checkNetwork();

    }

    @Override
    protected void initListener() {
        super.initListener();

        setPlayerView(mBinding.titleBar.ivPlayer);
        setBackView(mBinding.titleBar.ivPlayBack);
        // A pull-to-refresh calls onRefresh, which makes a swipe request.
        mBinding.srlConsignee.setOnRefreshListener(this);

        // Clicks on the reload text and the add button are routed to onClick.
        ViewUtils.setClick(this,
                mBinding.icNoNetwork.tvReload,
                mBinding.addConsignee);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.addConsignee:
                // When no list has been loaded, meaning the list object or its items are null, the
                // editor opens at once with no count check.
                if (mConsigneeViewModel.getConsigneeList() == null || mConsigneeViewModel.getConsigneeList().getList() == null) {
                    Router.openEditConsigneeActivity(this, null);
                } else if (mConsigneeViewModel.getConsigneeList().getList().size() < 10) {
                    mConsigneeViewModel.requestConsigneeCount(new ConsigneeViewModel.ConsigneeValidityListener() {
                        @Override
                        public void onRequestComplete() {
                            if (mConsigneeViewModel.isAllowAddConsignee()) {
                                Router.openEditConsigneeActivity(ConsigneeListActivity.this, null);
                            } else {
                                ToastUtils.showShortToast("您最多只能添加10个地址哦");
                            }
                        }
                    });
                } else {
                    ToastUtils.showShortToast("您最多只能添加10个地址哦");
                }

                break;
            case R.id.tv_reload: // 点击重新加载
                // A reload click is sent as a non-swipe request.
                requestData(false);
                break;
        }

    }

    @Override
    protected void requestData(boolean isSwipeRequest) {
        super.requestData(isSwipeRequest);
        if (checkNetwork()) {
            mConsigneeViewModel.requestConsigneeList();
        }
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        requestData(true);
    }

    /**
     * Returns the connection state and toggles the views to match: when connected, listLayout
     * shows and the no-network view hides, and when not, the reverse.
     */
    private boolean checkNetwork() {
        boolean isConnected = true;
        if (NetWorkUtils.isConnected()) {
            mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);
            mBinding.listLayout.setVisibility(View.VISIBLE);
        } else {
            isConnected = false;
            // 显示异常页面
            mBinding.listLayout.setVisibility(View.GONE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
        }

        return isConnected;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the callback from the view model so it no longer touches this activity's
        // binding and adapter after destruction.
        mConsigneeViewModel.removeOnPropertyChangedCallback(mCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsigneeUpdateMessage(ConsigneeUpdateMessage msg) {
        if (msg.getConsigneeId() != null && !msg.getConsigneeId().equals("")) {
        }
    }

}
