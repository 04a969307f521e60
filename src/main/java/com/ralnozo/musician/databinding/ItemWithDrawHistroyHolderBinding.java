/*
 * Shows one withdrawal history row: its amount and its withdrawal time formatted as a date, both
 * taken from a WithDrawHistroy.WithDrawItem. setWithdraw and invalidateAll mark dirty bits and
 * request a rebind, and executeBindings reads the item and writes both texts in one pass. The item
 * is not observed, so only a new setWithdraw call or invalidateAll refreshes the row.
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
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.wallet.WithDrawHistroy;
import com.ralnozo.musician.util.TimeUtils;

public class ItemWithDrawHistroyHolderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout layoutRoot;
    private final TextView tvAmount;
    private final TextView tvDate;
    // variables
    private WithDrawHistroy.WithDrawItem mWithdraw;
    /**
     * Bit 0x1 means withdraw was set and 0x2 means invalidate-all; the initial -1 marks everything
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemWithDrawHistroyHolderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, since no variable of this layout is observable; hence onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Three tagged views: the root at 0, the date at 1 and the amount at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        layoutRoot = (LinearLayout) bindings[0];
        layoutRoot.setTag(null);
        tvDate = (TextView) bindings[1];
        tvDate.setTag(null);
        tvAmount = (TextView) bindings[2];
        tvAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long withdrawGetWithdraw_Time = 0;
        String withdrawGetTotal_Amount = null;
        String tvDateAndroidTextFormatDateInComeWithdrawGetWithdraw_Time = null;

        // Takes and clears the flags under the same lock the setters use, so a concurrent
        // setWithdraw schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithDrawHistroy.WithDrawItem withdraw = mWithdraw;

        // Either bit triggers a full refresh, as both texts depend only on withdraw.
        if ((dirtyFlags & 0x3L) != 0) {
            // read withdraw.getWithdraw_time
            if (withdraw != null) {
                withdrawGetWithdraw_Time = withdraw.getWithdraw_time();
            }
            // read TimeUtils.formatDateInCome(withdraw.getWithdraw_time)
            tvDateAndroidTextFormatDateInComeWithdrawGetWithdraw_Time = TimeUtils.formatDateInCome(withdrawGetWithdraw_Time);
            // read withdraw.getTotal_amount
            if (withdraw != null) {
                // Stays null for a null item, which clears the amount text.
                withdrawGetTotal_Amount = withdraw.getTotal_amount();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, withdrawGetTotal_Amount);
            TextViewBindingAdapter.setText(this.tvDate, tvDateAndroidTextFormatDateInComeWithdrawGetWithdraw_Time);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 lies within the 0x3 mask, so both views rebind.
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
        // Returns false for any other id so callers can tell the variable doesn't belong to this
        // layout.
        if (BR.withdraw == variableId) {
            setWithdraw((WithDrawHistroy.WithDrawItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWithdraw(WithDrawHistroy.WithDrawItem withdraw) {
        // No updateRegistration here: edits made to the item after it is set don't reach the
        // views.
        this.mWithdraw = withdraw;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.withdraw);
        super.requestRebind();
    }

    public WithDrawHistroy.WithDrawItem getWithdraw() {
        return mWithdraw;
    }

    public static ItemWithDrawHistroyHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWithDrawHistroyHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemWithDrawHistroyHolderBinding)DataBindingUtil.<ItemWithDrawHistroyHolderBinding>inflate(inflater, R.layout.item_with_draw_histroy_holder, root, attachToRoot, bindingComponent);
    }
    public static ItemWithDrawHistroyHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWithDrawHistroyHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_with_draw_histroy_holder, null, false), bindingComponent);
    }
    public static ItemWithDrawHistroyHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWithDrawHistroyHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_with_draw_histroy_holder carries this tag; other views
        // fail with a RuntimeException.
        if (!"layout/item_with_draw_histroy_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWithDrawHistroyHolderBinding(bindingComponent, view);
    }
}
