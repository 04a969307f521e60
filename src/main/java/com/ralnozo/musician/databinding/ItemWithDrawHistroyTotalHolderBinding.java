/*
 * Wraps the inflated withdrawal total header and holds its root and its total text view. Each
 * inflate or bind call reaches the constructor, which maps both views, clears the root's marker
 * tag and calls invalidateAll. executeBindings then clears the dirty flags and touches no view, so
 * nothing in this class writes the total text.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;

/**
 * Header row of the withdrawal history: the total withdrawn (tv_total), set by
 * WithDrawHistroyTotalHolder.
 */
public class ItemWithDrawHistroyTotalHolderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_total goes to slot 1 of the mapBindings array, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_total, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTotal;
    // variables
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemWithDrawHistroyTotalHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and tvTotal.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root, the one that bind checked.
        this.mboundView0.setTag(null);
        this.tvTotal = (TextView) bindings[1];
        // Attaches this binding to the root so the library can fetch it back from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, dropping any others, and schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and any value, stores nothing, and returns true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock keeps any rebind requested in the
            // meantime for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ItemWithDrawHistroyTotalHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWithDrawHistroyTotalHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the header to root; false only borrows root's layout parameters.
        return DataBindingUtil.<ItemWithDrawHistroyTotalHolderBinding>inflate(inflater, R.layout.item_with_draw_histroy_total_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWithDrawHistroyTotalHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWithDrawHistroyTotalHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root's layout_ attributes go unused, and bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_with_draw_histroy_total_holder, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWithDrawHistroyTotalHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWithDrawHistroyTotalHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/item_with_draw_histroy_total_holder_0 makes this throw a
        // RuntimeException that names the tag.
        if (!"layout/item_with_draw_histroy_total_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWithDrawHistroyTotalHolderBinding(bindingComponent, view);
    }
}
