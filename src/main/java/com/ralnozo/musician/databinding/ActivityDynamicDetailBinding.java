/*
 * Declares the abstract binding for the dynamic-detail screen. It holds the comment input, the
 * refresh layout, the list, the send button and the title-bar and no-network includes, plus the
 * five bound variables that subclasses set. The constructor receives views that are already
 * located and registers both includes as child bindings. The static inflate and bind methods
 * return a concrete subclass chosen by layout id.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.dynamic.CommentDetails;
import com.ralnozo.musician.bean.dynamic.DynamicDetails;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
    public final EditText etComment;
    public final MusicianHeaderView header;
    public final IncludeNoNetworkBinding icNoNetwork;
    public final LinearLayout llComment;
    public final LinearLayout llDynamic;
    /**
     * The view exposed as root is whichever view is passed as root1. It is kept apart from the
     * hierarchy root given to the base class.
     */
    public final View root;
    public final LoadMoreRecycleView rvDynamic;
    public final TextView sendBtn;
    public final PullRefreshLayout srlDynamic;
    public final IncludeTitleBarBinding titleBar;
    /**
     * Subclasses store the bound variables in these protected fields; the getters below only read
     * them.
     */
    protected CommentDetails mComment;
    protected DynamicDetails mDynamicdetails;
    protected ImmerseViewModel mInmmerseVm;
    protected PlayViewModel mPlay;
    protected CommentViewModel mViewModel;

    protected ActivityDynamicDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                           EditText etComment, MusicianHeaderView header, IncludeNoNetworkBinding icNoNetwork,
                                           LinearLayout llComment, LinearLayout llDynamic, View root1,
                                           LoadMoreRecycleView rvDynamic, TextView sendBtn, PullRefreshLayout srlDynamic,
                                           IncludeTitleBarBinding titleBar) {
        // localFieldCount comes from the subclass, so the number of observed slots is fixed there,
        // not here.
        super(bindingComponent, root, localFieldCount);
        this.etComment = etComment;
        this.header = header;
        this.icNoNetwork = icNoNetwork;
        // Registering the includes as contained bindings ties their pending work and execution to
        // this binding.
        this.setContainedBinding(this.icNoNetwork);
        this.llComment = llComment;
        this.llDynamic = llDynamic;
        this.root = root1;
        this.rvDynamic = rvDynamic;
        this.sendBtn = sendBtn;
        this.srlDynamic = srlDynamic;
        this.titleBar = titleBar;
        this.setContainedBinding(this.titleBar);
    }

    /**
     * Each setter is implemented by the concrete binding, which stores the value and schedules a
     * rebind; getters return null until the matching setter runs.
     */
    public abstract void setComment(CommentDetails comment);

    public abstract void setDynamicdetails(DynamicDetails dynamicdetails);

    public abstract void setInmmerseVm(ImmerseViewModel inmmerseVm);

    public abstract void setPlay(PlayViewModel play);

    public abstract void setViewModel(CommentViewModel viewModel);

    public ImmerseViewModel getInmmerseVm() {
        return this.mInmmerseVm;
    }

    public PlayViewModel getPlay() {
        return this.mPlay;
    }

    public CommentDetails getComment() {
        return this.mComment;
    }

    public DynamicDetails getDynamicdetails() {
        return this.mDynamicdetails;
    }

    public CommentViewModel getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDynamicDetailBinding>inflate(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment; DataBindingUtil returns the binding for this
        // layout id.
        return DataBindingUtil.<ActivityDynamicDetailBinding>inflate(inflater, R.layout.activity_dynamic_detail, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityDynamicDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the base class lookup by layout id and casts the result, so the view must
        // belong to activity_dynamic_detail.
        return (ActivityDynamicDetailBinding) bind(bindingComponent, view, R.layout.activity_dynamic_detail);
    }
}
