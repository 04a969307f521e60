/*
 * Binds a section layout: a root, a content container that holds an included title header, and a
 * song-list RecyclerView found by id. The section has no variables of its own. Its binding work is
 * to pass invalidation, pending-state checks and execution down to the included header binding,
 * which it observes in slot 0.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;

public class ItemHomeRecommendSonglistBinding extends ViewDataBinding {

    /**
     * Four bound views. setIncludes places the include_recommend_title_more layout inside view 1
     * (llContent), with its binding at index 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, 
            new String[] {"include_recommend_title_more"},
            new int[] {2},
            new int[] {com.ralnozo.musician.R.layout.include_recommend_title_more});
        sViewsWithIds = new SparseIntArray();
        // The list has no expression and is found only by id at index 3. No code here sets its
        // contents.
        sViewsWithIds.put(R.id.rv_song_list, 3);
    }
    // views
    private final android.widget.LinearLayout llRoot;
    private final android.widget.LinearLayout llContent;
    public final IncludeRecommendTitleMoreBinding inTitleMore;
    public final com.ralnozo.musician.widget.NoScrollRecycleView rvSongList;
    private long mDirtyFlags = -1L;

    public ItemHomeRecommendSonglistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.inTitleMore = (IncludeRecommendTitleMoreBinding) bindings[2];
        // Links the header binding to this one as its container.
        setContainedBinding(this.inTitleMore);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.rvSongList = (com.ralnozo.musician.widget.NoScrollRecycleView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidation sets 0x2; no observed change raises it.
                mDirtyFlags = 0x2L;
        }
        // Passes invalidation down so the header is refreshed as well.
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
        // Pending work in the header counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (inTitleMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // The layout declares no variables, so every id is rejected; data for the header has
            // to be set on inTitleMore itself.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTitleMore((IncludeRecommendTitleMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitleMore(IncludeRecommendTitleMoreBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Id 0 is a whole-object change on the header binding.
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
        // Runs the header's pending bindings after clearing this binding's own flags.
        executeBindingsOn(inTitleMore);
    }
    public static ItemHomeRecommendSonglistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSonglistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeRecommendSonglistBinding)DataBindingUtil.<ItemHomeRecommendSonglistBinding>inflate(inflater, R.layout.item_home_recommend_songlist, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendSonglistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSonglistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_recommend_songlist, null, false), bindingComponent);
    }
    public static ItemHomeRecommendSonglistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSonglistBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_home_recommend_songlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendSonglistBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inTitleMore
        flag 1 (0x2L): null
    flag mapping end*/
}
