/*
 * Binds one image URL into a circular avatar view by way of the app's binding component.
 * setImageUrl stores the value, raises bit 0x1 and asks for a rebind. executeBindings then
 * snapshots and clears the flags and, if either the URL bit or the full-rebind bit is set, passes
 * the view and URL to AppComponent.loadImgFromUrl. Because that call goes through
 * mBindingComponent, the constructor insists that a component is present.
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
 * Binds item_dynamic_holder_thumb_item, one avatar in the row of users who liked a post:
 * imDynamicParse shows the avatar loaded from imageUrl.
 * Dirty bits: 0x1 imageUrl, 0x2 full rebind.
 */
public class ItemDynamicHolderThumbItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1 of the mapped views, and the only view whose content this binding changes.
     */
    public final de.hdodenhof.circleimageview.CircleImageView imDynamicParse;
    // variables
    private java.lang.String mImageUrl;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemDynamicHolderThumbItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the avatar. With no id map, both are reached through layout
        // tags, which is why each tag is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent on mBindingComponent, so a missing component fails
        // here at construction rather than at the first rebind.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imDynamicParse = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.imDynamicParse.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only 0x2 set, executeBindings still passes its 0x3 mask, so a full rebind
                // reloads the image with whatever mImageUrl holds, null included.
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
        boolean variableSet = true;
        switch(variableId) {
            case BR.imageUrl :
                // A value that is not a String throws ClassCastException here.
                setImageUrl((java.lang.String) variable);
                break;
            default:
                // Unknown ids return false, which tells the caller the variable does not belong to
                // this layout.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImageUrl(java.lang.String ImageUrl) {
        // The field is written outside the lock. executeBindings reads it after taking the flags,
        // so the load uses the latest URL.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // The bit is OR-ed in so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that imageUrl changed.
        notifyPropertyChanged(BR.imageUrl);
        // Several setImageUrl calls made before the rebind runs share one pass, which loads only
        // the last URL.
        super.requestRebind();
    }
    public java.lang.String getImageUrl() {
        // Null until setImageUrl is called.
        return mImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared, so no callback sets a flag here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;

        // Example: after setImageUrl alone the flags are 0x1, and after invalidateAll they are
        // 0x2. Both pass the 0x3 mask and trigger a load, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

            // The view, the URL (which may be null) and the constant 2 go unchanged to the app
            // component, which does the actual loading.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.imDynamicParse, imageUrl, 2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static ItemDynamicHolderThumbItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicHolderThumbItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDynamicHolderThumbItemBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_dynamic_holder_thumb_item, root, attachToRoot, bindingComponent);
    }
    public static ItemDynamicHolderThumbItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicHolderThumbItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_dynamic_holder_thumb_item, null, false), bindingComponent);
    }
    public static ItemDynamicHolderThumbItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicHolderThumbItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag, a null tag, or a view already bound once (the constructor replaced its
        // tag) all throw here.
        if (!"layout/item_dynamic_holder_thumb_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicHolderThumbItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
