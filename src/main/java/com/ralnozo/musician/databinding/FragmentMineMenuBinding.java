/*
 * Binds the mine-menu layout to six variables: a MineViewModel, a separate User, a timing view
 * model, a download view model and two booleans. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads just
 * the values whose bits are set, and pushes visibility, selection and text into the views through
 * the AppComponent adapters or TextViewBindingAdapter. Five observable slots are kept: slot 0
 * follows vm.user and is re-pointed in each pass that re-reads it, and slots 1 to 4 follow the
 * objects handed to setVm, setUser, setTimingVM and setDownloadVM. Construction requires a binding
 * component, because every visibility and selection write goes through its AppComponent.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.timing.TimingClosureViewModel;
import com.ralnozo.musician.util.UserPreferencesUtils;

public class FragmentMineMenuBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices 11 to 28 of the bindings array so mapBindings can place those views
     * by id; indices 0 to 10 hold the views whose tags the constructor clears, and those are the
     * ones executeBindings writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_down, 11);
        sViewsWithIds.put(R.id.iv_down, 12);
        sViewsWithIds.put(R.id.tv_down, 13);
        sViewsWithIds.put(R.id.iv_local_music_more, 14);
        sViewsWithIds.put(R.id.layout_favorite, 15);
        sViewsWithIds.put(R.id.iv_favorite, 16);
        sViewsWithIds.put(R.id.iv_order, 17);
        sViewsWithIds.put(R.id.iv_wallet, 18);
        sViewsWithIds.put(R.id.tv_wallet, 19);
        sViewsWithIds.put(R.id.iv_payment_record, 20);
        sViewsWithIds.put(R.id.iv_become_musician, 21);
        sViewsWithIds.put(R.id.layout_timing_closure, 22);
        sViewsWithIds.put(R.id.iv_time, 23);
        sViewsWithIds.put(R.id.tv_time, 24);
        sViewsWithIds.put(R.id.layout_setting, 25);
        sViewsWithIds.put(R.id.iv_setting, 26);
        sViewsWithIds.put(R.id.layout_about, 27);
        sViewsWithIds.put(R.id.iv_about, 28);
    }

    @NonNull
    public final ImageView ivAbout;
    @NonNull
    public final ImageView ivBecomeMusician;
    @NonNull
    public final ImageView ivDown;
    @NonNull
    public final ImageView ivFavorite;
    @NonNull
    public final ImageView ivLocalMusicMore;
    @NonNull
    public final ImageView ivOrder;
    @NonNull
    public final ImageView ivPaymentRecord;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivTime;
    @NonNull
    public final ImageView ivWallet;
    @NonNull
    public final RelativeLayout layoutAbout;
    @NonNull
    public final RelativeLayout layoutBecomeMusician;
    @NonNull
    public final RelativeLayout layoutDown;
    @NonNull
    public final RelativeLayout layoutFavorite;
    @NonNull
    public final RelativeLayout layoutOrder;
    @NonNull
    public final RelativeLayout layoutPaymentRecord;
    @NonNull
    public final RelativeLayout layoutSetting;
    @NonNull
    public final RelativeLayout layoutTimingClosure;
    @NonNull
    public final RelativeLayout layoutWallet;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView8;
    @NonNull
    public final TextView tvDown;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeShow;
    @NonNull
    public final TextView tvWallet;
    @NonNull
    public final TextView tvWalletPoint;
    private DownloadViewModel mDownloadVM;
    private boolean mShowdownloadtip;
    private boolean mShowtpasstip;
    private TimingClosureViewModel mTimingVM;
    private User mUser;
    private MineViewModel mVm;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2000.
     * Bits: 0x1 vm.user object, 0x2 vm, 0x4 user, 0x8 timingVM, 0x10 downloadVM, 0x40
     * showdownloadtip, 0x80 to 0x1000 single properties of those objects, 0x2000 full pass, 0x4000
     * and 0x8000 branch marks added within a pass for the rewardable test.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange
        // and the indices given to updateRegistration.
        super(bindingComponent, root, 5);
        // Fills 29 slots, indices 0 to 28, from the view tree; each cast below relies on its index
        // holding a view of that type.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Throws here when no binding component is supplied, instead of later in executeBindings,
        // which calls getAppComponent() for each visibility and selection write.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivAbout = (ImageView) bindings[28];
        this.ivBecomeMusician = (ImageView) bindings[21];
        this.ivDown = (ImageView) bindings[12];
        this.ivFavorite = (ImageView) bindings[16];
        this.ivLocalMusicMore = (ImageView) bindings[14];
        this.ivOrder = (ImageView) bindings[17];
        this.ivPaymentRecord = (ImageView) bindings[20];
        this.ivSetting = (ImageView) bindings[26];
        this.ivTime = (ImageView) bindings[23];
        this.ivWallet = (ImageView) bindings[18];
        this.layoutAbout = (RelativeLayout) bindings[27];
        this.layoutBecomeMusician = (RelativeLayout) bindings[9];
        // Once mapping is done the tag that located this view is cleared; the same is done for
        // every view from index 0 to 10.
        this.layoutBecomeMusician.setTag(null);
        this.layoutDown = (RelativeLayout) bindings[11];
        this.layoutFavorite = (RelativeLayout) bindings[15];
        this.layoutOrder = (RelativeLayout) bindings[3];
        this.layoutOrder.setTag(null);
        this.layoutPaymentRecord = (RelativeLayout) bindings[7];
        this.layoutPaymentRecord.setTag(null);
        this.layoutSetting = (RelativeLayout) bindings[25];
        this.layoutTimingClosure = (RelativeLayout) bindings[22];
        this.layoutWallet = (RelativeLayout) bindings[5];
        this.layoutWallet.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDown = (TextView) bindings[13];
        this.tvTime = (TextView) bindings[24];
        this.tvTimeShow = (TextView) bindings[10];
        this.tvTimeShow.setTag(null);
        this.tvWallet = (TextView) bindings[19];
        this.tvWalletPoint = (TextView) bindings[6];
        this.tvWalletPoint.setTag(null);
        this.setRootTag(root);
        // Schedules the first full pass; without it the views keep their inflated state until some
        // setter requests a rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is part of every mask tested in executeBindings, for example 0x2083 & 0x2000
            // != 0, so this one bit forces every read and every view write in the next pass.
            this.mDirtyFlags = 8192L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.showtpasstip:
                this.setShowtpasstip((boolean) variable);
                break;
            case BR.vm:
                this.setVm((com.ralnozo.musician.module.home.vm.MineViewModel) variable);
                break;
            case BR.showdownloadtip:
                this.setShowdownloadtip((boolean) variable);
                break;
            case BR.user:
                this.setUser((com.ralnozo.musician.bean.user.User) variable);
                break;
            case BR.timingVM:
                this.setTimingVM((com.ralnozo.musician.module.timing.TimingClosureViewModel) variable);
                break;
            case BR.downloadVM:
                this.setDownloadVM((com.ralnozo.musician.module.download.vm.DownloadViewModel) variable);
                break;
            // An unknown id returns false, so the caller learns that this layout declares no such
            // variable.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setShowtpasstip(boolean Showtpasstip) {
        this.mShowtpasstip = Showtpasstip;
    }

    public boolean getShowtpasstip() {
        return this.mShowtpasstip;
    }

    public void setVm(@Nullable MineViewModel Vm) {
        // Moves slot 1's listener to the new view model before storing it, so later changes of the
        // new object reach onChangeVm and those of the old one no longer do.
        this.updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public MineViewModel getVm() {
        return this.mVm;
    }

    public void setShowdownloadtip(boolean Showdownloadtip) {
        this.mShowdownloadtip = Showdownloadtip;
        synchronized (this) {
            // 0x40 is tested only by the mboundView2 visibility write.
            mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(BR.showdownloadtip);
        super.requestRebind();
    }

    public boolean getShowdownloadtip() {
        return this.mShowdownloadtip;
    }

    public void setUser(@Nullable User User) {
        // Slot 2 watches this User, which is separate from vm.user in slot 0; executeBindings
        // reads only its artist flag from it.
        this.updateRegistration(2, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public User getUser() {
        return this.mUser;
    }

    public void setTimingVM(@Nullable TimingClosureViewModel TimingVM) {
        // Slot 3; its properties feed only the tvTimeShow text and visibility.
        this.updateRegistration(3, TimingVM);
        this.mTimingVM = TimingVM;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.timingVM);
        super.requestRebind();
    }

    public TimingClosureViewModel getTimingVM() {
        return this.mTimingVM;
    }

    public void setDownloadVM(@Nullable DownloadViewModel DownloadVM) {
        // Slot 4; its properties feed only mboundView1's text and selected state.
        this.updateRegistration(4, DownloadVM);
        this.mDownloadVM = DownloadVM;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.downloadVM);
        super.requestRebind();
    }

    public DownloadViewModel getDownloadVM() {
        return this.mDownloadVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true return means a dirty bit
        // was set, and the library then requests a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmUser((com.ralnozo.musician.bean.user.User) object, fieldId);
            case 1:
                return onChangeVm((com.ralnozo.musician.module.home.vm.MineViewModel) object, fieldId);
            case 2:
                return onChangeUser((com.ralnozo.musician.bean.user.User) object, fieldId);
            case 3:
                return onChangeTimingVM((com.ralnozo.musician.module.timing.TimingClosureViewModel) object, fieldId);
            case 4:
                return onChangeDownloadVM((com.ralnozo.musician.module.download.vm.DownloadViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUser(User VmUser, int fieldId) {
        switch (fieldId) {
            // A whole-object change of vm.user sets 0x1, which lies in 0x2083 and 0x2003, so
            // rewardable, the payment-record row and the wallet row are recomputed.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVm(MineViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Field 0 marks the whole view model, the same bit setVm sets. Field 222 sets 0x80,
            // which lies in 0x2083 and 0x2082 but not 0x2003, so it re-reads vm.user and vm.login
            // without rewriting the wallet row.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 222:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeUser(User User, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            // Field 27 sets 0x100, which is tested only through mask 0x2104 for the
            // become-musician row.
            case 27:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTimingVM(TimingClosureViewModel TimingVM, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            // 421 sets 0x200 for the time text (mask 0x2208) and 419 sets 0x400 for its visibility
            // (mask 0x2408), so each property rewrites only its own part of tvTimeShow.
            case 421:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case 419:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDownloadVM(DownloadViewModel DownloadVM, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            // 233 sets 0x800 for the hint text (mask 0x2810) and 118 sets 0x1000 for the selected
            // state (mask 0x3010). Example: a 118 change gives flags 0x1000; 0x3810 and 0x3010
            // match but 0x2810 does not, so only downloadingCnt is re-read and mboundView1's text
            // is left as it was.
            case 233:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            case 118:
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.musician.bean.user.User vmUser = null;
        com.ralnozo.musician.module.home.vm.MineViewModel vm = mVm;
        int downloadVMDownloadingCnt = 0;
        boolean downloadVMDownloadingCntInt0 = false;
        boolean vmUserIsRewardableVmLoginBooleanFalse = false;
        boolean timingVMTiming = false;
        boolean UserArtist1 = false;
        boolean vmLogin = false;
        com.ralnozo.musician.bean.user.User user = mUser;
        java.lang.String downloadVMMineCellHint = null;
        boolean userPreferencesUtilsInstanceShowWalletPoint = false;
        Spannable timingVMTimingShowMini = null;
        com.ralnozo.musician.module.timing.TimingClosureViewModel timingVM = mTimingVM;
        boolean VmUserIsRewardable1 = false;
        com.ralnozo.musician.module.download.vm.DownloadViewModel downloadVM = mDownloadVM;
        boolean vmUserIsRewardable = false;
        boolean showdownloadtip = mShowdownloadtip;

        // vm.user is read when the vm, vm.user itself, the vm's 0x80 property or a full pass is
        // dirty; a null vm leaves vmUser null.
        if ((dirtyFlags & 0x2083L) != 0) {
            if (vm != null) {
                // read vm.user
                vmUser = vm.getUser();
            }
            // Re-points slot 0 at the current vm.user, null included, so onChangeVmUser keeps
            // tracking whichever User the vm now holds.
            updateRegistration(0, vmUser);

            if ((dirtyFlags & 0x2083L) != 0) {
                // read vm.user.isRewardable
                vmUserIsRewardable = vmUser != null ? vmUser.isIs_rewardable() : false;
                // read !vm.user.isRewardable
                VmUserIsRewardable1 = !vmUserIsRewardable;
                // The branch bits record which operand the later conditional needs: 0x8000 when
                // the user is not rewardable, so vm.login must be available for the payment-record
                // value.
                if ((dirtyFlags & 0x2083L) != 0) {
                    if (VmUserIsRewardable1) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Read here when the vm or its 0x80 property changed; a change of vm.user alone skips
            // this and relies on the 0x8000 read further down.
            if ((dirtyFlags & 0x2082L) != 0 && vm != null) {
                // read vm.login
                vmLogin = vm.isLogin();
            }
        }

        // UserPreferencesUtils is not observed, so this value is read only on a full pass; a later
        // change reaches tvWalletPoint only after invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read com.ralnozo.musician.util.UserPreferencesUtils.getInstance()
            UserPreferencesUtils userPreferencesUtilsInstance = UserPreferencesUtils.getInstance();

            if (userPreferencesUtilsInstance != null) {
                // read com.ralnozo.musician.util.UserPreferencesUtils.getInstance().isShowWalletPoint()
                userPreferencesUtilsInstanceShowWalletPoint = userPreferencesUtilsInstance.isShowWalletPoint();
            }
        }

        if ((dirtyFlags & 0x2104L) != 0) {


            // A null user counts as not an artist, so after the negation the become-musician row
            // receives true.
            if ((dirtyFlags & 0x2104L) != 0) {
                // read user.artist
                UserArtist1 = user != null ? user.isArtist() : false;
                // read !user.artist
                UserArtist1 = !UserArtist1;
            }
        }

        // A null timingVM yields null text and false for the timing flag.
        if ((dirtyFlags & 0x2608L) != 0) {


            if ((dirtyFlags & 0x2208L) != 0) {
                // read timingVM.getTimingShowMini()
                timingVMTimingShowMini = timingVM != null ? timingVM.getTimingShowMini() : null;
            }
            if ((dirtyFlags & 0x2408L) != 0) {
                // read timingVM.timing
                timingVMTiming = timingVM != null ? timingVM.isTiming() : false;
            }
        }

        if ((dirtyFlags & 0x3810L) != 0) {


            // A null downloadVM counts as 0 downloads; a count of 3 gives true and a count of 0
            // gives false for mboundView1's selected state.
            if ((dirtyFlags & 0x3010L) != 0) {
                // read downloadVM.downloadingCnt
                downloadVMDownloadingCnt = downloadVM != null ? downloadVM.getDownloadingCnt() : 0;

                // read downloadVM.downloadingCnt > 0
                downloadVMDownloadingCntInt0 = downloadVMDownloadingCnt > 0;
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                // read downloadVM.mineCellHint
                downloadVMMineCellHint = downloadVM != null ? downloadVM.getMineCellHint() : null;
            }
        }
        // Reached when the not-rewardable branch was taken, because the payment-record value then
        // depends on login even when only vm.user changed and the direct read above was skipped.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read vm.login
            vmLogin = vm != null ? vm.isLogin() : false;
        }
        // With rewardable true the result is false whatever the login; with rewardable false it
        // equals vm.login, so true only when logged in.
        if ((dirtyFlags & 0x2083L) != 0) {
            // read (!vm.user.isRewardable) ? (vm.login) : (false)
            vmUserIsRewardableVmLoginBooleanFalse = VmUserIsRewardable1 ? vmLogin : false;
        }
        if ((dirtyFlags & 0x2104L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.layoutBecomeMusician, UserArtist1);
        }
        // The order row and the views at indices 4 and 8 all follow vm.login.
        if ((dirtyFlags & 0x2082L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.layoutOrder, vmLogin);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView4, vmLogin);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView8, vmLogin);
        }
        if ((dirtyFlags & 0x2083L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.layoutPaymentRecord, vmUserIsRewardableVmLoginBooleanFalse);
        }
        // 0x2003 is a subset of 0x2083, so vmUserIsRewardable was computed above whenever this
        // runs; the wallet row follows rewardable directly.
        if ((dirtyFlags & 0x2003L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.layoutWallet, vmUserIsRewardable);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, downloadVMMineCellHint);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.mBindingComponent.getAppComponent().setSelected(this.mboundView1, downloadVMDownloadingCntInt0);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, showdownloadtip);
        }
        if ((dirtyFlags & 0x2208L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimeShow, timingVMTimingShowMini);
        }
        if ((dirtyFlags & 0x2408L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvTimeShow, timingVMTiming);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Runs only on a full pass, matching the single read of the preference above.
            this.mBindingComponent.getAppComponent().setVisibility(this.tvWalletPoint, userPreferencesUtilsInstanceShowWalletPoint);
        }
    }

    @NonNull
    public static FragmentMineMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMineMenuBinding>inflate(inflater, R.layout.fragment_mine_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_mine_menu, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMineMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the inflated layout; any other view, or a view with no tag, is
        // rejected with a RuntimeException before construction.
        if (!"layout/fragment_mine_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineMenuBinding(bindingComponent, view);
    }
}
