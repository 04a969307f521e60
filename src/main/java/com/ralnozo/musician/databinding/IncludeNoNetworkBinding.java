/*
 * Wraps the no-network page and hands its three views to callers. The binding has no variables, so
 * it never changes those views itself. The static entry points all reach the constructor. The
 * constructor maps the root by its tag and the two text views by id, stores the binding on the
 * root and sets the one dirty bit, which the binding pass only clears.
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
 * Binds include_no_network, the no-network page: prNoNet is the whole page (its visibility is
 * switched by the screens), tvNetworkError the message and tvReload the reload button.
 * StateFrameLayout also inflates this layout as its STATE_NO_NETWORK page.
 */
public class IncludeNoNetworkBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two ids map to slots 1 and 2. Slot 0 is the root, found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_network_error, 1);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_reload, 2);
    }
    // views
    public final android.widget.LinearLayout prNoNet;
    public final android.widget.TextView tvNetworkError;
    public final android.widget.TextView tvReload;
    // variables
    private long mDirtyFlags = -1L;

    public IncludeNoNetworkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size of 3 holds the root and the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The root is public under its own name here, unlike the private roots of the other
        // layouts, so callers can change the whole page at once.
        this.prNoNet = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker tag is cleared. The two id'd views are left as they were.
        this.prNoNet.setTag(null);
        this.tvNetworkError = (android.widget.TextView) bindings[1];
        this.tvReload = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-rebind flag, and requestRebind schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings clears the bit set in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id because there are no variables. The message text and the reload click
        // handler must be set on the views directly.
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
            // Takes and zeroes the flags under the lock and binds no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static IncludeNoNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeNoNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeNoNetworkBinding>inflate(inflater, com.ralnozo.musician.R.layout.include_no_network, root, attachToRoot, bindingComponent);
    }
    public static IncludeNoNetworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeNoNetworkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with no attach returns a detached root without parent layout params.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.include_no_network, null, false), bindingComponent);
    }
    public static IncludeNoNetworkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeNoNetworkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Passes only for an unbound root with this layout's marker tag. Any other view throws a
        // RuntimeException naming the tag it carried.
        if (!"layout/include_no_network_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeNoNetworkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
