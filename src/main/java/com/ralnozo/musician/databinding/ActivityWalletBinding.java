/*
 * Binds the activity_wallet layout and drives two views from a User variable. The constructor maps
 * 18 slots into typed fields, links the included title bar, and invalidates everything. setUser
 * stores the User, observes it and marks it dirty. When the User object itself or its
 * is_reward_setting property changes, onChangeUser sets matching bits in mDirtyFlags.
 * executeBindings then reads is_reward_setting and passes it to AppComponent.setVisibility for
 * tvWalletSetting and the unnamed view mboundView2. Because that AppComponent comes from the
 * DataBindingComponent, inflating or binding requires a component that can supply one.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.User;

public class ActivityWalletBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;


    static {
        // There are 18 slots. Slot 0 is the root, the include_title_bar include fills slot 3, and
        // ids fill slots 4 to 17. Slots 1 and 2 have no entry here; mapBindings finds those two
        // views through their binding tags, which are cleared in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
                new String[] {"include_title_bar"},
                new int[] {3},
                new int[] { R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_withcrash, 4);
        sViewsWithIds.put(R.id.tv_withcrash_rule, 5);
        sViewsWithIds.put(R.id.tv_wallent_account, 6);
        sViewsWithIds.put(R.id.tv_withdrawals_history, 7);
        sViewsWithIds.put(R.id.iv_become_musician, 8);
        sViewsWithIds.put(R.id.tv_income_history, 9);
        sViewsWithIds.put(R.id.iv_income_history, 10);
        sViewsWithIds.put(R.id.tv_payment_record, 11);
        sViewsWithIds.put(R.id.iv_payment_record, 12);
        sViewsWithIds.put(R.id.iv_wallet_setting, 13);
        sViewsWithIds.put(R.id.fr_reward_verify, 14);
        sViewsWithIds.put(R.id.fr_reward_open, 15);
        sViewsWithIds.put(R.id.tv_reward_status, 16);
        sViewsWithIds.put(R.id.tv_reward_hint, 17);
    }
    // views
    public final android.widget.FrameLayout frRewardOpen;
    public final android.widget.FrameLayout frRewardVerify;
    public final android.widget.ImageView ivBecomeMusician;
    public final android.widget.ImageView ivIncomeHistory;
    public final android.widget.ImageView ivPaymentRecord;
    public final android.widget.ImageView ivWalletSetting;
    public final android.widget.LinearLayout root;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final android.widget.RelativeLayout tvIncomeHistory;
    public final android.widget.RelativeLayout tvPaymentRecord;
    public final android.widget.TextView tvRewardHint;
    public final android.widget.TextView tvRewardStatus;
    public final android.widget.TextView tvWallentAccount;
    public final android.widget.RelativeLayout tvWalletSetting;
    public final android.widget.TextView tvWithcrash;
    public final android.widget.TextView tvWithcrashRule;
    public final android.widget.RelativeLayout tvWithdrawalsHistory;
    private final android.view.View mboundView2;
    // variables
    private com.ralnozo.musician.bean.user.User mUser;
    private long mDirtyFlags = -1L;

    public ActivityWalletBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields are used: 0 is the User variable and 1 is the title bar
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Checks up front that a binding component was supplied, because executeBindings calls
        // getAppComponent on mBindingComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.frRewardOpen = (android.widget.FrameLayout) bindings[15];
        this.frRewardVerify = (android.widget.FrameLayout) bindings[14];
        this.ivBecomeMusician = (android.widget.ImageView) bindings[8];
        this.ivIncomeHistory = (android.widget.ImageView) bindings[10];
        this.ivPaymentRecord = (android.widget.ImageView) bindings[12];
        this.ivWalletSetting = (android.widget.ImageView) bindings[13];
        // This view has no id and is reachable only through this private field; its only use is
        // the visibility binding in executeBindings.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.tvIncomeHistory = (android.widget.RelativeLayout) bindings[9];
        this.tvPaymentRecord = (android.widget.RelativeLayout) bindings[11];
        this.tvRewardHint = (android.widget.TextView) bindings[17];
        this.tvRewardStatus = (android.widget.TextView) bindings[16];
        this.tvWallentAccount = (android.widget.TextView) bindings[6];
        // tvWalletSetting comes from slot 1, a view found by its binding tag rather than its id,
        // and like mboundView2 it has its visibility bound to the user.
        this.tvWalletSetting = (android.widget.RelativeLayout) bindings[1];
        this.tvWalletSetting.setTag(null);
        this.tvWithcrash = (android.widget.TextView) bindings[4];
        this.tvWithcrashRule = (android.widget.TextView) bindings[5];
        this.tvWithdrawalsHistory = (android.widget.RelativeLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside the 0xd mask in executeBindings, so the first pass after
            // construction applies visibility even before any User is set.
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // BR.user is the only accepted variable; the cast means that passing a non-User object
            // throws ClassCastException.
            case BR.user :
                setUser((com.ralnozo.musician.bean.user.User) variable);
                return true;
        }
        return false;
    }

    public void setUser(@Nullable com.ralnozo.musician.bean.user.User User) {
        // Moves the observer from any previous User to this one under local field 0, so later
        // property changes on it reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that the user property changed, separately
        // from the rebind request that follows.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Nullable
    public com.ralnozo.musician.bean.user.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change on the observed User goes to onChangeUser, and a change on the title
                // bar goes to onChangeTitleBar; other ids return false.
                return onChangeUser((com.ralnozo.musician.bean.user.User) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.ralnozo.musician.bean.user.User User, int fieldId) {
        // Field id 0 sets the same bit as replacing the User, while id 2 sets its own bit for
        // is_reward_setting. Any other id returns false and leaves the flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // The title bar bit 0x2 lies outside the 0xd mask, so a title bar change only
                    // causes executeBindingsOn(titleBar) below to run.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a User change that arrives during this pass
            // sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // Defaults to false, so a null user sends false to both setVisibility calls.
        boolean userIsRewardSetting = false;
        com.ralnozo.musician.bean.user.User user = mUser;

        // 0xd is 0x1 | 0x4 | 0x8, covering a new User, an is_reward_setting change and full
        // invalidation. For example, dirtyFlags 0x4 gives 0x4 & 0xd = 0x4 and the value is
        // re-read, while dirtyFlags 0x2 from the title bar alone gives 0, so both views are left
        // as they are.
        if ((dirtyFlags & 0xdL) != 0) {
                if (user != null) {
                    // read user.is_reward_setting
                    userIsRewardSetting = user.is_reward_setting();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both views receive the same boolean through the AppComponent supplied by the binding
            // component; how the boolean maps to a visibility is decided by
            // AppComponent.setVisibility.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, userIsRewardSetting);
            this.mBindingComponent.getAppComponent().setVisibility(this.tvWalletSetting, userIsRewardSetting);
        }
        // Runs on every pass, whichever bits were set, so the title bar's own pending bindings are
        // applied here.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (ActivityWalletBinding)DataBindingUtil.<ActivityWalletBinding>inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached; bind then checks the tag and builds the binding
        // with the given component.
        return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The tag check runs before the constructor. A view from another layout, or one with no
        // tag, throws here rather than at a cast.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): user.is_reward_setting
        flag 3 (0x8L): null
    flag mapping end*/
}
