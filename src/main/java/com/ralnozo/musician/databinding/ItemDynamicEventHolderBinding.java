/*
 * Binds one dynamic-feed list item: a DynamicInfo and its nested User fill the avatar, artist
 * badge, name line, time text, message, like and comment counts and a follow button, and an
 * included recommend-event card is refreshed along with it. Each setter, and each change reported
 * by an observed object, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock. It then recomputes only the values whose bits are
 * set and pushes them to the views, partly through the AppComponent from the binding component.
 * The static inflate and bind factories build an instance, and the constructor marks everything
 * dirty so the first pass fills every view.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

public class ItemDynamicEventHolderBinding extends android.databinding.ViewDataBinding  {

    /**
     * Declares 17 binding slots: slots 0–10 are views with expressions, slot 11 is the included
     * card, and slots 12–16 are id-only views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The card layout is included inside the FrameLayout in slot 6, and its binding object
        // lands in slot 11 (recommendEvent).
        sIncludes.setIncludes(6, 
            new String[] {"item_home_recommend_event_card"},
            new int[] {11},
            new int[] {com.ralnozo.musician.R.layout.item_home_recommend_event_card});
        // Views listed here have ids but no bound expressions, so they are only looked up, never
        // updated in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_dynamic_message, 12);
        sViewsWithIds.put(R.id.ll_dynamic_content, 13);
        sViewsWithIds.put(R.id.tv_more, 14);
        sViewsWithIds.put(R.id.ll_dynamic_ue, 15);
        sViewsWithIds.put(R.id.im_commentview, 16);
    }
    // views
    public final android.widget.ImageView imCommentview;
    public final android.widget.ImageView imFavouriteview;
    public final de.hdodenhof.circleimageview.CircleImageView ivPhoto;
    public final android.widget.LinearLayout llDynamicContent;
    public final android.widget.LinearLayout llDynamicMessage;
    public final android.widget.LinearLayout llDynamicUe;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.FrameLayout mboundView6;
    public final com.ralnozo.musician.databinding.ItemHomeRecommendEventCardBinding recommendEvent;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvCommentmessage;
    public final android.widget.TextView tvFavourite;
    public final android.widget.TextView tvFollow;
    public final android.widget.TextView tvMore;
    // variables
    private com.ralnozo.musician.bean.dynamic.DynamicInfo mDynamicinfo;
    /**
     * Primitive, so it reads false until setHideFollow is called.
     */
    private boolean mHideFollow;

    public ItemDynamicEventHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of locally observed objects: id 0 is the nested User, 1 is the
        // included binding, 2 is the DynamicInfo, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // executeBindings calls mBindingComponent.getAppComponent(), so a component without it is
        // rejected here, before any binding runs.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.imCommentview = (android.widget.ImageView) bindings[16];
        this.imFavouriteview = (android.widget.ImageView) bindings[8];
        // Clearing the tags set by the layout for binding lookup leaves each view tag free for
        // other use.
        this.imFavouriteview.setTag(null);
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
        this.recommendEvent = (com.ralnozo.musician.databinding.ItemHomeRecommendEventCardBinding) bindings[11];
        // Registers the included binding as a child, so its changes reach this binding through
        // onFieldChange case 1.
        setContainedBinding(this.recommendEvent);
        this.tvComment = (android.widget.TextView) bindings[10];
        this.tvComment.setTag(null);
        this.tvCommentmessage = (android.widget.TextView) bindings[5];
        this.tvCommentmessage.setTag(null);
        this.tvFavourite = (android.widget.TextView) bindings[9];
        this.tvFavourite.setTag(null);
        this.tvFollow = (android.widget.TextView) bindings[7];
        this.tvFollow.setTag(null);
        this.tvMore = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x4000, which every mask in
        // executeBindings contains, so the first pass computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the catch-all bit: every dirty test in executeBindings includes it.
                mDirtyFlags = 0x4000L;
        }
        // The included card is invalidated as well, because executeBindings ends by running its
        // bindings.
        recommendEvent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the included card counts too, so a clean parent can still report
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommendEvent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.hideFollow == variableId) {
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
     * Bit 0x8 is part of the 0x400d follow-visibility group, so only the follow button's
     * visibility is recomputed, plus the user re-read under 0x41fd.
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
        // Moves the change listener from the previous DynamicInfo to this one under local id 2, so
        // its later property changes arrive in onChangeDynamicinfo.
        updateRegistration(2, Dynamicinfo);
        this.mDynamicinfo = Dynamicinfo;
        synchronized(this) {
            // 0x4 appears in every per-field mask of executeBindings, so a new DynamicInfo
            // refreshes every dependent view.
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
                return onChangeRecommendEvent((com.ralnozo.musician.databinding.ItemHomeRecommendEventCardBinding) object, fieldId);
            case 2 :
                return onChangeDynamicinfo((com.ralnozo.musician.bean.dynamic.DynamicInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDynamicinfoUserInfo(com.ralnozo.musician.bean.user.User DynamicinfoUserInfo, int fieldId) {
        // fieldId 0 marks the whole User as changed and sets 0x1, which lies in every user-derived
        // mask. Each other id sets one bit read by exactly one group in executeBindings: 0x20 the
        // artist badge, 0x10 the avatar, 0x100 the follow text, 0x80 the follow enabled state and
        // 0x40 the name line.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendEvent(com.ralnozo.musician.databinding.ItemHomeRecommendEventCardBinding RecommendEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDynamicinfo(com.ralnozo.musician.bean.dynamic.DynamicInfo Dynamicinfo, int fieldId) {
        // fieldId 0 means the whole object changed. The others each map to one view group: 0x2000
        // the comment count, 0x400 the message, 0x800 the liked state, 0x200 the time text and
        // 0x1000 the like count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 387) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 415) {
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
        // Snapshot and clear under the lock. A setter that runs during this pass sets fresh bits
        // that survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String btnFollowText = null;
        User dynamicinfoUserInfo = null;
        String dynamicThumbCntString = null;
        String commentCntString = null;
        String dynamicinfoUserInfoUid = null;
        boolean dynamicinfoIsThumbed = false;
        String dynamicMessage = null;
        boolean btnFollowTextIsNull = false;
        String dynamicinfoUserInfoBtnFollowText = null;
        String showUnInString = null;
        boolean isOtherUser = false;
        boolean hideFollow = mHideFollow;
        String createTimeString = null;
        int dynamicinfoCreateTime = 0;
        boolean dynamicinfoUserInfoFollowing = false;
        String createTimeMInText = null;
        int dynamicinfoSpecFlag = 0;
        DynamicInfo dynamicinfo = mDynamicinfo;
        boolean specFlagNotOne = false;
        boolean dynamicinfoIsPersonDynamic = false;
        int dynamicinfoCommentCnt = 0;
        boolean isShowFollow = false;
        int dynamicinfoThumbCnt = 0;
        boolean dynamicinfoUserInfoFollowingFlag = false;
        boolean dynamicinfoUserInfoShowFollowFlag = false;
        boolean notHideFollow = false;
        boolean dynamicinfoUserInfoArtist = false;
        String dynamicinfoUserInfoAvatarUrl = null;
        boolean hasDynamicMessage = false;

        // 0x7ffd is every input bit except 0x2, since a change in the included card needs no value
        // from this binding.
        if ((dirtyFlags & 0x7ffdL) != 0) {
            // 0x41fd gathers every bit that depends on the nested User, including hideFollow
            // (0x8), so the User is re-read whenever any of them changed.
            if ((dirtyFlags & 0x41fdL) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.userInfo
                    dynamicinfoUserInfo = dynamicinfo.getUser_info();
                }
                // Re-points observation id 0 at whichever User the current DynamicInfo holds. A
                // null User, including one from a null DynamicInfo, drops the old listener.
                updateRegistration(0, dynamicinfoUserInfo);
                if ((dirtyFlags & 0x400dL) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        // read dynamicinfo.userInfo.uid
                        dynamicinfoUserInfoUid = dynamicinfoUserInfo.getUid();
                    }
                    // Runs even when the User or uid is null, so AppUtils.isOtherUser receives
                    // null in that case.
                    isOtherUser = AppUtils.isOtherUser(dynamicinfoUserInfoUid);
                }
                if ((dirtyFlags & 0x4105L) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        // read dynamicinfo.userInfo.btnFollowText
                        dynamicinfoUserInfoBtnFollowText = dynamicinfoUserInfo.getBtnFollowText();
                    }
                    // The null test is turned into branch bits 0x10000 and 0x8000 on the local
                    // copy only. They are never written back to mDirtyFlags.
                    btnFollowTextIsNull = (dynamicinfoUserInfoBtnFollowText == null);
                    if ((dirtyFlags & 0x4105L) != 0) {
                        if (btnFollowTextIsNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x4045L) != 0 && dynamicinfoUserInfo != null) {
                    // read dynamicinfo.userInfo.showUn
                    showUnInString = dynamicinfoUserInfo.getShowUn();
                }
                if ((dirtyFlags & 0x4085L) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        dynamicinfoUserInfoFollowing = dynamicinfoUserInfo.isFollowing();
                    }
                    // The follow button is enabled only when not already following. With no User,
                    // following stays false, so the button ends up enabled.
                    dynamicinfoUserInfoFollowingFlag = !dynamicinfoUserInfoFollowing;
                }
                if ((dirtyFlags & 0x4025L) != 0 && dynamicinfoUserInfo != null) {
                    // read dynamicinfo.userInfo.isArtist()
                    dynamicinfoUserInfoArtist = dynamicinfoUserInfo.isArtist();
                }
                if ((dirtyFlags & 0x4015L) != 0 && dynamicinfoUserInfo != null) {
                    // read dynamicinfo.userInfo.avatar_url
                    dynamicinfoUserInfoAvatarUrl = dynamicinfoUserInfo.getAvatar_url();
                }
            }
            if ((dirtyFlags & 0x4804L) != 0 && dynamicinfo != null) {
                // read dynamicinfo.is_thumbed
                dynamicinfoIsThumbed = dynamicinfo.getIs_thumbed();
            }
            if ((dirtyFlags & 0x4404L) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.dynamicMessage
                    dynamicMessage = dynamicinfo.getDynamicMessage();
                }
                // With no DynamicInfo the message stays null, and its visibility then rests on
                // StringUtils.isEmpty(null).
                hasDynamicMessage = !StringUtils.isEmpty(dynamicMessage);
            }
            if ((dirtyFlags & 0x4204L) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.spec_flag
                    dynamicinfoSpecFlag = dynamicinfo.getSpec_flag();
                }
                // Example: a spec_flag of 1 gives false and sets 0x20000, which selects the fixed
                // label. A flag of 0 or 2 gives true and sets 0x40000, so create_time gets
                // formatted below.
                specFlagNotOne = (dynamicinfoSpecFlag != 1);
                if ((dirtyFlags & 0x4204L) != 0) {
                    if (specFlagNotOne) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x400dL) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.isPersonDynamic()
                    dynamicinfoIsPersonDynamic = dynamicinfo.isPersonDynamic();
                }
                // The result needs both isOtherUser and isPersonDynamic, which is why both sit
                // under the same 0x400d mask.
                isShowFollow = AppUtils.isShowFollow(isOtherUser, dynamicinfoIsPersonDynamic);
                if ((dirtyFlags & 0x400dL) != 0) {
                    if (isShowFollow) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.comment_cnt
                    dynamicinfoCommentCnt = dynamicinfo.getComment_cnt();
                }
                // A missing DynamicInfo leaves the count at 0, so the view shows "0" rather than
                // blank text.
                commentCntString = String.valueOf(dynamicinfoCommentCnt);
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                if (dynamicinfo != null) {
                    // read dynamicinfo.thumb_cnt
                    dynamicinfoThumbCnt = dynamicinfo.getThumb_cnt();
                }
                dynamicThumbCntString = String.valueOf(dynamicinfoThumbCnt);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4105L) != 0) {
            // a missing follow text falls back to the "add follow" label
            if (btnFollowTextIsNull) {
                btnFollowText = tvFollow.getResources().getString(R.string.add_follow);
            }
            else {
                btnFollowText = dynamicinfoUserInfoBtnFollowText;
            }
        }
        // 0x100000 is set only when isShowFollow was true, so hideFollow is read only when the
        // follow button could be shown at all.
        if ((dirtyFlags & 0x100000L) != 0) {
            notHideFollow = !hideFollow;
        }
        // Formatting happens only for the spec_flag != 1 branch, so the time is not formatted when
        // the fixed label replaces it.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (dynamicinfo != null) {
                // read dynamicinfo.create_time
                dynamicinfoCreateTime = dynamicinfo.getCreate_time();
            }
            // A null DynamicInfo passes 0 to formatDynamicUpdateTime.
            createTimeString = TimeUtils.formatDynamicUpdateTime(dynamicinfoCreateTime);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            if (specFlagNotOne) {
                createTimeMInText = createTimeString;
            }
            else {
                // Shown instead of the formatted time when spec_flag equals 1.
                createTimeMInText = "最新推荐";
            }
        }
        if ((dirtyFlags & 0x400dL) != 0) {
            // Example: isShowFollow true with hideFollow false gives true, and the button shows.
            // With hideFollow true, or isShowFollow false, it stays hidden.
            if (isShowFollow) {
                dynamicinfoUserInfoShowFollowFlag = notHideFollow;
            }
            else {
                dynamicinfoUserInfoShowFollowFlag = false;
            }
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            // Drives the like icon's selected state from is_thumbed through the AppComponent
            // adapter.
            mBindingComponent.getAppComponent().setSelected(this.imFavouriteview, dynamicinfoIsThumbed);
        }
        if ((dirtyFlags & 0x4015L) != 0) {
            // The avatar URL may be null when no User is present. The trailing 2 is passed
            // unchanged to loadImgFromUrl.
            mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, dynamicinfoUserInfoAvatarUrl, 2);
        }
        if ((dirtyFlags & 0x4025L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.mboundView2, dynamicinfoUserInfoArtist);
        }
        if ((dirtyFlags & 0x4045L) != 0) {
            // Writes the User's showUn value into the name line.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showUnInString);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, createTimeMInText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, commentCntString);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentmessage, dynamicMessage);
            // The message text is set even when it will be hidden, so a later non-empty message
            // only needs the visibility flipped.
            mBindingComponent.getAppComponent().setVisibility(this.tvCommentmessage, hasDynamicMessage);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFavourite, dynamicThumbCntString);
        }
        if ((dirtyFlags & 0x4085L) != 0) {
            // Depends on 0x80, which onChangeDynamicinfoUserInfo sets for fieldId 154, so a change
            // to that property alone re-enables or disables the button.
            this.tvFollow.setEnabled(dynamicinfoUserInfoFollowingFlag);
        }
        if ((dirtyFlags & 0x4105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, btnFollowText);
        }
        if ((dirtyFlags & 0x400dL) != 0) {
                // Visibility is applied after the text and enabled state, from the flag combined
                // above.
                mBindingComponent.getAppComponent().setVisibility(this.tvFollow, dynamicinfoUserInfoShowFollowFlag);
        }
        // Runs the included card's pending bindings within the same pass, so parent and card
        // update together.
        executeBindingsOn(recommendEvent);
    }

    public static ItemDynamicEventHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which must provide the AppComponent checked in the
        // constructor.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicEventHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The returned object is the one DataBindingUtil builds for this layout. The cast holds
        // only while the layout maps to this class.
        return (ItemDynamicEventHolderBinding) DataBindingUtil.inflate(inflater, R.layout.item_dynamic_event_holder,
                root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicEventHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicEventHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.item_dynamic_event_holder, null, false), bindingComponent);
    }

    public static ItemDynamicEventHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicEventHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag. Any other view, or one whose tag was already cleared
        // by an earlier binding, is refused with an exception before any cast or lookup.
        if (!"layout/item_dynamic_event_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Building a new binding wires the views, clears their tags and schedules the first full
        // rebind.
        return new ItemDynamicEventHolderBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
