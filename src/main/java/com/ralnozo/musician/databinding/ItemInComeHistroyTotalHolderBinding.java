/*
 * Copies the three amount strings of an IncomeInfo into three text views, giving each amount its
 * own dirty bit so that a single property change rewrites only its view. setIncome registers the
 * object as local field 0 and sets 0x1. onChangeIncome maps BR._all to 0x1 and the three amount
 * property ids to 0x2, 0x4 and 0x8, and invalidateAll sets the refresh bit 0x10. executeBindings
 * tests each view against a mask made of the object bit, that view's property bit and the refresh
 * bit, and reads the getter and calls setText only when the mask hits.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.wallet.InComeDetail;

/**
 * Header row of the income list: the three balances of income (withdrawable, withdrawal under
 * review, withdrawn), shown as sent.
 */
public class ItemInComeHistroyTotalHolderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view needs an id lookup, because all four are reached through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private InComeDetail.IncomeInfo mIncome;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemInComeHistroyTotalHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, used for the IncomeInfo.
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, and 1 to 3 are the withdrawable, under-review and withdrawn
        // amount views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask that executeBindings tests, so a refresh rewrites all
                // three texts.
                mDirtyFlags = 0x10L;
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
            setIncome((InComeDetail.IncomeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncome(@Nullable InComeDetail.IncomeInfo Income) {
        // Moves the change listener from the old object to the new one. A null object only
        // unregisters.
        updateRegistration(0, Income);
        this.mIncome = Income;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.income);
        super.requestRebind();
    }
    @Nullable
    public InComeDetail.IncomeInfo getIncome() {
        return mIncome;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncome((InComeDetail.IncomeInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncome(InComeDetail.IncomeInfo Income, int fieldId) {
        // An all-properties change sets the object bit 0x1, which every view mask includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.withdrawable_amount) {
            // The withdrawable amount alone changed: bit 0x2 is inside the mask 0x13 only, so the
            // other two views are left as they are.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.withdrawitcheck_amount) {
            // Bit 0x4 is inside the mask 0x15 only, so only the under-review amount is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.withdrawchecked_amount) {
            // Bit 0x8 is inside the mask 0x19 only, so only the withdrawn amount is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id returns false and requests no rebind.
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
        InComeDetail.IncomeInfo income = mIncome;
        String incomeWithdrawableAmount = null;
        String incomeWithdrawitcheckAmount = null;
        String incomeWithdrawcheckedAmount = null;

        // 0x1f is the union of all five bits; a pass with none of them set reads nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is the object bit 0x1, the withdrawable bit 0x2 and the refresh bit 0x10. For
            // example, a change to withdrawitcheck_amount sets 0x4; 0x4 & 0x13 = 0, so this getter
            // is skipped, while 0x4 & 0x15 = 0x4 lets the next block read it.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (income != null) {
                        // read income.withdrawable_amount
                        incomeWithdrawableAmount = income.getWithdrawable_amount();
                    }
            }
            // 0x15 is the object bit, the under-review bit 0x4 and the refresh bit.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (income != null) {
                        // read income.withdrawitcheck_amount
                        incomeWithdrawitcheckAmount = income.getWithdrawitcheck_amount();
                    }
            }
            // 0x19 is the object bit, the withdrawn bit 0x8 and the refresh bit.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (income != null) {
                        // read income.withdrawchecked_amount
                        incomeWithdrawcheckedAmount = income.getWithdrawchecked_amount();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, incomeWithdrawableAmount);
        }
        // The write uses the same mask as the read, so it only sends a value read in this pass. A
        // null income sets empty text.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, incomeWithdrawitcheckAmount);
        }
        // The same mask pairing applies to the withdrawn amount.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, incomeWithdrawcheckedAmount);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): income
        flag 1 (0x2L): income.withdrawable_amount
        flag 2 (0x4L): income.withdrawitcheck_amount
        flag 3 (0x8L): income.withdrawchecked_amount
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static ItemInComeHistroyTotalHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInComeHistroyTotalHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params for the inflated header.
        return DataBindingUtil.<ItemInComeHistroyTotalHolderBinding>inflate(inflater, R.layout.item_in_come_histroy_total_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInComeHistroyTotalHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInComeHistroyTotalHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_in_come_histroy_total_holder, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInComeHistroyTotalHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInComeHistroyTotalHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Inflation tags the root "layout/item_in_come_histroy_total_holder_0"; any other view is
        // rejected with a RuntimeException.
        if (!"layout/item_in_come_histroy_total_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInComeHistroyTotalHolderBinding(bindingComponent, view);
    }
}
