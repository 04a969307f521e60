/*
 * Binds the album-list fragment layout to a BaseViewModel. The constructor resolves the root
 * LinearLayout, a FrameLayout that wraps an included no-network layout, and the album
 * RecyclerView, then marks everything dirty. Setting vm, or a change reported by the observed view
 * model or by the included binding, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits. When a view-model bit or the full-refresh bit
 * is present, it shows or hides the FrameLayout from isPageNetError() through the AppComponent
 * binding adapter. The included binding is invalidated and executed whenever this one is.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.viewmodel.BaseViewModel;

public class FragmentAlbumListBinding extends ViewDataBinding {

    /**
     * Describes the include: the view at index 1 wraps include_no_network, and that layout's
     * binding is stored in slot 2 of the four-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag; the RecyclerView is put in slot 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"include_no_network"}, new int[]{2}, new int[]{com.ralnozo.musician.R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_albums, 3);
    }

    private BaseViewModel mVm;
    public final IncludeNoNetworkBinding inNetworkError;
    public final RecyclerView rvAlbums;

    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    /**
     * Bit set of pending work: 0x1 means vm was replaced or fully changed, 0x2 means the included
     * binding changed, 0x4 means view-model property 255 changed, and 0x8 means a full refresh. It
     * starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x8.
     */
    private long mDirtyFlags = -1;

    public FragmentAlbumListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local observer slots: slot 0 for vm and slot 1 for the included
        // binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fails fast when the binding component is null, because executeBindings calls
        // getAppComponent() on it.
        this.ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.inNetworkError = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[2];
        this.setContainedBinding(this.inNetworkError);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on bound views exist only so mapBindings can find them, so they are cleared once
        // the views are resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvAlbums = (RecyclerView) bindings[3];
        this.setRootTag(root);
        // Schedules the first full binding pass, so the error frame reflects the initial vm state,
        // which is still null here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending bits are replaced by the full-refresh bit,
            // which the 0xd mask in executeBindings includes.
            mDirtyFlags = 0x8L;
        }
        inNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                setVm((com.ralnozo.musician.viewmodel.BaseViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(BaseViewModel Vm) {
        // Moves the slot-0 observer to the new view model, so its later property changes reach
        // onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public BaseViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralnozo.musician.viewmodel.BaseViewModel) object, fieldId);
            case 1 :
                return onChangeInNetworkError((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(BaseViewModel Vm, int fieldId) {
        // Field id 0 means every property changed, so it dirties the same bit as replacing vm.
        // Property id 255 is tracked separately as 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // queues a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmPageNetError = false;
        com.ralnozo.musician.viewmodel.BaseViewModel vm = mVm;

        // 0xd covers 0x1, 0x4 and 0x8. A change from the included binding alone (0x2, and 0x2 &
        // 0xd = 0) skips this block and only rebinds the include.
        if ((dirtyFlags & 0xdL) != 0) {



            if ((dirtyFlags & 0xdL) != 0) {

                    // With no vm set, the error frame is given false.
                    if (vm != null) {
                        vmPageNetError = vm.isPageNetError();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmPageNetError);
        }
        // Runs the include's own pending bindings after this layout's bindings.
        executeBindingsOn(inNetworkError);
    }

    public static FragmentAlbumListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlbumListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAlbumListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_album_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentAlbumListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlbumListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied, then validates the
        // tag and binds the result.
        return bind(inflater.inflate(R.layout.fragment_album_list, null, false), bindingComponent);
    }

    public static FragmentAlbumListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlbumListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_album_list carries this root tag; any other view is
        // rejected.
        if (!"layout/fragment_album_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAlbumListBinding(bindingComponent, view);
    }
}
