/*
 * Data-binding view model for a crowdfunding project page and its pledge purchase flow. It loads a
 * project detail or a pledge list by cf_id, or one pledge by ple_id, through CrowdAccess. The
 * matching id must be set first. Results are stored and pushed to bound views with
 * notifyPropertyChanged and notifyChange. When one pledge loads, the purchase count is clamped to
 * stock and to the per-user allowance, the price is recomputed, and a cached allow-pay flag is
 * refreshed from count, comment length, project status and sale time. isAllowPayWithTips adds the
 * payment-type, agreement and consignee checks and toasts the first failure. The chosen consignee
 * comes from a consignee view model through a property callback that removeCallback unregisters.
 */
package com.ralnozo.musician.module.crowd.vm;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.crowd.CrowdDetail;
import com.ralnozo.musician.bean.crowd.CrowdPledges;
import com.ralnozo.musician.bean.crowd.CrowdPledgesList;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.crowd.CrowdProjectDetail;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.crowd.ui.view.ConsigneeView;
import com.ralnozo.musician.module.user.vm.UserRelationViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.CrowdAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.PreferencesUtils;
import com.ralnozo.musician.util.ShareUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.List;

public class ProjectViewModel extends BaseViewModel {
    /**
     * getBuyTimeState returns one of these four states. TIME_CAN_NOT_BUY is returned only when no
     * pledge is loaded.
     */
    public static final int TIME_CAN_NOT_BUY = 0;
    public static final int TIME_CAN_BUY = 1;
    public static final int TIME_BEFORE_REQUIRED = 2;
    public static final int TIME_OUT_REMAINING = 3;
    /**
     * Static, so it is read from preferences once per process and shared by every instance.
     * actionHidePrompt sets it false so that later instances skip the prompt without reading
     * preferences again.
     */
    public static boolean isShowShowPrompt = PreferencesUtils.getInstance().isShowRecommendCrowdPrompt();
    /**
     * A hard cap on the count that applies even when a pledge has no stock or purchase limit. It
     * is also the default maximum shown by getStockString.
     */
    private static final int MAX_COUNT = 100;
    private boolean showPrompt;
    private String cf_id;
    private String ple_id;
    private String consignee_id;
    private String consignee_phone;
    private String mtjEventId;
    private boolean enableHolderJump = true;

    private CrowdProjectDetail mProjectDetail;
    private CrowdDetail mDetail;
    private User mUser;
    private List<CrowdPledges> mPledges;
    private CrowdProject mProject;
    private CrowdPledgesList mCrowdPledgesList;
    private CrowdPledges mCrowdPledges;
    /**
     * Starts at 1. checkStock can set it to 0 when stock or the remaining allowance is below 1,
     * and reduceCount never raises it back from 0.
     */
    private int mCount = 1;
    /**
     * Computed only in updatePrice, as count times unit money plus postage once.
     */
    private int mPrice;
    private String mComments;
    private PayType mChoosePayType;
    private boolean mIsHavePayType;
    private boolean mIsAgreeAgreement;
    /**
     * The cached result of getPayCondition, refreshed only in updateAllowPay. Any change that
     * affects count, project or consignee must call updateAllowPay, or isAllowPay returns a stale
     * value.
     */
    private boolean mIsAllowPay;
    /**
     * 自动修改购买数量
     */
    private boolean mIsAutoChangeAmount;
    private boolean mCouldReduce;
    private boolean mCouldAdd;

    private Observable.OnPropertyChangedCallback mConsigneeCallback;
    private ConsigneeViewModel mConsigneeViewModel;
    private Snackbar mSnackbar;

