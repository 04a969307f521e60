/*
 * Gives callers typed access to three views of include_recommend_title_more: the root
 * RelativeLayout and two children found by id. Every static inflate or bind ends in the
 * constructor, which fills the final fields from the mapBindings array and then invalidates. No
 * variables or observed fields exist. The dirty mask therefore only records whether a rebind is
 * pending, and executeBindings just clears it.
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
 * Binds include_recommend_title_more, the title row of a home recommend card. rlTitle is the
 * whole row (clicks open the full list), tvTitle its text and ivMore the "more" arrow.
 */
public class IncludeRecommendTitleMoreBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are tracked.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id names a slot in the bindings array: tv_title goes to 1 and iv_more to 2. The
        // constructor below reads the same slots back.
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_title, 1);
        sViewsWithIds.put(com.ralnozo.musician.R.id.iv_more, 2);
    }
    // views
    public final android.widget.RelativeLayout rlTitle;
    public final android.widget.TextView tvTitle;
    public final android.widget.ImageView ivMore;
    // variables
    private long mDirtyFlags = -1L;

    public IncludeRecommendTitleMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 3 covers slot 0 for the root plus the two id'd slots. An id mapped to 3 or
        // higher would not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // mapBindings puts the root in slot 0. The cast throws ClassCastException if the layout's
        // root stops being a RelativeLayout.
        this.rlTitle = (android.widget.RelativeLayout) bindings[0];
        this.rlTitle.setTag(null);
        // The children are reached through their ids rather than a marker tag, so only the root
        // has its tag cleared.
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.ivMore = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag listed in the mapping at the end.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true from construction until the first executeBindings, because both -1 and
        // 0x1 are nonzero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this, hasPendingBindings returns false; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static IncludeRecommendTitleMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRecommendTitleMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // root and attachToRoot pass straight to the inflater, so the row can be added to root as
        // it is built.
        return DataBindingUtil.<IncludeRecommendTitleMoreBinding>inflate(inflater, com.ralnozo.musician.R.layout.include_recommend_title_more, root, attachToRoot, bindingComponent);
    }
    public static IncludeRecommendTitleMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRecommendTitleMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through the same tag check as bind.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.include_recommend_title_more, null, false), bindingComponent);
    }
    public static IncludeRecommendTitleMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRecommendTitleMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // This rejects a view that is not the root of include_recommend_title_more, which happens,
        // for example, if the view came from a different layout.
        if (!"layout/include_recommend_title_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeRecommendTitleMoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
