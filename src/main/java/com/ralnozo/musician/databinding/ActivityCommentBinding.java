/*
 * Declares the fields and entry points of the comment screen's layout binding, leaving the
 * variable setters and executeBindings to a concrete subclass. Subclasses hand already-mapped
 * views to the constructor, which also adopts the title and error includes as contained bindings.
 * The static inflate and bind methods go through DataBindingUtil or ViewDataBinding.bind with the
 * activity_comment layout id, so the library picks the implementation class from that id instead
 * of it being named here.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

public abstract class ActivityCommentBinding extends ViewDataBinding {

    public final EditText etComment;
    public final MusicianHeaderView header;
    public final IncludeNoNetworkBinding inNetworkError;
    public final IncludeTitleBarBinding inTitle;
    public final LinearLayout llComment;
    public final LoadMoreRecycleView recyclerView;
    public final View root;
    public final TextView sendBtn;
    public final PullRefreshLayout srlRefresh;


    /**
     * root goes to the base class while root1 fills the public root field; the implementation
     * passes the mapped slot 0 view as root1.
     */
    protected ActivityCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etComment, MusicianHeaderView header, IncludeNoNetworkBinding inNetworkError, IncludeTitleBarBinding inTitle, LinearLayout llComment, LoadMoreRecycleView recyclerView, View root1, TextView sendBtn, PullRefreshLayout srlRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.etComment = etComment;
        this.header = header;
        this.inNetworkError = inNetworkError;
        // Makes each include's rebind requests go through this binding instead of being scheduled
        // on their own.
        setContainedBinding(this.inNetworkError);
        this.inTitle = inTitle;
        setContainedBinding(this.inTitle);
        this.llComment = llComment;
        this.recyclerView = recyclerView;
        this.root = root1;
        this.sendBtn = sendBtn;
        this.srlRefresh = srlRefresh;
    }

    /**
     * Setters are abstract so that storing the value, registering for its changes and marking the
     * right dirty bit stay in the subclass that owns the bit layout.
     */
    public abstract void setInmmerseVm(com.ralnozo.musician.module.app.ImmerseViewModel inmmerseVm);

    public abstract void setVm(com.ralnozo.musician.module.comment.CommentViewModel vm);

    public com.ralnozo.musician.module.app.ImmerseViewModel getInmmerseVm() {
        return mInmmerseVm;
    }

    public com.ralnozo.musician.module.comment.CommentViewModel getVm() {
        return mVm;
    }

    /**
     * Written only by subclass setters; the getters above return them as last set, possibly null.
     */
    protected com.ralnozo.musician.module.app.ImmerseViewModel mInmmerseVm;
    protected com.ralnozo.musician.module.comment.CommentViewModel mVm;

    public static ActivityCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCommentBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_comment, root, attachToRoot, bindingComponent);
    }

    public static ActivityCommentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a binding for a detached view tree.
        return android.databinding.DataBindingUtil.<ActivityCommentBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_comment, null, false, bindingComponent);
    }

    public static ActivityCommentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout id lets the library construct the matching implementation for the given root
        // view.
        return (ActivityCommentBinding) bind(bindingComponent, view, com.ralnozo.musician.R.layout.activity_comment);
    }
}
