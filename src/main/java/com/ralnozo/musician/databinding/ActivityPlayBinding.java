/*
 * Ties the activity_play layout to a single SongInfo variable, writing the fields of its Song into
 * the play screen: compose, songwriting and arrangements text, favorite state, cover image,
 * comment count, author name and lyric text. setSonginfo, or a change reported by the observed
 * Song, its artist User or the included title bar, ORs bits into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and rewrites only the views whose mask
 * overlaps them. Image loading and favorite display go through the AppComponent of the binding
 * component, so that component must be non-null. The included title bar binding is invalidated,
 * polled and executed together with this one.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.audio.SongInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.widget.LyricTextView;
import com.ralnozo.musician.widget.PointToLineRotate;

/**
 * Public final view fields come from the layout's ids. The private ones (llInfo, tvCompose and the
 * others below) receive bound values and are reached only through executeBindings.
 */
public class ActivityPlayBinding extends ViewDataBinding {
    /**
     * Places include_title_bar inside slot 1 (llInfo) and gives its binding slot 10 of the
     * 36-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 35 for views that carry an id but no bound expression, so
     * mapBindings can still find them.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout buttonLayout;
    public final ImageView ivComment;
    public final ImageView ivDownload;
    public final ImageView ivMode;
    public final ImageView ivParise;
    public final ImageView ivPraiseForShow;
    public final ImageView ivReward;
    public final ImageView ivShare;
    public final ImageView ivSonglist;
    public final ImageView ivSongnext;
    public final ImageView ivSongplayandpause;
    public final ImageView ivSongprevious;
    public final TextView ivTotal;
    public final LinearLayout llPlaycontent;
    public final LinearLayout llPlaycontrol;
    public final LinearLayout llRoot;
    public final LinearLayout llSonglyrc;
    /**
     * Bit set of pending work. Bit 1 is the whole Song, 2 the artist info, 4 the title bar, 8 a
     * new SongInfo and 4096 a full invalidate. Bits 16 to 2048 each mark one Song or User
     * property.
     */
    private long mDirtyFlags;
    /**
     * Held only here. It is read once per pass at the start of executeBindings, so a later set
     * needs a new pass to show.
     */
    private SongInfo mSonginfo;
    public final RelativeLayout rewardGuide;
    public final TextView rewardGuideText;
    public final RelativeLayout rlComment;
    public final RelativeLayout rlDownload;
    public final RelativeLayout rlParise;
    public final RelativeLayout rlReward;
    public final RelativeLayout rlShare;
    public final SeekBar sbPlaybar;
    public final IncludeTitleBarBinding titleBar;
    public final TextView tvAuthor;
    public final TextView tvCurrent;
    public final LyricTextView tvSonglyrc;
    public final PointToLineRotate waiting;
    private final LinearLayout llInfo;
    private final TextView tvCompose;
    private final TextView tvSongwriting;
    private final TextView tvArrangements;
    private final ImageView ivSongImg;
    private final TextView tvCommentCount;

    public SongInfo getSonginfo() {
        return this.mSonginfo;
    }

