/*
 * Binds the home fragment layout: a root frame, an inner linear layout holding an immerse image
 * and two title bars that are both included from the same layout, and a container frame. An
 * ImmerseViewModel is observed in slot 0. Replacing it (bit 0x1), or field id 192 (bit 0x8, which
 * the flag mapping calls immerseDrawable), makes the next pass read the drawable again and set it
 * on the image. Only a full pass (bit 0x10) sets the image's visibility and height from the
 * ViewUtils status-bar helpers, through the AppComponent that the binding component returns. The
 * title bars are watched in slots 1 and 2, and their bindings run at the end of every pass.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.util.ViewUtils;

public class FragmentHomeBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    // views
    public final FrameLayout flContainer;
    public final ImageView immerseImage;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding noNetworkTitleBar;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    // variables
    private ImmerseViewModel mInmmerseVm;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields: the view model in slot 0, noNetworkTitleBar in 1 and
        // titleBar in 2, matching onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Checks that a binding component is present, because executeBindings calls
        // getAppComponent on mBindingComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // The container is found by id, so it carries no binding tag and is not cleared like the
        // tagged views below.
        this.flContainer = (FrameLayout) bindings[5];
        this.immerseImage = (ImageView) bindings[2];
        this.immerseImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noNetworkTitleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[4];
        setContainedBinding(this.noNetworkTitleBar);
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 marks a full pass, which reads the status-bar values; both title bars are
            // invalidated as well.
            mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        noNetworkTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either title bar counts as pending here, since their bindings run inside
        // this pass.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (noNetworkTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.inmmerseVm :
                setInmmerseVm((ImmerseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setInmmerseVm(ImmerseViewModel InmmerseVm) {
        // Moves slot 0's property listener to the new model, so change events from the old model
        // no longer mark this binding dirty.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inmmerseVm);
        super.requestRebind();
    }
    public ImmerseViewModel getInmmerseVm() {
        return mInmmerseVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInmmerseVm((ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeNoNetworkTitleBar((IncludeTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInmmerseVm(ImmerseViewModel InmmerseVm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Only this bit and the 0x1 replacement bit cause the drawable to be read again.
            case 192: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The 0x2 and 0x4 bits set by the title-bar callbacks are outside both masks in
     * executeBindings, so they only mark pending work.
     */
    private boolean onChangeNoNetworkTitleBar(IncludeTitleBarBinding NoNetworkTitleBar, int fieldId) {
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
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        Drawable inmmerseVmImmerseDrawable = null;
        int statusBarHeight = 0;
        ImmerseViewModel inmmerseVm = mInmmerseVm;

        // 0x19 is 0x1, 0x8 and 0x10 together. Example: a drawable change sets 0x8; 0x8 & 0x19 is
        // non-zero, so the image is updated, while 0x8 & 0x10 is zero, so the height and
        // visibility stay as they are.
        if ((dirtyFlags & 0x19L) != 0) {
                // With a null model the drawable stays null, and the image is then given a null
                // drawable.
                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        // The status-bar height is read only on a full pass, not on each change to the view model.
        if ((dirtyFlags & 0x10L) != 0) {
                // read ViewUtils.getStatusBarHeight()
                statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.immerseImage, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Both setters go through the app component from the binding component checked in the
            // constructor.
            this.mBindingComponent.getAppComponent().setVisibility(this.immerseImage, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.immerseImage, statusBarHeight);
        }
        // Runs after this binding's own views are updated, so each title bar handles its own
        // pending bits.
        executeBindingsOn(titleBar);
        executeBindingsOn(noNetworkTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inmmerseVm
        flag 1 (0x2L): noNetworkTitleBar
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): immerseDrawable
        flag 4 (0x10L): null
    flag mapping end*/
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag means the view was not inflated from this layout; a RuntimeException
        // naming the tag is thrown.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    static {
        // Six slots: root 0, inner layout 1, image 2, titleBar 3, noNetworkTitleBar 4, container
        // 5. Both includes sit inside slot 1.
        sIncludes =  new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar","include_title_bar"},
            new int[] {3,4},
            new int[] {R.layout.include_title_bar,R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The container frame is matched by id into slot 5.
        sViewsWithIds.put(R.id.fl_container, 5);
    }
}
