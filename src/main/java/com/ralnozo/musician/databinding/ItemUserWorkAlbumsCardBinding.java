/*
 * Binds the item_user_work_albums_card layout, filling an AlbumImageView and three TextViews with
 * an Album's cover image, title and publish text and the artist's display name. It observes two
 * objects: the Album as local field 1 and the album's artist User as local field 0. Property
 * changes on either object reach onFieldChange, which maps each property id to its own dirty bit.
 * executeBindings then refreshes only the views whose masks meet the collected bits, and it moves
 * the artist registration each time the singer line is recomputed.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.widget.AlbumImageView;

public class ItemUserWorkAlbumsCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AlbumImageView albumImageView;
    public final LinearLayout llAlbum;
    private final TextView tvAlbumTitle;
    public final TextView tvPublishTime;
    public final TextView tvSinger;
    private Album mAlbum;
    /**
     * Bit 1 is set by artist field 0 or album field 29, bit 2 by setAlbum or album field 0, bit 4
     * by artist field 366, bit 8 by album field 190, bit 16 by album field 423, bit 32 by album
     * field 295 and bit 64 by invalidateAll.
     */
    private long mDirtyFlags;

    public ItemUserWorkAlbumsCardBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 for the artist User and 1 for the Album.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Five mapped views: root 0, image 1, title 2, singer 3 and publish time 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.llAlbum = (LinearLayout) bindings[0];
        this.llAlbum.setTag((Object) null);
        this.albumImageView = (AlbumImageView) bindings[1];
        this.albumImageView.setTag((Object) null);
        this.tvAlbumTitle = (TextView) bindings[2];
        this.tvAlbumTitle.setTag((Object) null);
        this.tvPublishTime = (TextView) bindings[4];
        this.tvPublishTime.setTag((Object) null);
        this.tvSinger = (TextView) bindings[3];
        this.tvSinger.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask used by executeBindings, so this alone refreshes all four
            // views.
            this.mDirtyFlags = 64L;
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
            case BR.album:
                this.setAlbum((Album) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAlbum(Album Album) {
        // Moves the observer onto this album, so its property changes come back as local field 1;
        // with null, nothing is observed on field 1.
        this.updateRegistration(1, Album);
        this.mAlbum = Album;
        synchronized (this) {
            // Bit 2 appears in all four view masks, so replacing the album redraws every view.
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(BR.album);
        super.requestRebind();
    }

    public Album getAlbum() {
        return this.mAlbum;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeAlbumArtistInfo((User) object, fieldId);
            case 1:
                return this.onChangeAlbum((Album) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Example: field 366 sets bit 4, which only mask 71 contains, so just the singer line is
     * redone.
     */
    private boolean onChangeAlbumArtistInfo(User AlbumArtistInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            case 366:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Example: field 423 sets bit 16, found only in mask 82, so only the title is reset; field 190
     * (bit 8) reaches only the image and field 295 (bit 32) only the publish time.
     */
    private boolean onChangeAlbum(Album AlbumObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    return true;
                }
            // Shares bit 1 with the artist's own field 0, so executeBindings fetches the artist
            // again and moves the field-0 registration to it.
            case 29:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            case 190:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                    return true;
                }
            case 295:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                    return true;
                }
            case 423:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String AlbumTitle = null;
        String AlbumArtistInfoShowUn = null;
        User AlbumArtistInfo = null;
        String AlbumImgUrl = null;
        Album Album = this.mAlbum;
        String AlbumPublishText = null;
        // 127 covers all seven bits; if none is set, no getter runs and every value stays null.
        if ((dirtyFlags & 127) != 0L) {
            // Mask 82 is 64+16+2: full invalidation, the title property or a new album.
            if ((dirtyFlags & 82) != 0L && Album != null) {
                AlbumTitle = Album.getTitle();
            }

            // Mask 71 is 64+4+2+1: full invalidation, an artist property, a new album or a new
            // artist.
            if ((dirtyFlags & 71) != 0L) {
                if (Album != null) {
                    AlbumArtistInfo = Album.getArtist_info();
                }

                // Re-registering here keeps field 0 on whichever User the current album holds;
                // when the album or artist is null, null is registered instead.
                this.updateRegistration(0, AlbumArtistInfo);
                if (AlbumArtistInfo != null) {
                    AlbumArtistInfoShowUn = AlbumArtistInfo.getShowUn();
                }
            }

            // Mask 74 is 64+8+2: full invalidation, the image property or a new album.
            if ((dirtyFlags & 74) != 0L && Album != null) {
                AlbumImgUrl = Album.getImg_url();
            }

            // Mask 98 is 64+32+2: full invalidation, the publish property or a new album.
            if ((dirtyFlags & 98) != 0L && Album != null) {
                AlbumPublishText = Album.getPublishText();
            }
        }

        if ((dirtyFlags & 74) != 0L) {
            // Runs whenever mask 74 matches, even with a null URL, so a null album still calls the
            // loader; 11 is passed through unchanged.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.albumImageView, AlbumImgUrl, 11);
        }

        if ((dirtyFlags & 82) != 0L) {
            TextViewBindingAdapter.setText(this.tvAlbumTitle, AlbumTitle);
        }

        if ((dirtyFlags & 98) != 0L) {
            TextViewBindingAdapter.setText(this.tvPublishTime, AlbumPublishText);
        }

        if ((dirtyFlags & 71) != 0L) {
            // A null album or artist sets the singer line to null.
            TextViewBindingAdapter.setText(this.tvSinger, AlbumArtistInfoShowUn);
        }

    }

    public static ItemUserWorkAlbumsCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserWorkAlbumsCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemUserWorkAlbumsCardBinding) DataBindingUtil.inflate(inflater, R.layout.item_user_work_albums_card, root, attachToRoot, bindingComponent);
    }

    public static ItemUserWorkAlbumsCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserWorkAlbumsCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_user_work_albums_card, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemUserWorkAlbumsCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserWorkAlbumsCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of item_user_work_albums_card, identified by its layout tag;
        // anything else raises a RuntimeException with the tag found.
        if (!"layout/item_user_work_albums_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemUserWorkAlbumsCardBinding(bindingComponent, view);
        }
    }
}
