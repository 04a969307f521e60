/*
 * Binds the category list screen to a CategoryViewModel and a TitleBarDisplay. The constructor
 * maps the inflated view tree into fields, while setters and observable callbacks set bits in
 * mDirtyFlags; executeBindings later consumes those bits to push values into views. The vm's two
 * page-state flags drive the visibility of the error frame and of the refresh layout through the
 * binding component's AppComponent, and the display object is forwarded to the included title bar
 * binding. Both included bindings are invalidated, checked and executed together with this one, so
 * their pending work follows this binding's lifecycle.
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
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.home.vm.CategoryViewModel;
import com.ralnozo.musician.widget.RefreshLayout;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;

public class ActivityCategoryListBinding extends ViewDataBinding {

    /**
     * Tells mapBindings that view 0 holds include_title_bar, stored at slot 3, and view 1 holds
     * include_no_network, stored at slot 4; the 7 matches the slot count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, with their slots in the bindings array: header
     * at 5 and rcArtist at 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{3}, new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(1, new String[]{"include_no_network"}, new int[]{4}, new int[]{R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.rcArtist, 6);
    }
    public final MusicianHeaderView header;
    public final IncludeNoNetworkBinding inNetworkError;
    public final IncludeTitleBarBinding inTitle;
    public final LoadMoreRecycleView rcArtist;
    public final LinearLayout root;
    public final RefreshLayout srlCategory;
    private final FrameLayout mboundView1;
    private TitleBarDisplay mDisplay;
    private CategoryViewModel mVm;
    /**
     * Pending-work bits: 0x1 vm replaced, 0x2 title include, 0x4 error include, 0x8 display, 0x10
     * and 0x20 vm notifications 255 and 257 (which re-read pageNetError and pageNormal
     * respectively), 0x40 full refresh. Starting at -1 marks everything dirty until invalidateAll
     * narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityCategoryListBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots used by updateRegistration and onFieldChange:
        // vm, title include, error include and display.
        super(bindingComponent, root, 4);
        // Resulting slots: 0 root, 1 error frame, 2 srlCategory, 3 and 4 the two includes, 5
        // header, 6 rcArtist.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent on mBindingComponent, so construction fails early
        // when no binding component was supplied, rather than at the first rebind.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.header = (MusicianHeaderView) bindings[5];
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[4];
        // Makes the include's rebind requests go through this binding instead of being scheduled
        // on their own.
        setContainedBinding(this.inNetworkError);
        this.inTitle = (IncludeTitleBarBinding) bindings[3];
        setContainedBinding(this.inTitle);
        this.mboundView1 = (FrameLayout) bindings[1];
        // Clears the binding tag the layout left on the view, now that the view is held in a
        // field.
        this.mboundView1.setTag(null);
        this.rcArtist = (LoadMoreRecycleView) bindings[6];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.srlCategory = (RefreshLayout) bindings[2];
        this.srlCategory.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no variable is set yet, so vm and display are null then
        // and both visibility calls receive false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x40 is part of every mask in executeBindings, so the
            // narrower bits would add nothing.
            mDirtyFlags = 0x40L;
        }
        // Includes keep their own dirty state, so they are invalidated separately.
        inTitle.invalidateAll();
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
        if (inTitle.hasPendingBindings()) {
            return true;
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
            case BR.vm:
                setVm((CategoryViewModel) variable);
                break;
            case BR.display:
                setDisplay((TitleBarDisplay) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(CategoryViewModel Vm) {
        // Moves the property-change listener from the old vm to the new one in slot 0, so later
        // notifications land in onChangeVm; a null vm just drops the listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in both vm masks, so both page flags are re-read on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public CategoryViewModel getVm() {
        return mVm;
    }

    public void setDisplay(TitleBarDisplay Display) {
        // Slot 3 routes display notifications to onChangeDisplay.
        updateRegistration(3, Display);
        this.mDisplay = Display;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.display);
        super.requestRebind();
    }

    public TitleBarDisplay getDisplay() {
        return mDisplay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((CategoryViewModel) object, fieldId);
            case 1:
                return onChangeInTitle((IncludeTitleBarBinding) object, fieldId);
            case 2:
                return onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            case 3:
                return onChangeDisplay((TitleBarDisplay) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(CategoryViewModel Vm, int fieldId) {
        // Field 0 means the whole object changed and is marked like a new vm; the other listed ids
        // mark one bit each, so executeBindings re-reads only that flag.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 255:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 257:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInTitle(IncludeTitleBarBinding InTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDisplay(TitleBarDisplay Display, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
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
        boolean vmPageNormal = false;
        com.ralnozo.musician.module.home.vm.CategoryViewModel vm = mVm;
        boolean vmPageNetError = false;
        com.ralnozo.musician.module.common.bean.TitleBarDisplay display = mDisplay;

        // Example: only notification 255 fired, so dirtyFlags is 0x10; 0x10 & 0x71 and 0x10 & 0x51
        // are nonzero but 0x10 & 0x61 is zero, so only pageNetError is read and only the error
        // frame's visibility is updated.
        if ((dirtyFlags & 0x71L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                // With no vm the flag stays false, and the refresh layout is given false below.
                if (vm != null) {
                    // read vm.pageNormal
                    vmPageNormal = vm.isPageNormal();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (vm != null) {
                    // read vm.pageNetError
                    vmPageNetError = vm.isPageNetError();
                }
            }
        }
        // A display change (0x8) or a full refresh passes display to the title include, which
        // binds it in its own pass further down.
        if ((dirtyFlags & 0x48L) != 0) {

            this.inTitle.setDisplay(display);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmPageNetError);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.srlCategory, vmPageNormal);
        }
        // Includes run last so they see the display value set above in this same pass.
        executeBindingsOn(inTitle);
        executeBindingsOn(inNetworkError);
    }

    /**
     * Uses the app-wide default component, which must supply AppComponent or construction fails.
     */
    public static ActivityCategoryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCategoryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCategoryListBinding) DataBindingUtil.<ActivityCategoryListBinding>inflate(inflater, R.layout.activity_category_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityCategoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCategoryListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check below also
        // applies here.
        return bind(inflater.inflate(R.layout.activity_category_list, null, false), bindingComponent);
    }

    public static ActivityCategoryListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCategoryListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's generated tag; a view from any other layout is
        // rejected, with its tag in the message.
        if (!"layout/activity_category_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCategoryListBinding(bindingComponent, view);
    }
}
