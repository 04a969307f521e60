/*
 * Gives a song list page typed access to its state container and its load-more list from
 * fragment_songlist_list. The factory methods either inflate through DataBindingUtil or inflate
 * the layout directly and check its tag in bind. The constructor then fills two binding slots and
 * stores the binding on the root. There are no variables, so rebinding only resets a single dirty
 * bit that hasPendingBindings reports.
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
 * Binds fragment_songlist_list, one tag page of song lists: stateRoot (the root) shows the
 * loading, empty and no-network pages over rvSonglist.
 */
public class FragmentSonglistListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_songlist takes slot 1 because slot 0 always holds the root, which the constructor
        // reads as stateRoot.
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_songlist, 1);
    }
    // views
    public final com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView rvSonglist;
    public final com.ralnozo.musician.widget.StateFrameLayout stateRoot;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentSonglistListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 2 covers the root and the one id-mapped view. sIncludes is null since
        // nothing is included.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rvSonglist = (com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView) bindings[1];
        this.stateRoot = (com.ralnozo.musician.widget.StateFrameLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so a second bind call on this view fails
        // the tag check.
        this.stateRoot.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 0x1 marks the only flag, and it stays set until executeBindings runs.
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
        // Every id returns false because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given zero observed fields, so no field change is ever routed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one synchronized block keeps hasPendingBindings
            // from seeing a half-finished rebind. With no expressions, nothing else follows.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static FragmentSonglistListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSonglistListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSonglistListBinding>inflate(inflater, com.ralnozo.musician.R.layout.fragment_songlist_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentSonglistListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSonglistListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means XML layout_ attributes on the StateFrameLayout root are not
        // applied until the caller adds it to a parent.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.fragment_songlist_list, null, false), bindingComponent);
    }
    public static FragmentSonglistListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSonglistListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag written for fragment_songlist_list passes. A null tag also fails and
        // is printed in the message.
        if (!"layout/fragment_songlist_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSonglistListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
