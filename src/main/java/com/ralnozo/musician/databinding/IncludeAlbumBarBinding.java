/*
 * Shows an album cover, title and author from four string variables that callers set by setter or
 * through setVariable. Each setter stores its value, ORs in its own dirty bit, notifies observers
 * and asks for a rebind. executeBindings then updates only the views whose bit, or the full-rebind
 * bit 0x10, is set. The cover is loaded through the AppComponent of the binding component, so a
 * binding built without one is refused in the constructor.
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

/**
 * Binds include_album_bar, the album shown inside a post: cover (ivAlbum, loaded from imageUrl),
 * title and author. llAlbum is the text block; cover and text block open the album.
 * Dirty bits: 0x1 albumId, 0x2 imageUrl, 0x4 title, 0x8 author, 0x10 full rebind.
 */
public class IncludeAlbumBarBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ll_album is found by id, at slot 4. The cover and both text views fill slots 1 to 3
        // from the binding tags in the layout.
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_album, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.ralnozo.musician.widget.AlbumImageView ivAlbum;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.widget.LinearLayout llAlbum;
    // variables
    private java.lang.String mAlbumId;
    private java.lang.String mImageUrl;
    private java.lang.String mTitle;
    private java.lang.String mAuthor;
    private long mDirtyFlags = -1L;

    public IncludeAlbumBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots are mapped: root 0, ivAlbum 1, title text 2, author text 3 and llAlbum 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent on mBindingComponent, so a missing component is
        // reported here rather than on the first rebind.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAlbum = (com.ralnozo.musician.widget.AlbumImageView) bindings[1];
        // Views found by their binding tags have those tags cleared after mapping. llAlbum was
        // found by id and keeps its tag.
        this.ivAlbum.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.llAlbum = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings includes 0x10, so a full
                // rebind updates the cover, title and author.
                mDirtyFlags = 0x10L;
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
        // This is true unless the id is not one of the four variables, in which case the default
        // branch reports false.
        boolean variableSet = true;
        switch(variableId) {
            case BR.albumId :
                // The cast means a value that is not a String throws ClassCastException. A null
                // value is passed through and stored.
                setAlbumId((java.lang.String) variable);
                break;
            case BR.imageUrl :
                setImageUrl((java.lang.String) variable);
                break;
            case BR.title :
                setTitle((java.lang.String) variable);
                break;
            case BR.author :
                setAuthor((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAlbumId(java.lang.String AlbumId) {
        // The value is stored before the bit is set. A pending rebind that reads the fields
        // afterwards will therefore see it.
        this.mAlbumId = AlbumId;
        synchronized(this) {
            // albumId's bit is tested by none of the masks in executeBindings, so setting it alone
            // updates no view.
            mDirtyFlags |= 0x1L;
        }
        // Observers of albumId are notified at once, before the rebind has run.
        notifyPropertyChanged(BR.albumId);
        // The rebind is only requested here. The views change later, when executeBindings runs.
        super.requestRebind();
    }
    public java.lang.String getAlbumId() {
        return mAlbumId;
    }

    public void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    public java.lang.String getImageUrl() {
        return mImageUrl;
    }

    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }

    public void setAuthor(java.lang.String Author) {
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.author);
        super.requestRebind();
    }
    public java.lang.String getAuthor() {
        return mAuthor;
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
        // The fields are read after the flags are cleared. A setter that runs after the clear sets
        // its bit again and asks for another rebind.
        java.lang.String imageUrl = mImageUrl;
        java.lang.String title = mTitle;
        java.lang.String author = mAuthor;

        // 0x12 is imageUrl (0x2) plus full rebind (0x10). For example, setTitle alone gives 0x4,
        // and 0x4 & 0x12 is 0, so the image is not reloaded.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAlbum, imageUrl);
        }
        // 0x14 combines the title bit 0x4 with full rebind. After setImageUrl alone, 0x2 & 0x14 is
        // 0, so the title text is left as it is.
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // 0x18 combines the author bit 0x8 with 0x10. After setAlbumId alone, the flags are 0x1,
        // so none of these three updates run.
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, author);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static IncludeAlbumBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeAlbumBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeAlbumBarBinding>inflate(inflater, com.ralnozo.musician.R.layout.include_album_bar, root, attachToRoot, bindingComponent);
    }
    public static IncludeAlbumBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeAlbumBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the tag check in bind runs before the
        // constructor maps the five slots.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.include_album_bar, null, false), bindingComponent);
    }
    public static IncludeAlbumBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeAlbumBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's, including a root already bound and so left with a
        // null tag, throws here.
        if (!"layout/include_album_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeAlbumBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): albumId
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): title
        flag 3 (0x8L): author
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
