/*
 * Binds the fragment_dynamic layout: a title bar include, a no-network include, a pull-to-refresh
 * list and an image sized to the status bar. Two variables drive that image. An ImmerseViewModel
 * supplies its drawable, and a boolean decides, together with the ViewUtils support check, whether
 * it is shown. Setters and change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings consumes the bits, updates the image's drawable, visibility and height as their
 * masks allow, then runs the two included bindings in order.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.ParentRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

public class FragmentDynamicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final MusicianHeaderView header;
    public final IncludeNoNetworkBinding icNoNetwork;
    public final ImageView imImmerse;
    private ImmerseViewModel mInmmerseVm;
    private boolean mIsShowinmmerse;
    /**
     * Bit meanings: 1 is the view model replaced or fully changed, 2 is the title bar include, 4
     * is the no-network include, 8 is isShowinmmerse, 16 is field 192 of the view model, and 32 is
     * full invalidation.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final ParentRecycleView rvDynamic;
    public final PullRefreshLayout srlDynamic;
    public final IncludeTitleBarBinding titleBar;

    static {
        // Slots 2 and 3 hold the title bar and no-network includes under the root at slot 0, and
        // slot 1 is the tagged image.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_network"}, new int[]{2, 3}, new int[]{R.layout.include_title_bar, R.layout.include_no_network});
        // Views found by id take slots 4 to 6, giving the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srlDynamic, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.rvDynamic, 6);
    }

    public FragmentDynamicBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields are used: 0 is the view model, 1 is the title bar and 2 is
        // the no-network include, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent for visibility and height, so a missing binding
        // component fails here instead.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.header = (MusicianHeaderView) bindings[5];
        this.icNoNetwork = (IncludeNoNetworkBinding) bindings[3];
        setContainedBinding(this.icNoNetwork);
        this.imImmerse = (ImageView) bindings[1];
        this.imImmerse.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDynamic = (ParentRecycleView) bindings[6];
        this.srlDynamic = (PullRefreshLayout) bindings[4];
        this.titleBar = (IncludeTitleBarBinding) bindings[2];
        // Both includes are marked as contained so that they belong to this binding's lifecycle.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone passes masks 49 and 40 and its own test. A full pass therefore reloads
            // the drawable, recomputes visibility and reads the status bar height, and the height
            // is read only on full invalidation.
            this.mDirtyFlags = 32;
        }
        // Each include keeps its own flags and is invalidated separately, title bar first.
        this.titleBar.invalidateAll();
        this.icNoNetwork.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked only when this binding has no bits of its own set; any one
        // pending source is enough.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else if (this.icNoNetwork.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.inmmerseVm:
                setInmmerseVm((ImmerseViewModel) variable);
                break;
            case BR.isShowinmmerse:
                // A null Boolean passed for BR.isShowinmmerse throws NullPointerException on
                // unboxing.
                setIsShowinmmerse(((Boolean) variable).booleanValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInmmerseVm(ImmerseViewModel InmmerseVm) {
        // The view model is observed under local field 0, replacing any earlier registration in
        // that slot.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.inmmerseVm);
        super.requestRebind();
    }

    public ImmerseViewModel getInmmerseVm() {
        return this.mInmmerseVm;
    }

    public void setIsShowinmmerse(boolean isShowinmmerse) {
        // A plain boolean is not observed. Only bit 8 is set, which passes mask 40 and recomputes
        // visibility alone.
        this.mIsShowinmmerse = isShowinmmerse;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.isShowinmmerse);
        super.requestRebind();
    }

    public boolean getIsShowinmmerse() {
        return this.mIsShowinmmerse;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInmmerseVm((ImmerseViewModel) object, fieldId);
            case 1:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            case 2:
                return onChangeIcNoNetwork((IncludeNoNetworkBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 192 sets bit 16, which passes mask 49, so only the drawable is reloaded. Field 0 sets
     * bit 1, the same bit used when the view model is replaced.
     */
    private boolean onChangeInmmerseVm(ImmerseViewModel InmmerseVm, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 192:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A title bar change sets bit 2, which no mask in executeBindings tests, so it only marks this
     * binding pending while the include rebinds itself.
     */
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A no-network change sets bit 4, which likewise only marks this binding pending.
     */
    private boolean onChangeIcNoNetwork(IncludeNoNetworkBinding IcNoNetwork, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the setters' lock, so changes during the pass
            // are kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImmerseViewModel inmmerseVm = this.mInmmerseVm;
        Drawable immerseDrawable = null;
        boolean showImmerse = false;
        boolean isShowinmmerse = this.mIsShowinmmerse;
        int statusBarHeight = 0;
        // 49 is 1|16|32. A null view model leaves the drawable null, which clears the image.
        if ((dirtyFlags & 49) != 0 && inmmerseVm != null) {
            immerseDrawable = inmmerseVm.getImmerseDrawable();
        }
        // 40 is 8|32. The non-short-circuit & always calls the support check. For example, support
        // true and isShowinmmerse true gives true & false, which is false, so the image is hidden.
        if ((dirtyFlags & 40) != 0) {
            // the placeholder is shown only when immersion is supported and not already shown
            showImmerse = ViewUtils.checkSupportImmerseStateBar() & !isShowinmmerse;
        }
        if ((dirtyFlags & 32) != 0) {
            statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 49) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imImmerse, immerseDrawable);
        }
        if ((dirtyFlags & 40) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.imImmerse, showImmerse);
        }
        if ((dirtyFlags & 32) != 0) {
            // Setting the height only on full invalidation means it stays at the status bar height
            // read when the binding was created or last fully invalidated.
            this.mBindingComponent.getAppComponent().setHeight(this.imImmerse, statusBarHeight);
        }
        // The included bindings run after this layout's views, title bar first, on every pass.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.icNoNetwork);
    }

    public static FragmentDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDynamicBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic, root, attachToRoot, bindingComponent);
    }

    public static FragmentDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDynamicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_dynamic, null, false), bindingComponent);
    }

    public static FragmentDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDynamicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the fragment_dynamic tag, including one with a null tag, raises a
        // RuntimeException.
        if ("layout/fragment_dynamic_0".equals(view.getTag())) {
            return new FragmentDynamicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
