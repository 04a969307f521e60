/*
 * Binds the recommend screen to a RecommendViewModel in one direction only. The view model's
 * pageNetError and pageNormal flags are passed to AppComponent.setVisibility, one for the
 * no-network frame and one for the swipe-refresh layout. An included no-network binding is held as
 * a child, and this binding forwards invalidation, pending checks and execution to it. Changes
 * arrive through setVm and onFieldChange, which OR bits into mDirtyFlags; executeBindings takes
 * and clears the bits under the lock and updates only the matching views.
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
import android.widget.RelativeLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.home.vm.RecommendViewModel;
import com.ralnozo.musician.widget.ParentRecycleView;
import com.ralnozo.musician.widget.VpSwipeRefreshLayout;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;

public class FragmentRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the 6 binding slots; the include_no_network layout nested inside slot 1, the
        // no-network frame, receives slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"include_no_network"}, new int[]{3}, new int[]{R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        // header and rvRecommend have no binding expressions, so they are located by id and their
        // tags are left as they are.
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.rvRecommend, 5);
    }

    public final FrameLayout flNoNetwork;

    public final MusicianHeaderView header;

    public final IncludeNoNetworkBinding inNetworkError;

    private final RelativeLayout mboundView0;
    private RecommendViewModel mVm;

    private long mDirtyFlags = -1;

    public final ParentRecycleView rvRecommend;

    public final VpSwipeRefreshLayout srlRecommend;

    public FragmentRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // There are two observed local fields: slot 0 is the view model and slot 1 is the included
        // binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.flNoNetwork = (FrameLayout) bindings[1];
        this.flNoNetwork.setTag(null);
        this.header = (MusicianHeaderView) bindings[4];
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[3];
        // Registers the included binding as a child of this one, so its changes reach
        // onFieldChange with local id 1.
        setContainedBinding(this.inNetworkError);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvRecommend = (ParentRecycleView) bindings[5];
        this.srlRecommend = (VpSwipeRefreshLayout) bindings[2];
        this.srlRecommend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidating also invalidates the child, so a full pass redraws the included layout too.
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
        // Work still queued in the child counts as pending for this binding.
        if (inNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setVm((com.ralnozo.musician.module.home.vm.RecommendViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(com.ralnozo.musician.module.home.vm.RecommendViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public com.ralnozo.musician.module.home.vm.RecommendViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.ralnozo.musician.module.home.vm.RecommendViewModel) object, fieldId);
            case 1:
                return onChangeInNetworkError((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(RecommendViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 255) {
            // pageNetError
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 257) {
            // pageNormal
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any whole-object change in the child sets bit 0x2 and returns true, which schedules a pass
     * that ends in executeBindingsOn.
     */
    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.musician.module.home.vm.RecommendViewModel vm = mVm;
        boolean vmPageNetErrorVmInNetworkErrorInt1 = false;
        boolean vmPageNormalVmInNetworkErrorInt0 = false;

        // 0x1d covers bits 0, 2, 3 and 4, meaning the model was replaced, pageNetError changed,
        // pageNormal changed, or a full pass was requested.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 is 0x10 | 0x8 | 0x1, so pageNormal is read on a full pass, when the model is
            // replaced, or when pageNormal itself changes. With a null vm, false is passed on.
            if (((dirtyFlags & 0x19L) != 0) && (vm != null)) {
                // read vm.pageNormal
                vmPageNormalVmInNetworkErrorInt0 = vm.isPageNormal();
            }
            // 0x15 is 0x10 | 0x4 | 0x1, so a lone pageNormal change (0x8) skips this read and
            // leaves the no-network frame untouched.
            if (((dirtyFlags & 0x15L) != 0) && (vm != null)) {
                // read vm.pageNetError
                vmPageNetErrorVmInNetworkErrorInt1 = vm.isPageNetError();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.flNoNetwork, vmPageNetErrorVmInNetworkErrorInt1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.srlRecommend, vmPageNormalVmInNetworkErrorInt0);
        }
        // Runs the child binding's pending work after this binding's own views are updated.
        executeBindingsOn(inNetworkError);
    }

    public static FragmentRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRecommendBinding>inflate(inflater, R.layout.fragment_recommend, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecommendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_recommend, null, false), bindingComponent);
    }

    public static FragmentRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the fragment_recommend data-binding layout is accepted; any other
        // view raises a RuntimeException that includes its tag.
        if (!"layout/fragment_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecommendBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): vm._all
        flag 1 (0x2L): inNetworkError._all
        flag 2 (0x4L): vm.pageNetError
        flag 3 (0x8L): vm.pageNormal
        flag 4 (0x10L): null
    flag mapping end*/
}
