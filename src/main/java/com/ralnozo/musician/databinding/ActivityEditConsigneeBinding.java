/*
 * Binds the edit-consignee layout to a ConsigneeListItem, filling five edit fields and a
 * province/city/county text view from it in one direction, alongside an included title bar.
 * setConsignee and onFieldChange set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears the bits, reads the consignee and writes only the views whose masks match. This
 * binding writes nothing back from the fields to the item, and every static inflate and bind
 * factory ends in the constructor.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.crowd.ConsigneeListItem;

public class ActivityEditConsigneeBinding extends ViewDataBinding {
    /**
     * The title bar include sits in slot 0 (root) and its binding fills slot 7; the size 12
     * matches the slot count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                0, new String[]{"include_title_bar"}, new int[]{7}, new int[]{R.layout.include_title_bar});
    }

    /**
     * Slots 8 to 11 are views located by id; they carry no bound values, so the constructor leaves
     * their tags as they are.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseProvinceAndCity, 8);
        sViewsWithIds.put(R.id.llDefault, 9);
        sViewsWithIds.put(R.id.defaultSwitch, 10);
        sViewsWithIds.put(R.id.updateConsignee, 11);
    }

    public final EditText address;
    public final LinearLayout chooseProvinceAndCity;
    public final Switch defaultSwitch;
    public final EditText email;
    public final LinearLayout llDefault;
    public final EditText mobile;
    public final EditText name;
    public final EditText postCode;
    /**
     * Holds the root LinearLayout; inside the constructor the parameter of the same name hides it,
     * so setRootTag there receives the View argument.
     */
    public final LinearLayout root;
    public final IncludeTitleBarBinding titleBar;
    public final TextView updateConsignee;
    /**
     * Slot-4 TextView with no id, reached only through the province/city/county value.
     */
    private final TextView mboundView4;
    private ConsigneeListItem mConsignee;
    /**
     * Bits: 0x1 consignee replaced or wholly changed, 0x2 title bar, 0x4 the consignee property
     * with id 294, 0x8 full refresh; starts at all ones until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditConsigneeBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for the consignee, 1 for the title bar.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.address = (EditText) bindings[5];
        this.address.setTag(null);
        this.chooseProvinceAndCity = (LinearLayout) bindings[8];
        this.defaultSwitch = (Switch) bindings[10];
        this.email = (EditText) bindings[3];
        this.email.setTag(null);
        this.llDefault = (LinearLayout) bindings[9];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mobile = (EditText) bindings[2];
        this.mobile.setTag(null);
        this.name = (EditText) bindings[1];
        this.name.setTag(null);
        this.postCode = (EditText) bindings[6];
        this.postCode.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (IncludeTitleBarBinding) bindings[7];
        setContainedBinding(this.titleBar);
        this.updateConsignee = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment keeps only 0x8, which lies in both masks of executeBindings, so every
            // bound view is rewritten.
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // BR.consignee is the consignee variable id. Other ids return false.
            case BR.consignee:
                setConsignee((ConsigneeListItem) variable);
                return true;
        }
        return false;
    }

    public void setConsignee(ConsigneeListItem Consignee) {
        // Moves the property listener in slot 0 to the new item so its changes reach
        // onChangeConsignee.
        updateRegistration(0, Consignee);
        this.mConsignee = Consignee;
        synchronized (this) {
            // 0x1 is in both masks, so a new item rewrites all six bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.consignee);
        super.requestRebind();
    }

    public ConsigneeListItem getConsignee() {
        return mConsignee;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeConsignee((ConsigneeListItem) object, fieldId);
            case 1:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks a whole-object change (0x1); property id 294 sets 0x4, which only the
     * province/city/county view tests; other ids return false.
     */
    private boolean onChangeConsignee(ConsigneeListItem Consignee, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 294: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock keeps changes made during binding for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String consigneeEmail = null;
        java.lang.String consigneeAddress = null;
        java.lang.String consigneePostCode = null;
        java.lang.String consigneeMobile = null;
        String consigneeName = null;
        java.lang.String consigneeProvinceAndCityAndCounty = null;
        com.ralnozo.musician.bean.crowd.ConsigneeListItem consignee = mConsignee;
        // 0xd is 0x8 | 0x4 | 0x1 and 0x9 is 0x8 | 0x1. The five contact fields are read only for a
        // new item or a full pass, while the province/city/county value is read for any of the
        // three, so a change to property 294 alone updates mboundView4 and leaves the edit fields,
        // with any text typed in them, as they are.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {



                    if (consignee != null) {
                        // read consignee.email
                        consigneeEmail = consignee.getEmail();
                        // read consignee.address
                        consigneeAddress = consignee.getAddress();
                        // read consignee.post_code
                        consigneePostCode = consignee.getPost_code();
                        // read consignee.mobile
                        consigneeMobile = consignee.getMobile();
                        // read consignee.name
                        consigneeName = consignee.getName();
                    }
            }


                // A null consignee leaves every value null, and the setText calls below then empty
                // the views.
                if (consignee != null) {
                    // read consignee.provinceAndCityAndCounty
                    consigneeProvinceAndCityAndCounty = consignee.getProvinceAndCityAndCounty();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.address, consigneeAddress);
            TextViewBindingAdapter.setText(this.email, consigneeEmail);
            TextViewBindingAdapter.setText(this.mobile, consigneeMobile);
            TextViewBindingAdapter.setText(this.name, consigneeName);
            TextViewBindingAdapter.setText(this.postCode, consigneePostCode);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, consigneeProvinceAndCityAndCounty);
        }
        // The title bar is rebound on every pass regardless of bit 0x2.
        executeBindingsOn(titleBar);
    }

    public static ActivityEditConsigneeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditConsigneeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEditConsigneeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_consignee, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditConsigneeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditConsigneeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the new tree through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_edit_consignee, null, false), bindingComponent);
    }

    public static ActivityEditConsigneeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException naming the tag found when the view is not this layout's root.
     */
    public static ActivityEditConsigneeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_edit_consignee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditConsigneeBinding(bindingComponent, view);
    }
}
