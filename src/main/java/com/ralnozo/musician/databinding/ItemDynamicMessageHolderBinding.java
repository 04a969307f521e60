/*
 * Binds one dynamic-message list item to its views: the poster's avatar, an image shown only for
 * artists, the showUn text, a time label, the message text, the thumb and comment counts, and a
 * follow button. Setters and change callbacks from the observed DynamicInfo and its nested User
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits,
 * recomputes just the values whose masks match, and pushes them to the views, partly through
 * AppComponent adapters. Instances come from the static inflate or bind methods, and the binding
 * component must supply an AppComponent.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.util.AppUtils;
import com.ralnozo.musician.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemDynamicMessageHolderBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so the view mapping only uses sViewsWithIds.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 10 to 13 for views that have an id but no bound
     * expression, so they are found without a layout tag.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_dynamic_message, 10);
        sViewsWithIds.put(R.id.tv_more, 11);
        sViewsWithIds.put(R.id.ll_dynamic_ue, 12);
        sViewsWithIds.put(R.id.im_commentview, 13);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView imCommentview;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imFavouriteview;
    @android.support.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivPhoto;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llDynamicMessage;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llDynamicUe;
    // variables
    private boolean mHideFollow;
    /**
     * The observed item; replacing it re-registers the change listener under local field id 1.
     */
    private com.ralnozo.musician.bean.dynamic.DynamicInfo mDynamicinfo;

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvComment;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCommentmessage;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFavourite;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFollow;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMore;
    // runtime
    private long mDirtyFlags = -1;

    /**
     * The 2 passed to super reserves two observable slots: 0 for the nested User and 1 for the
     * DynamicInfo, matching the cases in onFieldChange.
     */
    public ItemDynamicMessageHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Walks the inflated tree into a 14-slot array; slots 0 to 9 are tagged views with bound
        // values, and slots 10 to 13 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Fails here rather than at the first bind when the component cannot supply the
        // AppComponent that executeBindings calls for selection, image loading and visibility.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.imCommentview = (ImageView) bindings[13];
        this.imFavouriteview = (ImageView) bindings[7];
        // Bound views have their mapping tag cleared once they are found; views that are only
        // referenced (imCommentview, llDynamicMessage, llDynamicUe, tvMore) keep their tags.
        this.imFavouriteview.setTag(null);
        this.ivPhoto = (CircleImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.llDynamicMessage = (LinearLayout) bindings[10];
        this.llDynamicUe = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvComment = (TextView) bindings[9];
        this.tvComment.setTag(null);
        this.tvCommentmessage = (TextView) bindings[5];
        this.tvCommentmessage.setTag(null);
        this.tvFavourite = (TextView) bindings[8];
        this.tvFavourite.setTag(null);
        this.tvFollow = (TextView) bindings[6];
        this.tvFollow.setTag(null);
        this.tvMore = (TextView) bindings[11];
        setRootTag(root);
        // Raises the full-refresh bit so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 appears in every mask tested in executeBindings, so this single bit
                // forces every value to be recomputed; assigning instead of OR-ing loses nothing
                // for that reason.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including one raised by a field change not yet bound, counts as
            // pending; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than the two declared here, so callers can tell
     * whether this layout knows the variable.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case BR.hideFollow :
                // The value is unboxed, so it must be a non-null Boolean.
                setHideFollow((Boolean) variable);
                break;
            case BR.dynamicinfo :
                setDynamicinfo((com.ralnozo.musician.bean.dynamic.DynamicInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHideFollow(boolean hideFollow) {
        this.mHideFollow = hideFollow;
        synchronized(this) {
            // Bit 0x4 is part of mask 0x2007, so a change here only re-evaluates the follow
            // button's visibility; its enabled state and text are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hideFollow);
        super.requestRebind();
    }
    public boolean getHideFollow() {
        return mHideFollow;
    }
    public void setDynamicinfo(@android.support.annotation.Nullable com.ralnozo.musician.bean.dynamic.DynamicInfo Dynamicinfo) {
        // Moves the listener from the previous item to this one (or drops it on null), so later
        // field changes on the new item come back through onFieldChange as local field 1.
        updateRegistration(1, Dynamicinfo);
        this.mDynamicinfo = Dynamicinfo;
        synchronized(this) {
            // Bit 0x2 is in every item-related mask, so a new item refreshes all item-derived
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dynamicinfo);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.ralnozo.musician.bean.dynamic.DynamicInfo getDynamicinfo() {
        return mDynamicinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the User read from the item during binding, and 1 is the item itself;
        // any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDynamicinfoUserInfo((com.ralnozo.musician.bean.user.User) object, fieldId);
            case 1 :
                return onChangeDynamicinfo((com.ralnozo.musician.bean.dynamic.DynamicInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id raises one bit, and executeBindings tests that bit in just one
     * mask: 0 raises 0x1 (all user values), 32 raises 0x8 (avatar, mask 0x200b), 27 raises 0x10
     * (artist image, 0x2013), 366 raises 0x20 (showUn text, 0x2023), 154 raises 0x40 (follow
     * enabled, 0x2043) and 36 raises 0x80 (follow text, 0x2083).
     */
    private boolean onChangeDynamicinfoUserInfo(com.ralnozo.musician.bean.user.User DynamicinfoUserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 366: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 154: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 36: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        // Unknown field ids return false, so no rebind is scheduled for them.
        return false;
    }
    /**
     * Field 0 raises 0x2, which redoes every item value. The others each target one view: 387
     * raises 0x100 (time label, 0x2102), 121 raises 0x200 (message, 0x2202), 211 raises 0x400
     * (thumb selection, 0x2402), 415 raises 0x800 (thumb count, 0x2802) and 58 raises 0x1000
     * (comment count, 0x3002).
     */
    private boolean onChangeDynamicinfo(com.ralnozo.musician.bean.dynamic.DynamicInfo Dynamicinfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 387: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 121: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 211: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 415: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Worked example: a thumb_cnt change raises only 0x800. The outer test passes, 0x20ff fails so
     * the user is not read, and only 0x2802 matches, so tvFavourite gets String.valueOf(thumb_cnt)
     * and no other view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives mid-bind raises
        // fresh bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoAvatarUrl = null;
        boolean hideFollow = mHideFollow;
        java.lang.String dynamicinfoUserInfoShowUn = null;
        boolean dynamicinfoIsThumbed = false;
        com.ralnozo.musician.bean.dynamic.DynamicInfo dynamicinfo = mDynamicinfo;
        java.lang.String dynamicinfoDynamicMessage = null;
        java.lang.String stringValueOfCommentCnt = null;
        com.ralnozo.musician.bean.user.User dynamicinfoUserInfo = null;
        int dynamicinfoCommentCnt = 0;
        boolean dynamicinfoUserInfoIsArtist = false;
        int dynamicinfoCreateTime = 0;
        java.lang.String dynamicinfoBtnFollowText = null;
        java.lang.String stringValueOfDynamicinfoThumbCnt = null;
        int dynamicinfoThumbCnt = 0;
        java.lang.String dynamicinfoUserInfoUid = null;
        boolean isOtherUser = false;
        boolean btnFollowTextIsNull = false;
        java.lang.String followText = null;
        boolean dynamicinfoUserInfoFollowing = false;
        boolean notFollowing = false;
        int dynamicinfoSpecFlag = 0;
        boolean specFlagNotOne = false;
        java.lang.String formattedCreateTime = null;
        java.lang.String timeText = null;
        boolean dynamicinfoPersonDynamic = false;
        boolean showFollow = false;
        boolean notHideFollow = false;
        boolean followVisible = false;

        // 0x3fff spans every input bit (0x1 through 0x2000); the higher bits are only raised
        // locally below, to mark which branch a derived value needs.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // 0x20ff covers the user-related bits plus hideFollow (0x4), because the follow
            // visibility below needs isOtherUser.
            if ((dirtyFlags & 0x20ffL) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.userInfo
                    dynamicinfoUserInfo = dynamicinfo.getUser_info();
                }
                // Tracks the nested User in slot 0 so its field changes reach
                // onChangeDynamicinfoUserInfo; when user_info is null or replaced, the old
                // listener is dropped.
                updateRegistration(0, dynamicinfoUserInfo);

                if ((dirtyFlags & 0x2007L) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        dynamicinfoUserInfoUid = dynamicinfoUserInfo.getUid();
                    }
                    // Runs even when the user or uid is null, passing a null uid to
                    // AppUtils.isOtherUser.
                    isOtherUser = AppUtils.isOtherUser(dynamicinfoUserInfoUid);
                }
                if ((dirtyFlags & 0x2083L) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        // read dynamicinfo.userInfo.btnFollowText
                        dynamicinfoBtnFollowText = dynamicinfoUserInfo.getBtnFollowText();
                    }
                    // With no user, the text stays null, so the follow button falls back to the
                    // string resource further down.
                    btnFollowTextIsNull = (dynamicinfoBtnFollowText == null);
                    if ((dirtyFlags & 0x2083L) != 0) {
                        if (btnFollowTextIsNull) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                }
                // A null item or user leaves showUn null, and setText then receives null.
                if ((dirtyFlags & 0x2023L) != 0 && dynamicinfoUserInfo != null) {
                    // read dynamicinfo.userInfo.showUn
                    dynamicinfoUserInfoShowUn = dynamicinfoUserInfo.getShowUn();
                }
                if ((dirtyFlags & 0x2043L) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        // read dynamicinfo.userInfo.following
                        dynamicinfoUserInfoFollowing = dynamicinfoUserInfo.isFollowing();
                    }
                    // With no user, following stays false, so notFollowing is true and the follow
                    // button is enabled.
                    notFollowing = !dynamicinfoUserInfoFollowing;
                }
                if ((dirtyFlags & 0x2013L) != 0 && dynamicinfoUserInfo != null) {
                    dynamicinfoUserInfoIsArtist = dynamicinfoUserInfo.isArtist();
                }
                if ((dirtyFlags & 0x200bL) != 0 && dynamicinfoUserInfo != null) {
                    // read dynamicinfo.userInfo.avatar_url
                    userInfoAvatarUrl = dynamicinfoUserInfo.getAvatar_url();
                }
            }
            if ((dirtyFlags & 0x2402L) != 0 && dynamicinfo != null) {
                // read dynamicinfo.is_thumbed
                dynamicinfoIsThumbed = dynamicinfo.getIs_thumbed();
            }
            if ((dirtyFlags & 0x2202L) != 0 && dynamicinfo != null) {
                // read dynamicinfo.dynamicMessage
                dynamicinfoDynamicMessage = dynamicinfo.getDynamicMessage();
            }
            if ((dirtyFlags & 0x2102L) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.specFlag
                    dynamicinfoSpecFlag = dynamicinfo.getSpec_flag();
                }
                // A null item gives spec_flag 0, which counts as not 1, so create_time (also 0)
                // still gets formatted.
                specFlagNotOne = (dynamicinfoSpecFlag != 1);
                // a set 0x20000 flag means the creation time has to be formatted
                if ((dirtyFlags & 0x2102L) != 0) {
                    if (specFlagNotOne) {
                        // The creation time is read and formatted only on this branch; when
                        // spec_flag is 1, the fixed label is used and TimeUtils is not called.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2007L) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfoPersonDynamic = dynamicinfo.isPersonDynamic();
                }
                // Recomputed whenever the item, its user or hideFollow changes, since isOtherUser
                // depends on the user's uid.
                showFollow = AppUtils.isShowFollow(isOtherUser, dynamicinfoPersonDynamic);
                // a set 0x80000 flag means hideFollow has to be evaluated
                if ((dirtyFlags & 0x2007L) != 0) {
                    if (showFollow) {
                        // The 0x80000 mark means hideFollow has to be read; without it,
                        // notHideFollow stays false.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.comment_cnt
                    dynamicinfoCommentCnt = dynamicinfo.getComment_cnt();
                }
                // read String.valueOf(dynamicinfo.comment_cnt)
                stringValueOfCommentCnt = java.lang.String.valueOf(dynamicinfoCommentCnt);
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.thumb_cnt
                    dynamicinfoThumbCnt = dynamicinfo.getThumb_cnt();
                }
                // read String.valueOf(dynamicinfo.thumb_cnt)
                stringValueOfDynamicinfoThumbCnt = java.lang.String.valueOf(dynamicinfoThumbCnt);
            }
        }
        if ((dirtyFlags & 0x2083L) != 0) {
            // read dynamicinfo.userInfo.btnFollowText == null ? @string/add_follow : dynamicinfo.userInfo.btnFollowText
            if (btnFollowTextIsNull) {
                // Fallback label used when the user supplies no follow text, including when there
                // is no user at all.
                followText = tvFollow.getResources().getString(R.string.add_follow);
            } else {
                followText = dynamicinfoBtnFollowText;
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // read !hideFollow
            notHideFollow = !hideFollow;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (dynamicinfo != null) {
                dynamicinfoCreateTime = dynamicinfo.getCreate_time();
            }
            // The formatting is only reached when spec_flag is not 1, so the result is only used
            // on that branch below.
            formattedCreateTime = TimeUtils.formatDynamicUpdateTime(dynamicinfoCreateTime);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            if (specFlagNotOne) {
                timeText = formattedCreateTime;
            } else {
                // Fixed label shown instead of the formatted time when spec_flag equals 1.
                timeText = "\u6700\u65b0\u63a8\u8350";
            }
        }
        if ((dirtyFlags & 0x2007L) != 0) {
            // Worked example: showFollow true and hideFollow false give followVisible true;
            // showFollow false hides the button whatever hideFollow holds.
            if (showFollow) {
                followVisible = notHideFollow;
            } else {
                followVisible = false;
            }
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            // The selection state follows is_thumbed, which is false when there is no item.
            mBindingComponent.getAppComponent().setSelected(this.imFavouriteview, dynamicinfoIsThumbed);
        }
        if ((dirtyFlags & 0x200bL) != 0) {
            // A null URL is passed through unchanged when there is no user.
            mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, userInfoAvatarUrl, 2);
        }
        if ((dirtyFlags & 0x2013L) != 0) {
            // The image in slot 2 is shown according to the user's isArtist flag, which is false
            // when no user is present.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView2, dynamicinfoUserInfoIsArtist);
        }
        if ((dirtyFlags & 0x2023L) != 0) {
            // read dynamicinfo.userInfo.showUn
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dynamicinfoUserInfoShowUn);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, timeText);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // read String.valueOf(dynamicinfo.comment_cnt)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, stringValueOfCommentCnt);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            // read dynamicinfo.dynamicMessage
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentmessage, dynamicinfoDynamicMessage);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            // read String.valueOf(dynamicinfo.thumb_cnt)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFavourite, stringValueOfDynamicinfoThumbCnt);
        }
        if ((dirtyFlags & 0x2043L) != 0) {
            // read !dynamicinfo.userInfo.following
            this.tvFollow.setEnabled(notFollowing);
        }
        if ((dirtyFlags & 0x2083L) != 0) {
            // read dynamicinfo.userInfo.btnFollowText == null ? @string/add_follow : dynamicinfo.userInfo.btnFollowText
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, followText);
        }
        if ((dirtyFlags & 0x2007L) != 0) {
            // followVisible is decided by the same 0x2007 mask that computed it above, so both
            // steps see the same showFollow and hideFollow.
            mBindingComponent.getAppComponent().setVisibility(this.tvFollow, followVisible);
        }
    }

    public static ItemDynamicMessageHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which must still provide an AppComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicMessageHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding typed
        // to this class.
        return (ItemDynamicMessageHolderBinding) DataBindingUtil.inflate(inflater, R.layout.item_dynamic_message_holder,
                root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicMessageHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicMessageHolderBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check below applies.
        return bind(inflater.inflate(R.layout.item_dynamic_message_holder, null, false), bindingComponent);
    }

    public static ItemDynamicMessageHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicMessageHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout tags its root with this string; any other view, or one with no tag, is
        // rejected before the binding is built.
        if (!"layout/item_dynamic_message_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicMessageHolderBinding(bindingComponent, view);
    }
}
