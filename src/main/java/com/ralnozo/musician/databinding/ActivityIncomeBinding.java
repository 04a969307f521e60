/*
 * Binds the income list layout. It exposes the refreshable list and the empty-state view directly
 * and manages two included layouts, the title bar and the no-network view, as child bindings. The
 * class has no variables, so its own flags only record full rebinds and whole-object changes
 * reported by either child. Each binding pass clears those flags and runs both children's passes,
 * title bar first. Invalidation and the pending check also pass through to both children.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

/**
 * Binds the income list page: title bar and no-network page (both included under the root), the
 * pull-to-refresh list and the "no income yet" view. It declares no variables.
 */
public class ActivityIncomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the total slot count. Both includes hang off slot 0, the root: the title bar takes
        // slot 1 and the no-network view takes slot 2.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_title_bar", "include_no_network"}, new int[] {1, 2}, new int[] {R.layout.include_title_bar, R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id; each constructor cast depends on these numbers.
        sViewsWithIds.put(R.id.srl_in_come, 3);
        sViewsWithIds.put(R.id.rv_in_come, 4);
        sViewsWithIds.put(R.id.tv_no_message, 5);
    }
    // views
    @NonNull
    public final IncludeNoNetworkBinding inNetworkError;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LoadMoreRecycleView rvInCome;
    @NonNull
    public final PullRefreshLayout srlInCome;
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    @NonNull
    public final FrameLayout tvNoMessage;
    // variables
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityIncomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observed local fields: 0 inNetworkError, 1 titleBar.
        super(bindingComponent, root, 2);
        // Slots 1 and 2 arrive as child binding objects, not plain views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[2];
        // Makes this binding the parent of the included view, so a rebind requested by the child
        // is routed through this binding; the title bar gets the same treatment below.
        setContainedBinding(this.inNetworkError);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag used to locate the root after mapping.
        this.root.setTag(null);
        this.rvInCome = (LoadMoreRecycleView) bindings[4];
        this.srlInCome = (PullRefreshLayout) bindings[3];
        this.titleBar = (IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvNoMessage = (FrameLayout) bindings[5];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, above the two per-child bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated, so the next pass rebinds everything inside them too.
        titleBar.invalidateAll();
        inNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits of its own or if either child still has work
            // queued.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as not set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number must match the order in which the included bindings are registered: 0
        // for the no-network view, 1 for the title bar.
        switch (localFieldId) {
            case 0 :
                return onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        // Only a whole-object notification from the no-network binding marks bit 0x1. Any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // The same rule applies to the title bar, which uses bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock. The bits are not used afterward, because this
            // layout sets nothing on its own views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleBar);
        // Runs the no-network binding's pending work after the title bar's.
        executeBindingsOn(inNetworkError);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): inNetworkError
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIncomeBinding>inflate(inflater, R.layout.activity_income, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_income, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the activity_income root carries this tag; any other view throws rather than being
        // bound with the wrong slot layout.
        if (!"layout/activity_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIncomeBinding(bindingComponent, view);
    }
}
