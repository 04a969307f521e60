/*
 * Drives a countdown row from an Order: a TextView shows the order's pay timer text, and the
 * root's visibility follows the order's showPayTimer flag. setOrder registers a listener on the
 * Order and sets bit 0x1. onChangeOrder maps the timer and visibility properties to bits 0x2 and
 * 0x4, and invalidateAll sets 0x8. executeBindings reads only the values whose masks hit, sets the
 * text directly, and passes the visibility through the AppComponent taken from the binding
 * component. That component must therefore be present when the binding is built.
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

/**
 * Binds one Order to the pay countdown row at the top of a ticket order's detail page. The row is
 * shown while the order is unpaid, cancelled or closed, and its text is the order's pay timer.
 */
public class ItemOrderDetailTimerBinding extends ViewDataBinding {
    /**
     * No included layouts and no id map; both views are found through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-update bits, touched only inside synchronized(this), so setters on other threads and
     * the binding pass keep each other's bits.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    private Order mOrder;

    public ItemOrderDetailTimerBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which setOrder fills with the Order.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1;
        // 2 bound views: bindings[0] is the root whose visibility is toggled, and bindings[1] the
        // timer text.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Checks here that a binding component was supplied, because executeBindings calls
        // getAppComponent on it for every visibility update.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 0x8, which passes both the 0xb and 0xd masks, so text and
        // visibility are both set on the first pass even with no order.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone covers both masks, so overwriting other pending bits loses no update.
            mDirtyFlags = 0x8L;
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
     * Moves the slot-0 listener to the new Order so later timer changes reach onFieldChange; a
     * null order gives null text and false visibility on the next pass.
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
     * fieldId 0 means any property may have changed and is handled as a new order (0x1); payTimer
     * sets 0x2 and showPayTimer 0x4. Any other property returns false and triggers no pass.
     */
    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 263: { // payTimer
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 348: { // showPayTimer
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Snapshot and clear in one locked step, so a timer change that arrives while the views
        // are being written sets new bits and runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence orderPayTimer = null;
        // Defaults to false, so when there is no order the visibility adapter receives false.
        boolean orderShowPayTimer = false;
        com.ralnozo.musician.bean.order.Order order = mOrder;

        // 0xb is 0x8|0x2|0x1 for the text, and 0xd is 0x8|0x4|0x1 for visibility. Example: a
        // payTimer change leaves 0x2; 0x2 & 0xb is 2 but 0x2 & 0xd is 0, so only the text is
        // rewritten.
        if ((dirtyFlags & 0xfL) != 0) {

            if (((dirtyFlags & 0xbL) != 0)) {

                    if (order != null) {
                        // read order.payTimer
                        orderPayTimer = order.getPayTimer();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (order != null) {
                        // read order.showPayTimer
                        orderShowPayTimer = order.getShowPayTimer();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, orderPayTimer);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The visibility goes through the AppComponent's setVisibility with the root view and
            // the boolean.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView0, orderShowPayTimer);
        }
    }

    public static ItemOrderDetailTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderDetailTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this binding for the inflated layout, so the component check in
        // the constructor runs on this path too.
        return (ItemOrderDetailTimerBinding)DataBindingUtil.<ItemOrderDetailTimerBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_order_detail_timer, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderDetailTimerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderDetailTimerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check still runs.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_order_detail_timer, null, false), bindingComponent);
    }
    public static ItemOrderDetailTimerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderDetailTimerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws.
        if (!"layout/item_order_detail_timer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderDetailTimerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): order.payTimer
        flag 2 (0x4L): order.showPayTimer
        flag 3 (0x8L): null
    flag mapping end*/
}
