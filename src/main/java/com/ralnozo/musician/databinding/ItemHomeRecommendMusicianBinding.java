/*
 * Binds the item_home_recommend_musician layout, which is a root LinearLayout holding an included
 * title layout and the rvMusician RecyclerView. The constructor maps the view tree into an array
 * by index: 0 is the root, 1 is the include and 2 is the list. It then marks the binding dirty and
 * requests a rebind. No variables are bound, so executeBindings only drives the included binding.
 * Dirty state lives in mDirtyFlags and is read and written under a lock on this.
 */
package com.ralnozo.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;

public class ItemHomeRecommendMusicianBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table holds three bound views, and setIncludes(0, ...) says the view at index 0
        // contains the include, which ends up in bindings[1].
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_recommend_title_more"},
            new int[] {1},
            new int[] {com.ralnozo.musician.R.layout.include_recommend_title_more});
        sViewsWithIds = new android.util.SparseIntArray();
        // rvMusician has an id but no expressions, so it is found through sViewsWithIds and stored
        // at index 2.
        sViewsWithIds.put(com.ralnozo.musician.R.id.rvMusician, 2);
    }
    // views
    public final com.ralnozo.musician.databinding.IncludeRecommendTitleMoreBinding inTitleMore;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvMusician;

    public ItemHomeRecommendMusicianBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 is inTitleMore, as onFieldChange
        // shows.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inTitleMore = (com.ralnozo.musician.databinding.IncludeRecommendTitleMoreBinding) bindings[1];
        // Registers the included binding as a child of this one so that executeBindingsOn below
        // can run it.
        setContainedBinding(this.inTitleMore);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view during mapping once the view has been captured.
        this.mboundView0.setTag(null);
        this.rvMusician = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the mapping's null bit and only forces a pass. The included binding keeps
                // its own flags, so it is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        inTitleMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or the included binding reports
            // pending work.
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
        // The layout declares no variables, so every variableId is refused and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the included binding, is observed; any other slot returns false.
                return onChangeInTitleMore((com.ralnozo.musician.databinding.IncludeRecommendTitleMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitleMore(com.ralnozo.musician.databinding.IncludeRecommendTitleMoreBinding InTitleMore, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, which sets bit 0x1.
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
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All view work is delegated to the included binding.
        executeBindingsOn(inTitleMore);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inTitleMore
        flag 1 (0x2L): null
    flag mapping end*/
    public static ItemHomeRecommendMusicianBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicianBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHomeRecommendMusicianBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_home_recommend_musician, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendMusicianBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicianBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_home_recommend_musician, null, false), bindingComponent);
    }
    public static ItemHomeRecommendMusicianBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicianBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_home_recommend_musician_0"; any other tag,
        // including null, throws RuntimeException before construction.
        if (!"layout/item_home_recommend_musician_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendMusicianBinding(bindingComponent, view);
    }
}
