/*
 * Wraps a layout whose root LinearLayout carries no bound values; the binding keeps only that root
 * view and a flag that marks a pending pass. It takes no variables and observes nothing.
 * executeBindings does nothing beyond clearing the flag, and the static inflate and bind methods
 * create it only for a root tagged with this layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

/**
 * Binds item_order_detail_ticket_qrcode, the row that opens the ticket QR code. Root only; the
 * adapter's holder handles the tap.
 */
public class ItemOrderDetailTicketQrcodeBinding extends ViewDataBinding {

    /**
     * No included layouts and no id map, so the root is found through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // variables

    public ItemOrderDetailTicketQrcodeBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, so onFieldChange is never called for a registered field.
        super(bindingComponent, root, 0);
        // One view is mapped, the root, at bindings[0].
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag after the view is mapped leaves it free for other uses.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no slot to handle and the answer is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass; no view depends on any value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemOrderDetailTicketQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderDetailTicketQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderDetailTicketQrcodeBinding>inflate(inflater, R.layout.item_order_detail_ticket_qrcode, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderDetailTicketQrcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderDetailTicketQrcodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_order_detail_ticket_qrcode, null, false), bindingComponent);
    }
    public static ItemOrderDetailTicketQrcodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderDetailTicketQrcodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or a view from another layout, throws.
        if (!"layout/item_order_detail_ticket_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderDetailTicketQrcodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
