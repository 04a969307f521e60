/*
 * Shows one show's detail in a RecyclerView whose adapter reads the ShowStartViewModel, and starts
 * ticket buying from a buy button. onCreate resolves the show id from an intent extra or a deep
 * link, sets up the title bar, then calls initData, onRefreshView and getData in that order, since
 * getData and the reload button use the view model made in initData. EventBus messages drive the
 * rest: detail replies bind the data or flag a network error, pay results close the page, and
 * ChangePositionMsg scrolls the list to a section. Buying checks login and compares the show's
 * city with the located city before routing to the ticket page.
 */
package com.ralnozo.musician.module.showstart.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ralnozo.music.PassportManager;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.showstart.City;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ActivityShowStartDetailBinding;
import com.ralnozo.musician.jump.JumpMatcher;
import com.ralnozo.musician.jump.JumpScheme;
import com.ralnozo.musician.message.BaseMessage;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowDetailMessage;
import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.showstart.adapter.ShowStartDetailAdapter;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 演出页
 */

public class ShowStartDetailActivity extends MusicianActivity {

    /**
     * 上一页传递过来的演出id的key
     */
    public static final String SHOW_START_ID = "show_start_id";

    /**
     * 标题栏
     */
    private TitleBarDisplay mTitleDisplay;

    /**
     * 此页对应的 layout 包装类, 含 模型 绑定
     */
    private ActivityShowStartDetailBinding mBinding;

    /**
     * 演出页标识
     */
    private String mShowStartId;

    /**
     * 详情页数据 绑定
     */
    private ShowStartViewModel mShowStartViewModel;

    /**
     * 详情页的适配器
     */
    private ShowStartDetailAdapter mDetailAdapter;

