/*
 * Connects one Order to the seven views of the item_order_crowd_order_info layout: its id,
 * formatted create and payment times, payment type, and a shared payment-info visibility flag.
 * setOrder and onChangeOrder record what changed as bits in mDirtyFlags under the object's lock,
 * and invalidateAll sets the full-refresh bit. executeBindings then takes a snapshot of the mask,
 * clears it, reads only the Order getters whose bits are set and writes only the views that depend
 * on them. The static inflate and bind factories create instances, and bind rejects a view whose
 * tag does not name this layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.order.Order;

public class ItemOrderCrowdOrderInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit mask of pending changes, laid out as in the flag mapping at the end of the class; 0x20
     * means every view must be rebound.
     */
    private long mDirtyFlags;
    private final LinearLayout mRootLayout;
    private final TextView mOrderIdText;
    private final TextView mCreateTimeText;
    private final LinearLayout mPaymentInfoLayout;
    private final TextView mPaymentTimeText;
    private final LinearLayout mPaymentTypeLayout;
    private final TextView mPaymentTypeText;

    private Order mOrder;

    /**
     * The 1 passed to super reserves one observable slot, local field id 0, which setOrder fills
     * with the Order; all bits start set until invalidateAll narrows them.
     */
    public ItemOrderCrowdOrderInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        mDirtyFlags = -1;
        // Seven slots, indices 0 to 6, one for each view cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent on the binding component for visibility, so a
        // missing component is reported here at construction instead of during a later bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag mapBindings used to locate this view, so the tag does not stay on
        // the view.
        this.mRootLayout.setTag(null);
        this.mOrderIdText = (TextView) bindings[1];
        this.mOrderIdText.setTag(null);
        this.mCreateTimeText = (TextView) bindings[2];
        this.mCreateTimeText.setTag(null);
        this.mPaymentInfoLayout = (LinearLayout) bindings[3];
        this.mPaymentInfoLayout.setTag(null);
        this.mPaymentTimeText = (TextView) bindings[4];
        this.mPaymentTimeText.setTag(null);
        this.mPaymentTypeLayout = (LinearLayout) bindings[5];
        this.mPaymentTypeLayout.setTag(null);
        this.mPaymentTypeText = (TextView) bindings[6];
        this.mPaymentTypeText.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first bind with the full-refresh mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 by itself passes every mask in executeBindings, e.g.
            // 0x20 & 0x21 = 0x20, so each view is refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a bit is set until executeBindings takes the snapshot and
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.order, which tells the caller this layout has no
        // such variable.
        switch(variableId) {
            case BR.order : // order
                setOrder((com.ralnozo.musician.bean.order.Order) variable);
                return true;
        }
        return false;
    }

    public void setOrder(Order Order) {
        // Moves the change listener from the previous Order to the new one under local id 0, which
        // onFieldChange dispatches on; null just unregisters.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x1 is part of every per-view mask, so a new Order refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered slot; returning true tells the base class to schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((Order) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole object changed, so it is treated like a new Order.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each named property sets only its own bit, so only the views that read it are
            // rewritten; unknown ids fall to default and no rebind occurs.
            case 85: { // crowdCreatetimeFmt
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // A single bit covers both payment layouts, which share this flag.
            case 349: { // showPaymentInfo
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 90: { // crowdPaymentTimeFmt
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 91: { // crowdPaymentType
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together under the lock: a change arriving while views are being
        // written sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderCrowdPaymentType = null;
        java.lang.String orderCrowdCreatetimeFmt = null;
        boolean orderShowPaymentInfo = false;
        java.lang.String orderOrderId = null;
        java.lang.String orderCrowdPaymentTimeFmt = null;
        // Local copy so that a concurrent setOrder cannot swap objects in the middle of this pass.
        com.ralnozo.musician.bean.order.Order order = mOrder;

        // 0x3f covers bits 0 through 5, so any pending change enters the read block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = order (0x1) | crowdPaymentType (0x10) | full refresh (0x20); if only the
            // create time changed, dirtyFlags is 0x2 and only the 0x23 branch below runs.
            if (((dirtyFlags & 0x31L) != 0)) {

                    // With a null Order the defaults stay null or false, so the texts are set to
                    // null and false is passed as the visibility flag.
                    if (order != null) {
                        // read order.crowdPaymentType
                        orderCrowdPaymentType = order.getCrowdPaymentType();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (order != null) {
                        // read order.crowdCreatetimeFmt
                        orderCrowdCreatetimeFmt = order.getCrowdCreatetimeFmt();
                    }
            }
            if (((dirtyFlags & 0x21L) != 0)) {

                    if (order != null) {
                        // read order.orderId
                        orderOrderId = order.getOrderId();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (order != null) {
                        // read order.showPaymentInfo
                        orderShowPaymentInfo = order.getShowPaymentInfo();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (order != null) {
                        // read order.crowdPaymentTimeFmt
                        orderCrowdPaymentTimeFmt = order.getCrowdPaymentTimeFmt();
                    }
            }
        }
        // Write masks match the read masks, so a view is written only when its value was read
        // during this pass.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mOrderIdText, orderOrderId);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.mCreateTimeText, orderCrowdCreatetimeFmt);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Both layouts receive the same boolean through the application's AppComponent
            // setVisibility.
            this.mBindingComponent.getAppComponent().setVisibility(this.mPaymentInfoLayout, orderShowPaymentInfo);
            this.mBindingComponent.getAppComponent().setVisibility(this.mPaymentTypeLayout, orderShowPaymentInfo);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mPaymentTimeText, orderCrowdPaymentTimeFmt);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mPaymentTypeText, orderCrowdPaymentType);
        }
    }

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static ItemOrderCrowdOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOrderCrowdOrderInfoBinding)DataBindingUtil.<ItemOrderCrowdOrderInfoBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_order_crowd_order_info, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderCrowdOrderInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdOrderInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_order_crowd_order_info, null, false), bindingComponent);
    }
    public static ItemOrderCrowdOrderInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdOrderInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries the expected tag; a different or null tag
        // throws a RuntimeException that includes the actual tag.
        if (!"layout/item_order_crowd_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCrowdOrderInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): order.crowdCreatetimeFmt
        flag 2 (0x4L): order.showPaymentInfo
        flag 3 (0x8L): order.crowdPaymentTimeFmt
        flag 4 (0x10L): order.crowdPaymentType
        flag 5 (0x20L): null
    flag mapping end*/
}
