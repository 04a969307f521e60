/*
 * Binds item_add_image by holding two ImageViews found by id plus the root RelativeLayout. The
 * inflate and bind factories check the root's layout tag and then build the binding through the
 * constructor. The constructor maps the views and invalidates. The only mutable state is the dirty
 * mask, which is guarded by the instance lock. executeBindings empties the mask without changing
 * any view, because there are no variables or observed fields.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralnozo.musician.R;

/**
 * Binds item_add_image, the ticket QR code dialog: the close button, the code image and the line
 * naming where the code comes from. No variables; QRCodeDialog fills the views itself.
 */
public class ItemAddImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to array slots: iv_add_image goes to 1 and iv_delete goes to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_add_image, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
    }
    // views
    public final ImageView ivAddImage;
    public final ImageView ivDelete;
    private final RelativeLayout mboundView0;
    // variables

    public ItemAddImageBinding(DataBindingComponent bindingComponent, View root) {
        // Field initializers run after this super call returns and before the lines below. That
        // includes mDirtyFlags, declared further down, so the mask holds all ones before
        // invalidateAll.
        super(bindingComponent, root, 0);
        // The three slots are the root at 0 and the two id'd images.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivAddImage = (ImageView) bindings[1];
        this.ivDelete = (ImageView) bindings[2];
        // The root is kept private, while the two images are public.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout marker tag from the root once it has been matched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag named in the mapping at the end of the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both -1 and 0x1 are nonzero, so the binding reports pending work until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the mask in one locked step, after which hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemAddImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation and binding happen together here; attachToRoot decides whether the item is
        // added to root.
        return DataBindingUtil.<ItemAddImageBinding>inflate(inflater, R.layout.item_add_image, root, attachToRoot, bindingComponent);
    }
    public static ItemAddImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_add_image, null, false), bindingComponent);
    }
    public static ItemAddImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view is not this layout's root, and also when its tag is null.
        if (!"layout/item_add_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
