/*
 * Wraps an inflated album section and exposes its root, heading row, heading text, tip image and
 * album list as final fields. The inflate and bind factories lead into the constructor, which
 * casts the mapped views, clears the root's marker tag and schedules a first pass with
 * invalidateAll. With no variables or observed fields, that pass and every later one only reset
 * the dirty flags.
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
 * Binds item_userworks_album, the album section of a musician's works: layoutAlbum (the root),
 * the heading layoutHot with tvHotName and the "more" mark ivTip, and the album grid rvList. No
 * variables.
 */
public class ItemUserworksAlbumBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Sets the slot numbers for mapBindings: layout_hot 1, tv_hot_name 2, iv_tip 3 and rv_list
        // 4. Slot 0 is left for the root, which is cast below to layoutAlbum.
        sViewsWithIds.put(R.id.layout_hot, 1);
        sViewsWithIds.put(R.id.tv_hot_name, 2);
        sViewsWithIds.put(R.id.iv_tip, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    public final android.widget.ImageView ivTip;
    public final android.widget.LinearLayout layoutAlbum;
    public final android.widget.RelativeLayout layoutHot;
    public final android.support.v7.widget.RecyclerView rvList;
    public final android.widget.TextView tvHotName;
    // variables

    public ItemUserworksAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivTip = (android.widget.ImageView) bindings[3];
        this.layoutAlbum = (android.widget.LinearLayout) bindings[0];
        // layoutAlbum is the root itself, so clearing its tag removes the marker that bind looks
        // for.
        this.layoutAlbum.setTag(null);
        this.layoutHot = (android.widget.RelativeLayout) bindings[1];
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvHotName = (android.widget.TextView) bindings[2];
        // Keeps this binding on the root view so the library can return it from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all dirty bits with the single full-rebind bit, then asks for
                // executeBindings to run.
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
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component, which is null unless one has been set through
     * DataBindingUtil.
     */
    public static ItemUserworksAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserworksAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemUserworksAlbumBinding>inflate(inflater, R.layout.item_userworks_album, root, attachToRoot, bindingComponent);
    }
    public static ItemUserworksAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserworksAlbumBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout_ attributes are not applied; bind then checks
        // the marker tag before constructing.
        return bind(inflater.inflate(R.layout.item_userworks_album, null, false), bindingComponent);
    }
    public static ItemUserworksAlbumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserworksAlbumBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag when the view's tag is not this layout's
        // marker, as happens for a view from any other layout.
        if (!"layout/item_userworks_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserworksAlbumBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
