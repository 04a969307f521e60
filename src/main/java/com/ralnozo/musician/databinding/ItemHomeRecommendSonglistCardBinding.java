/*
 * Binds a song-list card: cover image, title, listen-count text, and a play icon whose state
 * depends on both the list and the current play info. Callers set a SongList (sl) and a
 * PlayViewModel. Setters and observed-property callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes a snapshot of the bits, clears them, and reads only the values
 * whose masks match. Each time it re-reads play.playInfo it re-registers a listener on it, so
 * changes inside that object are seen. Image loading and play-state wiring go through the
 * AppComponent taken from the binding component.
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
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.PlayInfo;

public class ItemHomeRecommendSonglistCardBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No included layouts and no id-only views; all five views are found by binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView image;
    public final android.widget.ImageView ivPlay;
    public final android.widget.TextView listenAmount;
    public final android.widget.LinearLayout llRoot;
    private final android.widget.TextView tvSlTitle;
    // variables
    private PlayViewModel mPlay;
    private SongList mSl;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeRecommendSonglistCardBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 is play.playInfo, 1 is sl, 2 is play.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent(), so a missing binding component fails here
        // instead of during the first rebind.
        this.ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.ivPlay = (android.widget.ImageView) bindings[3];
        this.ivPlay.setTag(null);
        this.listenAmount = (android.widget.TextView) bindings[2];
        this.listenAmount.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvSlTitle = (android.widget.TextView) bindings[4];
        this.tvSlTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is present in every mask of executeBindings (0x1f, 0x12, 0x1a, 0x17), so a
                // full invalidation refreshes each view.
                mDirtyFlags = 0x10L;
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
            case BR.sl :
                setSl((SongList) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setSl(SongList Sl) {
        // Slot 1: later changes on the list arrive in onChangeSl.
        updateRegistration(1, Sl);
        this.mSl = Sl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sl);
        super.requestRebind();
    }
    public SongList getSl() {
        return this.mSl;
    }
    public void setPlay(PlayViewModel Play) {
        // Slot 2: later changes on the view model arrive in onChangePlay.
        updateRegistration(2, Play);
        this.mPlay = Play;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.play);
        super.requestRebind();
    }
    public PlayViewModel getPlay() {
        return this.mPlay;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    private boolean onChangePlayPlayInfo(PlayInfo object, int fieldId) {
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
    private boolean onChangeSl(SongList object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // A whole-list change sets 0x2, which every sl mask contains. This id sets only 0x8,
            // which appears only in 0x1a, so only listenAmount's text is updated.
            case 179: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Marks play.playInfo instead of play, so the play info is re-read and slot 0
            // re-registered without setting the play bit itself.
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
        // Taking a snapshot and zeroing under the lock lets changes made during the rebind
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageImgUrl = null;
        com.ralnozo.musician.bean.infos.PlayInfo playPlayInfo = null;
        com.ralnozo.musician.bean.home.SongList sl = mSl;
        com.ralnozo.musician.audio.PlayViewModel play = mPlay;
        java.lang.String tvSlTitleTitle = null;
        java.lang.String slHot = null;

        // 0x1f matches any bit. The inner checks decide which sl values are actually read.
        if (((dirtyFlags & 0x1fL) != 0)) {


                // 0x12 is invalidation or sl. The image URL and title always refresh together, and
                // a null sl leaves both null.
                if (((dirtyFlags & 0x12L) != 0)
                        && (sl != null)) {
                            // read sl.img_url
                            imageImgUrl = sl.getImg_url();
                            // read sl.title
                            tvSlTitleTitle = sl.getTitle();
                }
                // 0x1a adds the sl.hot bit. Example: dirtyFlags 0x8 skips the block above but
                // still updates listenAmount.
                if (((dirtyFlags & 0x1aL) != 0)
                        && (sl != null)) {
                            // read sl.hot
                            slHot = sl.getHot();
                }
        }
        // 0x17 covers invalidation, play, play.playInfo and sl, because playListWithId needs sl
        // and the play info together; a change to sl therefore also re-reads play.playInfo.
        if (((dirtyFlags & 0x17L) != 0)) {
                if (play != null) {
                    // read play.playInfo
                    playPlayInfo = play.getPlayInfo();
                }
                // With a null play, slot 0 is left holding no object.
                updateRegistration(0, playPlayInfo);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.image, imageImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlTitle, tvSlTitleTitle);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // sl is read from the field at the start of the pass, so it is current even when only
            // play bits triggered this call.
            this.mBindingComponent.getAppComponent().playListWithId(this.ivPlay, sl, playPlayInfo);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.listenAmount, slHot);
        }
    }
    public static ItemHomeRecommendSonglistCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSonglistCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeRecommendSonglistCardBinding)DataBindingUtil.<ItemHomeRecommendSonglistCardBinding>inflate(inflater, R.layout.item_home_recommend_songlist_card, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendSonglistCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSonglistCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_recommend_songlist_card, null, false), bindingComponent);
    }
    public static ItemHomeRecommendSonglistCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendSonglistCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view throws instead of being bound.
        if (!"layout/item_home_recommend_songlist_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendSonglistCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): play.playInfo
        flag 1 (0x2L): sl
        flag 2 (0x4L): play
        flag 3 (0x8L): sl.hot
        flag 4 (0x10L): null
    flag mapping end*/
}
