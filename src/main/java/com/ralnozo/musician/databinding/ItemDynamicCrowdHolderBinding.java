/*
 * Binds one list item's views to a DynamicInfo and a hideFollow flag: the user's avatar, name,
 * artist mark, the date, the message, the thumb and comment counts and the follow button's text,
 * enabled state and visibility. A nested crowd-project block is handled by an included
 * ItemCrowdProjectMiniBinding. Setters and change callbacks only OR bits into mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits,
 * recomputes only the values whose masks match, and writes only the affected views. The User
 * inside DynamicInfo is observed on its own, so its field changes refresh the user views without a
 * new DynamicInfo.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.util.AppUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.TimeUtils;

public class ItemDynamicCrowdHolderBinding extends android.databinding.ViewDataBinding  {

    /**
     * Records that the view at binding index 6 contains item_crowd_project_mini, whose root
     * binding lands at index 11 of the mapped array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id, at indices 12 to 16, with no bound expressions, so executeBindings
     * never writes them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.ImageView imCommentview;
    public final android.widget.ImageView imFavouriteview;
    /**
     * Bound views without an id stay private: index 2 gets the artist visibility, 3 the showUn
     * text and 4 the date text.
     */
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final com.ralnozo.musician.databinding.ItemCrowdProjectMiniBinding inCrowdMini;
    public final de.hdodenhof.circleimageview.CircleImageView ivPhoto;
    public final android.widget.LinearLayout llDynamicContent;
    public final android.widget.LinearLayout llDynamicMessage;
    public final android.widget.LinearLayout llDynamicUe;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView6;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvCommentmessage;
    public final android.widget.TextView tvFavourite;
    public final android.widget.TextView tvFollow;
    public final android.widget.TextView tvMore;
    // variables
    private com.ralnozo.musician.bean.dynamic.DynamicInfo mDynamicinfo;
    private boolean mHideFollow;
    /**
     * Bit map: 0x1 user_info replaced or all its fields changed, 0x2 included binding, 0x4
     * dynamicinfo, 0x8 hideFollow, 0x10 to 0x100 single User fields, 0x200 to 0x2000 single
     * DynamicInfo fields, 0x4000 full invalidation. Higher bits are only set on the local copy
     * inside executeBindings to record branch outcomes. The all-ones start is replaced by 0x4000
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(6, new String[] {"item_crowd_project_mini"},
                new int[] {11},
                new int[] {com.ralnozo.musician.R.layout.item_crowd_project_mini});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_dynamic_message, 12);
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_dynamic_content, 13);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_more, 14);
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_dynamic_ue, 15);
        sViewsWithIds.put(com.ralnozo.musician.R.id.im_commentview, 16);
    }

    public ItemDynamicCrowdHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the nested User, 1 for the included binding, 2 for
        // DynamicInfo, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the 17 views of the layout and fills the array by binding index; index 11 holds
        // the included layout's binding object, not a plain view.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // executeBindings dereferences mBindingComponent.getAppComponent(), so a null component is
        // rejected here rather than on the first rebind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // imCommentview and tvMore are found by id only, so unlike the bound views their tags are
        // left alone.
        this.imCommentview = (android.widget.ImageView) bindings[16];
        this.imFavouriteview = (android.widget.ImageView) bindings[8];
        // Clears the tag mapBindings used to locate this bound view, leaving the view's tag free
        // for other use.
        this.imFavouriteview.setTag(null);
        this.inCrowdMini = (com.ralnozo.musician.databinding.ItemCrowdProjectMiniBinding) bindings[11];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.inCrowdMini);
        this.ivPhoto = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.llDynamicContent = (android.widget.LinearLayout) bindings[13];
        this.llDynamicMessage = (android.widget.LinearLayout) bindings[12];
        this.llDynamicUe = (android.widget.LinearLayout) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[10];
        this.tvComment.setTag(null);
        this.tvCommentmessage = (android.widget.TextView) bindings[5];
        this.tvCommentmessage.setTag(null);
        this.tvFavourite = (android.widget.TextView) bindings[9];
        this.tvFavourite.setTag(null);
        this.tvFollow = (android.widget.TextView) bindings[7];
        this.tvFollow.setTag(null);
        this.tvMore = (android.widget.TextView) bindings[14];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4000 is part of every mask in executeBindings, so the
                // next pass recomputes all values, and the included binding is invalidated as
                // well.
                mDirtyFlags = 0x4000L;
        }
        inCrowdMini.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or the included one has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inCrowdMini.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so a caller can tell the value was not
     * taken.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // BR.hideFollow is the id setHideFollow passes to notifyPropertyChanged, and
            // BR.dynamicinfo is the one setDynamicinfo passes. The boolean cast throws
            // NullPointerException on null and ClassCastException on a wrong type.
            case BR.hideFollow :
                setHideFollow((boolean) variable);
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

    /**
     * Bit 0x8 only matches the 0x400d mask among the view writes. Changing hideFollow therefore
     * only recomputes and rewrites tvFollow's visibility.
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
        return mHideFollow;
    }
    public void setDynamicinfo(com.ralnozo.musician.bean.dynamic.DynamicInfo Dynamicinfo) {
        // Moves the change listener in slot 2 from the old DynamicInfo to the new one; passing
        // null leaves nothing observed in that slot.
        updateRegistration(2, Dynamicinfo);
        this.mDynamicinfo = Dynamicinfo;
        synchronized(this) {
            // 0x4 is part of every DynamicInfo and User mask, so a new object refreshes every view
            // this binding writes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dynamicinfo);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.dynamic.DynamicInfo getDynamicinfo() {
        return mDynamicinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDynamicinfoUserInfo((com.ralnozo.musician.bean.user.User) object, fieldId);
            case 1 :
                return onChangeInCrowdMini((com.ralnozo.musician.databinding.ItemCrowdProjectMiniBinding) object, fieldId);
            case 2 :
                return onChangeDynamicinfo((com.ralnozo.musician.bean.dynamic.DynamicInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDynamicinfoUserInfo(com.ralnozo.musician.bean.user.User DynamicinfoUserInfo, int fieldId) {
        // fieldId 0 means the whole User changed, and 0x1 is in every user-related mask, so all
        // user-derived views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // artist
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // avatar url
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // follow button text
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 154) {
            // following state
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 366) {
            // shown user name
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInCrowdMini(com.ralnozo.musician.databinding.ItemCrowdProjectMiniBinding InCrowdMini, int fieldId) {
        // 0x2 lies outside the 0x7ffd mask, so none of this binding's own values are recomputed;
        // the included binding is still refreshed by executeBindingsOn at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDynamicinfo(com.ralnozo.musician.bean.dynamic.DynamicInfo Dynamicinfo, int fieldId) {
        // A whole-object change is handled like assigning a new DynamicInfo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 58) {
            // comment count
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 121) {
            // dynamic message
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 211) {
            // thumbed state
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 387) {
            // spec flag
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 415) {
            // thumb count
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter running during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String followButtonText = null;
        com.ralnozo.musician.bean.user.User userInfo = null;
        java.lang.String stringValueOfDynamicinfoThumbCnt = null;
        java.lang.String stringValueOfDynamicinfoCommentCnt = null;
        java.lang.String dynamicinfoUserInfoUid = null;
        boolean boolVarIsThumbed = false;
        java.lang.String dynamicMessage = null;
        boolean userInfoBtnFollowTextNull = false;
        java.lang.String dynamicinfoUserInfoBtnFollowText = null;
        java.lang.String dynamicinfoUserInfoShowUn = null;
        boolean isOtherUserUid = false;
        boolean hideFollow = mHideFollow;
        java.lang.String timeUtilsFormatDynamicUpdateTimeDynamicinfoCreateTime = null;
        int dynamicinfoCreateTime = 0;
        boolean dynamicinfoUserInfoIsFollowing = false;
        java.lang.String dateText = null;
        int dynamicinfoSpecFlag = 0;
        com.ralnozo.musician.bean.dynamic.DynamicInfo dynamicinfo = mDynamicinfo;
        boolean specFlagNotOne = false;
        boolean dynamicinfoIsPersonDynamic = false;
        int dynamicinfoCommentCnt = 0;
        boolean showFollow = false;
        int dynamicinfoThumbCnt = 0;
        boolean userInfoNotFollowing = false;
        boolean followVisible = false;
        boolean notHideFollow = false;
        boolean userInfoArtist = false;
        java.lang.String avatarUrl = null;
        boolean hasDynamicMessage = false;

        // 0x7ffd covers every bit except 0x2, the included binding, whose changes need nothing
        // recomputed here.
        if ((dirtyFlags & 0x7ffdL) != 0) {
            if ((dirtyFlags & 0x41fdL) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.user_info
                    userInfo = dynamicinfo.getUser_info();
                }
                // Re-registers slot 0 on the current user_info on each pass that reaches it, so a
                // User swapped inside DynamicInfo stops notifying and the new one starts; a null
                // user_info leaves slot 0 unobserved.
                updateRegistration(0, userInfo);

                // 0x400d is 0x4000, 0x8, 0x4 and 0x1: the uid check is redone on full
                // invalidation, on a hideFollow change, on a new DynamicInfo or on a replaced
                // User, but not on single User field changes.
                if ((dirtyFlags & 0x400dL) != 0) {
                    if (userInfo != null) {
                        // read dynamicinfo.user_info.uid
                        dynamicinfoUserInfoUid = userInfo.getUid();
                    }
                    // read AppUtils.isOtherUser(dynamicinfo.user_info.uid)
                    isOtherUserUid = AppUtils.isOtherUser(dynamicinfoUserInfoUid);
                }
                if ((dirtyFlags & 0x4105L) != 0) {
                    if (userInfo != null) {
                        // read dynamicinfo.user_info.btnFollowText
                        dynamicinfoUserInfoBtnFollowText = userInfo.getBtnFollowText();
                    }
                    // read dynamicinfo.user_info.btnFollowText == null
                    userInfoBtnFollowTextNull = dynamicinfoUserInfoBtnFollowText == null;
                    if ((dirtyFlags & 0x4105L) != 0) {
                        if (userInfoBtnFollowTextNull) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                }
                // A change of one User field sets one bit, for example artist sets only 0x20,
                // which matches 0x4025 here and no other user mask, so only the artist view is
                // rewritten.
                if ((dirtyFlags & 0x4045L) != 0 && userInfo != null) {
                    // read dynamicinfo.user_info.showUn
                    dynamicinfoUserInfoShowUn = userInfo.getShowUn();
                }
                if ((dirtyFlags & 0x4085L) != 0) {
                    if (userInfo != null) {
                        // read dynamicinfo.user_info.isFollowing
                        dynamicinfoUserInfoIsFollowing = userInfo.isFollowing();
                    }
                    // read !dynamicinfo.user_info.isFollowing
                    userInfoNotFollowing = !dynamicinfoUserInfoIsFollowing;
                }
                if ((dirtyFlags & 0x4025L) != 0 && userInfo != null) {
                    // read dynamicinfo.user_info.artist
                    userInfoArtist = userInfo.isArtist();
                }
                if ((dirtyFlags & 0x4015L) != 0 && userInfo != null) {
                    // read dynamicinfo.user_info.avatar_url
                    avatarUrl = userInfo.getAvatar_url();
                }
            }
            if ((dirtyFlags & 0x4804L) != 0 && dynamicinfo != null) {
                // read dynamicinfo.is_thumbed
                boolVarIsThumbed = dynamicinfo.getIs_thumbed();
            }
            if ((dirtyFlags & 0x4404L) != 0) {

                if (dynamicinfo != null) {
                    // read dynamicinfo.dynamicMessage
                    dynamicMessage = dynamicinfo.getDynamicMessage();
                }

                // read !StringUtils.isEmpty(dynamicinfo.dynamicMessage)
                hasDynamicMessage = !StringUtils.isEmpty(dynamicMessage);
            }
            if ((dirtyFlags & 0x4204L) != 0) {

                if (dynamicinfo != null) {
                    // read dynamicinfo.spec_flag
                    dynamicinfoSpecFlag = dynamicinfo.getSpec_flag();
                }

                // read (dynamicinfo.spec_flag) != (1)
                specFlagNotOne = dynamicinfoSpecFlag != 1;
                if ((dirtyFlags & 0x4204L) != 0) {
                    if (specFlagNotOne) {
                        // Records the branch taken: 0x40000 gates the time formatting below, so
                        // create_time is read and formatted only when spec_flag is not 1.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x400dL) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.personDynamic
                    dynamicinfoIsPersonDynamic = dynamicinfo.isPersonDynamic();
                }
                // read AppUtils.isShowFollow(AppUtils.isOtherUser(dynamicinfo.user_info.uid), dynamicinfo.personDynamic)
                showFollow = AppUtils.isShowFollow(isOtherUserUid, dynamicinfoIsPersonDynamic);
                if ((dirtyFlags & 0x400dL) != 0) {
                    if (showFollow) {
                        // 0x100000 gates the !hideFollow step below; when showFollow is false that
                        // step is skipped and the button is hidden.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                if (dynamicinfo != null) {
                    // read dynamicinfo.comment_cnt
                    dynamicinfoCommentCnt = dynamicinfo.getComment_cnt();
                }

                // read String.valueOf(dynamicinfo.comment_cnt)
                stringValueOfDynamicinfoCommentCnt = java.lang.String.valueOf(dynamicinfoCommentCnt);
            }
            if ((dirtyFlags & 0x5004L) != 0) {

                if (dynamicinfo != null) {
                    // read dynamicinfo.thumb_cnt
                    dynamicinfoThumbCnt = dynamicinfo.getThumb_cnt();
                }

                // read String.valueOf(dynamicinfo.thumb_cnt)
                stringValueOfDynamicinfoThumbCnt = java.lang.String.valueOf(dynamicinfoThumbCnt);
            }
        }
        // Uses the values read inside the user block; a null btnFollowText falls back to the
        // add_follow string resource read from tvFollow's resources.
        if ((dirtyFlags & 0x4105L) != 0) {
            // read (dynamicinfo.user_info.btnFollowText == null) ? @string/add_follow : dynamicinfo.user_info.btnFollowText
            followButtonText = userInfoBtnFollowTextNull
                    ? tvFollow.getResources().getString(R.string.add_follow)
                    : dynamicinfoUserInfoBtnFollowText;
        }
        // Computed only when showFollow was true; otherwise notHideFollow stays false and is not
        // needed.
        if ((dirtyFlags & 0x100000L) != 0) {
            // read !HideFollow
            notHideFollow = !hideFollow;
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                if (dynamicinfo != null) {
                    // read dynamicinfo.create_time
                    dynamicinfoCreateTime = dynamicinfo.getCreate_time();
                }

                // read TimeUtils.formatDynamicUpdateTime(dynamicinfo.create_time)
                timeUtilsFormatDynamicUpdateTimeDynamicinfoCreateTime = com.ralnozo.musician.util.TimeUtils.formatDynamicUpdateTime(dynamicinfoCreateTime);
        }
        // When spec_flag is 1 the 0x40000 bit is unset, the formatted time stays null, and the
        // fixed literal is shown instead.
        if ((dirtyFlags & 0x4204L) != 0) {
            // read (dynamicinfo.spec_flag != 1) ? TimeUtils.formatDynamicUpdateTime(dynamicinfo.create_time) : "最新推荐"
            dateText = specFlagNotOne ? timeUtilsFormatDynamicUpdateTimeDynamicinfoCreateTime : "最新推荐";
        }
        if ((dirtyFlags & 0x400dL) != 0) {
            // read AppUtils.isShowFollow(...) ? !HideFollow : false
            followVisible = showFollow ? notHideFollow : false;
        }
        // batch finished

        if ((dirtyFlags & 0x4804L) != 0) {
            // View writes start here and use only values computed above, each guarded by the same
            // mask as its computation so unchanged views are not touched.
            mBindingComponent.getAppComponent().setSelected(this.imFavouriteview, boolVarIsThumbed);
        }
        if ((dirtyFlags & 0x4015L) != 0) {
            // The avatar is loaded through the component's adapter with the literal argument 2.
            mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, avatarUrl, 2);
        }
        if ((dirtyFlags & 0x4025L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.mboundView2, userInfoArtist);
        }
        if ((dirtyFlags & 0x4045L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dynamicinfoUserInfoShowUn);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, dateText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.tvComment, stringValueOfDynamicinfoCommentCnt);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentmessage, dynamicMessage);
            mBindingComponent.getAppComponent().setVisibility(this.tvCommentmessage, hasDynamicMessage);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            TextViewBindingAdapter.setText(this.tvFavourite, stringValueOfDynamicinfoThumbCnt);
        }
        if ((dirtyFlags & 0x4085L) != 0) {
            // The follow button is enabled only while the user is not being followed.
            this.tvFollow.setEnabled(userInfoNotFollowing);
        }
        if ((dirtyFlags & 0x4105L) != 0) {
            TextViewBindingAdapter.setText(this.tvFollow, followButtonText);
        }
        if ((dirtyFlags & 0x400dL) != 0) {
            // Visibility is written after the text and enabled state, under the 0x400d mask it
            // shares with the showFollow computation.
            mBindingComponent.getAppComponent().setVisibility(this.tvFollow, followVisible);
        }
        // Runs the included binding's pending work after this binding's own writes on every pass.
        executeBindingsOn(inCrowdMini);
    }

    public static ItemDynamicCrowdHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; if none has been set, it is null and the
        // constructor's check throws.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicCrowdHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates the layout into root and returns the binding DataBindingUtil creates for that
        // layout id.
        return (ItemDynamicCrowdHolderBinding) DataBindingUtil.inflate(inflater, R.layout.item_dynamic_crowd_holder,
                root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicCrowdHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicCrowdHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.item_dynamic_crowd_holder, null, false), bindingComponent);
    }

    public static ItemDynamicCrowdHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicCrowdHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_dynamic_crowd_holder carries this root tag; any other
        // view is rejected with its actual tag in the message.
        if (!"layout/item_dynamic_crowd_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicCrowdHolderBinding(bindingComponent, view);
    }
}
