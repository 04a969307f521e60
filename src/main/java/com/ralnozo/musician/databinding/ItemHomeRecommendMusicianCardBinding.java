/*
 * Binds the item_home_recommend_musician_card layout to three variables: an artist User, a
 * PlayViewModel and a PlayInfo. The setters and the observed-field callbacks OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits,
 * reads only the artist properties whose bits are set, and pushes the values to the avatar, text
 * and play views. Several of those updates go through the AppComponent from the binding component.
 * Observation slots 0–4 track playInfo, play.playInfo, play, artist.song_info and artist; slots 1
 * and 3 are re-registered on each pass because the nested objects can be replaced.
 */
package com.ralnozo.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.BR;

public class ItemHomeRecommendMusicianCardBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_play has an id but no expressions, so it is stored at index 8 through sViewsWithIds,
        // after the eight bound views at indexes 0–7.
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_play, 8);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    public final android.widget.ImageView ivPlay;
    public final android.widget.TextView ivRelation;
    public final android.widget.LinearLayout llArtist;
    public final android.widget.LinearLayout llPlay;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView7;
    // variables
    private com.ralnozo.musician.bean.user.User mArtist;
    private com.ralnozo.musician.audio.PlayViewModel mPlay;
    private com.ralnozo.musician.bean.infos.PlayInfo mPlayInfo;

    public ItemHomeRecommendMusicianCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observation slots, 0 to 4, that onFieldChange dispatches on.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent() on mBindingComponent, so construction checks up
        // front that a binding component was supplied.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.ivPlay = (android.widget.ImageView) bindings[6];
        this.ivPlay.setTag(null);
        this.ivRelation = (android.widget.TextView) bindings[5];
        this.ivRelation.setTag(null);
        this.llArtist = (android.widget.LinearLayout) bindings[0];
        this.llArtist.setTag(null);
        // llPlay is found by id rather than by a binding tag, so there is no tag to clear.
        this.llPlay = (android.widget.LinearLayout) bindings[8];
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the mapping's null bit, and every mask tested in executeBindings
                // includes it, so this single bit makes the next pass refresh every view.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // BR.playInfo, BR.play and BR.artist are the ids each setter also passes to
            // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
            case BR.playInfo :
                setPlayInfo((com.ralnozo.musician.bean.infos.PlayInfo) variable);
                return true;
            case BR.play :
                setPlay((com.ralnozo.musician.audio.PlayViewModel) variable);
                return true;
            case BR.artist :
                setArtist((com.ralnozo.musician.bean.user.User) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 0 and 1 both hold a PlayInfo
        // but come from different sources: the variable and play.playInfo.
        switch (localFieldId) {
            case 0 :
                return onChangePlayInfo((com.ralnozo.musician.bean.infos.PlayInfo) object, fieldId);
            case 1 :
                return onChangePlayPlayInfo((com.ralnozo.musician.bean.infos.PlayInfo) object, fieldId);
            case 2 :
                return onChangePlay((com.ralnozo.musician.audio.PlayViewModel) object, fieldId);
            case 3 :
                return onChangeArtistSongInfo((com.ralnozo.musician.bean.infos.Song) object, fieldId);
            case 4 :
                return onChangeArtist((com.ralnozo.musician.bean.user.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayInfo(com.ralnozo.musician.bean.infos.PlayInfo PlayInfo, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets 0x1, which falls in the 0x1007 mask and reruns playWithId
            // on both play views.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlayPlayInfo(com.ralnozo.musician.bean.infos.PlayInfo PlayPlayInfo, int fieldId) {
        // The nested PlayInfo has no per-field ids here; only a whole-object change (0) marks 0x2.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlay(com.ralnozo.musician.audio.PlayViewModel Play, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Field id 274 on the view model sets 0x2 rather than 0x4, so the pass re-reads
            // getPlayInfo() and moves slot 1 to the current object.
            case 274: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArtistSongInfo(com.ralnozo.musician.bean.infos.Song ArtistSongInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Field id 423 sets 0x20, which is inside 0x1038, so the song block re-reads song_info
            // and its title.
            case 423: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArtist(com.ralnozo.musician.bean.user.User Artist, int fieldId) {
        switch (fieldId) {
            // A whole-artist change sets 0x10, which appears in every artist mask, so all
            // artist-driven views refresh.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Field id 383 marks song_info (0x8) so that the nested Song is re-read and slot 3 is
            // re-registered. Each id after it sets one bit from the flag mapping, and that bit
            // reaches a single view block.
            case 383: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 366: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 432: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 154: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 36: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared atomically, so a setter that runs during the pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String artistGenre = null;
        java.lang.String artistUn = null;
        int artistUnLength = 0;
        boolean artistUnLengthInt8UnArtistUnLength8 = false;
        java.lang.String artistBtnFollowText = null;
        // Each variable is read once into a local, so the whole pass works from one snapshot.
        com.ralnozo.musician.bean.infos.PlayInfo playInfo = mPlayInfo;
        java.lang.String artistAvatar_url = null;
        java.lang.String artistSong_infoTitle = null;
        boolean artistFollowingArtistFollowingFalse = false;
        boolean btnFollowTextIsNull = false;
        com.ralnozo.musician.bean.infos.PlayInfo playPlayInfo = null;
        java.lang.String ivRelationArtistFollowingRalnozoMusicianAddFollowArtistBtnFollowText = null;
        com.ralnozo.musician.audio.PlayViewModel play = mPlay;
        com.ralnozo.musician.bean.infos.Song artistSong_info = null;
        com.ralnozo.musician.bean.user.User artist = mArtist;
        boolean artistFollowing = false;
        boolean artistIsArtist = false;
        java.lang.String artistShowUn = null;

        // 0x1007 covers playInfo, play.playInfo, play and the null bit.
        if ((dirtyFlags & 0x1007L) != 0) {

                if (play != null) {
                    // read play.playInfo
                    playPlayInfo = play.getPlayInfo();
                }
            // Points slot 1 at the current nested PlayInfo, which is null when play is null, so
            // later changes to it arrive through onChangePlayPlayInfo.
            updateRegistration(1, playPlayInfo);
        }

        // 0x1ff8 covers bits 3 to 12, which are all the artist bits plus the null bit, so a pass
        // with only play bits set skips every artist read.
        if ((dirtyFlags & 0x1ff8L) != 0) {

                if ((dirtyFlags & 0x1010L) != 0) {

                        if (artist != null) {
                            // read artist.genre
                            artistGenre = artist.getGenre();
                        }
                }
                if ((dirtyFlags & 0x1210L) != 0) {

                        if (artist != null) {
                            // read artist.un
                            artistUn = artist.getUn();
                        }

                        // A null un leaves the length at 0, so the test below is true. For
                        // example, "abc" gives 3 < 8, which is true, and "abcdefgh" gives 8 < 8,
                        // which is false.
                        if (artistUn != null) {
                            // read artist.un.length()
                            artistUnLength = artistUn.length();
                        }

                        // read artist.un.length() < 8
                        artistUnLengthInt8UnArtistUnLength8 = (artistUnLength) < (8);
                }
                if ((dirtyFlags & 0x1810L) != 0) {

                        if (artist != null) {
                            // read artist.btnFollowText
                            artistBtnFollowText = artist.getBtnFollowText();
                        }

                        // read artist.btnFollowText == null
                        btnFollowTextIsNull = (artistBtnFollowText) == (null);
                    // Records the chosen branch in the local copy only: 0x4000 for null text and
                    // 0x2000 otherwise, matching the flag mapping.
                    if((dirtyFlags & 0x1810L) != 0) {
                        if(btnFollowTextIsNull) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x1050L) != 0) {

                        if (artist != null) {
                            // read artist.avatar_url
                            artistAvatar_url = artist.getAvatar_url();
                        }
                }
                if ((dirtyFlags & 0x1090L) != 0) {

                        if (artist != null) {
                            // read artist.isArtist
                            artistIsArtist = artist.isArtist();
                        }
                }
                if ((dirtyFlags & 0x1110L) != 0) {

                        if (artist != null) {
                            // read artist.showUn
                            artistShowUn = artist.getShowUn();
                        }
                }
                if ((dirtyFlags & 0x1038L) != 0) {

                        if (artist != null) {
                            // read artist.song_info
                            artistSong_info = artist.getSong_info();
                        }
                    // Slot 3 follows artist.song_info, so if the artist swaps in another Song,
                    // observation moves to that object.
                    updateRegistration(3, artistSong_info);

                        // A null artist or song_info leaves the title null.
                        if (artistSong_info != null) {
                            // read artist.song_info.title
                            artistSong_infoTitle = artistSong_info.getTitle();
                        }
                }
                if ((dirtyFlags & 0x1410L) != 0) {

                        // A null artist leaves following false, so ivRelation ends up enabled and
                        // unselected.
                        if (artist != null) {
                            // read artist.following
                            artistFollowing = artist.isFollowing();
                        }

                        // read !artist.following
                        artistFollowingArtistFollowingFalse = !artistFollowing;
                }
        }
                // This mask lies inside 0x1ff8, so the values computed above are available here. A
                // null btnFollowText falls back to the add_follow string from ivRelation's
                // resources.
                if ((dirtyFlags & 0x1810L) != 0) {

                        // read artist.btnFollowText == null ? @string/add_follow : artist.btnFollowText
                        ivRelationArtistFollowingRalnozoMusicianAddFollowArtistBtnFollowText = ((btnFollowTextIsNull) ? (ivRelation.getResources().getString(com.ralnozo.musician.R.string.add_follow)) : (artistBtnFollowText));
                }
                if ((dirtyFlags & 0x1050L) != 0) {
                    // The avatar reloads when the artist or avatar_url changes; the url is null
                    // when the artist is null.
                    this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAvatar, artistAvatar_url, 1);
                }
                if ((dirtyFlags & 0x1007L) != 0) {
                    // The play icon and the title text both get the same variable-and-nested
                    // PlayInfo pair, so both rerun whenever bit 0, 1 or 2 is set.
                    this.mBindingComponent.getAppComponent().playWithId(this.ivPlay, playInfo, playPlayInfo, false);
                    this.mBindingComponent.getAppComponent().playWithId(this.mboundView7, playInfo, playPlayInfo, false);
                }
                if ((dirtyFlags & 0x1410L) != 0) {
                    // ivRelation is enabled only when the artist is not yet followed, and its
                    // selected state mirrors following through the AppComponent.
                    this.ivRelation.setEnabled(artistFollowingArtistFollowingFalse);
                    this.mBindingComponent.getAppComponent().setSelected(this.ivRelation, artistFollowing);
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.ivRelation, ivRelationArtistFollowingRalnozoMusicianAddFollowArtistBtnFollowText);
                }
                if ((dirtyFlags & 0x1090L) != 0) {
                    this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, artistIsArtist);
                }
                if ((dirtyFlags & 0x1110L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, artistShowUn);
                }
                if ((dirtyFlags & 0x1210L) != 0) {
                    // Visibility follows the un length test, while the text comes from genre under
                    // a separate mask (0x1010). A change to un alone therefore updates visibility
                    // but not the text.
                    this.mBindingComponent.getAppComponent().setVisibility(this.mboundView4, artistUnLengthInt8UnArtistUnLength8);
                }
                if ((dirtyFlags & 0x1010L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, artistGenre);
                }
                if ((dirtyFlags & 0x1038L) != 0) {
                    // mboundView7 shows the song title as well as receiving playWithId above.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, artistSong_infoTitle);
                }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playInfo
        flag 1 (0x2L): play.playInfo
        flag 2 (0x4L): play
        flag 3 (0x8L): artist.song_info
        flag 4 (0x10L): artist
        flag 5 (0x20L): artist.song_info.title
        flag 6 (0x40L): artist.avatar_url
        flag 7 (0x80L): artist.artist
        flag 8 (0x100L): artist.showUn
        flag 9 (0x200L): artist.un
        flag 10 (0x400L): artist.following
        flag 11 (0x800L): artist.btnFollowText
        flag 12 (0x1000L): null
        flag 13 (0x2000L): artist.btnFollowText != null
        flag 14 (0x4000L): artist.btnFollowText == null
    flag mapping end*/
    public com.ralnozo.musician.bean.infos.PlayInfo getPlayInfo() {
        return mPlayInfo;
    }

    public void setPlayInfo(com.ralnozo.musician.bean.infos.PlayInfo PlayInfo) {
        // Re-registers slot 0 before storing the new object, so changes in the previous PlayInfo
        // stop reaching this binding. The bit and the rebind request then schedule the play
        // blocks.
        updateRegistration(0, PlayInfo);
        this.mPlayInfo = PlayInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playInfo);
        super.requestRebind();
    }
    public com.ralnozo.musician.audio.PlayViewModel getPlay() {
        return mPlay;
    }

    public void setPlay(com.ralnozo.musician.audio.PlayViewModel Play) {
        // Setting 0x4 also makes the next pass re-read play.playInfo and re-register slot 1.
        updateRegistration(2, Play);
        this.mPlay = Play;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.play);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.user.User getArtist() {
        return mArtist;
    }

    public void setArtist(com.ralnozo.musician.bean.user.User Artist) {
        // 0x10 is in every artist mask, so a new artist refreshes all artist-driven views.
        updateRegistration(4, Artist);
        this.mArtist = Artist;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.artist);
        super.requestRebind();
    }
    public static ItemHomeRecommendMusicianCardBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicianCardBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHomeRecommendMusicianCardBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_home_recommend_musician_card, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendMusicianCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicianCardBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_home_recommend_musician_card, null, false), bindingComponent);
    }
    public static ItemHomeRecommendMusicianCardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicianCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_home_recommend_musician_card_0" is accepted; any other
        // tag, including null, throws RuntimeException.
        if (!"layout/item_home_recommend_musician_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendMusicianCardBinding(bindingComponent, view);
    }
}
