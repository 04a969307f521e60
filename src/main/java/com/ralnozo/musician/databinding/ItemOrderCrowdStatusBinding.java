/*
 * Binds an Order to the item_order_crowd_status layout: a status text, a pay timer and a received
 * timer, each timer with its own visibility flag, plus a pay-timer text colour chosen by whether
 * the order is cancelled. Property changes on the registered Order set one bit each in
 * mDirtyFlags, invalidateAll sets the full-refresh bit 0x80, and executeBindings takes a snapshot
 * of the mask, clears it and rewrites only the views whose mask matches. Static inflate and bind
 * factories build instances and check the root view's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.order.Order;

public class ItemOrderCrowdStatusBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0 to 7 follow the flag mapping at the end of the class; bits 8 and 9 are set only in
     * executeBindings' local copy.
     */
    private long mDirtyFlags;
    private final RelativeLayout mRootLayout;
    private final TextView mPayTimerText;
    private final TextView mReceivedTimerText;
    /**
     * The only view exposed publicly; the timer texts stay private.
     */
    public final TextView orderStatus;

    private Order mOrder;

    public ItemOrderCrowdStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        mDirtyFlags = -1;
        // Four slots; the status text is index 1 and the pay and received timers are 2 and 3,
        // which is why the casts below are not in field order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The two timer visibility bindings call getAppComponent, so the component must be present
        // at construction.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPayTimerText = (TextView) bindings[2];
        this.mPayTimerText.setTag(null);
        this.mReceivedTimerText = (TextView) bindings[3];
        this.mReceivedTimerText.setTag(null);
        this.orderStatus = (TextView) bindings[1];
        this.orderStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 passes every mask in executeBindings, since each one includes it.
            mDirtyFlags = 0x80L;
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

    public void setOrder(Order Order) {
        // Registers the property-change listener on the new Order as local field id 0 and drops it
        // from the old one.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x1 appears in every read and write mask, so replacing the Order refreshes all
            // four views.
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
    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property changed, so it sets the same bit as a new Order.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 89: { // crowdOrderStatus
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 263: { // payTimer
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // orderCancel feeds only the pay timer colour, through mask 0x89.
            case 251: { // orderCancel
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Each timer has separate text and visibility bits, so a tick that changes only the
            // text leaves visibility untouched.
            case 348: { // showPayTimer
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 306: { // receivedTimer
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 354: { // showReceivedTimer
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        // Taking the snapshot and clearing it under one lock lets changes made during the pass
        // queue up for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean orderOrderCancel = false;
        java.lang.String orderCrowdOrderStatus = null;
        boolean orderShowReceivedTimer = false;
        java.lang.CharSequence orderReceivedTimer = null;
        boolean orderShowPayTimer = false;
        int orderOrderCancelOrderOrderCancelOrderOrderCanceltextLightTextColorOrderOrderCancelOrderOrderCanceltextLightTextColorOrderOrderCanceltextDark0 = 0;
        java.lang.CharSequence orderPayTimer = null;
        com.ralnozo.musician.bean.order.Order order = mOrder;

        // 0xff covers bits 0 through 7, which are all the bits setOrder, onChangeOrder and
        // invalidateAll can set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x89 = order (0x1) | orderCancel (0x8) | full refresh (0x80).
            if (((dirtyFlags & 0x89L) != 0)) {

                    // A null Order leaves orderOrderCancel false, so the text_dark branch is
                    // taken.
                    if (order != null) {
                        // read order.orderCancel
                        orderOrderCancel = order.isOrderCancel();
                    }
                // Records the chosen colour branch in the local copy only, 0x200 for cancelled and
                // 0x100 otherwise; mDirtyFlags is not changed.
                if((dirtyFlags & 0x89L) != 0) {
                    if(orderOrderCancel) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // The colour is resolved against mPayTimerText's context: text_light for a
                // cancelled order, text_dark otherwise.
                if(orderOrderCancel) {
                    orderOrderCancelOrderOrderCancelOrderOrderCanceltextLightTextColorOrderOrderCancelOrderOrderCanceltextLightTextColorOrderOrderCanceltextDark0 = getColorFromResource(mPayTimerText, R.color.text_light);
                }
                else {
                    orderOrderCancelOrderOrderCancelOrderOrderCanceltextLightTextColorOrderOrderCancelOrderOrderCanceltextLightTextColorOrderOrderCanceltextDark0 = getColorFromResource(mPayTimerText, R.color.text_dark);
                }
            }
            if (((dirtyFlags & 0xc1L) != 0)) {

                    if (order != null) {
                        // read order.showReceivedTimer
                        orderShowReceivedTimer = order.getShowReceivedTimer();
                    }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {

                    if (order != null) {
                        // read order.receivedTimer
                        orderReceivedTimer = order.getReceivedTimer();
                    }
            }
            if (((dirtyFlags & 0x91L) != 0)) {

                    if (order != null) {
                        // read order.showPayTimer
                        orderShowPayTimer = order.getShowPayTimer();
                    }
            }
            // 0x83 = order | crowdOrderStatus | full refresh; a change to payTimer alone (0x4)
            // skips this read and leaves the status text as it is.
            if (((dirtyFlags & 0x83L) != 0)) {

                    if (order != null) {
                        // read order.crowdOrderStatus
                        orderCrowdOrderStatus = order.getCrowdOrderStatus();
                    }
            }
            // The timers are CharSequence values and are passed to the views without conversion.
            if (((dirtyFlags & 0x85L) != 0)) {

                    if (order != null) {
                        // read order.payTimer
                        orderPayTimer = order.getPayTimer();
                    }
            }
        }
        // Text, colour and visibility of the pay timer are written separately under masks 0x85,
        // 0x89 and 0x91, so a change to one leaves the others as they are.
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.mPayTimerText, orderPayTimer);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.mPayTimerText.setTextColor(orderOrderCancelOrderOrderCancelOrderOrderCanceltextLightTextColorOrderOrderCancelOrderOrderCanceltextLightTextColorOrderOrderCanceltextDark0);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The boolean goes to the AppComponent's setVisibility; a null Order passes false.
            this.mBindingComponent.getAppComponent().setVisibility(this.mPayTimerText, orderShowPayTimer);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.mReceivedTimerText, orderReceivedTimer);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mReceivedTimerText, orderShowReceivedTimer);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.orderStatus, orderCrowdOrderStatus);
        }
    }

    public static ItemOrderCrowdStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding from the layout id and attaches it when attachToRoot
        // is true.
        return (ItemOrderCrowdStatusBinding)DataBindingUtil.<ItemOrderCrowdStatusBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_order_crowd_status, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderCrowdStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes the view to bind for the tag check.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_order_crowd_status, null, false), bindingComponent);
    }
    public static ItemOrderCrowdStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException that includes the actual tag.
        if (!"layout/item_order_crowd_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCrowdStatusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): order.crowdOrderStatus
        flag 2 (0x4L): order.payTimer
        flag 3 (0x8L): order.orderCancel
        flag 4 (0x10L): order.showPayTimer
        flag 5 (0x20L): order.receivedTimer
        flag 6 (0x40L): order.showReceivedTimer
        flag 7 (0x80L): null
        flag 8 (0x100L): order.orderCancel ? @color/text_light : @color/text_dark
        flag 9 (0x200L): order.orderCancel ? @color/text_light : @color/text_dark
    flag mapping end*/
}
