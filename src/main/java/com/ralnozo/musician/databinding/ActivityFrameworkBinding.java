/*
 * Declares the framework screen's views and its FrameworkViewModel variable, leaving setVm
 * abstract for a concrete subclass. The static factories inflate or bind the activity_framework
 * layout through DataBindingUtil and cast the result to this type.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;
import com.ralnozo.musician.module.framework.FrameworkViewModel;

public abstract class ActivityFrameworkBinding extends ViewDataBinding {
    // views
    public final FrameLayout contentContainer;
    public final FrameLayout immerseContainer;
    public final ImageView immersePlaceholder;
    public final View rootContainer;
    public final LinearLayout simpleContainer;
    public final IncludeTitleBarFrameworkBinding titleBar;
    // variables
    protected FrameworkViewModel mVm;

    /**
     * The views arrive already resolved from the subclass; only the title bar is registered here,
     * as a contained child binding.
     */
    protected ActivityFrameworkBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout contentContainer, FrameLayout immerseContainer, ImageView immersePlaceholder, View rootContainer, LinearLayout simpleContainer, IncludeTitleBarFrameworkBinding titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.immerseContainer = immerseContainer;
        this.immersePlaceholder = immersePlaceholder;
        this.rootContainer = rootContainer;
        this.simpleContainer = simpleContainer;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    }
    /**
     * getVm returns mVm as it is; this class never assigns it.
     */
    public abstract void setVm(FrameworkViewModel Vm);
    public FrameworkViewModel getVm() {
        return mVm;
    }
    public static ActivityFrameworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFrameworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFrameworkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFrameworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the layout id, which picks the concrete
        // binding class. The cast fails if that binding is not of this type.
        return (ActivityFrameworkBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_framework, root, attachToRoot, bindingComponent);
    }
    public static ActivityFrameworkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then casts the result like the other
        // factory methods.
        return (ActivityFrameworkBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_framework, null, false, bindingComponent);
    }
    public static ActivityFrameworkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binds an existing view by layout id through ViewDataBinding's static bind helper.
        return (ActivityFrameworkBinding)bind(bindingComponent, view, com.ralnozo.musician.R.layout.activity_framework);
    }
}
