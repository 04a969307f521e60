/*
 * Binds a reward header row: a LinearLayout root with a header image, title, author and
 * update-time text views, and one String variable holding the image URL. setImgUrl stores the URL,
 * marks bit 0x1 and requests a rebind. executeBindings then passes the image view and the URL to
 * the AppComponent image loader taken from the binding component. The binding component must be
 * present, because executeBindings calls mBindingComponent.getAppComponent().
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;

public class ChildRewardHeaderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes here; only the three text views are found by id (slots 2 to 4), while slots
        // 0 and 1 (root and image) are found by binding tags that the constructor then clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_title, 2);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_author, 3);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_update_time, 4);
    }
    // views
    public final ImageView ivHeader;
    public final TextView tvAuthor;
    public final TextView tvTitle;
    public final TextView tvUpdateTime;
    // variables
    private String mImgUrl;
    private final LinearLayout mboundView0;

    /**
     * All bits are set until invalidateAll sets 0x2; either way the first executeBindings loads
     * the image.
     */
    private long mDirtyFlags = -1L;

    public ChildRewardHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots: the only variable is a plain String, so nothing is registered for
        // field changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Fails early if no binding component was supplied, since image loading needs its
        // AppComponent.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.ivHeader = (ImageView) bindings[1];
        this.ivHeader.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.tvUpdateTime = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings treats it like a URL change because
                // its mask 0x3 covers both bits.
                mDirtyFlags = 0x2L;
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
        // Starts true and is set to false only when the id is not BR.imgUrl.
        boolean variableSet = true;
        // Only BR.imgUrl is accepted; it is cast to String, so another type throws
        // ClassCastException.
        if (BR.imgUrl == variableId) {
            setImgUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImgUrl(String imgUrl) {
        // The field is written before the flag is set under the lock, so executeBindings, which
        // takes the flags first and then reads mImgUrl, sees the new value.
        this.mImgUrl = imgUrl;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that imgUrl changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.imgUrl);
        super.requestRebind();
    }
    public String getImgUrl() {
        return mImgUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imgUrl = mImgUrl;

        // Example: after setImgUrl alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // loader runs; with flags 0 nothing is reloaded. A null URL is passed to the loader
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getAppComponent().loadImgFromUrl(this.ivHeader, imgUrl, 12);
        }
    }

    public static ChildRewardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChildRewardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (ChildRewardHeaderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ralnozo.musician.R.layout.child_reward_header, root, attachToParent, bindingComponent);
    }
    public static ChildRewardHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChildRewardHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.child_reward_header, null, false), bindingComponent);
    }
    public static ChildRewardHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChildRewardHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not layout/child_reward_header_0 with a RuntimeException.
        if (!"layout/child_reward_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChildRewardHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): imgUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
