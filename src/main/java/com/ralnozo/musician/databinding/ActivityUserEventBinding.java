/*
 * Holds typed references to an event list screen: a RecyclerView, an included title bar and an
 * included no-network view. It takes no data variables, and setVariable always returns false.
 * Invalidation, pending checks and executeBindings are each forwarded to both included bindings,
 * the title bar first. Instances come from inflate or from bind, which checks the root view's tag
 * first.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;

public class ActivityUserEventBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the title bar at 1, the no-network include at 2 and rv_video
        // at 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar", "include_no_network"},
            new int[] {1, 2},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar, com.ralnozo.musician.R.layout.include_no_network});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_video, 3);
    }
    // views
    public final com.ralnozo.musician.databinding.IncludeNoNetworkBinding inNetworkError;
    public final android.widget.LinearLayout root;
    public final android.support.v7.widget.RecyclerView rvVideo;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;

    public ActivityUserEventBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: inNetworkError at 0 and titleBar at 1, as used in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.inNetworkError = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[2];
        // Registers the no-network include as a child so its changes reach onChangeInNetworkError.
        setContainedBinding(this.inNetworkError);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rvVideo = (android.support.v7.widget.RecyclerView) bindings[3];
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x4 is set here. Both includes are then invalidated
                // separately.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        // Without this, the no-network include would not be refreshed when this binding is fully
        // invalidated.
        inNetworkError.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        // Pending work in either include makes this binding pending as well.
        if (inNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // This binding has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the no-network include and slot 1 is the title bar. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeInNetworkError((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInNetworkError(com.ralnozo.musician.databinding.IncludeNoNetworkBinding InNetworkError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-object change in the no-network include sets bit 0x1.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-object change in the title bar sets bit 0x2.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings report false once this pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleBar);
        // Runs after the title bar, so the two includes are updated in a fixed order.
        executeBindingsOn(inNetworkError);
    }

    public static ActivityUserEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the event layout, attaching it to root only when attachToRoot
        // is true.
        return DataBindingUtil.<ActivityUserEventBinding>inflate(inflater, R.layout.activity_user_event, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserEventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_user_event, null, false), bindingComponent);
    }
    public static ActivityUserEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserEventBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout is accepted. Any other view throws a
        // RuntimeException.
        if (!"layout/activity_user_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserEventBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inNetworkError
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
