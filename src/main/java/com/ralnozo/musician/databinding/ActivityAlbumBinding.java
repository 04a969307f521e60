/*
 * Binds the album screen, where one observable Album and its artist User feed text, images and the
 * favourite icon, and two included layouts (the play-all bar and a line) are bound as children.
 * Changes arrive through setAlbum or through field notifications from the album, its artist and
 * the play-all child, and each one sets bits in mDirtyFlags under the lock. executeBindings then
 * takes a snapshot of those bits, clears them, and refreshes only the views whose masks overlap
 * them. Image loading and favourite selection go through an AppComponent taken from the binding
 * component.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.widget.AlbumImageView;
import com.ralnozo.musician.widget.StateFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ActivityAlbumBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no expressions to slots 10 to 20, so they can still be
     * captured as public fields.
     */
    private static final SparseIntArray sViewsWithIds;
    public final IncludePlayAllBinding inPlayAll;
    public final AlbumImageView ivAlbum;
    public final CircleImageView ivAvatar;
    public final ImageView ivComment;
    public final ImageView ivFavorite;
    public final ImageView ivFavoriteForShow;
    public final ImageView ivShare;
    public final LinearLayout llActionIcons;
    public final LinearLayout llAuthor;
    public final RelativeLayout llHeader;
    public final RelativeLayout rlAlbumImg;
    public final RelativeLayout rlComment;
    public final RecyclerView rvSongs;
    public final StateFrameLayout stateContainer;
    public final StateFrameLayout stateRoot;
    public final TextView tvAuthorName;
    public final TextView tvCommentNumber;
    public final TextView tvMore;
    public final TextView tvPublishTime;
    /**
     * The bound album. It may be null, in which case every derived value keeps its default (null
     * text, list size 0, not favourite).
     */
    private Album mAlbum;
    /**
     * Slot 7 is the container that holds both included layouts, per sIncludes.
     */
    private final LinearLayout boundLayout7;
    private final IncludeLineBinding lineInclude;
    /**
     * Bits are 1 for the artist reference, 2 for the album, 4 for the play-all child, 8 and 16 for
     * artist fields, 32, 64, 128 and 256 for album fields, and 512 for full invalidation.
     */
    private long mDirtyFlags;

    public ActivityAlbumBinding(DataBindingComponent bindingComponent, View root) {
        // There are three observable locals: 0 is the artist User, 1 the Album and 2 the play-all
        // child, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Checks at construction that a binding component is present, because executeBindings
        // calls getAppComponent on it for images and the favourite icon.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.inPlayAll = (IncludePlayAllBinding)bindings[8];
        this.setContainedBinding(this.inPlayAll);
        this.ivAlbum = (AlbumImageView)bindings[2];
        this.ivAlbum.setTag((Object)null);
        this.ivAvatar = (CircleImageView)bindings[3];
        this.ivAvatar.setTag((Object)null);
        this.ivComment = (ImageView)bindings[18];
        this.ivFavorite = (ImageView)bindings[15];
        this.ivFavoriteForShow = (ImageView)bindings[1];
        this.ivFavoriteForShow.setTag((Object)null);
        this.ivShare = (ImageView)bindings[16];
        this.llActionIcons = (LinearLayout)bindings[14];
        this.llAuthor = (LinearLayout)bindings[12];
        this.llHeader = (RelativeLayout)bindings[10];
        this.boundLayout7 = (LinearLayout)bindings[7];
        this.boundLayout7.setTag((Object)null);
        this.lineInclude = (IncludeLineBinding)bindings[9];
        this.setContainedBinding(this.lineInclude);
        this.rlAlbumImg = (RelativeLayout)bindings[11];
        this.rlComment = (RelativeLayout)bindings[17];
        this.rvSongs = (RecyclerView)bindings[20];
        this.stateContainer = (StateFrameLayout)bindings[19];
        this.stateRoot = (StateFrameLayout)bindings[0];
        this.stateRoot.setTag((Object)null);
        this.tvAuthorName = (TextView)bindings[4];
        this.tvAuthorName.setTag((Object)null);
        this.tvCommentNumber = (TextView)bindings[6];
        this.tvCommentNumber.setTag((Object)null);
        this.tvMore = (TextView)bindings[13];
        this.tvPublishTime = (TextView)bindings[5];
        this.tvPublishTime.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Every view mask in executeBindings contains 512, so this single value forces all
            // views to refresh.
            this.mDirtyFlags = 512L;
        }

        this.inPlayAll.invalidateAll();
        this.lineInclude.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // If either child still has pending work, this binding is pending too.
        if(!this.inPlayAll.hasPendingBindings() && !this.lineInclude.hasPendingBindings()) {
            return false;
        } else {
            return true;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.album:
                this.setAlbum((Album)variable);
                return true;
            default:
                return false;
        }
    }

    public void setAlbum(Album Album) {
        // Moves the local-id-1 observer to the new album, so that album's field changes reach
        // onChangeAlbum.
        this.updateRegistration(1, Album);
        this.mAlbum = Album;
        synchronized(this) {
            // Every view mask also contains bit 2, so a new album refreshes all of this object's
            // views.
            this.mDirtyFlags |= 2L;
        }

        // BR.album is the same id that setVariable routes here.
        this.notifyPropertyChanged(BR.album);
        // Schedules executeBindings instead of running it inline.
        super.requestRebind();
    }

    public Album getAlbum() {
        return this.mAlbum;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeAlbumArtistInfo((User)object, fieldId);
            case 1:
                return this.onChangeAlbum((Album)object, fieldId);
            case 2:
                return this.onChangeInPlayAll((IncludePlayAllBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 sets bit 1, which refreshes both name and avatar. Id 32 sets bit 8, which falls only
     * in the avatar mask 523. Id 366 sets bit 16, which falls only in the name mask 531.
     */
    private boolean onChangeAlbumArtistInfo(User AlbumArtistInfo, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            case 32:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }

                return true;
            case 366:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Each field id selects one bit: 0 sets bit 2 (all views), 29 sets bit 1 (artist, name,
     * avatar), 59 sets bit 256 (comment count), 144 sets bit 32 (favourite), 190 sets bit 64
     * (cover image) and 296 sets bit 128 (publish time).
     */
    private boolean onChangeAlbum(Album Album, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            case 29:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            case 59:
                synchronized(this) {
                    this.mDirtyFlags |= 256L;
                }

                return true;
            case 144:
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }

                return true;
            case 190:
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                }

                return true;
            case 296:
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 4 appears in none of the view masks; the child rebinds anyway through executeBindingsOn
     * at the end of executeBindings.
     */
    private boolean onChangeInPlayAll(IncludePlayAllBinding InPlayAll, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a change that lands during
            // the pass stays in mDirtyFlags for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean albumNotFavorite = false;
        String albumArtistInfoShowUn = null;
        String albumPublishTimeShow = null;
        String albumCommentCntFmt = null;
        User albumArtistInfo = null;
        String albumImgUrl = null;
        List<Song> albumSonginfoList = null;
        boolean albumFavorite = false;
        String albumArtistInfoAvatarUrl = null;
        Album album = this.mAlbum;
        int albumSonginfoListSize = 0;
        // 1019 is the union of every bit except 4, so the album is read only when some view needs
        // a value from it.
        if((1019L & dirtyFlags) != 0L) {
            if((642L & dirtyFlags) != 0L && album != null) {
                albumPublishTimeShow = album.getPublishTimeShow();
            }

            if((770L & dirtyFlags) != 0L && album != null) {
                albumCommentCntFmt = album.getComment_cnt_fmt();
            }

            // For example, dirty bits of 8 give 8 & 539 nonzero, so the artist is fetched and
            // re-registered; 8 & 531 is 0, so the name is skipped, while 8 & 523 is nonzero, so
            // the avatar URL is read.
            if((539L & dirtyFlags) != 0L) {
                if(album != null) {
                    albumArtistInfo = album.getArtist_info();
                }

                // Registration follows whatever user the album currently holds, so a swapped
                // artist is observed from then on.
                this.updateRegistration(0, albumArtistInfo);
                if((531L & dirtyFlags) != 0L && albumArtistInfo != null) {
                    albumArtistInfoShowUn = albumArtistInfo.getShowUn();
                }

                if((523L & dirtyFlags) != 0L && albumArtistInfo != null) {
                    albumArtistInfoAvatarUrl = albumArtistInfo.getAvatar_url();
                }
            }

            if((578L & dirtyFlags) != 0L && album != null) {
                albumImgUrl = album.getImg_url();
            }

            if((514L & dirtyFlags) != 0L) {
                if(album != null) {
                    albumSonginfoList = album.getSonginfo_list();
                }

                // A null album or a null list leaves the size at 0.
                if(albumSonginfoList != null) {
                    albumSonginfoListSize = albumSonginfoList.size();
                }
            }

            if((546L & dirtyFlags) != 0L) {
                if(album != null) {
                    albumFavorite = album.isFavorite();
                }

                // Both the flag and its negation go to setSelectedForFavorite; with a null album
                // they are false and true.
                if(!albumFavorite) {
                    albumNotFavorite = true;
                } else {
                    albumNotFavorite = false;
                }
            }
        }

        if((514L & dirtyFlags) != 0L) {
            // Only a new album or a full invalidation (mask 514) updates the play-all count.
            this.inPlayAll.setPlayTotal(albumSonginfoListSize);
        }

        if((578L & dirtyFlags) != 0L) {
            // With a null album, a null URL is passed here.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAlbum, albumImgUrl, 11);
        }

        if((523L & dirtyFlags) != 0L) {
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAvatar, albumArtistInfoAvatarUrl, 3);
        }

        if((546L & dirtyFlags) != 0L) {
            this.mBindingComponent.getAppComponent().setSelectedForFavorite(this.ivFavoriteForShow, albumFavorite, albumNotFavorite);
        }

        if((531L & dirtyFlags) != 0L) {
            // A null name from a missing album or artist is passed straight to the text adapter.
            TextViewBindingAdapter.setText(this.tvAuthorName, albumArtistInfoShowUn);
        }

        if((770L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvCommentNumber, albumCommentCntFmt);
        }

        if((642L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvPublishTime, albumPublishTimeShow);
        }

        // The children run after this object's views and use their own dirty state.
        this.executeBindingsOn(this.inPlayAll);
        this.executeBindingsOn(this.lineInclude);
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAlbumBinding)DataBindingUtil.inflate(inflater, R.layout.activity_album, root, attachToRoot, bindingComponent);
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_album, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivityAlbumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must read layout/activity_album_0; anything else, including a missing tag,
        // throws.
        if(!"layout/activity_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityAlbumBinding(bindingComponent, view);
        }
    }

    static {
        IncludedLayouts _sIncludes = new IncludedLayouts(21);
        // Slot 7 holds two includes: include_play_all at slot 8 and include_line at slot 9.
        _sIncludes.setIncludes(7, new String[]{"include_play_all", "include_line"}, new int[]{8, 9}, new int[]{R.layout.include_play_all, R.layout.include_line});
        sIncludes = _sIncludes;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 10);
        sViewsWithIds.put(R.id.rl_album_img, 11);
        sViewsWithIds.put(R.id.ll_author, 12);
        sViewsWithIds.put(R.id.tv_more, 13);
        sViewsWithIds.put(R.id.ll_action_icons, 14);
        sViewsWithIds.put(R.id.iv_favorite, 15);
        sViewsWithIds.put(R.id.iv_share, 16);
        sViewsWithIds.put(R.id.rl_comment, 17);
        sViewsWithIds.put(R.id.iv_comment, 18);
        sViewsWithIds.put(R.id.state_container, 19);
        sViewsWithIds.put(R.id.rv_songs, 20);
    }
}
