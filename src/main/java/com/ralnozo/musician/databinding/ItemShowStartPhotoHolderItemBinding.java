/*
 * Builds the binding for one photo cell and loads a single photo URL string into its ImageView.
 * setPhoto or setVariable stores the string, sets a dirty bit and requests a rebind.
 * executeBindings then hands the URL to the binding component's AppComponent image loader. A plain
 * String is not observed, so only an explicit set or invalidateAll triggers a reload.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

public class ItemShowStartPhotoHolderItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imPhoto;
    @NonNull
    public final LinearLayout llDynamiclayout;
    @Nullable
    private String mPhoto;
    /**
     * Bit 1 means the photo was set, and bit 2 means a full refresh. Any set bit makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public ItemShowStartPhotoHolderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are reserved, because the only variable is a String.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // executeBindings needs getAppComponent() for the image loader, so construction fails when
        // no binding component was given.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.imPhoto = (ImageView) bindings[1];
        this.imPhoto.setTag((Object) null);
        this.llDynamiclayout = (LinearLayout) bindings[0];
        this.llDynamiclayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemShowStartPhotoHolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemShowStartPhotoHolderItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartPhotoHolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_show_start_photo_holder_item, root, attachToRoot, bindingComponent);
    }

    public static ItemShowStartPhotoHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemShowStartPhotoHolderItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartPhotoHolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ItemShowStartPhotoHolderItemBinding.bind(inflater.inflate(R.layout.item_show_start_photo_holder_item, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemShowStartPhotoHolderItemBinding bind(@NonNull View view) {
        return ItemShowStartPhotoHolderItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartPhotoHolderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view throws.
        if ("layout/item_show_start_photo_holder_item_0".equals(view.getTag())) {
            return new ItemShowStartPhotoHolderItemBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is covered by the mask of 3 in executeBindings, so a full refresh reloads the
            // photo.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.photo:
                // Returns false for ids other than BR.photo. A non-String value fails at the cast.
                this.setPhoto((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPhoto(@Nullable String Photo) {
        // No updateRegistration call is made here, because the string cannot report changes.
        this.mPhoto = Photo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.photo);
        super.requestRebind();
    }

    @Nullable
    public String getPhoto() {
        return this.mPhoto;
    }

    /**
     * Used internally by adapters and auto-generated methods
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // Always returns false, since nothing is registered that could call back.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String Photo = this.mPhoto;
        // Mask 3 covers both the set bit and the refresh bit. The loader is called even when Photo
        // is null.
        if ((dirtyFlags & 3L) != 0L) {
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.imPhoto, Photo, 0x5b);
        }
    }

    static {
        sIncludes = null;
        // Both views are captured through binding tags, so no id table is needed.
        sViewsWithIds = null;
    }
}
