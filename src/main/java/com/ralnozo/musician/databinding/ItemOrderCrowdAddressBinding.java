/*
 * Binds an Order's contact details to a row layout, with consignee name, mobile, email and detail
 * address each shown in its own text view. setOrder makes the order the single observed object
 * under local id 0 and marks every field dirty, while property callbacks in onChangeOrder set one
 * bit per field. executeBindings then takes and clears the bits under the lock, calls only the
 * getters whose mask matched and writes the matching text views.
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
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.order.Order;

public class ItemOrderCrowdAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 whole order, 0x2 consigneeName, 0x4 mobile, 0x8 email, 0x10 detailAddress, 0x20
     * full invalidation; the -1 start is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;
    private final TextView mConsigneeNameView;
    private final TextView mMobileView;
    private final TextView mEmailView;
    private final TextView mDetailAddressView;
    private Order mOrder;

    public ItemOrderCrowdAddressBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the order under local id 0.
        super(bindingComponent, root, 1);
        // Five views, all found through binding tags because both lookup tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mRootLayout.setTag(null);
        this.mConsigneeNameView = (TextView) bindings[1];
        this.mConsigneeNameView.setTag(null);
        this.mMobileView = (TextView) bindings[2];
        this.mMobileView.setTag(null);
        this.mEmailView = (TextView) bindings[3];
        this.mEmailView.setTag(null);
        this.mDetailAddressView = (TextView) bindings[4];
        this.mDetailAddressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask, so the next pass rewrites all four text views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.order is the id of the "order" variable. Other ids return false.
            case BR.order: // order
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(Order Order) {
        // Observation moves to the new order; with a null order every text is set to null on the
        // next pass.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized (this) {
            // 0x1 is part of every mask, so a new order refreshes all four fields.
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
        // Other local ids are not observed here and report no change.
        return false;
    }
    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-object change and is handled like a new order.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 67: { // consigneeName
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 110: { // detailAddress
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 126: { // email
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 235: { // mobile
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so changes made during the pass set
        // fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.musician.bean.order.Order order = mOrder;
        java.lang.String orderEmail = null;
        java.lang.String orderDetailAddress = null;
        java.lang.String orderMobile = null;
        java.lang.String orderConsigneeName = null;

        // 0x3f covers every bit, so this guard skips the reads only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Each mask joins 0x20 (invalidate), 0x1 (whole order) and one field bit; for
                // example, when only email changes the flags are 0x8, which matches only 0x29, so
                // only the email getter runs and only the email view is written.
                if ((dirtyFlags & 0x29L) != 0 && order != null) {
                    // read order.email
                    orderEmail = order.getEmail();
                }
                if ((dirtyFlags & 0x31L) != 0 && order != null) {
                    // read order.detailAddress
                    orderDetailAddress = order.getDetailAddress();
                }
                if ((dirtyFlags & 0x25L) != 0 && order != null) {
                    // read order.mobile
                    orderMobile = order.getMobile();
                }
                if ((dirtyFlags & 0x23L) != 0 && order != null) {
                    // read order.consigneeName
                    orderConsigneeName = order.getConsigneeName();
                }
        }
        // The write masks match the read masks, so a field left null because it was not read never
        // overwrites its view.
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.mConsigneeNameView, orderConsigneeName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.mMobileView, orderMobile);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mEmailView, orderEmail);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mDetailAddressView, orderDetailAddress);
        }
    }
    public static ItemOrderCrowdAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOrderCrowdAddressBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_crowd_address,
                root, attachToRoot, bindingComponent);
    }
    public static ItemOrderCrowdAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so attaching the view and setting its layout params are left to
        // the caller.
        return bind(inflater.inflate(R.layout.item_order_crowd_address, null, false), bindingComponent);
    }
    public static ItemOrderCrowdAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose root tag marks item_order_crowd_address is accepted; any other view
        // throws before mapping.
        if (!"layout/item_order_crowd_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCrowdAddressBinding(bindingComponent, view);
    }
}
