/*
 * Binds a layout whose only bound view is a TextView at index 0 and which declares no variables
 * and no observed fields. The constructor maps and untags that view, setVariable accepts no id,
 * and onFieldChange never requests a rebind. executeBindings only clears the dirty flags, so the
 * view is never updated after inflation.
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
import android.widget.TextView;

import com.ralnozo.musician.R;

public class IncludeVerticalLineBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Overwritten with 0x1 by invalidateAll during construction; cleared by the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final TextView mboundView0;
    public IncludeVerticalLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots and one bound view, which is why onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.TextView) bindings[0];
        this. mboundView0.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single bit only makes hasPendingBindings report true until the first pass
                // clears it.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected, so setting a variable through the generic API has no
        // effect here.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so any report is ignored and no rebind follows.
        return false;
    }
    public static @NonNull
    IncludeVerticalLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull IncludeVerticalLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludeVerticalLineBinding)DataBindingUtil.<IncludeVerticalLineBinding>inflate(inflater, R.layout.include_vertical_line, root, attachToRoot, bindingComponent);
    }
    public static @NonNull IncludeVerticalLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull IncludeVerticalLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed to bind, so the root still has to carry this
        // layout's tag.
        return bind(inflater.inflate(R.layout.include_vertical_line, null, false), bindingComponent);
    }
    public static @NonNull IncludeVerticalLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull IncludeVerticalLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with the tag it carried in the message.
        if (!"layout/include_vertical_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeVerticalLineBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock ends the pending state; no view is written because the layout
        // binds no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
