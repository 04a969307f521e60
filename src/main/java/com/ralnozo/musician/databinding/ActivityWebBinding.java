/*
 * Binds the web screen layout to a WebViewModel and shows or hides two frame containers from the
 * model's network-error and parameter-error flags. The constructor captures seven slots, including
 * a web view and three included layouts, with the no-network and parameter-error includes each
 * placed inside one of the frames. setVm registers the model for change callbacks, and
 * onFieldChange turns those callbacks into mDirtyFlags bits. executeBindings reads and clears the
 * bits, updates only the visibilities they call for, and then binds the includes.
 */
package com.ralnozo.musician.databinding;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

public class ActivityWebBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private  static final String ROUT_LAYOUT = "layout/activity_web_0";
    static {
        // Each include sits inside a different parent slot. The parameter-error include goes in
        // frame slot 2 and is bound to slot 5; the no-network include goes in frame slot 1 and is
        // bound to slot 4; the title bar goes in root slot 0 and is bound to slot 3. Hiding frame
        // 1 or 2 therefore hides the include inside it.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new java.lang.String[]{"include_parameter_error"},
                new int[]{5},
                new int[]{R.layout.include_parameter_error});
        sIncludes.setIncludes(1, new java.lang.String[]{"include_no_network"},
                new int[]{4},
                new int[]{R.layout.include_no_network});
        sIncludes.setIncludes(0, new java.lang.String[]{"include_title_bar"},
                new int[]{3},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the web view is found by id; slots 0–2 have no id entry, and the constructor clears
        // their tags.
        sViewsWithIds.put(R.id.v_wv, 6);
    }
    // views
    public final IncludeNoNetworkBinding inNetworkError;
    public final android.widget.LinearLayout llRoot;
    // variables
    private com.ralnozo.musician.module.web.WebViewModel mVm;
    /**
     * Bits: 0x1 model replaced or wholly changed, 0x2 no-network include, 0x4 title bar, 0x8 and
     * 0x10 model fields 255 and 258, 0x20 full refresh. Here the model uses local slot 0.
     */
    private long mDirtyFlags = -1;
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.FrameLayout mboundView2;
    /**
     * Binding for the parameter-error include held in frame slot 2. Unlike the other two include
     * fields it is private.
     */
    private final IncludeParameterErrorBinding mboundView21;
    public final IncludeTitleBarBinding titleBar;
    public final android.webkit.WebView vWv;

    public ActivityWebBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 3 local observable slots, matching ids 0–2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent() on mBindingComponent, so a component without
        // AppComponent fails here instead.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[4];
        setContainedBinding(this.inNetworkError);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (IncludeParameterErrorBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.titleBar = (IncludeTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.vWv = (android.webkit.WebView) bindings[6];
        setRootTag(root);
        // Starts with a full refresh, so both frames get a visibility value before any model is
        // set; with no model both flags are false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in both masks in executeBindings, so both frame visibilities are
                // recomputed; all three includes are invalidated too.
                mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        inNetworkError.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has dirty bits or any of the three includes has pending work.
     */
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
        if (inNetworkError.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.vm is handled; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.vm :
                setVm((com.ralnozo.musician.module.web.WebViewModel) variable);
                return true;
        }
        return false;
    }

    public void setVm(com.ralnozo.musician.module.web.WebViewModel Vm) {
        // Slot 0 matches case 0 in onFieldChange, so model callbacks arrive in onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in both 0x29 and 0x31, so a new model recomputes both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public com.ralnozo.musician.module.web.WebViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralnozo.musician.module.web.WebViewModel) object, fieldId);
            case 1 :
                return onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            case 2 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model as changed. 255 sets only the net-error bit 0x8 and 258
     * only the parameter-error bit 0x10; other ids are ignored.
     */
    private boolean onChangeVm(com.ralnozo.musician.module.web.WebViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 255: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 258: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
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
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitileBar, int fieldId) {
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
        // The flags are copied and cleared under the lock so that changes arriving mid-pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsPageNetError = false;
        boolean vmIsPageParameterError = false;
        com.ralnozo.musician.module.web.WebViewModel vm = mVm;

        // 0x39 is the union of 0x29 and 0x31. Example: a callback for field 258 sets 0x10; 0x10 &
        // 0x29 is 0, so the net-error frame is left alone, while 0x10 & 0x31 is 0x10, so only
        // isPageParameterError is read and frame 2 updated.
        if ((dirtyFlags & 0x39L) != 0) {



                if ((dirtyFlags & 0x29L) != 0) {

                        // With a null model both flags stay false and are still passed to
                        // setVisibility below.
                        if (vm != null) {
                            // read vm.isPageNetError
                            vmIsPageNetError = vm.isPageNetError();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (vm != null) {
                            // read vm.isPageParameterError
                            vmIsPageParameterError = vm.isPageParameterError();
                        }
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Frame 1 holds the no-network include, so its visibility follows the model's
            // net-error flag.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmIsPageNetError);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Frame 2 holds the parameter-error include, so its visibility follows the model's
            // parameter-error flag.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, vmIsPageParameterError);
        }
        // Included layouts are bound after the frames, in title bar, no-network, parameter-error
        // order.
        executeBindingsOn(titleBar);
        executeBindingsOn(inNetworkError);
        executeBindingsOn(mboundView21);
    }

    /**
     * Overloads without a component use DataBindingUtil's default component, which must supply
     * AppComponent.
     */
    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes through bind, so the tag check applies to the new
        // root.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }
    public static ActivityWebBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any tag other than ROUT_LAYOUT throws, and the message names the tag
        // found.
        if (!ROUT_LAYOUT.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
}
