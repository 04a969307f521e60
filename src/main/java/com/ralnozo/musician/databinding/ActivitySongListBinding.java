/*
 * Binds a SongList to the song-list detail screen. The constructor finds seventeen views, two of
 * which are included layouts. setSl or setVariable stores the list, sets a dirty bit and schedules
 * a rebind. Observable changes on the list arrive through onFieldChange and set narrower bits, so
 * executeBindings refreshes only the group that changed: the comment count, the favorite icon, the
 * play-volume text, or the cover, title and play total. All dirty bits live in one long guarded by
 * the object's monitor; executeBindings reads and clears it, writes the views through AppComponent
 * and TextViewBindingAdapter, then binds the two included layouts.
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
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.widget.SonglistImageView;
import com.ralnozo.musician.widget.StateFrameLayout;

import java.util.List;

/**
 * 歌单详情页面
 */
public class ActivitySongListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final IncludePlayAllBinding inPlayAll;
    public final ImageView ivComment;
    public final ImageView ivFavorite;
    public final ImageView ivFavoriteForShow;
    public final ImageView ivShare;
    public final SonglistImageView ivSongList;
    public final LinearLayout llActionIcons;
    private final LinearLayout llBoundView8;
    private final IncludeLineBinding inLine;
    public final RelativeLayout rlComment;
    public final RelativeLayout rlImg;
    public final RecyclerView rvSongs;
    public final StateFrameLayout stateContainer;
    public final StateFrameLayout stateRoot;
    public final TextView tvCommentNumber;
    public final TextView tvPlayAllCount;
    public final TextView tvTitle;
    /**
     * Bit 1 means sl was replaced or the whole object changed, bit 2 means the play-all binding
     * changed, bits 4, 8 and 16 mean single sl properties changed, and bit 32 means a full
     * invalidate; every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * May be null; executeBindings then falls back to defaults such as a comment count of "0".
     */
    private SongList mSl;

    static {
        // 17 is the size of the bindings array that mapBindings fills, and it must match the count
        // passed in the constructor.
        sIncludes = new IncludedLayouts(17);
        // Slots 9 and 10 are inflated from the two include layouts inside the container at slot 8
        // and come back as child binding objects, not plain views.
        sIncludes.setIncludes(8,
                new String[]{"include_play_all", "include_line"},
                new int[]{9, 10},
                new int[]{R.layout.include_play_all,
                        R.layout.include_line});
        // Views listed here are found by resource id rather than by tag, which is why the
        // constructor does not clear their tags; each value is the view's slot in the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_img, 11);
        sViewsWithIds.put(R.id.ll_action_icons, 12);
        sViewsWithIds.put(R.id.iv_favorite, 13);
        sViewsWithIds.put(R.id.rl_comment, 14);
        sViewsWithIds.put(R.id.state_container, 15);
        sViewsWithIds.put(R.id.rv_songs, 16);
    }

    public ActivitySongListBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable slots; slot 0 is sl and slot 1 the play-all binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // All bits are set until invalidateAll below replaces them with 32.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Fails at construction if the component cannot supply AppComponent, which executeBindings
        // uses for images, color filters and favorite state.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.inPlayAll = (IncludePlayAllBinding) bindings[9];
        // Registers the included binding as a child so it is invalidated, checked and rebound
        // together with this one.
        this.setContainedBinding(this.inPlayAll);
        this.ivComment = (ImageView) bindings[6];
        // Clearing the tag removes the binding marker mapBindings used to find this view; the same
        // holds for every setTag(null) below.
        this.ivComment.setTag(null);
        this.ivFavorite = (ImageView) bindings[13];
        this.ivFavoriteForShow = (ImageView) bindings[1];
        this.ivFavoriteForShow.setTag(null);
        this.ivShare = (ImageView) bindings[5];
        this.ivShare.setTag(null);
        this.ivSongList = (SonglistImageView) bindings[2];
        this.ivSongList.setTag(null);
        this.llActionIcons = (LinearLayout) bindings[12];
        this.llBoundView8 = (LinearLayout) bindings[8];
        this.llBoundView8.setTag(null);
        this.inLine = (IncludeLineBinding) bindings[10];
        this.setContainedBinding(this.inLine);
        this.rlComment = (RelativeLayout) bindings[14];
        this.rlImg = (RelativeLayout) bindings[11];
        this.rvSongs = (RecyclerView) bindings[16];
        this.stateContainer = (StateFrameLayout) bindings[15];
        this.stateRoot = (StateFrameLayout) bindings[0];
        this.stateRoot.setTag(null);
        this.tvCommentNumber = (TextView) bindings[7];
        this.tvCommentNumber.setTag(null);
        this.tvPlayAllCount = (TextView) bindings[4];
        this.tvPlayAllCount.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Schedules the first full bind; no view shows sl data before it runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough for a full bind because every mask in executeBindings
            // includes it; assignment replaces any earlier bits rather than adding to them.
            this.mDirtyFlags = 32;
        }
        // Included bindings keep their own flags, so they are invalidated separately.
        this.inPlayAll.invalidateAll();
        this.inLine.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in either included layout even when this binding itself is clean.
        return this.inPlayAll.hasPendingBindings() || this.inLine.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.sl is the same id that setSl notifies with. Unknown ids return false.
            case BR.sl:
                this.setSl((SongList) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSl(SongList sl) {
        // Moves the observer from any previous list to this one, so property changes of the new
        // list reach onFieldChange as slot 0.
        this.updateRegistration(0, sl);
        this.mSl = sl;
        synchronized (this) {
            // Bit 1 alone refreshes every sl-driven view because it is in masks 0x31, 0x21, 0x25
            // and 0x29; only the color filters, under 0x20, stay untouched.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.sl);
        // The rebind is queued, not run here, so several setter calls before the next frame are
        // merged into one pass.
        super.requestRebind();
    }

    public SongList getSl() {
        return this.mSl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeSl((SongList) object, fieldId);
            case 1:
                return this.onChangeInPlayAll((IncludePlayAllBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a changed property id of the list to one dirty bit, where 0 means the whole object
     * changed. For example, id 58 sets bit 16, which of the view updates only mask 0x31 checks, so
     * the next pass rewrites just the comment count. Any other id returns false and triggers
     * nothing.
     */
    private boolean onChangeSl(SongList Sl, int fieldId) {
        boolean refreshRequired = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                break;
            case 58:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                break;
            case 144:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                break;
            case 179:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                break;
            default:
                refreshRequired = false;
        }
        return refreshRequired;
    }

    private boolean onChangeInPlayAll(IncludePlayAllBinding InPlayAll, int fieldId) {
        // Only a whole-object change of the included binding, id 0, is recorded, as bit 2.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so that setters called while views are being written
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        List<Song> slSonginfoList = null;
        int slCommentCnt = 0;
        String stringValueOfSlCommentCnt = null;
        int slSonginfoListSize = 0;
        String slImgUrl = null;
        boolean slIsFavorite = false;
        String slHot = null;
        String playVolumeText = null;
        boolean slFavorite = false;
        SongList sl = this.mSl;
        String slMinorTitle = null;
        // 0x3d is the union of bits 1, 4, 8, 16 and 32, so nothing is read from sl when only bit 2
        // is set.
        if ((0x3d & dirtyFlags) != 0) {
            if ((0x31 & dirtyFlags) != 0) {
                if (sl != null) {
                    slCommentCnt = sl.getComment_cnt();
                }
                // Runs even when sl is null, which gives the text "0".
                stringValueOfSlCommentCnt = String.valueOf(slCommentCnt);
            }
            if ((0x21 & dirtyFlags) != 0) {
                if (sl != null) {
                    slImgUrl = sl.getImg_url();
                    slSonginfoList = sl.getSonginfo_list();
                    slMinorTitle = sl.getMinorTitle();
                }
                // A null list or a null song list leaves the play total at 0.
                if (slSonginfoList != null) {
                    slSonginfoListSize = slSonginfoList.size();
                }
            }
            if ((0x25 & dirtyFlags) != 0) {
                if (sl != null) {
                    slIsFavorite = sl.isFavorite();
                }
                // slFavorite is the inverse of isFavorite; with a null sl, isFavorite stays false,
                // so slFavorite becomes true.
                if (!slIsFavorite) {
                    slFavorite = true;
                }
            }
            if ((0x29 & dirtyFlags) != 0) {
                if (sl != null) {
                    slHot = sl.getHot();
                }
                // The hot value is formatted into the play_volume string resource; a null sl
                // passes null as the format argument.
                playVolumeText = this.tvPlayAllCount.getResources().getString(R.string.play_volume, slHot);
            }
        }
        // Cover, title and play total follow only bit 1 or bit 32; no single property id triggers
        // them.
        if ((0x21 & dirtyFlags) != 0) {
            this.inPlayAll.setPlayTotal(slSonginfoListSize);
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivSongList, slImgUrl, 11);
            TextViewBindingAdapter.setText(this.tvTitle, slMinorTitle);
        }
        // Color filters are applied only on a full invalidate (bit 32), never on a change of sl.
        if ((0x20 & dirtyFlags) != 0) {
            this.mBindingComponent.getAppComponent().setColorFilter(this.ivComment, true);
            this.mBindingComponent.getAppComponent().setColorFilter(this.ivShare, true);
        }
        if ((0x25 & dirtyFlags) != 0) {
            this.mBindingComponent.getAppComponent().setSelectedForFavorite(this.ivFavoriteForShow, slIsFavorite, slFavorite);
        }
        if ((0x31 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentNumber, stringValueOfSlCommentCnt);
        }
        if ((0x29 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPlayAllCount, playVolumeText);
        }
        // Included layouts are bound last, after this pass has pushed the play total into
        // inPlayAll.
        this.executeBindingsOn(this.inPlayAll);
        this.executeBindingsOn(this.inLine);
    }

    public static ActivitySongListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which must be able to supply AppComponent or the
        // constructor fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySongListBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySongListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_song_list, root, attachToRoot, bindingComponent);
    }

    public static ActivitySongListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySongListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout parameters are applied, then binds the
        // detached view.
        return bind(inflater.inflate(R.layout.activity_song_list, null, false), bindingComponent);
    }

    public static ActivitySongListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySongListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from this layout; any other view is rejected before
        // the constructor reads it.
        if (!"layout/activity_song_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySongListBinding(bindingComponent, view);
    }
}
