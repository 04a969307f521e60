/*
 * Binds a crowd project's action row (favourite toggle, comment count, comment and share buttons)
 * to a ProjectViewModel and the CrowdProject it exposes. Setting the vm, or a change event from
 * the vm or its project, sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. The vm is observed in
 * slot 0 and its current project in slot 1. The project slot is re-registered on each pass, so it
 * follows whichever project the vm holds. Click listeners are cached instances that forward clicks
 * to the vm.
 */
package com.ralnozo.musician.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;

public class ItemCrowdProjectActionBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_comment is looked up by id, at index 6. The other views sit at indices 0 to 5
        // and are reached through tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_comment, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.RelativeLayout favouriteContainer;
    private final android.widget.ImageView favouriteIcon;
    private final android.widget.RelativeLayout commentContainer;
    private final android.widget.RelativeLayout shareContainer;
    public final android.widget.ImageView ivComment;
    public final android.widget.TextView tvCommentNumber;
    // variables
    @Nullable
    private ProjectViewModel mVm;
    // listeners
    private OnClickListenerImpl mVmActionFavouriteAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind with a non-null vm and then reused. Only
     * the vm it points at is swapped.
     */
    private OnClickListenerImpl2 mVmActionCommentAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmActionShareAndroidViewViewOnClickListener;

    public ItemCrowdProjectActionBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: 0 for the vm and 1 for vm.project, matching the
        // indices used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fails at construction when no AppComponent is supplied, since executeBindings calls
        // getAppComponent for the favourite icon.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivComment = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.favouriteContainer = (android.widget.RelativeLayout) bindings[1];
        this.favouriteContainer.setTag(null);
        this.favouriteIcon = (android.widget.ImageView) bindings[2];
        this.favouriteIcon.setTag(null);
        this.commentContainer = (android.widget.RelativeLayout) bindings[3];
        this.commentContainer.setTag(null);
        this.shareContainer = (android.widget.RelativeLayout) bindings[5];
        this.shareContainer.setTag(null);
        this.tvCommentNumber = (android.widget.TextView) bindings[4];
        this.tvCommentNumber.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask in executeBindings. It
                // replaces pending bits rather than adding to them.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                case BR.vm : // vm
                    setVm((ProjectViewModel) variable);
                    break;
            default:
                // Any other id returns false, telling the caller the variable does not belong to
                // this layout.
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setVm(@Nullable ProjectViewModel Vm) {
        // Moves the slot 0 subscription to the new vm, so events from a previous vm no longer mark
        // this binding dirty. A null vm only unsubscribes.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Only schedules the rebind; views change when executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public ProjectViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a rebind is needed; unknown slots or fields
        // return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ProjectViewModel) object, fieldId);
            case 1 :
                return onChangeVmProject((CrowdProject) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ProjectViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole vm changed, so it sets the same bit as setVm.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A new project sets 0x2, which every project-reading mask includes, so the icon and
            // count refresh but the listeners are left alone.
            case 291: { // project
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmProject(CrowdProject VmProject, int fieldId) {
        switch (fieldId) {
            // A whole-project change uses the same bit as replacing the project.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 58: { // comment_cnt
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 144: { // favorite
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
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change that arrives while views are
            // being set adds fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmProjectCommentCnt = null;
        ProjectViewModel vm = mVm;
        boolean vmProjectFavorite = false;
        android.view.View.OnClickListener vmActionFavouriteAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmActionShareAndroidViewViewOnClickListener = null;
        CrowdProject vmProject = null;
        android.view.View.OnClickListener vmActionCommentAndroidViewViewOnClickListener = null;

        // Bits: 0x1 vm, 0x2 vm.project, 0x4 favorite, 0x8 comment_cnt, 0x10 full refresh. Example:
        // only comment_cnt changed gives 0x8. Since 0x8 & 0x1f is nonzero the project is re-read,
        // and since 0x8 & 0x1b is nonzero the text updates. 0x8 & 0x17 and 0x8 & 0x11 are zero, so
        // the icon and listeners stay as they are.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (vm != null) {
                    // read vm.project
                    vmProject = vm.getProject();
                }
                // Runs even when vmProject is null, so slot 1 always tracks the vm's current
                // project and a replaced project's events stop arriving.
                updateRegistration(1, vmProject);

                // With a null project the text stays null, and that null is what gets set on
                // tvCommentNumber.
                if ((dirtyFlags & 0x1bL) != 0 && vmProject != null) {
                    // read vm.project.comment_cnt
                    vmProjectCommentCnt = vmProject.getComment_cnt();
                }
                // With a null project the flag stays false, and false is what gets passed for the
                // icon.
                if ((dirtyFlags & 0x17L) != 0 && vmProject != null) {
                    // read vm.project.favorite
                    vmProjectFavorite = vmProject.isFavorite();
                }
        }
        // Listeners depend only on the vm itself, so only a new vm or a full refresh reaches this
        // block.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null vm the three locals stay null, so the containers below lose their
                // click listeners.
                if (vm != null) {
                    // read vm::actionFavourite
                    vmActionFavouriteAndroidViewViewOnClickListener = (((mVmActionFavouriteAndroidViewViewOnClickListener == null) ? (mVmActionFavouriteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmActionFavouriteAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::actionShare
                    vmActionShareAndroidViewViewOnClickListener = (((mVmActionShareAndroidViewViewOnClickListener == null) ? (mVmActionShareAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmActionShareAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::actionComment
                    vmActionCommentAndroidViewViewOnClickListener = (((mVmActionCommentAndroidViewViewOnClickListener == null) ? (mVmActionCommentAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmActionCommentAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // The favourite state goes through the AppComponent method rather than being set
                // on the view here.
                mBindingComponent.getAppComponent().setSelectedForFavorite(this.favouriteIcon, vmProjectFavorite);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.favouriteContainer.setOnClickListener(vmActionFavouriteAndroidViewViewOnClickListener);
            this.commentContainer.setOnClickListener(vmActionCommentAndroidViewViewOnClickListener);
            this.shareContainer.setOnClickListener(vmActionShareAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNumber, vmProjectCommentCnt);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One instance lives for the binding's lifetime and is repointed at the current vm on each
         * rebind.
         */
        private ProjectViewModel value;
        public OnClickListenerImpl setValue(ProjectViewModel value) {
            this.value = value;
            // Returning null for a null vm lets executeBindings pass null to setOnClickListener,
            // removing the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the vm's favourite action.
            this.value.actionFavourite(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but calls actionComment; it is wired to
     * commentContainer.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ProjectViewModel value;
        public OnClickListenerImpl2 setValue(ProjectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionComment(arg0);
        }
    }
    /**
     * Same pattern, calling actionShare; it is wired to shareContainer.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ProjectViewModel value;
        public OnClickListenerImpl1 setValue(ProjectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionShare(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemCrowdProjectActionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent, which must supply an AppComponent or the
        // constructor throws.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ItemCrowdProjectActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's layout tag before building the
        // binding.
        return bind(inflater.inflate(R.layout.item_crowd_project_action, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCrowdProjectActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCrowdProjectActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return ((ItemCrowdProjectActionBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_crowd_project_action, root, attachToRoot, bindingComponent));
    }

    @Nullable
    public static ItemCrowdProjectActionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ItemCrowdProjectActionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout can be bound. Any other view, including one with a
        // null tag, throws instead of returning null.
        if (!"layout/item_crowd_project_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor calls invalidateAll, so a fresh binding always schedules a full first
        // pass.
        return new ItemCrowdProjectActionBinding(bindingComponent, view);
    }
}