    /**
     * 竖直方向排布的layoutManager
     */
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first because every later step writes to its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_start_detail);

        //初始化
        Intent intent = getIntent();
        // The id comes from the extra, or, if that is empty, from a deep link matching scheme code
        // SHOW_HOME. If neither supplies it, the detail is still requested with the empty id.
        mShowStartId = intent.getStringExtra(SHOW_START_ID);
        if (TextUtils.isEmpty(mShowStartId)) {
            Uri intentData = intent.getData();
            if (JumpMatcher.matchSchemeCode(intentData, JumpMatcher.SHOW_HOME)) {
                mShowStartId = intentData.getQueryParameter(JumpScheme.PARAM_SHOW_ID);
            }
        }

        //标题栏 配置
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setTitle("演出详情");
        mBinding.titleBar.setDisplay(mTitleDisplay);
        mBinding.titleBar.tvTitle.setTextColor(Color.WHITE);
        ViewUtils.setColorFilter(Color.WHITE, mBinding.titleBar.ivPlayBack, mBinding.titleBar.ivPlayer);
        initTitleBarListener(mBinding.titleBar);

        //购票按钮 配置
        ViewUtils.setClick(this, mBinding.tvBuy);

        //初始化数据
        initData();
        //首次刷新页面
        onRefreshView();
        //拉取数据
        getData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //演出详情及购票所需的ViewModel初始化
        mShowStartViewModel = new ShowStartViewModel();
        //地址检查 and 刚进页面的时候可以切换地位所需的数据初始化
        mShowStartViewModel.requestLocationCity();

        //演出详情页的适配器
        mDetailAdapter = new ShowStartDetailAdapter<>(mShowStartViewModel);

        //竖直方向排布的layoutManager
        mLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        mBinding.rvShowDetail.setLayoutManager(mLinearLayoutManager);

        //RecyclerView 绑定对应适配器
        mBinding.rvShowDetail.setAdapter(mDetailAdapter);

        //沉浸式ViewModel
        mBinding.setInmmerseVm((ImmerseViewModel) ViewModelManager.getInstance().getViewModel(" inmmerse "));

        //网络错误页
        mBinding.flNoNet.setVisibility(View.GONE);
        // Reloading only re-requests the detail; the error page is cleared when a success reply
        // calls onRefreshView.
        mBinding.inNetworkError.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    @Override
    public void onRotationUpdate(int angle) {
        super.onRotationUpdate(angle);
        // Turns the title bar player icon to the angle given by the playback rotation callback.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, angle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDetailChange(ShowDetailMessage message) {
        switch (message.getChangeType()) {
            case Message.GET_SHOW_START_INFO_ERROR:
                //网络加载失败
                String showStartId = message.getShowStartId();
                // An error for a different show id clears the error page instead of showing it, so
                // a failed request for another show does not cover this one.
                if (TextUtils.equals(showStartId, mShowStartId)) {
                    mBinding.setNetError(true);
                } else {
                    mBinding.setNetError(false);
                }
                break;
            // Unlike the error case, a success reply is accepted whatever its id, and the network
            // flag is re-read from current connectivity.
            case Message.GET_SHOW_START_INFO_SUCCESS:
                //演出详情数据
                mShowStartId = message.getShowStartId();

                //检查 无网状态
                onRefreshView();
                //刷新视图
                mBinding.rvShowDetail.scrollToPosition(0);
                // The detail is read from the view model, not from the message.
                mBinding.setDetail(mShowStartViewModel.getShowStartInfo());
                mDetailAdapter.notifyDataSetChanged();

                break;
            // Re-fetches the detail for the id in the message, which may differ from the current
            // one. A GET_SHOW_START_INFO_SUCCESS reply then replaces this page's id.
            case Message.SHOW_START_INFO_REFRESH:
                //更新详情数据
                mShowStartViewModel.getShowStartDetail(message.getShowStartId(), "");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowStartPayCallBackMessage(ShowStartPayCallBackMessage message) {
        switch (message.getChangeType()) {
            // Both payment outcomes close this page.
            case Message.GET_SHOW_START_PAY_FAIL:
                finish();
                break;
            case Message.GET_SHOW_START_PAY_SUCCESS:
                finish();
                break;
        }
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_buy:
                // Buying proceeds only once the detail has loaded and its screen_status is not 2;
                // otherwise the tap does nothing.
                if (mShowStartViewModel != null && mShowStartViewModel.getShowStartInfo() != null && mShowStartViewModel.getShowStartInfo().getScreen_status() != 2) {
                    // Users who are not logged in are sent to the login page instead.
                    if (PassportManager.getInstance().isLogin()) {
                        boolean canOpShow = true;
                        try {
                            ShowStartInfo info = mShowStartViewModel.getShowStartInfo();
                            // The show's numeric city code is compared as a string with the
                            // located city's code, so 123 matches "123". An empty located code
                            // skips the check.
                            int currentCityCode = info.getCityCode();
                            City locatedCity = mShowStartViewModel.getLocatedCity();
                            if (!TextUtils.isEmpty(locatedCity.getCode())) {
                                if (!TextUtils.equals(String.valueOf(currentCityCode), locatedCity.getCode())) {
                                    DialogUtils.showCityIsDifferentDialog(this, info.getCityName(), new DialogUtils.DialogOnClickListener() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onConfirm() {
                                            Router.openShowStartTicketActivity(ShowStartDetailActivity.this, mShowStartId);
                                        }
                                    });
                                    // The dialog takes over navigation: only its confirm opens the
                                    // ticket page, so the direct open below is skipped.
                                    canOpShow = false;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in the city check, such as a missing located city,
                            // leaves canOpShow true, so the ticket page opens without the dialog.
                            e.printStackTrace();
                        }

                        if (canOpShow) {
                            Router.openShowStartTicketActivity(this, mShowStartId);
                        }
                    } else {
                        Router.openLoginActivity(v.getContext());
                    }
                }
                break;
            case R.id.iv_PlayBack:
                finish();
                break;
            case R.id.ivPlayer:
                PlayActivity.actionStart(this);
                break;
        }
    }

    /**
     * 视图定位
     */
    @Subscribe
    public void onChangePosition(ChangePositionMsg msg) {
        // Subscribed without a thread mode, so EventBus runs this on the posting thread. The view
        // type is mapped to an adapter position, and any exception is printed, leaving the list
        // where it was.
        try {
            if (mDetailAdapter != null) {
                int position = mDetailAdapter.getViewTypePosition(msg.getChangeToViewType());
                mBinding.rvShowDetail.scrollToPosition(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新数据
     */
    private void getData() {
        // Uses the current id, which a success reply may have replaced.
        mShowStartViewModel.getShowStartDetail(mShowStartId, "");
    }

    /**
     * 刷新视图
     */
    private void onRefreshView() {
        // 是否显示无网页面
        mBinding.setNetError(!NetWorkUtils.isConnected());
    }

    @Override
    public boolean isInmmerseActivity() {
        return true;
    }


    /**
     * 用于跳转到具体位置的消息
     */
    public static final class ChangePositionMsg extends BaseMessage {

        /**
         * Carries the view type of the section to scroll to; onChangePosition turns it into an
         * adapter position.
         */
        public ChangePositionMsg(int viewType) {
            this.changeToViewType = viewType;
        }

        int changeToViewType;

        public int getChangeToViewType() {
            return changeToViewType;
        }

        public void setChangeToViewType(int changeToViewType) {
            this.changeToViewType = changeToViewType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parent's fields are written first and read first in the Parcel constructor, and
            // the int follows on both sides; the two must keep the same order.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.changeToViewType);
        }

        protected ChangePositionMsg(Parcel in) {
            super(in);
            this.changeToViewType = in.readInt();
        }

        /**
         * Rebuilds messages from a Parcel through the protected constructor.
         */
        public static final Parcelable.Creator<ChangePositionMsg> CREATOR = new Parcelable.Creator<ChangePositionMsg>() {
            @Override
            public ChangePositionMsg createFromParcel(Parcel source) {
                return new ChangePositionMsg(source);
            }

            @Override
            public ChangePositionMsg[] newArray(int size) {
                return new ChangePositionMsg[size];
            }
        };
    }
}
