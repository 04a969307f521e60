/*
 * Exposes the three views of item_dynamic_choose_image_item as public final fields: the root
 * RelativeLayout and two ImageViews mapped by id. Unlike layouts that keep their root private, the
 * root here is public, so callers can work on the cell container directly. The constructor fills
 * the fields from mapBindings and then invalidates. Because no variables exist, executeBindings
 * only resets the dirty mask and leaves the views as the caller set them.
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
 * Binds item_dynamic_choose_image_item, one cell of the post editor's photo grid: the picked photo
 * (imAddPhoto, or the add button in the last cell) and its delete button (imDelete). The root
 * rlAddPhoto is sized by ChooseImageHolder.
 */
public class ItemDynamicChooseImageItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // im_addPhoto is mapped to slot 1 and im_delete to slot 2. The constructor reads the views
        // from those slots.
        sViewsWithIds.put(com.ralnozo.musician.R.id.im_addPhoto, 1);
        sViewsWithIds.put(com.ralnozo.musician.R.id.im_delete, 2);
    }
    // views
    public final android.widget.RelativeLayout rlAddPhoto;
    public final android.widget.ImageView imAddPhoto;
    public final android.widget.ImageView imDelete;
    // variables
    private long mDirtyFlags = -1L;

    public ItemDynamicChooseImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root and 1 and 2 for the id'd images.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The root arrives in slot 0. If the layout's root were not a RelativeLayout, this cast
        // would throw.
        this.rlAddPhoto = (android.widget.RelativeLayout) bindings[0];
        // Only the root carries the layout marker tag, so only its tag is cleared.
        this.rlAddPhoto.setTag(null);
        this.imAddPhoto = (android.widget.ImageView) bindings[1];
        this.imDelete = (android.widget.ImageView) bindings[2];
        // Attaches this binding to the root view for later lookup by the library.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock as executeBindings, so a reset and a clear cannot
                // overlap.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings to run later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever the mask is nonzero, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is known, so the result is false for all ids.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Once cleared, no rebind is pending until invalidateAll is called again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static ItemDynamicChooseImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicChooseImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which builds this binding from the inflated layout.
        return DataBindingUtil.<ItemDynamicChooseImageItemBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_dynamic_choose_image_item, root, attachToRoot, bindingComponent);
    }
    public static ItemDynamicChooseImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicChooseImageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the cell has no LayoutParams from its XML
        // until it is added to a parent.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_dynamic_choose_image_item, null, false), bindingComponent);
    }
    public static ItemDynamicChooseImageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicChooseImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout and a view with no tag; the null case appears as
        // "null" in the message.
        if (!"layout/item_dynamic_choose_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicChooseImageItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
