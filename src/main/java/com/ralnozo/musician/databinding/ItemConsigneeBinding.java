/*
 * Binds a consignee list item to a ConsigneeListItem: name, mobile, email and detail address go
 * into four text views, and the defaultConsignee flag drives the default icon's visibility.
 * setConsignee and the observable callback set bits in mDirtyFlags under the binding's lock and
 * request a rebind. executeBindings then takes and clears the bits and refreshes only the views
 * whose bits are set. Three views found by id (consigneeDetail, chooseConsignee, editConsignee)
 * are exposed as fields but receive no bound values.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.crowd.ConsigneeListItem;

public class ItemConsigneeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three id-located views to slots 6 to 8, after the tagged slots 0 to 5, which gives
     * mapBindings nine slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.consigneeDetail, 6);
        sViewsWithIds.put(R.id.chooseConsignee, 7);
        sViewsWithIds.put(R.id.editConsignee, 8);
    }
    public final View chooseConsignee;
    public final RelativeLayout consigneeDetail;
    public final TextView defaultIcon;
    public final LinearLayout editConsignee;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private ConsigneeListItem mConsignee;
    /**
     * Bits: 0x1 the consignee object as a whole, 0x2 the property with field id 101, 0x4 full
     * invalidation. It starts at -1, so everything is dirty before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemConsigneeBinding(DataBindingComponent bindingComponent, View root) {
        // A single observable local field, the consignee, registered in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Assert that the binding component provides an AppComponent
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.chooseConsignee = (View) bindings[7];
        this.consigneeDetail = (RelativeLayout) bindings[6];
        this.defaultIcon = (TextView) bindings[4];
        this.defaultIcon.setTag(null);
        this.editConsignee = (LinearLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in both masks tested in executeBindings (0x7 and 0x5), so it
            // refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included child bindings, only this binding's own flags decide.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.consignee:
                setConsignee((ConsigneeListItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setConsignee(ConsigneeListItem Consignee) {
        // Registering the consignee in slot 0 routes its notifications through onFieldChange to
        // onChangeConsignee.
        updateRegistration(0, Consignee);
        this.mConsignee = Consignee;
        synchronized (this) {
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
        }
        return false;
    }

    /**
     * Field id 0 (all properties) sets 0x1, which refreshes the text views and the icon. Field id
     * 101 sets 0x2, which only the 0x7 icon branch tests. Any other property id returns false and
     * causes no rebind.
     */
    private boolean onChangeConsignee(ConsigneeListItem Consignee, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 101: {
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
        // Snapshot and clear under the lock, so a notification during the pass schedules another
        // pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean consigneeDefaultConsignee = false;
        java.lang.String consigneeMobile = null;
        java.lang.String consigneeName = null;
        com.ralnozo.musician.bean.crowd.ConsigneeListItem consignee = mConsignee;
        java.lang.String consigneeDetailAddress = null;
        java.lang.String consigneeEmail = null;

        // Example: after only a field-101 notification, the flags are 0x2; 0x2 & 0x7 is nonzero
        // but 0x2 & 0x5 is zero, so only defaultConsignee is re-read and only the icon is updated.
        if (((dirtyFlags & 0x7L) != 0)) {


                // 0x5 is a whole-object change (0x1) or full invalidation (0x4); these are the
                // only cases where the four text properties are re-read.
                if (((dirtyFlags & 0x5L) != 0)) {

                        if (consignee != null) {
                            // read consignee.detailAddress
                            consigneeDetailAddress = consignee.getDetailAddress();
                            // read consignee.email
                            consigneeEmail = consignee.getEmail();
                            // read consignee.mobile
                            consigneeMobile = consignee.getMobile();
                            // read consignee.name
                            consigneeName = consignee.getName();
                        }
                }

                // A null consignee leaves the flag false, so setVisibility receives false for the
                // icon.
                if (consignee != null) {
                    // read consignee.defaultConsignee
                    consigneeDefaultConsignee = consignee.isDefaultConsignee();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.defaultIcon, consigneeDefaultConsignee);
        }
        // A null consignee sets all four text views to null.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, consigneeName);
            TextViewBindingAdapter.setText(this.mboundView2, consigneeMobile);
            TextViewBindingAdapter.setText(this.mboundView3, consigneeEmail);
            TextViewBindingAdapter.setText(this.mboundView5, consigneeDetailAddress);
        }
    }

    public static ItemConsigneeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConsigneeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemConsigneeBinding>inflate(inflater, R.layout.item_consignee, root, attachToRoot, bindingComponent);
    }

    public static ItemConsigneeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConsigneeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_consignee, null, false), bindingComponent);
    }

    public static ItemConsigneeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConsigneeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, throwing a RuntimeException
        // before a binding is built.
        if (!"layout/item_consignee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConsigneeBinding(bindingComponent, view);
    }
}
