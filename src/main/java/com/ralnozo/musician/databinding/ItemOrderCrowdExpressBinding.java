/*
 * Fills three TextViews in a logistics row with an Order's express company, tracking number and
 * tracking status, and keeps them current as the Order reports changes. setOrder registers a
 * listener on the Order and marks bit 0x1. onChangeOrder gives each of the three properties its
 * own bit, 0x2, 0x4 or 0x8, and invalidateAll sets 0x10. executeBindings checks each view against
 * its own mask, so a change to one property reads and writes only that view, while a new order or
 * a full invalidation refreshes all three. The static inflate and bind methods build the binding
 * after checking the root's layout tag.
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
import com.ralnozo.musician.bean.order.Order;

/**
 * Binds one Order to the logistics row of a crowd order's detail page: the express company, the
 * tracking number and the latest tracking status.
 */
public class ItemOrderCrowdExpressBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id map, every bound view is located through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-update bits, touched only inside synchronized(this), so that concurrent setters and
     * the binding pass cannot overwrite each other's bits.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    private Order mOrder;

    public ItemOrderCrowdExpressBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; setOrder registers the Order in slot 0.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1;
        // 4 bound views: bindings[0] is the root, and bindings[1] to bindings[3] are the company,
        // number and status TextViews in that order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags after mapping leaves each view's tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 0x10, which is in every mask, so the first pass fills all
        // three views even before an order is set; with no order each gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment is enough: 0x10 alone passes the 0x13, 0x15 and 0x19 masks, so no
            // dropped bit is missed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.order : // order
                setOrder((com.ralnozo.musician.bean.order.Order) variable);
                return true;
        }
        return false;
    }

    /**
     * Moves the slot-0 listener to the new Order before storing it, so changes to the old order
     * stop reaching this row; null clears all three views on the next pass.
     */
    public void setOrder(Order Order) {
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((Order) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means any property may have changed and is handled like a new order (0x1). Each
     * express property gets its own bit so only its view is rewritten, and any other property
     * returns false because this row does not show it.
     */
    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 137: { // expressCompanyString
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 139: { // expressNumberString
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 140: { // expressStatus
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // Snapshot and clear in one locked step, so changes that arrive during the pass set new
        // bits and cause another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderExpressCompanyString = null;
        java.lang.String orderExpressNumberString = null;
        java.lang.String orderExpressStatus = null;
        com.ralnozo.musician.bean.order.Order order = mOrder;

        // 0x1f covers all five bits. Each inner mask joins one property bit with 0x1 and 0x10:
        // 0x13 for company, 0x15 for number and 0x19 for status.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (((dirtyFlags & 0x13L) != 0)) {

                    if (order != null) {
                        // read order.expressCompanyString
                        orderExpressCompanyString = order.getExpressCompanyString();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (order != null) {
                        // read order.expressNumberString
                        orderExpressNumberString = order.getExpressNumberString();
                    }
            }
            // Example: an expressStatus change leaves 0x8; 0x8 & 0x13 and 0x8 & 0x15 are 0 but 0x8
            // & 0x19 is 8, so only getExpressStatus is called and only the third view is set.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (order != null) {
                        // read order.expressStatus
                        orderExpressStatus = order.getExpressStatus();
                    }
            }
        }
        // The write masks match the read masks, so a view is never given the null default of a
        // value that was skipped on this pass.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, orderExpressCompanyString);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, orderExpressNumberString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, orderExpressStatus);
        }
    }

    public static ItemOrderCrowdExpressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdExpressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this binding for the inflated layout; the cast only narrows the
        // return type.
        return (ItemOrderCrowdExpressBinding)DataBindingUtil.<ItemOrderCrowdExpressBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_order_crowd_express, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderCrowdExpressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdExpressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_order_crowd_express, null, false), bindingComponent);
    }
    public static ItemOrderCrowdExpressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdExpressBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one from another layout, is rejected with an
        // exception.
        if (!"layout/item_order_crowd_express_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCrowdExpressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): order.expressCompanyString
        flag 2 (0x4L): order.expressNumberString
        flag 3 (0x8L): order.expressStatus
        flag 4 (0x10L): null
    flag mapping end*/
}
