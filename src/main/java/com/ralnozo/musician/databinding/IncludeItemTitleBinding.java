/*
 * Shows one String variable, title, as the text of the root TextView. setTitle stores the string
 * and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings writes the text when either
 * bit is set. The title is a plain field with no observation, so a change reaches the view only
 * through setTitle or setVariable.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;

/**
 * Binds include_item_title: the title variable is the text of the root TextView. The parent
 * ItemHomeCategoryChooseBinding sets it.
 */
public class IncludeItemTitleBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView0;
    // variables
    private java.lang.String mTitle;
    private long mDirtyFlags = -1L;

    public IncludeItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 observable slots follow from the title being a String, which cannot report
        // changes. For the same reason onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // An array of size 1 holds only the root, which is the TextView itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and sits next to the title bit 0x1. Both are covered
                // by the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.title. Any other id returns false with the value ignored, and a
        // non-String under BR.title fails the cast.
        boolean variableSet = true;
        switch(variableId) {
            case BR.title :
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(java.lang.String Title) {
        // No updateRegistration here, because there is nothing to observe on a String; replacing
        // the field and dirtying bit 0x1 is enough.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, such as a parent layout that passed the title in,
        // that the value changed.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a setTitle made during the
            // pass sets the bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Example: setTitle("Pop") sets flags to 0x1, the mask 0x3 matches, and the view's text
        // becomes "Pop". A null title leaves the view with no text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, title);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static IncludeItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeItemTitleBinding>inflate(inflater, com.ralnozo.musician.R.layout.include_item_title, root, attachToRoot, bindingComponent);
    }
    public static IncludeItemTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeItemTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.include_item_title, null, false), bindingComponent);
    }
    public static IncludeItemTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeItemTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/include_item_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeItemTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
