/*
 * Keeps the product-service layout's views in step with a ProductServiceViewModel and its
 * ProductRequest, and copies text typed into the two EditTexts back into that request. Observed
 * objects report changes through onFieldChange, which turns each property id into a bit of
 * mDirtyFlags; setVm and invalidateAll also set bits and ask for a rebind. executeBindings then
 * takes and clears the bits under the object lock, calls only the getters whose masks match and
 * pushes the values into the views, so one changed property updates only the views that show it.
 * The vm sits in observer slot 0 and its current request in slot 1, which is re-registered on
 * every pass that reads the request.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.service.ProductRequest;
import com.ralnozo.musician.module.service.vm.ProductServiceViewModel;

public class ActivityProductServiceBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; the numbers are their indexes in the
        // array mapBindings returns, after the tagged views 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_icon, 7);
        sViewsWithIds.put(R.id.result_text, 8);
    }
    // views
    @NonNull
    public final EditText etContact;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final ImageView resultIcon;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView tvContactTip;
    @NonNull
    public final TextView tvReasonTip;
    // variables
    @Nullable
    private ProductServiceViewModel mVm;
    @Nullable
    private OnClickListenerImpl mVmActionReportAndroidViewViewOnClickListener;
    /**
     * Runs from the text watcher installed in executeBindings whenever etContact's text changes;
     * it writes the text into the current request's contact, and the edit is dropped silently when
     * there is no vm or no request.
     */
    private InverseBindingListener etContactandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of etContact's text is vm.getRequest().setContact(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etContact);
            // localize variables for thread safety
            // vm.getRequest()
            ProductRequest vmRequest = null;
            // vm
            ProductServiceViewModel vm = mVm;
            // vm.getRequest() != null
            boolean vmRequestJavaLangObjectNull = false;

            if (vm != null) {
                vmRequest = vm.getRequest();
            }
            vmRequestJavaLangObjectNull = vmRequest != null;
            if (vmRequestJavaLangObjectNull) {
                vmRequest.setContact(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip as for etContact, but into the request's reason; with a null vm or request
     * nothing is stored.
     */
    private InverseBindingListener etReasonandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of etReason's text is vm.getRequest().setReason(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etReason);
            // localize variables for thread safety
            // vm.getRequest()
            ProductRequest vmRequest = null;
            // vm
            ProductServiceViewModel vm = mVm;
            // vm.getRequest() != null
            boolean vmRequestJavaLangObjectNull = false;

            if (vm != null) {
                vmRequest = vm.getRequest();
            }
            vmRequestJavaLangObjectNull = vmRequest != null;
            if (vmRequestJavaLangObjectNull) {
                vmRequest.setReason(callbackArg_0);
            }
        }
    };

    /**
     * Views with binding expressions but no id, reachable only through the bindings array.
     */
    private final LinearLayout mboundView0;
    private final PercentRelativeLayout mboundView1;
    private final TextView mboundView6;

    // one bit per observed field; 0x200 forces a full rebind
    private long mDirtyFlags = -1L;

    public ActivityProductServiceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots: slot 0 for the vm and slot 1 for its request,
        // matching the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the inflated tree and collects 9 views: tagged views by the index in their tag,
        // and the two in sViewsWithIds by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Checks up front that a binding component was supplied, since executeBindings calls
        // getAppComponent() on it for the success visibility.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.etContact = (EditText) bindings[5];
        // Clears the binding tag mapBindings used to find this view; resultIcon and resultText
        // keep their tags because they were found by id.
        this.etContact.setTag(null);
        this.etReason = (EditText) bindings[3];
        this.etReason.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.resultIcon = (ImageView) bindings[7];
        this.resultText = (TextView) bindings[8];
        this.tvContactTip = (TextView) bindings[4];
        this.tvContactTip.setTag(null);
        this.tvReasonTip = (TextView) bindings[2];
        this.tvReasonTip.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the -1 start value with only the full-rebind bit 0x200 and schedules the first
        // pass, which fills every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing loses nothing: 0x200 is part of every mask in
                // executeBindings, so any other pending bit would select no extra work.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but BR.vm, so callers can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                setVm((com.ralnozo.musician.module.service.vm.ProductServiceViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ProductServiceViewModel Vm) {
        // Moves observer slot 0 to the new vm so events from a previous vm stop reaching this
        // binding; passing null just clears the slot.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every vm-dependent mask (0x205, 0x3fb, 0x201), so the next pass
            // re-reads success, the request and the click target.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding itself learn that vm was replaced.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Nullable
    public ProductServiceViewModel getVm() {
        return mVm;
    }

    /**
     * Reusable click target: one instance is kept in mVmActionReportAndroidViewViewOnClickListener
     * and re-pointed at the current vm on each rebind instead of allocating a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProductServiceViewModel value;
        public OnClickListenerImpl setValue(ProductServiceViewModel value) {
            this.value = value;
            // Returning null for a null vm means the view gets no listener, so onClick never runs
            // with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionReport(arg0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the vm and slot 1 the request, as registered in setVm and executeBindings;
        // returning true makes the base class schedule a rebind, while false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ProductServiceViewModel) object, fieldId);
            case 1 :
                return onChangeVmRequest((ProductRequest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ProductServiceViewModel Vm, int fieldId) {
        // Field id 0 (whole vm changed) acts like setVm, 310 marks the request as replaced (0x2),
        // and 399 sets only 0x4. Example: a 399 event leaves 0x4, which matches 0x205 but not
        // 0x3fb, so executeBindings re-reads isSuccess without touching the request.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 310: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 399: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmRequest(ProductRequest VmRequest, int fieldId) {
        // Each request property id maps to its own bit, later tested by one mask per view: 303 to
        // 0x8 reason tip, 302 to 0x10 reason hint, 301 to 0x20 reason, 72 to 0x40 contact tip, 71
        // to 0x80 contact hint, 70 to 0x100 contact; id 0 sets 0x2, which every request mask
        // includes.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 303: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 302: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 301: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 72: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 71: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 70: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving while views are being
        // updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        ProductServiceViewModel vm = mVm;
        // vm.getRequest().getReasonTip()
        String vmRequestReasonTip = null;
        // vm.getRequest()
        ProductRequest vmRequest = null;
        // vm.getRequest().getReason()
        String vmRequestReason = null;
        // vm.getRequest().getContactHint()
        String vmRequestContactHint = null;
        // vm.getRequest().getContactTip()
        String vmRequestContactTip = null;
        // vm.isSuccess()
        boolean vmSuccess = false;
        // vm.actionReport(view)
        android.view.View.OnClickListener vmActionReportAndroidViewViewOnClickListener = null;
        // vm.getRequest().getContact()
        String vmRequestContact = null;
        // vm.getRequest().getReasonHint()
        String vmRequestReasonHint = null;

        // 0x3ff covers every defined bit, so this block runs on any change; the inner masks then
        // choose which getters to call.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x205L) != 0) {
                    if (vm != null) {
                        // read vm.isSuccess()
                        vmSuccess = vm.isSuccess();
                    }
            }
            // 0x3fb is every bit except 0x4, so a change to success alone skips the request reads.
            // Example: a contact event sets 0x100, which passes this mask and 0x303 but no other
            // inner mask, so only getContact() is called and only etContact's text is set.
            if ((dirtyFlags & 0x3fbL) != 0) {

                        if (vm != null) {
                            // read vm.getRequest()
                            vmRequest = vm.getRequest();
                        }
                        // Re-observes whichever request the vm now returns, so a replaced request
                        // moves slot 1 to the new object; with no vm or no request the slot is
                        // cleared.
                        updateRegistration(1, vmRequest);


                        if ((dirtyFlags & 0x20bL) != 0) {

                                if (vmRequest != null) {
                                    // read vm.getRequest().getReasonTip()
                                    vmRequestReasonTip = vmRequest.getReasonTip();
                                }
                        }
                        if ((dirtyFlags & 0x223L) != 0) {

                                if (vmRequest != null) {
                                    // read vm.getRequest().getReason()
                                    vmRequestReason = vmRequest.getReason();
                                }
                        }
                        if ((dirtyFlags & 0x283L) != 0) {

                                if (vmRequest != null) {
                                    // read vm.getRequest().getContactHint()
                                    vmRequestContactHint = vmRequest.getContactHint();
                                }
                        }
                        if ((dirtyFlags & 0x243L) != 0) {

                                if (vmRequest != null) {
                                    // read vm.getRequest().getContactTip()
                                    vmRequestContactTip = vmRequest.getContactTip();
                                }
                        }
                        if ((dirtyFlags & 0x303L) != 0) {

                                if (vmRequest != null) {
                                    // read vm.getRequest().getContact()
                                    vmRequestContact = vmRequest.getContact();
                                }
                        }
                        if ((dirtyFlags & 0x213L) != 0) {

                                if (vmRequest != null) {
                                    // read vm.getRequest().getReasonHint()
                                    vmRequestReasonHint = vmRequest.getReasonHint();
                                }
                        }
            }
            if ((dirtyFlags & 0x201L) != 0) {

                        if (vm != null) {
                            // read vm.actionReport(view)
                            if (mVmActionReportAndroidViewViewOnClickListener == null) {
                                mVmActionReportAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            vmActionReportAndroidViewViewOnClickListener = mVmActionReportAndroidViewViewOnClickListener.setValue(vm);
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x283L) != 0) {

            this.etContact.setHint(vmRequestContactHint);
        }
        if ((dirtyFlags & 0x303L) != 0) {

            // Goes through TextViewBindingAdapter, which skips the write when the text is
            // unchanged, so text just copied in by the inverse listener is not written back over
            // the user's edit.
            TextViewBindingAdapter.setText(this.etContact, vmRequestContact);
        }
        // Watchers are attached only on a full rebind (the first pass after construction or
        // invalidateAll); ordinary property changes leave them in place.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etContact, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etReason, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReasonandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x213L) != 0) {

            this.etReason.setHint(vmRequestReasonHint);
        }
        if ((dirtyFlags & 0x223L) != 0) {

            TextViewBindingAdapter.setText(this.etReason, vmRequestReason);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // Hands the success flag to the setVisibility adapter of the AppComponent supplied
            // through the binding component, which decides how mboundView1 is shown.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmSuccess);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // With no vm the listener is null, which removes the click handler from mboundView6.
            this.mboundView6.setOnClickListener(vmActionReportAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x243L) != 0) {

            TextViewBindingAdapter.setText(this.tvContactTip, vmRequestContactTip);
        }
        if ((dirtyFlags & 0x20bL) != 0) {

            TextViewBindingAdapter.setText(this.tvReasonTip, vmRequestReasonTip);
        }
    }
    @NonNull
    public static ActivityProductServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProductServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityProductServiceBinding) DataBindingUtil.<ActivityProductServiceBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_product_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProductServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates with no parent, so the root is never attached, then goes through the tag check in
     * bind.
     */
    @NonNull
    public static ActivityProductServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_product_service, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProductServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProductServiceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag before the constructor's casts
        // could fail on the wrong tree.
        if (!"layout/activity_product_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductServiceBinding(bindingComponent, view);
    }
}
