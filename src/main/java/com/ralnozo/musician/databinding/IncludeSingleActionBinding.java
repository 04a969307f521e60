/*
 * Binds the include_single_action layout's text view to one String, name. setName stores it, sets
 * bit 0x1 in mDirtyFlags under the lock and requests a rebind. executeBindings takes and clears
 * the flags and writes the name into tvSingleAction when that bit or the full-refresh bit 0x2 is
 * set. The static inflate and bind factories all end in the constructor, which maps the views and
 * queues the first full bind.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;

public class IncludeSingleActionBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id alone, so both bound views are located purely through their
        // layout tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvSingleAction;
    // variables
    private String mName;
    /**
     * All bits are set at first, so the binding reads as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public IncludeSingleActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root RelativeLayout at 0 and tvSingleAction at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSingleAction = (android.widget.TextView) bindings[1];
        this.tvSingleAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidation rewrites the text even when
                // name never changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // BR.name is the name variable's id; other ids return false. The String cast accepts
            // null.
            case BR.name :
                setName((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setName arriving mid-pass then sets a
        // new bit and schedules another rebind instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String name = mName;

        // For example, setName(null) sets 0x1, so this branch runs and passes null to setText.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSingleAction, name);
        }
    }
    public static IncludeSingleActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeSingleActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeSingleActionBinding)DataBindingUtil.<IncludeSingleActionBinding>inflate(inflater, com.ralnozo.musician.R.layout.include_single_action, root, attachToRoot, bindingComponent);
    }
    public static IncludeSingleActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeSingleActionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root tag and binds it.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.include_single_action, null, false), bindingComponent);
    }
    public static IncludeSingleActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeSingleActionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag makes bind throw, so no binding is built over a
        // different layout.
        if (!"layout/include_single_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeSingleActionBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
    flag mapping end*/
}
