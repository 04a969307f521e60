/*
 * Binds the activity_user_video layout: the root LinearLayout, the RecyclerView rvVideo, and the
 * bindings of two includes, a title bar and a no-network panel. The constructor fills the fields
 * from the mapBindings array, registers both includes as child bindings, and invalidates
 * everything so that a first pass is scheduled. invalidateAll, hasPendingBindings and
 * executeBindings each handle titleBar first and then inNetworkError. The layout has no variables,
 * so mDirtyFlags holds one bit per include plus one bit for full invalidation.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

public class ActivityUserVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;


    static {
        // There are four slots. The root is 0, the include_title_bar and include_no_network
        // includes on the root fill slots 1 and 2 in the order listed, and rvVideo gets slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"include_title_bar", "include_no_network"},
                new int[] {1, 2},
                new int[] { R.layout.include_title_bar, R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_video, 3);
    }
    // views
    public final com.ralnozo.musician.databinding.IncludeNoNetworkBinding inNetworkError;
    public final android.widget.LinearLayout root;
    public final android.support.v7.widget.RecyclerView rvVideo;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityUserVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observed local fields, which are numbered 0 for inNetworkError and
        // 1 for titleBar, as routed in onFieldChange.
        super(bindingComponent, root, 2);
        // The array length 4 must match the IncludedLayouts size; each cast below reads the slot
        // fixed in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.inNetworkError = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[2];
        setContainedBinding(this.inNetworkError);
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag, already checked by bind, is cleared so setRootTag can store this
        // binding there instead.
        this.root.setTag(null);
        this.rvVideo = (android.support.v7.widget.RecyclerView) bindings[3];
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidate bit, then invalidates both children, so both include
            // layouts are rebound in the next pass.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        inNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child having pending work makes this binding pending, even when its own flags are
        // zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (inNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the no-network include and 1 is the title bar; any other id falls
        // through to false.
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
                    // A change to inNetworkError with field id 0 sets bit 0x1; any other field id
                    // returns false and marks nothing dirty.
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
                    // Same handling for the title bar, using bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            // Flags are swapped to zero under the lock, so a change reported mid-pass sets a new
            // bit and is picked up by a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // This runs after the title bar, matching the order used in invalidateAll.
        executeBindingsOn(inNetworkError);
    }
    @NonNull
    public static ActivityUserVideoBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserVideoBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserVideoBinding)DataBindingUtil.<ActivityUserVideoBinding>inflate(inflater, R.layout.activity_user_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserVideoBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.activity_user_video, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserVideoBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying the activity_user_video layout tag is accepted; any other view,
        // including one with no tag, throws a RuntimeException.
        if (!"layout/activity_user_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserVideoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inNetworkError
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
