/*
 * Gives typed access to the views of activity_favorite and owns the binding of its included title
 * bar. The constructor maps the tree, including the include, and registers titleBar as a contained
 * binding. invalidateAll, hasPendingBindings and executeBindings each pass through to titleBar, so
 * the page and its title bar invalidate, report pending work and rebind together. The page itself
 * has no values of its own to write, so its flags are set and cleared but not read.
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
 * Binds activity_favorite, the user's own favourites: the title bar, the tab strip and the
 * pager that holds one fragment per favourite kind. No variables.
 */
public class ActivityFavoriteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * tabLayout, vpTabStrip and viewpager are looked up by id into slots 2 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 5 is the total slot count and matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 0 contains an include_title_bar layout whose binding goes into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.vpTabStrip, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // views
    public final android.widget.LinearLayout root;
    public final android.support.design.widget.TabLayout tabLayout;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final android.support.v4.view.ViewPager viewpager;
    public final com.ralnozo.musician.widget.TwoPagerSlidingTabStrip vpTabStrip;
    // variables

    public ActivityFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, and onFieldChange treats local field 0 as the title
        // bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        // An included layout's slot holds its binding rather than a view, hence the cast to
        // IncludeTitleBarBinding.
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        // Makes this binding the title bar's container, so rebinds that the title bar requests go
        // through this binding.
        setContainedBinding(this.titleBar);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[4];
        this.vpTabStrip = (com.ralnozo.musician.widget.TwoPagerSlidingTabStrip) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this page's own initial flag, while 0x1 is kept for the title bar's
                // change notices.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated as well, so a full refresh also rewrites it.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending for the page even when the page's own
        // flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the title bar (field 0) sets the bit; other ids return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // The flags are only cleared; after that, executeBindingsOn runs the title bar's
            // pending bindings, so a rebind of the page also flushes the title bar.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation here and builds this binding from the root it
        // creates.
        return DataBindingUtil.<ActivityFavoriteBinding>inflate(inflater, R.layout.activity_favorite, root, attachToRoot, bindingComponent);
    }
    public static ActivityFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFavoriteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_favorite, null, false), bindingComponent);
    }
    public static ActivityFavoriteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFavoriteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the tag it found when the view was not inflated from
        // activity_favorite.
        if (!"layout/activity_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFavoriteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
