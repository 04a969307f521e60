/*
 * Connects the settings screen layout to a MineViewModel. The model's login flag is the only model
 * value it applies, and it decides whether the logout row is visible. The constructor gathers the
 * rows, icons, texts and dividers into fields and links the title bar, block line and
 * single-action includes as child bindings. setVm registers the model so its changes reach
 * onChangeVm, which ORs a bit into mDirtyFlags; executeBindings takes and clears those bits and
 * applies the logout visibility through the AppComponent. The logout label is set from a string
 * resource only on a full invalidation.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.ralnozo.musician.module.home.vm.MineViewModel;

public class ActivitySettingsBinding extends ViewDataBinding {
    /**
     * Places the title bar inside the root at slot 2, and the block line and single-action
     * includes inside llLogout at slots 3 and 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views, collected by mapBindings into slots 5 to 17.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View dividerPassword;
    public final View dividerPhoneBind;
    public final View dividerUpgrade;
    public final FrameLayout flSetting;
    public final ImageView ivPassword;
    public final ImageView ivUpgrade;
    public final LinearLayout llLogout;
    public final LinearLayout llPassword;
    public final LinearLayout llPhoneBind;
    public final LinearLayout llUpgrade;
    private final IncludeBlockLineBinding mboundView3;
    private final IncludeSingleActionBinding mboundView4;
    /**
     * Bits: 0x1 is model replaced or fully changed, 0x2 is title bar changed, 0x4 is login
     * changed, and 0x8 is full invalidation. They are read and written only under synchronized
     * (this).
     */
    private long mDirtyFlags;
    private MineViewModel mVm;
    public final LinearLayout root;
    public final IncludeTitleBarBinding titleBar;
    public final TextView tvPassword;
    public final TextView tvPhoneBind;
    public final TextView tvPhoneBindStatus;
    public final TextView tvUpgrade;

    public ActivitySettingsBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two observable slots: 0 for the model and 1 for the title bar, as handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // 18 slots, matching the highest index, 17, used in sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, ActivitySettingsBinding.sIncludes, ActivitySettingsBinding.sViewsWithIds);
        // executeBindings needs getAppComponent() for the logout visibility, so a missing
        // component fails here at construction.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.dividerPassword = (View)mapBindings[16];
        this.dividerPhoneBind = (View)mapBindings[8];
        this.dividerUpgrade = (View)mapBindings[12];
        this.flSetting = (FrameLayout)mapBindings[17];
        this.ivPassword = (ImageView)mapBindings[15];
        this.ivUpgrade = (ImageView)mapBindings[11];
        this.llLogout = (LinearLayout)mapBindings[1];
        // llLogout and the root are the only views here with a binding tag to clear; the rest are
        // found by id.
        this.llLogout.setTag((Object)null);
        this.llPassword = (LinearLayout)mapBindings[13];
        this.llPhoneBind = (LinearLayout)mapBindings[5];
        this.llUpgrade = (LinearLayout)mapBindings[9];
        this.mboundView3 = (IncludeBlockLineBinding)mapBindings[3];
        this.setContainedBinding(this.mboundView3);
        this.mboundView4 = (IncludeSingleActionBinding)mapBindings[4];
        this.setContainedBinding(this.mboundView4);
        this.root = (LinearLayout)mapBindings[0];
        this.root.setTag((Object)null);
        this.titleBar = (IncludeTitleBarBinding)mapBindings[2];
        this.setContainedBinding(this.titleBar);
        this.tvPassword = (TextView)mapBindings[14];
        this.tvPhoneBind = (TextView)mapBindings[6];
        this.tvPhoneBindStatus = (TextView)mapBindings[7];
        this.tvUpgrade = (TextView)mapBindings[10];
        this.setRootTag(root);
        // Sets bit 0x8, so the first pass applies both the login visibility and the logout label.
        this.invalidateAll();
    }

    public static ActivitySettingsBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingsBinding bind(final View obj, final DataBindingComponent dataBindingComponent) {
        // Refuses any view not inflated from activity_settings before the constructor casts the
        // array slots.
        if (!"layout/activity_settings_0".equals(obj.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + obj.getTag());
        }
        return new ActivitySettingsBinding(dataBindingComponent, obj);
    }

    public static ActivitySettingsBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingsBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.activity_settings, (ViewGroup)null, false), dataBindingComponent);
    }

    public static ActivitySettingsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (ActivitySettingsBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_settings, viewGroup, b, dataBindingComponent);
    }

    private boolean onChangeTitleBar(final IncludeTitleBarBinding includeTitleBarBinding, final int n) {
        switch (n) {
            default:
                return false;
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
        }
    }

    /**
     * Only id 0 and the login id mark bits. Any other MineViewModel property is ignored here and
     * never triggers a rebind of this screen.
     */
    private boolean onChangeVm(final MineViewModel viewModel, final int n) {
        switch (n) {
            default:
                return false;
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            // login
            case 222:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MineViewModel mVm = this.mVm;
        boolean login = false;
        // 0xD combines 0x1, 0x4 and 0x8, so login is reread when the model is replaced, when login
        // changes, or on full invalidation. With a null model, login stays false.
        if ((mDirtyFlags & 0xDL) != 0x0L && mVm != null) {
            login = mVm.isLogin();
        }
        if ((0xDL & mDirtyFlags) != 0x0L) {
            // Uses the same mask as the read above, so the row follows the value just fetched;
            // with a null model the row gets false visibility.
            this.mBindingComponent.getAppComponent().setVisibility(this.llLogout, login);
        }
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            // Bit 0x8 is set only by invalidateAll. The label is therefore written on the first
            // pass and after each full invalidation, but not on login changes.
            this.mboundView4.setName(this.getRoot().getResources().getString(R.string.mine_logout));
        }
        // Child bindings run on every pass, after the logout row has been updated.
        this.executeBindingsOn(this.titleBar);
        this.executeBindingsOn(this.mboundView3);
        this.executeBindingsOn(this.mboundView4);
    }

    public MineViewModel getVm() {
        return this.mVm;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings() || this.mboundView3.hasPendingBindings() || this.mboundView4.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 0x8, which both the login mask and the label check include.
            this.mDirtyFlags = 8L;
        }
        this.titleBar.invalidateAll();
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is the model from setVm and slot 1 the title bar; n2 is the property id.
        switch (n) {
            default:
                return false;
            case 0:
                return this.onChangeVm((MineViewModel)o, n2);
            case 1:
                return this.onChangeTitleBar((IncludeTitleBarBinding)o, n2);
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        switch (n) {
            default:
                return false;
            case BR.vm:
                this.setVm((MineViewModel)o);
                return true;
        }
    }

    public void setVm(final MineViewModel mVm) {
        // Moves the slot-0 listener to the new model so that login changes on it mark bit 0x4;
        // passing null just removes the listener.
        this.updateRegistration(0, mVm);
        this.mVm = mVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.vm);
        this.requestRebind();
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(18)).setIncludes(0, new String[] { "include_title_bar" }, new int[] { 2 }, new int[] { R.layout.include_title_bar });
        ActivitySettingsBinding.sIncludes.setIncludes(1, new String[] { "include_block_line", "include_single_action" }, new int[] { 3, 4 }, new int[] { R.layout.include_block_line, R.layout.include_single_action });
        (sViewsWithIds = new SparseIntArray()).put(R.id.llPhoneBind, 5);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.tvPhoneBind, 6);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.tvPhoneBindStatus, 7);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.dividerPhoneBind, 8);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.llUpgrade, 9);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.tvUpgrade, 10);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.ivUpgrade, 11);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.dividerUpgrade, 12);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.llPassword, 13);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.tvPassword, 14);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.ivPassword, 15);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.dividerPassword, 16);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.fl_setting, 17);
    }
}
