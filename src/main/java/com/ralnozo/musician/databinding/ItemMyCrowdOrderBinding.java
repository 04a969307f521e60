/*
 * Binds one Order to a list-row layout that shows a ticket name, status, goods count, total price
 * and countdown, plus a delete icon and an included item_order_crowd row. setOrder and the
 * listener callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads just the Order getters whose bits are set, and writes the
 * results to the views. The Order and its first ReceiptInfo are watched through registration slots
 * 1 and 0, and the included binding is invalidated and executed together with this one.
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

public class ItemMyCrowdOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine bound views in all; the FrameLayout at index 3 holds an item_order_crowd include
        // whose own binding lands at index 8.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(3, new String[]{"item_order_crowd"}, new int[]{8}, new int[]{R.layout.item_order_crowd});
        // No bound view is looked up by id; each is found through its binding tag.
        sViewsWithIds = null;
    }

    // views
    public final ItemOrderCrowdBinding inOrderCrowd;
    public final ImageView ivDelete;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final TextView tvTicketName;
    public final TextView tvTicketStatus;
    // variables
    private Order mOrder;

    public ItemMyCrowdOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, matching the cases in onFieldChange: 0 for the first receipt, 1
        // for the order, 2 for the included binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fails at construction when the component is missing, since executeBindings needs
        // getAppComponent() to set visibility.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.inOrderCrowd = (ItemOrderCrowdBinding) bindings[8];
        // Makes this binding the container of the included one, so the two are rebound together.
        setContainedBinding(this.inOrderCrowd);
        this.ivDelete = (ImageView) bindings[7];
        // Clearing the tag after mapping frees the view's tag; the same is done for each tagged
        // view below.
        this.ivDelete.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTicketName = (TextView) bindings[1];
        this.tvTicketName.setTag(null);
        this.tvTicketStatus = (TextView) bindings[2];
        this.tvTicketStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x200 is in every mask that executeBindings tests, so this one bit forces
                // every expression to be re-read. Any finer bits set earlier are overwritten but
                // stay covered by it.
                mDirtyFlags = 0x200L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately.
        inOrderCrowd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while the included row still has work, even when this row's
        // flags are clear.
        if (inOrderCrowd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // BR.order is the order variable id, the same id setOrder notifies. Any other id is
            // left unset and returns false.
            case BR.order :
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(Order order) {
        // Moves slot 1 from the old order to the new one, so later property changes come from the
        // current object; a null order just clears the slot.
        updateRegistration(1, order);
        this.mOrder = order;
        synchronized (this) {
            // Bit 0x2 is in every order mask, so a new order re-reads every getter. With a null
            // order each value falls back to its default: null text, false, or a count of 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderFirstReceipt((Order.ReceiptInfo) object, fieldId);
            case 1 :
                return onChangeOrder((Order) object, fieldId);
            case 2 :
                return onChangeInOrderCrowd((ItemOrderCrowdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderFirstReceipt(Order.ReceiptInfo OrderFirstReceipt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Any change on the receipt sets 0x1, which re-reads only the goods count
                    // text.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrder(Order Order, int fieldId) {
        // Each property id maps to one bit, and id 0 (the whole object) sets 0x2. For example, id
        // 15 sets 0x100, which only the 0x302 mask tests, so just the delete icon's visibility is
        // redone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 15: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 79: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 89: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 150: {
                synchronized (this) {
                    // Id 150 shares bit 0x1 with receipt changes, so the first receipt is fetched
                    // and re-registered again.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 288: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 326: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 365: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInOrderCrowd(ItemOrderCrowdBinding InOrderCrowd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 lies outside 0x3fb, so a change inside the include skips all Order
                    // reads and only reaches executeBindingsOn at the end.
                    mDirtyFlags |= 0x4L;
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
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderShowType = null;
        java.lang.String orderPriceString = null;
        int orderFirstReceiptGoodsNum = 0;
        boolean orderAllowDelete = false;
        java.lang.String orderPriceStringStringOrdertotalpricePat = null;
        boolean orderIsShowCountdownFmt = false;
        java.lang.String orderCrowdOrderStatus = null;
        com.ralnozo.musician.bean.order.Order.ReceiptInfo orderFirstReceipt = null;
        java.lang.String orderFirstReceiptGoodsNumStringCrowdtotalnumP = null;
        com.ralnozo.musician.bean.order.Order order = mOrder;
        java.lang.String orderCountdownFmt = null;

        if ((dirtyFlags & 0x3fbL) != 0) {
                if ((dirtyFlags & 0x203L) != 0) {
                        if (order != null) {
                            // read order.firstReceipt
                            orderFirstReceipt = order.getFirstReceipt();
                        }
                        // Re-registers slot 0 on each read, so a replaced receipt object is
                        // watched and the old one no longer is.
                        updateRegistration(0, orderFirstReceipt);

                        if (orderFirstReceipt != null) {
                            // read firstReceipt.goodsNum
                            orderFirstReceiptGoodsNum = orderFirstReceipt.getGoodsNum();
                        }

                        // Runs even without a receipt, so the text is then formatted with 0; for
                        // goodsNum 3 the format gets Integer 3.
                        orderFirstReceiptGoodsNumStringCrowdtotalnumP = mboundView4.getResources().getString(R.string.crowd_total_num_fmt, Integer.valueOf(orderFirstReceiptGoodsNum));
                }
                // 0x302 is 0x200 | 0x100 | 0x2: full invalidation, a new order, or property id 15.
                if ((dirtyFlags & 0x302L) != 0) {
                        if (order != null) {
                            // read order.allowDelete
                            orderAllowDelete = order.getAllowDelete();
                        }
                }
                if ((dirtyFlags & 0x282L) != 0) {
                        if (order != null) {
                            // read order.isShowCountdownFmt
                            orderIsShowCountdownFmt = order.isShowCountdownFmt();
                        }
                }
                if ((dirtyFlags & 0x212L) != 0) {
                        if (order != null) {
                            // read order.crowdOrderStatus
                            orderCrowdOrderStatus = order.getCrowdOrderStatus();
                        }
                }
                if ((dirtyFlags & 0x222L) != 0) {
                        if (order != null) {
                            // read order.priceString
                            orderPriceString = order.getPriceString();
                        }

                        // Formats even when order is null, passing a null price into the string
                        // resource.
                        orderPriceStringStringOrdertotalpricePat = mboundView5.getResources().getString(R.string.order_total_price_fmt, orderPriceString);
                }
                if ((dirtyFlags & 0x20aL) != 0) {
                        if (order != null) {
                            // read order.showType
                            orderShowType = order.getShowType();
                        }
                }
                if ((dirtyFlags & 0x242L) != 0) {
                        if (order != null) {
                            // read order.countdownFmt
                            orderCountdownFmt = order.getCountdownFmt();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {
            // Visibility goes through the component's AppComponent, with allowDelete as the flag.
            this.mBindingComponent.getAppComponent().setVisibility(this.ivDelete, orderAllowDelete);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, orderFirstReceiptGoodsNumStringCrowdtotalnumP);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, orderPriceStringStringOrdertotalpricePat);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, orderCountdownFmt);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView6, orderIsShowCountdownFmt);
        }
        // Property id 365 sets 0x8, which is in 0x20a, so only the ticket name is rewritten.
        if ((dirtyFlags & 0x20aL) != 0) {
            TextViewBindingAdapter.setText(this.tvTicketName, orderShowType);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            TextViewBindingAdapter.setText(this.tvTicketStatus, orderCrowdOrderStatus);
        }
        // Runs on every pass, whichever bits were set, so the included row settles in the same
        // frame.
        executeBindingsOn(inOrderCrowd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemMyCrowdOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCrowdOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemMyCrowdOrderBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_crowd_order, root,
                attachToRoot, bindingComponent);
    }

    public static ItemMyCrowdOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCrowdOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_my_crowd_order, null, false), bindingComponent);
    }

    public static ItemMyCrowdOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCrowdOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from any other layout throws
        // here.
        if (!"layout/item_my_crowd_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyCrowdOrderBinding(bindingComponent, view);
    }
}
