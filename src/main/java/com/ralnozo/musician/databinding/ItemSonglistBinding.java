/*
 * Binds one song-list row layout to a set of row variables: a Song, the row's PlayInfo, a
 * PlayViewModel, a HighKeyViewModel, an index string and several boolean switches. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. Observable objects are also
 * registered in numbered slots, so their property changes reach onFieldChange, which sets finer
 * bits. executeBindings takes and clears the flags under the lock, recomputes only the values
 * whose masks are hit, and pushes them to the views, mostly through the AppComponent adapters.
 * Title and singer text are highlighted with the view model's key unless
 * PlayViewModel.checkIsPlaying reports this row as the one playing, and a deleted song disables
 * the name and info icon and switches the singer colour.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.common.viewmodel.HighKeyViewModel;
import com.ralnozo.musician.util.helper.ShowHelper;

public class ItemSonglistBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are left null because the layout has no included layouts and no views mapped by id
     * alone, so mapBindings works without them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView ivSongImg;
    public final android.widget.ImageView ivSongInfo;
    public final android.widget.LinearLayout layoutSong;
    /**
     * Private because nothing outside the binding touches it; executeBindings only toggles its
     * visibility from mShowIndex.
     */
    private final android.widget.LinearLayout layoutIndex;
    public final android.widget.TextView tvSinger;
    public final android.widget.TextView tvSongIndex;
    public final android.widget.TextView tvSongname;
    // variables
    private boolean mShowIndex;
    /**
     * The row's own play entry, which executeBindings compares with the PlayViewModel's current
     * PlayInfo to decide whether this row is the playing one.
     */
    private com.ralnozo.musician.bean.infos.PlayInfo mPlayInfo;
    private boolean mShowAuthorAndUn;
    private com.ralnozo.musician.bean.infos.Song mSong;
    private String mIndex;
    private boolean mShowNewIcon;
    private com.ralnozo.musician.audio.PlayViewModel mPlay;
    private boolean mShowTrend;
    private com.ralnozo.musician.module.common.viewmodel.HighKeyViewModel mHighKeyVm;
    private boolean mShowImage;
    private boolean mTopThree;
    private boolean mShowAuthorWithAlbum;

    /**
     * Maps the eight views out of the inflated root, clears their tags and then marks everything
     * dirty so the first pass fills every view. The 5 passed to super is the number of observable
     * slots, 0 to 4, that updateRegistration and onFieldChange use.
     */
    public ItemSonglistBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Every view update in executeBindings goes through mBindingComponent.getAppComponent(),
        // so a component supplying AppComponent is checked for here, before any binding runs.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.ivSongImg = (android.widget.ImageView) bindings[1];
        this.ivSongImg.setTag(null);
        this.ivSongInfo = (android.widget.ImageView) bindings[7];
        this.ivSongInfo.setTag(null);
        this.layoutSong = (android.widget.LinearLayout) bindings[0];
        this.layoutSong.setTag(null);
        this.layoutIndex = (android.widget.LinearLayout) bindings[2];
        this.layoutIndex.setTag(null);
        this.tvSinger = (android.widget.TextView) bindings[6];
        this.tvSinger.setTag(null);
        this.tvSongIndex = (android.widget.TextView) bindings[3];
        this.tvSongIndex.setTag(null);
        this.tvSongname = (android.widget.TextView) bindings[5];
        this.tvSongname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x40000 alone is enough because each mask that
                // guards a view update in executeBindings includes it. When called from the
                // constructor this also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field change that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Maps variable ids to setters; an unknown id returns false so the caller can tell the
            // variable does not belong to this layout. The Boolean ids are unboxed for boolean
            // setters, so passing null for one of them throws NullPointerException.
            switch(variableId) {
                case 132 :
                    setShowIndex((Boolean) variable);
                    break;
                case 114 :
                    setPlayInfo((com.ralnozo.musician.bean.infos.PlayInfo) variable);
                    break;
                case 128 :
                    setShowAuthorAndUn((Boolean) variable);
                    break;
                case 150 :
                    setSong((com.ralnozo.musician.bean.infos.Song) variable);
                    break;
                case 78 :
                    setIndex((String) variable);
                    break;
                case 139 :
                    setShowNewIcon((Boolean) variable);
                    break;
                case 111 :
                    setPlay((com.ralnozo.musician.audio.PlayViewModel) variable);
                    break;
                case 142 :
                    setShowTrend((Boolean) variable);
                    break;
                case 70 :
                    setHighKeyVm((com.ralnozo.musician.module.common.viewmodel.HighKeyViewModel) variable);
                    break;
                case 131 :
                    setShowImage((Boolean) variable);
                    break;
                case 169 :
                    setTopThree((Boolean) variable);
                    break;
                case 129 :
                    setShowAuthorWithAlbum((Boolean) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * Each plain setter stores the value, ORs its own bit and notifies with its variable id. The
     * rebind only touches views whose masks hold that bit: 0x20 here appears only in 0x40020, so
     * it changes nothing but layoutIndex visibility.
     */
    public void setShowIndex(boolean ShowIndex) {
        this.mShowIndex = ShowIndex;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public boolean getShowIndex() {
        return this.mShowIndex;
    }
    public void setPlayInfo(com.ralnozo.musician.bean.infos.PlayInfo PlayInfo) {
        // Registration in slot 0 routes this PlayInfo's own change notifications to
        // onChangePlayInfo, which sets the same 0x1 bit as this setter.
        updateRegistration(0, PlayInfo);
        this.mPlayInfo = PlayInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.infos.PlayInfo getPlayInfo() {
        return this.mPlayInfo;
    }
    /**
     * 0x40 is part of both 0x6105f and 0x7105f, so toggling it rebuilds the author text and also
     * reruns the playing check and highlight key.
     */
    public void setShowAuthorAndUn(boolean ShowAuthorAndUn) {
        this.mShowAuthorAndUn = ShowAuthorAndUn;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public boolean getShowAuthorAndUn() {
        return this.mShowAuthorAndUn;
    }
    public void setSong(com.ralnozo.musician.bean.infos.Song Song) {
        // Slot 1; the Song's per-property notifications set bits 0x2000 to 0x10000 in
        // onChangeSong, so a single property change refreshes less than replacing the whole Song.
        updateRegistration(1, Song);
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.infos.Song getSong() {
        return this.mSong;
    }
    public void setIndex(String Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public String getIndex() {
        return this.mIndex;
    }
    public void setShowNewIcon(boolean ShowNewIcon) {
        this.mShowNewIcon = ShowNewIcon;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    public boolean getShowNewIcon() {
        return this.mShowNewIcon;
    }
    public void setPlay(com.ralnozo.musician.audio.PlayViewModel Play) {
        // Slot 2 watches the PlayViewModel itself; the PlayInfo it returns is watched separately
        // in slot 3, which executeBindings registers.
        updateRegistration(2, Play);
        this.mPlay = Play;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public com.ralnozo.musician.audio.PlayViewModel getPlay() {
        return this.mPlay;
    }
    public void setShowTrend(boolean ShowTrend) {
        this.mShowTrend = ShowTrend;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    public boolean getShowTrend() {
        return this.mShowTrend;
    }
    public void setHighKeyVm(com.ralnozo.musician.module.common.viewmodel.HighKeyViewModel HighKeyVm) {
        // Slot 4; besides the whole-object bit 0x10, a change to the view model's field 69 sets
        // 0x20000, which falls in 0x7105f and so recomputes the highlight key.
        updateRegistration(4, HighKeyVm);
        this.mHighKeyVm = HighKeyVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public com.ralnozo.musician.module.common.viewmodel.HighKeyViewModel getHighKeyVm() {
        return this.mHighKeyVm;
    }
    public void setShowImage(boolean ShowImage) {
        this.mShowImage = ShowImage;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    public boolean getShowImage() {
        return this.mShowImage;
    }
    public void setTopThree(boolean TopThree) {
        this.mTopThree = TopThree;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    public boolean getTopThree() {
        return this.mTopThree;
    }
    public void setShowAuthorWithAlbum(boolean ShowAuthorWithAlbum) {
        this.mShowAuthorWithAlbum = ShowAuthorWithAlbum;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public boolean getShowAuthorWithAlbum() {
        return this.mShowAuthorWithAlbum;
    }

    /**
     * Called when an object registered in slot localFieldId reports a change to fieldId; true
     * means a bit was set and a rebind is needed, false means the change does not affect this row.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayInfo((com.ralnozo.musician.bean.infos.PlayInfo) object, fieldId);
            case 1 :
                return onChangeSong((com.ralnozo.musician.bean.infos.Song) object, fieldId);
            case 2 :
                return onChangePlay((com.ralnozo.musician.audio.PlayViewModel) object, fieldId);
            case 3 :
                // Slot 3 holds play.getPlayInfo() as registered in executeBindings; its changes
                // set 0x8, the same bit a change to field 114 of the PlayViewModel sets.
                return onChangePlayInfoPlay((com.ralnozo.musician.bean.infos.PlayInfo) object, fieldId);
            case 4 :
                return onChangeHighKeyVm((com.ralnozo.musician.module.common.viewmodel.HighKeyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayInfo(com.ralnozo.musician.bean.infos.PlayInfo PlayInfo, int fieldId) {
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
    private boolean onChangeSong(com.ralnozo.musician.bean.infos.Song Song, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Each Song property gets its own bit and the masks in executeBindings decide what it
            // refreshes: 40 gives 0x8000, inside 0x48002, rereading isDelete; 103 gives 0x4000,
            // inside 0x44102, reaching the new-song icon; 157 gives 0x2000, inside 0x42002, for
            // the state icon; 168 gives 0x10000, inside 0x7001f, for the title.
            case 40: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 103: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 157: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 168: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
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
            // Field 114 is the id setPlayInfo also notifies with; here it sets 0x8 so the view
            // model's PlayInfo is read again and re-registered in slot 3.
            case 114: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlayInfoPlay(com.ralnozo.musician.bean.infos.PlayInfo PlayInfoPlay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHighKeyVm(com.ralnozo.musician.module.common.viewmodel.HighKeyViewModel HighKeyVm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 69: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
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
            // Flags are copied and cleared under the lock, so a setter or field change that runs
            // during this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showIndex = mShowIndex;
        boolean isPlaying = false;
        String highlightKey = null;
        Drawable newSongDrawable = null;
        String highKey = null;
        PlayInfo playInfo = mPlayInfo;
        String songAuthor = null;
        boolean showAuthorAndUn = mShowAuthorAndUn;
        Song song = mSong;
        String index = mIndex;
        String title = null;
        boolean showNewIcon = mShowNewIcon;
        PlayViewModel play = mPlay;
        int singerTextColor = 0;
        boolean showTrend = mShowTrend;
        int stateIcon = 0;
        PlayInfo playInfoPlay = null;
        HighKeyViewModel highKeyVm = mHighKeyVm;
        boolean showImage = mShowImage;
        boolean isNewSong = false;
        boolean isDelete = false;
        boolean topThree = mTopThree;
        boolean showAuthorWithAlbum = mShowAuthorWithAlbum;
        boolean notDelete = false;
        Drawable songnameDrawableRight = null;

        // 0x7105f covers playInfo, song, play, play's PlayInfo, the view model, both author
        // switches, Song field 168, view-model field 69 and a full invalidate; any of them can
        // change whether this row plays or which key is used.
        if ((dirtyFlags & 0x7105fL) != 0) {
            if (play != null) {
                // read play.playInfo
                playInfoPlay = play.getPlayInfo();
            }
            // Registered on every pass through this block, null included, so slot 3 tracks the
            // PlayInfo read just now rather than an earlier one.
            updateRegistration(3, playInfoPlay);
            // read whether playInfo is the one currently playing
            isPlaying = PlayViewModel.checkIsPlaying(playInfo, playInfoPlay);
            // The branch bit records the outcome for later blocks; 0x80000, set only when this row
            // is not playing, is what gates the highKey read below.
            if ((dirtyFlags & 0x7105fL) != 0) {
                if (isPlaying) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // 0x7b05f is the union of the four inner masks, so the whole song block is skipped when
        // none of them applies.
        if ((dirtyFlags & 0x7b05fL) != 0) {
            if ((dirtyFlags & 0x6105fL) != 0) {
                // ShowHelper.getSongAuthor receives song even when it is null, together with both
                // author switches, so the null case is left to it.
                songAuthor = ShowHelper.getSongAuthor(song, showAuthorWithAlbum, showAuthorAndUn);
            }
            // With song null, title stays null and stateIcon stays 0, and those defaults are still
            // pushed to the views below.
            if ((dirtyFlags & 0x7001fL) != 0 && song != null) {
                // read song.title
                title = song.getTitle();
            }
            if ((dirtyFlags & 0x42002L) != 0 && song != null) {
                // read song.stateIcon
                stateIcon = song.getStateIcon();
            }
            // A null song counts as not deleted: isDelete stays false, so the name and info icon
            // stay enabled and the singer uses play_singer_textcolor.
            if ((dirtyFlags & 0x48002L) != 0) {
                if (song != null) {
                    // read song.isDelete()
                    isDelete = song.isDelete();
                }
                if ((dirtyFlags & 0x48002L) != 0) {
                    if (isDelete) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read song.isDelete() ? @color/song_delete_textcolor : @color/play_singer_textcolor
                singerTextColor = isDelete ? DynamicUtil.getColorFromResource(tvSinger, R.color.song_delete_textcolor) : DynamicUtil.getColorFromResource(tvSinger, R.color.play_singer_textcolor);
                notDelete = !isDelete;
            }
        }
        // Works in two steps: showNewIcon decides, through 0x4000000, whether the Song is asked
        // isNewSong at all, so when it is false the song is never read for this.
        if ((dirtyFlags & 0x44102L) != 0 && (dirtyFlags & 0x44102L) != 0) {
            if (showNewIcon) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }
        // For example, showNewIcon true and isNewSong true give musician_icon_new as the right
        // drawable of tvSongname; either one false gives null, leaving no right drawable.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (song != null) {
                // read song.isNewSong()
                isNewSong = song.isNewSong();
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (isNewSong) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // read song.isNewSong() ? @drawable/musician_icon_new : null
            newSongDrawable = isNewSong ? DynamicUtil.getDrawableFromResource(tvSongname, R.drawable.musician_icon_new) : null;
        }
        // highKey is read only when this row is not playing and a view model is set; otherwise it
        // stays null.
        if ((dirtyFlags & 0x80000L) != 0 && highKeyVm != null) {
            // read highKeyVm.highKey
            highKey = highKeyVm.getHighKey();
        }
        // With a key of "ab" and checkIsPlaying false, title and author are both highlighted with
        // "ab"; once it returns true, null is passed for both.
        if ((dirtyFlags & 0x7105fL) != 0) {
            // no highlighting while the song is playing
            highlightKey = isPlaying ? null : highKey;
        }
        if ((dirtyFlags & 0x44102L) != 0) {
            songnameDrawableRight = showNewIcon ? newSongDrawable : null;
        }
        // batch finished
        if ((dirtyFlags & 0x42002L) != 0) {
            // The state image takes stateIcon, which is 0 for a null song, while its visibility is
            // set independently from showTrend.
            mBindingComponent.getAppComponent().setImgRes(this.imageView, stateIcon);
        }
        if ((dirtyFlags & 0x40200L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.imageView, showTrend);
        }
        if ((dirtyFlags & 0x40400L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.ivSongImg, showImage);
        }
        // All three deletion effects share the 0x48002 mask, so the info icon, the name and the
        // singer colour always change together.
        if ((dirtyFlags & 0x48002L) != 0) {
            mBindingComponent.getAppComponent().setEnabled(this.ivSongInfo, notDelete);
            this.tvSinger.setTextColor(singerTextColor);
            this.tvSongname.setEnabled(notDelete);
        }
        if ((dirtyFlags & 0x40020L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.layoutIndex, showIndex);
        }
        // The singer text reuses the title's highlightKey, so both TextViews highlight the same
        // key.
        if ((dirtyFlags & 0x6105fL) != 0) {
            mBindingComponent.getAppComponent().setHighlightText(this.tvSinger, songAuthor, highlightKey);
        }
        // Both TextViews get the row's PlayInfo and the currently playing one; 0x4000d limits this
        // to playInfo, play, play's PlayInfo or a full invalidate, so song changes alone do not
        // rerun it.
        if ((dirtyFlags & 0x4000dL) != 0) {
            mBindingComponent.getAppComponent().playWithId(this.tvSinger, playInfo, playInfoPlay);
            mBindingComponent.getAppComponent().playWithId(this.tvSongname, playInfo, playInfoPlay);
        }
        if ((dirtyFlags & 0x40080L) != 0) {
            // The index text is set as given, and the top-three state below is a separate selected
            // flag on the same TextView.
            TextViewBindingAdapter.setText(this.tvSongIndex, index);
        }
        if ((dirtyFlags & 0x40800L) != 0) {
            mBindingComponent.getAppComponent().setSelected(this.tvSongIndex, topThree);
        }
        if ((dirtyFlags & 0x44102L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.tvSongname, songnameDrawableRight);
        }
        if ((dirtyFlags & 0x7001fL) != 0) {
            // Title highlighting uses the wider 0x7001f mask, so Song field 168, the highlight
            // key, the view model or the playing state each refresh it.
            mBindingComponent.getAppComponent().setHighlightText(this.tvSongname, title, highlightKey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Every inflate and bind path ends in the constructor; the overloads without a component use
     * DataBindingUtil's default one, which must supply AppComponent for the constructor's check.
     */
    public static ItemSonglistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSonglistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSonglistBinding>inflate(inflater, R.layout.item_songlist, root, attachToRoot, bindingComponent);
    }

    public static ItemSonglistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated with no parent and unattached, so no parent layout params are applied to the root.
     */
    public static ItemSonglistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_songlist, null, false), bindingComponent);
    }

    public static ItemSonglistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSonglistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout's root tag is accepted; any other view throws
        // RuntimeException naming the tag it found.
        if (!"layout/item_songlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSonglistBinding(bindingComponent, view);
    }
}
