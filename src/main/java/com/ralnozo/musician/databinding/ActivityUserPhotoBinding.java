/*
 * Binds the user-photo layout, which declares no variables. It finds the photo RecyclerView by id
 * and hosts two included bindings, a title bar and a no-network panel. Invalidation, pending
 * checks and each binding pass are forwarded to both included bindings, title bar first. The dirty
 * flags here track only whole-object changes of those two bindings plus a full-rebind bit.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

public class ActivityUserPhotoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: the root at 0, include_title_bar at 1, include_no_network at 2, and rvPhoto at
        // 3, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_network"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_photo, 3);
    }
    /**
     * Bit 0x1 is inNetworkError, 0x2 is titleBar and 0x4 is full rebind. Access is under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final IncludeNoNetworkBinding inNetworkError;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView rvPhoto;
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    public ActivityUserPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed local fields: slot 0 is inNetworkError and slot 1 is titleBar. This order
        // differs from the include slot order, so onFieldChange follows these ids, not the
        // sIncludes indexes.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[2];
        setContainedBinding(this.inNetworkError);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // rvPhoto is not bound here; its adapter and layout manager are left to the caller.
        this.rvPhoto = (RecyclerView) bindings[3];
        this.titleBar = (IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the full-rebind bit 0x4. Both included bindings are invalidated as well so
                // that the whole screen refreshes.
                mDirtyFlags = 4;
        }
        titleBar.invalidateAll();
        inNetworkError.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding's flags, the title bar's or the network panel's
            // are set; the checks stop at the first hit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 maps to bit 0x1 for the network panel and local field 1 maps to 0x2 for
        // the title bar. Each handler reacts only to fieldId 0, a whole-object change.
        switch (localFieldId) {
            case 0 :
                return onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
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
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // The flags are copied and cleared under the lock. This layout binds no views itself, so
        // the pass runs only the two included bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar executes before the network panel, on every pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(inNetworkError);
    }
    @NonNull
    public static ActivityUserPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserPhotoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_photo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before constructing.
        return bind(inflater.inflate(R.layout.activity_user_photo, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the activity_user_photo tag is rejected with a RuntimeException.
        if (!"layout/activity_user_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserPhotoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inNetworkError
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
