/*
 * Holds the views of one income row and copies an InComeItem into them when bindings run.
 * setIncome stores the item, registers it for change callbacks as local field 0, sets flag 0x1 and
 * requests a rebind; onFieldChange sets the same flag when the item reports an all-properties
 * change. executeBindings takes the flags and, when 0x1 or the refresh flag 0x2 is set, reads
 * reward_time and total_amount and writes them to the two text views. With a null item, both
 * values stay null, and null is passed to TimeUtils.formatDateInCome for the time.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.wallet.InComeDetail;
import com.ralnozo.musician.util.TimeUtils;

/**
 * Binds one income row: the formatted reward time and the amount. The "who rewarded which song"
 * text (tv_income_name) is set by InComeHistroyHolder.
 */
public class ItemInComeHistroyHolderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_income_name has an id but no expression, so it is exposed as a field that this
        // binding never writes.
        sViewsWithIds.put(R.id.tv_income_name, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView tvIncomeName;
    // variables
    @Nullable
    private InComeDetail.InComeItem mIncome;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemInComeHistroyHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, used for the income item.
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, 1 and 2 are the bound time and amount views, and 3 is
        // tvIncomeName.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvIncomeName = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh flag. executeBindings tests the mask 0x3, so this flag alone
                // rewrites both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.income is accepted. A value of another type fails with ClassCastException in the
        // cast.
        if (BR.income == variableId) {
            setIncome((InComeDetail.InComeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncome(@Nullable InComeDetail.InComeItem Income) {
        // Moves local field 0 to the new item, dropping the listener on the old one, before the
        // field is stored. A null item only unregisters.
        updateRegistration(0, Income);
        this.mIncome = Income;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its income property changed.
        notifyPropertyChanged(BR.income);
        // Schedules executeBindings instead of running it here, so several setter calls fold into
        // one pass.
        super.requestRebind();
    }
    @Nullable
    public InComeDetail.InComeItem getIncome() {
        return mIncome;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncome((InComeDetail.InComeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncome(InComeDetail.InComeItem Income, int fieldId) {
        // Only an all-properties change sets the flag. Property-specific ids return false, so they
        // do not cause a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change flagged during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InComeDetail.InComeItem income = mIncome;
        String incomeRewardTime = null;
        String timeUtilsFormatDateInComeIncomeRewardTime = null;
        String incomeTotalAmount = null;

        // The mask 0x3 covers the item flag and the refresh flag. For example, after setIncome
        // alone dirtyFlags is 0x1; 0x1 & 0x3 = 0x1, so both values are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both values null.
                if (income != null) {
                    // read income.reward_time
                    incomeRewardTime = income.getReward_time();
                    // read income.total_amount
                    incomeTotalAmount = income.getTotal_amount();
                }
                // read TimeUtils.formatDateInCome(income.reward_time)
                timeUtilsFormatDateInComeIncomeRewardTime = TimeUtils.formatDateInCome(incomeRewardTime);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, timeUtilsFormatDateInComeIncomeRewardTime);
            // The amount is shown as the string sent, with no formatting. A null amount gives the
            // view empty text.
            TextViewBindingAdapter.setText(this.mboundView2, incomeTotalAmount);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): income
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemInComeHistroyHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInComeHistroyHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params for the inflated row.
        return DataBindingUtil.<ItemInComeHistroyHolderBinding>inflate(inflater, R.layout.item_in_come_histroy_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInComeHistroyHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInComeHistroyHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_in_come_histroy_holder, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInComeHistroyHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInComeHistroyHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Inflation tags the root "layout/item_in_come_histroy_holder_0"; any other view is
        // rejected with a RuntimeException.
        if (!"layout/item_in_come_histroy_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInComeHistroyHolderBinding(bindingComponent, view);
    }
}
