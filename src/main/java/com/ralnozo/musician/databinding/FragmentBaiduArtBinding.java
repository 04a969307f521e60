/*
 * Binds the Baidu art fragment layout, which declares no variables, so it only resolves its views
 * and keeps the included no-network binding in step with its own lifecycle. Views are collected
 * once in the constructor from a seven-slot array. Invalidation, pending-binding checks and
 * executeBindings all forward to the included binding. This class's own dirty bits are only
 * cleared when bindings run.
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

import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

public class FragmentBaiduArtBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root view at index 0 holds the include_no_network layout, whose binding goes to slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_no_network"}, new int[]{1}, new int[]{com.ralnozo.musician.R.layout.include_no_network});
        // Slots 2 to 6 are filled by resource id, since none of these views is the target of a
        // bound expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_baidu_art, 2);
        sViewsWithIds.put(com.ralnozo.musician.R.id.srl_operate, 3);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header, 4);
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_operate, 5);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_no_message, 6);
    }

    public final MusicianHeaderView header;
    public final IncludeNoNetworkBinding inNetworkError;
    public final LinearLayout llBaiduArt;
    public final LoadMoreRecycleView rvOperate;
    public final PullRefreshLayout srlOperate;
    public final FrameLayout tvNoMessage;

    private final LinearLayout mboundView0;
    /**
     * 0x1 is set by a change in the included binding and 0x2 by invalidateAll. The value -1 marks
     * all bits until the constructor resets it.
     */
    private long mDirtyFlags = -1;

    public FragmentBaiduArtBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used by the included binding.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills the array by slot index from binding tags, the
        // include entry and the id map.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.header = (com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView) bindings[4];
        this.inNetworkError = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[1];
        this.setContainedBinding(this.inNetworkError);
        this.llBaiduArt = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is found by its binding tag here, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.rvOperate = (LoadMoreRecycleView) bindings[5];
        this.srlOperate = (PullRefreshLayout) bindings[3];
        this.tvNoMessage = (FrameLayout) bindings[6];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with the full-refresh bit before the include is
            // invalidated and a rebind is requested.
            mDirtyFlags = 0x2L;
        }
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
        // A pending change inside the include counts as pending for this binding too.
        if (inNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable id is refused and the caller learns it
        // was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInNetworkError((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        // Field id 0 from the include means all of it changed; the bit is recorded so a rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, but no view here depends on them, so the pass
        // only delegates to the include.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(inNetworkError);
    }

    public static FragmentBaiduArtBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBaiduArtBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentBaiduArtBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_baidu_art, root, attachToRoot, bindingComponent);
    }

    public static FragmentBaiduArtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBaiduArtBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag and binds the result.
        return bind(inflater.inflate(R.layout.fragment_baidu_art, null, false), bindingComponent);
    }

    public static FragmentBaiduArtBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBaiduArtBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_baidu_art carries this root tag; any other view makes
        // binding fail.
        if (!"layout/fragment_baidu_art_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaiduArtBinding(bindingComponent, view);
    }
}
