/*
 * Binds two strings to a play bar: a tips text view, a cover image and an icon image. Each setter
 * stores its value, sets a dirty bit and asks for a rebind. The later executeBindings pass takes
 * and clears those bits under the lock and updates only the views the bits select. Visibility
 * depends on whether StringUtils.isSongIdEmpty rejects videoId, and the cover is loaded from
 * imageUrl through the AppComponent of the binding component. Instances come from the static
 * inflate and bind methods, which check the root view's tag first.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.util.StringUtils;

public class IncludeVideoBarBinding extends ViewDataBinding  {

    /**
     * No included layouts and no id-only views are mapped, so mapBindings returns exactly the four
     * views read below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mRootView;
    private final android.widget.TextView playBarTips;
    private final android.widget.ImageView mIconView;
    private final android.widget.ImageView mCoverView;
    // variables
    private String mImageUrl;
    private String mVideoId;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public IncludeVideoBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 sizes the returned array, and indexes 0 to 3 are cast to the view types
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fails at construction if the component cannot supply an AppComponent, which
        // executeBindings needs for visibility and image loading.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.playBarTips = (android.widget.TextView) bindings[1];
        this.playBarTips.setTag(null);
        this.mCoverView = (android.widget.ImageView) bindings[2];
        this.mCoverView.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[3];
        this.mIconView.setTag(null);
        setRootTag(root);
        // Flag 0x4 meets both the 0x6 and 0x5 masks in executeBindings, so the first pass sets all
        // visibilities and loads the cover.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because the full-invalidation bit already makes
                // every block run.
                mDirtyFlags = 0x4L;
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

    /**
     * Ids BR.imageUrl and BR.videoId are imageUrl and videoId; any other id returns false. A value
     * of the wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.videoId == variableId) {
            setVideoId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which only the 0x5 mask tests, so a new URL reloads the cover but leaves
     * visibility alone.
     */
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    public String getImageUrl() {
        return mImageUrl;
    }
    /**
     * Sets bit 0x2, which only the 0x6 mask tests, so a new id changes visibility but does not
     * reload the image.
     */
    public void setVideoId(String VideoId) {
        this.mVideoId = VideoId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoId);
        super.requestRebind();
    }
    public String getVideoId() {
        return mVideoId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step, so a setter called during binding
        // marks its bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.String videoId = mVideoId;

        boolean videoIdEmpty = false;
        boolean showVideo = false;
        boolean videoIdPresent = false;

        // 0x6 means videoId changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                    // read !StringUtils.isSongIdEmpty(videoId)
                    videoIdPresent = !StringUtils.isSongIdEmpty(videoId);

                    // the tips show only without a video
                    videoIdEmpty = videoIdPresent ? false : true;
                    // cover and icon show only with a video
                    showVideo = videoIdPresent ? true : false;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.playBarTips, videoIdEmpty);
            this.mBindingComponent.getAppComponent().setVisibility(this.mCoverView, showVideo);
            this.mBindingComponent.getAppComponent().setVisibility(this.mIconView, showVideo);
        }

        // 0x5 means imageUrl changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.mCoverView, imageUrl);
        }
    }
    /**
     * Uses DataBindingUtil's default component, which must provide an AppComponent or the
     * constructor fails.
     */
    public static IncludeVideoBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeVideoBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeVideoBarBinding)DataBindingUtil.<IncludeVideoBarBinding>inflate(inflater, com.ralnozo.musician.R.layout.include_video_bar, root, attachToRoot, bindingComponent);
    }
    public static IncludeVideoBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeVideoBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and no attachment, then checked and wrapped by bind.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.include_video_bar, null, false), bindingComponent);
    }
    public static IncludeVideoBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeVideoBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's tag, for example a view inflated
        // from another layout.
        if (!"layout/include_video_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeVideoBarBinding(bindingComponent, view);
    }


	/* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): videoId
        flag 2 (0x4L): null
    flag mapping end*/
}