    /**
     * Looks up the consignee view model by key and casts it, so that key must map to a
     * ConsigneeViewModel.
     */
    public ProjectViewModel() {
        mConsigneeViewModel = (ConsigneeViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Crowd consignee");
    }

    /**
     * Reads nothing, which matches the empty writeToParcel. A restored instance has default
     * fields, and mConsigneeViewModel stays null, unlike with the no-argument constructor.
     */
    protected ProjectViewModel(Parcel in) {
    }

    /**
     * setCf_id must be called first. Without an id, the page moves to the parameter-error state
     * and no request is sent.
     */
    public void requestProject() {
        if (TextUtils.isEmpty(this.cf_id)) {
            setPageState(PAGE_PARAMETER_ERROR);
            return;
        }
        CrowdAccess.getProjectDetail(this.cf_id).subscribe(new ApiSubscribe<CrowdProjectDetail>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                setPageState(PAGE_NET_ERROR);
                // Re-applies any detail loaded earlier, so views stay bound to the last good data
                // after a failed refresh.
                onProjectDataChanged();
            }

            @Override
            public void onNext(CrowdProjectDetail crowdProjectDetail) {
                super.onNext(crowdProjectDetail);
                CrowdProject project = crowdProjectDetail.getProject();
                // A missing or deleted project is shown as a network error and does not replace
                // mProjectDetail.
                if (project == null || project.isDelete()) {
                    setPageState(PAGE_NET_ERROR);
                    ToastUtils.showShortToast("该众筹已结束");
                    return;
                }
                setPageState(PAGE_NORMAL);
                mProjectDetail = crowdProjectDetail;
                onProjectDataChanged();
            }
        });
    }

    /**
     * Also keyed by cf_id. The list is sorted before it is stored. On error, any earlier list is
     * notified again unchanged.
     */
    public void requestPledgesList() {
        if (TextUtils.isEmpty(this.cf_id)) {
            setPageState(PAGE_PARAMETER_ERROR);
            return;
        }
        CrowdAccess.getCrowdPledgesList(this.cf_id).subscribe(new ApiSubscribe<CrowdPledgesList>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                onPledgesListDataChanged();
            }

            @Override
            public void onNext(CrowdPledgesList crowdPledgesList) {
                super.onNext(crowdPledgesList);
                crowdPledgesList.sortList();
                mCrowdPledgesList = crowdPledgesList;
                onPledgesListDataChanged();
            }
        });
    }

    /**
     * Keyed by ple_id. A failed request leaves count, price and the pledge untouched. Success
     * recalculates everything through onPledgesDataChanged.
     */
    public void requestPledges() {
        if (TextUtils.isEmpty(this.ple_id)) {
            setPageState(PAGE_PARAMETER_ERROR);
            return;
        }
        CrowdAccess.getCrowdPledges(this.ple_id).subscribe(new ApiSubscribe<CrowdPledges>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override
            public void onNext(CrowdPledges crowdPledges) {
                super.onNext(crowdPledges);
                mCrowdPledges = crowdPledges;
                onPledgesDataChanged();
            }
        });
    }

    /**
     * Does nothing until a detail exists. Otherwise it fans the detail out to four bindable
     * fields, and setProject also refreshes the allow-pay flag.
     */
    private void onProjectDataChanged() {
        if (mProjectDetail != null) {
            setDetail(mProjectDetail.getDetail());
            setUser(mProjectDetail.getUser());
            setPledges(mProjectDetail.getPledges());
            setProject(mProjectDetail.getProject());
            notifyChange();
        }
    }

    private void onPledgesListDataChanged() {
        if (mCrowdPledgesList != null) {
            notifyPropertyChanged(BR.crowdPledgesList);
            notifyPropertyChanged(BR.pledgesListEmpty);
            notifyChange();
        }
    }

    /**
     * checkStock runs first so that the button states and price are computed from the clamped
     * count.
     */
    private void onPledgesDataChanged() {
        if (mCrowdPledges != null) {
            checkStock();
            checkCouldChangeCount();
            updatePrice();
            notifyPropertyChanged(BR.crowdPledges);
            notifyChange();
        }
    }

    public boolean isAutoChangeAmount() {
        return mIsAutoChangeAmount;
    }

    /**
     * Clamps first to stock, then to the per-user allowance, each only when that limit is active.
     * Example: count 5, stock 3, allowance 2 becomes 3 and then 2, setting the auto-change flag. A
     * limit below 1 forces the count to 0 without setting the flag.
     */
    private void checkStock() {
        mIsAutoChangeAmount = false;

        if (isLimitCount()) {
            if (getStock() < 1) {
                mCount = 0;
            }
            else {
                if (mCount > getStock()) {
                    mIsAutoChangeAmount = true;
                    mCount = getStock();
                }
            }
        }
        if (isBuyLimited()) {
            if (getCanBuyAmount() < 1) {
                mCount = 0;
            }
            else {
                if (mCount > getCanBuyAmount()) {
                    mIsAutoChangeAmount = true;
                    mCount = getCanBuyAmount();
                }
            }
        }
        // At most one toast is shown, even when both limits cut the count.
        if (mIsAutoChangeAmount) {
            ToastUtils.showShortToast("数量超出范围");
        }
        notifyPropertyChanged(BR.count);
        updateAllowPay();
    }

    /**
     * Reduce is disabled at 1 or below. Add is disabled at MAX_COUNT or when the count has reached
     * an active stock or allowance limit.
     */
    private void checkCouldChangeCount() {
        if (mCount <= 1) {
            setCouldReduce(false);
        }
        else {
            setCouldReduce(true);
        }

        if (mCount >= MAX_COUNT || isLimitCount() && mCount >= getStock() || isBuyLimited() && mCount >= getCanBuyAmount()) {
            setCouldAdd(false);
        }
        else {
            setCouldAdd(true);
        }
    }

    /**
     * Stock arrives as a string. A missing pledge or an unparsable value falls to 0 because the
     * exception is swallowed.
     */
    public int getStock() {
        int stock = 0;
        try {
            stock = Integer.parseInt(mCrowdPledges.getStock());
        } catch (Exception e) {
        }
        return stock;
    }

    public boolean isBuyLimited() {
        return mCrowdPledges != null ? mCrowdPledges.isBuyLimited() : false;
    }

    public int getCanBuyAmount() {
        return mCrowdPledges != null ? mCrowdPledges.getCanBuyAmount() : 0;
    }

    public boolean isLimitCount() {
        return mCrowdPledges != null ? mCrowdPledges.isLimitCount() : false;
    }

    /**
     * Shows the smallest of MAX_COUNT, stock (if limited) and allowance (if limited). Example:
     * stock 30 and allowance 5 give 5.
     */
    @Bindable
    public String getStockString() {
        int stock = MAX_COUNT;
        int canBuyAmount = MAX_COUNT;
        if (isLimitCount() && getStock() < stock) {
            stock = getStock();
        }
        if (isBuyLimited() && getCanBuyAmount() < canBuyAmount) {
            canBuyAmount = getCanBuyAmount();
            if (canBuyAmount < stock) {
                stock = canBuyAmount;
            }
        }
        return "您最多可购入" + stock + "份";
    }

    /**
     * Increments only while under MAX_COUNT and under every active limit. A rejected add changes
     * no count or price, but the button states and allow-pay flag are still refreshed.
     */
    public void addCount() {
        int stock = getStock();
        int amount = getCanBuyAmount();
        if (mCount < MAX_COUNT && (!isLimitCount() || (isLimitCount() && mCount < stock)) && (!isBuyLimited() || (isBuyLimited() && mCount < amount))) {
            mCount++;
            notifyPropertyChanged(BR.count);
            updatePrice();
        }
        else {
            if (isLimitCount() && mCount >= stock) {
            }
            else if (isBuyLimited() && mCount >= amount) {
            }
        }
        checkCouldChangeCount();
        updateAllowPay();
    }


    /**
     * Never decrements below 1, so a count already at 0 stays 0.
     */
    public void reduceCount() {
        if (mCount > 1) {
            mCount--;

            notifyPropertyChanged(BR.count);
            updatePrice();
        }
        else if (mCount == 1) {
        }
        checkCouldChangeCount();
        updateAllowPay();
    }

    /**
     * Money and postage are parsed from strings, and unparsable values count as 0. Example: count
     * 3, money 20 and postage 10 give 3*20+10 = 70.
     */
    private void updatePrice() {
        int money = 0;

        try {
            money = Integer.parseInt(mCrowdPledges.getMoney());
        } catch (Exception e) {
        }

        int postage = 0;
        try {
            postage = Integer.parseInt(mCrowdPledges.getPostage());
        } catch (Exception e) {
        }

        mPrice = mCount * money + postage;


        // When an active limit leaves nothing to buy, the price is forced to 0 even though the
        // count formula could be non-zero.
        if (isLimitCount() && getStock() < 1 || isBuyLimited() && getCanBuyAmount() < 1) {
            mPrice = 0;
        }

        notifyPropertyChanged(BR.price);
        notifyPropertyChanged(BR.priceString);
        notifyPropertyChanged(BR.payButtonString);
    }

    public boolean isTimeLimited() {
        return mCrowdPledges != null ? mCrowdPledges.isTimeLimited() : false;
    }

    /**
     * A positive required_time means the pledge is not on sale yet, and this check wins over
     * remaining_time. Otherwise a positive remaining_time means on sale, and anything else means
     * the sale has ended.
     */
    public int getBuyTimeState() {
        return mCrowdPledges != null ? (mCrowdPledges.getRequired_time() > 0 ? TIME_BEFORE_REQUIRED : mCrowdPledges.getRemaining_time() > 0 ? TIME_CAN_BUY : TIME_OUT_REMAINING) : TIME_CAN_NOT_BUY;
    }


    @Bindable
    public int getCount() {
        return mCount;
    }

    @Bindable
    public int getPrice() {
        return mPrice;
    }

    @Bindable
    public String getPriceString() {
        String priceString = StringUtils.formatPrice(mPrice);
        return "¥ " + priceString;
    }

    @Bindable
    public String getPayButtonString() {
        String priceString = StringUtils.formatPrice(mPrice);
        return "总计 ¥" + priceString;
    }

    public void setCouldReduce(boolean couldReduce) {
        this.mCouldReduce = couldReduce;
        notifyPropertyChanged(BR.couldReduce);
    }

    public void setCouldAdd(boolean couldAdd) {
        this.mCouldAdd = couldAdd;
        notifyPropertyChanged(BR.couldAdd);
    }

    @Bindable
    public boolean isCouldReduce() {
        return mCouldReduce;
    }

    @Bindable
    public boolean isCouldAdd() {
        return mCouldAdd;
    }

    /**
     * True when the pledge needs no consignee or a consignee id has been chosen; false when no
     * pledge is loaded. Only isAllowPayWithTips checks it, not getPayCondition.
     */
    public boolean getConsigneeCondition() {
        return mCrowdPledges != null ? ((mCrowdPledges.isNeedConsignee() && !StringUtils.isEmpty(consignee_id)) || !mCrowdPledges.isNeedConsignee()) : false;
    }

    /**
     * An empty comment passes. A non-empty one passes at up to 100 characters.
     */
    public boolean getCommentsCondition() {
        return StringUtils.isEmpty(mComments) || (!StringUtils.isEmpty(mComments) && mComments.length() <= 100);
    }

    /**
     * Any status except END passes here. A missing project or status fails.
     */
    public boolean getStatusCondition() {
        return getProject() != null && getProject().getProject_status() != null && getProject().getProject_status().getStatus() != CrowdProject.ProjectStatus.END;
    }

    /**
     * A project status of CROWDING is always required. The pledge's own sale window is checked only
     * for time-limited pledges.
     */
    public boolean getTimeCondition() {
        return getProjectTimeCondition() && (!isTimeLimited() || (isTimeLimited() && getBuyTimeState() == TIME_CAN_BUY));
    }

    /**
     * Stricter than getStatusCondition: only a CROWDING status passes.
     */
    public boolean getProjectTimeCondition() {
        return getProject() != null && getProject().getProject_status() != null && getProject().getProject_status().getStatus() == CrowdProject.ProjectStatus.CROWDING;
    }

    /**
     * Requires 1 to MAX_COUNT and, when stock is limited, no more than stock. The allowance is
     * added by getCountCondition.
     */
    public boolean getStockCondition() {
        int stock = getStock();
        return mCount <= MAX_COUNT && (!isLimitCount() || (isLimitCount() && mCount <= stock)) && mCount >= 1;
    }

    public boolean getCountCondition() {
        int amount = getCanBuyAmount();
        return getStockCondition() && (!isBuyLimited() || (isBuyLimited() && mCount <= amount));
    }

    /**
     * Payment type, agreement and consignee are left out here, so the cached mIsAllowPay covers
     * only count, comments, status and time.
     */
    private boolean getPayCondition() {
        boolean commentsCondition = getCommentsCondition();
        boolean countCondition = getCountCondition();
        boolean statusCondition = getStatusCondition();
        boolean timeCondition = getTimeCondition();
        return countCondition && commentsCondition && statusCondition && timeCondition;
    }

    public void setChoosePayType(PayType choosePayType) {
        this.mChoosePayType = choosePayType;
        notifyPropertyChanged(BR.choosePayType);
    }

    @Bindable
    public PayType getChoosePayType() {
        return mChoosePayType;
    }

    public void setIsHavePayType(boolean isHavePayType) {
        this.mIsHavePayType = isHavePayType;
        notifyPropertyChanged(BR.havePayType);
    }

    @Bindable
    public boolean isHavePayType() {
        return mIsHavePayType;
    }

    public void setIsAgreeAgreement(boolean isAgreeAgreement) {
        this.mIsAgreeAgreement = isAgreeAgreement;
        notifyPropertyChanged(BR.agreeAgreement);
    }

    @Bindable
    public boolean isAgreeAgreement() {
        return mIsAgreeAgreement;
    }

    /**
     * Called after count, project or consignee changes, so the bound allowPay property tracks the
     * current conditions.
     */
    private void updateAllowPay() {
        this.mIsAllowPay = getPayCondition();
        notifyPropertyChanged(BR.allowPay);
    }

    @Bindable
    public boolean isAllowPay() {
        return mIsAllowPay;
    }

    /**
     * Checks in order: the cached conditions (status, time, comments), then agreement, then
     * payment type, then consignee. Only the first failure produces a toast. No message covers a
     * failing count condition.
     */
    public boolean isAllowPayWithTips() {
        boolean consigneeCondition = getConsigneeCondition();
        boolean isAllowPay = mIsAllowPay && mIsHavePayType && mIsAgreeAgreement && consigneeCondition;
        if (!isAllowPay) {
            if (!mIsAllowPay) {
                if (!getStatusCondition()) {
                    ToastUtils.showShortToast("项目已经结束啦");
                }
                else if (!getTimeCondition()) {
                    // The time condition fails either because the project is not CROWDING or
                    // because the pledge's own sale window excludes now. The project state is
                    // reported first.
                    if (!getProjectTimeCondition()) {
                        ToastUtils.showShortToast("筹款已经结束啦");
                    }
                    else if (getBuyTimeState() == TIME_BEFORE_REQUIRED) {
                        ToastUtils.showShortToast("此回报还未开售，请耐心等待");
                    }
                    else if (getBuyTimeState() == TIME_OUT_REMAINING) {
                        ToastUtils.showShortToast("此回报已停售，请选购其他回报");
                    }
                    else {
                        ToastUtils.showShortToast("当前不在此回报可购买的时间范围内");
                    }
                }
                else if (getCountCondition() && !getCommentsCondition()) {
                    ToastUtils.showShortToast("备注最多输入100字噢");
                }
            }
            else if (!mIsAgreeAgreement) {
                ToastUtils.showShortToast("请阅读支持者协议并同意");
            }
            else if (!mIsHavePayType) {
                ToastUtils.showShortToast("暂无可用支付方式");
            }
            else if (!consigneeCondition) {
                ToastUtils.showShortToast("地址不能为空");
            }
        }
        return isAllowPay;
    }

    public void setComments(String comments) {
        this.mComments = comments;
        notifyPropertyChanged(BR.comments);
    }

    @Bindable
    public String getComments() {
        return mComments;
    }

    public static final class TYPE {
        public static final int DETAIL = 0;
        public static final int ACTION = 1;
        public static final int USER = 2;
        public static final int INTRODUCTION = 3;
    }

    public CrowdProjectDetail getProjectDetail() {
        return mProjectDetail;
    }

    /**
     * Lets a caller supply a detail without a network request. It goes through the same fan-out as
     * a fetched one.
     */
    public void setProjectDetail(CrowdProjectDetail projectDetail) {
        this.mProjectDetail = projectDetail;
        onProjectDataChanged();
    }

    @Bindable
    public boolean isEnableHolderJump() {
        return enableHolderJump;
    }

    /**
     * Sends no property notification, so bound views pick up the change only on their next read.
     */
    public void setEnableHolderJump(boolean enableHolderJump) {
        this.enableHolderJump = enableHolderJump;
    }

    @Bindable
    public CrowdDetail getDetail() {
        return mDetail;
    }

    public void setDetail(CrowdDetail detail) {
        this.mDetail = detail;
        notifyPropertyChanged(BR.detail);
    }

    @Bindable
    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        this.mUser = user;
        notifyPropertyChanged(BR.user);
    }

    @Bindable
    public List<CrowdPledges> getPledges() {
        return mPledges;
    }

    public void setPledges(List<CrowdPledges> pledges) {
        this.mPledges = pledges;
        notifyPropertyChanged(BR.pledges);
    }

    @Bindable
    public CrowdProject getProject() {
        return mProject;
    }

    public void setProject(CrowdProject project) {
        this.mProject = project;
        notifyPropertyChanged(BR.project);
        updateAllowPay();
    }

    @Bindable
    public String getCf_id() {
        return cf_id;
    }

    @Bindable
    public CrowdPledgesList getCrowdPledgesList() {
        return mCrowdPledgesList;
    }

    /**
     * Empty when no list is loaded, when the inner list is null, or when it has zero items.
     */
    @Bindable
    public boolean isPledgesListEmpty() {
        return mCrowdPledgesList == null || mCrowdPledgesList.getList() == null || mCrowdPledgesList.getList().size() == 0;
    }

    @Bindable
    public CrowdPledges getCrowdPledges() {
        return mCrowdPledges;
    }

    /**
     * Only stores the id, without notifying or fetching. Call it before requestProject or
     * requestPledgesList.
     */
    public void setCf_id(String cf_id) {
        this.cf_id = cf_id;
    }

    public void setPle_id(String ple_id) {
        this.ple_id = ple_id;
    }

    @Bindable
    public String getPle_id() {
        return ple_id;
    }

    @Bindable
    public String getConsignee_id() {
        return consignee_id;
    }

    /**
     * Requires a movie with a non-empty play URL. actionPlayVideo uses this check but opens the
     * movie's source URL.
     */
    @Bindable
    public boolean getHasMovie() {
        return mDetail != null && mDetail.getMovie() != null && !TextUtils.isEmpty(mDetail.getMovie().getPlay_url());
    }

    @Bindable
    public boolean isShowPrompt() {
        return showPrompt;
    }

    public void setShowPrompt(boolean showPrompt) {
        this.showPrompt = showPrompt;
        notifyPropertyChanged(BR.showPrompt);
    }

    /**
     * Persists the hide choice and updates the static flag, so instances created later in this
     * process also know it.
     */
    public void actionHidePrompt(View view) {
        setShowPrompt(false);
        PreferencesUtils.getInstance().setHideRecommendCrowdPrompt();
        isShowShowPrompt = false;
    }

    /**
     * Copies the user's name into the project before sharing, so the shared data carries it. It
     * does nothing until a detail is loaded.
     */
    public void actionShare(View view) {
        if (mProjectDetail != null) {
            if (mProject != null && mUser != null) {
                mProject.un = mUser.getUn();
            }
            ShareUtils.shareWithApp(view.getContext(), "8", mProject, mProject.getShare_url(), mProject.getImage(), mProject.getTitle(), mProject.getDescription());
        }
    }

    public void actionComment(View view) {
        if (!TextUtils.isEmpty(cf_id))
            Router.openCommentActivity(view.getContext(), "zhongchou", this.cf_id);
    }

    public void actionPlayVideo(View view) {
        if (getHasMovie())
            Jump.openUrlForWebActivity(view.getContext(), mDetail.getMovie().getSource_url());
    }


    /**
     * Tags the first child of the view's first child with true before toggling the favorite. The
     * view and its first child must both be ViewGroups, or the casts throw.
     */
    public void actionFavourite(View view) {
        if (mProject != null) {
            ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(0).setTag(true);
            UserRelationViewModel.getInstance().createOrRemoveFavoriteCrowd(view.getContext(), mProject);
        }
    }

    /**
     * The analytics event is sent whenever an id is set, even if no jump follows. A deleted
     * project toasts its title instead of navigating.
     */
    public void actionJumpProject(View view) {
        if (!TextUtils.isEmpty(mtjEventId)) {
            MtjUtils.sendEventPoint(mtjEventId);
        }
        if (mProject != null && enableHolderJump) {
            if (mProject.isDelete()) {
                ToastUtils.showShortToast(mProject.getTitle());
            }
            else {
                Router.openCrowdProjectActivity(view.getContext(), mProject.getCf_id());
            }
        }
    }

    /**
     * Model "1" and model "2" each map to a tip. Any other non-empty model leaves the tip empty,
     * yet a Snackbar is still shown.
     */
    public void actionModeTip(View view) {
        if (mProject != null) {
            String model = mProject.getModel();
            if (!TextUtils.isEmpty(model)) {
                String tip = "";
                switch (model) {
                    case "1":
                        tip = "筹款成功后，您的支持会得到相应回报。";
                        break;
                    case "2":
                        tip = "无论筹款是否成功，您的支持都会得到相应回报。";
                        break;
                    default:
                        break;
                }
                Snackbar.make(view, tip, Snackbar.LENGTH_LONG).show();
            }
        }
    }


    public void actionUser(View view) {
        if (mUser != null) {
            Router.openUserHomeActivity(view.getContext(), mUser.getUid());
        }
    }

    /**
     * The support event is always recorded first. Then connectivity and login are checked in that
     * order before the pledge chooser opens.
     */
    public void actionSupport(View view) {
        MtjUtils.sendEventPoint("crowdfunding_support");
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        }
        else if (!AccountManager.getInstance().isLogin()) {
            Router.openLoginActivity(view.getContext());
        }
        else {
            if (mProject != null) {
                Router.openCrowdChoosePledgesActivity(view.getContext(), mProject.getCf_id());
            }
        }
    }


    /**
     * Each call starts a consignee list request and replaces the stored callback. Only the most
     * recent callback can later be removed by removeCallback, so pair each call with a
     * removeCallback.
     */
    public void setConsigneeView(final ConsigneeView consigneeView) {
        mConsigneeViewModel.requestConsigneeList();
        mConsigneeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // react to consignee list or chosen consignee changes
                if (consigneeView != null && (propertyId == BR.consigneeList || propertyId == BR.chooseConsigneeId)) {
                    consigneeView.setConsigneeList(mConsigneeViewModel.getConsigneeList(), mConsigneeViewModel.getChooseConsigneeId());

                    // The view's selected item is the source of the consignee id and phone. With
                    // no selection both are cleared, which fails the consignee condition for
                    // pledges that need an address.
                    if (consigneeView.getConsigneeItem() != null) {
                        consignee_id = consigneeView.getConsigneeItem().getConsignee_id();
                        consignee_phone = consigneeView.getConsigneeItem().getMobile();
                    }
                    else {
                        consignee_id = null;
                        consignee_phone = null;
                    }
                    notifyPropertyChanged(BR.consignee_id);
                    updateAllowPay();
                }
            }
        };
        mConsigneeViewModel.addOnPropertyChangedCallback(mConsigneeCallback);
    }

    /**
     * The null check covers instances built from a Parcel, and any exception from removal is
     * swallowed.
     */
    public void removeCallback() {
        try {
            if (mConsigneeViewModel != null)
                mConsigneeViewModel.removeOnPropertyChangedCallback(mConsigneeCallback);
        } catch (Exception e) {
        }
    }

    /**
     * Clears the selection only in the consignee view model. consignee_id here changes only when
     * the registered callback reacts.
     */
    public void clearChooseConsigneeId() {
        if (mConsigneeViewModel != null) mConsigneeViewModel.setChooseConsigneeId(null);
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    /**
     * No state is parcelled. CREATOR rebuilds instances through the empty Parcel constructor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * The comment count is stored as a string on the project. A missing project or an unparsable
     * value yields 0 and prints the stack trace.
     */
    public int getCommentCnt() {
        int result;
        try {
            result = Integer.valueOf(mProject.getComment_cnt());
        } catch (Exception e) {
            result = 0;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Values below 1 are stored as "0". No property notification is sent, and it does nothing
     * without a project.
     */
    public void setCommentCnt(int commentCnt) {
        if (mProject != null) {
            mProject.setComment_cnt(String.valueOf(commentCnt < 1 ? 0 : commentCnt));
        }
    }

    /**
     * Only actionJumpProject uses this id, and an empty id skips the event.
     */
    public void setMtjEventId(String mtjEventId) {
        this.mtjEventId = mtjEventId;
    }

    public static final Parcelable.Creator<ProjectViewModel> CREATOR = new Parcelable.Creator<ProjectViewModel>() {
        @Override
        public ProjectViewModel createFromParcel(Parcel in) {
            return new ProjectViewModel(in);
        }

        @Override
        public ProjectViewModel[] newArray(int size) {
            return new ProjectViewModel[size];
        }
    };
}
