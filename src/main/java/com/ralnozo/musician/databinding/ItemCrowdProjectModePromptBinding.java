/*
 * Binds a dismissable prompt layout to a ProjectViewModel: the vm's showPrompt value drives the
 * layout's visibility, and a click on the close image calls the vm's actionHidePrompt. Setting the
 * vm, or a property callback from it, ORs bits into mDirtyFlags under the instance lock.
 * executeBindings then takes and clears those bits in one step before re-reading the vm and
 * writing the views. The vm is the only observed object and is held in observer slot 0.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;

public class ItemCrowdProjectModePromptBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps tv_mode_hint to index 2, so tvModeHint is found by id and keeps its tag.
     */
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout mPromptLayout;

    private final ImageView mPromptClose;

    public final TextView tvModeHint;

    private boolean mShowPrompt;

    private ProjectViewModel mVm;

    private OnClickListenerImpl mHidePromptListener;

    /**
     * Bits: 0x1 means the vm was replaced or changed as a whole, 0x4 means vm property 352
     * changed, and 0x8 means a full invalidation. After construction all of them are read and
     * written under the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mode_hint, 2);
    }

    public ItemCrowdProjectModePromptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Fails early without a binding component, because the visibility write goes through its
        // AppComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mPromptLayout = (RelativeLayout) bindings[0];
        this.mPromptLayout.setTag(null);
        this.mPromptClose = (ImageView) bindings[1];
        this.mPromptClose.setTag(null);
        this.tvModeHint = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both masks tested in executeBindings, 0xd and 0x9, so a full pass
            // rebinds both the visibility and the close listener.
            mDirtyFlags = 8;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralnozo.musician.module.crowd.vm.ProjectViewModel) variable);
        }
        else if (BR.showPrompt == variableId) {
            setShowPrompt((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(ProjectViewModel Vm) {
        // Re-points slot 0 at the new vm, so only changes on that vm mark this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public ProjectViewModel getVm() {
        return mVm;
    }

    public void setShowPrompt(boolean ShowPrompt) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings takes visibility from vm.isShowPrompt rather than from this field.
        this.mShowPrompt = ShowPrompt;
    }
    public boolean getShowPrompt() {
        return mShowPrompt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeVm((com.ralnozo.musician.module.crowd.vm.ProjectViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1, which refreshes both the listener and the visibility. Id 352 sets 0x4, which
     * passes 0xd but not 0x9, so only the visibility is rewritten.
     */
    private boolean onChangeVm(ProjectViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 352: {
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
        // The flags are swapped out under the lock, so bits set during this pass are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmHidePromptAndroidViewViewOnClic = null;
        // With a null vm, showPrompt stays false and the listener stays null, so setVisibility
        // receives false and the close image loses its handler.
        boolean showPrompt = false;
        com.ralnozo.musician.module.crowd.vm.ProjectViewModel vm = mVm;

        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                    if (vm != null) {
                        // read vm::hidePrompt
                        if (mHidePromptListener == null) {
                            mHidePromptListener = new OnClickListenerImpl();
                        }
                        vmHidePromptAndroidViewViewOnClic = mHidePromptListener.setValue(vm);
                    }
            }
            if (vm != null) {
                // read vm.showPrompt
                showPrompt = vm.isShowPrompt();
            }
        }
        // batch finished

        if ((dirtyFlags & 0xdL) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mPromptLayout, showPrompt);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mPromptClose.setOnClickListener(vmHidePromptAndroidViewViewOnClic);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProjectViewModel value;
        /**
         * Returns null for a null vm, which clears the close image's listener instead of
         * installing one with no target.
         */
        public OnClickListenerImpl setValue(ProjectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionHidePrompt(arg0); 
        }
    }

    public static ItemCrowdProjectModePromptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCrowdProjectModePromptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflate builds this layout and binds it through the given component; the
        // overloads without a component pass the default one.
        return (ItemCrowdProjectModePromptBinding)DataBindingUtil.<ItemCrowdProjectModePromptBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_crowd_project_mode_prompt, root, attachToRoot, bindingComponent);
    }
    public static ItemCrowdProjectModePromptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCrowdProjectModePromptBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_crowd_project_mode_prompt, null, false), bindingComponent);
    }
    public static ItemCrowdProjectModePromptBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCrowdProjectModePromptBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root view that lacks this layout's binding tag by throwing before a binding
        // is constructed.
        if (!"layout/item_crowd_project_mode_prompt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCrowdProjectModePromptBinding(bindingComponent, view);
    }
}
