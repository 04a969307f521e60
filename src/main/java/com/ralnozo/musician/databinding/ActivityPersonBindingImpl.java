/*
 * Binds activity_person. The constructor maps the inflated views into four slots, keeps the
 * untagged ImageView privately and marks everything dirty. Setting the view model, or a change
 * reported by it or by the title bar, ORs a bit into mDirtyFlags under the object lock; setting
 * the view model also requests a rebind. executeBindings takes and clears those bits in one locked
 * step. It then pushes the view model's drawable into the ImageView and, on full invalidation
 * only, sizes and shows that view from ViewUtils status-bar values through the AppComponent. Each
 * pass ends by running the included title bar's bindings.
 */
package com.ralnozo.musician.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class ActivityPersonBindingImpl extends ActivityPersonBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 the ImageView, 2 the title bar included at slot 2
        // of the root layout, and 3 the vp_person FrameLayout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_person, 3);
    }
    private final android.widget.ImageView mboundView1;

    public ActivityPersonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the four-slot array before the private constructor splits it into
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPersonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: id 0 is the view model and id 1 is the title bar, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[0]
            , (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // executeBindings calls getAppComponent on mBindingComponent, so the component is checked
        // here, at construction.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clearing the tags drops the markers that were used to locate views during mapping.
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x8 alone selects every
                // branch in executeBindings (0xd includes 0x8).
                mDirtyFlags = 0x8L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.inmmerseVm is accepted. Any other id returns false and is ignored.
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
        // Slot 0 listens to the new view model, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inmmerseVm);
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
            // Field id 192 sets 0x4, which the 0xd mask in executeBindings turns into a fresh read
            // of the drawable. Any other field id returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.musician.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;
        int viewUtilsStatusBarHeight = 0;

        // 0xd is 0x1 | 0x4 | 0x8. Example: after setInmmerseVm only 0x1 is set. 0x1 & 0xd = 0x1,
        // so the drawable is refreshed, while 0x1 & 0x8 = 0 leaves height and visibility
        // unchanged.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null view model leaves the drawable null, so the ImageView's image is cleared.
                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read com.ralnozo.musician.util.ViewUtils.getStatusBarHeight()
                viewUtilsStatusBarHeight = com.ralnozo.musician.util.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Visibility and height come from ViewUtils rather than from the view model, so they
            // are applied only when invalidateAll has set 0x8.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.mboundView1, viewUtilsStatusBarHeight);
        }
        // The title-bar bit 0x2 is not checked above. The include is rebound here on every pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
