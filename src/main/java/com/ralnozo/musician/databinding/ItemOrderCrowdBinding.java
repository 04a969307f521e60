/*
 * Binds one Order to the item_order_crowd row: the first receipt's goods name, price and pledge
 * time, the first crowd info's name, poster and status hint, and the order's exchange label.
 * setOrder and the change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads just the properties whose bits are
 * set, and writes only the affected views. The order's nested objects are looked up again on each
 * pass and their listeners are re-pointed. Instances come from the static inflate or bind methods,
 * and the binding component must supply an AppComponent.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.order.Order;

public class ItemOrderCrowdBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are looked up only by id: ll_right goes to slot 9 of the bindings array,
     * after the tagged views in slots 0 to 8, which is why mapBindings is asked for 10 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_right, 9);
    }
    public final android.support.constraint.ConstraintLayout clContainer;
    public final android.widget.ImageView ivPoster;
    public final android.widget.RelativeLayout llRight;
    private final android.widget.RelativeLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView8;
    public final android.widget.TextView tvPledges;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    /**
     * The single bound variable; the listener in registration slot 3 follows it, so change
     * notifications from the order itself reach onChangeOrder.
     */
    private Order mOrder;
    // bit set of bound expressions waiting to be re-evaluated
    private long mDirtyFlags = -1L;

    public ItemOrderCrowdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of listener slots used by updateRegistration: 0 receipt, 1 crowd
        // info, 2 pledges, 3 order.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Fails at construction when no binding component is given, because executeBindings calls
        // mBindingComponent.getAppComponent() for the poster image and both visibility updates.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.clContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        // Views mapped by tag have their binding tag cleared once stored; llRight, found by id
        // instead, is left as it is.
        this.clContainer.setTag(null);
        this.ivPoster = (android.widget.ImageView) bindings[1];
        this.ivPoster.setTag(null);
        this.llRight = (android.widget.RelativeLayout) bindings[9];
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvPledges = (android.widget.TextView) bindings[5];
        this.tvPledges.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[7];
        this.tvPrice.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[6];
        this.tvTime.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x1000 set, and that bit is in every guard tested in executeBindings, so
        // the first pass fills each view even before an order is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, since 0x1000 alone already satisfies every view guard.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the -1 the field holds before the constructor runs
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
            // BR.order is the same id that setOrder notifies. Any other id returns false.
            case BR.order :
                setOrder((Order) variable);
                return true;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registers the new order in slot 3 before storing it, so its later notifications reach
     * onFieldChange; bit 0x8 is in every guard, so a new order refreshes all views. A null order
     * leaves every value read in executeBindings at null or false.
     */
    public void setOrder(Order Order) {
        updateRegistration(3, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by the slot the sender was registered in; these slot numbers
        // must match the updateRegistration calls in setOrder and executeBindings.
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
     * fieldId 0 is a whole-object change and sets 0x1, which every receipt-derived guard includes;
     * 286 sets 0x10. Example: a 286 notification leaves dirty bits 0x10, which only the receipt
     * read (0x121d) and the tvPrice guard (0x1019) include, so tvPrice is rewritten while
     * tvPledges (0x1009) and tvTime (0x120d) are skipped.
     */
    private boolean onChangeOrderFirstReceipt(com.ralnozo.musician.bean.order.Order.ReceiptInfo OrderFirstReceipt, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 286 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Each property id maps to its own bit: 87 to 0x80 (hint guard 0x108a), 32 and 104 to 0x40 and
     * 0x20 (poster guard 0x106a), 88 to 0x100 (tvTitle guard 0x110a); a whole-object change sets
     * 0x2, which all three of these guards include.
     */
    private boolean onChangeOrderFirstCrowdInfo(com.ralnozo.musician.bean.crowd.CrowdOrderInfo OrderFirstCrowdInfo, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 87 :
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 32 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 104 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 88 :
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    /**
     * Among the view guards, only the tvTime guard 0x120d includes 0x4 or 0x200, so pledges
     * changes rewrite tvTime alone.
     */
    private boolean onChangeOrderFirstReceiptPledgesInfo(com.ralnozo.musician.bean.crowd.CrowdPledges OrderFirstReceiptPledgesInfo, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 156 :
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    /**
     * Besides a whole-object change (0x8) and its own properties (331 to 0x800 for the exchange
     * visibility, 86 to 0x400 for the button text), the order reuses the receipt bit 0x1 for id
     * 150 and the crowd-info bit 0x2 for id 149. Replacing either nested object therefore makes
     * executeBindings fetch and re-register the new one.
     */
    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 331 :
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            case 86 :
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            case 149 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 150 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a notification that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at null, false or 0 and keeps it whenever the order or a nested object
        // is null, so the views are then cleared rather than left stale.
        java.lang.String orderFirstCrowdInfoAvatarUrl = null;
        boolean orderFirstCrowdInfoIsDelete = false;
        int orderFirstCrowdInfoCrowdHintMboundView2AndroidColorCrowdStatusTransparentMboundView2AndroidColorTransparent = 0;
        com.ralnozo.musician.bean.order.Order.ReceiptInfo orderFirstReceipt = null;
        boolean orderShowCrowdExchangeStatus = false;
        boolean orderFirstCrowdInfoCrowdHint = false;
        java.lang.String orderFirstCrowdInfoCrowdHintMboundView3AndroidStringCrowdStatusBreakMboundView3AndroidStringEmptyString = null;
        android.graphics.drawable.Drawable orderFirstCrowdInfoIsDeleteIvPosterAndroidDrawableMoneyCloseDefaultBigIvPosterAndroidDrawableDefaultImageEvent = null;
        java.lang.String orderFirstReceiptPledgesInfoFormatTime = null;
        java.lang.String orderFirstReceiptGoodsName = null;
        com.ralnozo.musician.bean.crowd.CrowdPledges orderFirstReceiptPledgesInfo = null;
        java.lang.String orderFirstReceiptPrice = null;
        com.ralnozo.musician.bean.order.Order order = mOrder;
        com.ralnozo.musician.bean.crowd.CrowdOrderInfo orderFirstCrowdInfo = null;
        java.lang.CharSequence orderCrowdExchangeButtonText = null;
        java.lang.String orderFirstCrowdInfoCrowdName = null;

        // 0x1808 is 0x1000 | 0x800 | 0x8: a full refresh, a new order, or order property 331.
        if ((dirtyFlags & 0x1808L) != 0) {

                if (order != null) {
                    // read Order.showCrowdExchangeStatus
                    orderShowCrowdExchangeStatus = order.getShowCrowdExchangeStatus();
                }
        }
        // 0x121d joins every bit that can affect a receipt-derived view: 0x1, 0x4, 0x8, 0x10,
        // 0x200 and 0x1000; the receipt found is then re-registered in slot 0.
        if ((dirtyFlags & 0x121dL) != 0) {

                if (order != null) {
                    // read Order.firstReceipt
                    orderFirstReceipt = order.getFirstReceipt();
                }
                updateRegistration(0, orderFirstReceipt);
                // goodsName is fetched only under its own guard, so a price-only change (0x10)
                // skips this read.
                if (((dirtyFlags & 0x1009L) != 0) && (orderFirstReceipt != null)) {
                    // read Order.firstReceipt.goodsName
                    orderFirstReceiptGoodsName = orderFirstReceipt.getGoodsName();
                }
                // Re-registering pledges in slot 2 on each run moves the listener when the
                // receipt, and so its pledges, has been replaced.
                if ((dirtyFlags & 0x120dL) != 0) {

                        if (orderFirstReceipt != null) {
                            // read Order.firstReceipt.pledges_info
                            orderFirstReceiptPledgesInfo = orderFirstReceipt.getPledges_info();
                        }
                        updateRegistration(2, orderFirstReceiptPledgesInfo);

                        if (orderFirstReceiptPledgesInfo != null) {
                            // read Order.firstReceipt.pledges_info.FormatTime
                            orderFirstReceiptPledgesInfoFormatTime = orderFirstReceiptPledgesInfo.getFormatTime();
                        }
                }
                if (((dirtyFlags & 0x1019L) != 0) && (orderFirstReceipt != null)) {
                    // read Order.firstReceipt.price
                    orderFirstReceiptPrice = orderFirstReceipt.getPrice();
                }
        }
        if ((dirtyFlags & 0x1408L) != 0) {

                if (order != null) {
                    // read Order.crowdExchangeButtonText
                    orderCrowdExchangeButtonText = order.getCrowdExchangeButtonText();
                }
        }
        // 0x11ea covers every crowd-info bit plus 0x8 and 0x1000; the crowd info found is
        // re-registered in slot 1.
        if ((dirtyFlags & 0x11eaL) != 0) {

                if (order != null) {
                    // read Order.firstCrowdInfo
                    orderFirstCrowdInfo = order.getFirstCrowdInfo();
                }
                updateRegistration(1, orderFirstCrowdInfo);
                // avatar_url and isDelete are read together because the poster update needs both.
                if ((dirtyFlags & 0x106aL) != 0) {

                        if (orderFirstCrowdInfo != null) {
                            // read Order.firstCrowdInfo.avatar_url
                            orderFirstCrowdInfoAvatarUrl = orderFirstCrowdInfo.getAvatar_url();
                            // read Order.firstCrowdInfo.isDelete
                            orderFirstCrowdInfoIsDelete = orderFirstCrowdInfo.isDelete();
                        }
                        if ((dirtyFlags & 0x106aL) != 0) {
                            if(orderFirstCrowdInfoIsDelete) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }


                        // Deleted crowd info gets money_close_default_big, otherwise
                        // default_image_event; with no crowd info, isDelete stays false, so
                        // default_image_event is used.
                        if(orderFirstCrowdInfoIsDelete) {
                                orderFirstCrowdInfoIsDeleteIvPosterAndroidDrawableMoneyCloseDefaultBigIvPosterAndroidDrawableDefaultImageEvent = getDrawableFromResource(ivPoster, R.drawable.money_close_default_big);
                        }
                        else {
                                orderFirstCrowdInfoIsDeleteIvPosterAndroidDrawableMoneyCloseDefaultBigIvPosterAndroidDrawableDefaultImageEvent = getDrawableFromResource(ivPoster, R.drawable.default_image_event);
                        }
                }
                if (((dirtyFlags & 0x110aL) != 0) && (orderFirstCrowdInfo != null)) {
                    // read Order.firstCrowdInfo.crowd_name
                    orderFirstCrowdInfoCrowdName = orderFirstCrowdInfo.getCrowdName();
                }
                // crowdHint decides three values: when true, the crowd_status_transparent color
                // and the crowd_status_break text; when false or when crowd info is null,
                // transparent and empty_string.
                if ((dirtyFlags & 0x108aL) != 0) {

                        if (orderFirstCrowdInfo != null) {
                            // read Order.firstCrowdInfo.crowdHint
                            orderFirstCrowdInfoCrowdHint = orderFirstCrowdInfo.isCrowdHint();
                        }
                        if ((dirtyFlags & 0x108aL) != 0) {
                            if(orderFirstCrowdInfoCrowdHint) {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x20000L;
                            }
                        }


                        if(orderFirstCrowdInfoCrowdHint) {
                                orderFirstCrowdInfoCrowdHintMboundView2AndroidColorCrowdStatusTransparentMboundView2AndroidColorTransparent = getColorFromResource(mboundView2, R.color.crowd_status_transparent);
                        }
                        else {
                                orderFirstCrowdInfoCrowdHintMboundView2AndroidColorCrowdStatusTransparentMboundView2AndroidColorTransparent = getColorFromResource(mboundView2, R.color.transparent);
                        }


                        if(orderFirstCrowdInfoCrowdHint) {
                                orderFirstCrowdInfoCrowdHintMboundView3AndroidStringCrowdStatusBreakMboundView3AndroidStringEmptyString = mboundView3.getResources().getString(R.string.crowd_status_break);
                        }
                        else {
                                orderFirstCrowdInfoCrowdHintMboundView3AndroidStringCrowdStatusBreakMboundView3AndroidStringEmptyString = mboundView3.getResources().getString(R.string.empty_string);
                        }
                }
        }
        // The avatar URL and the chosen drawable are passed to the app component's loadImgFromUrl
        // along with the constant 81.
        if ((dirtyFlags & 0x106aL) != 0) {

            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPoster, orderFirstCrowdInfoAvatarUrl, 81, orderFirstCrowdInfoIsDeleteIvPosterAndroidDrawableMoneyCloseDefaultBigIvPosterAndroidDrawableDefaultImageEvent);
        }
        // These three writes share guard 0x108a because all of them derive from crowdHint.
        if ((dirtyFlags & 0x108aL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(orderFirstCrowdInfoCrowdHintMboundView2AndroidColorCrowdStatusTransparentMboundView2AndroidColorTransparent));
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, orderFirstCrowdInfoCrowdHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderFirstCrowdInfoCrowdHintMboundView3AndroidStringCrowdStatusBreakMboundView3AndroidStringEmptyString);
        }
        // The text and the visibility of mboundView8 have separate guards, so order id 86 (0x400)
        // rewrites only the text and 331 (0x800) only the visibility.
        if ((dirtyFlags & 0x1408L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, orderCrowdExchangeButtonText);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView8, orderShowCrowdExchangeStatus);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPledges, orderFirstReceiptGoodsName);
        }
        if ((dirtyFlags & 0x1019L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, orderFirstReceiptPrice);
        }
        if ((dirtyFlags & 0x120dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, orderFirstReceiptPledgesInfoFormatTime);
        }
        if ((dirtyFlags & 0x110aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, orderFirstCrowdInfoCrowdName);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent(); with a parent,
     * inflation goes through DataBindingUtil, and without one the layout is inflated unattached
     * and passed to bind.
     */
    public static ItemOrderCrowdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemOrderCrowdBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_order_crowd, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderCrowdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_order_crowd, null, false), bindingComponent);
    }
    public static ItemOrderCrowdBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root carrying the tag layout/item_order_crowd_0; any other view, including
     * one with no tag, throws RuntimeException.
     */
    public static ItemOrderCrowdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_order_crowd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCrowdBinding(bindingComponent, view);
    }
}
