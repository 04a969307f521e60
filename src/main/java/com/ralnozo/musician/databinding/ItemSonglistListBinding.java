/*
 * Binds one song-list row: a SongList supplies the cover image, title and listen count, and the
 * PlayInfo of a PlayViewModel, together with the SongList, drives the play button through
 * AppComponent.playListWithId. Setters and property-change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and refreshes just the
 * views whose masks match. The PlayInfo is observed indirectly: each bind that re-reads
 * play.getPlayInfo() re-registers slot 0 on the object it got, so that object's changes come back
 * through onFieldChange. The DataBindingComponent given must provide AppComponent, because image
 * loading and the play button go through it.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.PlayInfo;

public class ItemSonglistListBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView listenAmount;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    private final TextView songTitle;
    // variables
    @Nullable
    private PlayViewModel mPlay;
    @Nullable
    private SongList mSl;

    /**
     * Bit 0x1 marks a PlayInfo change (or play's property 274), 0x2 the SongList, 0x4 the
     * PlayViewModel, 0x8 the SongList's property 179 and 0x10 a full invalidate; -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemSonglistListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches the three observed slots handled in onFieldChange: 0 for the PlayInfo, 1
        // for the SongList, 2 for the PlayViewModel.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Fails early when no component is given, because executeBindings calls getAppComponent()
        // on mBindingComponent for the image and the play button.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.ivPlay = (ImageView) bindings[3];
        this.ivPlay.setTag(null);
        this.listenAmount = (TextView) bindings[2];
        this.listenAmount.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.songTitle = (TextView) bindings[4];
        this.songTitle.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first complete
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every mask in
                // executeBindings (0x1f, 0x12, 0x17, 0x1a) includes that bit, so all views
                // refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unread bit counts as pending, including bits set by observed-object callbacks.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.sl and BR.play are the ids that setSl and setPlay report. Any other id returns false,
        // so the caller knows the variable was not taken.
        if (BR.sl == variableId) {
            setSl((SongList) variable);
        }
        else if (BR.play == variableId) {
            setPlay((PlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSl(@Nullable SongList Sl) {
        // Moves the slot-1 listener from the old SongList to this one so its later changes reach
        // onChangeSl; with null, nothing is observed in slot 1.
        updateRegistration(1, Sl);
        this.mSl = Sl;
        synchronized(this) {
            // Bit 0x2 matches masks 0x12, 0x17 and 0x1a, so image, title, listen count and the
            // play button all refresh, since the button also takes sl.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sl);
        super.requestRebind();
    }
    @Nullable
    public SongList getSl() {
        return mSl;
    }
    public void setPlay(@Nullable PlayViewModel Play) {
        // Slot 2 watches the PlayViewModel itself; its PlayInfo is registered separately in
        // executeBindings.
        updateRegistration(2, Play);
        this.mPlay = Play;
        synchronized(this) {
            // Bit 0x4 only matches mask 0x17, so a new PlayViewModel re-reads its PlayInfo and
            // re-runs playListWithId without touching the texts or image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.play);
        super.requestRebind();
    }
    @Nullable
    public PlayViewModel getPlay() {
        return mPlay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot; an unknown slot returns false and
        // sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangePlayPlayInfo((PlayInfo) object, fieldId);
            case 1 :
                return onChangeSl((SongList) object, fieldId);
            case 2 :
                return onChangePlay((PlayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayPlayInfo(PlayInfo PlayPlayInfo, int fieldId) {
        // Only the all-properties notification counts here; a notification for a single property
        // id returns false and leaves the row as is.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSl(SongList Sl, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 179 sets 0x8, which only mask 0x1a covers, so just the listen-count text is
            // rebound: 0x8 & 0x12 = 0 skips image and title, and 0x8 & 0x17 = 0 skips the play
            // button.
            case 179: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlay(PlayViewModel Play, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Property 274 on the PlayViewModel sets 0x1, the same bit as a PlayInfo change, so
            // executeBindings re-reads and re-registers the PlayInfo.
            case 274: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this bind sets
        // new bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String slImgUrl = null;
        java.lang.String slTitle = null;
        com.ralnozo.musician.bean.home.SongList sl = mSl;
        java.lang.String slHot = null;
        com.ralnozo.musician.bean.infos.PlayInfo playPlayInfo = null;
        com.ralnozo.musician.audio.PlayViewModel play = mPlay;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x12 (SongList or full invalidate) gates the image URL and title; a null sl
            // leaves both null, and they are still pushed to the views.
            if ((dirtyFlags & 0x12L) != 0) {
                if (sl != null) {
                    // read sl.img_url
                    slImgUrl = sl.getImg_url();
                    // read sl.title
                    slTitle = sl.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {



                // Mask 0x17 covers PlayInfo, SongList, PlayViewModel and full invalidate; with
                // play null, playPlayInfo stays null.
                if (play != null) {
                    // read play.playInfo
                    playPlayInfo = play.getPlayInfo();
                }
        }
        // Mask 0x1a re-reads hot when the SongList is replaced, its property 179 fires or
        // everything is invalidated.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (sl != null) {
                    // read sl.hot
                    slHot = sl.getHot();
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // Must follow the read above because the PlayInfo is only known after reading
                // play; slot 0 then observes whichever PlayInfo play holds now, and with null no
                // PlayInfo is watched.
                updateRegistration(0, playPlayInfo);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Image loading goes through AppComponent, which is why the constructor requires a
            // component.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.image, slImgUrl, 61);
            TextViewBindingAdapter.setText(this.songTitle, slTitle);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The play button gets both sl and the PlayInfo; for example, flags 0x1 from a
            // PlayInfo change re-run only this call, since 0x1 & 0x12 and 0x1 & 0x1a are 0.
            this.mBindingComponent.getAppComponent().playListWithId(this.ivPlay, sl, playPlayInfo);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.listenAmount, slHot);
        }
    }

    public static ItemSonglistListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which the constructor's check requires to be set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSonglistListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemSonglistListBinding) DataBindingUtil.inflate(inflater, R.layout.item_songlist_list, root,
                attachToRoot, bindingComponent);
    }

    public static ItemSonglistListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSonglistListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root's layout tag.
        return bind(inflater.inflate(R.layout.item_songlist_list, null, false), bindingComponent);
    }

    public static ItemSonglistListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSonglistListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag; any other tag, including null, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/item_songlist_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSonglistListBinding(bindingComponent, view);
    }
}
