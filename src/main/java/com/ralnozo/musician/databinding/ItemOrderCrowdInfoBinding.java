/*
 * Binds one order's crowdfunding row to its views: a poster image, a crowd title and status
 * overlay, the receipt's goods name, count, return time, money and postage, the order price, and
 * an exchange label. setOrder stores the Order and listens to it. executeBindings reads the order
 * and its nested receipt, pledge and crowd-info objects and writes the results into the views.
 * Every change, whether a new order or a property change reported through onFieldChange, only ORs
 * a bit into mDirtyFlags under the object's lock. executeBindings then takes and clears those bits
 * and refreshes only the views whose masks they hit. Instances come from the static inflate and
 * bind factories, which require the item_order_crowd_info layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

/**
 * Layout of mDirtyFlags: 0x1 means the receipt object changed, 0x2 the crowd info, 0x4 the pledge
 * info, 0x8 the order itself, and 0x4000 a full refresh from invalidateAll. Each bit from 0x10 to
 * 0x2000 stands for one watched property id reported by onFieldChange.
 */
public class ItemOrderCrowdInfoBinding extends ViewDataBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views carry an id but no binding expression. Each value is the slot in the
        // bindings array where mapBindings stores that view, after the bound views at slots 0 to
        // 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 12);
        sViewsWithIds.put(R.id.ll_right, 13);
        sViewsWithIds.put(R.id.payment_title, 14);
    }
    // views
    public final android.support.constraint.ConstraintLayout clContainer;
    public final android.widget.TextView exchange;
    public final android.widget.ImageView ivPoster;
    public final android.widget.RelativeLayout llRight;
    /**
     * Bound views without an id are reachable only through these private fields. The number in
     * each name matches the view's slot in the bindings array.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView10;
    private final android.widget.RelativeLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.TextView paymentTitle;
    public final android.widget.TextView tvTitle;
    // variables
    private com.ralnozo.musician.bean.order.Order mOrder;

    /**
     * Wraps an already inflated root. The static bind and inflate methods reach it only after the
     * root's tag has passed the layout check.
     */
    public ItemOrderCrowdInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 reserves listener slots 0 to 3. These are the local field ids used by
        // updateRegistration and onFieldChange for the receipt, crowd info, pledge info and order.
        super(bindingComponent, root, 4);
        // Fills a 15-slot array: bound views land at slots 0 to 11 and the id-only views at 12 to
        // 14, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent on mBindingComponent for visibility and image
        // loading. Construction therefore requires a component that supplies AppComponent, instead
        // of failing later during a rebind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.clContainer = (android.support.constraint.ConstraintLayout) bindings[12];
        this.exchange = (android.widget.TextView) bindings[11];
        // Bound views have their layout tags cleared once mapBindings has used them.
        this.exchange.setTag(null);
        this.ivPoster = (android.widget.ImageView) bindings[1];
        this.ivPoster.setTag(null);
        this.llRight = (android.widget.RelativeLayout) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.paymentTitle = (android.widget.TextView) bindings[14];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        // Marks the root so the binding object can be looked up again from the view.
        setRootTag(root);
        // Queues the first full bind. With no order set yet, every view receives the default
        // values computed in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4000 is part of every mask in executeBindings, so
                // this single bit refreshes every bound view, and narrower pending bits add
                // nothing.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the full-refresh bit
            // left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.order is the only variable id accepted. Any other id returns false so the caller knows it
     * was not applied.
     */
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            case BR.order :
                // A value of another type throws ClassCastException here, before anything is
                // stored.
                setOrder((com.ralnozo.musician.bean.order.Order) variable);
                return true;
        }
        return false;
    }

    public void setOrder(com.ralnozo.musician.bean.order.Order Order) {
        // Moves listener slot 3 from any previous order to this one, so later property changes on
        // the order arrive in onFieldChange as local id 3.
        updateRegistration(3, Order);
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x8 appears in every executeBindings mask, so setting a new order, or null,
            // refreshes all bound views.
            mDirtyFlags |= 0x8L;
        }
        // Lets anything observing this binding as an Observable learn that the order variable
        // changed.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.order.Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration and identifies which watched object
        // reported the change. Each handler returns true only when the property id maps to a dirty
        // bit; false tells the caller nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderFirstReceipt((com.ralnozo.musician.bean.order.Order.ReceiptInfo) object, fieldId);
            case 1 :
                return onChangeOrderFirstCrowdInfo((com.ralnozo.musician.bean.crowd.CrowdOrderInfo) object, fieldId);
            case 2 :
                return onChangeOrderFirstReceiptPledgesInfo((com.ralnozo.musician.bean.crowd.CrowdPledges) object, fieldId);
            case 3 :
                return onChangeOrder((com.ralnozo.musician.bean.order.Order) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 marks the whole receipt as changed and sets 0x1. The order's property 150 sets
     * the same bit, so both re-fetch the receipt and refresh the goods name and count.
     */
    private boolean onChangeOrderFirstReceipt(com.ralnozo.musician.bean.order.Order.ReceiptInfo OrderFirstReceipt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each handled id has its own bit, and that bit reaches only the views that read it. For
     * example, id 88 sets 0x80: of the view masks, only the crowd-name mask 0x408a contains it, so
     * only tvTitle is rewritten. Id 0 sets 0x2, the same bit as the order's property 149.
     */
    private boolean onChangeOrderFirstCrowdInfo(com.ralnozo.musician.bean.crowd.CrowdOrderInfo OrderFirstCrowdInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 87: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 88: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 104: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 238 sets 0x100, found only in the money mask 0x410d, and id 285 sets 0x200 for postage
     * via 0x420d. Id 0 sets 0x4, which refreshes return time, money and postage together.
     */
    private boolean onChangeOrderFirstReceiptPledgesInfo(com.ralnozo.musician.bean.crowd.CrowdPledges OrderFirstReceiptPledgesInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 238: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 285: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 refreshes everything, like setOrder. Ids 150 and 149 reuse the receipt and crowd-info
     * bits, so those nested objects are fetched again. Each remaining id drives one output: 331
     * the exchange colour, 86 its text, 330 its visibility, and 288 the price.
     */
    private boolean onChangeOrder(com.ralnozo.musician.bean.order.Order Order, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 86: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 149: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 150: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 288: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 330: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 331: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared in one locked step. A change reported while
        // views are being updated therefore sets a fresh bit and is handled by the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every computed value starts at its type's default. It keeps that default whenever the
        // order, or a nested object on its path, is null, and the views then receive that default.
        int orderShowCrowdExchangeStatusExchangeAndroidColorAppRedExchangeAndroidColorTextDark = 0;
        java.lang.String orderFirstReceiptGoodsName = null;
        java.lang.String orderPriceString = null;
        android.graphics.drawable.Drawable orderFirstCrowdInfoDeleteIvPosterAndroidDrawableMoneyCloseDefaultBigIvPosterAndroidDrawableDefaultImageEvent = null;
        com.ralnozo.musician.bean.crowd.CrowdPledges orderFirstReceiptPledgesInfo = null;
        boolean orderShowCrowdExchangeStatus = false;
        java.lang.String orderFirstReceiptPledgesInfoReturnTimeString = null;
        com.ralnozo.musician.bean.order.Order order = mOrder;
        int orderFirstReceiptGoodsNum = 0;
        java.lang.CharSequence orderCrowdExchangeButtonText = null;
        java.lang.String mboundView10AndroidStringCnyFmtOrderPriceString = null;
        com.ralnozo.musician.bean.order.Order.ReceiptInfo orderFirstReceipt = null;
        boolean orderShowCrowdExchangeButton = false;
        boolean orderFirstCrowdInfoDelete = false;
        java.lang.String orderFirstCrowdInfoCrowdHintMboundView3AndroidStringCrowdStatusBreakMboundView3AndroidStringEmptyString = null;
        com.ralnozo.musician.bean.crowd.CrowdOrderInfo orderFirstCrowdInfo = null;
        java.lang.String orderFirstReceiptPledgesInfoMoneyString = null;
        int orderFirstCrowdInfoCrowdHintMboundView2AndroidColorCrowdStatusTransparentMboundView2AndroidColorTransparent = 0;
        java.lang.String orderFirstCrowdInfoAvatarUrl = null;
        java.lang.String orderFirstCrowdInfoCrowdName = null;
        java.lang.String orderFirstReceiptPledgesInfoPostageString = null;
        java.lang.String orderFirstReceiptGoodsNumActivityGetSResourcesGetStringCrowdTotalNumWithoutTitleFmtOrderFirstReceiptGoodsNum = null;
        boolean orderFirstCrowdInfoCrowdHint = false;

        // 0x7fff spans bits 0x1 through 0x4000, which covers every bit the handlers and
        // invalidateAll can set. Values are computed only when at least one of them is pending.
        if ((dirtyFlags & 0x7fffL) != 0) {


                // The exchange label is coloured app_red when the order reports the exchange
                // status as shown, otherwise text_dark. A null order gives false and therefore
                // text_dark.
                if ((dirtyFlags & 0x4808L) != 0) {

                        if (order != null) {
                            // read order.showCrowdExchangeStatus
                            orderShowCrowdExchangeStatus = order.getShowCrowdExchangeStatus();
                        }
                        if((dirtyFlags & 0x4808L) != 0) {
                            if(orderShowCrowdExchangeStatus) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }


                        // read order.showCrowdExchangeStatus ? @color/app_red : @color/text_dark
                        orderShowCrowdExchangeStatusExchangeAndroidColorAppRedExchangeAndroidColorTextDark = ((orderShowCrowdExchangeStatus) ? (getColorFromResource(exchange, R.color.app_red)) : (getColorFromResource(exchange, R.color.text_dark)));
                }
                // Entered for any bit touching the receipt, its pledge info, the order or a full
                // refresh. The receipt is fetched once here and reused by the inner blocks.
                if ((dirtyFlags & 0x430dL) != 0) {

                        if (order != null) {
                            // read order.firstReceipt
                            orderFirstReceipt = order.getFirstReceipt();
                        }
                        // Re-points slot 0 at the receipt the order holds now, so changes on a
                        // replacement receipt are heard while the previous receipt is no longer
                        // watched.
                        updateRegistration(0, orderFirstReceipt);


                        // The count is formatted through crowd_total_num_without_title_fmt even
                        // when the receipt is null, so mboundView8 then shows that format filled
                        // with 0.
                        if ((dirtyFlags & 0x4009L) != 0) {

                                if (orderFirstReceipt != null) {
                                    // read order.firstReceipt.goodsNum
                                    orderFirstReceiptGoodsNum = orderFirstReceipt.getGoodsNum();
                                    // read order.firstReceipt.goodsName
                                    orderFirstReceiptGoodsName = orderFirstReceipt.getGoodsName();
                                }


                                // read mboundView8.getResources().getString(R.string.crowd_total_num_without_title_fmt, order.firstReceipt.goodsNum)
                                orderFirstReceiptGoodsNumActivityGetSResourcesGetStringCrowdTotalNumWithoutTitleFmtOrderFirstReceiptGoodsNum = mboundView8.getResources().getString(R.string.crowd_total_num_without_title_fmt,
                                    orderFirstReceiptGoodsNum);
                        }
                        // Pledge info is fetched whenever the receipt branch runs, so slot 2 below
                        // always follows the current receipt.
                        if (orderFirstReceipt != null) {
                            // read order.firstReceipt.pledges_info
                            orderFirstReceiptPledgesInfo = orderFirstReceipt.getPledges_info();
                        }
                        // Slot 2 now watches the current pledge info, so its property changes
                        // reach onFieldChange as local id 2.
                        updateRegistration(2, orderFirstReceiptPledgesInfo);


                        // Each pledge string is read only under its own mask, so a change to id
                        // 285 re-reads the postage alone.
                        if ((dirtyFlags & 0x420dL) != 0) {

                                if (orderFirstReceiptPledgesInfo != null) {
                                    // read order.firstReceipt.pledges_info.postageString
                                    orderFirstReceiptPledgesInfoPostageString = orderFirstReceiptPledgesInfo.getPostageString();
                                }
                        }
                        // Return time has no property bit of its own. It is refreshed only by the
                        // receipt, pledge-info, order or full-refresh bits.
                        if ((dirtyFlags & 0x400dL) != 0) {

                                if (orderFirstReceiptPledgesInfo != null) {
                                    // read order.firstReceipt.pledges_info.returnTimeString
                                    orderFirstReceiptPledgesInfoReturnTimeString = orderFirstReceiptPledgesInfo.getReturnTimeString();
                                }
                        }
                        if ((dirtyFlags & 0x410dL) != 0) {

                                if (orderFirstReceiptPledgesInfo != null) {
                                    // read order.firstReceipt.pledges_info.moneyString
                                    orderFirstReceiptPledgesInfoMoneyString = orderFirstReceiptPledgesInfo.getMoneyString();
                                }
                        }
                }
                // Exchange text is read only when the order, its property 86, or a full refresh is
                // pending.
                if ((dirtyFlags & 0x5008L) != 0) {

                        if (order != null) {
                            // read order.crowdExchangeButtonText
                            orderCrowdExchangeButtonText = order.getCrowdExchangeButtonText();
                        }
                }
                // 0x40fa combines the crowd-info bit, the order bit, the full-refresh bit and the
                // four crowd property bits. Any of them re-fetches firstCrowdInfo before the inner
                // blocks run.
                if ((dirtyFlags & 0x40faL) != 0) {

                        if (order != null) {
                            // read order.firstCrowdInfo
                            orderFirstCrowdInfo = order.getFirstCrowdInfo();
                        }
                        // Slot 1 follows the crowd info the order returns now, so its property
                        // changes reach onFieldChange as local id 1.
                        updateRegistration(1, orderFirstCrowdInfo);


                        // The placeholder drawable depends on the delete flag:
                        // money_close_default_big when it is set, default_image_event otherwise.
                        // With null crowd info the url stays null and the flag false.
                        if ((dirtyFlags & 0x403aL) != 0) {

                                if (orderFirstCrowdInfo != null) {
                                    // read order.firstCrowdInfo.avatar_url
                                    orderFirstCrowdInfoAvatarUrl = orderFirstCrowdInfo.getAvatar_url();
                                    // read order.firstCrowdInfo.mDelete
                                    orderFirstCrowdInfoDelete = orderFirstCrowdInfo.isDelete();
                                }
                                if((dirtyFlags & 0x403aL) != 0) {
                                    if(orderFirstCrowdInfoDelete) {
                                            dirtyFlags |= 0x40000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x20000L;
                                    }
                                }


                                // read order.firstCrowdInfo.mDelete ? @drawable/money_close_default_big : @drawable/default_image_event
                                orderFirstCrowdInfoDeleteIvPosterAndroidDrawableMoneyCloseDefaultBigIvPosterAndroidDrawableDefaultImageEvent = ((orderFirstCrowdInfoDelete) ? (getDrawableFromResource(ivPoster, R.drawable.money_close_default_big)) : (getDrawableFromResource(ivPoster, R.drawable.default_image_event)));
                        }
                        if ((dirtyFlags & 0x408aL) != 0) {

                                if (orderFirstCrowdInfo != null) {
                                    // read order.firstCrowdInfo.crowdName
                                    orderFirstCrowdInfoCrowdName = orderFirstCrowdInfo.getCrowdName();
                                }
                        }
                        // When the hint is set, mboundView2 gets the crowd_status_transparent
                        // background and mboundView3 the crowd_status_break text. Otherwise they
                        // get a transparent background and empty_string. The flag also drives
                        // mboundView2's visibility further down.
                        if ((dirtyFlags & 0x404aL) != 0) {

                                if (orderFirstCrowdInfo != null) {
                                    // read order.firstCrowdInfo.crowdHint
                                    orderFirstCrowdInfoCrowdHint = orderFirstCrowdInfo.isCrowdHint();
                                }
                                if((dirtyFlags & 0x404aL) != 0) {
                                    if(orderFirstCrowdInfoCrowdHint) {
                                            dirtyFlags |= 0x10000L;
                                            dirtyFlags |= 0x400000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x8000L;
                                            dirtyFlags |= 0x200000L;
                                    }
                                }


                                // read order.firstCrowdInfo.crowdHint ? @color/crowd_status_transparent : @color/transparent
                                orderFirstCrowdInfoCrowdHintMboundView2AndroidColorCrowdStatusTransparentMboundView2AndroidColorTransparent = ((orderFirstCrowdInfoCrowdHint) ? (getColorFromResource(mboundView2, R.color.crowd_status_transparent)) : (getColorFromResource(mboundView2, R.color.transparent)));
                                // read order.firstCrowdInfo.crowdHint ? mboundView3.getResources().getString(R.string.crowd_status_break) : mboundView3.getResources().getString(R.string.empty_string)
                                orderFirstCrowdInfoCrowdHintMboundView3AndroidStringCrowdStatusBreakMboundView3AndroidStringEmptyString = ((orderFirstCrowdInfoCrowdHint) ? (mboundView3.getResources().getString(R.string.crowd_status_break)) : (mboundView3.getResources().getString(R.string.empty_string)));
                        }
                }
                // The order's price string is inserted into cny_fmt. The formatting runs even when
                // the order is null, with a null argument.
                if ((dirtyFlags & 0x4408L) != 0) {

                        if (order != null) {
                            // read order.priceString
                            orderPriceString = order.getPriceString();
                        }


                        // read mboundView10.getResources().getString(R.string.cny_fmt, order.priceString)
                        mboundView10AndroidStringCnyFmtOrderPriceString = mboundView10.getResources().getString(R.string.cny_fmt, orderPriceString);
                }
                // The visibility flag is read only when the order, its property 330, or a full
                // refresh is pending.
                if ((dirtyFlags & 0x6008L) != 0) {

                        if (order != null) {
                            // read order.showCrowdExchangeButton
                            orderShowCrowdExchangeButton = order.getShowCrowdExchangeButton();
                        }
                }
        }
        // Each view is written under the same mask as the value it uses, so a view changes only
        // when its inputs may have changed.
        if ((dirtyFlags & 0x4808L) != 0) {

            this.exchange.setTextColor(orderShowCrowdExchangeStatusExchangeAndroidColorAppRedExchangeAndroidColorTextDark);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.exchange, orderCrowdExchangeButtonText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Visibility goes through the AppComponent adapter with a boolean flag rather than a
            // View visibility constant.
            this.mBindingComponent.getAppComponent().setVisibility(this.exchange, orderShowCrowdExchangeButton);
        }
        if ((dirtyFlags & 0x403aL) != 0) {

            // Image loading is handed to AppComponent with the avatar url, the constant 81 and the
            // placeholder chosen above. The call repeats whenever the crowd info, its delete flag
            // or its url inputs are dirty.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPoster, orderFirstCrowdInfoAvatarUrl, 81, orderFirstCrowdInfoDeleteIvPosterAndroidDrawableMoneyCloseDefaultBigIvPosterAndroidDrawableDefaultImageEvent);
        }
        if ((dirtyFlags & 0x4408L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mboundView10AndroidStringCnyFmtOrderPriceString);
        }
        if ((dirtyFlags & 0x404aL) != 0) {

            // The colour int is converted to a drawable before being set as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(orderFirstCrowdInfoCrowdHintMboundView2AndroidColorCrowdStatusTransparentMboundView2AndroidColorTransparent));
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, orderFirstCrowdInfoCrowdHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderFirstCrowdInfoCrowdHintMboundView3AndroidStringCrowdStatusBreakMboundView3AndroidStringEmptyString);
        }
        // Goods name and count share one mask because both come from the same receipt reads.
        if ((dirtyFlags & 0x4009L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderFirstReceiptGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, orderFirstReceiptGoodsNumActivityGetSResourcesGetStringCrowdTotalNumWithoutTitleFmtOrderFirstReceiptGoodsNum);
        }
        if ((dirtyFlags & 0x400dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderFirstReceiptPledgesInfoReturnTimeString);
        }
        if ((dirtyFlags & 0x410dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderFirstReceiptPledgesInfoMoneyString);
        }
        if ((dirtyFlags & 0x420dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, orderFirstReceiptPledgesInfoPostageString);
        }
        if ((dirtyFlags & 0x408aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, orderFirstCrowdInfoCrowdName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates with the app-wide default binding component. The constructor requires an
     * AppComponent, so that default must supply one.
     */
    public static ItemOrderCrowdInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, optionally attaches it to root, and creates this
     * binding for it.
     */
    public static ItemOrderCrowdInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderCrowdInfoBinding>inflate(inflater, R.layout.item_order_crowd_info, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderCrowdInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent container, then passes the result through bind and its tag check.
     */
    public static ItemOrderCrowdInfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_crowd_info, null, false), bindingComponent);
    }
    public static ItemOrderCrowdInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view's tag differs from this layout's marker, so a binding is never
        // built over another layout. A missing tag also fails and is shown in the message.
        if (!"layout/item_order_crowd_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCrowdInfoBinding(bindingComponent, view);
    }
}
