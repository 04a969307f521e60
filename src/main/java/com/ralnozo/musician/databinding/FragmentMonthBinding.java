/*
 * Wraps an inflated fragment_month view so callers can reach its RecyclerView as a field. Every
 * static inflate and bind path ends in the constructor. The constructor maps two binding slots,
 * the root at 0 and the list at 1, clears the root's layout tag and stores the binding on the
 * root. The layout has no variables and no observed fields, so the dirty flag only records whether
 * a rebind is pending, and executeBindings has nothing to apply to the views.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds fragment_month, one year of the show month picker: rvShowMonth holds the twelve month
 * cells.
 */
public class FragmentMonthBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list is the only view found by id, and index 1 must match the slot the constructor
        // reads it from.
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_show_month, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvShowMonth;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentMonthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are needed: the root at 0 and rv_show_month at 1. sIncludes is null because
        // this layout embeds no other binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared once it has been read, and setRootTag then keeps this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.rvShowMonth = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it keeps hasPendingBindings true until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The layout has no binding expressions, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static FragmentMonthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMonthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMonthBinding>inflate(inflater, com.ralnozo.musician.R.layout.fragment_month, root, attachToRoot, bindingComponent);
    }
    public static FragmentMonthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMonthBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent lets bind check the tag, but the root's layout_ attributes
        // have no parent to apply to.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.fragment_month, null, false), bindingComponent);
    }
    public static FragmentMonthBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMonthBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_month fails here, and so does a root that was
        // already bound, because its tag was cleared.
        if (!"layout/fragment_month_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMonthBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
