/*
 * Holds the views of a verification form: a title bar plus views for a phone number, a code entry
 * field and several labels and buttons. Nothing in it is bound to data. Seven views are found by
 * resource id, and the title bar is an included binding, the only part a rebind updates. Bit 0x1
 * records a title bar change and 0x2 a full refresh.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;

public class ActivityBindVerifyBinding extends android.databinding.ViewDataBinding {
    /**
     * Slot 0, the root, includes the title bar, whose binding lands at index 1.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // The seven id-mapped views take indices 2 to 8, after the root (0) and the included title
        // bar (1).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verify_title, 2);
        sViewsWithIds.put(R.id.icon_attention, 3);
        sViewsWithIds.put(R.id.verify_content, 4);
        sViewsWithIds.put(R.id.phone_number, 5);
        sViewsWithIds.put(R.id.check_code, 6);
        sViewsWithIds.put(R.id.get_check_code, 7);
        sViewsWithIds.put(R.id.complete, 8);
    }
    // views
    public final android.widget.EditText checkCode;
    public final android.widget.TextView complete;
    public final android.widget.TextView getCheckCode;
    public final android.widget.TextView iconAttention;
    public final android.widget.LinearLayout layoutRoot;
    public final android.widget.TextView phoneNumber;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final android.widget.TextView verifyContent;
    public final android.widget.TextView verifyTitle;

    /**
     * Throws ClassCastException if the layout's views at these indices have other types.
     */
    public ActivityBindVerifyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Returns 9 entries: the root, the title bar binding and the seven views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkCode = (android.widget.EditText) bindings[6];
        this.complete = (android.widget.TextView) bindings[8];
        this.getCheckCode = (android.widget.TextView) bindings[7];
        this.iconAttention = (android.widget.TextView) bindings[3];
        // Only the root came from a binding tag, so only its tag is cleared. The id-mapped views
        // keep whatever tags the layout gives them.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.phoneNumber = (android.widget.TextView) bindings[5];
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        // Registers the title bar as a child binding, so its changes reach onFieldChange in slot
        // 0.
        setContainedBinding(this.titleBar);
        this.verifyContent = (android.widget.TextView) bindings[4];
        this.verifyTitle = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view, so the view maps back to this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the refresh bit and invalidates the included title bar as well, so a full refresh
     * reaches it.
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
     * Checks this binding's flags first, then the title bar's.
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
     * Always false, because the layout declares no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }


    /**
     * Only slot 0, the title bar, is observed. Any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (field 0) sets bit 0x1 and returns true, so a rebind is requested.
     * Other fields are not handled.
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
     * Clears the pending flags under the lock, then forwards to the title bar, the only bound
     * part.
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

    /**
     * Uses the default binding component when none is passed.
     */
    public static ActivityBindVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityBindVerifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_verify, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityBindVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view without a parent and does not attach it, then validates its tag in bind.
     */
    public static ActivityBindVerifyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bind_verify, null, false), bindingComponent);
    }

    public static ActivityBindVerifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry this layout's tag. Otherwise a RuntimeException with the tag is thrown
     * and no binding is built.
     */
    public static ActivityBindVerifyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_bind_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindVerifyBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
