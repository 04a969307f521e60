/*
 * Binds an Order to a list-row layout. The order's type, status, ticket count, total price and
 * countdown go into text views, and its allowDelete and showCountdownFmt flags set the visibility
 * of the delete icon and the countdown through the app component's setVisibility. An included
 * item_order_show binding sits inside the frame layout; it is invalidated, checked for pending
 * work and executed together with this one. Changes arrive through setOrder or through
 * observed-field callbacks, and each sets a bit in mDirtyFlags. executeBindings later takes and
 * clears those bits and refreshes only the views whose mask matches. Three objects are observed by
 * local id: the first receipt (0), the included binding (1) and the order (2).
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.order.Order;

public class ItemMyOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine views are tracked; view 3, the frame layout, holds the include of item_order_show,
        // whose root fills binding slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3,
                new String[]{"item_order_show"},
                new int[]{8},
                new int[]{R.layout.item_order_show});
        // Null here means mapBindings finds every view through its binding tag, not through a
        // plain id.
        sViewsWithIds = null;
    }

    /**
     * Bit map of pending work: 0x1 first receipt, 0x2 included binding, 0x4 whole order, 0x8
     * showType, 0x10 statusStr, 0x20 priceString, 0x40 countdownFmt, 0x80 showCountdownFmt, 0x100
     * allowDelete, 0x200 full invalidation; the -1 start is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;
    private final FrameLayout mFrameLayout;
    public final ItemOrderShowBinding inOrderShow;
    public final ImageView ivDelete;
    private final TextView mTicketTotalNumView;
    private final TextView mTotalPriceView;
    private final TextView mCountdownView;
    public final TextView tvTicketName;
    public final TextView tvTicketStatus;
    private Order mOrder;

    public ItemMyOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fails at construction if no binding component was given, because executeBindings calls
        // getAppComponent() on it for both visibility bindings.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.inOrderShow = (ItemOrderShowBinding) bindings[8];
        setContainedBinding(this.inOrderShow);
        this.ivDelete = (ImageView) bindings[7];
        // Clearing the tag removes the binding marker that mapBindings used to find this view; the
        // same holds for each view below.
        this.ivDelete.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFrameLayout = (FrameLayout) bindings[3];
        this.mFrameLayout.setTag(null);
        this.mTicketTotalNumView = (TextView) bindings[4];
        this.mTicketTotalNumView.setTag(null);
        this.mTotalPriceView = (TextView) bindings[5];
        this.mTotalPriceView.setTag(null);
        this.mCountdownView = (TextView) bindings[6];
        this.mCountdownView.setTag(null);
        this.tvTicketName = (TextView) bindings[1];
        this.tvTicketName.setTag(null);
        this.tvTicketStatus = (TextView) bindings[2];
        this.tvTicketStatus.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, which fills every view even while mOrder is still null: null
        // texts, false visibility and a ticket count of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so the next pass rereads all order
            // properties and rewrites all views.
            mDirtyFlags = 0x200L;
        }
        // The included binding is reset too, since executeBindings ends by running its bindings.
        inOrderShow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts, because it runs inside this
        // binding's pass.
        if (inOrderShow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.order is the id of the "order" variable. Any other id returns false, meaning this
            // layout does not use that variable.
            case BR.order: // order
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(Order Order) {
        // Moves observation to the new order under local id 2, so its property changes reach
        // onChangeOrder.
        updateRegistration(2, Order);
        this.mOrder = Order;
        synchronized (this) {
            // 0x4 is part of every mask, so a new order refreshes every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as handled so the framework schedules a rebind; ids
        // outside 0 to 2 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderFirstReceipt((Order.ReceiptInfo) object, fieldId);
            case 1 :
                return onChangeInOrderShow((ItemOrderShowBinding) object, fieldId);
            case 2 :
                return onChangeOrder((Order) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderFirstReceipt(Order.ReceiptInfo OrderFirstReceipt, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change to the whole receipt; it shares bit 0x1 with
            // order.firstReceipt, so the ticket count text is rebuilt.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInOrderShow(ItemOrderShowBinding InOrderShow, int fieldId) {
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
    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            // A whole-order change sets 0x4, which refreshes every view just as setOrder does.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 15: { // allowDelete
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 79: { // countdownFmt
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 150: { // firstReceipt
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 288: { // priceString
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 326: { // showCountdownFmt
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 365: { // showType
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 393: { // statusStr
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null order every getter below is skipped, and the views receive the defaults
        // declared here.
        Order Order = mOrder;
        java.lang.String orderFirstReceiptGoodsNumViewResourcesGetStringTicketTotalNumFmtOrderFirstReceiptGoodsNum = null;
        int orderFirstReceiptGoodsNum = 0;
        boolean orderAllowDelete = false;
        com.ralnozo.musician.bean.order.Order.ReceiptInfo orderFirstReceipt = null;
        java.lang.String orderPriceString = null;
        java.lang.String orderShowType = null;
        java.lang.String mTotalPriceViewResourcesGetStringOrderTotalPriceFmtOrderPriceString = null;
        boolean orderShowCountdownFmt = false;
        java.lang.String orderCountdownFmt = null;
        java.lang.String orderStatusStr = null;

        // 0x3fd is every bit except 0x2. Each inner mask joins 0x200 (full invalidation) and 0x4
        // (new order) with one property bit; for example flags of 0x100 after allowDelete changes
        // match only 0x304, so only the delete icon is updated.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x304L) != 0) {


                    if (Order != null) {
                        // read order.allowDelete
                        orderAllowDelete = Order.getAllowDelete();
                    }
            }
            if ((dirtyFlags & 0x214L) != 0) {


                    if (Order != null) {
                        // read order.statusStr
                        orderStatusStr = Order.getStatusStr();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {


                    if (Order != null) {
                        // read order.showCountdownFmt
                        orderShowCountdownFmt = Order.isShowCountdownFmt();
                    }
            }
            if ((dirtyFlags & 0x20cL) != 0) {


                    if (Order != null) {
                        // read order.showType
                        orderShowType = Order.getShowType();
                    }
            }
            if ((dirtyFlags & 0x244L) != 0) {


                    if (Order != null) {
                        // read order.countdownFmt
                        orderCountdownFmt = Order.getCountdownFmt();
                    }
            }

            if ((dirtyFlags & 0x205L) != 0) {


                    if (Order != null) {
                        // read order.firstReceipt
                        orderFirstReceipt = Order.getFirstReceipt();
                    }


                    // The listener follows whichever receipt the order now holds, under local id
                    // 0, so later changes inside that receipt reach onChangeOrderFirstReceipt even
                    // after the order swaps receipts.
                    updateRegistration(0, orderFirstReceipt);


                    // Without a receipt the count stays 0 and is still formatted into the ticket
                    // total text.
                    if (orderFirstReceipt != null) {
                        // read order.firstReceipt.goodsNum
                        orderFirstReceiptGoodsNum = orderFirstReceipt.getGoodsNum();
                    }


                    // read @{mTicketTotalNumView.getResources().getString(R.string.ticket_total_num_fmt, order.firstReceipt.goodsNum)}
                    orderFirstReceiptGoodsNumViewResourcesGetStringTicketTotalNumFmtOrderFirstReceiptGoodsNum = mTicketTotalNumView.getResources().getString(R.string.ticket_total_num_fmt, orderFirstReceiptGoodsNum);
            }
            if ((dirtyFlags & 0x224L) != 0) {


                    if (Order != null) {
                        // read order.priceString
                        orderPriceString = Order.getPriceString();
                    }


                    // read @{mTotalPriceView.getResources().getString(R.string.order_total_price_fmt, order.priceString)}
                    mTotalPriceViewResourcesGetStringOrderTotalPriceFmtOrderPriceString = mTotalPriceView.getResources().getString(R.string.order_total_price_fmt, orderPriceString);
            }
        }
        // The write phase reuses the read masks, so a view is written only when its value was just
        // read in this pass.
        if ((dirtyFlags & 0x304L) != 0) {

            // Visibility goes through the AppComponent from the binding component rather than a
            // standard adapter.
            this.mBindingComponent.getAppComponent().setVisibility(this.ivDelete, orderAllowDelete);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.mTicketTotalNumView, orderFirstReceiptGoodsNumViewResourcesGetStringTicketTotalNumFmtOrderFirstReceiptGoodsNum);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            TextViewBindingAdapter.setText(this.mTotalPriceView, mTotalPriceViewResourcesGetStringOrderTotalPriceFmtOrderPriceString);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            TextViewBindingAdapter.setText(this.mCountdownView, orderCountdownFmt);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mCountdownView, orderShowCountdownFmt);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            TextViewBindingAdapter.setText(this.tvTicketName, orderShowType);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            TextViewBindingAdapter.setText(this.tvTicketStatus, orderStatusStr);
        }
        // Runs the included binding's pending work after this binding's own views.
        executeBindingsOn(inOrderShow);
    }
    public static ItemMyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which must be non-null for the constructor check to
        // pass.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyOrderBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_order,
                root, attachToRoot, bindingComponent);
    }
    public static ItemMyOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.item_my_order, null, false), bindingComponent);
    }
    public static ItemMyOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag on the layout root identifies item_my_order; any other view is rejected before
        // the constructor maps it.
        if (!"layout/item_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyOrderBinding(bindingComponent, view);
    }
}
