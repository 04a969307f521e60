/*
 * Wraps a layout whose only bound view is its root GalleryView, exposed as gvImage, with no
 * variables and no expressions. It still follows the dirty-flag cycle: invalidateAll sets one bit
 * and requests a rebind. executeBindings only takes and clears that bit, so a pass changes nothing
 * on screen.
 */
package com.ralnozo.musician.databinding;

import android.view.View;

public class ItemGalleryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // runtime flags
    private long mDirtyFlags = -1L;

    public ItemGalleryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0 is the root, cast to GalleryView. There is no component check, since
        // executeBindings never calls into a binding component.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.gvImage = (com.ralnozo.musician.module.photo.GalleryView) bindings[0];
        this.gvImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are declared, so every id is refused and false tells the caller nothing was
        // set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; it stops hasPendingBindings from reporting true
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public final com.ralnozo.musician.module.photo.GalleryView gvImage;
    public static ItemGalleryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemGalleryBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_gallery, root, attachToRoot, bindingComponent);
    }
    public static ItemGalleryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes the view through bind for the tag
        // check.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_gallery, null, false), bindingComponent);
    }
    public static ItemGalleryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_gallery is accepted; any other tag, including none, throws a
        // RuntimeException.
        if (!"layout/item_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGalleryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
