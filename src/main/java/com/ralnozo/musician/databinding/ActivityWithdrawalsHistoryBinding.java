/*
 * Binds the withdrawals-history screen. It maps the root LinearLayout, a pull-to-refresh container
 * with its header, a load-more list and a no-message frame, plus two included layouts (title bar
 * and no-network) that carry their own bindings. The layout declares no variables, so the class
 * only tracks change flags. The constructor maps the views once, invalidateAll marks everything
 * dirty and passes the invalidation to both included bindings, and executeBindings clears the
 * flags and then rebinds the includes. Instances come from inflate or bind, which check the root
 * view's layout tag before construction.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActivityWithdrawalsHistoryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in the mapped array: 0 is the root, 1 and 2 are the two includes, and 3 to 6
        // are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit directly under slot 0 (the root), and their bindings land in slots 1
        // and 2, in the same order as the layout names.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar", "include_no_network"},
            new int[] {1, 2},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar, com.ralnozo.musician.R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.srl_with_draw, 3);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header, 4);
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_with_draw, 5);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_no_message, 6);
    }
    // views
    public final com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView header;
    public final com.ralnozo.musician.databinding.IncludeNoNetworkBinding inNetworkError;
    public final LinearLayout root;
    public final com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView rvWithDraw;
    public final com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout srlWithDraw;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final FrameLayout tvNoMessage;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, the
     * full-refresh bit in the flag mapping below.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithdrawalsHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed-field slots, matching the localFieldId cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree once and returns the seven objects indexed as in the
        // static block; the casts below rely on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.header = (com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView) bindings[4];
        this.inNetworkError = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[2];
        // Makes this binding the container of the no-network include, so the include's rebind
        // requests go through this binding.
        setContainedBinding(this.inNetworkError);
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to identify this view.
        this.root.setTag(null);
        this.rvWithDraw = (com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView) bindings[5];
        this.srlWithDraw = (com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout) bindings[3];
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvNoMessage = (FrameLayout) bindings[6];
        setRootTag(root);
        // Runs last so every final field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full refresh replaces any finer-grained pending
                // bits.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own flags, so they must be invalidated separately or they
        // would not refresh.
        titleBar.invalidateAll();
        inNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 from invalidateAll, counts as pending; otherwise the
            // answer depends on the two includes.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is rejected and false is returned.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot; a fieldId 0 change from an include sets that
        // include's bit and returns true, while any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInNetworkError((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInNetworkError(com.ralnozo.musician.databinding.IncludeNoNetworkBinding InNetworkError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Read and cleared under one lock, so a flag set by another thread after the reset is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing here is bound from variables; the pass only pushes pending updates into the
        // title bar and then the no-network include.
        executeBindingsOn(titleBar);
        executeBindingsOn(inNetworkError);
    }

    /**
     * Uses DataBindingUtil's default component; the overloads with a parent go through
     * DataBindingUtil.inflate, which creates the binding from the layout id.
     */
    public static ActivityWithdrawalsHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWithdrawalsHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWithdrawalsHistoryBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_withdrawals_history, root, attachToParent, bindingComponent);
    }
    public static ActivityWithdrawalsHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWithdrawalsHistoryBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind and its tag check.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_withdrawals_history, null, false), bindingComponent);
    }
    public static ActivityWithdrawalsHistoryBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWithdrawalsHistoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_withdrawals_history_0; any other or missing
        // tag (the message then shows null) throws RuntimeException.
        if (!"layout/activity_withdrawals_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawalsHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inNetworkError
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
