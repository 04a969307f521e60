/*
 * Binds the works-album screen: a root LinearLayout holding an included title bar, a
 * pull-to-refresh container with its header and a RecyclerView of albums. With no layout
 * variables, the class only manages change flags. The constructor maps the five views,
 * invalidateAll sets the full-refresh bit and invalidates the title bar, and executeBindings
 * clears the flags and rebinds the title bar. Instances come from inflate or bind, which verify
 * the root view's tag first.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ActivityWorksAlbumBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the title-bar include, and 2 to 4 the views srl_albums,
        // header and rv_albums found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The single include hangs off slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.srl_albums, 2);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header, 3);
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_albums, 4);
    }
    // views
    public final com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView header;
    public final LinearLayout root;
    public final RecyclerView rvAlbums;
    public final com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout srlAlbums;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityWorksAlbumBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, used by the title bar as localFieldId 0.
        super(bindingComponent, root, 1);
        // The casts below depend on the slot numbers fixed in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.header = (com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rvAlbums = (RecyclerView) bindings[4];
        this.srlAlbums = (com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout) bindings[2];
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar, so the title bar's rebind requests go
        // through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with the single full-refresh bit; the title bar is
                // invalidated separately because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set or, failing that, if the title bar still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No layout variables, so every id yields false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a title-bar change with fieldId 0 sets bit 0x1 and returns true, and
        // anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock; the only work afterward is rebinding
            // the title bar.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public static ActivityWorksAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWorksAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which picks this class from the
        // layout id.
        return (ActivityWorksAlbumBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_works_album, root, attachToParent, bindingComponent);
    }
    public static ActivityWorksAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWorksAlbumBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_works_album, null, false), bindingComponent);
    }
    public static ActivityWorksAlbumBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWorksAlbumBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_works_album_0 passes; otherwise a RuntimeException is
        // thrown with the actual tag in the message.
        if (!"layout/activity_works_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWorksAlbumBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
