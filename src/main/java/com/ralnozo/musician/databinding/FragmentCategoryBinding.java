/*
 * Binds the category fragment layout to a CategoryViewModel and drives two visibilities. The
 * FrameLayout that wraps the included no-network layout follows isPageNetError(), and the
 * pull-refresh layout follows isPageNormal(). Replacing vm, or a property change reported by it,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits,
 * then tests separate masks so each visibility is recomputed only when a bit it depends on is set.
 * Both visibilities go through the AppComponent of the binding component, which the constructor
 * requires to be present.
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
import com.ralnozo.musician.module.home.vm.CategoryViewModel;
import com.ralnozo.musician.widget.ParentRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

public class FragmentCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The FrameLayout at index 1 hosts include_no_network, which is bound into slot 3 of six.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"include_no_network"}, new int[]{3}, new int[]{com.ralnozo.musician.R.layout.include_no_network});
        // The header and recycler are found by id. srlCategory in slot 2 is found instead by its
        // binding tag, because an expression targets it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.header, 4);
        sViewsWithIds.put(com.ralnozo.musician.R.id.rvCategory, 5);
    }

    private CategoryViewModel mVm;
    public final MusicianHeaderView header;
    public final IncludeNoNetworkBinding inNetworkError;
    public final ParentRecycleView rvCategory;
    public final PullRefreshLayout srlCategory;

    private final RelativeLayout mboundView0;
    private final FrameLayout mboundView1;
    /**
     * Bits: 0x1 means vm was replaced or fully changed, 0x2 means the include changed, 0x4 means
     * property 255 changed, 0x8 means property 257 changed, and 0x10 means a full refresh. The
     * value -1 marks every bit until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for vm and 1 for the included binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fails fast without a binding component, because both visibility updates call
        // getAppComponent() on it.
        this.ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.header = (com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView) bindings[4];
        this.inNetworkError = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[3];
        this.setContainedBinding(this.inNetworkError);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvCategory = (ParentRecycleView) bindings[5];
        this.srlCategory = (PullRefreshLayout) bindings[2];
        // Its lookup tag is cleared once resolved, like those of the other bound views.
        this.srlCategory.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit 0x10 is part of both visibility masks, so the next pass
            // recomputes both views.
            mDirtyFlags = 0x10L;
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
                setVm((CategoryViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(CategoryViewModel Vm) {
        // Moves the slot-0 observer onto the new view model, so its property changes arrive
        // through onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm variable changed, before a rebind is queued.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public CategoryViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((CategoryViewModel) object, fieldId);
            case 1 :
                return onChangeInNetworkError((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(CategoryViewModel Vm, int fieldId) {
        // Each view-model property id maps to its own bit, so executeBindings can recompute only
        // the visibility that depends on it. Id 0 means every property changed and counts like
        // replacing vm.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        // The snapshot and clear happen together under the lock, so bits set by concurrent changes
        // land in the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmPageNormal = false;
        boolean vmPageNetError = false;
        com.ralnozo.musician.module.home.vm.CategoryViewModel vm = mVm;

        // 0x1d is every bit except the include's 0x2, so with only that bit set nothing is read
        // from vm.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10. For example, a property-257 change leaves 0x8: 0x8 & 0x19 =
            // 0x8, so isPageNormal() is re-read, while 0x8 & 0x15 = 0 leaves the error state
            // alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    // A null vm leaves both values false, which hides neither view only if the
                    // adapter treats false that way; the value is passed through unchanged.
                    if (vm != null) {
                        vmPageNormal = vm.isPageNormal();
                    }
            }
            // 0x15 = 0x1 | 0x4 | 0x10, the bits that can change isPageNetError().
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        vmPageNetError = vm.isPageNetError();
                    }
            }
        }
        // The writes use the same masks as the reads, so a view is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x15L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmPageNetError);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.srlCategory, vmPageNormal);
        }
        // The include's own pending bindings run after this layout's bindings.
        executeBindingsOn(inNetworkError);
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_category, root, attachToRoot, bindingComponent);
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so container layout params are not applied, then validates and
        // binds the view.
        return bind(inflater.inflate(R.layout.fragment_category, null, false), bindingComponent);
    }

    public static FragmentCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_category has this root tag; any other view is
        // rejected with an exception.
        if (!"layout/fragment_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryBinding(bindingComponent, view);
    }
}
