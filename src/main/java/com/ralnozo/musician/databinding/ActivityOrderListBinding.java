/*
 * Binds the order list screen. Its layout holds two included layouts with their own bindings
 * (title bar and no-network page) and four views found by id, and it has no variables. Both
 * includes are contained bindings and also observed local fields 0 and 1. A whole-object change in
 * either sets its own dirty bit here, and each executeBindings pass runs both includes' pending
 * bindings. invalidateAll and hasPendingBindings reach into both includes, so the three bindings
 * are invalidated together and reported as pending together.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;

/**
 * Binds activity_order_list, the user's orders: the title bar, the no-network page, and the pager
 * block (tab strip and view pager, one page per order tab). No variables.
 */
public class ActivityOrderListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 and 2 are the two includes placed inside the
        // root, and 3 to 6 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_network"},
            new int[] {1, 2},
            new int[] {R.layout.include_title_bar, R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.vpTabStrip, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    public final com.ralnozo.musician.databinding.IncludeNoNetworkBinding icNoNetwork;
    public final android.widget.LinearLayout pager;
    public final android.widget.LinearLayout root;
    public final com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout swipeRefresh;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final android.support.v4.view.ViewPager viewpager;
    public final com.ralnozo.musician.widget.TwoPagerSlidingTabStrip vpTabStrip;
    // variables

    public ActivityOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed fields, one per include, match the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icNoNetwork = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[2];
        // Contained bindings have their rebinds driven from this binding. The title bar is
        // registered the same way below.
        setContainedBinding(this.icNoNetwork);
        this.pager = (android.widget.LinearLayout) bindings[3];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.swipeRefresh = (com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout) bindings[5];
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[6];
        this.vpTabStrip = (com.ralnozo.musician.widget.TwoPagerSlidingTabStrip) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full rebind here. Bits 0x1 and 0x2 belong to the includes and
                // are left clear, because their own invalidateAll calls follow.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated, so one full rebind also covers their views.
        titleBar.invalidateAll();
        icNoNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include, title bar first, makes this binding pending even when
        // its own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (icNoNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables declared, any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field ids follow the include order: 0 is the title bar and 1 is the no-network page.
            case 0 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeIcNoNetwork((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the whole title bar binding. It sets bit 0x1 and returns
            // true, which asks for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIcNoNetwork(com.ralnozo.musician.databinding.IncludeNoNetworkBinding IcNoNetwork, int fieldId) {
        switch (fieldId) {
            // Same as for the title bar, but the no-network page sets bit 0x2.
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
        // No bit selects work of its own. After the flags are cleared, the pass only runs the
        // includes' bindings, the title bar first.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleBar);
        // The no-network page's bindings run second, in the same pass as the title bar's.
        executeBindingsOn(icNoNetwork);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderListBinding>inflate(inflater, R.layout.activity_order_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent gives a detached root, which bind then checks.
        return bind(inflater.inflate(R.layout.activity_order_list, null, false), bindingComponent);
    }
    public static ActivityOrderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root that is untagged or tagged for another layout throws a RuntimeException naming
        // the tag found.
        if (!"layout/activity_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): icNoNetwork
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
