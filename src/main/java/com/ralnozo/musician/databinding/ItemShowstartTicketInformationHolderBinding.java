/*
 * Binds a BuyTicketInfo to a quantity row. The ticket count is shown as plain digits in tvTotal,
 * and the maximum count is formatted into the ticket_max_count string resource shown in
 * tvMaxCount. setBuyticketinfo and the change callbacks set bits in mDirtyFlags and request a
 * rebind, and executeBindings consumes those bits under the object lock and writes both texts. The
 * reduce and increase images, the total price text and the divider are only exposed as fields, and
 * no values are bound to them.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.BuyTicketInfo;

public class ItemShowstartTicketInformationHolderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the four views found by id instead of by binding tag: reduce at 3, increase at 4,
     * total price at 5 and divider at 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reduce, 3);
        sViewsWithIds.put(R.id.tv_increase, 4);
        sViewsWithIds.put(R.id.tv_total_price, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    // views
    public final View divider;
    private final RelativeLayout layoutRoot;
    private final TextView tvMaxCount;
    public final ImageView tvIncrease;
    public final ImageView tvReduce;
    public final TextView tvTotal;
    public final TextView tvTotalPrice;
    // variables
    private BuyTicketInfo mBuyticketinfo;

    /**
     * Reserves one observable slot for the info object. mapBindings fills an array of 7, where 0
     * to 2 are tagged views whose tags are cleared and 3 to 6 come from sViewsWithIds.
     */
    public ItemShowstartTicketInformationHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[6];
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvMaxCount = (TextView) bindings[2];
        this.tvMaxCount.setTag(null);
        this.tvIncrease = (ImageView) bindings[4];
        this.tvReduce = (ImageView) bindings[3];
        this.tvTotal = (TextView) bindings[1];
        this.tvTotal.setTag(null);
        this.tvTotalPrice = (TextView) bindings[5];
        // Stores this binding on the root view; invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full invalidate. It replaces any pending bits and is caught by the
            // same 0x3 mask as an info change.
            mDirtyFlags = 0x2L;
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
            // BR.buyticketinfo is the id used for this variable, and setBuyticketinfo notifies the
            // same id.
            case BR.buyticketinfo:
                setBuyticketinfo((BuyTicketInfo) variable);
                return variableSet;
        }
        // Any id other than BR.buyticketinfo is not declared by this layout, so it returns false.
        variableSet = false;
        return variableSet;
    }

    public void setBuyticketinfo(BuyTicketInfo Buyticketinfo) {
        // Registers for changes on the new info under local id 0, the slot that onFieldChange
        // dispatches on.
        updateRegistration(0, Buyticketinfo);
        this.mBuyticketinfo = Buyticketinfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buyticketinfo);
        super.requestRebind();
    }

    public BuyTicketInfo getBuyticketinfo() {
        return mBuyticketinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeBuyticketinfo((BuyTicketInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBuyticketinfo(BuyTicketInfo Buyticketinfo, int fieldId) {
        // Only field id 0, meaning the whole object changed, marks the info dirty. A notification
        // for a single property returns false and does not update the texts.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step keeps any change made during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int buyticketinfoMax_count = 0;
        com.ralnozo.musician.bean.showstart.BuyTicketInfo buyticketinfo = mBuyticketinfo;
        int buyticketinfoTicket_count = 0;
        java.lang.String buyticketinfoMax_countViewAndroidStringTicket_max_countString = null;
        java.lang.String buyticketinfoTicket_countJavaLangStringString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Without an info object both counts stay 0, so tvTotal shows "0" and the max-count
            // string is formatted with 0.
            if (buyticketinfo != null) {
                // read buyticketinfo.max_count
                buyticketinfoMax_count = buyticketinfo.getMax_count();
                // read buyticketinfo.ticket_count
                buyticketinfoTicket_count = buyticketinfo.getTicket_count();
            }


            // read @string/ticket_max_count
            buyticketinfoMax_countViewAndroidStringTicket_max_countString = tvMaxCount.getResources().getString(R.string.ticket_max_count, buyticketinfoMax_count);
            // read String.valueOf(buyticketinfo.ticket_count)
            buyticketinfoTicket_countJavaLangStringString = java.lang.String.valueOf(buyticketinfoTicket_count);
        }
        // Both texts are rewritten on any info change or full invalidate. Example: an info with
        // ticket_count 3 and max_count 6 shows "3" in tvTotal and shows ticket_max_count formatted
        // with 6 in tvMaxCount.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvMaxCount, buyticketinfoMax_countViewAndroidStringTicket_max_countString);
            TextViewBindingAdapter.setText(this.tvTotal, buyticketinfoTicket_countJavaLangStringString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTicketInformationHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        // Delegates with the application's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        
    }

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTicketInformationHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

            // With attachToRoot false, the row takes layout params from root but is not added to
            // it.
            return DataBindingUtil.<ItemShowstartTicketInformationHolderBinding>inflate(inflater, R.layout.item_showstart_ticket_information_holder, root, attachToRoot, bindingComponent);
        
    }

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTicketInformationHolderBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        
    }

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTicketInformationHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {

            // Inflates with no parent, then routes through bind so the root tag is checked.
            final android.view.View root = inflater.inflate(R.layout.item_showstart_ticket_information_holder, null, false);
            return bind(root, bindingComponent);
    }

    /**
     * Binds the inflated views to the variables defined in the layout.
     */
    public static ItemShowstartTicketInformationHolderBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the inflated views to the variables defined in the layout.
     */
    public static ItemShowstartTicketInformationHolderBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root lacking this layout's tag, or with no tag at all, is rejected with a
        // RuntimeException that names the tag found.
        Object tag = root.getTag();
        if (!"layout/item_showstart_ticket_information_holder_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemShowstartTicketInformationHolderBinding(bindingComponent, root);
    }
}
