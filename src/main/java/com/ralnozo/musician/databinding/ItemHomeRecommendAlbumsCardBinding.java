/*
 * Binds an album card in the home recommendations: cover image, title, publish time and artist
 * name, plus a play icon that is handed to the app component's albumWithId together with the album
 * and the play model's current PlayInfo. Callers set album and play through setVariable or the
 * setters. Each setter registers a property listener, sets a dirty bit and requests a rebind.
 * Property events from the album, the play model and their nested artist info and PlayInfo objects
 * are turned into dirty bits in onFieldChange, and executeBindings uses bit masks to update only
 * the views those bits affect.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.user.User;

public class ItemHomeRecommendAlbumsCardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView image;
    public final ImageView ivPlay;
    public final LinearLayout llAlbum;
    public final TextView tvPublishTime;
    public final TextView tvSinger;
    private Album mAlbum;
    private final TextView mboundView4;
    private PlayViewModel mPlay;
    /**
     * Bits: 1 artist info changed, 2 PlayInfo changed, 4 play model set or changed as a whole, 8
     * album set or changed as a whole, 16, 32, 64 and 128 single-property events, and 256
     * invalidateAll.
     */
    private long mDirtyFlags;

    public ItemHomeRecommendAlbumsCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four observed local fields: 0 the album's artist info, 1 the play model's PlayInfo, 2
        // the play model and 3 the album. These are the ids onFieldChange switches on.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        // Slots: 0 is the root llAlbum, 1 the cover, 2 the publish time, 3 the play icon, 4 the
        // title text and 5 the singer text.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent, so the binding component must supply an
        // AppComponent; this check throws at construction if no binding component was given.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.ivPlay = (ImageView) bindings[3];
        this.ivPlay.setTag(null);
        this.llAlbum = (LinearLayout) bindings[0];
        this.llAlbum.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPublishTime = (TextView) bindings[2];
        this.tvPublishTime.setTag(null);
        this.tvSinger = (TextView) bindings[5];
        this.tvSinger.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is part of every mask in executeBindings, so every view updates on the next
            // pass.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids BR.album and BR.play match the ids each setter passes to notifyPropertyChanged.
            case BR.album:
                setAlbum((Album) variable);
                break;
            case BR.play:
                setPlay((PlayViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPlay(PlayViewModel Play) {
        // Moves the listener under local id 2 from the previous play model to this one; passing
        // null only drops it.
        updateRegistration(2, Play);
        this.mPlay = Play;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.play);
        super.requestRebind();
    }

    public PlayViewModel getPlay() {
        return this.mPlay;
    }

    public void setAlbum(Album Album) {
        updateRegistration(3, Album);
        this.mAlbum = Album;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.album);
        super.requestRebind();
    }

    public Album getAlbum() {
        return this.mAlbum;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAlbumArtistInfo((User) object, fieldId);
            case 1:
                return onChangePlayPlayInfo((PlayInfo) object, fieldId);
            case 2:
                return onChangePlay((PlayViewModel) object, fieldId);
            case 3:
                return onChangeAlbum((Album) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 1 is also set by album field 29, and mask 281 then makes executeBindings re-read the
     * artist info and the singer text.
     */
    private boolean onChangeAlbumArtistInfo(User AlbumArtistInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 366:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Shares bit 2 with play-model field 274; either event makes executeBindings re-read PlayInfo
     * and call albumWithId again.
     */
    private boolean onChangePlayPlayInfo(PlayInfo PlayPlayInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePlay(PlayViewModel Play, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 274:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Fields 190, 297 and 423 each get their own bit, and each of those bits appears in only one
     * mask. Each event therefore refreshes just one view.
     */
    private boolean onChangeAlbum(Album Album, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 29:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 190:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 297:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 423:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Declared without a value, so every branch below assigns it to keep it definitely
        // assigned before the publish-time update.
        String albumPublishTimeShowWithAnotherStyle;
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so changes that arrive during binding set
        // new bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String albumTitle = null;
        String albumArtistInfoShowUn = null;
        String albumImgUrl = null;
        User albumArtistInfo = null;
        PlayViewModel play = this.mPlay;
        Album album = this.mAlbum;
        PlayInfo playPlayInfo = null;
        // 270 = 256+8+4+2. PlayInfo is fetched again and re-registered so that a replacement
        // PlayInfo gets the listener; with a null play model it stays null and the registration is
        // dropped.
        if ((270 & dirtyFlags) != 0) {
            if (play != null) {
                playPlayInfo = play.getPlayInfo();
            }
            updateRegistration(1, playPlayInfo);
        }
        // 511 covers all nine bits, so this branch runs whenever anything is pending; the inner
        // masks choose which album properties to read.
        if ((511 & dirtyFlags) != 0) {
            // 328 = 256+64+8. For example, an album event for field 297 sets 64, so only the
            // publish time is read and set.
            if ((328 & dirtyFlags) != 0) {
                albumPublishTimeShowWithAnotherStyle = album != null ? album.getPublishTimeShowWithAnotherStyle() : null;
            } else {
                albumPublishTimeShowWithAnotherStyle = null;
            }
            // 392 = 256+128+8.
            if ((392 & dirtyFlags) != 0) {
                albumTitle = album != null ? album.getTitle() : null;
            }
            // 281 = 256+16+8+1. The artist info is re-registered under local id 0 so that events
            // from a newly assigned artist reach onChangeAlbumArtistInfo.
            if ((281 & dirtyFlags) != 0) {
                if (album != null) {
                    albumArtistInfo = album.getArtist_info();
                }
                updateRegistration(0, albumArtistInfo);
                if (albumArtistInfo != null) {
                    albumArtistInfoShowUn = albumArtistInfo.getShowUn();
                }
            }
            // 296 = 256+32+8.
            if ((296 & dirtyFlags) != 0) {
                albumImgUrl = album != null ? album.getImg_url() : null;
            }
        } else {
            albumPublishTimeShowWithAnotherStyle = null;
        }
        // With a null album, a null url is passed to loadImgFromUrl.
        if ((296 & dirtyFlags) != 0) {
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.image, albumImgUrl, 11);
        }
        // Example: setPlay sets bit 4, and 270 & 4 is nonzero, so this call runs. The 296, 392,
        // 328 and 281 checks all fail, so no text or image is touched.
        if ((dirtyFlags & 270) != 0) {
            this.mBindingComponent.getAppComponent().albumWithId(this.ivPlay, album, playPlayInfo);
        }
        if ((dirtyFlags & 392) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, albumTitle);
        }
        if ((dirtyFlags & 328) != 0) {
            TextViewBindingAdapter.setText(this.tvPublishTime, albumPublishTimeShowWithAnotherStyle);
        }
        if ((dirtyFlags & 281) != 0) {
            TextViewBindingAdapter.setText(this.tvSinger, albumArtistInfoShowUn);
        }
    }

    public static ItemHomeRecommendAlbumsCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeRecommendAlbumsCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeRecommendAlbumsCardBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_recommend_albums_card, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeRecommendAlbumsCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeRecommendAlbumsCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_recommend_albums_card, null, false), bindingComponent);
    }

    public static ItemHomeRecommendAlbumsCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeRecommendAlbumsCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag, throws a RuntimeException.
        if ("layout/item_home_recommend_albums_card_0".equals(view.getTag())) {
            return new ItemHomeRecommendAlbumsCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
