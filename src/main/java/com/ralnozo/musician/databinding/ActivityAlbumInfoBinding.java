/*
 * Binds an album object to the album detail screen. The constructor looks up the views once. Each
 * change to the album, to its artist_info user or to the included title bar then only sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later reads those bits, calls only the
 * getters whose bits are set, and writes the results into the text views or passes image URLs to
 * the app component's loader. Bit 0x400 means a full refresh, and both 0x400 and the album bit 0x4
 * are part of every mask, so a new album or invalidateAll updates every view.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class ActivityAlbumInfoBinding extends android.databinding.ViewDataBinding {
    /**
     * Slot 0, the root, holds one included title bar layout, and its binding lands at index 8 of
     * the bindings array.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {8},
            new int[] {R.layout.include_title_bar});
        // Views listed here are found by their resource id, not by a binding tag, so their index
        // is outside the 0 to 8 range that tagged views use.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_author, 9);
    }
    // views
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding inTitle;
    public final com.ralnozo.musician.widget.AlbumImageView ivAlbum;
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    /**
     * Found by id only, so unlike the tagged views its tag is not cleared below.
     */
    public final android.widget.LinearLayout llAuthor;
    public final android.widget.LinearLayout root;
    public final android.widget.TextView tvAlbumInfo;
    public final android.widget.TextView tvAlbumName;
    public final android.widget.TextView tvAuthorName;
    public final android.widget.TextView tvCompany;
    public final android.widget.TextView tvPublishTime;
    // variables
    private com.ralnozo.musician.bean.infos.Album mAlbum;

    /**
     * Throws ClassCastException if the inflated layout does not have the expected view types at
     * these indices.
     */
    public ActivityAlbumInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 is the title bar, 1 the artist_info user and
        // 2 the album, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the view tree once and returns 10 entries, indexed as in the layout and sIncludes,
        // so every field below is a cast from a fixed slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // A binding component must be supplied, because executeBindings calls
        // mBindingComponent.getAppComponent() to load images.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.inTitle = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[8];
        // Links the title bar binding to this one, so its changes reach onFieldChange as slot 0.
        setContainedBinding(this.inTitle);
        this.ivAlbum = (com.ralnozo.musician.widget.AlbumImageView) bindings[1];
        // Clears the layout tag that mapBindings used to find this view, so the tag is free for
        // other uses.
        this.ivAlbum.setTag(null);
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.ivAvatar.setTag(null);
        this.llAuthor = (android.widget.LinearLayout) bindings[9];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvAlbumInfo = (android.widget.TextView) bindings[7];
        this.tvAlbumInfo.setTag(null);
        this.tvAlbumName = (android.widget.TextView) bindings[2];
        this.tvAlbumName.setTag(null);
        this.tvAuthorName = (android.widget.TextView) bindings[4];
        this.tvAuthorName.setTag(null);
        this.tvCompany = (android.widget.TextView) bindings[6];
        this.tvCompany.setTag(null);
        this.tvPublishTime = (android.widget.TextView) bindings[5];
        this.tvPublishTime.setTag(null);
        // Stores this binding on the root view, so a later lookup from the view returns this
        // instance instead of binding the view again.
        setRootTag(root);
        // Starts with a full refresh, so the first frame shows the current album (views get null
        // values while no album is set).
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing them, because 0x400 already selects every branch in
     * executeBindings. The included title bar is invalidated too, so it redraws in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        inTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work as pending while either this binding's flags or the title bar's are non-zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch(variableId) {
            // Only BR.album is accepted. Any other id is ignored and reported as not set.
            case BR.album : // album
                setAlbum((com.ralnozo.musician.bean.infos.Album) variable);
                return true;
        }
        // False for every id except BR.album.
        return variableSet;
    }

    /**
     * A null album is accepted: the observer is dropped and the next pass writes null into every
     * bound view.
     */
    public void setAlbum(com.ralnozo.musician.bean.infos.Album Album) {
        // Moves the slot 2 listener from the old album to the new one, so only the current album's
        // changes set dirty bits.
        updateRegistration(2, Album);
        this.mAlbum = Album;
        synchronized(this) {
            // Bit 0x4 is in every mask of executeBindings, so a new album updates every view.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding itself know that its album variable changed.
        notifyPropertyChanged(BR.album);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.infos.Album getAlbum() {
        return mAlbum;
    }

    /**
     * Sends a property change from a watched object to the handler for its slot. Returning true
     * marks it as handled, so a rebind follows; a slot or field not listed returns false and
     * nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeAlbumArtistInfo((com.ralnozo.musician.bean.user.User) object, fieldId);
            case 2 :
                return onChangeAlbum((com.ralnozo.musician.bean.infos.Album) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means the whole title bar binding changed, so only bit 0x1 is set. Only
     * executeBindingsOn(inTitle) acts on it.
     */
    private boolean onChangeInTitle(com.ralnozo.musician.databinding.IncludeTitleBarBinding InTitle, int fieldId) {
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
    /**
     * Each known field of the artist user sets its own bit. For example, a showUn change sets
     * 0x10, which only the 0x416 mask (and its parent 0x43e) tests, so only tvAuthorName is
     * rewritten.
     */
    private boolean onChangeAlbumArtistInfo(com.ralnozo.musician.bean.user.User AlbumArtistInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 32: { // avatar_url
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 366: { // showUn
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 397: { // style
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 0 (the whole album) sets the same 0x4 bit as setAlbum, so every view is refreshed.
     */
    private boolean onChangeAlbum(com.ralnozo.musician.bean.infos.Album Album, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Replacing the album's artist sets the artist bit 0x2, which every author-related
            // mask includes, so the avatar, name and style are re-read.
            case 29: { // artist_info
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 190: { // img_url
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 200: { // intro
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 296: { // publish_time_show
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 423: { // title
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the rebind request and reads only what the dirty bits call for. A value whose bit is
     * clear stays null, but the view that shows it is not touched either, because the write below
     * tests the same mask as the read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AlbumArtistInfoShowUn = null;
        java.lang.String AlbumTitle = null;
        java.lang.String AlbumPublishTimeShow = null;
        java.lang.String TvCompanyAndroidStringShowStyleAlbumArtistInfoStyle = null;
        com.ralnozo.musician.bean.user.User AlbumArtistInfo = null;
        java.lang.String AlbumImgUrl = null;
        java.lang.String AlbumArtistInfoAvatarUrl = null;
        java.lang.String AlbumArtistInfoStyle = null;
        java.lang.String AlbumIntro = null;
        com.ralnozo.musician.bean.infos.Album Album = mAlbum;

        // 0x7fe is every bit except the title bar's 0x1. When only the title bar changed, no album
        // getter runs.
        if ((dirtyFlags & 0x7feL) != 0) {


            // Example: a title change sets 0x80. Of the masks, only 0x484 (title, album, full
            // refresh) contains 0x80, so only tvAlbumName is updated.
            if (((dirtyFlags & 0x484L) != 0)) {

                    if (Album != null) {
                        // read album.title
                        AlbumTitle = Album.getTitle();
                    }
            }
            if (((dirtyFlags & 0x504L) != 0)) {

                    if (Album != null) {
                        // read album.publish_time_show
                        AlbumPublishTimeShow = Album.getPublishTimeShow();
                    }
            }
            // Entered when anything under artist_info changed. The user is fetched once here and
            // shared by the three reads below.
            if (((dirtyFlags & 0x43eL) != 0)) {

                    if (Album != null) {
                        // read album.artist_info
                        AlbumArtistInfo = Album.getArtist_info();
                    }
                    // Moves the slot 1 listener to the current artist user. With a null album or
                    // artist this drops the listener, and the user's later changes are no longer
                    // observed.
                    updateRegistration(1, AlbumArtistInfo);


                    if (((dirtyFlags & 0x416L) != 0)) {

                            if (AlbumArtistInfo != null) {
                                // read album.artist_info.showUn
                                AlbumArtistInfoShowUn = AlbumArtistInfo.getShowUn();
                            }
                    }
                    if (((dirtyFlags & 0x40eL) != 0)) {

                            if (AlbumArtistInfo != null) {
                                // read album.artist_info.avatar_url
                                AlbumArtistInfoAvatarUrl = AlbumArtistInfo.getAvatar_url();
                            }
                    }
                    // The style is formatted into a string resource even when the album or artist
                    // is null, in which case a null style is passed as the format argument.
                    if (((dirtyFlags & 0x426L) != 0)) {

                            if (AlbumArtistInfo != null) {
                                // read album.artist_info.style
                                AlbumArtistInfoStyle = AlbumArtistInfo.getStyle();
                            }


                            // read @string/show_style(album.artist_info.style)
                            TvCompanyAndroidStringShowStyleAlbumArtistInfoStyle = tvCompany.getResources().getString(R.string.show_style, AlbumArtistInfoStyle);
                    }
            }
            if (((dirtyFlags & 0x444L) != 0)) {

                    if (Album != null) {
                        // read album.img_url
                        AlbumImgUrl = Album.getImg_url();
                    }
            }
            if (((dirtyFlags & 0x604L) != 0)) {

                    if (Album != null) {
                        // read album.intro
                        AlbumIntro = Album.getIntro();
                    }
            }
        }
        // Image loading is handed to the app component from the binding component, and the same
        // mask as the img_url read guards it. The number passed along is not interpreted here.
        if ((dirtyFlags & 0x444L) != 0) {
            mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAlbum, AlbumImgUrl, 11);
        }
        if ((dirtyFlags & 0x40eL) != 0) {
            mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAvatar, AlbumArtistInfoAvatarUrl, 3);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlbumInfo, AlbumIntro);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlbumName, AlbumTitle);
        }
        if ((dirtyFlags & 0x416L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorName, AlbumArtistInfoShowUn);
        }
        if ((dirtyFlags & 0x426L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, TvCompanyAndroidStringShowStyleAlbumArtistInfoStyle);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, AlbumPublishTimeShow);
        }
        // Runs the title bar's own pending bindings last, in the same pass.
        executeBindingsOn(inTitle);
    }

    /**
     * With no component given, the default binding component is used. It must provide an app
     * component, or the constructor's check fails.
     */
    public static ActivityAlbumInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityAlbumInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_album_info, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityAlbumInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the view, then binds the result through the tag
     * check in bind.
     */
    public static ActivityAlbumInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_album_info, null, false), bindingComponent);
    }

    public static ActivityAlbumInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root's tag must name this layout, or a RuntimeException that shows the tag is thrown
     * before any view is cast.
     */
    public static ActivityAlbumInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_album_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlbumInfoBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inTitle
        flag 1 (0x2L): album.artist_info
        flag 2 (0x4L): album
        flag 3 (0x8L): album.artist_info.avatar_url
        flag 4 (0x10L): album.artist_info.showUn
        flag 5 (0x20L): album.artist_info.style
        flag 6 (0x40L): album.img_url
        flag 7 (0x80L): album.title
        flag 8 (0x100L): album.publish_time_show
        flag 9 (0x200L): album.intro
        flag 10 (0x400L): null
    flag mapping end*/
}
