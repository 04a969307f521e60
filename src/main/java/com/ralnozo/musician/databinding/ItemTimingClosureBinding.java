/*
 * Binds the three views of an inflated item_timing_closure tree to public, non-null fields: the
 * root llTime, tvTime and ivSelect. Each static inflate overload either goes through
 * DataBindingUtil.inflate or inflates detached and calls bind, whose tag check guards the
 * constructor. The constructor maps the views by id, stores the binding on the root and
 * invalidates it. mDirtyFlags is the only state, and executeBindings just resets it, since nothing
 * here writes to the views.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;

/**
 * One row of the timing-closure list: the duration label and the check mark of the chosen one.
 * The row is the root (ll_time); TimingClosureAdapter sets the text and the check mark itself.
 */
public class ItemTimingClosureBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_time goes to bindings[1] and iv_select to bindings[2]. The constructor assigns them
        // in a different order but reads them by index, so the order of assignment does not
        // matter.
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
    }
    // views
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final TextView tvTime;
    // variables
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTimingClosureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivSelect = (ImageView) bindings[2];
        this.llTime = (LinearLayout) bindings[0];
        // llTime is index 0, the root, and nulling its string tag makes a repeat static bind of
        // this root throw.
        this.llTime.setTag(null);
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses any previous value, including the initial -1, to the single flag 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings runs, since invalidateAll is the
            // constructor's last step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variableId but stores nothing and schedules no rebind, as there
        // are no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flag under the lock. A concurrent invalidateAll either lands
            // before the copy or leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ItemTimingClosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimingClosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTimingClosureBinding>inflate(inflater, R.layout.item_timing_closure, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTimingClosureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimingClosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_timing_closure, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTimingClosureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimingClosureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, fails equals and throws with that tag in the
        // message.
        if (!"layout/item_timing_closure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimingClosureBinding(bindingComponent, view);
    }
}
