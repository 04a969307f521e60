/*
 * Binds an OpenRewardViewModel to the ID-card upload screen. The screen has an ID-number EditText,
 * a front and a back photo area, and a next button; each photo area holds an add icon, a progress
 * bar, a preview and a placeholder container. setVm registers for the model's property changes.
 * onFieldChange turns each changed property id into one bit of mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the lock, calls only the affected getters
 * and pushes the values into the views. Text typed into the EditText flows back to the model
 * through editTextandroidTextAttrChanged and setId_no.
 */
package com.ralnozo.musician.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class FragmentUploadIdCardBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry an id but no binding expression. mapBindings puts them in slots 13 and 14,
     * after the bound views in slots 0 to 12. The constructor only exposes them and does not clear
     * their tags.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.textView, 14);
    }
    // views
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.ImageView ivIdCardBackAdd;
    @NonNull
    public final android.widget.ImageView ivIdCardFrontAdd;
    @NonNull
    public final android.widget.ImageView ivShowIdCardBack;
    @NonNull
    public final android.widget.ImageView ivShowIdCardFront;
    /**
     * This placeholder gets the negation of show_front_photo, the opposite of ivShowIdCardFront.
     * mboundView8 plays the same role against show_opposite_photo.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    public final com.ralnozo.core.widget.HeightPercentRelativeLayout rlIdCardBack;
    @NonNull
    public final com.ralnozo.core.widget.HeightPercentRelativeLayout rlIdCardFront;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final fr.castorflex.android.smoothprogressbar.SmoothProgressBar spbIdCardBackAdd;
    @NonNull
    public final fr.castorflex.android.smoothprogressbar.SmoothProgressBar spbIdCardFrontAdd;
    @NonNull
    public final com.ralnozo.musician.widget.StateFrameLayout stateRoot;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView tvNext;
    // variables
    @Nullable
    private com.ralnozo.musician.module.reward.open.OpenRewardViewModel mVm;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each EditText text change once setTextWatcher has installed it during a full
        // rebind. It copies the current text into the model's id_no. While no model is set it does
        // nothing, so the typed text then lives only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.id_no
            String id_no = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralnozo.musician.module.reward.open.OpenRewardViewModel viewModel = mVm;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setId_no(((String) (id_no)));
            }
        }
    };

    /**
     * The all-ones start value never reaches executeBindings, because the constructor's
     * invalidateAll replaces it with 0x800. Bits 0x2 to 0x400 each mark one property, 0x1 marks a
     * new or wholly changed model, and 0x800 marks a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes the 15 views out of the inflated tree by slot, clears the tags of the bound ones, tags
     * the root and schedules the first bind. The 1 passed to super reserves the single observable
     * slot that setVm registers at local id 0.
     */
    public FragmentUploadIdCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Checked up front because executeBindings calls getAppComponent for every visibility and
        // selection adapter.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.editText = (android.widget.EditText) bindings[1];
        this.editText.setTag(null);
        this.ivIdCardBackAdd = (android.widget.ImageView) bindings[10];
        this.ivIdCardBackAdd.setTag(null);
        this.ivIdCardFrontAdd = (android.widget.ImageView) bindings[5];
        this.ivIdCardFrontAdd.setTag(null);
        this.ivShowIdCardBack = (android.widget.ImageView) bindings[11];
        this.ivShowIdCardBack.setTag(null);
        this.ivShowIdCardFront = (android.widget.ImageView) bindings[6];
        this.ivShowIdCardFront.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rlIdCardBack = (com.ralnozo.core.widget.HeightPercentRelativeLayout) bindings[7];
        this.rlIdCardBack.setTag(null);
        this.rlIdCardFront = (com.ralnozo.core.widget.HeightPercentRelativeLayout) bindings[2];
        this.rlIdCardFront.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[13];
        this.spbIdCardBackAdd = (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[9];
        this.spbIdCardBackAdd.setTag(null);
        this.spbIdCardFrontAdd = (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[4];
        this.spbIdCardFrontAdd.setTag(null);
        this.stateRoot = (com.ralnozo.musician.widget.StateFrameLayout) bindings[0];
        this.stateRoot.setTag(null);
        this.textView = (android.widget.TextView) bindings[14];
        this.tvNext = (android.widget.TextView) bindings[12];
        this.tvNext.setTag(null);
        // Ties this binding to the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes every view and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. Because 0x800 is part of every mask tested in
                // executeBindings, this one bit alone updates every view on the next pass.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // vm
            case BR.vm :
                setVm((com.ralnozo.musician.module.reward.open.OpenRewardViewModel) variable);
                break;
            // Unknown variable ids return false, so the caller can tell that this layout has no
            // such variable.
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.ralnozo.musician.module.reward.open.OpenRewardViewModel Vm) {
        // Moves the change listener from the previous model to Vm under local id 0, so that later
        // notifications from Vm reach onFieldChange. Passing null only drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in every property mask, so a new model makes the next pass re-read every
            // getter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public com.ralnozo.musician.module.reward.open.OpenRewardViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0, the view model, is the only observable this binding registers. Any other id
        // is ignored and does not trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralnozo.musician.module.reward.open.OpenRewardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the model's notification to its dirty bit. It returns true to
     * request a rebind, or false for properties this layout does not use. For example,
     * show_front_photo (368) sets 0x20; only mask 0x821 contains that bit, so the next pass
     * touches just ivShowIdCardFront and mboundView3.
     */
    private boolean onChangeVm(com.ralnozo.musician.module.reward.open.OpenRewardViewModel Vm, int fieldId) {
        // id_no
        if (fieldId == 183) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // canChangeIdNo
        else if (fieldId == 39) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // id_no_error
        else if (fieldId == 184) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // canChangeFrontPhoto
        else if (fieldId == 38) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // show_front_photo
        else if (fieldId == 368) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // uploading_idcard_front_photo
        else if (fieldId == 436) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // canChangeOppositePhoto
        else if (fieldId == 42) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // show_opposite_photo
        else if (fieldId == 369) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // uploading_idcard_opposite_photo
        else if (fieldId == 437) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // allowIDCardNext
        else if (fieldId == 16) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // whole view model
        else if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock. A notification that arrives while this
        // pass runs therefore sets fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The model is read once into a local, so every getter below works on the same instance.
        com.ralnozo.musician.module.reward.open.OpenRewardViewModel Vm = mVm;
        // These defaults are what the views get while Vm is null. In that case the negated flags
        // become true, so both add icons and both placeholders get true, while the progress bars
        // and previews get false.
        boolean vmShowOppositePhotobooleanFalse = false;
        java.lang.String vmIdNo = null;
        boolean vmUploadingIdcardOppositePhotobooleanTrue = false;
        boolean showOppositePhotoGetVm = false;
        boolean idNoErrorGetVm = false;
        boolean vmUploadingIdcardFrontPhotoGetbooleanTrue = false;
        boolean uploadingIdcardOppositePhotoGetVmGet = false;
        boolean allowIDCardNextGetVmGet = false;
        boolean canChangeOppositePhotoGetVmGet = false;
        boolean uploadingIdcardFrontPhotoGetVmGet = false;
        boolean canChangeFrontPhotoGetVmGet = false;
        boolean vmShowFrontPhotobooleanFalse = false;
        boolean showFrontPhotoGetVm = false;
        boolean canChangeIdNoGetVmGet = false;

        // 0xfff is the union of all twelve bits, so every read is skipped when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each mask is one property bit plus 0x1 plus 0x800. For example, 0x803 = id_no 0x2 |
            // model 0x1 | full rebind 0x800.
            if ((dirtyFlags & 0x803L) != 0) {

                if (Vm != null) {
                    // read vm.id_no
                    vmIdNo = Vm.getId_no();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                if (Vm != null) {
                    // read vm.show_opposite_photo
                    showOppositePhotoGetVm = Vm.isShow_opposite_photo();
                }
                // read vm.show_opposite_photo ? false : true
                vmShowOppositePhotobooleanFalse = (showOppositePhotoGetVm) ? (false) : (true);
            }
            if ((dirtyFlags & 0x809L) != 0) {

                if (Vm != null) {
                    // read vm.id_no_error
                    idNoErrorGetVm = Vm.isId_no_error();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                if (Vm != null) {
                    // read vm.uploading_idcard_opposite_photo
                    uploadingIdcardOppositePhotoGetVmGet = Vm.isUploading_idcard_opposite_photo();
                }
                // read vm.uploading_idcard_opposite_photo ? false : true
                vmUploadingIdcardOppositePhotobooleanTrue = (uploadingIdcardOppositePhotoGetVmGet) ? (false) : (true);
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                if (Vm != null) {
                    // read vm.allowIDCardNext
                    allowIDCardNextGetVmGet = Vm.isAllowIDCardNext();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                if (Vm != null) {
                    // read vm.canChangeOppositePhoto
                    canChangeOppositePhotoGetVmGet = Vm.isCanChangeOppositePhoto();
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                if (Vm != null) {
                    // read vm.uploading_idcard_front_photo
                    uploadingIdcardFrontPhotoGetVmGet = Vm.isUploading_idcard_front_photo();
                }
                // read vm.uploading_idcard_front_photo ? false : true
                vmUploadingIdcardFrontPhotoGetbooleanTrue = (uploadingIdcardFrontPhotoGetVmGet) ? (false) : (true);
            }
            if ((dirtyFlags & 0x811L) != 0) {

                if (Vm != null) {
                    // read vm.canChangeFrontPhoto
                    canChangeFrontPhotoGetVmGet = Vm.isCanChangeFrontPhoto();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                if (Vm != null) {
                    // read vm.show_front_photo
                    showFrontPhotoGetVm = Vm.isShow_front_photo();
                }
                // read vm.show_front_photo ? false : true
                vmShowFrontPhotobooleanFalse = (showFrontPhotoGetVm) ? (false) : (true);
            }
            if ((dirtyFlags & 0x805L) != 0) {

                if (Vm != null) {
                    // read vm.canChangeIdNo
                    canChangeIdNoGetVmGet = Vm.isCanChangeIdNo();
                }
            }
        }

        // TextViewBindingAdapter.setText leaves the view unchanged when it already shows the same
        // text. This keeps the value echoed back from a two-way edit from rewriting the field
        // while the user types.
        if ((dirtyFlags & 0x803L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, vmIdNo);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            this.editText.setEnabled(canChangeIdNoGetVmGet);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // The EditText's selection state follows id_no_error through the binding component's
            // adapter.
            this.mBindingComponent.getAppComponent().setSelected(this.editText, idNoErrorGetVm);
        }
        // Runs only on a full rebind, so the inverse listener is attached once rather than on each
        // property change.
        if ((dirtyFlags & 0x800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        // uploading_idcard_opposite_photo drives the add icon and the progress bar with opposite
        // values, so only one of the two is flagged at any time. The front side below follows the
        // same pattern.
        if ((dirtyFlags & 0xa01L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivIdCardBackAdd, vmUploadingIdcardOppositePhotobooleanTrue);
            this.mBindingComponent.getAppComponent().setVisibility(this.spbIdCardBackAdd, uploadingIdcardOppositePhotoGetVmGet);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivIdCardFrontAdd, vmUploadingIdcardFrontPhotoGetbooleanTrue);
            this.mBindingComponent.getAppComponent().setVisibility(this.spbIdCardFrontAdd, uploadingIdcardFrontPhotoGetVmGet);
        }
        // The back preview and its placeholder mboundView8 likewise get opposite values from
        // show_opposite_photo.
        if ((dirtyFlags & 0x901L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivShowIdCardBack, showOppositePhotoGetVm);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView8, vmShowOppositePhotobooleanFalse);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivShowIdCardFront, showFrontPhotoGetVm);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, vmShowFrontPhotobooleanFalse);
        }
        // Each card area is enabled according to its own canChange flag, independently of the
        // upload and preview flags.
        if ((dirtyFlags & 0x881L) != 0) {
            this.rlIdCardBack.setEnabled(canChangeOppositePhotoGetVmGet);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.rlIdCardFront.setEnabled(canChangeFrontPhotoGetVmGet);
        }
        // allowIDCardNext drives the selection state of tvNext, not its enabled state.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mBindingComponent.getAppComponent().setSelected(this.tvNext, allowIDCardNextGetVmGet);
        }
    }

    /**
     * Uses the default binding component; the constructor's component check fails if none is set.
     */
    @NonNull
    public static FragmentUploadIdCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUploadIdCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentUploadIdCardBinding)android.databinding.DataBindingUtil.<FragmentUploadIdCardBinding>inflate(inflater, com.ralnozo.musician.R.layout.fragment_upload_id_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUploadIdCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then binds the result, which goes through the same tag check
     * as bind.
     */
    @NonNull
    public static FragmentUploadIdCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.fragment_upload_id_card, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUploadIdCardBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUploadIdCardBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. If it does not, a RuntimeException reports the tag
        // actually found, which rejects views inflated from another layout.
        if (!"layout/fragment_upload_id_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUploadIdCardBinding(bindingComponent, view);
    }
}
