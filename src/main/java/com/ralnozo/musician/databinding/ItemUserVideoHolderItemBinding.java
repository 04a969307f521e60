/*
 * Wraps an inflated video card so its cover image and title views can be reached as final fields.
 * Every inflate and bind factory ends in the constructor, which maps the views once, clears the
 * root's marker tag and calls invalidateAll to schedule a first pass. The layout binds no
 * variables, so executeBindings only clears the dirty flags, which are guarded by the object's
 * lock, and writes to no view.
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
 * Binds item_user_video_holder_item, one video card: the cover imPhoto and the title tvTitle.
 * No variables.
 */
public class ItemUserVideoHolderItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns: im_photo goes to 1 and
     * tv_title to 2, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_photo, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    public final android.widget.ImageView imPhoto;
    public final android.widget.TextView tvTitle;
    private final android.widget.LinearLayout mboundView0;
    // variables

    public ItemUserVideoHolderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers the root plus the two id-mapped views, which is one more than the
        // highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imPhoto = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag, the value that bind checks, after mapping has used it.
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the next executeBindings, since invalidateAll is the one
     * method here that sets a bit.
     */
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a rebind requested while this pass
        // runs keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemUserVideoHolderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserVideoHolderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemUserVideoHolderItemBinding>inflate(inflater, R.layout.item_user_video_holder_item, root, attachToRoot, bindingComponent);
    }
    public static ItemUserVideoHolderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent drops the root's layout_ attributes, and bind then checks the
     * tag.
     */
    public static ItemUserVideoHolderItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_user_video_holder_item, null, false), bindingComponent);
    }
    public static ItemUserVideoHolderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserVideoHolderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, such as one inflated from another layout,
        // makes this throw a RuntimeException that names the tag.
        if (!"layout/item_user_video_holder_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserVideoHolderItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
