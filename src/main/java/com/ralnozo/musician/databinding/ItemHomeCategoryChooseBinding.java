/*
 * Fills a home section with a fixed title string taken from resources and passed into the included
 * IncludeItemTitleBinding, and exposes its RecyclerView to callers. It holds no data variable:
 * setVariable accepts nothing, and the one observed slot is the include. In mDirtyFlags, 0x1 marks
 * a change in the include and 0x2 a full refresh. Only the refresh bit rewrites the title, and
 * every pass then runs the include's own bindings.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

public class ItemHomeCategoryChooseBinding extends ViewDataBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the include_item_title binding at 1 and the RecyclerView at
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"include_item_title"},
                new int[]{1},
                new int[]{R.layout.include_item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvCategoryChoose, 2);
    }

    // views
    public final IncludeItemTitleBinding inTitle;
    public final RecyclerView rvCategoryChoose;
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemHomeCategoryChooseBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the include in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inTitle = (IncludeItemTitleBinding) bindings[1];
        // Links the include as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.inTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCategoryChoose = (RecyclerView) bindings[2];
        setRootTag(root);
        // Sets 0x2, so the first pass writes the title.
        invalidateAll();
    }

    public static ItemHomeCategoryChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeCategoryChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeCategoryChooseBinding) DataBindingUtil.<ItemHomeCategoryChooseBinding>inflate(inflater, R.layout.item_home_category_choose, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeCategoryChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeCategoryChooseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent layout params apply before bind checks the root
        // tag.
        return bind(inflater.inflate(R.layout.item_home_category_choose, null, false), bindingComponent);
    }

    public static ItemHomeCategoryChooseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that makes executeBindings set the title.
            mDirtyFlags = 0x2L;
        }
        // Refreshes the include as well, so its own views are rewritten too.
        inTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static ItemHomeCategoryChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_home_category_choose carries this tag; any other view throws with
        // its actual tag.
        if (!"layout/item_home_category_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeCategoryChooseBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInTitle((IncludeItemTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInTitle(IncludeItemTitleBinding object, int fieldId) {
        switch (fieldId) {
            // A whole-object change in the include sets 0x1 and causes a pass, but 0x1 & 0x2 = 0,
            // so the title is not set again; only the include's bindings run.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // The string is read through the root view's Resources at the time of the pass.
            this.inTitle.setTitle(this.getRoot().getResources().getString(R.string.tab_home_category_choose));
        }
        // Flushes the include's pending bindings after the title has been set on it.
        executeBindingsOn(inTitle);
    }

}
