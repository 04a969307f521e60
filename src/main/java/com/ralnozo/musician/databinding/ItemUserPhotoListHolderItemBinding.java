/*
 * Provides typed references into an inflated item_user_photo_list_holder_item tree: the private
 * root and the public tvTime and rvPhoto. The constructor indexes the tree with mapBindings into
 * three slots, binds itself to the root with setRootTag, and invalidates. executeBindings later
 * resets the dirty flag and touches no view. The date text and the grid's adapter are therefore
 * set by callers on these fields.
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
 * Binds item_user_photo_list_holder_item, one day of a user's photos: the date tvTime over the
 * photo grid rvPhoto. No variables.
 */
public class ItemUserPhotoListHolderItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        // rv_photo is slot 2 even though rvPhoto is declared first, and the constructor reads it
        // by index.
        sViewsWithIds.put(R.id.rv_photo, 2);
    }
    // views
    public final android.support.v7.widget.RecyclerView rvPhoto;
    public final android.widget.TextView tvTime;
    private final android.widget.LinearLayout mboundView0;
    // variables

    public ItemUserPhotoListHolderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the root's string tag means the static bind rejects this view if it is called
        // on it again.
        this.mboundView0.setTag(null);
        this.rvPhoto = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is declared further down, but as an instance field initializer it is
                // set to all ones before the constructor body runs. This write, reached from the
                // constructor, replaces that -1 with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variableId is refused, because there are no variable fields.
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
            // Reading and zeroing share one lock with invalidateAll, so a racing invalidation
            // stays pending instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemUserPhotoListHolderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserPhotoListHolderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemUserPhotoListHolderItemBinding>inflate(inflater, R.layout.item_user_photo_list_holder_item, root, attachToRoot, bindingComponent);
    }
    public static ItemUserPhotoListHolderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserPhotoListHolderItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root is inflated standalone and then tag-checked by bind.
        return bind(inflater.inflate(R.layout.item_user_photo_list_holder_item, null, false), bindingComponent);
    }
    public static ItemUserPhotoListHolderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserPhotoListHolderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for views from other layouts, or for a root this class has already bound.
        if (!"layout/item_user_photo_list_holder_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserPhotoListHolderItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
