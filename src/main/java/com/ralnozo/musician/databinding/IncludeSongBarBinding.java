/*
 * Keeps the views of the include_song_bar layout in step with seven bindable variables: a
 * PlayInfo, an image URL, a title, an author, a song id, a PlayViewModel and a type id. Most
 * setters store the value, set a bit in mDirtyFlags and request a rebind. Observed objects also
 * set bits through onFieldChange when they report a change: the PlayInfo, the view model, and the
 * PlayInfo the view model returns. executeBindings then takes and clears the bits under the
 * object's lock and refreshes only the views whose inputs changed, handing visibility, image and
 * play-button work to the binding component's AppComponent.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.util.StringUtils;

public class IncludeSongBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivPlay;
    public final LinearLayout llAlbumItem;
    public final LinearLayout llPlay;
    private final TextView mboundView1;
    private final FrameLayout mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private PlayInfo mPlayInfo;
    private String mImageUrl;
    private String mTitle;
    private String mAuthor;
    private String mSongId;
    private PlayViewModel mPlay;
    private String mTypeId;
    /**
     * Dirty bits: 0x1 playInfo, 0x2 the PlayInfo read from play, 0x4 play, 0x8 imageUrl, 0x10
     * title, 0x20 author, 0x40 songId, 0x100 full refresh; typeId has no bit. Starting at -1 sets
     * every bit until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public IncludeSongBarBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 for playInfo, 1 for the PlayInfo taken from
        // play, 2 for play, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Throws at construction if no binding component was supplied, since every executeBindings
        // pass calls mBindingComponent.getAppComponent().
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivPlay = (android.widget.ImageView) bindings[4];
        this.ivPlay.setTag(null);
        this.llAlbumItem = (android.widget.LinearLayout) bindings[0];
        this.llAlbumItem.setTag(null);
        this.llPlay = (android.widget.LinearLayout) bindings[5];
        this.llPlay.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing 0x100 is enough: every mask in executeBindings includes
            // 0x100, so all blocks run on the next pass.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.playInfo :
                setPlayInfo((PlayInfo) variable);
                break;
            case BR.imageUrl :
                setImageUrl((String) variable);
                break;
            case BR.title :
                setTitle((String) variable);
                break;
            case BR.author :
                setAuthor((String) variable);
                break;
            case BR.songId :
                setSongId((String) variable);
                break;
            case BR.play :
                setPlay((PlayViewModel) variable);
                break;
            case BR.typeId :
                setTypeId((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPlayInfo(PlayInfo PlayInfo) {
        // Moves listener slot 0 onto the new PlayInfo so its later change notifications reach
        // onChangePlayInfo.
        updateRegistration(0, PlayInfo);
        this.mPlayInfo = PlayInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playInfo);
        super.requestRebind();
    }
    public PlayInfo getPlayInfo() {
        return mPlayInfo;
    }
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    public String getImageUrl() {
        return mImageUrl;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setAuthor(String Author) {
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.author);
        super.requestRebind();
    }
    public String getAuthor() {
        return mAuthor;
    }
    public void setSongId(String SongId) {
        this.mSongId = SongId;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.songId);
        super.requestRebind();
    }
    public String getSongId() {
        return mSongId;
    }
    public void setPlay(PlayViewModel Play) {
        // Watches the view model in slot 2; bit 0x4 then makes executeBindings read its PlayInfo
        // again and move slot 1 onto it.
        updateRegistration(2, Play);
        this.mPlay = Play;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.play);
        super.requestRebind();
    }
    public PlayViewModel getPlay() {
        return mPlay;
    }
    /**
     * Only stores the value: no dirty bit, no property notification and no rebind request, and
     * executeBindings never reads mTypeId.
     */
    public void setTypeId(String TypeId) {
        this.mTypeId = TypeId;
    }
    public String getTypeId() {
        return mTypeId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayInfo((PlayInfo) object, fieldId);
            case 1 :
                return onChangePlayPlayInfo((PlayInfo) object, fieldId);
            case 2 :
                return onChangePlay((PlayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayInfo(PlayInfo PlayInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the id for a change of all properties, so such a notification marks
            // the whole playInfo input dirty; a change to a single property of it returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;

                }
                return  true;
            }
        }
        return false;
    }
    private boolean onChangePlayPlayInfo(PlayInfo PlayPlayInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;

                }
                return  true;
            }
        }
        return false;
    }
    private boolean onChangePlay(PlayViewModel Play, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;

                }
                return  true;
            }
            // Property 274 of the view model marks only the nested-PlayInfo bit 0x2, so
            // executeBindings fetches play.getPlayInfo() again and re-registers slot 1 on whatever
            // it now returns.
            case 274: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;

                }
                return  true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PlayInfo playInfo = mPlayInfo;
        final String imageUrl = mImageUrl;
        final String title = mTitle;
        final String author = mAuthor;
        final String songId = mSongId;
        final PlayViewModel play = mPlay;
        PlayInfo playPlayInfo = null;
        boolean booleanPlayNum = false;
        boolean play1;

        // 0x107 covers playInfo, nested PlayInfo, play and a full refresh; with play null,
        // playPlayInfo stays null and slot 1 is registered on null.
        if ((dirtyFlags & 0x107L) != 0) {
            if (play != null) {
                playPlayInfo = play.getPlayInfo();
            }
            updateRegistration(1, playPlayInfo);
        }

        // Example: setSongId alone leaves 0x40; 0x40 & 0x140 is nonzero so this block runs, while
        // 0x40 & 0x107 is zero and the play button is left alone.
        if ((dirtyFlags & 0x140L) != 0) {
            booleanPlayNum = StringUtils.isSongIdEmpty(songId);
            play1 = !booleanPlayNum;
        }
        else {
            // play1 is only read inside the 0x140 block below, so this false never reaches a view.
            play1 = false;
        }
        if ((dirtyFlags & 0x107L) != 0) {

            // Both the song's own PlayInfo and the one from the view model go to the AppComponent
            // together, so a change to either redraws ivPlay.
            mBindingComponent.getAppComponent().playWithId(this.ivPlay, playInfo, playPlayInfo, false);

        }
        if ((dirtyFlags & 0x140L) != 0) {

            // llPlay and mboundView2 get true when StringUtils.isSongIdEmpty reports the id as not
            // empty, and mboundView1 gets true when it is empty, so the two groups always receive
            // opposite values.
            mBindingComponent.getAppComponent().setVisibility(this.llPlay, play1);
            mBindingComponent.getAppComponent().setVisibility(this.mboundView1, booleanPlayNum);
            mBindingComponent.getAppComponent().setVisibility(this.mboundView2, play1);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The image is requested again only when imageUrl or a full refresh is pending; 22 is
            // passed through to loadImgFromUrl unchanged.
            mBindingComponent.getAppComponent().loadImgFromUrl(this.mboundView3, imageUrl, 22);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, title);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, author);
        }
    }
    public static IncludeSongBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeSongBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeSongBarBinding) DataBindingUtil.inflate(inflater, R.layout.include_song_bar, root, attachToRoot, bindingComponent);
    }
    public static IncludeSongBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeSongBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the resulting root
        // view.
        return bind(inflater.inflate(R.layout.include_song_bar, null, false), bindingComponent);
    }
    public static IncludeSongBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeSongBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/include_song_bar_0; any other tag, or none, makes
        // this throw a RuntimeException.
        if (!"layout/include_song_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeSongBarBinding(bindingComponent, view);
    }
}
