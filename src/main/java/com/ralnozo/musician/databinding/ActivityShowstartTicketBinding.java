/*
 * Binds the activity_showstart_ticket layout: a root LinearLayout, an inner FrameLayout, a
 * FrameLayout container found by id, and two included sub-layouts with their own bindings. The
 * includes sit under different parents: the title bar is under the root (slot 0) and fills slot 2,
 * and the no-network view is under the inner FrameLayout (slot 1) and fills slot 3. The
 * constructor fills all five slots, registers both includes as contained bindings, and calls
 * invalidateAll. Dirty state is kept in mDirtyFlags under the instance lock, and executeBindings
 * clears it and then runs the title bar and no-network bindings in that order.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

public class ActivityShowstartTicketBinding extends ViewDataBinding {

    /**
     * Sized 5 to match the binding slots; each call to setIncludes names the parent slot that
     * holds those includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout flContainer;

    public final IncludeNoNetworkBinding inNetworkError;

    private final FrameLayout boundView1;
    public final LinearLayout root;

    public final IncludeTitleBarBinding titleBar;

    /**
     * Bit 0x1 is the no-network include, 0x2 the title bar, and 0x4 a full invalidation. The -1
     * start sets every bit, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Parent slot 1 is the inner FrameLayout; "include_no_network" inside it fills slot 3.
        sIncludes.setIncludes(1, new String[]{"include_no_network"}, new int[]{3}, new int[]{R.layout.include_no_network});
        // Parent slot 0 is the root; "include_title_bar" fills slot 2.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // flContainer is matched by id into slot 4, the last one.
        sViewsWithIds.put(R.id.flContainer, 4);
    }

    public ActivityShowstartTicketBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 counts the observed fields, the two include bindings, which onFieldChange handles
        // as ids 0 and 1.
        super(bindingComponent, root, 2);
        // The array indexes used in the casts below must agree with the slot numbers in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[4];
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[3];
        setContainedBinding(this.inNetworkError);
        this.boundView1 = (FrameLayout) bindings[1];
        // Drops the layout marker tag from each mapped view that is not an include.
        this.boundView1.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (IncludeTitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Starts dirty so that a scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any partial bits with the full-invalidation bit 0x4.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        inNetworkError.invalidateAll();
        // Schedules a pass instead of running the bindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags first, under the lock, then asks each child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (inNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other localFieldId returns false, meaning nothing changed.
        switch (localFieldId) {
            case 0:
                return onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            case 1:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and reports a change.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 of the title bar sets bit 0x2; other ids are ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to zero in the same locked step, so a change made during the pass is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Passes execution on to the children, since this binding has nothing of its own to set.
        executeBindingsOn(titleBar);
        executeBindingsOn(inNetworkError);
    }

    public static ActivityShowstartTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowstartTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShowstartTicketBinding)DataBindingUtil.<ActivityShowstartTicketBinding>inflate(inflater, R.layout.activity_showstart_ticket, root, attachToRoot, bindingComponent);
    }
    public static ActivityShowstartTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowstartTicketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_showstart_ticket, null, false), bindingComponent);
    }
    public static ActivityShowstartTicketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowstartTicketBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry "layout/activity_showstart_ticket_0"; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/activity_showstart_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShowstartTicketBinding(bindingComponent, view);
    }
}
