/*
 * Binds an Album to a list item: the album image, the title, the artist nickname, and the enabled
 * state of three views. The album and its artist_info object are watched in two observable slots,
 * 1 and 0. Their change callbacks map property ids to dirty bits. executeBindings snapshots and
 * clears those bits, reads only the album values whose masks match, and updates the matching
 * views. The artist slot is registered again whenever artist_info may have changed, so it follows
 * the album's current artist.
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
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.user.User;

public class ItemAlbumlistBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageView mIconView;
    public final com.ralnozo.musician.widget.AlbumImageView ivAlbum;
    public final android.widget.LinearLayout layoutAlbum;
    public final android.widget.TextView tvAlbumName;
    public final android.widget.TextView tvNickname;
    // variables
    private Album mAlbum;

    private long mDirtyFlags = -1L;

    public ItemAlbumlistBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves the two observable slots used by updateRegistration: 0 for artist_info
        // and 1 for the album.
        super(bindingComponent, root, 2);
        // Five views are mapped; index 0 is the root layout and indexes 1 to 4 are the children
        // cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivAlbum = (com.ralnozo.musician.widget.AlbumImageView) bindings[1];
        this.ivAlbum.setTag(null);
        this.layoutAlbum = (android.widget.LinearLayout) bindings[0];
        this.layoutAlbum.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[4];
        this.mIconView.setTag(null);
        this.tvAlbumName = (android.widget.TextView) bindings[2];
        this.tvAlbumName.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[3];
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x3f, 0x2a, 0x27, 0x32, 0x22), so
                // a full invalidation refreshes every view.
                mDirtyFlags = 0x20L;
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
     * Only BR.album is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.album == variableId) {
            setAlbum((Album) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlbum(Album Album) {
        // Moves slot 1 to the new album so that its property changes reach onChangeAlbum, and does
        // this before the field is stored.
        updateRegistration(1, Album);
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.album);
        super.requestRebind();
    }
    public Album getAlbum() {
        return mAlbum;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots given to updateRegistration, so each callback knows which
        // object changed.
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumArtistInfo((User) object, fieldId);
            case 1 :
                return onChangeAlbum((Album) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumArtistInfo(User AlbumArtistInfo, int fieldId) {
        // Field id 0 marks the whole artist object as changed; bit 0x1 falls in mask 0x27, so
        // artist_info is read again and re-registered.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbum(Album Album, int fieldId) {
        // A whole-album change sets 0x2, which is in every mask, so all views update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 423) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.musician.bean.infos.Album album = mAlbum;
        java.lang.String albumImgUrl = null;
        java.lang.String albumArtistInfoShowUn = null;
        java.lang.String albumTitle = null;
        boolean albumNotDeleted = false;
        com.ralnozo.musician.bean.user.User albumArtistInfo = null;
        boolean albumDelete = false;

        // 0x3f covers all six bits, so the reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (album != null) {
                        // read album.img_url
                        albumImgUrl = album.getImg_url();
                    }
            }
            // 0x27 joins artist_info (0x1), album (0x2), showUn (0x4) and full invalidation
            // (0x20).
            if ((dirtyFlags & 0x27L) != 0) {

                    if (album != null) {
                        // read album.artist_info
                        albumArtistInfo = album.getArtist_info();
                    }
                    // Runs even when album or artist_info is null, so slot 0 always tracks the
                    // artist of the current album.
                    updateRegistration(0, albumArtistInfo);


                    if (albumArtistInfo != null) {
                        // read album.artist_info.showUn
                        albumArtistInfoShowUn = albumArtistInfo.getShowUn();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (album != null) {
                        // read album.title
                        albumTitle = album.getTitle();
                    }
            }
            // The delete flag has no bit of its own, so it is read again only when the whole album
            // is set or everything is invalidated.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (album != null) {
                        // read album.delete
                        albumDelete = album.isDelete();
                    }


                    // read !album.delete
                    albumNotDeleted = !albumDelete;
            }
        }

        if ((dirtyFlags & 0x22L) != 0) {

            // Deleted albums show their icon and both texts disabled, while the album image is
            // left as it is.
            this.mIconView.setEnabled(albumNotDeleted);
            this.tvAlbumName.setEnabled(albumNotDeleted);
            this.tvNickname.setEnabled(albumNotDeleted);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Runs whenever the album image bits are dirty, even when albumImgUrl is null because
            // the album is null.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAlbum, albumImgUrl, 12);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlbumName, albumTitle);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // The nickname text becomes null when the album or its artist_info is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, albumArtistInfoShowUn);
        }
    }
    public static ItemAlbumlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlbumlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAlbumlistBinding)DataBindingUtil.<ItemAlbumlistBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_albumlist, root, attachToRoot, bindingComponent);
    }
    public static ItemAlbumlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlbumlistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_albumlist, null, false), bindingComponent);
    }
    public static ItemAlbumlistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlbumlistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's tag, for example a view inflated
        // from another layout.
        if (!"layout/item_albumlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAlbumlistBinding(bindingComponent, view);
    }


	/* flag mapping
        flag 0 (0x1L): album.artist_info
        flag 1 (0x2L): album
        flag 2 (0x4L): album.artist_info.showUn
        flag 3 (0x8L): album.img_url
        flag 4 (0x10L): album.title
        flag 5 (0x20L): null
    flag mapping end*/
}
