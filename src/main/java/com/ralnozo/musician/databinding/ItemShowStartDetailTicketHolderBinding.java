/*
 * Maps an inflated item_show_start_detail_ticket_holder tree to two public fields, the root
 * LinearLayout llRoot and the RecyclerView rvShowDetail. Callers reach it through inflate, which
 * defers to DataBindingUtil, or through bind, which checks the root tag before constructing. The
 * constructor then finds the views once, stores the binding on the root and schedules a first
 * rebind. With no variables, that rebind clears the dirty flag and changes nothing in the views.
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
 * Binds item_show_start_detail_ticket_holder, the tour city strip section of the show detail
 * page: llRoot (the root) holds the horizontal rvShowDetail.
 */
public class ItemShowStartDetailTicketHolderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_show_detail is looked up only inside this root, so here it lands in bindings[1].
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_show_detail, 1);
    }
    // views
    public final android.widget.LinearLayout llRoot;
    public final android.support.v7.widget.RecyclerView rvShowDetail;
    // variables
    private long mDirtyFlags = -1L;

    public ItemShowStartDetailTicketHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // The layout tag is dropped after mapping, so the static bind on this view would now
        // throw.
        this.llRoot.setTag(null);
        this.rvShowDetail = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, and setting it marks everything stale for the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reads the flag under the same lock that invalidateAll and executeBindings use.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing can be set, so every variableId returns false.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock leaves hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static ItemShowStartDetailTicketHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShowStartDetailTicketHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShowStartDetailTicketHolderBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_show_start_detail_ticket_holder, root, attachToRoot, bindingComponent);
    }
    public static ItemShowStartDetailTicketHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShowStartDetailTicketHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and then calls bind, so a tree whose root lacks the expected tag
        // throws rather than returning a binding.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_show_start_detail_ticket_holder, null, false), bindingComponent);
    }
    public static ItemShowStartDetailTicketHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShowStartDetailTicketHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // view.getTag() is null for untagged views, so equals returns false and the exception
        // message shows null.
        if (!"layout/item_show_start_detail_ticket_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowStartDetailTicketHolderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
