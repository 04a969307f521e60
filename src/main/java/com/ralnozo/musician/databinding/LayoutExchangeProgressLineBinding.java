/*
 * Drives two dot views of a timeline column from the booleans showGrayDot and showRedDot. Each
 * setter stores its value, sets that value's dirty bit under the lock, notifies property listeners
 * and requests a rebind. executeBindings later takes the bits and updates only the dot whose own
 * bit, or the full-rebind bit, is set. Visibility is applied through the app component obtained
 * from the binding component, which the constructor requires to be present.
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
 * Binds layout_exchange_progress_line, the timeline column of a refund progress item: a gray dot
 * for every step (showGrayDot) and a red dot over it for the latest step (showRedDot).
 * Dirty bits: 0x1 showGrayDot, 0x2 showRedDot, 0x4 full rebind.
 */
public class LayoutExchangeProgressLineBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.view.View mboundView1;
    private final android.view.View mboundView2;
    // variables
    private boolean mShowGrayDot;
    private boolean mShowRedDot;
    /**
     * Starts with every bit set; the constructor's invalidateAll cuts it down to 0x4 before any
     * caller sees it.
     */
    private long mDirtyFlags = -1L;

    public LayoutExchangeProgressLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Fails at once when the binding component is null, since executeBindings calls
        // getAppComponent on it. With the overloads that take no component, a default component
        // must already be set.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // No ids are mapped, so the two dot views fill slots 1 and 2 through the tags that their
        // bound expressions give them.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, so the next pass sets both dots.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // An unknown id returns false and leaves both fields unchanged.
        switch(variableId) {
            case BR.showGrayDot :
                // A null variable throws NullPointerException on unboxing, and a non-Boolean one
                // throws ClassCastException.
                setShowGrayDot((Boolean) variable);
                break;
            case BR.showRedDot :
                setShowRedDot((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setShowGrayDot(boolean ShowGrayDot) {
        this.mShowGrayDot = ShowGrayDot;
        synchronized(this) {
            // Adds bit 0x1 without clearing the others, so several setter calls made before one
            // pass are all applied together.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding's showGrayDot property, before the rebind runs.
        notifyPropertyChanged(BR.showGrayDot);
        super.requestRebind();
    }
    public boolean getShowGrayDot() {
        return mShowGrayDot;
    }

    public void setShowRedDot(boolean ShowRedDot) {
        this.mShowRedDot = ShowRedDot;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showRedDot);
        super.requestRebind();
    }
    public boolean getShowRedDot() {
        return mShowRedDot;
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
            mDirtyFlags = 0;
        }
        boolean showGrayDot = mShowGrayDot;
        boolean showRedDot = mShowRedDot;

        // Mask 0x5 is the gray bit 0x1 plus the full bit 0x4. After only setShowRedDot the flags
        // are 0x2, so 0x2 & 0x5 is 0 and the gray dot is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, showGrayDot);
        }
        // Mask 0x6 is the red bit 0x2 plus the full bit 0x4. After setShowRedDot, 0x2 & 0x6 is
        // 0x2, so mboundView2 gets the new value.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, showRedDot);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static LayoutExchangeProgressLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutExchangeProgressLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutExchangeProgressLineBinding>inflate(inflater, com.ralnozo.musician.R.layout.layout_exchange_progress_line, root, attachToRoot, bindingComponent);
    }
    public static LayoutExchangeProgressLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutExchangeProgressLineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.layout_exchange_progress_line, null, false), bindingComponent);
    }
    public static LayoutExchangeProgressLineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutExchangeProgressLineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag unless the view carries this layout's marker
        // tag.
        if (!"layout/layout_exchange_progress_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutExchangeProgressLineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): showGrayDot
        flag 1 (0x2L): showRedDot
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
