/*
 * Gives the card layout a binding object with nothing to bind: the root LinearLayout is the only
 * mapped view, and there is no variable or observed field. All inflate and bind paths end in the
 * constructor, the view-based ones after checking the root's layout tag. executeBindings just
 * clears the dirty mask set by invalidateAll.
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

/**
 * Binds rec_crowd_more, the "more" card after a user's first crowdfunding projects. Only the
 * root is bound; no variables.
 */
public class RecCrowdMoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables

    public RecCrowdMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since no field is watched.
        super(bindingComponent, root, 0);
        // One slot, the root, is all mapBindings needs to fill.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapped, so the tag is free again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting mask with the single full-rebind bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        // There is nothing to set, so every id reports false.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the mask is all a rebind does here; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static RecCrowdMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecCrowdMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding; with attachToRoot false the parent only
        // supplies layout params.
        return DataBindingUtil.<RecCrowdMoreBinding>inflate(inflater, R.layout.rec_crowd_more, root, attachToRoot, bindingComponent);
    }
    public static RecCrowdMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecCrowdMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not applied before bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.rec_crowd_more, null, false), bindingComponent);
    }
    public static RecCrowdMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecCrowdMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this layout's binding tag is rejected with an exception instead of being
        // wrapped.
        if (!"layout/rec_crowd_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecCrowdMoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
