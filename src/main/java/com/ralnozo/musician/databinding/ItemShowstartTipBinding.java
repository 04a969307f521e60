/*
 * Wraps the tip row layout, which has one TextView and no layout variables, so no data flows
 * through this binding. It only inflates or wraps the view tree, checks the root tag and exposes
 * tvWillShow for callers to set directly. Its dirty flag exists only so that hasPendingBindings
 * reports true until the first empty binding pass clears it.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.R;

public class ItemShowstartTipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone; the single TextView is located through its binding tag.
        sViewsWithIds = null;
    }
    // views
    public final TextView tvWillShow;

    public ItemShowstartTipBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves zero observable slots, since nothing is ever registered. The array has one
        // slot, because the root itself is the TextView at index 0.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvWillShow = (TextView) bindings[0];
        this.tvWillShow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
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
        // With no variables declared, every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only clears the flags; there are no expressions, so no view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        
    }

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

            return DataBindingUtil.<ItemShowstartTipBinding>inflate(inflater, R.layout.item_showstart_tip, root, attachToRoot, bindingComponent);
        
    }

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTipBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        
    }

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTipBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {

            // Inflates with no parent and routes through bind for the tag check.
            final android.view.View root = inflater.inflate(R.layout.item_showstart_tip, null, false);
            return bind(root, bindingComponent);
    }

    /**
     * Binds the inflated views to the variables defined in the layout.
     */
    public static ItemShowstartTipBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the inflated views to the variables defined in the layout.
     */
    public static ItemShowstartTipBinding bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        // A root lacking this layout's tag is rejected with a RuntimeException that names the tag
        // found.
        if (!"layout/item_showstart_tip_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemShowstartTipBinding(bindingComponent, root);
    }
}
