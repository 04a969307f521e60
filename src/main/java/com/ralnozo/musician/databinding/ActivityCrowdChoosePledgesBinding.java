/*
 * Binds a ProjectViewModel to the pledge-choosing screen, where a list and a TextView take turns
 * being visible depending on whether the view model reports its pledge list as empty. Setting the
 * vm, and property changes reported by it or by the two included layouts, only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits, then pushes
 * visibility through the AppComponent's setVisibility adapter. Invalidation and pending-work
 * checks are forwarded to the title bar and no-network includes. The DataBindingComponent passed
 * in must supply an AppComponent, since every visibility update goes through it.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;

public class ActivityCrowdChoosePledgesBinding extends ViewDataBinding {
    /**
     * Filled in the static block; tells mapBindings which slots hold included layouts rather than
     * plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final IncludeNoNetworkBinding icNoNetwork;
    public final LinearLayout listLayout;
    public final RecyclerView pledgesList;
    public final LinearLayout root;
    public final IncludeTitleBarBinding titleBar;
    private final TextView mboundView2;
    private ProjectViewModel mVm;
    /**
     * Bit 1 is a new vm, 2 the title bar, 4 the no-network include, 8 the vm field with id 283,
     * and 16 a full invalidation; -1 keeps everything dirty until the constructor's invalidateAll
     * replaces it with 16.
     */
    private long mDirtyFlags = -1L;

    public ActivityCrowdChoosePledgesBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching slots 0 (vm), 1 (title bar) and 2
        // (no-network) in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the view tree into 6 slots: 0 root, 1 the list, 2 the empty-state TextView, 3 and
        // 4 the includes, 5 listLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fails early when the component cannot provide an AppComponent, which executeBindings
        // needs for the visibility updates.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.icNoNetwork = (IncludeNoNetworkBinding) bindings[4];
        setContainedBinding(this.icNoNetwork);
        this.listLayout = (LinearLayout) bindings[5];
        this.mboundView2 = (TextView) bindings[2];
        // Binding tags are only needed while mapping, so they are cleared on the views this class
        // updates.
        this.mboundView2.setTag(null);
        this.pledgesList = (RecyclerView) bindings[1];
        this.pledgesList.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (IncludeTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Schedules a first executeBindings so the views get a state even before any vm is set.
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under the root (index 0) and map to slots 3 and 4.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_network"}, new int[]{3, 4}, new int[]{R.layout.include_title_bar, R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        // listLayout has an id but no expressions, so it is found by id into slot 5 and never
        // updated here.
        sViewsWithIds.put(R.id.listLayout, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough because the only mask executeBindings uses (25) includes it.
            this.mDirtyFlags = 16L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately.
        this.titleBar.invalidateAll();
        this.icNoNetwork.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include counts as pending work for this binding too.
        if (!this.titleBar.hasPendingBindings() && !this.icNoNetwork.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                setVm((ProjectViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(ProjectViewModel Vm) {
        // Moves the property-change listener in slot 0 onto the new view model, so its later
        // changes reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public ProjectViewModel getVm() {
        return this.mVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ProjectViewModel) object, fieldId);
            case 1:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            case 2:
                return onChangeIcNoNetwork((IncludeNoNetworkBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(ProjectViewModel Vm, int fieldId) {
        // Field id 0 reports that the whole view model changed, so it is treated like setting a
        // new vm.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 283) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeIcNoNetwork(IncludeNoNetworkBinding IcNoNetwork, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes arriving while views update set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProjectViewModel vm = this.mVm;
        boolean pledgesListVisible = false;
        boolean vmPledgesListIsEmpty = false;
        // Mask 25 is bits 1, 8 and 16: a new vm, a change to field 283, or a full invalidation.
        if ((dirtyFlags & 25) != 0) {
            if (vm != null) {
                vmPledgesListIsEmpty = vm.isPledgesListEmpty();
            }
            // With a null vm the list counts as non-empty, so the list is shown and the TextView
            // hidden; when isPledgesListEmpty returns true the TextView is shown and the list
            // hidden.
            if (!vmPledgesListIsEmpty) {
                pledgesListVisible = true;
            }
        }
        if ((dirtyFlags & 25) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, vmPledgesListIsEmpty);
            this.mBindingComponent.getAppComponent().setVisibility(this.pledgesList, pledgesListVisible);
        }
        // Included layouts are rebound after this layout's own views on every pass.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.icNoNetwork);
    }

    public static ActivityCrowdChoosePledgesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which must provide an AppComponent or the constructor's
        // check fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCrowdChoosePledgesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCrowdChoosePledgesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_crowd_choose_pledges, root, attachToRoot, bindingComponent);
    }

    public static ActivityCrowdChoosePledgesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCrowdChoosePledgesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before wrapping it.
        return bind(inflater.inflate(R.layout.activity_crowd_choose_pledges, null, false), bindingComponent);
    }

    public static ActivityCrowdChoosePledgesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCrowdChoosePledgesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_crowd_choose_pledges carries this tag; a view from any other
        // layout is rejected with a RuntimeException.
        if ("layout/activity_crowd_choose_pledges_0".equals(view.getTag())) {
            return new ActivityCrowdChoosePledgesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
