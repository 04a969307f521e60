/*
 * Keeps a bottom-menu header in step with a MenuDisplay object. setDisplay stores the object,
 * observes it as field 0 and sets dirty bit 0x1, and any property change the object reports sets
 * the same bit through onFieldChange. On the next binding pass executeBindings copies the title
 * into the header TextView and passes a not-empty flag to the app component's setVisibility.
 * recyclerView and ivCancel are only exposed to the caller, and this binding never touches them
 * after construction.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;

/**
 * Binds include_bottom_menu, the bottom sheet of a song or album menu (MenuUtils): the display's
 * title on top, the actions in recyclerView and ivCancel to close.
 * Dirty bits: 0x1 display (replaced or changed), 0x2 full rebind.
 */
public class IncludeBottomMenuBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to array slots 2 and 3. Slots 0 and 1, the root and the title
        // TextView, are found by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.recycler_view, 2);
        sViewsWithIds.put(com.ralnozo.musician.R.id.iv_cancel, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.ImageView ivCancel;
    // variables
    private com.ralnozo.musician.module.common.bean.MenuDisplay mDisplay;
    private long mDirtyFlags = -1L;

    public IncludeBottomMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 is the display.
        super(bindingComponent, root, 1);
        // The 4 is the array size: root, title view, recycler and cancel icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // executeBindings calls an adapter on AppComponent. With a null binding component, this
        // check makes construction fail at once instead of at the first binding pass.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // These two are found by id and carry no marker tag, so unlike the tagged views their tags
        // are left alone.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.ivCancel = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings tests mask 0x3, so either this bit
                // or the display bit makes it reread and rewrite the header.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.display. Passing an object of another type under that id fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            case BR.display :
                setDisplay((com.ralnozo.musician.module.common.bean.MenuDisplay) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDisplay(com.ralnozo.musician.module.common.bean.MenuDisplay Display) {
        // updateRegistration stops observing the previous display and starts observing this one,
        // so later changes on the old object no longer dirty this binding. Passing null just drops
        // the observation.
        updateRegistration(0, Display);
        this.mDisplay = Display;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the new value to anyone observing this binding itself, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.display);
        super.requestRebind();
    }
    public com.ralnozo.musician.module.common.bean.MenuDisplay getDisplay() {
        return mDisplay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisplay((com.ralnozo.musician.module.common.bean.MenuDisplay) object, fieldId);
        }
        return false;
    }
    /**
     * Every fieldId, including 0 for the whole object, sets the same display bit, because only the
     * title is read. Returning true makes the base class request a rebind.
     */
    private boolean onChangeDisplay(com.ralnozo.musician.module.common.bean.MenuDisplay Display, int fieldId) {
        // any property of display (0 = the whole object)
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the display is null. In that case the text is cleared and
        // setVisibility receives false.
        java.lang.String displayTitle = null;
        boolean displayTitleNotEmpty = false;
        com.ralnozo.musician.module.common.bean.MenuDisplay display = mDisplay;

        // Example: after setDisplay alone the flags are 0x1, 0x1 & 0x3 is nonzero, and the title
        // is reread.
        if ((dirtyFlags & 0x3L) != 0) {

                if (display != null) {
                    // read display.title
                    displayTitle = display.getTitle();
                }
                // TextUtils.isEmpty is true for both null and "". For example, a title of "" gives
                // false here, just as a missing display does.
                displayTitleNotEmpty = !android.text.TextUtils.isEmpty(displayTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, displayTitle);
            // The visibility call goes through the binding component's AppComponent, the one
            // checked in the constructor, not through a built-in adapter.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, displayTitleNotEmpty);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static IncludeBottomMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeBottomMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeBottomMenuBinding>inflate(inflater, com.ralnozo.musician.R.layout.include_bottom_menu, root, attachToRoot, bindingComponent);
    }
    public static IncludeBottomMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeBottomMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflate, so the parent's layout params are not applied to the root.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.include_bottom_menu, null, false), bindingComponent);
    }
    public static IncludeBottomMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeBottomMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must still carry this layout's marker tag. A view already bound, or inflated
        // from another layout, throws here.
        if (!"layout/include_bottom_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeBottomMenuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): display
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
