/*
 * Binds the activity_report_success layout, whose root LinearLayout holds one included title bar
 * and no variables of its own. A binding pass here only clears this object's dirty flags and then
 * runs the nested title-bar binding, so the title bar is the only part that ever updates. The
 * constructor maps the views, wires the title bar in as a contained binding and calls
 * invalidateAll, so the first pass is queued as soon as the binding exists.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;

public class ActivityReportSuccessBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 is the root view and index 1 receives the include_title_bar
        // binding declared among the root's children.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar});
        // No views are looked up by id, because both slots are filled from the root and the
        // include.
        sViewsWithIds = null;
    }
    public final android.widget.LinearLayout root;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;

    public ActivityReportSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable registrations, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag means that calling bind() directly on this same view again fails
        // the tag check and throws.
        this.root.setTag(null);
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the one bit above the title bar's 0x1, and any nonzero value keeps hasPendingBindings
     * true until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or the nested title bar still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means the whole title bar changed. It sets 0x1, which executeBindings never tests,
     * so returning true only leads to a pass that reaches executeBindingsOn.
     */
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public static ActivityReportSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReportSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityReportSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_report_success, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityReportSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then goes through bind, so the root's layout tag is checked.
     */
    public static ActivityReportSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_report_success, null, false), bindingComponent);
    }

    public static ActivityReportSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReportSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, since the slots in mapBindings depend on
        // its exact tags.
        if (!"layout/activity_report_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportSuccessBinding(bindingComponent, view);
    }

    // all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
