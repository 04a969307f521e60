/*
 * Holds typed references to the four views of the activity_info layout, found once when the
 * binding is built from a tagged root view. The static id table gives each looked-up view a slot
 * in the array that mapBindings fills, and the constructor casts each slot into its field; slot 0
 * is the root itself. With no variables, the dirty-flag cycle only records that a first bind is
 * pending and clears that record when executeBindings runs. The inflate overloads either go
 * through DataBindingUtil or inflate the layout and hand it to bind, which checks the root's
 * layout tag before building.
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

import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.StateFrameLayout;

/**
 * Binds the info page frame: a state layout holding a header container above a list
 * container, both filled in code, and a footer container below them. No variables.
 */
public class ActivityInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the views looked up by id, and slot 0 is left for the tagged root, so
        // the array needs four entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.list_container, 2);
        sViewsWithIds.put(R.id.rl_info_footer, 3);
    }
    // views
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final FrameLayout listContainer;
    @NonNull
    public final FrameLayout rlInfoFooter;
    @NonNull
    public final StateFrameLayout stateRoot;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 0, registers no observable local fields, since nothing in this layout
        // is bound to a variable.
        super(bindingComponent, root, 0);
        // The count 4 covers slots 0 to 3 from the table above. A new id entry needs a higher slot
        // and a matching count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerContainer = (FrameLayout) bindings[1];
        this.listContainer = (FrameLayout) bindings[2];
        this.rlInfoFooter = (FrameLayout) bindings[3];
        this.stateRoot = (StateFrameLayout) bindings[0];
        // The root's layout marker is cleared once mapping is done, and setRootTag then stores
        // this binding on the root view.
        this.stateRoot.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag and stands for a full rebind. requestRebind schedules
        // executeBindings rather than running it now.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true until executeBindings zeroes the flags. The flags start with all bits
        // set, so a fresh binding counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable ids exist here, so every call returns false and nothing is stored.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock, so an invalidateAll racing with this
        // pass cannot be cleared unseen. Clearing is the whole effect, since there are no
        // expressions to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInfoBinding>inflate(inflater, R.layout.activity_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the inflated root is detached, and bind then checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or the tag of any other layout fails this equals check, so bind throws
        // instead of casting the wrong views.
        if (!"layout/activity_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
