/*
 * Gives the photo viewer typed access to the views of activity_scan: slot 0 is the root and slot 1
 * is the page counter found by id. The layout has no variables and no observed fields, so the
 * dirty flag only records that one initial pass is pending. invalidateAll sets it and
 * executeBindings clears it without touching any view. Instances come from the inflate and bind
 * factories, which refuse a root without the expected layout tag.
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
 * Binds activity_scan, the full-screen photo viewer: root (padded below the status bar by the
 * activity), the photoPagerFragment (ImagePagerFragment) and the page counter pageText.
 */
public class ActivityScanBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the page counter is looked up by id. It takes slot 1, because slot 0 is the root.
        sViewsWithIds.put(com.ralnozo.musician.R.id.page_text, 1);
    }
    // views
    public final android.widget.RelativeLayout root;
    public final android.widget.TextView pageText;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityScanBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, since nothing in this binding watches an object.
        super(bindingComponent, root, 0);
        // Two slots: the root and the page counter.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.pageText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, labelled null in the flag mapping below: a pending pass
                // with no variable behind it.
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
        // No variables exist, so any id is refused.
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
            // Reading and zeroing the flags is the entire pass, and hasPendingBindings reports
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityScanBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_scan, root, attachToRoot, bindingComponent);
    }
    public static ActivityScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated detached and then checked through bind.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_scan, null, false), bindingComponent);
    }
    public static ActivityScanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check is null-safe: a missing or foreign tag throws, with that tag in the
        // message.
        if (!"layout/activity_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
