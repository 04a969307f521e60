/*
 * Binds the item_home_recommend_singles layout, where a root LinearLayout holds a second
 * LinearLayout containing an included title layout and the rvSingles list. The constructor maps
 * the tree by index: 0 is the root, 1 is the inner layout, 2 is the include and 3 is the list. It
 * then marks the binding dirty and requests a rebind. No variables are bound, so executeBindings
 * only runs the included binding. Dirty state lives in mDirtyFlags under a lock on this.
 */
package com.ralnozo.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;

public class ItemHomeRecommendSinglesBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table holds four bound views, and setIncludes(1, ...) places the include inside the
        // inner LinearLayout at index 1 rather than the root; it becomes bindings[2].
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"include_recommend_title_more"},
            new int[] {2},
            new int[] {com.ralnozo.musician.R.layout.include_recommend_title_more});
        sViewsWithIds = new android.util.SparseIntArray();
        // rvSingles has an id but no expressions, so it is found through sViewsWithIds and stored
        // at index 3.
        sViewsWithIds.put(com.ralnozo.musician.R.id.rvSingles, 3);
    }
    // views
    public final com.ralnozo.musician.databinding.IncludeRecommendTitleMoreBinding inTitleMore;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final com.ralnozo.musician.widget.NoScrollRecycleView rvSingles;

    public ItemHomeRecommendSinglesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot: slot 0 is inTitleMore.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.inTitleMore = (com.ralnozo.musician.databinding.IncludeRecommendTitleMoreBinding) bindings[2];
        // Registers the included binding as a child so that executeBindingsOn can run it.
        setContainedBinding(this.inTitleMore);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both layouts carried mapping tags; these are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvSingles = (com.ralnozo.musician.widget.NoScrollRecycleView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the null bit and only forces a pass. The include keeps its own flags, so
                // it is invalidated on its own.
                mDirtyFlags = 0x2L;
        }
        inTitleMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included binding has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTitleMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; any other slot returns false.
                return onChangeInTitleMore((com.ralnozo.musician.databinding.IncludeRecommendTitleMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitleMore(com.ralnozo.musician.databinding.IncludeRecommendTitleMoreBinding InTitleMore, int fieldId) {
        switch (fieldId) {
            // A whole-object change in the include sets bit 0x1.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so that later changes are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All view work happens in the included binding.
        executeBindingsOn(inTitleMore);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inTitleMore
        flag 1 (0x2L): null
    flag mapping end*/
    public static ItemHomeRecommendSinglesBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSinglesBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHomeRecommendSinglesBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_home_recommend_singles, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendSinglesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSinglesBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then checks the root tag through bind.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_home_recommend_singles, null, false), bindingComponent);
    }
    public static ItemHomeRecommendSinglesBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSinglesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_home_recommend_singles_0" is accepted; any other tag,
        // including null, throws RuntimeException.
        if (!"layout/item_home_recommend_singles_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendSinglesBinding(bindingComponent, view);
    }
}
