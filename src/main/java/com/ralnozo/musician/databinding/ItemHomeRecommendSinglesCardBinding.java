/*
 * Binds a card layout for one song: cover image, title, artist name, and play-state wiring for a
 * play icon and both texts. Callers set a Song, a PlayInfo and a PlayViewModel. Each setter and
 * each observed-property callback ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes a snapshot of those bits, clears them under the lock, and uses masks to
 * recompute only the views whose inputs changed. Each time play or song changes, it re-registers
 * listeners on the nested objects (play.playInfo, song.artist_info), so later changes inside them
 * are also seen.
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
import com.ralnozo.musician.R;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;

public class ItemHomeRecommendSinglesCardBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only flSingle is located by id. It carries no expression, so index 5 is reserved for it and
     * executeBindings never writes to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flSingle, 5);
    }
    // views
    public final android.widget.FrameLayout flSingle;
    public final android.widget.ImageView ivPlay;
    public final android.widget.ImageView ivSongImg;
    public final android.widget.LinearLayout llRoot;
    private final android.widget.TextView tvSongTitle;
    private final android.widget.TextView tvArtistName;
    // variables
    private Song mSong;
    private PlayInfo mPlayInfo;
    private PlayViewModel mPlay;
    /**
     * Starts with every bit set. The constructor's invalidateAll immediately replaces this with
     * the single 0x100 bit.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeRecommendSinglesCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots (0 to 4), matching the localFieldId cases in onFieldChange:
        // playInfo, song.artist_info, play.playInfo, play, song.
        super(bindingComponent, root, 5);
        // Six views in total, indices 0 to 5: indices 0 to 4 come from binding tags in the layout,
        // and index 5 comes from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The bindings call getAppComponent() for play state and image loading, so construction
        // fails at once without a binding component, rather than on the first rebind.
        this.ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.flSingle = (android.widget.FrameLayout) bindings[5];
        this.ivPlay = (android.widget.ImageView) bindings[2];
        // Clearing the tag removes the marker that was used to locate the view, once the view is
        // found.
        this.ivPlay.setTag(null);
        this.ivSongImg = (android.widget.ImageView) bindings[1];
        this.ivSongImg.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvSongTitle = (android.widget.TextView) bindings[3];
        this.tvSongTitle.setTag(null);
        this.tvArtistName = (android.widget.TextView) bindings[4];
        this.tvArtistName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No property sets 0x100, and every mask in executeBindings (0x10d, 0x1f2, 0x132,
                // 0x150, 0x190) contains it, so a full invalidation refreshes every view.
                mDirtyFlags = 0x100L;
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
        boolean variableSet = true;
        switch(variableId) {
            case BR.play :
                setPlay((PlayViewModel) variable);
                break;
            case BR.playInfo :
                setPlayInfo((PlayInfo) variable);
                break;
            case BR.song :
                setSong((Song) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setPlayInfo(PlayInfo PlayInfo) {
        // Moves the listener in slot 0 from the previous PlayInfo to this one, so its later
        // changes arrive in onChangePlayInfo.
        updateRegistration(0, PlayInfo);
        this.mPlayInfo = PlayInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playInfo);
        super.requestRebind();
    }
    public PlayInfo getPlayInfo() {
        return this.mPlayInfo;
    }
    public void setPlay(PlayViewModel Play) {
        // Slot 3: later changes to the view model arrive in onChangePlay, where one property id
        // marks only the play.playInfo bit.
        updateRegistration(3, Play);
        this.mPlay = Play;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.play);
        super.requestRebind();
    }
    public PlayViewModel getPlay() {
        return this.mPlay;
    }
    public void setSong(Song Song) {
        // Slot 4: onChangeSong maps the song's property ids to narrower bits, so one changed
        // property rebinds only its own view.
        updateRegistration(4, Song);
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.song);
        super.requestRebind();
    }
    public Song getSong() {
        return this.mSong;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayInfo((PlayInfo) object, fieldId);
            case 1 :
                return onChangeSongArtistInfo((User) object, fieldId);
            case 2 :
                return onChangePlayPlayInfo((PlayInfo) object, fieldId);
            case 3 :
                return onChangePlay((PlayViewModel) object, fieldId);
            case 4 :
                return onChangeSong((Song) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayInfo(PlayInfo object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSongArtistInfo(User object, int fieldId) {
        // Id 0 means the whole User changed. The other id sets the bit the flag map lists as
        // song.artist_info.showUn, which only the artist-text mask 0x132 contains.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 366: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlayPlayInfo(PlayInfo object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlay(PlayViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Sets the play.playInfo bit instead of the play bit, so executeBindings re-reads
            // getPlayInfo() and re-registers slot 2 on the returned object.
            case 274: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSong(Song object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // These ids set the artist_info, img_url and title bits respectively. For example, id
            // 423 sets 0x80, which only the title mask contains.
            case 29: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 190: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 423: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and zeroing under the lock means that a change arriving during the
        // rebind sets fresh bits and schedules another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String songArtistInfoShowUn = null;
        com.ralnozo.musician.bean.infos.PlayInfo playInfo = mPlayInfo;
        com.ralnozo.musician.bean.user.User songArtistInfo = null;
        com.ralnozo.musician.bean.infos.PlayInfo playPlayInfo = null;
        com.ralnozo.musician.audio.PlayViewModel play = mPlay;
        java.lang.String songImgUrl = null;
        com.ralnozo.musician.bean.infos.Song song = mSong;
        java.lang.String songTitle = null;

        // 0x10d covers invalidation, play, play.playInfo and playInfo. All of these feed
        // playWithId together, so any one of them causes play.playInfo to be re-read.
        if (((dirtyFlags & 0x10dL) != 0)) {
                if (play != null) {
                    // read play.playInfo
                    playPlayInfo = play.getPlayInfo();
                }
                // Runs even when play is null; playPlayInfo then stays null, so slot 2 ends up
                // holding no object.
                updateRegistration(2, playPlayInfo);
        }
        // 0x1f2 is the union of every song-related bit. The three inner masks split it per view.
        if (((dirtyFlags & 0x1f2L) != 0)) {


                if (((dirtyFlags & 0x132L) != 0)) {
                        // read song.artist_info
                        songArtistInfo = (song != null) ? song.getArtist_info() : null;
                        // Re-registered so that later changes on the new User reach
                        // onChangeSongArtistInfo. A null song or null artist_info leaves the
                        // artist text null.
                        updateRegistration(1, songArtistInfo);
                        if (songArtistInfo != null) {
                            // read song.artist_info.showUn
                            songArtistInfoShowUn = songArtistInfo.getShowUn();
                        }
                }
                if (((dirtyFlags & 0x150L) != 0)
                        && (song != null)) {
                            // read song.img_url
                            songImgUrl = song.getImg_url();
                }
                // Example: if only song.title changed, dirtyFlags is 0x80. The masks 0x10d, 0x132
                // and 0x150 all miss it, and only 0x190 matches, so only tvSongTitle's text is
                // set.
                if (((dirtyFlags & 0x190L) != 0)
                        && (song != null)) {
                            // read song.title
                            songTitle = song.getTitle();
                }
        }
        if ((dirtyFlags & 0x10dL) != 0) {

            // The same playInfo pair is handed to three views; the final argument is false only
            // for the play icon.
            this.mBindingComponent.getAppComponent().playWithId(this.ivPlay, playInfo, playPlayInfo, false);
            this.mBindingComponent.getAppComponent().playWithId(this.tvSongTitle, playInfo, playPlayInfo, true);
            this.mBindingComponent.getAppComponent().playWithId(this.tvArtistName, playInfo, playPlayInfo, true);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivSongImg, songImgUrl);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongTitle, songTitle);
        }
        if ((dirtyFlags & 0x132L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtistName, songArtistInfoShowUn);
        }
    }
    public static ItemHomeRecommendSinglesCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSinglesCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, which must be able to supply
        // getAppComponent().
        return (ItemHomeRecommendSinglesCardBinding)DataBindingUtil.<ItemHomeRecommendSinglesCardBinding>inflate(inflater, R.layout.item_home_recommend_singles_card, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendSinglesCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSinglesCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_home_recommend_singles_card, null, false), bindingComponent);
    }
    public static ItemHomeRecommendSinglesCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSinglesCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view throws, rather than binding
        // views at the wrong indices.
        if (!"layout/item_home_recommend_singles_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendSinglesCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): playInfo
        flag 1 (0x2L): song.artist_info
        flag 2 (0x4L): play.playInfo
        flag 3 (0x8L): play
        flag 4 (0x10L): song
        flag 5 (0x20L): song.artist_info.showUn
        flag 6 (0x40L): song.img_url
        flag 7 (0x80L): song.title
        flag 8 (0x100L): null
    flag mapping end*/
}
