/*
 * Binds the activity_reward layout: an author TextView and a song image are filled from a Song
 * variable, and a title bar and a no-network view are included as nested bindings. setSong
 * registers the Song for change callbacks, and each binding pass registers the Song's artist_info
 * User, so edits to either one set bits in mDirtyFlags. executeBindings copies those bits and
 * tests two masks: one refreshes the author text from artist_info's showUn, and the other reloads
 * the image from img_url through the AppComponent. Every pass ends by running the two nested
 * bindings.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class ActivityRewardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 and 2 are the tagged author text and image, 3 and 4 are
        // the two includes, and 5 to 13 are the id-only views listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar", "include_no_network"},
            new int[] {3, 4},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar, com.ralnozo.musician.R.layout.include_no_network});
        // These views are only exposed as fields and are never written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.reward_layout, 5);
        sViewsWithIds.put(com.ralnozo.musician.R.id.title_divider, 6);
        sViewsWithIds.put(com.ralnozo.musician.R.id.song_img, 7);
        sViewsWithIds.put(com.ralnozo.musician.R.id.reward_detail, 8);
        sViewsWithIds.put(com.ralnozo.musician.R.id.fan_list, 9);
        sViewsWithIds.put(com.ralnozo.musician.R.id.no_reward_detail, 10);
        sViewsWithIds.put(com.ralnozo.musician.R.id.reward_rank_detail, 11);
        sViewsWithIds.put(com.ralnozo.musician.R.id.regular_reward, 12);
        sViewsWithIds.put(com.ralnozo.musician.R.id.custom_reward, 13);
    }
    public final android.widget.TextView customReward;
    public final android.widget.LinearLayout fanList;
    public final com.ralnozo.musician.databinding.IncludeNoNetworkBinding icNoNetwork;
    private final android.widget.ImageView mboundView2;
    public final android.widget.TextView noRewardDetail;
    public final android.widget.LinearLayout regularReward;
    public final android.widget.LinearLayout rewardDetail;
    public final android.widget.RelativeLayout rewardLayout;
    public final android.widget.LinearLayout rewardRankDetail;
    public final android.widget.LinearLayout root;
    public final android.widget.FrameLayout songImg;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final android.view.View titleDivider;
    public final android.widget.TextView tvAuthor;
    /**
     * Held between setSong and the next pass, then read once per pass into a local.
     */
    private com.ralnozo.musician.bean.infos.Song mSong;
    private com.ralnozo.musician.module.reward.vm.RewardViewModel mVm;

    public ActivityRewardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observable registrations, matching local field ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Fails during construction if the binding component is null, because executeBindings
        // calls mBindingComponent.getAppComponent(). The inflate and bind overloads that take no
        // component therefore need a default component to be set.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.customReward = (android.widget.TextView) bindings[13];
        this.fanList = (android.widget.LinearLayout) bindings[9];
        this.icNoNetwork = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[4];
        setContainedBinding(this.icNoNetwork);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.noRewardDetail = (android.widget.TextView) bindings[10];
        this.regularReward = (android.widget.LinearLayout) bindings[12];
        this.rewardDetail = (android.widget.LinearLayout) bindings[8];
        this.rewardLayout = (android.widget.RelativeLayout) bindings[5];
        this.rewardRankDetail = (android.widget.LinearLayout) bindings[11];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.songImg = (android.widget.FrameLayout) bindings[7];
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.titleDivider = (android.view.View) bindings[6];
        this.tvAuthor = (android.widget.TextView) bindings[1];
        this.tvAuthor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies outside every per-field bit and is included in both masks tested by
                // executeBindings, so a full invalidation refreshes both the author text and the
                // image.
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        icNoNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (icNoNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.song and BR.vm are the ids handled by setSong and setVm. Any other id returns false so
        // the caller knows nothing was applied.
        if (BR.song == variableId) {
            setSong((com.ralnozo.musician.bean.infos.Song) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ralnozo.musician.module.reward.vm.RewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-3 listener to the new Song, marks 0x8 (which is in both masks) and requests a
     * rebind. With null, the listener is dropped and the next pass passes null to both the text
     * setter and the image loader.
     */
    public void setSong(com.ralnozo.musician.bean.infos.Song Song) {
        updateRegistration(3, Song);
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.song);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.infos.Song getSong() {
        return mSong;
    }
    /**
     * Only stores the reference: it registers no listener, sets no dirty bit and requests no
     * rebind, and executeBindings never reads mVm, so a new view model changes nothing on screen.
     */
    public void setVm(com.ralnozo.musician.module.reward.vm.RewardViewModel Vm) {
        this.mVm = Vm;
    }
    public com.ralnozo.musician.module.reward.vm.RewardViewModel getVm() {
        return mVm;
    }

    /**
     * localFieldId is the registration slot. Each handler maps the changed field id to a dirty bit
     * and returns true when a rebind is wanted, or false for field ids it ignores.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralnozo.musician.module.reward.vm.RewardViewModel) object, fieldId);
            case 1 :
                return onChangeSongArtistInfo((com.ralnozo.musician.bean.user.User) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeSong((com.ralnozo.musician.bean.infos.Song) object, fieldId);
            case 4 :
                return onChangeIcNoNetwork((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which neither mask in executeBindings contains.
     */
    private boolean onChangeVm(com.ralnozo.musician.module.reward.vm.RewardViewModel Vm, int fieldId) {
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
     * Field 0 or field 366 on the artist User sets 0x2 or 0x20. Both bits are in the 0xaa mask and
     * not in 0xc8, so either one refreshes only the author text.
     */
    private boolean onChangeSongArtistInfo(com.ralnozo.musician.bean.user.User SongArtistInfo, int fieldId) {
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
    /**
     * 0x4 is in neither mask, so this only leads to a pass whose executeBindingsOn(titleBar)
     * updates the include.
     */
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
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
    /**
     * Song field 29 sets the same 0x2 bit as an artist change, field 0 sets 0x8 for both outputs,
     * and field 190 sets 0x40, which only the image mask contains. For example, a field-190 change
     * gives 0x40 & 0xaa = 0 and 0x40 & 0xc8 = 0x40, so just the image reloads.
     */
    private boolean onChangeSong(com.ralnozo.musician.bean.infos.Song Song, int fieldId) {
        switch (fieldId) {
            case 29: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 190: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x10 is outside both masks, so this only leads to a pass whose
     * executeBindingsOn(icNoNetwork) updates the include.
     */
    private boolean onChangeIcNoNetwork(com.ralnozo.musician.databinding.IncludeNoNetworkBinding IcNoNetwork, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so that changes made during this pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String songArtistInfoShowUn = null;
        com.ralnozo.musician.bean.user.User songArtistInfo = null;
        com.ralnozo.musician.bean.infos.Song song = mSong;
        java.lang.String songImgUrl = null;

        // 0xaa is 0x80 | 0x20 | 0x8 | 0x2: a full invalidation, a new or wholly changed Song, User
        // field 366, or Song field 29 / User field 0.
        if ((dirtyFlags & 0xaaL) != 0) {

                if (song != null) {
                    // read song.artist_info
                    songArtistInfo = song.getArtist_info();
                }
                // Registering slot 1 on each pass moves the User listener to the current
                // artist_info, or removes it when the song or artist_info is null, so later User
                // edits reach onChangeSongArtistInfo.
                updateRegistration(1, songArtistInfo);


                if (songArtistInfo != null) {
                    // read songArtistInfo.showUn
                    songArtistInfoShowUn = songArtistInfo.getShowUn();
                }
        }
        // 0xc8 is 0x80 | 0x40 | 0x8. With a null song the url stays null and is still handed to
        // the loader below.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (song != null) {
                    // read song.img_url
                    songImgUrl = song.getImg_url();
                }
        }

        // All values are read before any view is written. The image goes through the
        // AppComponent's loadImgPlayFromUrl instead of a stock adapter.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mBindingComponent.getAppComponent().loadImgPlayFromUrl(this.mboundView2, songImgUrl);
        }
        // Uses the same 0xaa test as the read above, so songArtistInfoShowUn has been computed
        // whenever the text is set.
        if ((dirtyFlags & 0xaaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, songArtistInfoShowUn);
        }
        // The nested bindings run last and on every pass, whatever bits were set.
        executeBindingsOn(titleBar);
        executeBindingsOn(icNoNetwork);
    }

    public static ActivityRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityRewardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reward, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root's layout tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_reward, null, false), bindingComponent);
    }

    public static ActivityRewardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_reward, because the slot indexes above rely on
        // that layout's tags.
        if (!"layout/activity_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRewardBinding(bindingComponent, view);
    }

    // all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
