/*
 * Gives typed access to the four views of the activity_dynamic_editor_photo_pre layout. Callers
 * get an instance from inflate, which inflates the layout, or from bind on a view already inflated
 * from it. bind checks the root's layout tag and then calls the constructor, which maps the tree
 * once and marks the binding dirty. With no layout variables, executeBindings has nothing to write
 * and only resets the dirty flags.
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
 * Binds activity_dynamic_editor_photo_pre, the preview of the photos picked for a post: back button
 * (titleBarBack), page counter (pageText) and select toggle (rightButton) above the pager fragment
 * photoPagerFragment.
 */
public class ActivityDynamicEditorPhotoPreBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots for mapBindings: title_bar_back goes to 1, page_text to 2 and right_button to 3, while
     * slot 0 is the LinearLayout root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.title_bar_back, 1);
        sViewsWithIds.put(com.ralnozo.musician.R.id.page_text, 2);
        sViewsWithIds.put(com.ralnozo.musician.R.id.right_button, 3);
    }
    // views
    public final android.widget.LinearLayout root;
    public final android.widget.ImageView titleBarBack;
    public final android.widget.TextView pageText;
    public final android.widget.ImageView rightButton;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityDynamicEditorPhotoPreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 matches the root plus the three id-mapped views, so a new entry in
        // sViewsWithIds needs a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBarBack = (android.widget.ImageView) bindings[1];
        this.pageText = (android.widget.TextView) bindings[2];
        this.rightButton = (android.widget.ImageView) bindings[3];
        // Here root is the constructor parameter, not the field of the same name, though both
        // refer to the view in slot 0.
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only local flags are checked, because the layout includes no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id returns false and the caller can tell the value
        // was not applied.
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
            // The flags are swapped for zero under the same lock that invalidateAll takes, which
            // is what makes hasPendingBindings return false after a rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static ActivityDynamicEditorPhotoPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDynamicEditorPhotoPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDynamicEditorPhotoPreBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_dynamic_editor_photo_pre, root, attachToRoot, bindingComponent);
    }
    public static ActivityDynamicEditorPhotoPreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDynamicEditorPhotoPreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed and attachToRoot is false, so the root gets no layout params from a
        // container.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_dynamic_editor_photo_pre, null, false), bindingComponent);
    }
    public static ActivityDynamicEditorPhotoPreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDynamicEditorPhotoPreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException that names the tag it found when the view was not inflated
        // from this layout.
        if (!"layout/activity_dynamic_editor_photo_pre_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDynamicEditorPhotoPreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
