/*
 * Binds the report screen's layout, which has no variables or expressions. It exposes the radio
 * group, its six buttons, the edit text and the text view by id, and keeps an included title bar's
 * binding in step. mDirtyFlags marks a full invalidate (2) and title bar changes (1), but
 * executeBindings only clears it and runs the title bar's binding. Instances come from the static
 * inflate and bind methods, which check the layout's root tag.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralnozo.musician.R;

public class ActivityReportBinding extends ViewDataBinding {
    /**
     * 11 slots: root at 0, the included title bar at 1, and id-only views at 2 to 10.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    public final EditText etReport;
    private long mDirtyFlags = -1;
    public final RadioButton rbReport1;
    public final RadioButton rbReport2;
    public final RadioButton rbReport3;
    public final RadioButton rbReport4;
    public final RadioButton rbReport5;
    public final RadioButton rbReport6;
    public final RadioGroup rgReport;
    public final LinearLayout root;
    public final IncludeTitleBarBinding titleBar;
    public final TextView tvReport;

    static {
        String[] includeNames = new String[1];
        includeNames[0] = "include_title_bar";
        int[] includeIndexes = new int[1];
        includeIndexes[0] = 1;
        int[] includeLayouts = new int[1];
        includeLayouts[0] = R.layout.include_title_bar;
        // The title bar is included inside the root view, slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_report, 2);
        sViewsWithIds.put(R.id.rb_report1, 3);
        sViewsWithIds.put(R.id.rb_report2, 4);
        sViewsWithIds.put(R.id.rb_report3, 5);
        sViewsWithIds.put(R.id.rb_report4, 6);
        sViewsWithIds.put(R.id.rb_report5, 7);
        sViewsWithIds.put(R.id.rb_report6, 8);
        sViewsWithIds.put(R.id.et_report, 9);
        sViewsWithIds.put(R.id.tv_report, 10);
    }

    public ActivityReportBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, id 0, which onFieldChange routes to the title bar handler.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etReport = (EditText) bindings[9];
        this.rbReport1 = (RadioButton) bindings[3];
        this.rbReport2 = (RadioButton) bindings[4];
        this.rbReport3 = (RadioButton) bindings[5];
        this.rbReport4 = (RadioButton) bindings[6];
        this.rbReport5 = (RadioButton) bindings[7];
        this.rbReport6 = (RadioButton) bindings[8];
        this.rgReport = (RadioGroup) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvReport = (TextView) bindings[10];
        // root here is the constructor parameter, which shadows the root field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 and invalidates the title bar too, so both are refreshed on the next
            // pass.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    /**
     * Always false, because this layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole title bar binding changed. This sets bit 1 and returns true so a
     * pass is scheduled.
     */
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The snapshot is taken only to clear the bits. With no expressions of its own, each pass just
     * runs the title bar's binding.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityReportBinding) DataBindingUtil.inflate(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_report, null, false), bindingComponent);
    }

    public static ActivityReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag is rejected with a RuntimeException.
        if ("layout/activity_report_0".equals(view.getTag())) {
            return new ActivityReportBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
