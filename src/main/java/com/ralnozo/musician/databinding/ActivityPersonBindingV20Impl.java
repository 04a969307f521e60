/*
 * Binds the activity_person layout. Construction maps the root, an untagged ImageView, the
 * included title bar and the vp_person FrameLayout, then marks everything for binding. The
 * view-model setter and the change callbacks record what changed as bits in mDirtyFlags, always
 * under the object lock. executeBindings swaps those bits out, sets the ImageView's drawable from
 * the view model and, only after invalidateAll, applies status-bar visibility and height through
 * the AppComponent. It then runs the title bar's own pending bindings.
 */
package com.ralnozo.musician.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class ActivityPersonBindingV20Impl extends ActivityPersonBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout for mapBindings: root 0, ImageView 1, included include_title_bar 2,
        // vp_person 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_person, 3);
    }
    private final android.widget.ImageView mboundView1;

    public ActivityPersonBindingV20Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Views are mapped first so that the private constructor can cast each slot into its
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPersonBindingV20Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 covers the observed objects: local field 0 is the view model and 1 is the
        // title bar.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[0]
            , (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // A binding component is required because the height and visibility setters in
        // executeBindings are reached through getAppComponent.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Tags are cleared once the views are mapped; they are only needed to find views while
        // building the slots.
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. Both masks tested in executeBindings (0xd and
                // 0x8) include it, so one bit refreshes everything.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so a full rebind also redraws the title
        // bar.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // BR.inmmerseVm is the only variable id this layout handles. Any other id yields false.
            case BR.inmmerseVm :
                setInmmerseVm((com.ralnozo.musician.module.app.ImmerseViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setInmmerseVm(com.ralnozo.musician.module.app.ImmerseViewModel InmmerseVm) {
        // Registers the view model at local slot 0, so notifications from it are routed to
        // onChangeInmmerseVm.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inmmerseVm);
        // Because bit 0x1 is set, the next pass re-reads only the drawable.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInmmerseVm((com.ralnozo.musician.module.app.ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInmmerseVm(com.ralnozo.musician.module.app.ImmerseViewModel InmmerseVm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Only field ids 0 and 192 of the view model mark anything dirty: 0 sets 0x1 and 192
            // sets 0x4.
            case 192: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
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
        synchronized(this) {
            // Reading and zeroing the flags in one locked block keeps a change that arrives during
            // the pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.musician.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;
        int viewUtilsStatusBarHeight = 0;

        // Any of 0x1, 0x4 or 0x8 triggers the drawable read. Example: a field-192 change sets 0x4,
        // and 0x4 & 0xd = 0x4, which is non-zero.
        if ((dirtyFlags & 0xdL) != 0) {



                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        // Height is read only on full invalidation, so later view-model changes keep the first
        // computed height.
        if ((dirtyFlags & 0x8L) != 0) {

                // read com.ralnozo.musician.util.ViewUtils.getStatusBarHeight()
                viewUtilsStatusBarHeight = com.ralnozo.musician.util.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when no view model is set.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.mboundView1, viewUtilsStatusBarHeight);
        }
        // Runs the title bar's bindings on every pass, whatever bits were set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
