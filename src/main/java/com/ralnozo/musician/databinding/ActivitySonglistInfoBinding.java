/*
 * Binds a SongList to the list description screen: cover image, title, minor title and
 * description. setSl registers the list for observation at slot 0, sets bit 1 and schedules a
 * rebind; a whole-object change reported by the list sets the same bit. executeBindings reads and
 * clears the flags and, on bit 1 or the full-invalidate bit 2, rewrites all four views together.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.widget.SonglistImageView;

/**
 * 歌单描述页面
 */
public class ActivitySonglistInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final SonglistImageView ivAlbum;
    public final TextView tvDesc;
    public final TextView tvMinorTitle;
    public final TextView tvTitle;
    private final NestedScrollView nsvRoot;
    private long mDirtyFlags;
    private SongList mSl;

    public ActivitySonglistInfoBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by sl.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // All five views are found by tag because sViewsWithIds is null, and each tag is cleared
        // once the view is mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivAlbum = (SonglistImageView) bindings[1];
        this.ivAlbum.setTag(null);
        this.nsvRoot = (NestedScrollView) bindings[0];
        this.nsvRoot.setTag(null);
        this.tvDesc = (TextView) bindings[4];
        this.tvDesc.setTag(null);
        this.tvMinorTitle = (TextView) bindings[3];
        this.tvMinorTitle.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full invalidate; the only mask used, 0x3, covers it.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.sl:
                this.setSl((SongList) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSl(SongList sl) {
        // Moves the observer to the new list so its change notifications reach onChangeSl.
        this.updateRegistration(0, sl);
        this.mSl = sl;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.sl);
        super.requestRebind();
    }

    public SongList getSl() {
        return this.mSl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeSl((SongList) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only id 0, a whole-object change, marks the views dirty. Any specific property id returns
     * false, so the screen keeps its values until setSl or invalidateAll runs.
     */
    private boolean onChangeSl(SongList Sl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so that bits set during the view writes survive
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SongList sl = this.mSl;
        String slDesc = null;
        String slMinorTitle = null;
        String slImgUrl = null;
        String slTitle = null;
        if ((0x3 & dirtyFlags) != 0) {
            // With a null list every value stays null, so the text views are set to null and the
            // image loader receives a null URL.
            if (sl != null) {
                slImgUrl = sl.getImg_url();
                slTitle = sl.getTitle();
                slDesc = sl.getDesc();
                slMinorTitle = sl.getMinorTitle();
            }
        }
        if ((0x3 & dirtyFlags) != 0) {
            // All four views are always written together, so any change to the list redraws the
            // cover as well as the text.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAlbum, slImgUrl, 11);
            TextViewBindingAdapter.setText(this.tvDesc, slDesc);
            TextViewBindingAdapter.setText(this.tvMinorTitle, slMinorTitle);
            TextViewBindingAdapter.setText(this.tvTitle, slTitle);
        }
    }

    public static ActivitySonglistInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySonglistInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySonglistInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_songlist_info, root, attachToRoot, bindingComponent);
    }

    public static ActivitySonglistInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySonglistInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached view.
        return bind(inflater.inflate(R.layout.activity_songlist_info, null, false), bindingComponent);
    }

    public static ActivitySonglistInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySonglistInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not mark it as inflated from this layout, before
        // the constructor reads it.
        if (!"layout/activity_songlist_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySonglistInfoBinding(bindingComponent, view);
    }
}
