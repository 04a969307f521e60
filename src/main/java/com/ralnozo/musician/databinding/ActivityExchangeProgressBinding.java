/*
 * Connects an ExchangeProgressViewModel to the action bar of activity_exchange_progress and
 * exposes the step list as recycleView. setVm registers the model in observable slot 0 and sets
 * the vm flag, and property changes the model reports come back through onFieldChange to
 * onChangeVm, which sets one dirty bit per property. executeBindings then reads only the
 * properties whose own bit, the vm bit or the initial bit is set, and pushes them to the bar and
 * its three buttons. Visibility and click actions go through the AppComponent taken from the
 * binding component, and one reused OnClickListenerImpl forwards clicks to the current model.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.service.vm.ExchangeProgressViewModel;

/**
 * Binds activity_exchange_progress: the list of refund steps and the action bar below it. The bar
 * and each of its three buttons follow the view model's have*Action flags; the buttons carry the
 * click actions EDIT (1), REVOKE (2) and INTERVENTE (3), which vm.onClick(View) hands on to
 * onClick(View, int).
 */
public class ActivityExchangeProgressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only recycleView needs an id lookup and lands in slot 5, while slots 0 to 4 hold the root,
     * the bar and its three buttons.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycleView, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final android.support.v7.widget.RecyclerView recycleView;
    // variables
    private ExchangeProgressViewModel mVm;
    // values
    // listeners
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    /**
     * The dirty flags start with every bit set from their initialiser, which runs before this
     * body; invalidateAll at the end replaces them with 0x40.
     */
    public ActivityExchangeProgressBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setVm uses through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Because executeBindings calls mBindingComponent.getAppComponent(), construction fails at
        // once when the binding component is null, rather than at the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recycleView = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the flag that no property maps to, and every mask in executeBindings
                // includes it, so all views are rewritten, including the constant click actions.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case BR.vm :
                setVm((com.ralnozo.musician.module.service.vm.ExchangeProgressViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setVm(ExchangeProgressViewModel Vm) {
        // Moves the property listener to the new model, so changes from the old model no longer
        // reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is part of every mask except the 0x40-only one, so a new model makes every
            // property and the listener be read again, while the click action ids stay as they
            // were set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public ExchangeProgressViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered slot; anything else is not this binding's and is
        // reported as unhandled with false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralnozo.musician.module.service.vm.ExchangeProgressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.ralnozo.musician.module.service.vm.ExchangeProgressViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole model changed, so it is treated like a new model by
            // setting the vm bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each other id is one property mapped to its own bit, and an id not listed returns
            // false and leaves the flags alone.
            case 165: { // haveAction
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 167: { // haveEditAction
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 125: { // editActionText
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 170: { // haveRevokeAction
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 168: { // haveInterventeAction
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
            mDirtyFlags = 0;
        }
        boolean vmHaveAction = false;
        boolean vmHaveEditAction = false;
        java.lang.String vmEditActionText = null;
        boolean vmHaveRevokeAction = false;
        boolean vmHaveInterventeAction = false;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        com.ralnozo.musician.module.service.vm.ExchangeProgressViewModel vm = mVm;

        // 0x7f covers every flag; when none is set, no property is read and each local keeps its
        // default.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Worked case: after the model reports haveEditAction, dirtyFlags is 0x4. Only masks
            // that contain 0x4 match, so 0x45 reads isHaveEditAction and sets the edit button's
            // visibility, while every other read and write is skipped.
            if ((dirtyFlags & 0x41L) != 0) {

                    // With a null model all locals stay false or null, so the bar and buttons are
                    // passed false for visibility, the text is set to null and the listeners are
                    // cleared.
                    if (vm != null) {
                        // read vm::onClick
                        vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (vm != null) {
                        // read vm.haveAction
                        vmHaveAction = vm.isHaveAction();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (vm != null) {
                        // read vm.haveEditAction
                        vmHaveEditAction = vm.isHaveEditAction();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (vm != null) {
                        // read vm.editActionText
                        vmEditActionText = vm.getEditActionText();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.haveRevokeAction
                        vmHaveRevokeAction = vm.isHaveRevokeAction();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.haveInterventeAction
                        vmHaveInterventeAction = vm.isHaveInterventeAction();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmHaveAction);
        }
        // The action ids are constants, so they are applied only under the initial bit, on the
        // first bind and after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setOnClickAction(this.mboundView2, 1);
            this.mBindingComponent.getAppComponent().setOnClickAction(this.mboundView3, 2);
            this.mBindingComponent.getAppComponent().setOnClickAction(this.mboundView4, 3);
        }
        // All three buttons share one listener, whose target follows the model.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, vmHaveEditAction);
        }
        // The edit button's text and its visibility have separate bits, so a text change does not
        // reapply visibility.
        if ((dirtyFlags & 0x49L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, vmEditActionText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, vmHaveRevokeAction);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView4, vmHaveInterventeAction);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralnozo.musician.module.service.vm.ExchangeProgressViewModel value;
        /**
         * Called on each bind that reads vm::onClick; the listener is created once and reused, so
         * rebinding to a new model only changes the model it forwards clicks to.
         */
        public OnClickListenerImpl setValue(com.ralnozo.musician.module.service.vm.ExchangeProgressViewModel value) {
            this.value = value;
            // Returning null for a null model means the buttons get no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityExchangeProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExchangeProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityExchangeProgressBinding>inflate(inflater, R.layout.activity_exchange_progress, root, attachToRoot, bindingComponent);
    }
    public static ActivityExchangeProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExchangeProgressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_exchange_progress, null, false), bindingComponent);
    }
    public static ActivityExchangeProgressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExchangeProgressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not this layout's, naming the tag it found.
        if (!"layout/activity_exchange_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExchangeProgressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.haveAction
        flag 2 (0x4L): vm.haveEditAction
        flag 3 (0x8L): vm.editActionText
        flag 4 (0x10L): vm.haveRevokeAction
        flag 5 (0x20L): vm.haveInterventeAction
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
