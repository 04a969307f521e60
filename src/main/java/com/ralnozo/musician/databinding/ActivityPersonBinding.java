/*
 * Declares the typed binding for the activity_person layout. It exposes the root view, a
 * FrameLayout and an included title-bar binding as final fields, and holds one ImmerseViewModel
 * variable whose setter a subclass must implement. Every static inflate and bind overload ends in
 * a DataBindingUtil call keyed to R.layout.activity_person. The overloads that take no component
 * argument pass DataBindingUtil's default binding component.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.ralnozo.musician.R;
import com.ralnozo.musician.module.app.ImmerseViewModel;

public abstract class ActivityPersonBinding extends ViewDataBinding {
    public final View root;
    public final FrameLayout vpPerson;
    public final IncludeTitleBarBinding titleBar;
    /**
     * Backing field for the view-model variable. getInmmerseVm returns it and subclass setters
     * assign it, so it is null until a view model is set.
     */
    protected ImmerseViewModel mInmmerseVm;

    protected ActivityPersonBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View root, IncludeTitleBarBinding titleBar, FrameLayout vpPerson) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleBar = titleBar;
        // Marks the included title-bar binding as contained in this one, which makes this binding
        // its parent.
        setContainedBinding(this.titleBar);
        this.vpPerson = vpPerson;
    }
    public abstract void setInmmerseVm(ImmerseViewModel InmmerseVm);
    public ImmerseViewModel getInmmerseVm() {
        return mInmmerseVm;
    }

    public static ActivityPersonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPersonBinding)DataBindingUtil.<ActivityPersonBinding>inflate(inflater, R.layout.activity_person, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the new root is never attached to
        // a container.
        return (ActivityPersonBinding)DataBindingUtil.<ActivityPersonBinding>inflate(inflater, R.layout.activity_person, null, false, bindingComponent);
    }
    public static ActivityPersonBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from activity_person instead of inflating a new one.
        return (ActivityPersonBinding)bind(bindingComponent, view, R.layout.activity_person);
    }
}
