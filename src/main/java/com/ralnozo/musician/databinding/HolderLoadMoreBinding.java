/*
 * Binds the message of a LoadMoreViewModel to the single TextView of a load-more row. setVm
 * registers for the model's property changes. onChangeVm turns a message change or a whole-model
 * change into a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and writes getMessage into the TextView.
 */
package com.ralnozo.musician.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralnozo.musician.BR;

public class HolderLoadMoreBinding extends android.databinding.ViewDataBinding  {

    /**
     * With no includes and no id-only views, mapBindings only fills the two bound slots.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.ralnozo.musician.widget.loadmore.LoadMoreViewModel mVm;

    /**
     * 0x1 marks a new or wholly changed model, 0x2 a message change and 0x4 a full rebind. The
     * all-ones start value is replaced by invalidateAll before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes the root layout and the TextView out of slots 0 and 1, clears their tags, tags the
     * root and schedules the first bind.
     */
    public HolderLoadMoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which is inside the 0x7 mask that executeBindings
                // tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the text view has not yet caught up with the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // vm
            case BR.vm :
                setVm((com.ralnozo.musician.widget.loadmore.LoadMoreViewModel) variable);
                break;
            // Unknown variable ids return false, so the caller can tell that this layout has no
            // such variable.
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.ralnozo.musician.widget.loadmore.LoadMoreViewModel Vm) {
        // Moves the listener from the previous model to Vm under local id 0; null just drops the
        // old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public com.ralnozo.musician.widget.loadmore.LoadMoreViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the view model, is registered. Any other id is ignored and does not
        // trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralnozo.musician.widget.loadmore.LoadMoreViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A message change (229) sets 0x2 and a whole-model change (0) sets 0x1. Any other property
     * returns false, so no rebind follows.
     */
    private boolean onChangeVm(com.ralnozo.musician.widget.loadmore.LoadMoreViewModel Vm, int fieldId) {
        // message
        if (fieldId == 229) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // whole view model
        else if (fieldId == 0) {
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
        // Copy and clear under the lock, so a change notified during the pass sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageGetVm = null;
        com.ralnozo.musician.widget.loadmore.LoadMoreViewModel Vm = mVm;

        // 0x7 covers all three bits, so any dirty state re-reads the message. With no model, null
        // is passed to the TextView.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Vm != null) {
                    // read vm.message
                    messageGetVm = Vm.getMessage();
                }
        }
        // Uses the same mask as the read above, so the text is written exactly when the message
        // was just read.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageGetVm);
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static HolderLoadMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderLoadMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (HolderLoadMoreBinding)android.databinding.DataBindingUtil.<HolderLoadMoreBinding>inflate(inflater, com.ralnozo.musician.R.layout.holder_load_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderLoadMoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then binds the result, which goes through the tag check in
     * bind.
     */
    @NonNull
    public static HolderLoadMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.holder_load_more, null, false), bindingComponent);
    }
    @NonNull
    public static HolderLoadMoreBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderLoadMoreBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. If it does not, a RuntimeException reports the tag
        // actually found.
        if (!"layout/holder_load_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderLoadMoreBinding(bindingComponent, view);
    }

}
