/*
 * Keeps the order detail screen's views in step with an OrderDetailViewModel. setVm makes the
 * model observed field 0, and each of its property notifications sets one dirty bit.
 * executeBindings then re-reads only the properties whose bit, or the vm bit, is set, and applies
 * each one through the AppComponent's setVisibility adapter or, for customer service, as a text
 * colour. The included action binding is field 1; it is handed the same model and has its bindings
 * run at the end of every pass. All views and the include are set up in the constructor, and each
 * change after that goes through the dirty bits.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.order.vm.OrderDetailViewModel;

/**
 * Binds activity_order_detail: the order's sections in a list inside a state container, the ticket
 * order action bar (include item_order_detail_action, which gets the same view model) and the
 * crowd order action bar. Each bar and each crowd button follows its show* flag of the view model;
 * the customer service button is greyed while after-sales service is no longer open.
 */
public class ActivityOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: 0 is the state container root, 1 to 7 are tagged views that carry
        // expressions, 8 is the action bar included inside view 1, and 9 and 10 are views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[] {"item_order_detail_action"},
            new int[] {8},
            new int[] {R.layout.item_order_detail_action});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    public final TextView cancel;
    public final TextView customerService;
    public final TextView delete;
    public final com.ralnozo.musician.databinding.ItemOrderDetailActionBinding inOrderAction;
    private final FrameLayout mboundView1;
    private final LinearLayout mboundView2;
    public final TextView pay;
    public final TextView received;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.ralnozo.musician.widget.StateFrameLayout stateContainer;
    public final com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout swipeRefresh;
    // variables
    private OrderDetailViewModel mVm;

    public ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the view model and 1 is the included action binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fails at construction if no binding component was given, because every visibility update
        // below calls its getAppComponent().
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.cancel = (TextView) bindings[6];
        // Only views with bound expressions, and the root, have their layout tags cleared.
        // recyclerView and swipeRefresh are looked up by id only.
        this.cancel.setTag(null);
        this.customerService = (TextView) bindings[3];
        this.customerService.setTag(null);
        this.delete = (TextView) bindings[4];
        this.delete.setTag(null);
        this.inOrderAction = (com.ralnozo.musician.databinding.ItemOrderDetailActionBinding) bindings[8];
        // Marking the include as contained ties its rebinds to this binding.
        setContainedBinding(this.inOrderAction);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.pay = (TextView) bindings[7];
        this.pay.setTag(null);
        this.received = (TextView) bindings[5];
        this.received.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[10];
        this.stateContainer = (com.ralnozo.musician.widget.StateFrameLayout) bindings[0];
        this.stateContainer.setTag(null);
        this.swipeRefresh = (com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout) bindings[9];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 (flag 10) stands for a full rebind. Every per-view mask below contains
                // 0x400, so setting it refreshes every view and re-passes the model to the
                // include.
                mDirtyFlags = 0x400L;
        }
        // The include is invalidated too, so its own views rebind in the same pass.
        inOrderAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the action include counts as pending here, even when this binding's own
        // flags are zero.
        if (inOrderAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only BR.vm is accepted. Passing any other type under that id fails the cast with
            // ClassCastException.
            case BR.vm :
                setVm((com.ralnozo.musician.module.order.vm.OrderDetailViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setVm(OrderDetailViewModel Vm) {
        // Moves observed field 0 to the new model before the field changes, so property
        // notifications then come from this model.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every per-view mask, so a new model (or null) refreshes all views and
            // the include.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that vm changed. requestRebind then schedules the
        // pass rather than applying it now.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public OrderDetailViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralnozo.musician.module.order.vm.OrderDetailViewModel) object, fieldId);
            case 1 :
                return onChangeInOrderAction((com.ralnozo.musician.databinding.ItemOrderDetailActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.ralnozo.musician.module.order.vm.OrderDetailViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 is BR._all, a change of the whole model. It is mapped to the vm bit, so
            // every property is re-read.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each property id sets its own bit, so only the views fed by that property are
            // touched. For example, a showCrowdPayButton change sets 0x200. 0x200 & 0x601 is
            // non-zero but 0x200 & 0x405 is zero, so only pay's visibility is re-read and set.
            case 321: { // showActionLayout
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 327: { // showCrowdActionLayout
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 329: { // showCrowdCustomerServiceButton
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 98: { // customerServiceEnable
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 332: { // showCrowdLittleButton
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 334: { // showCrowdReceivedButton
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 328: { // showCrowdCancelButton
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 333: { // showCrowdPayButton
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        // An unknown property id returns false, so nothing is marked for that change.
        return false;
    }
    private boolean onChangeInOrderAction(com.ralnozo.musician.databinding.ItemOrderDetailActionBinding InOrderAction, int fieldId) {
        switch (fieldId) {
            // A whole-object change in the include sets 0x2. This bit lies outside 0x7fd and every
            // view mask, so it only makes this binding pending; the include's views are applied by
            // the executeBindingsOn call at the end.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These false values are what gets applied when vm is null. With no model, every
        // setVisibility call receives false and customer service gets the text_light colour.
        boolean vmShowActionLayout = false;
        boolean vmShowCrowdActionLayout = false;
        boolean vmShowCrowdCustomerServiceButton = false;
        boolean vmCustomerServiceEnable = false;
        boolean vmShowCrowdLittleButton = false;
        boolean vmShowCrowdReceivedButton = false;
        boolean vmShowCrowdCancelButton = false;
        boolean vmShowCrowdPayButton = false;
        int vmCustomerServiceEnableCustomerServiceAndroidColorTextLightDarkCustomerServiceAndroidColorTextLight = 0;
        // mVm is read once into a local, so the whole pass works on a single model even if setVm
        // runs meanwhile.
        com.ralnozo.musician.module.order.vm.OrderDetailViewModel vm = mVm;

        // 0x7fd is every bit except the include's 0x2, so no property is read when only the
        // include changed.
        if ((dirtyFlags & 0x7fdL) != 0) {


            if ((dirtyFlags & 0x405L) != 0) {

                    if (vm != null) {
                        // read vm.showActionLayout
                        vmShowActionLayout = vm.getShowActionLayout();
                    }
            }

            if ((dirtyFlags & 0x409L) != 0) {

                    if (vm != null) {
                        // read vm.showCrowdActionLayout
                        vmShowCrowdActionLayout = vm.getShowCrowdActionLayout();
                    }
            }

            if ((dirtyFlags & 0x411L) != 0) {

                    if (vm != null) {
                        // read vm.showCrowdCustomerServiceButton
                        vmShowCrowdCustomerServiceButton = vm.getShowCrowdCustomerServiceButton();
                    }
            }

            // The colour is computed in the same block as the flag because both depend on
            // customerServiceEnable. true gives text_light_dark, while false or a missing model
            // gives text_light.
            if ((dirtyFlags & 0x421L) != 0) {

                    if (vm != null) {
                        // read vm.customerServiceEnable
                        vmCustomerServiceEnable = vm.isCustomerServiceEnable();
                    }


                // read vm.customerServiceEnable ? @color/text_light_dark : @color/text_light
                vmCustomerServiceEnableCustomerServiceAndroidColorTextLightDarkCustomerServiceAndroidColorTextLight = ((vmCustomerServiceEnable) ? (getColorFromResource(customerService, R.color.text_light_dark)) : (getColorFromResource(customerService, R.color.text_light)));
            }

            if ((dirtyFlags & 0x441L) != 0) {

                    if (vm != null) {
                        // read vm.showCrowdLittleButton
                        vmShowCrowdLittleButton = vm.getShowCrowdLittleButton();
                    }
            }

            if ((dirtyFlags & 0x481L) != 0) {

                    if (vm != null) {
                        // read vm.showCrowdReceivedButton
                        vmShowCrowdReceivedButton = vm.getShowCrowdReceivedButton();
                    }
            }

            if ((dirtyFlags & 0x501L) != 0) {

                    if (vm != null) {
                        // read vm.showCrowdCancelButton
                        vmShowCrowdCancelButton = vm.getShowCrowdCancelButton();
                    }
            }

            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.showCrowdPayButton
                        vmShowCrowdPayButton = vm.getShowCrowdPayButton();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x405L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmShowActionLayout);
        }
        // Each setter uses the same mask as its read above, so a view is only touched when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0x409L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, vmShowCrowdActionLayout);
        }
        // customerService has two bindings: its visibility follows showCrowdCustomerServiceButton
        // (bit 0x10), and its text colour follows customerServiceEnable (bit 0x20).
        if ((dirtyFlags & 0x411L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.customerService, vmShowCrowdCustomerServiceButton);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // api target 1

            this.customerService.setTextColor(vmCustomerServiceEnableCustomerServiceAndroidColorTextLightDarkCustomerServiceAndroidColorTextLight);
        }
        // The delete button's visibility follows showCrowdLittleButton.
        if ((dirtyFlags & 0x441L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.delete, vmShowCrowdLittleButton);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.received, vmShowCrowdReceivedButton);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.cancel, vmShowCrowdCancelButton);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.pay, vmShowCrowdPayButton);
        }
        // The include is handed the model only when vm itself or everything changed (mask 0x401),
        // not on single property changes.
        if ((dirtyFlags & 0x401L) != 0) {
            // api target 1

            this.inOrderAction.setVm(vm);
        }
        // Runs after setVm, so the include applies the model it was just given in this same pass.
        executeBindingsOn(inOrderAction);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent gives a detached root, which bind checks before wrapping it.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }
    public static ActivityOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged root or one from another layout throws instead of building a binding over
        // the wrong views.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): inOrderAction
        flag 2 (0x4L): vm.showActionLayout
        flag 3 (0x8L): vm.showCrowdActionLayout
        flag 4 (0x10L): vm.showCrowdCustomerServiceButton
        flag 5 (0x20L): vm.customerServiceEnable
        flag 6 (0x40L): vm.showCrowdLittleButton
        flag 7 (0x80L): vm.showCrowdReceivedButton
        flag 8 (0x100L): vm.showCrowdCancelButton
        flag 9 (0x200L): vm.showCrowdPayButton
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
