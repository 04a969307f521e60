/*
 * Binds the fragment_thumb layout. The constructor maps the inflated tree into a seven-slot array:
 * slot 0 is the root, slot 1 the included no-network layout, and slots 2 to 6 the views with ids.
 * It then keeps typed references to them. The layout has no variables, so mDirtyFlags only records
 * that a rebind is due. invalidateAll sets it, and a change reported by the included binding ORs
 * in bit 1. executeBindings clears it and rebinds the included layout. The inflate overloads end
 * in DataBindingUtil or in bind, which accepts only a view tagged for this layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

/**
 * Holds the views of fragment_thumb by slot index and forwards rebinds to the embedded no-network
 * layout.
 */
public class FragmentThumbBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that slot 1, inside the layout at slot 0, is filled by include_no_network.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot; the numbers must match the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    public final MusicianHeaderView header;
    public final IncludeNoNetworkBinding inNetworkError;
    public final LinearLayout llThumb;
    /**
     * Starts at -1 (every bit set) and is then overwritten by invalidateAll.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final LoadMoreRecycleView rvThumb;
    public final PullRefreshLayout srlThumb;
    public final FrameLayout tvNoMessage;

    public FragmentThumbBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the included binding is field 0, as handled
        // in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The 7 must equal the size given to sIncludes, or the slot indexes below would not exist.
        Object[] bindings = this.mapBindings(bindingComponent, root, 7, FragmentThumbBinding.sIncludes, FragmentThumbBinding.sViewsWithIds);
        this.header = (MusicianHeaderView) bindings[4];
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[1];
        // Registers the included binding as a child, so its pending state and rebinds follow this
        // one.
        this.setContainedBinding(this.inNetworkError);
        this.llThumb = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done; setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.rvThumb = (LoadMoreRecycleView) bindings[5];
        this.srlThumb = (PullRefreshLayout) bindings[3];
        this.tvNoMessage = (FrameLayout) bindings[6];
        this.setRootTag(root);
        // Marks everything dirty and asks for the first binding pass.
        this.invalidateAll();
    }

    static {
        String[] includeNames = new String[1];
        includeNames[0] = "include_no_network";
        int[] includeIndexes = new int[1];
        includeIndexes[0] = 1;
        int[] includeLayouts = new int[1];
        includeLayouts[0] = R.layout.include_no_network;
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        FragmentThumbBinding.sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        FragmentThumbBinding.sViewsWithIds.put(R.id.ll_thumb, 2);
        FragmentThumbBinding.sViewsWithIds.put(R.id.srl_thumb, 3);
        FragmentThumbBinding.sViewsWithIds.put(R.id.header, 4);
        FragmentThumbBinding.sViewsWithIds.put(R.id.rv_thumb, 5);
        FragmentThumbBinding.sViewsWithIds.put(R.id.tv_no_message, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the bit 1 set by onChangeInNetworkError is dropped here.
            this.mDirtyFlags = 2L;
        }
        // The included layout is invalidated too, so both rebind together.
        this.inNetworkError.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding has dirty bits or when the included binding still has
            // work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (!this.inNetworkError.hasPendingBindings()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding registered by super(..., 1).
                return this.onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInNetworkError(IncludeNoNetworkBinding inNetworkError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Returning true below tells the base class that a rebind is needed.
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the lock, so a change made after this point starts
            // a new pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Delegates to the included binding, which is the only part with bindings to run.
        this.executeBindingsOn(this.inNetworkError);
    }

    public static FragmentThumbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return FragmentThumbBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThumbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the default component unless one is passed; attachToRoot decides whether the view
        // is added to root.
        return (FragmentThumbBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_thumb, root, attachToRoot, bindingComponent);
    }

    public static FragmentThumbBinding inflate(android.view.LayoutInflater inflater) {
        return FragmentThumbBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThumbBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; bind then checks the layout tag.
        return FragmentThumbBinding.bind(inflater.inflate(R.layout.fragment_thumb, null, false), bindingComponent);
    }

    public static FragmentThumbBinding bind(android.view.View view) {
        return FragmentThumbBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThumbBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_thumb carries this tag. Any other view, or one with
        // no tag, is rejected with a RuntimeException.
        if ("layout/fragment_thumb_0".equals(view.getTag())) {
            // A new binding is built on each call; it does not reuse one already attached to the
            // view.
            return new FragmentThumbBinding(bindingComponent, view);
        } else {
            throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        }
    }
}
