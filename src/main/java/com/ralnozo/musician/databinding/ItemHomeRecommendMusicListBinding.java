/*
 * Binds a list section made of an included title header and a RecyclerView. The section has no
 * variables of its own, so its bind pass only runs the included header's binding. invalidateAll
 * and hasPendingBindings also reach into the header, so a rebind of the section always covers the
 * header too.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

public class ItemHomeRecommendMusicListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include inside view 0, the root. Layout include_recommend_title_more fills
        // slot 1 of a three-slot bindings array, and mapBindings builds the header's binding
        // there.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"include_recommend_title_more"},
            new int[] {1}, new int[] { R.layout.include_recommend_title_more});
        sViewsWithIds = new SparseIntArray();
        // rvMusicList has an id but no expression, so it only gets slot 2, and its tag is never
        // cleared below.
        sViewsWithIds.put(R.id.rvMusicList, 2);
    }
    // views
    @NonNull
    public final IncludeRecommendTitleMoreBinding inTitleMore;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvMusicList;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemHomeRecommendMusicListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which onFieldChange maps to the included header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inTitleMore = (IncludeRecommendTitleMoreBinding) bindings[1];
        // Registers the header as a child of this binding, so its rebind requests go through the
        // parent.
        setContainedBinding(this.inTitleMore);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMusicList = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTitleMore((IncludeRecommendTitleMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitleMore(IncludeRecommendTitleMoreBinding InTitleMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bits are taken and cleared, but with no expressions of its own the pass only runs
        // the header's pending bindings.
        executeBindingsOn(inTitleMore);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit and also invalidates the header, so both are bound
                // again on the next pass.
                mDirtyFlags = 0x2L;
        }
        inTitleMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, which matches executeBindings
        // forwarding to it.
        if (inTitleMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // This layout declares no variables, so every id is refused and nothing is stored.
            return false;
    }



    public static ItemHomeRecommendMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeRecommendMusicListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_home_recommend_music_list, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_recommend_music_list, null, false), bindingComponent);
    }
    public static ItemHomeRecommendMusicListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, null included, throws before any binding
        // is built.
        if (!"layout/item_home_recommend_music_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendMusicListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inTitleMore
        flag 1 (0x2L): null
    flag mapping end*/
}
