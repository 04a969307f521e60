/*
 * Binds one reward history item into a row: the reward time, formatted by
 * TimeUtils.formatDateInCome, and the total amount go to two TextViews, while tvRewardName is only
 * exposed. setReward and a field-0 notification from the observed item set bit 0x1, invalidateAll
 * sets 0x2, and executeBindings refreshes both texts whenever either bit is pending. The static
 * inflate and bind methods wrap the item_payment_record_histroy_holder layout and check its root
 * tag.
 */
package com.ralnozo.musician.databinding;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.util.TimeUtils;

@SuppressWarnings("unchecked")
public class ItemPaymentRecordHistroyHolderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // tv_reward_name is looked up by id into slot 3, the last of the 4 binding slots.
        sViewsWithIds.put(R.id.tv_reward_name, 3);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;

    private final android.widget.TextView mboundView1;

    private final android.widget.TextView mboundView2;

    public final android.widget.TextView tvRewardName;

    // variables

    private com.ralnozo.musician.bean.wallet.WithRewardHistroy.WithRewardItem mReward;

    /**
     * 0x1 means the reward was set or changed and 0x2 means a full invalidation; the initial -1 is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ItemPaymentRecordHistroyHolderBinding(
            android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observation slot, used for the reward item in setReward.
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // tvRewardName keeps its tag because it was found by id, and no value is bound to it.
        this.tvRewardName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough because the only mask, 0x3, contains it.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.reward must match the id passed to notifyPropertyChanged in setReward; any other
            // id returns false.
            case BR.reward:
                setReward((com.ralnozo.musician.bean.wallet.WithRewardHistroy.WithRewardItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setReward(
            com.ralnozo.musician.bean.wallet.WithRewardHistroy.WithRewardItem Reward) {
        // Observation moves to the new item before it is stored, so later notifications come from
        // it rather than from the previous item.
        updateRegistration(0, Reward);
        this.mReward = Reward;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reward);
        super.requestRebind();
    }

    public com.ralnozo.musician.bean.wallet.WithRewardHistroy.WithRewardItem getReward() {
        return mReward;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeReward(
                        (com.ralnozo.musician.bean.wallet.WithRewardHistroy.WithRewardItem) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeReward(
            com.ralnozo.musician.bean.wallet.WithRewardHistroy.WithRewardItem Reward, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other id returns false, so a single-property
        // notification on the item does not refresh the texts, only a field-0 notification or a
        // new setReward does.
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
            // Takes and clears the bits under the lock, so a change arriving during binding
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rewardTotalAmount = null;
        com.ralnozo.musician.bean.wallet.WithRewardHistroy.WithRewardItem Reward = mReward;
        java.lang.String timeUtilsformatDateInComeStringValueOfRewardrewardTime =
                null;
        int rewardRewardTime = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null reward, the time stays 0 and the amount stays null, so the formatter
            // still runs on the string "0" and mboundView2 gets null text.
            if (Reward != null) {
                // read Reward.rewardTime
                rewardRewardTime = Reward.getReward_time();
                // read Reward.totalAmount
                rewardTotalAmount = Reward.getTotal_amount();
            }

            // The int time becomes its decimal string before formatting, e.g. 1500000000 becomes
            // "1500000000".
            timeUtilsformatDateInComeStringValueOfRewardrewardTime = TimeUtils.formatDateInCome(String.valueOf(rewardRewardTime));
        }
        // Uses the same 0x3 mask as the read, so both texts are set only from values just read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timeUtilsformatDateInComeStringValueOfRewardrewardTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rewardTotalAmount);
        }
    }

    public static ItemPaymentRecordHistroyHolderBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPaymentRecordHistroyHolderBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPaymentRecordHistroyHolderBinding) android.databinding.DataBindingUtil.<ItemPaymentRecordHistroyHolderBinding>inflate(
                inflater, R.layout.item_payment_record_histroy_holder, root, attachToRoot,
                bindingComponent);
    }

    public static ItemPaymentRecordHistroyHolderBinding inflate(
            android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPaymentRecordHistroyHolderBinding inflate(
            android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.item_payment_record_histroy_holder, null, false),
                bindingComponent);
    }

    public static ItemPaymentRecordHistroyHolderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPaymentRecordHistroyHolderBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A root without the layout/item_payment_record_histroy_holder_0 tag, including one with
        // no tag, causes a throw that names the tag it found.
        if (!"layout/item_payment_record_histroy_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPaymentRecordHistroyHolderBinding(bindingComponent, view);
    }
}
