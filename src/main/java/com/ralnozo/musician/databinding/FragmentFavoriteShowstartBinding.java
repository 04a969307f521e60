/*
 * Binds the fragment_favorite_showstart layout, whose root StateFrameLayout holds a load-more list
 * and a no-data text view. The constructor maps the view tree into three slots and exposes them as
 * fields. Nothing is observed, and the only variable, count, is stored and returned without
 * reaching any view. executeBindings therefore just clears the dirty flags.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.StateFrameLayout;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;

public class FragmentFavoriteShowstartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no includes, so the two views found by id take slots 1 and 2 after the root at
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private int mCount;
    private long mDirtyFlags;
    public final TextView layoutNodata;
    public final LoadMoreRecycleView rvAlbums;
    public final StateFrameLayout stateRoot;

    static {
        sViewsWithIds.put(R.id.rv_albums, 1);
        sViewsWithIds.put(R.id.layout_nodata, 2);
    }

    public FragmentFavoriteShowstartBinding(DataBindingComponent bindingComponent, View root) {
        // With zero observed local fields there is never a registration to report, so
        // onFieldChange can return false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutNodata = (TextView) bindings[2];
        this.rvAlbums = (LoadMoreRecycleView) bindings[1];
        this.stateRoot = (StateFrameLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
        this.stateRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks full invalidation, and it makes hasPendingBindings true until the next
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.count:
                // Unboxing throws NullPointerException if a null Integer is passed for BR.count.
                setCount(((Integer) variable).intValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCount(int Count) {
        // Sets no dirty bit and requests no rebind, so no binding pass follows a new count.
        this.mCount = Count;
    }

    public int getCount() {
        return this.mCount;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clearing the flags is the whole pass, because nothing here writes to a view.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentFavoriteShowstartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFavoriteShowstartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentFavoriteShowstartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_showstart, root, attachToRoot, bindingComponent);
    }

    public static FragmentFavoriteShowstartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFavoriteShowstartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_favorite_showstart, null, false), bindingComponent);
    }

    public static FragmentFavoriteShowstartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFavoriteShowstartBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the fragment_favorite_showstart tag, including one with a null tag,
        // raises a RuntimeException.
        if ("layout/fragment_favorite_showstart_0".equals(view.getTag())) {
            return new FragmentFavoriteShowstartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
