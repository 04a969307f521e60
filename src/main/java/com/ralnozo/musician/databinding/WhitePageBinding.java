/*
 * Binds the white_page layout, whose only mapped view is its root FrameLayout, so no child views
 * are exposed as fields. Its factories and tag check in bind work as in the notification binding.
 * The dirty-flag methods run a rebind cycle that has nothing to apply, because the layout declares
 * no variables.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralnozo.musician.R;

public class WhitePageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view has an id to map, so mapBindings fills only the root slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set; invalidateAll in the constructor resets it to one flag.
     */
    private long mDirtyFlags = -1L;

    public WhitePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 1 holds just the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind checked before setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears the flag.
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
        // With no variables declared, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole rebind; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static WhitePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static WhitePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WhitePageBinding)DataBindingUtil.<WhitePageBinding>inflate(inflater, com.ralnozo.musician.R.layout.white_page, root, attachToRoot, bindingComponent);
    }
    public static WhitePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WhitePageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller places the view.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.white_page, null, false), bindingComponent);
    }
    public static WhitePageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WhitePageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including an untagged view, throws instead
        // of being bound.
        if (!"layout/white_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WhitePageBinding(bindingComponent, view);
    }

}
