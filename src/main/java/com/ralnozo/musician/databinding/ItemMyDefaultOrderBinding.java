/*
 * Binds one Order to a list-row layout that shows a name, status, goods name and count, total
 * price and a countdown. setOrder and the listener callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, reads only the Order and
 * ReceiptInfo getters whose bits are set, and writes the views. Slot 1 watches the Order and slot
 * 0 its first ReceiptInfo. The delete icon is exposed as ivDelete, but no expression here updates
 * it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.order.Order;

public class ItemMyDefaultOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_delete is found by id at index 7 rather than by tag, which is why it gets no
        // setTag(null) below.
        sViewsWithIds.put(R.id.iv_delete, 7);
    }

    // views
    public final ImageView ivDelete;
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final TextView tvName;
    public final TextView tvStatus;
    // variables
    private Order mOrder;

    public ItemMyDefaultOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching onFieldChange: 0 for the first receipt and 1 for the
        // order.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fails at construction when the component is missing, since executeBindings calls
        // getAppComponent() for the countdown visibility.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivDelete = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag after mapping frees the view's tag; the same is done for each tagged
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvStatus = (TextView) bindings[2];
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is part of every mask in executeBindings, so this single bit re-runs every
                // expression and overrides finer bits set earlier.
                mDirtyFlags = 0x80L;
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
        // With no included layout, only this row's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // BR.order is the order variable id, the same id setOrder notifies. Other ids are
            // ignored and return false.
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
        // Moves slot 1 to the new order so its property changes reach onChangeOrder; null just
        // clears the slot.
        updateRegistration(1, order);
        this.mOrder = order;
        synchronized (this) {
            // 0x2 is in every order mask, so a new order re-reads all getters; with null each
            // value keeps its default (null text, false, count 0).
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
        // A true result marks this row changed and leads to a rebind; other slot ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderFirstReceipt((Order.ReceiptInfo) object, fieldId);
            case 1 :
                return onChangeOrder((Order) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderFirstReceipt(Order.ReceiptInfo OrderFirstReceipt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Any change on the receipt sets 0x1, which redoes only the goods name and
                    // count.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrder(Order Order, int fieldId) {
        // Each property id maps to one bit, and id 0 (the whole object) sets 0x2. For example, id
        // 288 sets 0x10, which only the 0x92 mask tests, so just the price text is rebuilt.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 79: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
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
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 326: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 365: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 393: {
                synchronized (this) {
                    // Id 393 sets 0x8, tested only by 0x8a, so just the status text is rewritten.
                    mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int orderFirstReceiptGoodsNum = 0;
        java.lang.String orderPriceString = null;
        boolean orderIsShowCountdownFmt = false;
        java.lang.String orderShowType = null;
        java.lang.String orderCountdownFmt = null;
        com.ralnozo.musician.bean.order.Order.ReceiptInfo orderFirstReceipt = null;
        java.lang.String orderPriceStringStringOrdertotalpricePat = null;
        java.lang.String orderFirstReceiptGoodsNumStringCrowdtotalnumP = null;
        java.lang.String orderFirstReceiptGoodsName = null;
        java.lang.String orderStatusStr = null;
        com.ralnozo.musician.bean.order.Order order = mOrder;

        // 0xff covers every bit that is ever set here, so any pending flag enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {
                if ((dirtyFlags & 0x83L) != 0) {
                        if (order != null) {
                            // read order.firstReceipt
                            orderFirstReceipt = order.getFirstReceipt();
                        }
                        // Re-registers slot 0 on each read, so a replaced receipt is watched and
                        // the previous one no longer is.
                        updateRegistration(0, orderFirstReceipt);

                        // Name and count both come from the same receipt; without one the name
                        // stays null and the count 0.
                        if (orderFirstReceipt != null) {
                            // read firstReceipt.goodsNum
                            orderFirstReceiptGoodsNum = orderFirstReceipt.getGoodsNum();
                            // read firstReceipt.goodsName
                            orderFirstReceiptGoodsName = orderFirstReceipt.getGoodsName();
                        }

                        // Runs even without a receipt, so the text is then formatted with 0; for
                        // goodsNum 2 the format gets Integer 2.
                        orderFirstReceiptGoodsNumStringCrowdtotalnumP = mboundView4.getResources().getString(R.string.crowd_total_num_fmt, Integer.valueOf(orderFirstReceiptGoodsNum));
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                        if (order != null) {
                            // read order.statusStr
                            orderStatusStr = order.getStatusStr();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (order != null) {
                            // read order.isShowCountdownFmt
                            orderIsShowCountdownFmt = order.isShowCountdownFmt();
                        }
                }
                if ((dirtyFlags & 0x92L) != 0) {
                        if (order != null) {
                            // read order.priceString
                            orderPriceString = order.getPriceString();
                        }

                        // Formats even when order is null, passing a null price into the string
                        // resource.
                        orderPriceStringStringOrdertotalpricePat = mboundView5.getResources().getString(R.string.order_total_price_fmt, orderPriceString);
                }
                if ((dirtyFlags & 0x86L) != 0) {
                        if (order != null) {
                            // read order.showType
                            orderShowType = order.getShowType();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                        if (order != null) {
                            // read order.countdownFmt
                            orderCountdownFmt = order.getCountdownFmt();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {
            // Both texts are written together under 0x83, since both derive from the first
            // receipt.
            TextViewBindingAdapter.setText(this.mboundView3, orderFirstReceiptGoodsName);
            TextViewBindingAdapter.setText(this.mboundView4, orderFirstReceiptGoodsNumStringCrowdtotalnumP);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, orderPriceStringStringOrdertotalpricePat);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, orderCountdownFmt);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Visibility goes through the component's AppComponent, with isShowCountdownFmt as the
            // flag.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView6, orderIsShowCountdownFmt);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, orderShowType);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, orderStatusStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemMyDefaultOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyDefaultOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemMyDefaultOrderBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_default_order, root,
                attachToRoot, bindingComponent);
    }

    public static ItemMyDefaultOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyDefaultOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_my_default_order, null, false), bindingComponent);
    }

    public static ItemMyDefaultOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyDefaultOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from any other layout throws
        // here.
        if (!"layout/item_my_default_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyDefaultOrderBinding(bindingComponent, view);
    }
}
