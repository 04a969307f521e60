/*
 * Binds a personal-information form to an OpenRewardViewModel in both directions. executeBindings
 * copies the view model's name, mobile, code, agreement, enable flags and selected flags into the
 * edit texts, checkbox and text views. The four InverseBindingListener fields write the user's
 * edits back through the view model's setters. Shared state is the bitmask mDirtyFlags: setVm and
 * onChangeVm OR in one bit per property, invalidateAll sets 0x400, and executeBindings takes and
 * clears the mask under the lock before refreshing only the views whose bits are set. The
 * listeners are attached on the 0x400 pass, which the constructor starts through invalidateAll.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.reward.open.OpenRewardViewModel;

public class FragmentPersonalInformationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that carry no binding expression are located by resource id through this table instead
     * of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_agreement goes into slot 7 of the array built by mapBindings; it has no expression,
        // so the constructor leaves its tag and executeBindings never touches it.
        sViewsWithIds.put(R.id.tv_agreement, 7);
    }

    public final CheckBox cbAgreement;

    public final EditText etCheckCode;

    public final EditText etMobile;

    public final EditText etName;

    public final NestedScrollView scrollView;

    public final TextView tvAgreement;

    public final TextView tvNext;

    public final TextView tvSendCheckCode;

    private OpenRewardViewModel mVm;
    /**
     * Runs when the text watcher attached to etName in executeBindings reports an edit: it reads
     * the current text and hands it to vm.setName. With no view model set, the edit is not stored
     * anywhere.
     */
    private InverseBindingListener etNameandroidTextAttrChanged
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.name
            //         is vm.setName((String) newValue)
            String vmNameJavaLangString = TextViewBindingAdapter.getTextString(etName);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            OpenRewardViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setName(((String) (vmNameJavaLangString)));
            }
        }
    };
    private InverseBindingListener etMobileandroidTextAttrChanged
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mobile
            //         is vm.setMobile((String) newValue)
            String vmMobileJavaLangString = TextViewBindingAdapter.getTextString(etMobile);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            OpenRewardViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setMobile(((String) (vmMobileJavaLangString)));
            }
        }
    };
    private InverseBindingListener etCheckCodeandroidTextAttrChanged
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.code
            //         is vm.setCode((String) newValue)
            String vmCodeJavaLangString = TextViewBindingAdapter.getTextString(etCheckCode);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            OpenRewardViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setCode(((String) (vmCodeJavaLangString)));
            }
        }
    };
    /**
     * Same write-back path as the text listeners, but it reads the checkbox's checked state and
     * passes it to vm.setAgreement.
     */
    private InverseBindingListener cbAgreementandroidCheckedAttrChanged
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.agreement
            //         is vm.setAgreement((boolean) newValue)
            boolean vmAgreementJavaLangBooleanCbAgreementIsChecked = cbAgreement.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            OpenRewardViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setAgreement(((boolean) (vmAgreementJavaLangBooleanCbAgreementIsChecked)));
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x400. The
     * flag mapping at the end of the class lists what each bit means.
     */
    private long mDirtyFlags = -1;

    public FragmentPersonalInformationBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 holds the view model registered in
        // setVm.
        super(bindingComponent, root, 1);
        // Walks the inflated tree and gathers 8 views into an array indexed by their binding-tag
        // slot or by the sViewsWithIds entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The binding component must supply an AppComponent because executeBindings calls
        // getAppComponent().setSelected on it.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.cbAgreement = (CheckBox) bindings[5];
        // Clears the binding tag that mapBindings used to find this view, now that the field holds
        // it.
        this.cbAgreement.setTag(null);
        this.etCheckCode = (EditText) bindings[3];
        this.etCheckCode.setTag(null);
        this.etMobile = (EditText) bindings[2];
        this.etMobile.setTag(null);
        this.etName = (EditText) bindings[1];
        this.etName.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvAgreement = (TextView) bindings[7];
        this.tvNext = (TextView) bindings[6];
        this.tvNext.setTag(null);
        this.tvSendCheckCode = (TextView) bindings[4];
        this.tvSendCheckCode.setTag(null);
        // Links the root view to this binding so DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x400 is included in every mask tested in
            // executeBindings, so the next pass reads every property and also attaches the inverse
            // listeners.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // BR.vm is the id of the vm variable. Any other id leaves the binding untouched and
            // returns false.
            case BR.vm:
                setVm((com.ralnozo.musician.module.reward.open.OpenRewardViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(com.ralnozo.musician.module.reward.open.OpenRewardViewModel Vm) {
        // Observes the new view model in local slot 0 and stops observing the previous one, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is part of every mask that reads the view model, so swapping the model
            // refreshes all bound views. It does not reattach the listeners, which are keyed on
            // 0x400 only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public com.ralnozo.musician.module.reward.open.OpenRewardViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.ralnozo.musician.module.reward.open.OpenRewardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(OpenRewardViewModel Vm, int fieldId) {
        // Field id 0 signals that the whole object changed, so the same all-properties bit as
        // setVm is set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework that a rebind must be scheduled.
            return true;
        } else if (fieldId == 41) {
            // canChangeName
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 242) {
            // name
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 40) {
            // canChangeMobile
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 235) {
            // mobile
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 53) {
            // code
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 18) {
            // allowSendCheckCodeSms
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 317) {
            // sendSmsText
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 8) {
            // agreement
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 20) {
            // allowUserInfoNext
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Property ids not used by this layout are ignored and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.musician.module.reward.open.OpenRewardViewModel vm = mVm;
        // These defaults are what the views receive when vm is null: null text and false for each
        // flag, so both name fields are then disabled.
        java.lang.String sendSmsTextVm = null;
        java.lang.String mobileVm = null;
        boolean canChangeNameVm = false;
        java.lang.String codeVm = null;
        boolean canChangeMobileVm = false;
        boolean allowSendCheckCodeSmsVm = false;
        boolean allowUserInfoNextVm = false;
        java.lang.String nameVm = null;
        boolean agreementVm = false;

        // 0x7ff is the union of bits 0 through 10; with none set, no property is read.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each read mask is 0x400 (full pass) plus 0x1 (model replaced) plus the property's
            // own bit. Mobile's bit 0x10 gives 0x411, so a change to mobile alone reads only
            // getMobile.
            if ((dirtyFlags & 0x411L) != 0) {
                    if (vm != null) {
                        // read vm.mobile
                        mobileVm = vm.getMobile();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                    if (vm != null) {
                        // read vm.sendSmsText
                        sendSmsTextVm = vm.getSendSmsText();
                    }
            }
            if ((dirtyFlags & 0x403L) != 0) {
                    if (vm != null) {
                        // read vm.canChangeName
                        canChangeNameVm = vm.isCanChangeName();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                    if (vm != null) {
                        // read vm.code
                        codeVm = vm.getCode();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                    if (vm != null) {
                        // read vm.allowUserInfoNext
                        allowUserInfoNextVm = vm.isAllowUserInfoNext();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                    if (vm != null) {
                        // read vm.name
                        nameVm = vm.getName();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                    if (vm != null) {
                        // read vm.allowSendCheckCodeSms
                        allowSendCheckCodeSmsVm = vm.isAllowSendCheckCodeSms();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                    if (vm != null) {
                        // read vm.canChangeMobile
                        canChangeMobileVm = vm.isCanChangeMobile();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                    if (vm != null) {
                        // read vm.agreement
                        agreementVm = vm.isAgreement();
                    }
            }
        }
        // The apply masks match the read masks, so a view is written only when its value was just
        // read. A lone mobile change leaves the checkbox untouched.
        if ((dirtyFlags & 0x501L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, agreementVm);
        }
        // Only the full pass attaches listeners, so they are installed once per invalidateAll
        // rather than on every property change. A null plain listener is passed, so only the
        // inverse listener is attached.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAgreementandroidCheckedAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCheckCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCheckCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, so a
            // value echoed back through vm.setCode does not re-set the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCheckCode, codeVm);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // The mobile field accepts input only while the view model's canChangeMobile is true;
            // the name field follows canChangeName the same way.
            this.etMobile.setEnabled(canChangeMobileVm);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, mobileVm);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            this.etName.setEnabled(canChangeNameVm);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, nameVm);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The selected state goes through the app's AppComponent, which is the reason the
            // constructor requires that component.
            this.mBindingComponent.getAppComponent().setSelected(this.tvNext, allowUserInfoNextVm);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.mBindingComponent.getAppComponent().setSelected(this.tvSendCheckCode, allowSendCheckCodeSmsVm);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCheckCode, sendSmsTextVm);
        }
    }

    public static FragmentPersonalInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the constructor fails unless that component
        // provides an AppComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonalInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPersonalInformationBinding>inflate(inflater, R.layout.fragment_personal_information, root, attachToRoot, bindingComponent);
    }

    public static FragmentPersonalInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonalInformationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root's layout tag is checked.
        return bind(inflater.inflate(R.layout.fragment_personal_information, null, false), bindingComponent);
    }

    public static FragmentPersonalInformationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonalInformationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag the data-binding layout gives fragment_personal_information;
        // any other view raises a RuntimeException that includes the tag it found.
        if (!"layout/fragment_personal_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalInformationBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): vm._all
        flag 1 (0x2L): vm.canChangeName
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm.canChangeMobile
        flag 4 (0x10L): vm.mobile
        flag 5 (0x20L): vm.code
        flag 6 (0x40L): vm.allowSendCheckCodeSms
        flag 7 (0x80L): vm.sendSmsText
        flag 8 (0x100L): vm.agreement
        flag 9 (0x200L): vm.allowUserInfoNext
        flag 10 (0x400L): null
    flag mapping end*/
}
