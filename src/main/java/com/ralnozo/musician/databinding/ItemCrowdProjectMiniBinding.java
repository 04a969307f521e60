/*
 * Binds one crowd-project row layout to a ProjectViewModel and a hide-padding flag. Setters and
 * property-change callbacks only OR bits into mDirtyFlags under the instance lock and then ask for
 * a rebind. executeBindings later takes and clears those bits in one locked step, re-reads just
 * the vm and vm.project values whose bits are set, and writes them to the cached views. The vm is
 * watched in observer slot 0 and its current project in slot 1, and slot 1 is re-pointed each time
 * the project is read. Image loading, the enabled state and status visibility go through the
 * AppComponent of the binding component, so that component must be present.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class ItemCrowdProjectMiniBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps two view ids to indices 8 and 9 of the bindings array, so rlMoney and rlPeople are
     * found by id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivImage;

    public final RelativeLayout rlMoney;

    public final RelativeLayout rlPeople;

    public final TextView tvMoneyTotal;

    public final TextView tvPeopleTotal;

    private final LinearLayout mRootLayout;

    private final TextView mStatusText;

    private final TextView mTitleText;

    private final SmoothProgressBar mProgressBar;

    private final TextView mPercentText;

    private boolean mHidePadding;

    private ProjectViewModel mVm;

    private OnClickListenerImpl mJumpProjectListener;

    /**
     * Bit set of values that need a rebind. Starting at -1 marks every bit, and the constructor's
     * invalidateAll then narrows it to 0x800. After construction every read and write of it
     * happens while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_money, 8);
        sViewsWithIds.put(R.id.rl_people, 9);
    }

    public ItemCrowdProjectMiniBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 sizes the observer slots: slot 0 for the vm and slot 1 for vm.project.
        super(bindingComponent, root, 2);
        // Collects the 10 views of the layout into one array: indices 0 to 7 are the views that
        // carry binding tags, and 8 and 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Fails at construction when no binding component is supplied, because executeBindings
        // calls getAppComponent for the image, the enabled state and the status visibility.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivImage = (ImageView) bindings[1];
        // Each tagged view has its binding tag cleared once it has been mapped.
        this.ivImage.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mStatusText = (TextView) bindings[2];
        this.mStatusText.setTag(null);
        this.mTitleText = (TextView) bindings[3];
        this.mTitleText.setTag(null);
        this.mProgressBar = (SmoothProgressBar) bindings[6];
        this.mProgressBar.setTag(null);
        this.mPercentText = (TextView) bindings[7];
        this.mPercentText.setTag(null);
        // These two views are looked up by id, so they have no binding tag to clear.
        this.rlMoney = (RelativeLayout) bindings[8];
        this.rlPeople = (RelativeLayout) bindings[9];
        this.tvMoneyTotal = (TextView) bindings[4];
        this.tvMoneyTotal.setTag(null);
        this.tvPeopleTotal = (TextView) bindings[5];
        this.tvPeopleTotal.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; nothing from the vm reaches the views until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask that executeBindings tests, so this single bit forces
            // each value to be re-read and each view to be rewritten.
            mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits set by a property callback that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids change nothing and return false. A null Boolean passed for hidePadding fails
        // when it is unboxed.
        if (BR.vm == variableId) {
            setVm((com.ralnozo.musician.module.crowd.vm.ProjectViewModel) variable);
        }
        else if (BR.hidePadding == variableId) {
            setHidePadding((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(ProjectViewModel Vm) {
        // Moves the slot-0 listener to the new vm before storing it, so property changes on the
        // old vm no longer mark this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every vm- and project-derived mask but not in the padding mask 0x804,
            // so a new vm refreshes every bound value except the padding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public ProjectViewModel getVm() {
        return mVm;
    }

    public void setHidePadding(boolean HidePadding) {
        this.mHidePadding = HidePadding;
        synchronized(this) {
            // Bit 0x4 is read only by the padding branch of executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hidePadding);
        super.requestRebind();
    }
    public boolean getHidePadding() {
        return mHidePadding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the vm and slot 1 its current project; a change on any other slot is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeVm((com.ralnozo.musician.module.crowd.vm.ProjectViewModel) object, fieldId);
        case 1 :
            return onChangeVmProject((com.ralnozo.musician.bean.crowd.CrowdProject) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole vm as changed. Id 291 sets 0x2, which, like a whole-project
     * change, refreshes every project-derived view but not the click listener or the enabled
     * state. Id 128 sets 0x8, which only the enabled-state mask 0x809 tests.
     */
    private boolean onChangeVm(ProjectViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 128: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 291: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each project field id sets one bit that only one value mask tests, so a single property
     * change rewrites a single bound value. Example: id 405 sets 0x100. That bit passes 0xffb and
     * 0xff3, so the project is re-read, and it passes 0x903, so tvMoneyTotal is rewritten, while
     * 0x883 fails and the title is left as it is.
     */
    private boolean onChangeVmProject(CrowdProject VmProject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 187: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 289: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 356: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 394: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 405: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 406: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 423: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means that bits set by changes arriving
        // during this pass are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false, and the views receive these defaults when vm or
        // its project is null.
        java.lang.String vmProjectImage = null;
        android.view.View.OnClickListener vmJumpProjectAndroidViewViewOnClickListener = null;
        float mboxingAdaptersPaddingLeftMRootLayout = 0;
        boolean enableHolderJump = false;
        com.ralnozo.musician.module.crowd.vm.ProjectViewModel vm = mVm;
        CrowdProject vmProject = null;
        java.lang.String vmProjectStatusText = null;
        int vmProjectProgress = 0;
        boolean hidePadding = mHidePadding;
        boolean vmProjectShowStatusHint = false;
        java.lang.String vmProjectSupportNumber = null;
        float mboxingAdaptersPaddingRightMRoot = 0;
        java.lang.String stringFmtCrowdSupportPercentMPercentTextGetResourcesGetStringR04dBoxingGetInt = null;
        java.lang.String vmProjectTitle = null;
        java.lang.String vmProjectSupportMoneyShow = null;

        // 0xffb covers every bit except the hidePadding bit 0x4, so a change to padding alone
        // skips all vm reads.
        if ((dirtyFlags & 0xffbL) != 0) {
            if ((dirtyFlags & 0x809L) != 0) {
                    if (vm != null) {
                        // read vm.enableHolderJump
                        enableHolderJump = vm.isEnableHolderJump();
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {
                    if (vm != null) {
                        // read vm::jumpProject
                        if (mJumpProjectListener == null) {
                            mJumpProjectListener = new OnClickListenerImpl();
                        }
                        // One listener instance is reused across rebinds and is only re-pointed at
                        // the current vm.
                        vmJumpProjectAndroidViewViewOnClickListener = mJumpProjectListener.setValue(vm);
                    }
            }
            // 0xff3 also leaves out 0x8, so a change to the enabled state does not re-read the
            // project.
            if ((dirtyFlags & 0xff3L) != 0) {
                    if (vm != null) {
                        // read vm.project
                        vmProject = vm.getProject();
                    }
                    // Runs even when vmProject is null, so slot 1 moves to whichever project was
                    // just read, including none, and a replaced project stops reporting into this
                    // binding.
                    updateRegistration(1, vmProject);

                    if ((dirtyFlags & 0x883L) != 0) {
                        if (vmProject != null) {
                            // read vm.project.title
                            vmProjectTitle = vmProject.getTitle();
                        }
                    }
                    if ((dirtyFlags & 0xc03L) != 0) {
                        if (vmProject != null) {
                            // read vm.project.progress
                            vmProjectProgress = vmProject.getProgress();
                        }
                        // read @string/fmt_crowd_support_percent
                        stringFmtCrowdSupportPercentMPercentTextGetResourcesGetStringR04dBoxingGetInt = mPercentText.getResources().getString(R.string.fmt_crowd_support_percent, vmProjectProgress);
                    }
                    if ((dirtyFlags & 0x843L) != 0) {
                        if (vmProject != null) {
                            // read vm.project.showStatusHint
                            vmProjectShowStatusHint = vmProject.isShowStatusHint();
                        }
                    }
                    if ((dirtyFlags & 0xa03L) != 0) {
                        if (vmProject != null) {
                            // read vm.project.support_number
                            vmProjectSupportNumber = vmProject.getSupport_number();
                        }
                    }
                    if ((dirtyFlags & 0x903L) != 0) {
                        if (vmProject != null) {
                            // read vm.project.support_money_show
                            vmProjectSupportMoneyShow = vmProject.getSupport_money_show();
                        }
                    }
                    if ((dirtyFlags & 0x823L) != 0) {
                        if (vmProject != null) {
                            // read vm.project.statusText
                            vmProjectStatusText = vmProject.getStatusText();
                        }
                    }
                    if ((dirtyFlags & 0x813L) != 0) {
                        if (vmProject != null) {
                            // read vm.project.image
                            vmProjectImage = vmProject.getImage();
                        }
                    }
            }
        }
        // Padding is resolved from dimension resources whenever 0x4 or 0x800 is set: both sides
        // use padding_none when hidePadding is true, and padding_left and padding_right otherwise.
        if ((dirtyFlags & 0x804L) != 0) {
            if((dirtyFlags & 0x804L) != 0) {
                    if(hidePadding) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
            }
                if (hidePadding) {
                    // read @dimen/padding_none
                    mboxingAdaptersPaddingLeftMRootLayout = mRootLayout.getResources().getDimension(R.dimen.padding_none);
                }
                else {
                    // read @dimen/padding_left
                    mboxingAdaptersPaddingLeftMRootLayout = mRootLayout.getResources().getDimension(R.dimen.padding_left);
                }
                if (hidePadding) {
                    // read @dimen/padding_none
                    mboxingAdaptersPaddingRightMRoot = mRootLayout.getResources().getDimension(R.dimen.padding_none);
                }
                else {
                    // read @dimen/padding_right
                    mboxingAdaptersPaddingRightMRoot = mRootLayout.getResources().getDimension(R.dimen.padding_right);
                }
        }
        // batch finished

        if ((dirtyFlags & 0x813L) != 0) {
            // The image URL is null when vm or its project is missing, and it is passed to the
            // AppComponent call unchanged.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivImage, vmProjectImage);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // A null listener, which results when vm is null, removes any earlier click handler
            // from the root.
            this.mRootLayout.setOnClickListener(vmJumpProjectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mRootLayout, (float) mboxingAdaptersPaddingLeftMRootLayout);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mRootLayout, (float) mboxingAdaptersPaddingRightMRoot);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            this.mBindingComponent.getAppComponent().setEnabled(this.mRootLayout, enableHolderJump);
        }
        if ((dirtyFlags & 0x823L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusText, vmProjectStatusText);
        }
        if ((dirtyFlags & 0x843L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mStatusText, vmProjectShowStatusHint);
        }
        if ((dirtyFlags & 0x883L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, vmProjectTitle);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            // The progress bar and the percent text share bit 0x400 and are always written
            // together.
            this.mProgressBar.setProgress(vmProjectProgress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPercentText, stringFmtCrowdSupportPercentMPercentTextGetResourcesGetStringR04dBoxingGetInt);
        }
        if ((dirtyFlags & 0x903L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyTotal, vmProjectSupportMoneyShow);
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeopleTotal, vmProjectSupportNumber);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProjectViewModel value;
        /**
         * Returns null for a null vm, so the caller sets no listener at all rather than one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(ProjectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionJumpProject(arg0); 
        }
    }

    public static ItemCrowdProjectMiniBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCrowdProjectMiniBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflate builds and binds the layout through the given component; the
        // overloads without a component fill in the default one.
        return (ItemCrowdProjectMiniBinding)DataBindingUtil.<ItemCrowdProjectMiniBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_crowd_project_mini, root, attachToRoot, bindingComponent);
    }
    public static ItemCrowdProjectMiniBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCrowdProjectMiniBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_crowd_project_mini, null, false), bindingComponent);
    }
    public static ItemCrowdProjectMiniBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCrowdProjectMiniBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's binding tag is accepted; any other view throws
        // before a binding is built.
        if (!"layout/item_crowd_project_mini_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCrowdProjectMiniBinding(bindingComponent, view);
    }
}
