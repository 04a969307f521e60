/*
 * Shows a list cover either blurred or plain. setImgUrl and setNoBlur store their values, set bits
 * 1 and 2, and schedule a rebind. executeBindings reads and clears the bits, sets the visibility
 * of the two image views from noBlur, and loads the same URL into both through AppComponent.
 * Neither value is observable, so onFieldChange never requests work.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

/**
 * 歌单详情页面封面模糊控件
 */
public class ActivitySongListBlurBinding extends ViewDataBinding {
    /**
     * There are no included layouts, and only the mask view is found by id; the other three are
     * found by tag.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivBlur;
    public final ImageView ivMask;
    public final ImageView ivNoBlur;
    private long mDirtyFlags;
    private String mImgUrl;
    private boolean mNoBlur;
    private final RelativeLayout rlRoot;

    static {
        sViewsWithIds.put(R.id.iv_mask, 3);
    }

    public ActivitySongListBlurBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, because both variables are plain values.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivBlur = (ImageView) bindings[1];
        this.ivBlur.setTag(null);
        this.ivMask = (ImageView) bindings[3];
        this.ivNoBlur = (ImageView) bindings[2];
        this.ivNoBlur.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means a full invalidate; both masks in executeBindings include it.
            this.mDirtyFlags = 4;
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
            case BR.imgUrl:
                this.setImgUrl((String) variable);
                break;
            case BR.noBlur:
                // The argument is unboxed, so passing null here throws NullPointerException.
                this.setNoBlur((Boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
        synchronized (this) {
            // Bit 1 reaches only mask 0x5, so a new URL reloads both images without touching
            // visibility.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.imgUrl);
        super.requestRebind();
    }

    public String getImgUrl() {
        return this.mImgUrl;
    }

    public void setNoBlur(boolean noBlur) {
        this.mNoBlur = noBlur;
        synchronized (this) {
            // Bit 2 reaches only mask 0x6, so toggling blur changes visibility without reloading
            // images.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BR.noBlur);
        super.requestRebind();
    }

    public boolean getNoBlur() {
        return this.mNoBlur;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variables exist, so no field change is ever treated as dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String imgUrl = this.mImgUrl;
        boolean noBlur = this.mNoBlur;
        boolean showBlur = false;
        // showBlur is the inverse of noBlur, so exactly one of the two image views is made
        // visible. For example, noBlur false gives showBlur true, which shows ivBlur and hides
        // ivNoBlur.
        if ((0x6 & dirtyFlags) != 0) {
            if (!noBlur) {
                showBlur = true;
            }
        }
        if ((0x6 & dirtyFlags) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivBlur, showBlur);
            this.mBindingComponent.getAppComponent().setVisibility(this.ivNoBlur, noBlur);
        }
        if ((0x5 & dirtyFlags) != 0) {
            // Both views load the URL even though only one is visible, so flipping noBlur later
            // needs no new load.
            this.mBindingComponent.getAppComponent().loadImgBlurUrl(this.ivBlur, imgUrl, 1001);
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivNoBlur, imgUrl, 32);
        }
    }

    public static ActivitySongListBlurBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySongListBlurBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySongListBlurBinding) DataBindingUtil.inflate(inflater, R.layout.activity_song_list_blur, root, attachToRoot, bindingComponent);
    }

    public static ActivitySongListBlurBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySongListBlurBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_song_list_blur, null, false), bindingComponent);
    }

    public static ActivitySongListBlurBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySongListBlurBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_song_list_blur_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySongListBlurBinding(bindingComponent, view);
    }
}
