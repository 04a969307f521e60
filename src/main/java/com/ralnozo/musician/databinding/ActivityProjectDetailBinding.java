/*
 * Binds the project-detail layout to a ProjectViewModel, enabling the clickable TextView
 * mboundView1 from the project's status and routing its clicks to the vm's actionSupport. Three
 * objects are observed: the vm in slot 0, the status in slot 1 and the project in slot 2;
 * onFieldChange turns their change events into mDirtyFlags bits and executeBindings consumes them.
 * Any bit makes executeBindings re-read the whole
 * vm.getProject().getProject_status().isCanSupport() chain and reset the enabled state, while only
 * vm changes re-point the click listener.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.widget.StateFrameLayout;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

public class ActivityProjectDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh layout and the recycler have ids but no expressions, so they are found by id
        // at indexes 2 and 3 and keep their tags.
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateFrameLayout stateContainer;
    @NonNull
    public final PullRefreshLayout swipeRefresh;
    // variables
    @Nullable
    private ProjectViewModel mVm;
    @Nullable
    private OnClickListenerImpl mVmActionSupportAndroidViewViewOnClickListener;

    /**
     * The only view besides the root that carries expressions, reached through the bindings array.
     */
    private final TextView mboundView1;

    // one bit per observed field; 0x10 forces a full rebind
    private long mDirtyFlags = -1L;

    public ActivityProjectDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observer slots, matching the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects 4 views; the root StateFrameLayout is index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.stateContainer = (StateFrameLayout) bindings[0];
        this.stateContainer.setTag(null);
        this.swipeRefresh = (PullRefreshLayout) bindings[2];
        setRootTag(root);
        // Sets the full-rebind bit 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside both masks in executeBindings, so overwriting other pending bits
                // drops no work.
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
        switch (variableId) {
            case BR.vm :
                setVm((com.ralnozo.musician.module.crowd.vm.ProjectViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ProjectViewModel Vm) {
        // Moves slot 0 to the new vm; the project and status slots follow on the next pass, when
        // the chain is re-read.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in both 0x1f and 0x11, so the next pass re-reads the project chain and
            // re-points the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Nullable
    public ProjectViewModel getVm() {
        return mVm;
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProjectViewModel value;
        public OnClickListenerImpl setValue(ProjectViewModel value) {
            this.value = value;
            // Null for a null vm leaves mboundView1 with no click listener, so onClick never sees
            // a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionSupport(arg0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the vm, 1 the project's status and 2 the project, as registered in setVm and
        // executeBindings; true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ProjectViewModel) object, fieldId);
            case 1 :
                return onChangeVmProjectProjectStatus((CrowdProject.ProjectStatus) object, fieldId);
            case 2 :
                return onChangeVmProject((CrowdProject) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ProjectViewModel Vm, int fieldId) {
        // A whole-vm change (id 0) sets 0x1, and id 291 sets the project bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 291: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmProjectProjectStatus(CrowdProject.ProjectStatus VmProjectProjectStatus, int fieldId) {
        // Id 0 sets 0x2 and 46 sets 0x8; both lie only in 0x1f, so either leads to the canSupport
        // re-read but not to a listener update.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 46: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmProject(CrowdProject VmProject, int fieldId) {
        // Field 293 sets the status bit 0x2 and a whole-project change (id 0) sets 0x4.
        switch (fieldId) {
            case 293: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes arriving during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        ProjectViewModel vm = mVm;
        // vm.actionSupport(view)
        android.view.View.OnClickListener vmActionSupportAndroidViewViewOnClickListener = null;
        // vm.project.project_status
        CrowdProject.ProjectStatus vmProjectProjectStatus = null;
        // vm.project
        CrowdProject vmProject = null;
        // vm.project.project_status.canSupport
        boolean vmProjectProjectStatusCanSupport = false;

        if ((dirtyFlags & 0x001fL) != 0) {


            // Only a vm change or full rebind (0x11) re-points the reused listener. Example: a
            // status event 46 sets 0x8, which fails 0x11 but passes 0x1f, so only setEnabled runs.
            if ((dirtyFlags & 0x0011L) != 0) {
                    if (vm != null) {
                        // read vm.actionSupport(view)
                        if (mVmActionSupportAndroidViewViewOnClickListener == null) {
                            mVmActionSupportAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        vmActionSupportAndroidViewViewOnClickListener = mVmActionSupportAndroidViewViewOnClickListener.setValue(vm);
                    }
            }

            // The chain is read on every pass whatever bit triggered it; a missing vm, project or
            // status leaves canSupport false, which disables mboundView1.
            if (vm != null) {
                // read vm.project
                vmProject = vm.getProject();
            }
            // Re-registers slots 2 and 1 on each pass so a replaced project or status is observed
            // instead of the old one, and null clears the slot.
            updateRegistration(2, vmProject);

            if (vmProject != null) {
                // read vm.project.project_status
                vmProjectProjectStatus = vmProject.getProject_status();
            }
            updateRegistration(1, vmProjectProjectStatus);

            if (vmProjectProjectStatus != null) {
                // read vm.project.project_status.canSupport
                vmProjectProjectStatusCanSupport = vmProjectProjectStatus.isCanSupport();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x001fL) != 0) {

            // Runs on every pass, so the enabled state always matches the freshly read canSupport.
            this.mboundView1.setEnabled(vmProjectProjectStatusCanSupport);
        }
        if ((dirtyFlags & 0x0011L) != 0) {

            // With no vm the listener is null, which removes clicks from mboundView1.
            this.mboundView1.setOnClickListener(vmActionSupportAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityProjectDetailBinding) DataBindingUtil.<ActivityProjectDetailBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_project_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is never attached, then goes through the tag check
        // in bind.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_project_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProjectDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProjectDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag before the constructor's casts
        // could fail on the wrong tree.
        if (!"layout/activity_project_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProjectDetailBinding(bindingComponent, view);
    }
}
