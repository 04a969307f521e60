/*
 * Holds the views of a screen whose only bound content is an included title bar. It has no
 * variables of its own: setVariable accepts none, and a rebind only forwards to the title bar
 * binding. Bit 0x1 records a title bar change and 0x2 a full refresh, and each pass clears both.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;

public class ActivityBecomeMusicianBinding extends android.databinding.ViewDataBinding {
    /**
     * Slot 0, the root, contains one included title bar layout at bindings index 1.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Null because no view here is found by id; both views come from tags and the include.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout root;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;

    public ActivityBecomeMusicianBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, number 0, for the title bar, as handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        // Registers the title bar as a child, so its changes reach onFieldChange in slot 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Starts with a full refresh, which also invalidates the title bar.
        invalidateAll();
    }

    /**
     * Sets the refresh bit and invalidates the title bar, so both redraw on the next pass.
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
     * True while this binding's flags or the title bar's are non-zero.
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

    /**
     * Returns false for every id, because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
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
     * Field 0 means the whole title bar changed. It marks bit 0x1 and returns true so that a
     * rebind is scheduled.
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

    /**
     * Clears the flags under the lock and then always runs the title bar's pending bindings. This
     * binding has no views of its own to update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public static ActivityBecomeMusicianBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout inflater is asked for this layout, and the result is cast to this binding class.
     */
    public static ActivityBecomeMusicianBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityBecomeMusicianBinding) DataBindingUtil.inflate(inflater, R.layout.activity_become_musician,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityBecomeMusicianBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then checks the root tag in bind.
     */
    public static ActivityBecomeMusicianBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_become_musician, null, false), bindingComponent);
    }

    public static ActivityBecomeMusicianBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException that shows the tag when the view's tag does not name this layout.
     * This keeps the constructor from casting views of another layout.
     */
    public static ActivityBecomeMusicianBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_become_musician_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBecomeMusicianBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
