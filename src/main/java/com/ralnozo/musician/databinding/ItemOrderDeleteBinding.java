/*
 * Binds the item_order_delete layout: a root RelativeLayout plus the tv_delete text view, which is
 * located by its id through sViewsWithIds and exposed as the public field tvDelete. An Order is
 * held through setOrder and getOrder, while executeBindings only takes and clears the dirty mask
 * and writes nothing to the views. The static inflate and bind factories create instances after
 * the root view's layout tag is checked.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.order.Order;

public class ItemOrderDeleteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the two tag-only bindings, this table maps a view id to a slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final RelativeLayout mRootLayout;
    public final TextView tvDelete;

    private Order mOrder;

    static {
        // Places the view with id tv_delete at index 1 of the array that mapBindings returns.
        sViewsWithIds.put(R.id.tv_delete, 1);
    }

    public ItemOrderDeleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        mDirtyFlags = -1;
        // Two slots: 0 for the root, 1 for tvDelete.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // tvDelete is located by id rather than by binding tag, and its tag is not cleared here.
        this.tvDelete = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit in this class's flag mapping.
            mDirtyFlags = 0x2L;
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
        // Stores the reference only; it registers no listener and requests no rebind, so
        // hasPendingBindings is unaffected by this call.
        this.mOrder = Order;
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
            // Only field id 0 sets a bit; any other property id returns false, so no rebind is
            // scheduled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask makes hasPendingBindings return false after each pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemOrderDeleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderDeleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOrderDeleteBinding)DataBindingUtil.<ItemOrderDeleteBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_order_delete, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderDeleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderDeleteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_order_delete, null, false), bindingComponent);
    }
    public static ItemOrderDeleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderDeleteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root inflated from item_order_delete; any other or null tag throws a
        // RuntimeException that includes the tag.
        if (!"layout/item_order_delete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderDeleteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
