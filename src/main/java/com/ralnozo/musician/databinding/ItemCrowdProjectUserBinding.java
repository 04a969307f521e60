/*
 * Binds a user row to a ProjectViewModel: the root LinearLayout gets a click listener that
 * forwards to the model's actionUser, and the avatar, an icon's visibility and a text come from
 * the model's current User. setVm and change callbacks from the observed model and User set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. The model is observed in slot 1 and its User in
 * slot 0, and the User registration is redone on each rebind so it follows whichever User the
 * model currently returns.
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
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemCrowdProjectUserBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CircleImageView ivAvatar;
    private final LinearLayout mboundView0;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private ProjectViewModel mVm;
    private OnClickListenerImpl mVmActionUserAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 the User as a whole, 0x2 the view model, then 0x4, 0x8 and 0x10 for single User
     * fields feeding the avatar, the icon and the text, and 0x20 for a full refresh. It starts at
     * -1 until invalidateAll in the constructor replaces it with 0x20, and every access is made
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemCrowdProjectUserBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, 0 for the User and 1 for the view model, matching the cases of
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the four tagged views into an array indexed 0 to 3, and the casts below rely on
        // that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // A null binding component is rejected here, before executeBindings dereferences it
        // through getAppComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivAvatar = (CircleImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view.
        invalidateAll();
    }

    public static ItemCrowdProjectUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCrowdProjectUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_crowd_project_user, null, false), bindingComponent);
    }

    public static ItemCrowdProjectUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCrowdProjectUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_crowd_project_user carries this tag, so any other view,
        // or one with no tag, throws here.
        if (!"layout/item_crowd_project_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCrowdProjectUserBinding(bindingComponent, view);
    }

    public static ItemCrowdProjectUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCrowdProjectUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCrowdProjectUserBinding>inflate(inflater, R.layout.item_crowd_project_user, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x20 is in every mask that executeBindings checks, so all
            // views refresh and any other bits would be redundant.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setVm((ProjectViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(ProjectViewModel Vm) {
        // Moves the slot-1 observer to the new model. Bit 0x2 is in every mask, so a new model
        // refreshes the user, the listener and all three views.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public ProjectViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmUser((User) object, fieldId);
            case 1:
                return onChangeVm((ProjectViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1, which every User-derived step checks. Each other handled id sets a bit that
     * only one output checks: 27 sets 0x8, which is found only in mask 0x2b for the icon.
     * Unhandled ids return false and cause no rebind.
     */
    private boolean onChangeVmUser(User VmUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 27: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 366: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 438 sets 0x1, so the next pass re-reads vm.getUser(), re-registers slot 0 and refreshes
     * the avatar, icon and text. It leaves the listener alone because 0x22 lacks 0x1.
     */
    private boolean onChangeVm(ProjectViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 438: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock, so changes reported while the views are being set add
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmUserIsArtist = false;
        java.lang.String vmUserAvatar_url = null;
        java.lang.String vmUserShowUn = null;
        com.ralnozo.musician.bean.user.User vmUser = null;
        com.ralnozo.musician.module.crowd.vm.ProjectViewModel vm = mVm;
        android.view.View.OnClickListener vmActionUserAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits. Example: a User change with id 27 leaves only 0x8, so the user
        // is re-read and the 0x2b test passes, while the 0x33, 0x27 and 0x22 tests fail and only
        // the icon visibility is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (vm != null) {
                // read vm.user
                vmUser = vm.getUser();
            }
            // Runs even when vm or its user is null, so the slot-0 observer always tracks the
            // model's current User.
            updateRegistration(0, vmUser);


            if ((dirtyFlags & 0x2bL) != 0) {
                if (vmUser != null) {
                    // read vm.user.isArtist
                    vmUserIsArtist = vmUser.isArtist();
                }
            }
            if ((dirtyFlags & 0x33L) != 0) {
                if (vmUser != null) {
                    // read vm.user.showUn
                    vmUserShowUn = vmUser.getShowUn();
                }
            }
            if ((dirtyFlags & 0x27L) != 0) {
                if (vmUser != null) {
                    // read vm.user.avatar_url
                    vmUserAvatar_url = vmUser.getAvatar_url();
                }
            }
            // Only a new model or a full refresh reaches this step. When vm is null the local
            // stays null, and the root's listener is cleared below.
            if ((dirtyFlags & 0x22L) != 0) {
                if (vm != null) {
                    // reuse one listener instance across rebinds
                    if (mVmActionUserAndroidViewViewOnClickListener == null) {
                        mVmActionUserAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmActionUserAndroidViewViewOnClickListener = mVmActionUserAndroidViewViewOnClickListener.setValue(vm);
                }
            }
        }
        if ((dirtyFlags & 0x27L) != 0) {
            mBindingComponent.getAppComponent().loadImgFromUrl(ivAvatar, vmUserAvatar_url, 1);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView0.setOnClickListener(vmActionUserAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            mBindingComponent.getAppComponent().setVisibility(mboundView2, vmUserIsArtist);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmUserShowUn);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ProjectViewModel value;

        public OnClickListenerImpl setValue(ProjectViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Uses the model passed to the most recent setValue.
            this.value.actionUser(arg0);
        }
    }
}
