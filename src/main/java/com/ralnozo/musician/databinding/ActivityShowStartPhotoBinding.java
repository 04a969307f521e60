/*
 * Binds the activity_show_start_photo layout to typed fields: a root LinearLayout, a RecyclerView,
 * and two included sub-layouts (a title bar and a no-network view) that each have their own
 * binding. The static tables tell mapBindings which slot each view fills: slot 0 is the root,
 * slots 1 and 2 are the includes, and slot 3 is the RecyclerView found by id. The constructor maps
 * the views, registers both includes as contained bindings, then calls invalidateAll to mark
 * everything dirty and request a rebind. The layout has no variables of its own, so
 * executeBindings only clears mDirtyFlags and forwards the pass to the two child bindings.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

public class ActivityShowStartPhotoBinding extends ViewDataBinding {

    /**
     * Records which include tags sit under which parent slot; its size of 4 matches the number of
     * binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slot index.
     */
    private static final SparseIntArray sViewsWithIds;

    public final IncludeNoNetworkBinding inNetworkError;

    public final LinearLayout root;

    public final RecyclerView rvVideo;

    public final IncludeTitleBarBinding titleBar;

    /**
     * Bit 0x1 marks a change in the no-network include, 0x2 a change in the title bar, and 0x4 a
     * full invalidation. Starting at -1 sets every bit, so a new binding counts as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes hang under slot 0, the root: "include_title_bar" fills slot 1 and
        // "include_no_network" fills slot 2, each paired with its layout resource.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_network"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_video, 3);
    }

    public ActivityShowStartPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, which are the two include bindings that
        // onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2);
        // The returned array has 4 entries, and its indexes must agree with the slots set in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[2];
        setContainedBinding(this.inNetworkError);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rvVideo = (RecyclerView) bindings[3];
        this.titleBar = (IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so the full-invalidation bit replaces any partial flags.
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so the next pass also refreshes their views.
        titleBar.invalidateAll();
        inNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads this binding's own flags under the lock; each child then checks its own
            // pending state.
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
        // The layout declares no variables, so this returns false for every id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Only field id 0 of the child sets bit 0x1 and returns true; any other id is ignored.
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
            // Same rule as the no-network include, using bit 0x2.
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
            // The flags are read and cleared in one locked step, so a change that arrives during
            // the pass sets them again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings, the title bar first.
        executeBindingsOn(titleBar);
        executeBindingsOn(inNetworkError);
    }

    public static ActivityShowStartPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowStartPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShowStartPhotoBinding)DataBindingUtil.<ActivityShowStartPhotoBinding>inflate(inflater, R.layout.activity_show_start_photo, root, attachToRoot, bindingComponent);
    }
    public static ActivityShowStartPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowStartPhotoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then passes the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_show_start_photo, null, false), bindingComponent);
    }
    public static ActivityShowStartPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowStartPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or differs, for example one from another layout, throws
        // RuntimeException instead of being bound.
        if (!"layout/activity_show_start_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShowStartPhotoBinding(bindingComponent, view);
    }
}
