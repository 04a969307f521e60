/*
 * Gives typed access to the three views of the activity_common_recycler layout once it is
 * inflated. The static inflate overloads either let DataBindingUtil inflate the layout or inflate
 * it themselves and pass the result to bind. bind checks the root's layout tag before calling the
 * constructor. The constructor walks the view tree once through mapBindings, keeps the views in
 * final fields and marks the binding dirty. The layout declares no variables, so executeBindings
 * only clears that mark.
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
 * Binds activity_common_recycler, the shared pull-to-refresh list page: stateContainer (the root)
 * shows the loading, empty and no-network pages over swipeRefresh, which holds recyclerView.
 */
public class ActivityCommonRecyclerBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns: swipe_refresh goes to slot
     * 1 and recycler_view to slot 2, while slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.swipe_refresh, 1);
        sViewsWithIds.put(com.ralnozo.musician.R.id.recycler_view, 2);
    }
    // views
    public final com.ralnozo.musician.widget.StateFrameLayout stateContainer;
    public final com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout swipeRefresh;
    public final com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView recyclerView;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityCommonRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 sizes the array as the root plus the two id-mapped views, so it has to grow
        // whenever sViewsWithIds gains an entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.stateContainer = (com.ralnozo.musician.widget.StateFrameLayout) bindings[0];
        this.stateContainer.setTag(null);
        this.swipeRefresh = (com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout) bindings[1];
        this.recyclerView = (com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView) bindings[2];
        // Here root is the constructor parameter, the same view as stateContainer; setRootTag
        // links that view to this binding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // There are no layout variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock keeps an invalidateAll from another thread
        // from being lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static ActivityCommonRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommonRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCommonRecyclerBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_common_recycler, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommonRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommonRecyclerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_common_recycler, null, false), bindingComponent);
    }
    public static ActivityCommonRecyclerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommonRecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here with a RuntimeException that shows the
        // tag found, for example one whose tag is null or names another layout.
        if (!"layout/activity_common_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommonRecyclerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
