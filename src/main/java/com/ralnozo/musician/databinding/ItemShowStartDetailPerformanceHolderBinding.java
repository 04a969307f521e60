/*
 * Holds typed references into an inflated item_show_start_detail_performance_holder tree: the
 * private root LinearLayout and the public WebView. The constructor walks the tree once with
 * mapBindings into a two-slot array and registers itself on the root with setRootTag. It then
 * calls invalidateAll, which sets the dirty bit and asks for a rebind. No variables or observables
 * exist, so executeBindings only resets that bit, and content reaches wvShowPerformance only
 * through calls made on the field directly.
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
 * Binds item_show_start_detail_performance_holder, the show description section of the show
 * detail page: wvShowPerformance shows the description html.
 */
public class ItemShowStartDetailPerformanceHolderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This is slot 1 of the bindings array. Slot 0 is reserved for the root, which is why
        // mapBindings is given a count of 2.
        sViewsWithIds.put(com.ralnozo.musician.R.id.wv_show_performance, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.webkit.WebView wvShowPerformance;
    // variables
    private long mDirtyFlags = -1L;

    public ItemShowStartDetailPerformanceHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that the static bind checks, so this root cannot be bound a
        // second time through bind.
        this.mboundView0.setTag(null);
        this.wvShowPerformance = (android.webkit.WebView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // executeBindings is where mDirtyFlags returns to zero after this request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // The flag is read and cleared under one lock, so an invalidateAll arriving during
            // this call is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static ItemShowStartDetailPerformanceHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShowStartDetailPerformanceHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShowStartDetailPerformanceHolderBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_show_start_detail_performance_holder, root, attachToRoot, bindingComponent);
    }
    public static ItemShowStartDetailPerformanceHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShowStartDetailPerformanceHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means the root's layout params are not resolved against a container.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_show_start_detail_performance_holder, null, false), bindingComponent);
    }
    public static ItemShowStartDetailPerformanceHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShowStartDetailPerformanceHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for views from other layouts, or for a root whose tag the constructor already
        // cleared.
        if (!"layout/item_show_start_detail_performance_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowStartDetailPerformanceHolderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
