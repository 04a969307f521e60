/*
 * Gives the song-list category page typed access to the five views of activity_songlist_list,
 * resolved once from the inflated tree into five slots. Slot 0 is the root LinearLayout, kept
 * private as mboundView0, and slots 1 to 4 are found by id. With no variables and no observed
 * fields, the dirty-flag cycle only marks and clears one initial pass that writes nothing to the
 * views. Build it through the inflate or bind factories, which check the root's layout tag before
 * constructing.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds activity_songlist_list, the song-list category page: rlTab is the tab row holding
 * tabLayout and vpTabStrip over viewpager, one page per song-list tag.
 */
public class ActivitySonglistListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the order of the fields: tab row 1, TabLayout 2, tab
        // strip 3, ViewPager 4.
        sViewsWithIds.put(com.ralnozo.musician.R.id.rl_tab, 1);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tab_layout, 2);
        sViewsWithIds.put(com.ralnozo.musician.R.id.vpTabStrip, 3);
        sViewsWithIds.put(com.ralnozo.musician.R.id.viewpager, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlTab;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewpager;
    public final com.ralnozo.musician.widget.TwoPagerSlidingTabStrip vpTabStrip;
    // variables
    private long mDirtyFlags = -1L;

    public ActivitySonglistListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, matching the root plus the four ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag leaves room for setRootTag to store this binding there.
        this.mboundView0.setTag(null);
        this.rlTab = (android.widget.RelativeLayout) bindings[1];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        // The ViewPager is read from slot 4 and the strip from slot 3, as the id table says; if
        // the two slot numbers were swapped, these casts would fail.
        this.viewpager = (android.support.v4.view.ViewPager) bindings[4];
        this.vpTabStrip = (com.ralnozo.musician.widget.TwoPagerSlidingTabStrip) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag 0x1, labelled null in the mapping, meaning one pass with nothing to
                // bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags completes the pass, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static ActivitySonglistListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySonglistListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySonglistListBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_songlist_list, root, attachToRoot, bindingComponent);
    }
    public static ActivitySonglistListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySonglistListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_songlist_list, null, false), bindingComponent);
    }
    public static ActivitySonglistListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySonglistListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal-first equals makes a null tag fail like a wrong one, throwing a
        // RuntimeException that reports the tag.
        if (!"layout/activity_songlist_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySonglistListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
