/*
 * Binds one DynamicDetails object to a feed-item layout: a header with avatar, name, artist badge,
 * time label and follow button, the message text, one content block picked by content type, and a
 * like area with its count. setDynamicdetails stores the object and marks it dirty. onFieldChange
 * turns property changes of the object and of its user, content and thumb children into bits of
 * mDirtyFlags. executeBindings takes a snapshot of those bits and refreshes only the views whose
 * mask overlaps them. Five included bar layouts have their own bindings, which are invalidated and
 * executed together with this one, and every view update goes through getAppComponent on the
 * binding component.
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
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.dynamic.DynamicContent;
import com.ralnozo.musician.bean.dynamic.DynamicDetails;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.util.AppUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemDynamicDetailMessageHolderBinding extends ViewDataBinding {

    /**
     * Maps each container view index to the include layout it holds and that layout's binding
     * index. For example, view 8 (llDynamicAlbum) holds include_album_bar at index 17, which the
     * constructor casts to albumBar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are found by resource id rather than by tag. Their indexes 22 to 25 are the four
     * views whose tags the constructor leaves alone.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(9, new String[]{"include_song_bar"}, new int[]{18}, new int[]{R.layout.include_song_bar});
        sIncludes.setIncludes(10, new String[]{"item_home_recommend_event_card"}, new int[]{19}, new int[]{R.layout.item_home_recommend_event_card});
        sIncludes.setIncludes(8, new String[]{"include_album_bar"}, new int[]{17}, new int[]{R.layout.include_album_bar});
        sIncludes.setIncludes(12, new String[]{"include_video_bar"}, new int[]{21}, new int[]{R.layout.include_video_bar});
        sIncludes.setIncludes(11, new String[]{"item_crowd_project_mini"}, new int[]{20}, new int[]{R.layout.item_crowd_project_mini});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dynamic_name, 22);
        sViewsWithIds.put(R.id.im_dynamic_more, 23);
        sViewsWithIds.put(R.id.rl_Praise, 24);
        sViewsWithIds.put(R.id.ll_dynamic_praisecount, 25);
    }

    /**
     * Bits 1 to 256 are set by the nine observed objects, each as 1 shifted by its local field id
     * 0 to 8. Bits 512 to 16384 come from single property changes, and 32768 comes from
     * invalidateAll. Bits from 65536 upward only ever live in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Held object, registered as local field 8 so that its changes arrive as onFieldChange case 8.
     */
    private DynamicDetails mDynamicdetails;
    public final IncludeAlbumBarBinding albumBar;
    public final ItemCrowdProjectMiniBinding crowdBar;
    public final ItemHomeRecommendEventCardBinding eventBar;
    public final ImageView imDynamicMore;
    public final ImageView imFavouriteview;
    public final CircleImageView ivPhoto;
    public final LinearLayout llDynamicAlbum;
    public final LinearLayout llDynamicCrowd;
    public final LinearLayout llDynamicEvent;
    public final LinearLayout llDynamicName;
    public final LinearLayout llDynamicPraisecount;
    public final LinearLayout llDynamicSong;
    public final LinearLayout llDynamicVideo;
    private final LinearLayout mboundView0;
    private final TextView mboundView14;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final LinearLayout rlPraise;
    public final RecyclerView rvDynamicImage;
    public final RecyclerView rvDynamicParise;
    public final IncludeSongBarBinding songBar;
    public final TextView tvContent;
    public final TextView tvFavourite;
    public final TextView tvFollow;
    public final IncludeVideoBarBinding videoBar;

    public ItemDynamicDetailMessageHolderBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observable local fields, matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9);
        // Starts with all bits set; the invalidateAll call at the end of the constructor
        // overwrites this with 32768.
        this.mDirtyFlags = -1L;
        // Fills a 26-slot array indexed by view number. Slots 17 to 21 hold the included bindings
        // from sIncludes, and slots 22 to 25 hold the views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // A binding component must be supplied, because executeBindings calls getAppComponent on
        // it for avatar loading, selection and visibility.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate this bound view; the same is done for every
        // tag-located view below.
        this.mboundView0.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvContent = (TextView) bindings[6];
        this.tvContent.setTag(null);
        this.tvFollow = (TextView) bindings[5];
        this.tvFollow.setTag(null);
        this.albumBar = (IncludeAlbumBarBinding) bindings[17];
        // Attaches the included binding to this one as its parent; the same is done for the other
        // four bars.
        setContainedBinding(this.albumBar);
        this.crowdBar = (ItemCrowdProjectMiniBinding) bindings[20];
        setContainedBinding(this.crowdBar);
        this.eventBar = (ItemHomeRecommendEventCardBinding) bindings[19];
        setContainedBinding(this.eventBar);
        this.imDynamicMore = (ImageView) bindings[23];
        this.imFavouriteview = (ImageView) bindings[15];
        this.imFavouriteview.setTag(null);
        this.ivPhoto = (CircleImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.llDynamicAlbum = (LinearLayout) bindings[8];
        this.llDynamicAlbum.setTag(null);
        this.llDynamicCrowd = (LinearLayout) bindings[11];
        this.llDynamicCrowd.setTag(null);
        this.llDynamicEvent = (LinearLayout) bindings[10];
        this.llDynamicEvent.setTag(null);
        this.llDynamicName = (LinearLayout) bindings[22];
        this.llDynamicPraisecount = (LinearLayout) bindings[25];
        this.llDynamicSong = (LinearLayout) bindings[9];
        this.llDynamicSong.setTag(null);
        this.llDynamicVideo = (LinearLayout) bindings[12];
        this.llDynamicVideo.setTag(null);
        this.rlPraise = (LinearLayout) bindings[24];
        this.rvDynamicImage = (RecyclerView) bindings[7];
        this.rvDynamicImage.setTag(null);
        this.rvDynamicParise = (RecyclerView) bindings[13];
        this.rvDynamicParise.setTag(null);
        this.songBar = (IncludeSongBarBinding) bindings[18];
        setContainedBinding(this.songBar);
        this.tvFavourite = (TextView) bindings[16];
        this.tvFavourite.setTag(null);
        this.videoBar = (IncludeVideoBarBinding) bindings[21];
        setContainedBinding(this.videoBar);
        // Tags the root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    /**
     * Forces a full refresh of this binding and of all five included bars, then schedules a
     * rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with 32768, which every data
            // mask in executeBindings contains.
            this.mDirtyFlags = 32768;
        }
        this.albumBar.invalidateAll();
        this.songBar.invalidateAll();
        this.eventBar.invalidateAll();
        this.crowdBar.invalidateAll();
        this.videoBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags are non-zero or when any included bar has
     * pending bindings. It returns false only when all six are clean.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        if(!this.albumBar.hasPendingBindings()) {
            if(!this.songBar.hasPendingBindings()) {
                if(!this.eventBar.hasPendingBindings()) {
                    if(!this.crowdBar.hasPendingBindings()) {
                        if(!this.videoBar.hasPendingBindings()) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * BR.dynamicdetails is the id of the dynamicdetails variable. Any other id returns false so the
     * caller knows it was not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.dynamicdetails:
                setDynamicdetails((DynamicDetails) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Replaces the bound object and schedules a full data refresh; this call can be made before or
     * after the view is attached.
     */
    public void setDynamicdetails(DynamicDetails Dynamicdetails) {
        // Moves the change listener in slot 8 onto the new object, so later changes to it are
        // routed to onChangeDynamicdetails.
        updateRegistration(8, Dynamicdetails);
        this.mDynamicdetails = Dynamicdetails;
        synchronized(this) {
            // Bit 256 is in every data mask used by executeBindings, so a new object refreshes all
            // data-driven views.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.dynamicdetails);
        // Schedules executeBindings instead of running it right away, so several setter calls made
        // back to back are merged into one pass.
        super.requestRebind();
    }

    public DynamicDetails getDynamicdetails() {
        return this.mDynamicdetails;
    }

    /**
     * Sends a change from observed local field n to its handler. A true return means a dirty bit
     * was set and a rebind is needed; unknown ids return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDynamicdetailsUserInfo((User) object, fieldId);
            case 1 :
                return onChangeAlbumBar((IncludeAlbumBarBinding) object, fieldId);
            case 2 :
                return onChangeDynamicdetailsContent((DynamicContent) object, fieldId);
            case 3 :
                return onChangeVideoBar((IncludeVideoBarBinding) object, fieldId);
            case 4 :
                return onChangeDynamicdetailsThumb((DynamicDetails.Thumb) object, fieldId);
            case 5 :
                return onChangeEventBar((ItemHomeRecommendEventCardBinding) object, fieldId);
            case 6 :
                return onChangeCrowdBar((ItemCrowdProjectMiniBinding) object, fieldId);
            case 7 :
                return onChangeSongBar((IncludeSongBarBinding) object, fieldId);
            case 8 :
                return onChangeDynamicdetails((DynamicDetails) object, fieldId);
        }
        return false;
    }

    /**
     * Turns user property ids into dirty bits that each feed exactly one group of views. Id 0
     * means the whole user changed. Id 27 sets 1024 (artist badge), 32 sets 512 (avatar), 36 sets
     * 8192 (follow text), 154 sets 4096 (follow enabled), and 366 sets 2048 (display name). Any
     * other id sets nothing and returns false.
     */
    private boolean onChangeDynamicdetailsUserInfo(User DynamicdetailsUserInfo, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 1;
                }
                break;
            }
            case 27: {
                synchronized(this) {
                    this.mDirtyFlags |= 1024;
                }
                break;
            }
            case 32: {
                synchronized(this) {
                    this.mDirtyFlags |= 512;
                }
                break;
            }
            case 36: {
                synchronized(this) {
                    this.mDirtyFlags |= 8192;
                }
                break;
            }
            case 154: {
                synchronized(this) {
                    this.mDirtyFlags |= 4096;
                }
                break;
            }
            case 366: {
                synchronized(this) {
                    this.mDirtyFlags |= 2048;
                }
                break;
            }
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Only a whole-object change (id 0) is recorded here, as bit 2; the video, event, crowd and
     * song handlers below follow the same pattern with bits 8, 32, 64 and 128.
     */
    private boolean onChangeAlbumBar(IncludeAlbumBarBinding AlbumBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 is part of mask 33028, so a content change reevaluates which content block is visible.
     */
    private boolean onChangeDynamicdetailsContent(DynamicContent DynamicdetailsContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVideoBar(IncludeVideoBarBinding VideoBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 16 is part of mask 33040, so a thumb change refreshes the like count text and the
     * visibility of the liker list.
     */
    private boolean onChangeDynamicdetailsThumb(DynamicDetails.Thumb DynamicdetailsThumb, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEventBar(ItemHomeRecommendEventCardBinding EventBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCrowdBar(ItemCrowdProjectMiniBinding CrowdBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSongBar(IncludeSongBarBinding SongBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0 sets 256, which refreshes everything. Id 121 sets 16384, which only mask 49408
     * contains, so it refreshes just the message text and its visibility.
     */
    private boolean onChangeDynamicdetails(DynamicDetails Dynamicdetails, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 256;
                }
                break;
            }
            case 121: {
                synchronized(this) {
                    this.mDirtyFlags |= 16384;
                }
                break;
            }
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Reads the model once and recomputes only the values whose masks overlap the dirty bits. It
     * then writes them to the views and finally runs the included bindings.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change that arrives during this
            // pass marks bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean userInfoIsArtist = false;
        User userInfo = null;
        DynamicContent dynamicdetailsContent = null;
        String dynamicdetailsUserInfoBtnFollowText = null;
        boolean btnFollowTextIsNull = false;
        String followText = null;
        String dynamicdetailsUserInfoUid = null;
        boolean isOtherUser = false;
        boolean userInfoNotFollowing = false;
        boolean userNotFollowing = false;
        boolean followVisible = false;
        String dynamicdetailsUserInfoShowUn = null;
        String dynamicdetailsUserInfoAvatarUrl = null;
        int contentType = 0;
        boolean isType2 = false;
        boolean isType3 = false;
        boolean isType4 = false;
        boolean isType5 = false;
        boolean isType6 = false;
        boolean isType8 = false;
        boolean isThumbed = false;
        int specFlag = 0;
        boolean specFlagNotOne = false;
        int createTime = 0;
        String formattedCreateTime = null;
        String timeText = null;
        String dynamicMessage = null;
        boolean hasDynamicMessage = false;
        DynamicDetails.Thumb dynamicdetailsThumb = null;
        int thumbCount = 0;
        boolean thumbCountIsZero = false;
        boolean thumbCountNotZero = false;
        String thumbCountText = null;
        boolean dynamicdetailsUserFollowing = false;
        DynamicDetails dynamicdetails = null;
        dynamicdetails = mDynamicdetails;
        // 65301 is the OR of every data bit, so a pass caused only by the included bars skips all
        // model reads.
        if((dirtyFlags & 65301L) != 0) {
            // 48897 combines the user bits (1, 512 to 8192) with 256 and 32768, so any
            // user-related change passes this check.
            if((dirtyFlags & 48897L) != 0) {
                if(dynamicdetails != null) {
                    userInfo = dynamicdetails.getUser_info();
                }
                // Re-points listener slot 0 at the current user, so edits to a user that has since
                // been replaced no longer reach this binding.
                this.updateRegistration(0, userInfo);
                // 34049 is 32768, 1024, 256 and 1, so only user property id 27 or a whole-object
                // change re-reads isArtist.
                if((dirtyFlags & 34049L) != 0) {
                    if(userInfo != null) {
                        userInfoIsArtist = userInfo.isArtist();
                    }
                }
                // 41217 includes 8192 (user property id 36). The null result is kept in
                // btnFollowTextIsNull for the text choice made further down.
                if((dirtyFlags & 41217L) != 0) {
                    if(userInfo != null) {
                        dynamicdetailsUserInfoBtnFollowText = userInfo.getBtnFollowText();
                    }
                    btnFollowTextIsNull = dynamicdetailsUserInfoBtnFollowText == null;
                    if((dirtyFlags & 41217L) != 0) {
                        if(btnFollowTextIsNull) {
                            dirtyFlags |= 2097152L;
                        } else {
                            dirtyFlags |= 1048576L;
                        }
                    }
                }
                // 33025 has no single-property bit, so the uid and isOtherUser are rechecked only
                // when the user or the details object as a whole changes.
                if((dirtyFlags & 33025L) != 0) {
                    if(userInfo != null) {
                        dynamicdetailsUserInfoUid = userInfo.getUid();
                    }
                    isOtherUser = AppUtils.isOtherUser(dynamicdetailsUserInfoUid);
                    if((dirtyFlags & 33025L) != 0) {
                        if(isOtherUser) {
                            // Bit 131072 means the uid passed isOtherUser. Only then is the
                            // details-level following flag read below.
                            dirtyFlags |= 131072L;
                        } else {
                            dirtyFlags |= 65536L;
                        }
                    }
                }
                // 37121 includes 4096, set by user property id 154. With no user, following reads
                // false, so the follow button ends up enabled.
                if((dirtyFlags & 37121L) != 0) {
                    boolean userInfoFollowing = false;
                    if(userInfo != null) {
                        userInfoFollowing = userInfo.isFollowing();
                    }
                    userInfoNotFollowing = !userInfoFollowing;
                }
                // 35073 includes 2048 (user property id 366); a null user leaves the name null.
                if((dirtyFlags & 35073L) != 0) {
                    if(userInfo != null) {
                        dynamicdetailsUserInfoShowUn = userInfo.getShowUn();
                    }
                }
                // 33537 includes 512 (user property id 32); a null user passes a null URL to the
                // loader.
                if((dirtyFlags & 33537L) != 0) {
                    if(userInfo != null) {
                        dynamicdetailsUserInfoAvatarUrl = userInfo.getAvatar_url();
                    }
                }
            }
            // With no content, contentType stays 0, so all six type flags are false and every
            // content block is hidden.
            if((dirtyFlags & 33028L) != 0) {
                if(dynamicdetails != null) {
                    dynamicdetailsContent = dynamicdetails.getContent();
                }
                this.updateRegistration(2, dynamicdetailsContent);
                if(dynamicdetailsContent != null) {
                    contentType = dynamicdetailsContent.getType();
                }
                isType4 = contentType == 4;
                isType8 = contentType == 8;
                isType5 = contentType == 5;
                isType2 = contentType == 2;
                isType3 = contentType == 3;
                isType6 = contentType == 6;
            }
            // With no details object, specFlag stays 0, so specFlagNotOne is true and the time
            // path runs with createTime 0.
            if((dirtyFlags & 33024L) != 0) {
                if(dynamicdetails != null) {
                    isThumbed = dynamicdetails.is_thumbed();
                    specFlag = dynamicdetails.getSpec_flag();
                }
                specFlagNotOne = specFlag != 1;
                if((dirtyFlags & 33024L) != 0) {
                    if(specFlagNotOne) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
            }
            // The message is shown only when StringUtils.isEmpty reports it as non-empty.
            if((dirtyFlags & 49408L) != 0) {
                if(dynamicdetails != null) {
                    dynamicMessage = dynamicdetails.getDynamicMessage();
                }
                hasDynamicMessage = !StringUtils.isEmpty(dynamicMessage);
            }
            // A missing thumb gives a count of 0, so the text is "0", mboundView14 is shown and
            // the liker list is hidden.
            if((dirtyFlags & 33040L) != 0) {
                if(dynamicdetails != null) {
                    dynamicdetailsThumb = dynamicdetails.getThumb();
                }
                this.updateRegistration(4, dynamicdetailsThumb);
                if(dynamicdetailsThumb != null) {
                    thumbCount = dynamicdetailsThumb.getCount();
                }
                thumbCountIsZero = thumbCount == 0;
                thumbCountNotZero = thumbCount != 0;
                thumbCountText = String.valueOf(thumbCount);
            }
        }
        // Bit 524288 is set only in the spec_flag block above when spec_flag is not 1, so
        // create_time is read and formatted only for entries that display it.
        if((dirtyFlags & 524288L) != 0) {
            if(dynamicdetails != null) {
                createTime = dynamicdetails.getCreate_time();
            }
            formattedCreateTime = TimeUtils.formatDynamicUpdateTime(createTime);
        }
        // Bit 131072 is set only when isOtherUser passed, so isUserFollowing is never read for the
        // current user's own entries.
        if((dirtyFlags & 131072L) != 0) {
            if(dynamicdetails != null) {
                dynamicdetailsUserFollowing = dynamicdetails.isUserFollowing();
            }
            userNotFollowing = !dynamicdetailsUserFollowing;
        }
        // Falls back to the add_follow string resource whenever the user supplies no follow text,
        // including when there is no user.
        if((dirtyFlags & 41217L) != 0) {
            if(btnFollowTextIsNull) {
                followText = this.tvFollow.getResources().getString(R.string.add_follow);
            } else {
                followText = dynamicdetailsUserInfoBtnFollowText;
            }
        }
        // The follow view is visible only when the uid passes isOtherUser and
        // dynamicdetails.isUserFollowing() is false. In every other case it is hidden.
        if((dirtyFlags & 33025L) != 0) {
            if(isOtherUser) {
                followVisible = userNotFollowing;
            } else {
                followVisible = false;
            }
        }
        if((dirtyFlags & 33024L) != 0) {
            // entries with spec_flag 1 show a fixed label instead of the time
            if(specFlagNotOne) {
                timeText = formattedCreateTime;
            } else {
                timeText = "最新推荐";
            }
        }
        // The like icon's selected state follows is_thumbed, and mboundView4 receives either the
        // formatted time or the fixed label.
        if((dirtyFlags & 33024L) != 0) {
            this.mBindingComponent.getAppComponent().setSelected(this.imFavouriteview, isThumbed);
            TextViewBindingAdapter.setText(this.mboundView4, timeText);
        }
        if((dirtyFlags & 33537L) != 0) {
            // Reloads the avatar into ivPhoto whenever the URL may have changed.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, dynamicdetailsUserInfoAvatarUrl, 2);
        }
        // Exactly one block can be visible, because the flags test a single value. For example,
        // type 3 shows only llDynamicSong, type 2 shows only rvDynamicImage, and a type outside 2
        // to 6 and 8 (such as 7) shows none.
        if((dirtyFlags & 33028L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.llDynamicAlbum, isType4);
            this.mBindingComponent.getAppComponent().setVisibility(this.llDynamicCrowd, isType8);
            this.mBindingComponent.getAppComponent().setVisibility(this.llDynamicEvent, isType5);
            this.mBindingComponent.getAppComponent().setVisibility(this.llDynamicSong, isType3);
            this.mBindingComponent.getAppComponent().setVisibility(this.llDynamicVideo, isType6);
            this.mBindingComponent.getAppComponent().setVisibility(this.rvDynamicImage, isType2);
        }
        if((dirtyFlags & 33040L) != 0) {
            // The two visibilities are opposites. A count of 3 hides mboundView14, shows
            // rvDynamicParise and sets tvFavourite to "3".
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView14, thumbCountIsZero);
            this.mBindingComponent.getAppComponent().setVisibility(this.rvDynamicParise, thumbCountNotZero);
            TextViewBindingAdapter.setText(this.tvFavourite, thumbCountText);
        }
        if((dirtyFlags & 34049L) != 0) {
            // mboundView2 is shown only for users whose isArtist returns true.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, userInfoIsArtist);
        }
        if((dirtyFlags & 35073L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dynamicdetailsUserInfoShowUn);
        }
        if((dirtyFlags & 49408L) != 0) {
            // The text is written even when it is empty, and the visibility call then hides the
            // view in that case.
            TextViewBindingAdapter.setText(this.tvContent, dynamicMessage);
            this.mBindingComponent.getAppComponent().setVisibility(this.tvContent, hasDynamicMessage);
        }
        if((dirtyFlags & 37121L) != 0) {
            // Enabled state follows the user-level isFollowing flag. Visibility, set below, uses
            // the details-level isUserFollowing instead.
            this.tvFollow.setEnabled(userInfoNotFollowing);
        }
        if((dirtyFlags & 41217L) != 0) {
            TextViewBindingAdapter.setText(this.tvFollow, followText);
        }
        if((dirtyFlags & 33025L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvFollow, followVisible);
        }
        // The included bars are bound after this binding's own views, in the same order as in
        // invalidateAll.
        executeBindingsOn(this.albumBar);
        executeBindingsOn(this.songBar);
        executeBindingsOn(this.eventBar);
        executeBindingsOn(this.crowdBar);
        executeBindingsOn(this.videoBar);
    }

    /**
     * Inflates through DataBindingUtil with the given parent and attach choice, so the parent's
     * layout params apply.
     */
    public static ItemDynamicDetailMessageHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDynamicDetailMessageHolderBinding>inflate(inflater, R.layout.item_dynamic_detail_message_holder, root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicDetailMessageHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then binds the resulting root view.
     */
    public static ItemDynamicDetailMessageHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_dynamic_detail_message_holder, null, false), bindingComponent);
    }

    public static ItemDynamicDetailMessageHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's root tag; a view with no tag
     * fails too and reports null in the message.
     */
    public static ItemDynamicDetailMessageHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/item_dynamic_detail_message_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemDynamicDetailMessageHolderBinding(bindingComponent, view);
    }

    /**
     * Uses the default binding component, which must still supply getAppComponent when the views
     * are bound.
     */
    public static ItemDynamicDetailMessageHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
