/*
 * Binds a FrameworkViewModel to the framework activity layout. The layout has an immersive top
 * container with view-model padding, a placeholder image sized to the status bar, and a title-bar
 * frame that holds an included title-bar binding. setVm and the view model's change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings then reads only the getters whose bits
 * are set and applies them through AppComponent and standard adapters. The same view model is
 * handed to the title bar, whose binding is run at the end of every pass.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.framework.FrameworkViewModel;
import com.ralnozo.musician.util.ViewUtils;

public class ActivityFrameworkBindingImpl extends ActivityFrameworkBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 (the title-bar FrameLayout) holds the include_title_bar_framework layout, whose
        // binding is placed in slot 4 of the 7-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"include_title_bar_framework"},
            new int[] {4},
            new int[] {R.layout.include_title_bar_framework});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id go to slots 5 and 6; they are not tag-cleared in the constructor
        // because no expression targets them.
        sViewsWithIds.put(R.id.simple_container, 5);
        sViewsWithIds.put(R.id.content_container, 6);
    }
    // views
    private final FrameLayout mboundView3;

    public ActivityFrameworkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once to fill all 7 slots, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFrameworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local objects: 0 is the view model and 1 is the included
        // title bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[0]
            , (LinearLayout) bindings[5]
            , (IncludeTitleBarFrameworkBinding) bindings[4]
            );
        // Fails early without an AppComponent, since executeBindings calls its padding, visibility
        // and height setters.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.immerseContainer.setTag(null);
        this.immersePlaceholder.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with just the full-rebind bit, so the first pass
        // applies every value, including the status-bar height.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone forces a full pass because every mask in executeBindings contains
                // 0x80.
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending while the included title bar has its own dirty state, even if this
        // binding has none.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.vm is accepted; any other id returns false, and a value that is not a
        // FrameworkViewModel fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                setVm((FrameworkViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setVm(FrameworkViewModel Vm) {
        // Observes Vm as local object 0, so its change callbacks reach onFieldChange and
        // onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so a new or null model refreshes all its
            // properties and is passed on to the title bar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A false return means the change is ignored and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FrameworkViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((IncludeTitleBarFrameworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FrameworkViewModel Vm, int fieldId) {
        // Each known property id sets only its own bit, so the next pass rereads one getter; id 0
        // sets 0x1 and refreshes all of them.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 192: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 193: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 338: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 360: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 425: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarFrameworkBinding TitleBar, int fieldId) {
        // With only 0x2 set, no view-model value is reapplied and the pass just runs
        // executeBindingsOn(titleBar).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Snapshot and clear under the lock, so changes arriving mid-pass set new bits for another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when vm is null: color 0, no drawable, padding 0 and false
        // for both visibilities.
        int vmTitlerBarBackgroundColor = 0;
        int vmHeight = 0;
        Drawable vmImmerseDrawable = null;
        boolean vmShowImmersePlaceholder = false;
        boolean vmShowTitleBar = false;
        int vmImmersePaddingTop = 0;
        FrameworkViewModel vm = mVm;

        // 0xfd is every bit but 0x2, so a title-bar-only change skips all reads. Each inner mask
        // is one property bit plus 0x1 and 0x80; for example, 0x89 rereads the color on a full
        // pass, a new vm or a color change.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0x89L) != 0 && vm != null) {
                vmTitlerBarBackgroundColor = vm.getTitlerBarBackgroundColor();
            }
            if ((dirtyFlags & 0xa1L) != 0 && vm != null) {
                vmShowImmersePlaceholder = vm.isShowImmersePlaceholder();
            }
            if ((dirtyFlags & 0x91L) != 0 && vm != null) {
                vmImmerseDrawable = vm.getImmerseDrawable();
            }
            if ((dirtyFlags & 0x85L) != 0 && vm != null) {
                vmImmersePaddingTop = vm.getImmersePaddingTop();
            }
            if ((dirtyFlags & 0xc1L) != 0 && vm != null) {
                vmShowTitleBar = vm.isShowTitleBar();
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // The status-bar height is computed only on a full rebind, not when the view model
                // changes.
                vmHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x85L) != 0) {
                mBindingComponent.getAppComponent().setPaddingTop(this.immerseContainer, vmImmersePaddingTop);
        }
        if ((dirtyFlags & 0x89L) != 0) {
                // One color, converted to a drawable, backs both the placeholder and the title-bar
                // frame.
                ViewBindingAdapter.setBackground(this.immersePlaceholder, Converters.convertColorToDrawable(vmTitlerBarBackgroundColor));
                ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(vmTitlerBarBackgroundColor));
        }
        if ((dirtyFlags & 0x91L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.immersePlaceholder, vmImmerseDrawable);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                mBindingComponent.getAppComponent().setVisibility(this.immersePlaceholder, vmShowImmersePlaceholder);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                mBindingComponent.getAppComponent().setHeight(this.immersePlaceholder, vmHeight);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                mBindingComponent.getAppComponent().setVisibility(this.mboundView3, vmShowTitleBar);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                // Setting the vm before executeBindingsOn lets the title bar apply a new model in
                // this same pass.
                this.titleBar.setVm(vm);
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag: 0x1 vm, 0x2 titleBar, 0x4 immersePaddingTop, 0x8 titlerBarBackgroundColor,
    // 0x10 immerseDrawable, 0x20 showImmersePlaceholder, 0x40 showTitleBar, 0x80 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
