/*
 * Binds one feed-item layout to a DynamicInfo record, the User returned by its getUser_info(), and
 * a hideFollow flag, filling the avatar, artist badge, name, time text, message, follow button,
 * thumb and comment counts, plus an included video-bar binding. Setters and observed property
 * changes OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, recomputes only the expressions whose inputs changed, and pushes the results to the
 * views, several of them through the AppComponent of the binding component. Instances come from
 * the static inflate and bind factories, which check the root view's layout tag.
 */
package com.ralnozo.musician.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

/**
 * Each property has its own bit in mDirtyFlags: 0x1 user object, 0x2 dynamicinfo, 0x4 videoBar,
 * 0x8 hideFollow, 0x10 to 0x100 single user fields, 0x200 to 0x2000 single dynamicinfo fields,
 * 0x4000 full invalidation; bits above 0x4000 only ever appear in executeBindings' local copy.
 */
public class ItemDynamicVideoHolderBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the one included layout, so mapBindings can create its child binding in place.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 17 to match the number of binding slots passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the view at slot 6 (flVideo), and its binding lands in slot 11.
        sIncludes.setIncludes(6,
                new String[]{"include_video_bar"},
                new int[]{11},
                new int[]{R.layout.include_video_bar});
        // Views that have ids but no binding tags; mapBindings finds these by id and stores them
        // in slots 12 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_dynamic_message, 12);
        sViewsWithIds.put(R.id.ll_dynamic_content, 13);
        sViewsWithIds.put(R.id.tv_more, 14);
        sViewsWithIds.put(R.id.ll_dynamic_ue, 15);
        sViewsWithIds.put(R.id.im_commentview, 16);
    }

    // views
    public final android.widget.FrameLayout flVideo;
    public final android.widget.ImageView imCommentview;
    public final android.widget.ImageView imFavouriteview;
    public final de.hdodenhof.circleimageview.CircleImageView ivPhoto;
    public final android.widget.LinearLayout llDynamicContent;
    public final android.widget.LinearLayout llDynamicMessage;
    public final android.widget.LinearLayout llDynamicUe;
    // variables
    private boolean mHideFollow;
    private com.ralnozo.musician.bean.dynamic.DynamicInfo mDynamicinfo;
    /**
     * Starts with all bits set, so the binding is fully dirty even before the constructor's
     * invalidateAll replaces it with 0x4000.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView ivArtist;
    private final android.widget.TextView tvShowUn;
    private final android.widget.TextView tvCreateTime;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvCommentmessage;
    public final android.widget.TextView tvFavourite;
    public final android.widget.TextView tvFollow;
    public final android.widget.TextView tvMore;
    // included layout
    public final com.ralnozo.musician.databinding.IncludeVideoBarBinding videoBar;

    /**
     * Callers normally reach this through bind(), which has already checked the root tag.
     */
    public ItemDynamicVideoHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots used with updateRegistration: 0 for the user, 1
        // for dynamicinfo, 2 for the video bar.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // executeBindings calls mBindingComponent.getAppComponent() for several views, so a
        // component that provides AppComponent is required from the start.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.flVideo = (android.widget.FrameLayout) bindings[6];
        // Clearing the tag on each bound view removes the layout's binding marker, so the view's
        // tag is free for other uses after mapping.
        this.flVideo.setTag(null);
        this.imCommentview = (android.widget.ImageView) bindings[16];
        this.imFavouriteview = (android.widget.ImageView) bindings[8];
        this.imFavouriteview.setTag(null);
        this.ivPhoto = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.llDynamicContent = (android.widget.LinearLayout) bindings[13];
        this.llDynamicMessage = (android.widget.LinearLayout) bindings[12];
        this.llDynamicUe = (android.widget.LinearLayout) bindings[15];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivArtist = (android.widget.ImageView) bindings[2];
        this.ivArtist.setTag(null);
        this.tvShowUn = (android.widget.TextView) bindings[3];
        this.tvShowUn.setTag(null);
        this.tvCreateTime = (android.widget.TextView) bindings[4];
        this.tvCreateTime.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[10];
        this.tvComment.setTag(null);
        this.tvCommentmessage = (android.widget.TextView) bindings[5];
        this.tvCommentmessage.setTag(null);
        this.tvFavourite = (android.widget.TextView) bindings[9];
        this.tvFavourite.setTag(null);
        this.tvFollow = (android.widget.TextView) bindings[7];
        this.tvFollow.setTag(null);
        this.tvMore = (android.widget.TextView) bindings[14];
        this.videoBar = (com.ralnozo.musician.databinding.IncludeVideoBarBinding) bindings[11];
        // Registers the included binding as a child, so its changes are routed to this binding as
        // local slot 2.
        setContainedBinding(this.videoBar);
        setRootTag(root);
        // Marks everything dirty so the first frame binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than ORing is enough here, because 0x4000 appears in every mask in
        // executeBindings that binds a view.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Invalidates the child as well, so the executeBindingsOn call at the end of the next pass
        // rebinds the video bar fully.
        videoBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.hideFollow == variableId) {
            // The value is unboxed into a boolean, so it must be a non-null Boolean.
            setHideFollow((Boolean) variable);
        }
        else if (BR.dynamicinfo == variableId) {
            setDynamicinfo((com.ralnozo.musician.bean.dynamic.DynamicInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8. In executeBindings that bit matches the masks for user reads and follow
     * visibility, but not the follow text or enabled-state masks.
     */
    public void setHideFollow(boolean HideFollow) {
        this.mHideFollow = HideFollow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hideFollow);
        super.requestRebind();
    }
    public boolean getHideFollow() {
        return this.mHideFollow;
    }
    public void setDynamicinfo(com.ralnozo.musician.bean.dynamic.DynamicInfo Dynamicinfo) {
        // Moves the property-change listener from the old record to the new one, so later field
        // changes arrive in onFieldChange as slot 1.
        updateRegistration(1, Dynamicinfo);
        this.mDynamicinfo = Dynamicinfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dynamicinfo);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.dynamic.DynamicInfo getDynamicinfo() {
        return this.mDynamicinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.ralnozo.musician.bean.user.User) object, fieldId);
            case 1 :
                return onChangeDynamicinfo((com.ralnozo.musician.bean.dynamic.DynamicInfo) object, fieldId);
            case 2 :
                return onChangeVideoBar((com.ralnozo.musician.databinding.IncludeVideoBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole User changed. Each named field maps to the one bit that gates the
     * view reading it, so changing the avatar reloads only the photo.
     */
    private boolean onChangeUserInfo(com.ralnozo.musician.bean.user.User UserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // artist
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // avatar_url
            case 32: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // btnFollowText
            case 36: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // following
            case 154: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // showUn
            case 366: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same scheme for the dynamic record: 0 marks all of dynamicinfo dirty (0x2), and each named
     * field sets only its own bit.
     */
    private boolean onChangeDynamicinfo(com.ralnozo.musician.bean.dynamic.DynamicInfo Dynamicinfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // comment_cnt
            case 58: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            // dynamicMessage
            case 121: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // is_thumbed
            case 211: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // spec_flag
            case 387: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // thumb_cnt
            case 415: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change of the included binding is tracked, as bit 0x4.
     */
    private boolean onChangeVideoBar(com.ralnozo.musician.databinding.IncludeVideoBarBinding VideoBar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoAvatarUrl = null;
        boolean DynamicinfoIsThumbed = false;
        java.lang.String userInfoBtnFollowText = null;
        boolean DynamicinfoSpecFlagNotV1 = false;
        java.lang.String createTimeOrRecommendText = null;
        boolean userInfoBtnFollowTextNonNull = false;
        com.ralnozo.musician.bean.user.User userInfo = null;
        boolean userInfoArtist = false;
        java.lang.String JavaLangStringValueOfDynamicinfoCommentCnt = null;
        int commentCnt = 0;
        java.lang.String tvFollowText = null;
        java.lang.String JavaLangStringValueOfDynamicinfoThumbCnt = null;
        java.lang.String dynamicMessage = null;
        boolean JavaLangStringNonNullEmptyDynamicinfoDynamicMessage = false;
        java.lang.String showUn = null;
        int thumbCnt = 0;
        boolean tvFollowVisible = false;
        boolean isOtherUser = false;
        boolean notFollowing = false;
        java.lang.String userInfoUid = null;
        // The variable fields are copied once, so the whole pass works from one consistent pair of
        // values even if a setter runs concurrently.
        com.ralnozo.musician.bean.dynamic.DynamicInfo Dynamicinfo = mDynamicinfo;
        boolean dynamicinfoPersonDynamic = false;
        boolean showFollow = false;
        boolean HideFollow = mHideFollow;
        int specFlag = 0;
        boolean userInfoFollowing = false;
        int dynamicinfoCreateTime = 0;
        java.lang.String createTime = null;

        // 0x7ffb covers every input bit except 0x4, so a change in the video bar alone reads no
        // model values and only reaches executeBindingsOn.
        if ((dirtyFlags & 0x7ffbL) != 0) {


            // 0x41fb includes hideFollow (0x8) even though it is not a user field. The follow
            // visibility at 417 needs isOtherUser from this block whenever hideFollow changes.
            if ((dirtyFlags & 0x41fbL) != 0) {

                    // With dynamicinfo null, userInfo stays null and every user-derived value
                    // below keeps its default, such as a null avatar URL or a false artist flag.
                    if (Dynamicinfo != null) {
                        // read dynamicinfo.user_info
                        userInfo = Dynamicinfo.getUser_info();
                    }
                    // The user is re-registered on each pass through this block, so the listener
                    // follows whichever User the current record returns.
                    updateRegistration(0, userInfo);


                // 0x400b is user object, dynamicinfo, hideFollow, and invalidation; isOtherUser is
                // computed here so the follow-visibility block can use it.
                if ((dirtyFlags & 0x400bL) != 0) {

                        if (userInfo != null) {
                            // read userInfo.uid
                            userInfoUid = userInfo.getUid();
                        }


                        // read AppUtils.isOtherUser((userInfo != null) ? userInfo.uid : null)
                        isOtherUser = (com.ralnozo.musician.util.AppUtils.isOtherUser(userInfoUid));
                }
                if ((dirtyFlags & 0x4103L) != 0) {

                        if (userInfo != null) {
                            // read userInfo.btnFollowText
                            userInfoBtnFollowText = userInfo.getBtnFollowText();
                        }


                        // read (userInfo.btnFollowText != null)
                        userInfoBtnFollowTextNonNull = (userInfoBtnFollowText != null);
                    // The chosen branch is recorded as bit 0x8000 or 0x10000 in the local flags.
                    if((dirtyFlags & 0x4103L) != 0) {
                        if(userInfoBtnFollowTextNonNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x4043L) != 0) {

                        if (userInfo != null) {
                            // read userInfo.showUn
                            showUn = userInfo.getShowUn();
                        }
                }
                // notFollowing later drives tvFollow.setEnabled, so the follow button is clickable
                // only while following is false.
                if ((dirtyFlags & 0x4083L) != 0) {

                        if (userInfo != null) {
                            // read userInfo.following
                            userInfoFollowing = userInfo.isFollowing();
                        }


                        // read !userInfo.following
                        notFollowing = !userInfoFollowing;
                }
                if ((dirtyFlags & 0x4023L) != 0) {

                        if (userInfo != null) {
                            // read userInfo.artist
                            userInfoArtist = userInfo.isArtist();
                        }
                }
                if ((dirtyFlags & 0x4013L) != 0) {

                        if (userInfo != null) {
                            // read userInfo.avatar_url
                            userInfoAvatarUrl = userInfo.getAvatar_url();
                        }
                }
            }
            if ((dirtyFlags & 0x4802L) != 0) {

                    if (Dynamicinfo != null) {
                        // read dynamicinfo.is_thumbed
                        DynamicinfoIsThumbed = Dynamicinfo.getIs_thumbed();
                    }
            }
            if ((dirtyFlags & 0x4402L) != 0) {

                    if (Dynamicinfo != null) {
                        // read dynamicinfo.dynamicMessage
                        dynamicMessage = Dynamicinfo.getDynamicMessage();
                    }


                    // read !StringUtils.isEmpty(dynamicinfo.dynamicMessage)
                    JavaLangStringNonNullEmptyDynamicinfoDynamicMessage = (!com.ralnozo.musician.util.StringUtils.isEmpty(dynamicMessage));
            }
            // Example: spec_flag 1 makes DynamicinfoSpecFlagNotV1 false and sets 0x20000, so
            // create_time is never formatted; spec_flag 3 sets 0x40000, and the formatting block
            // runs.
            if ((dirtyFlags & 0x4202L) != 0) {

                    // A null record leaves specFlag at 0, which counts as not 1, so the time text
                    // is formatted from a create_time of 0.
                    if (Dynamicinfo != null) {
                        // read dynamicinfo.spec_flag
                        specFlag = Dynamicinfo.getSpec_flag();
                    }


                    // read dynamicinfo.spec_flag != 1
                    DynamicinfoSpecFlagNotV1 = (specFlag != 1);
                if((dirtyFlags & 0x4202L) != 0) {
                    if(DynamicinfoSpecFlagNotV1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // Example: hideFollow goes to true with a user for whom isShowFollow returns true; 0x8
            // matches this mask, 0x100000 is set, tvFollowVisible becomes false, and tvFollow is
            // hidden.
            if ((dirtyFlags & 0x400bL) != 0) {

                    if (Dynamicinfo != null) {
                        // read dynamicinfo.personDynamic
                        dynamicinfoPersonDynamic = Dynamicinfo.isPersonDynamic();
                    }


                    // read AppUtils.isShowFollow(AppUtils.isOtherUser(userInfo.uid), dynamicinfo.personDynamic)
                    showFollow = (com.ralnozo.musician.util.AppUtils.isShowFollow(isOtherUser, dynamicinfoPersonDynamic));
                if((dirtyFlags & 0x400bL) != 0) {
                    if(showFollow) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // A null record gives a count of 0, which shows as the text "0"; the same holds for
            // the thumb count below.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (Dynamicinfo != null) {
                        // read dynamicinfo.comment_cnt
                        commentCnt = Dynamicinfo.getComment_cnt();
                    }


                    // read String.valueOf(dynamicinfo.comment_cnt)
                    JavaLangStringValueOfDynamicinfoCommentCnt = (String.valueOf(commentCnt));
            }
            if ((dirtyFlags & 0x5002L) != 0) {

                    if (Dynamicinfo != null) {
                        // read dynamicinfo.thumb_cnt
                        thumbCnt = Dynamicinfo.getThumb_cnt();
                    }


                    // read String.valueOf(dynamicinfo.thumb_cnt)
                    JavaLangStringValueOfDynamicinfoThumbCnt = (String.valueOf(thumbCnt));
            }
        }
        // Falls back to the add_follow string resource when the user has no button text, including
        // when there is no user.
        if ((dirtyFlags & 0x4103L) != 0) {

                // read (userInfo.btnFollowText != null) ? userInfo.btnFollowText : tvFollow.getResources().getString(R.string.add_follow)
                tvFollowText = ((userInfoBtnFollowTextNonNull) ? (userInfoBtnFollowText) : (tvFollow.getResources().getString(R.string.add_follow)));
        }
        // Runs only on the not-1 branch, so create_time is read and formatted only when its result
        // will be shown.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (Dynamicinfo != null) {
                    // read dynamicinfo.create_time
                    dynamicinfoCreateTime = Dynamicinfo.getCreate_time();
                }

                // read TimeUtils.formatDynamicUpdateTime(dynamicinfo.create_time)
                createTime = com.ralnozo.musician.util.TimeUtils.formatDynamicUpdateTime(dynamicinfoCreateTime);
        }
        // On the spec_flag 1 branch the time view shows a fixed literal instead of a formatted
        // time.
        if ((dirtyFlags & 0x4202L) != 0) {

                // read dynamicinfo.spec_flag != 1 ? TimeUtils.formatDynamicUpdateTime(dynamicinfo.create_time) : "最新推荐"
                createTimeOrRecommendText = ((DynamicinfoSpecFlagNotV1) ? (createTime) : ("最新推荐"));
        }
        // Together with the next block this gives tvFollowVisible = showFollow && !hideFollow;
        // when showFollow is false, this step is skipped and the value stays false.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read !hideFollow
                tvFollowVisible = !HideFollow;
        }
        if ((dirtyFlags & 0x400bL) != 0) {

                // read AppUtils.isShowFollow(...) ? !hideFollow : false
                tvFollowVisible = ((showFollow) ? (tvFollowVisible) : (false));
        }
            // The favourite icon's selected state follows is_thumbed, which is false when there is
            // no record.
            if ((dirtyFlags & 0x4802L) != 0) {

                    this.mBindingComponent.getAppComponent()
                        .setSelected(this.imFavouriteview, DynamicinfoIsThumbed);
            }
            if ((dirtyFlags & 0x4013L) != 0) {

                    // The avatar URL may be null when there is no user; how that case is handled
                    // is left to loadImgFromUrl.
                    this.mBindingComponent.getAppComponent()
                        .loadImgFromUrl(this.ivPhoto, userInfoAvatarUrl, 2);
            }
            // The artist badge's visibility follows the user's artist flag.
            if ((dirtyFlags & 0x4023L) != 0) {

                    this.mBindingComponent.getAppComponent()
                        .setVisibility(this.ivArtist, userInfoArtist);
            }
            if ((dirtyFlags & 0x4043L) != 0) {

                    TextViewBindingAdapter.setText(this.tvShowUn, showUn);
            }
        // The time view is rewritten whenever spec_flag or the record changes, even if only
        // create_time would differ.
        if ((dirtyFlags & 0x4202L) != 0) {

                TextViewBindingAdapter.setText(this.tvCreateTime, createTimeOrRecommendText);
        }
            if ((dirtyFlags & 0x6002L) != 0) {

                    TextViewBindingAdapter.setText(this.tvComment, JavaLangStringValueOfDynamicinfoCommentCnt);
            }
            // The message text and its visibility are set together, so an empty or null message
            // also hides the view.
            if ((dirtyFlags & 0x4402L) != 0) {

                    TextViewBindingAdapter.setText(this.tvCommentmessage, dynamicMessage);


                    this.mBindingComponent.getAppComponent()
                        .setVisibility(this.tvCommentmessage, JavaLangStringNonNullEmptyDynamicinfoDynamicMessage);
            }
            if ((dirtyFlags & 0x5002L) != 0) {

                    TextViewBindingAdapter.setText(this.tvFavourite, JavaLangStringValueOfDynamicinfoThumbCnt);
            }
            // Not masked by hideFollow, so hiding the button does not change its enabled state.
            if ((dirtyFlags & 0x4083L) != 0) {

                this.tvFollow.setEnabled(notFollowing);
            }
        if ((dirtyFlags & 0x4103L) != 0) {

                TextViewBindingAdapter.setText(this.tvFollow, tvFollowText);
        }
        // This uses the same mask as the follow-visibility computation, so a hideFollow change
        // alone updates the button's visibility.
        if ((dirtyFlags & 0x400bL) != 0) {

                this.mBindingComponent.getAppComponent()
                    .setVisibility(this.tvFollow, tvFollowVisible);
        }
        // Runs the included video bar's own pending bindings on every pass, after this layout's
        // views are set.
        executeBindingsOn(videoBar);
    }


    /**
     * Uses the default binding component, which must still provide AppComponent for the check in
     * the constructor.
     */
    public static ItemDynamicVideoHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the item layout under root through DataBindingUtil, which produces this binding
     * type.
     */
    public static ItemDynamicVideoHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemDynamicVideoHolderBinding>inflate(inflater, R.layout.item_dynamic_video_holder, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the caller must attach the returned root view.
     */
    public static ItemDynamicVideoHolderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicVideoHolderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and attachToRoot false, then bound directly through bind().
        return bind(inflater.inflate(R.layout.item_dynamic_video_holder, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    public static ItemDynamicVideoHolderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicVideoHolderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one with no
        // tag, gets a RuntimeException that shows the tag it found.
        if (!"layout/item_dynamic_video_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicVideoHolderBinding(bindingComponent, view);
    }
}
