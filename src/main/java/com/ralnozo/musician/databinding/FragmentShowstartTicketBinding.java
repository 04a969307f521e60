/*
 * Binds the ticket fragment layout: a root frame holding an included no-network layout, a
 * RecyclerView and a confirm TextView. The static inflate and bind factories create an instance.
 * Its constructor maps the four views by index, adopts the included binding as a child and marks
 * everything dirty. The layout has no variables, so the binding's only work is to pass
 * invalidation, pending checks and execution on to the included binding. mDirtyFlags records
 * whether a rebind is due.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;

public class FragmentShowstartTicketBinding extends ViewDataBinding {
    /**
     * Describes the single include: the view at index 0 contains include_no_network, and that
     * layout's binding is placed in slot 1 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions of their own to array slots 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds;
    public final IncludeNoNetworkBinding inNetworkError;
    public final RecyclerView rvShowstartTicket;
    public final TextView tvConfirm;
    private final FrameLayout mboundView0;
    /**
     * Bit 1 marks a change reported by the included binding and bit 2 a full invalidation; zero
     * means nothing is pending.
     */
    private long mDirtyFlags;

    public FragmentShowstartTicketBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 reserves one observed local field, id 0, which onFieldChange uses for
        // inNetworkError.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Returns a 4-slot array: 0 the root frame, 1 the included binding, 2 the list, 3 the
        // confirm text.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[1];
        this.setContainedBinding(this.inNetworkError);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the root has been mapped.
        this.mboundView0.setTag(null);
        this.rvShowstartTicket = (RecyclerView) bindings[2];
        this.tvConfirm = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any earlier bits are replaced by the
            // full-invalidation bit.
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated as well, so its views are rebound in the same pass.
        this.inNetworkError.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This binding's own flags are read under the lock, and the child is asked only when they
        // are clear.
        if (this.inNetworkError.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected and nothing is stored.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Any field change in the child, reported as id 0, sets bit 1 so that a rebind
                    // is scheduled.
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive during
            // binding are kept for the next pass; nothing here depends on the copied value,
            // because only the child is rebound.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.inNetworkError);
    }

    public static FragmentShowstartTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowstartTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentShowstartTicketBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_showstart_ticket, root, attachToRoot, bindingComponent);
    }

    public static FragmentShowstartTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowstartTicketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_showstart_ticket, null, false), bindingComponent);
    }

    public static FragmentShowstartTicketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowstartTicketBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout has a different tag or none, and it is refused with
        // a RuntimeException; a null tag is refused as well.
        if (!"layout/fragment_showstart_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentShowstartTicketBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_no_network"}, new int[]{1}, new int[]{R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_showstart_ticket, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }
}
