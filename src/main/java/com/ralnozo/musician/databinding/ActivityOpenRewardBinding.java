/*
 * Builds a binding over a LinearLayout root, an included title bar that has its own binding, and a
 * container and a state layout found by id. The included binding is both a contained binding and
 * observed local field 0, so a whole-object change in it sets flag 0x1 here. Each executeBindings
 * pass runs the title bar's own pending bindings. invalidateAll and hasPendingBindings also reach
 * into the title bar, so the two bindings are invalidated and reported together. Every variable id
 * is refused.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.StateFrameLayout;

/**
 * Binds the open-reward page: the title bar included under the root, the container the step
 * fragments are put in, and the state layer (loading / no network) over it. No variables.
 */
public class ActivityOpenRewardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 is the title bar included under view 0, and 2 and
        // 3 are the views found by id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.state_root, 3);
    }
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final IncludeTitleBarBinding inTitle;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final StateFrameLayout stateRoot;
    // variables
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityOpenRewardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observed local field: 0 inTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.inTitle = (IncludeTitleBarBinding) bindings[1];
        // Marking the include as contained ties it to this binding, so its rebinds are driven from
        // here.
        setContainedBinding(this.inTitle);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.stateRoot = (StateFrameLayout) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full rebind of this binding. The title bar's bit, 0x1, is
                // not set; the title bar is refreshed by its own invalidateAll on the next line
                // instead.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views rebind in the same pass.
        inTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are zero.
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableSet is never changed, so any id yields false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar binding reserved by the super call.
            case 0 :
                return onChangeInTitle((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitle(IncludeTitleBarBinding InTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty and returns true. Any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Whichever bits were taken, the one action after clearing them is to run the title bar's
        // pending bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(inTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): inTitle
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityOpenRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOpenRewardBinding>inflate(inflater, R.layout.activity_open_reward, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOpenRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent gives a detached root, which bind checks before wrapping it.
        return bind(inflater.inflate(R.layout.activity_open_reward, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOpenRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged root or one from another layout throws rather than being cast into the wrong
        // fields.
        if (!"layout/activity_open_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenRewardBinding(bindingComponent, view);
    }
}
