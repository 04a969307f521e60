/*
 * Binds the item_user_photo_holder_item layout, which shows a UserPhoto's image in an ImageView
 * inside a LinearLayout root. setPhoto, or setVariable with BR.photo, stores the photo, sets a
 * dirty bit and asks for a rebind. executeBindings then takes the flags under the lock and hands
 * the image URL to the AppComponent image loader. The photo itself is not observed, so edits to a
 * UserPhoto that is already set appear only after setPhoto or invalidateAll runs again.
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
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.UserPhoto;

public class ItemUserPhotoHolderItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView imPhoto;
    public final LinearLayout llDynamiclayout;
    private UserPhoto mPhoto;
    /**
     * Bit 1 means the photo was replaced and bit 2 a full invalidation; executeBindings acts when
     * either is set (mask 3).
     */
    private long mDirtyFlags;

    public ItemUserPhotoHolderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // executeBindings reaches the image loader through mBindingComponent.getAppComponent(), so
        // a component supplying AppComponent must be present from the start.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        // mapBindings returned two views: the root LinearLayout at 0 and the photo ImageView at 1.
        this.imPhoto = (ImageView) bindings[1];
        this.imPhoto.setTag((Object) null);
        this.llDynamiclayout = (LinearLayout) bindings[0];
        this.llDynamiclayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, since bit 2 alone passes the mask 3 check
            // that drives the only binding.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // BR.photo is the same id that setPhoto passes to notifyPropertyChanged.
            case BR.photo:
                this.setPhoto((UserPhoto) variable);
                return true;
            default:
                return false;
        }
    }

    public void setPhoto(UserPhoto Photo) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mPhoto = Photo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BR.photo);
        // Schedules executeBindings, which reads the bit set above.
        super.requestRebind();
    }

    public UserPhoto getPhoto() {
        return this.mPhoto;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation, so no field change is ever accepted.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared together under the lock, so a setPhoto arriving during the
        // pass sets a fresh bit and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String Photo1ImgUrl = null;
        UserPhoto Photo = this.mPhoto;
        // With a null photo the URL stays null, and that null is still passed to the loader.
        // Example: setPhoto(null) gives flags 1, 1 & 3 is nonzero, so the image is reloaded with a
        // null URL.
        if ((dirtyFlags & 3) != 0L && Photo != null) {
            Photo1ImgUrl = Photo.getImg_url();
        }

        if ((dirtyFlags & 3) != 0L) {
            // The third argument is passed through to AppComponent.loadImgFromUrl unchanged.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.imPhoto, Photo1ImgUrl, 51);
        }

    }

    public static ItemUserPhotoHolderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserPhotoHolderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemUserPhotoHolderItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_user_photo_holder_item, root, attachToRoot, bindingComponent);
    }

    public static ItemUserPhotoHolderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserPhotoHolderItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_user_photo_holder_item, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemUserPhotoHolderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserPhotoHolderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of item_user_photo_holder_item, identified by its layout tag;
        // anything else raises a RuntimeException with the tag found.
        if (!"layout/item_user_photo_holder_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemUserPhotoHolderItemBinding(bindingComponent, view);
        }
    }
}
