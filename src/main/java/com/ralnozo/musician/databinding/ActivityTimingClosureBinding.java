/*
 * Binds the activity_timing_closure layout to a TimingClosureViewModel. It shows the model's
 * styled timing text in a TextView and exposes a RecyclerView for the caller to fill. setVm
 * registers the model as observed slot 0, so its change callbacks reach onFieldChange and then
 * onChangeVm, which set bits in mDirtyFlags. requestRebind then leads to executeBindings, which
 * takes the flags under a lock and rewrites the text. The constructor maps the views and ends with
 * invalidateAll, so the first pass always runs.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.timing.TimingClosureViewModel;

public class ActivityTimingClosureBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout mRootLayout;
    // variables
    private TimingClosureViewModel mVm;

    // property id of vm.timingShow
    private static final int VM_TIMINGSHOW = 420;


    private final TextView timingShow;
    public final RecyclerView recycler;

    // dirty flag
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is located by its view id into slot 2 of the bindings array, while
        // slots 0 and 1 (root and text view) are found by their binding tags.
        sViewsWithIds.put(R.id.recycler, 2);
    }
    public ActivityTimingClosureBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; only slot 0, the view model, is used in
        // this class.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns an array of 3 views indexed by slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        mRootLayout = (LinearLayout) bindings[0];
        // Binding tags are only needed to locate views during mapping, so they are cleared once
        // the view is held in a field.
        mRootLayout.setTag(null);
        this.timingShow = (TextView) bindings[1];
        this.timingShow.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the text even before a view
        // model is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full refresh. It falls inside the 0x7 mask used in
                // executeBindings, so the text is reread. This replaces the -1 start value during
                // construction.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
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
        switch (variableId) {
            // BR.vm is the vm variable id. Any other id returns false so the caller can tell it was
            // not applied.
            case BR.vm :
                setVm((TimingClosureViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * 设置viewModel
     */
    public void setVm(TimingClosureViewModel Vm) {
        // Moves observation in slot 0 from the previous model to Vm, so Vm's property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 records that the model object itself was replaced.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its vm variable changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public TimingClosureViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((TimingClosureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(TimingClosureViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Id 0 is the data binding id for all properties, so it is handled like a model
            // replacement.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Only changes carrying this property id mark the text dirty. Any other id returns
            // false and schedules no rebind.
            case VM_TIMINGSHOW: {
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
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // binding sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spannable vmTimingShow = null;

        TimingClosureViewModel vm = mVm;
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model vmTimingShow stays null and the text view is cleared.
                if (vm != null) {
                    // read vm.timingShow
                    vmTimingShow = vm.getTimingShow();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: right after construction the flags are 0x4, 0x4 & 0x7 = 0x4 is non-zero, so
            // the text is set.
            TextViewBindingAdapter.setText(this.timingShow, vmTimingShow);
        }
    }

    public static ActivityTimingClosureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTimingClosureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTimingClosureBinding) DataBindingUtil.inflate(inflater, R.layout.activity_timing_closure, root, attachToRoot, bindingComponent);
    }
    public static ActivityTimingClosureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTimingClosureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_timing_closure, null, false), bindingComponent);
    }
    public static ActivityTimingClosureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTimingClosureBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException naming the actual
        // tag is thrown.
        if (!"layout/activity_timing_closure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTimingClosureBinding(bindingComponent, view);
    }
}
