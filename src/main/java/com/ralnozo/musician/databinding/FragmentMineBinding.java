/*
 * Binds the fragment_mine layout to an ImmerseViewModel and a MineViewModel. The setters and
 * change callbacks set bits in one shared dirty mask and ask for a rebind. executeBindings then
 * takes and clears that mask, recomputes only the values whose bits are set, and writes them to
 * the title bar background and the image view. The included title bar and any inflated view stubs
 * are bound at the end of every pass. The static inflate and bind factories check the root tag
 * before constructing.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.util.ViewUtils;

public class FragmentMineBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llTitlebar;
    private ImmerseViewModel mInmmerseVm;
    /**
     * Bit mask of pending work: 0x1 and 0x2 mark a new view model, 0x4 a title bar change, 0x8 and
     * 0x10 one observed property of each view model, and 0x20 a full rebind. Starting at -1 sets
     * every bit until the constructor's invalidateAll resets it to 0x20.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView2;
    public final ViewStubProxy stubMenu;

    public final ViewStubProxy stubRlHeader;
    public final IncludeTitleBarBinding titleBar;
    private MineViewModel mVm;

    static {
        // Six view slots: view index 1 hosts include_title_bar at slot 3, and the two stub ids map
        // to slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(1, new String[]{"include_title_bar"}, new int[]{3}, new int[]{R.layout.include_title_bar});
        sViewsWithIds.put(R.id.stub_rl_header, 4);
        sViewsWithIds.put(R.id.stub_menu, 5);
    }

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots that onFieldChange dispatches on: 0 for
        // inmmerseVm, 1 for vm, 2 for titleBar.
        super(bindingComponent, root, 3);
        // Walks the view tree once and fills 6 slots: tagged views at 0 to 2, the included title
        // bar binding at 3 and the two ViewStubs at 4 and 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent on the binding component, so this is checked once
        // up front instead of on each pass.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llTitlebar = (LinearLayout) bindings[1];
        this.llTitlebar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.stubMenu = new ViewStubProxy((ViewStub) bindings[5]);
        this.stubMenu.setContainingBinding(this);
        this.stubRlHeader = new ViewStubProxy((ViewStub) bindings[4]);
        this.stubRlHeader.setContainingBinding(this);
        this.titleBar = (IncludeTitleBarBinding) bindings[3];
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, yet it belongs to both the 0x29 and the 0x32 masks, so the next
            // pass recomputes every value and also reads the status bar height.
            mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, because executeBindings binds it in
        // the same pass.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.inmmerseVm:
                setInmmerseVm((ImmerseViewModel) variable);
                return true;
            case BR.vm:
                setVm((MineViewModel) variable);
                return true;
        }
        // Unknown variable ids return false so the caller can tell the value was not taken.
        return false;
    }

    public void setInmmerseVm(ImmerseViewModel InmmerseVm) {
        // Moves the property listener in slot 0 to the new model, so its later changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inmmerseVm);
        super.requestRebind();
    }

    public ImmerseViewModel getInmmerseVm() {
        return mInmmerseVm;
    }

    public void setVm(MineViewModel Vm) {
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public MineViewModel getVm() {
        return mVm;
    }


    /**
     * localFieldId is the slot passed to updateRegistration, which picks the handler for that
     * observed object.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInmmerseVm((ImmerseViewModel) object, fieldId);
            case 1:
                return onChangeVm((MineViewModel) object, fieldId);
            case 2:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInmmerseVm(ImmerseViewModel InmmerseVm, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so it is treated like a newly set model.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            // Only this one property id gets its own bit; any other id returns false and causes no
            // rebind.
            case 192: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVm(MineViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            // As above, only this property id of the MineViewModel is watched; other ids are
            // ignored.
            case 222: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        // Copy and clear under the lock, so a change that arrives during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.musician.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;
        boolean vmLogin = false;
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;
        int viewUtilsStatusBarHeight = 0;
        com.ralnozo.musician.module.home.vm.MineViewModel vm = mVm;
        int vmLoginTitlebarColor = 0;

        // 0x29 is 0x1 | 0x8 | 0x20: a new inmmerseVm, its observed property, or a full rebind.
        // With a null model the drawable stays null, which clears the image.
        if ((dirtyFlags & 0x29L) != 0) {


            if (inmmerseVm != null) {
                // read inmmerseVm.immerseDrawable
                inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
            }
        }
        // 0x32 is 0x2 | 0x10 | 0x20. With a null vm, vmLogin stays false, so the title bar turns
        // transparent.
        if ((dirtyFlags & 0x32L) != 0) {


            if (vm != null) {
                // read vm.login
                vmLogin = vm.isLogin();
            }


            if ((dirtyFlags & 0x32L) != 0) {
                if (vmLogin) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read vm.login ? white : transparent
            vmLoginTitlebarColor = vmLogin ? getColorFromResource(llTitlebar, R.color.white) : getColorFromResource(llTitlebar, R.color.transparent);
        }
        // The status bar height is read only on a full rebind, so view model changes never refresh
        // it.
        if ((dirtyFlags & 0x20L) != 0) {
            // read ViewUtils.getStatusBarHeight()
            viewUtilsStatusBarHeight = ViewUtils.getStatusBarHeight();

        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1
            ViewBindingAdapter.setBackground(this.llTitlebar, Converters.convertColorToDrawable(vmLoginTitlebarColor));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, inmmerseVmImmerseDrawable);
        }
        // Visibility and height go through the AppComponent adapters checked in the constructor,
        // sizing the image view to the status bar.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.mboundView2, viewUtilsStatusBarHeight);
        }
        // Child bindings run after this layout's own values; each stub is bound only once it has
        // been inflated and has a binding.
        executeBindingsOn(titleBar);
        if (stubMenu.getBinding() != null) {
            executeBindingsOn(stubMenu.getBinding());
        }
        if (stubRlHeader.getBinding() != null) {
            executeBindingsOn(stubRlHeader.getBinding());
        }
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates against the given parent and builds the binding for the resulting
     * root.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                              DataBindingComponent bindingComponent) {
        return ((FragmentMineBinding) DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent));
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a parent are not applied, then goes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    public static FragmentMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout's binding expects; any other view, or one
        // without a tag, throws.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