    static {
        // 36 is the number of binding slots, counting the root, bound views, the include and
        // id-only views.
        IncludedLayouts includedLayouts = new IncludedLayouts(36);
        sIncludes = includedLayouts;
        // The first array is the include tag, the second is the target slot 10, and the third is
        // the layout to bind there.
        includedLayouts.setIncludes(1, new String[]{"include_title_bar"}, new int[]{10}, new int[]{R.layout.include_title_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_playcontent, 11);
        sparseIntArray.put(R.id.ll_songlyrc, 12);
        sparseIntArray.put(R.id.iv_mode, 13);
        sparseIntArray.put(R.id.iv_songprevious, 14);
        sparseIntArray.put(R.id.waiting, 15);
        sparseIntArray.put(R.id.iv_songplayandpause, 16);
        sparseIntArray.put(R.id.iv_songnext, 17);
        sparseIntArray.put(R.id.iv_songlist, 18);
        sparseIntArray.put(R.id.ll_playcontrol, 19);
        sparseIntArray.put(R.id.tv_current, 20);
        sparseIntArray.put(R.id.sb_playbar, 21);
        sparseIntArray.put(R.id.iv_total, 22);
        sparseIntArray.put(R.id.button_layout, 23);
        sparseIntArray.put(R.id.rl_parise, 24);
        sparseIntArray.put(R.id.iv_parise, 25);
        sparseIntArray.put(R.id.rl_download, 26);
        sparseIntArray.put(R.id.iv_download, 27);
        sparseIntArray.put(R.id.rl_share, 28);
        sparseIntArray.put(R.id.iv_share, 29);
        sparseIntArray.put(R.id.rl_comment, 30);
        sparseIntArray.put(R.id.iv_comment, 31);
        sparseIntArray.put(R.id.rl_reward, 32);
        sparseIntArray.put(R.id.iv_reward, 33);
        sparseIntArray.put(R.id.reward_guide, 34);
        sparseIntArray.put(R.id.reward_guide_text, 35);
    }

    public ActivityPlayBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the count of observable local fields, matching the ids 0, 1 and 2 handled by
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Marks everything dirty before any field is wired. invalidateAll below then replaces this
        // with the full-invalidate bit.
        this.mDirtyFlags = -1L;
        // Returns one entry per slot. Indices 0 to 9 are the bound views, 10 is the title bar
        // binding, and 11 to 35 follow sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        // Fails at construction rather than at the first pass, since executeBindings calls
        // getAppComponent on mBindingComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.buttonLayout = (LinearLayout) bindings[23];
        this.ivComment = (ImageView) bindings[31];
        this.ivDownload = (ImageView) bindings[27];
        this.ivMode = (ImageView) bindings[13];
        this.ivParise = (ImageView) bindings[25];
        this.ivPraiseForShow = (ImageView) bindings[8];
        // Bound views have their tag cleared once mapBindings has located them. Views found only
        // by id keep their tag.
        this.ivPraiseForShow.setTag(null);
        this.ivReward = (ImageView) bindings[33];
        this.ivShare = (ImageView) bindings[29];
        this.ivSonglist = (ImageView) bindings[18];
        this.ivSongnext = (ImageView) bindings[17];
        this.ivSongplayandpause = (ImageView) bindings[16];
        this.ivSongprevious = (ImageView) bindings[14];
        this.ivTotal = (TextView) bindings[22];
        this.llPlaycontent = (LinearLayout) bindings[11];
        this.llPlaycontrol = (LinearLayout) bindings[19];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llSonglyrc = (LinearLayout) bindings[12];
        this.llInfo = (LinearLayout) bindings[1];
        this.llInfo.setTag(null);
        this.tvCompose = (TextView) bindings[3];
        this.tvCompose.setTag(null);
        this.tvSongwriting = (TextView) bindings[4];
        this.tvSongwriting.setTag(null);
        this.tvArrangements = (TextView) bindings[5];
        this.tvArrangements.setTag(null);
        this.ivSongImg = (ImageView) bindings[6];
        this.ivSongImg.setTag(null);
        this.tvCommentCount = (TextView) bindings[9];
        this.tvCommentCount.setTag(null);
        this.rewardGuide = (RelativeLayout) bindings[34];
        this.rewardGuideText = (TextView) bindings[35];
        this.rlComment = (RelativeLayout) bindings[30];
        this.rlDownload = (RelativeLayout) bindings[26];
        this.rlParise = (RelativeLayout) bindings[24];
        this.rlReward = (RelativeLayout) bindings[32];
        this.rlShare = (RelativeLayout) bindings[28];
        this.sbPlaybar = (SeekBar) bindings[21];
        this.titleBar = (IncludeTitleBarBinding) bindings[10];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.titleBar);
        this.tvAuthor = (TextView) bindings[2];
        this.tvAuthor.setTag(null);
        this.tvCurrent = (TextView) bindings[20];
        this.tvSonglyrc = (LyricTextView) bindings[7];
        this.tvSonglyrc.setTag(null);
        this.waiting = (PointToLineRotate) bindings[15];
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4096 is present in every mask used by executeBindings,
            // so it alone forces every bound view to be rewritten.
            this.mDirtyFlags = 4096L;
        }
        // The child is invalidated separately because its own flags are not covered by this
        // binding's bits.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding too.
        return this.titleBar.hasPendingBindings();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.songinfo is accepted. Any other id returns false so the caller knows the variable
        // does not belong to this layout.
        switch (variableId) {
            case BR.songinfo:
                setSonginfo((SongInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setSonginfo(SongInfo Songinfo) {
        // The field is stored before the flag is raised, so a pass triggered by the flag sees the
        // new value. No equality check is made, so setting the same SongInfo again still rebinds
        // everything.
        this.mSonginfo = Songinfo;
        synchronized (this) {
            // Bit 8 appears in every Song mask. A new SongInfo therefore re-reads and rewrites all
            // song-derived views.
            this.mDirtyFlags |= 8;
        }
        // BR.songinfo is the same id that setVariable routes here.
        notifyPropertyChanged(BR.songinfo);
        // Only schedules the pass. Views change when executeBindings runs, not within this call.
        super.requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots passed to updateRegistration in executeBindings, and id 2 is
        // the title bar. Returning true lets the base class request a rebind, while false ignores
        // the notification.
        switch (localFieldId) {
            case 0:
                return onChangeSong((Song) object, fieldId);
            case 1:
                return onChangeSongArtistInfo((User) object, fieldId);
            case 2:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSong(Song Song, int fieldId) {
        // fieldId 0 means the whole Song changed and sets bit 1, which is in every song mask.
        // Every other recognised id sets one bit that reaches a single view.
        if (fieldId != 0) {
            // fieldId 29 sets bit 2, the same bit a whole artist User change sets. This re-reads
            // the artist info, re-registers it and rewrites tvAuthor through mask 0x180b.
            if (fieldId != 29) {
                // Example: fieldId 26 sets bit 64. Of the output masks, only 0x1049 contains 64,
                // so only tvArrangements is recomputed. fieldId 58 sets 1024, which reaches only
                // the comment count through 0x1409.
                if (fieldId == 26) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    return true;
                } else if (fieldId == 58) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                    return true;
                } else if (fieldId != 63) {
                    if (fieldId != 144) {
                        if (fieldId != 190) {
                            if (fieldId != 344) {
                                if (fieldId != 386) {
                                    // Unrecognised ids leave the flags unchanged, so no rebind
                                    // follows.
                                    return false;
                                }
                                synchronized (this) {
                                    this.mDirtyFlags |= 32;
                                }
                                return true;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 256;
                            }
                            return true;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 128;
                        }
                        return true;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                    return true;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                }
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSongArtistInfo(User artist_info, int fieldId) {
        if (fieldId != 0) {
            // fieldId 0 (whole User) sets bit 2, and 366 sets bit 2048. Both lie only in mask
            // 0x180b, so only tvAuthor is rewritten.
            if (fieldId != 366) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change of the title bar is accepted.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A change arriving while views are being
        // written sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int commentCnt = 0;
        Song song = null;
        String arrangements = null;
        boolean arrangementsEmpty = false;
        User artistInfo = null;
        boolean songwritingEmpty = false;
        String songwritingText = null;
        String commentCntText = null;
        String artistShowUn = null;
        String composeText = null;
        String songwriting = null;
        SongInfo songinfo = this.mSonginfo;
        boolean favorite = false;
        boolean composeEmpty = false;
        String arrangementsText = null;
        String imgUrl = null;
        String compose = null;
        String showLyricText = null;
        // 0x1ffb is every low bit except 4. A title-bar-only change skips all Song reads and goes
        // straight to executeBindingsOn.
        if ((dirtyFlags & 0x1ffbL) != 0) {
            if (songinfo != null) {
                song = songinfo.getSong();
            }
            // Re-points observation slot 0 at the current Song, so changes on a replaced Song stop
            // reaching onChangeSong. With a null SongInfo, song stays null.
            updateRegistration(0, song);
            if ((dirtyFlags & 0x1409L) != 0) {
                if (song != null) {
                    commentCnt = song.getComment_cnt();
                }
                // A null song leaves commentCnt at 0, so the view shows "0".
                commentCntText = String.valueOf(commentCnt);
            }
            if ((dirtyFlags & 0x1049L) != 0) {
                if (song != null) {
                    arrangements = song.getArrangements();
                }
                // The empty result picks the text later. Empty or null arrangements are shown as
                // the no_input string instead.
                arrangementsEmpty = StringUtils.isEmpty(arrangements);
                if ((dirtyFlags & 0x1049L) != 0) {
                    if (arrangementsEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x180bL) != 0) {
                if (song != null) {
                    artistInfo = song.getArtist_info();
                }
                // Slot 1 is only re-pointed when the author mask is hit, which includes every
                // change that could have replaced the artist User.
                updateRegistration(1, artistInfo);
                if (artistInfo != null) {
                    artistShowUn = artistInfo.getShowUn();
                }
            }
            if ((dirtyFlags & 0x1029L) != 0) {
                if (song != null) {
                    songwriting = song.getSongwriting();
                }
                songwritingEmpty = StringUtils.isEmpty(songwriting);
                if ((dirtyFlags & 0x1029L) != 0) {
                    if (songwritingEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            // With a null song, favorite stays false and imgUrl and showLyricText stay null, so
            // the views are reset rather than left stale.
            if ((dirtyFlags & 0x1209L) != 0 && song != null) {
                favorite = song.isFavorite();
            }
            if ((dirtyFlags & 0x1089L) != 0 && song != null) {
                imgUrl = song.getImg_url();
            }
            if ((dirtyFlags & 0x1019L) != 0) {
                if (song != null) {
                    compose = song.getCompose();
                }
                composeEmpty = StringUtils.isEmpty(compose);
                if ((dirtyFlags & 0x1019L) != 0) {
                    if (composeEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1109L) != 0 && song != null) {
                showLyricText = song.getShowLyricText();
            }
        }
        // The fallback text is resolved from the target view's own resources, outside the song
        // block. A full invalidate with a null SongInfo therefore still yields no_input.
        if ((dirtyFlags & 0x1029L) != 0) {
            songwritingText = songwritingEmpty
                    ? this.tvSongwriting.getResources().getString(R.string.no_input)
                    : songwriting;
        }
        if ((dirtyFlags & 0x1019L) != 0) {
            composeText = composeEmpty
                    ? this.tvCompose.getResources().getString(R.string.no_input)
                    : compose;
        }
        if ((dirtyFlags & 0x1049L) != 0) {
            arrangementsText = arrangementsEmpty
                    ? this.tvArrangements.getResources().getString(R.string.no_input)
                    : arrangements;
        }
        if ((dirtyFlags & 0x1209L) != 0) {
            // Favorite state is applied to ivPraiseForShow through the AppComponent rather than a
            // plain setter.
            this.mBindingComponent.getAppComponent().setSelectedForFavorite(this.ivPraiseForShow, favorite);
        }
        if ((dirtyFlags & 0x1019L) != 0) {
            TextViewBindingAdapter.setText(this.tvCompose, composeText);
        }
        if ((dirtyFlags & 0x1029L) != 0) {
            TextViewBindingAdapter.setText(this.tvSongwriting, songwritingText);
        }
        if ((dirtyFlags & 0x1049L) != 0) {
            TextViewBindingAdapter.setText(this.tvArrangements, arrangementsText);
        }
        if ((dirtyFlags & 0x1089L) != 0) {
            // Runs with a null imgUrl too, when song is null, leaving the null case to
            // loadImgPlayFromUrl.
            this.mBindingComponent.getAppComponent().loadImgPlayFromUrl(this.ivSongImg, imgUrl);
        }
        if ((dirtyFlags & 0x1409L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentCount, commentCntText);
        }
        if ((dirtyFlags & 0x180bL) != 0) {
            // artistShowUn stays null when either the song or its artist info is null.
            TextViewBindingAdapter.setText(this.tvAuthor, artistShowUn);
        }
        if ((dirtyFlags & 0x1109L) != 0) {
            TextViewBindingAdapter.setText(this.tvSonglyrc, showLyricText);
        }
        // Runs on every pass so the included title bar flushes its own pending changes, even when
        // this binding's flags held no title bar bit.
        executeBindingsOn(this.titleBar);
    }

    public static ActivityPlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // All parameterless-component overloads fall back to DataBindingUtil's default component.
        // That component must supply an AppComponent or construction fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPlayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_play, root, attachToRoot, bindingComponent);
    }

    public static ActivityPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so attachToRoot has no meaning here. The result goes through
        // bind and its root tag check.
        return bind(inflater.inflate(R.layout.activity_play, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityPlayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root view of activity_play carries this tag. Passing any other view, or a child
        // of the layout, reaches the throw below.
        if ("layout/activity_play_0".equals(view.getTag())) {
            return new ActivityPlayBinding(bindingComponent, view);
        }
        // The message includes the tag actually found, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
