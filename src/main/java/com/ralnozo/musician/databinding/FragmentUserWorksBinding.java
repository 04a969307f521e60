/*
 * Holds the views of fragment_user_works so the works tab can fill its list and toggle its
 * placeholder. The static factories inflate the layout or accept an already inflated view, and
 * bind checks that view's layout tag. The constructor fills three binding slots, clears the root's
 * tag and marks the binding dirty. There are no variables or observed fields, so executeBindings
 * only clears the single dirty bit.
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
 * Binds fragment_user_works, the works tab of a musician's page: the list rvWorks and the
 * noWorks placeholder shown when there are none. No variables.
 */
public class FragmentUserWorksBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 and 2 must match the casts in the constructor, where rvWorks reads bindings[1]
        // and noWorks reads bindings[2].
        sViewsWithIds.put(R.id.rv_works, 1);
        sViewsWithIds.put(R.id.no_works, 2);
    }
    // views
    public final android.widget.TextView noWorks;
    public final android.support.v7.widget.RecyclerView rvWorks;
    private final android.widget.FrameLayout mboundView0;
    // variables

    public FragmentUserWorksBinding(DataBindingComponent bindingComponent, View root) {
        // The mDirtyFlags field, declared further down with an all-ones initializer, is
        // initialized after this super call returns. The invalidateAll at the end then leaves only
        // bit 0 set.
        super(bindingComponent, root, 0);
        // Three slots are mapped: the FrameLayout root at 0, the list at 1 and the placeholder
        // text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared here because it has been consumed, so bind on this same
        // view would later throw.
        this.mboundView0.setTag(null);
        this.noWorks = (android.widget.TextView) bindings[2];
        this.rvWorks = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the layout's only flag, and rebinding just clears it.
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
        // The layout declares no variables, so a false result tells the caller the id is not
        // handled here.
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
            // Clearing the flag under the lock is all a rebind does here, which lets
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentUserWorksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserWorksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUserWorksBinding>inflate(inflater, R.layout.fragment_user_works, root, attachToRoot, bindingComponent);
    }
    public static FragmentUserWorksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserWorksBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so bind's tag check runs on the fresh root
        // before the binding is built.
        return bind(inflater.inflate(R.layout.fragment_user_works, null, false), bindingComponent);
    }
    public static FragmentUserWorksBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserWorksBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws a RuntimeException with the tag
        // it found.
        if (!"layout/fragment_user_works_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserWorksBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
