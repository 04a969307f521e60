/*
 * Binds a product exchange form's views to a ProductExchangeViewModel and its exchange object.
 * Property changes on either object set bits in mDirtyFlags through onFieldChange. executeBindings
 * snapshots and clears those bits, reads only the values the set bits require, and pushes them
 * into text fields, labels, selection state, visibility and click handlers. Two inverse listeners
 * copy user edits in the description and price fields back into the model. The model is attached
 * through setVm or setVariable, and an exchange object is observed only while the view model
 * returns a non-null one.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.service.ProdectExchange;
import com.ralnozo.musician.module.service.vm.ProductExchangeViewModel;

public class ActivityProductExchangeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view reached by resource id to its slot in the bindings array, so slots 11 to 15
     * are found by id while slots 0 to 10 are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radio_group, 11);
        sViewsWithIds.put(R.id.rb_replacement, 12);
        sViewsWithIds.put(R.id.rb_refund, 13);
        sViewsWithIds.put(R.id.tv_upload_pic, 14);
        sViewsWithIds.put(R.id.rv_images, 15);
    }
    // views
    public final android.widget.EditText etDesc;
    public final android.widget.EditText etInputPrice;
    // variables
    private ProductExchangeViewModel mVm;
    // listeners
    private OnClickListenerImpl mVmActionReportAndroidViewViewOnClickListener;
    /**
     * Click listener wrappers are cached in these fields and re-pointed at the current view model
     * on each rebind instead of being recreated.
     */
    private OnClickListenerImpl1 mVmActionChangeReasonAndroidViewViewOnClickListener;


    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etDescandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmExchange.description
            //         is vmExchange.setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etDesc);
            // localize variables for thread safety
            // vm
            ProductExchangeViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.exchange
            ProdectExchange vmExchange = null;
            // vm.exchange != null
            boolean vmExchangeJavaLangObjectNull = false;



            // The null checks make an edit typed before a view model or exchange is attached a
            // no-op for the model; the text stays only in the view.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The exchange is read fresh on every edit, so the edit goes to whatever exchange
                // the view model holds at that moment, not the one from the last rebind.
                vmExchange = vm.getExchange();

                vmExchangeJavaLangObjectNull = (vmExchange) != (null);
                if (vmExchangeJavaLangObjectNull) {




                    vmExchange.setDescription(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes price edits straight to the view model's inputPrice rather than to the exchange, and
     * is skipped when no view model is set.
     */
    private android.databinding.InverseBindingListener etInputPriceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.inputPrice
            //         is vm.setInputPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInputPrice);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ProductExchangeViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setInputPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // Views
    public final android.widget.RadioButton rbRefund;
    public final android.widget.RadioButton rbReplacement;
    public final android.widget.RadioGroup radioGroup;
    public final android.support.v7.widget.RecyclerView rvImages;
    public final android.widget.TextView tvUploadPic;
    /**
     * Views with no id that are bound by slot: slot 2 to 5 are the four reason labels, slot 6 is
     * the section shown only for type 1, slot 8 shows the description title and slot 10 triggers
     * the report action.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView8;

    public ActivityProductExchangeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 2 reserves observer slots 0 and 1, used by setVm for the view model and by
        // executeBindings for the exchange.
        super(bindingComponent, root, 2);
        // Sixteen slots cover the ten tagged views, the root and the five id-mapped views,
        // matching the indexes read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Checks that a component was supplied, because executeBindings calls getAppComponent for
        // selection and visibility and would otherwise fail on the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.etDesc = (android.widget.EditText) bindings[9];
        // Clearing the binding tag after a view is captured stops it from being mapped again.
        // Views found by id keep their tags.
        this.etDesc.setTag(null);
        this.etInputPrice = (android.widget.EditText) bindings[7];
        this.etInputPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[11];
        this.rbRefund = (android.widget.RadioButton) bindings[13];
        this.rbReplacement = (android.widget.RadioButton) bindings[12];
        this.rvImages = (android.support.v7.widget.RecyclerView) bindings[15];
        this.tvUploadPic = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with just bit 0x80, so the first
        // executeBindings installs text watchers and fixed labels. The other masks all include
        // 0x80 as well, so every value is still read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is set only here and is included in every mask in executeBindings, so a
                // full invalidation refreshes every view and reinstalls the text watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including bits set by observer callbacks
            // before the view model is bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only variable id this binding accepts. Any other id returns false and leaves
        // state unchanged.
        if (BR.vm == variableId) {
            setVm((ProductExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(ProductExchangeViewModel Vm) {
        // Registers slot 0 to observe the new view model and drops the previous one, so later
        // property changes reach onChangeVm. A null argument only unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its vm property changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public ProductExchangeViewModel getVm() {
        return mVm;
    }

    /**
     * Dispatches by observer slot: slot 0 is the view model and slot 1 is the exchange. Returning
     * false for an unknown slot or field tells the caller that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ProductExchangeViewModel) object, fieldId);
            case 1 :
                return onChangeVmExchange((ProdectExchange) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ProductExchangeViewModel Vm, int fieldId) {
        // Field id 0 marks the whole view model as changed and sets bit 0x1, which every
        // view-model-dependent mask in executeBindings includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmExchange(ProdectExchange VmExchange, int fieldId) {
        // A whole-exchange change sets bit 0x2, the same bit as a vm.exchange change, so all four
        // exchange-derived groups are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 301) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 427) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock so that changes arriving during the view
        // updates set new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // vm
        ProductExchangeViewModel Vm = mVm;
        // vm.exchange.description
        java.lang.String VmExchangeDescription = null;
        // vm.exchange.type == 1
        boolean VmExchangeTypeInt1 = false;
        // TextUtils.equals("发错货", vm.exchange.reason)
        boolean VmExchangeReasonEqualsCatererrorG = false;
        // TextUtils.equals("其他", vm.exchange.reason)
        boolean OthersEqualsVmExchangeReason = false;
        // vm.inputPrice
        java.lang.String VmInputPrice = null;
        // vm.actionReport
        android.view.View.OnClickListener VmActionReportAndroidViewViewOnClickListener = null;
        // vm.exchange.reason
        java.lang.String VmExchangeReason = null;
        // vm.actionChangeReason
        android.view.View.OnClickListener VmActionChangeReasonAndroidViewViewOnClickListener = null;
        // TextUtils.equals("收到商品破损或污渍", vm.exchange.reason)
        boolean ProductfailEqualsVmExchangeReason = false;
        // vm.exchange
        ProdectExchange VmExchange = null;
        // TextUtils.equals("漏发", vm.exchange.reason)
        boolean LeakEqualsVmExchangeReason = false;
        // vm.exchange.descriptionTitle
        java.lang.String VmExchangeDescriptionTitle = null;


        // Example: a reason change sets only 0x8. It passes 0xff, skips 0x85, passes 0xfb so the
        // exchange is re-read, skips 0xc3, and passes 0x8b, so only the four reason labels get new
        // selection state.
        if ((dirtyFlags & 0xffL) != 0) {


                // read vm != null
                VmJavaLangObjectNull = (Vm) != (null);
            // Mask 0x85 is the vm, inputPrice and full-invalidation bits, so a price change never
            // touches exchange-derived views.
            if ((dirtyFlags & 0x85L) != 0) {

                if (VmJavaLangObjectNull) {
                    // read vm.inputPrice
                    VmInputPrice = Vm.getInputPrice();
                }
            }
            if ((dirtyFlags & 0xfbL) != 0) {

                if (VmJavaLangObjectNull) {
                    // read vm.exchange
                    VmExchange = Vm.getExchange();
                }
            // This runs on every pass that reads the exchange, moving observer slot 1 to the
            // current exchange. When the exchange is null, the slot is cleared.
            updateRegistration(1, VmExchange);
                if ((dirtyFlags & 0xc3L) != 0) {

                    if (VmExchange != null) {
                        // read vm.exchange.description
                        VmExchangeDescription = VmExchange.getDescription();
                    }
                }
                // The comparisons run even when the reason is null; TextUtils.equals then returns
                // false for all four, so no label is selected.
                if ((dirtyFlags & 0x8bL) != 0) {

                    if (VmExchange != null) {
                        // read vm.exchange.reason
                        VmExchangeReason = VmExchange.getReason();
                    }

                    // read TextUtils.equals("漏发", vm.exchange.reason)
                    LeakEqualsVmExchangeReason = TextUtils.equals("漏发", VmExchangeReason);
                    // read TextUtils.equals("其他", vm.exchange.reason)
                    OthersEqualsVmExchangeReason = TextUtils.equals("其他", VmExchangeReason);
                    // read TextUtils.equals("发错货", vm.exchange.reason)
                    VmExchangeReasonEqualsCatererrorG = TextUtils.equals("发错货", VmExchangeReason);
                    // read TextUtils.equals("收到商品破损或污渍", vm.exchange.reason)
                    ProductfailEqualsVmExchangeReason = TextUtils.equals("收到商品破损或污渍", VmExchangeReason);
                }
                // The type is reduced to a boolean here. Any type other than 1, or a null
                // exchange, leaves it false and the section is hidden.
                if ((dirtyFlags & 0x93L) != 0) {

                    if (VmExchange != null) {
                        // read vm.exchange.type
                        VmExchangeTypeInt1 = (VmExchange.getType()) == (1);
                    }
                }
                if ((dirtyFlags & 0xa3L) != 0) {

                    if (VmExchange != null) {
                        // read vm.exchange.descriptionTitle
                        VmExchangeDescriptionTitle = VmExchange.getDescriptionTitle();
                    }
                }
            }
            // Mask 0x81 rebuilds the click listeners only when the view model itself changes.
            // setValue returns null for a null view model, which clears the handlers.
            if ((dirtyFlags & 0x81L) != 0) {

                    // read vm != null ? vm::actionReport : (android.view.View.OnClickListener)null
                    VmActionReportAndroidViewViewOnClickListener = ((VmJavaLangObjectNull) ? (((mVmActionReportAndroidViewViewOnClickListener == null) ? (mVmActionReportAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmActionReportAndroidViewViewOnClickListener).setValue(Vm)) : ((android.view.View.OnClickListener) null));
                    // read vm != null ? vm::actionChangeReason : (android.view.View.OnClickListener)null
                    VmActionChangeReasonAndroidViewViewOnClickListener = ((VmJavaLangObjectNull) ? (((mVmActionChangeReasonAndroidViewViewOnClickListener == null) ? (mVmActionChangeReasonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmActionChangeReasonAndroidViewViewOnClickListener).setValue(Vm)) : ((android.view.View.OnClickListener) null));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, VmExchangeDescription);
        }
        // Bit 0x80 is set only by invalidateAll, so the text watchers and fixed label texts are
        // installed once per full invalidation, not on every property change.
        if ((dirtyFlags & 0x80L) != 0) {

            // The watchers route text changes to the inverse listeners above, which write into the
            // model. That write can in turn set a dirty bit and update the field again.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDesc, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputPriceandroidTextAttrChanged);
            // Each label text equals the string the selection checks compare vm.exchange.reason
            // against. Changing one without the other breaks the highlight.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, "收到商品破损或污渍");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, "发错货");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, "漏发");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, "其他");
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInputPrice, VmInputPrice);
        }
        // All four reason labels share one listener, so the handler receives the clicked view and
        // must tell the labels apart itself.
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView10.setOnClickListener(VmActionReportAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(VmActionChangeReasonAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(VmActionChangeReasonAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(VmActionChangeReasonAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(VmActionChangeReasonAndroidViewViewOnClickListener);
        }
        // Exactly one label is selected only when the reason matches one of the four strings. Any
        // other reason leaves all four unselected.
        if ((dirtyFlags & 0x8bL) != 0) {

            this.mBindingComponent.getAppComponent().setSelected(this.mboundView2, ProductfailEqualsVmExchangeReason);
            this.mBindingComponent.getAppComponent().setSelected(this.mboundView3, VmExchangeReasonEqualsCatererrorG);
            this.mBindingComponent.getAppComponent().setSelected(this.mboundView4, LeakEqualsVmExchangeReason);
            this.mBindingComponent.getAppComponent().setSelected(this.mboundView5, OthersEqualsVmExchangeReason);
        }
        // Visibility is computed from the type flag through the app component's adapter, with type
        // 1 as the only value that passes true.
        if ((dirtyFlags & 0x93L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView6, VmExchangeTypeInt1);
        }
        // The description title is refreshed only when the title, the exchange or the view model
        // changes, or on full invalidation.
        if ((dirtyFlags & 0xa3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, VmExchangeDescriptionTitle);
        }
    }

    /**
     * Inflate variants without a component argument fall back to the default component, which the
     * constructor then requires to be non-null.
     */
    public static ActivityProductExchangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductExchangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductExchangeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_exchange, root, attachToRoot, bindingComponent);
    }
    public static ActivityProductExchangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent and binding directly goes through the tag check in bind, unlike
     * the DataBindingUtil path above.
     */
    public static ActivityProductExchangeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_exchange, null, false), bindingComponent);
    }
    public static ActivityProductExchangeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductExchangeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout is rejected with a
        // RuntimeException before any slot is cast.
        if (!"layout/activity_product_exchange_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductExchangeBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProductExchangeViewModel value;
        /**
         * Returning null for a null view model lets executeBindings clear the click handler in the
         * same expression that stores the model.
         */
        public OnClickListenerImpl setValue(ProductExchangeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click to the view model. The handler is only attached while a non-null
            // model is set, because setValue returns null otherwise.
            this.value.actionReport(arg0); 
        }
    }
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ProductExchangeViewModel value;
        public OnClickListenerImpl1 setValue(ProductExchangeViewModel value) {
            this.value = value;
            // Same contract as OnClickListenerImpl.setValue, but this listener is shared by the
            // four reason labels.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked label to the view model's reason-change action, which
            // distinguishes the labels by the view it receives.
            this.value.actionChangeReason(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.exchange
        flag 2 (0x4L): vm.inputPrice
        flag 3 (0x8L): vm.exchange.reason
        flag 4 (0x10L): vm.exchange.type
        flag 5 (0x20L): vm.exchange.descriptionTitle
        flag 6 (0x40L): vm.exchange.description
        flag 7 (0x80L): null
    flag mapping end*/
}
