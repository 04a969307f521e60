/*
 * Wraps the save-photo popup and exposes its two text views, tvReport and cancel, for the caller
 * to wire up. All entry points lead to the constructor, which fills three slots (the root plus two
 * ids) in one pass, tags the root with this binding and requests an initial pass. With no
 * variables, invalidateAll, hasPendingBindings and executeBindings only move one flag between set
 * and clear; they never write text or listeners, so a caller has to attach handlers to the exposed
 * fields.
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
 * Binds dynamic_popwindow_savephoto, the save-photo popup (the photo screens inflate it plainly and
 * look up tv_report and cancel themselves).
 */
public class DynamicPopwindowSavephotoBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two ids take slots 1 and 2; slot 0 is the root LinearLayout, which needs no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_report, 1);
        sViewsWithIds.put(com.ralnozo.musician.R.id.cancel, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvReport;
    public final android.widget.TextView cancel;
    // variables
    private long mDirtyFlags = -1L;

    public DynamicPopwindowSavephotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids above, so the count must grow with any new entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReport = (android.widget.TextView) bindings[1];
        // Both text views come from the id table; if either id is missing from the inflated
        // layout, the field is null.
        this.cancel = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x1 is enough because the layout binds no expressions.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Starts true, because mDirtyFlags begins at -1, and stays true until a pass has
                // run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id; the popup has no variables to accept.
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
            // The locked read-and-clear is the whole pass; no view is updated from it.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static DynamicPopwindowSavephotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Relies on DataBindingUtil's default component, which this binding never uses.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DynamicPopwindowSavephotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DynamicPopwindowSavephotoBinding>inflate(inflater, com.ralnozo.musician.R.layout.dynamic_popwindow_savephoto, root, attachToRoot, bindingComponent);
    }
    public static DynamicPopwindowSavephotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DynamicPopwindowSavephotoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and binds, so a wrong layout is caught by bind's tag check before the
        // casts.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.dynamic_popwindow_savephoto, null, false), bindingComponent);
    }
    public static DynamicPopwindowSavephotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DynamicPopwindowSavephotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; otherwise a RuntimeException is thrown and no
        // binding is built.
        if (!"layout/dynamic_popwindow_savephoto_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DynamicPopwindowSavephotoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
