/*
 * Binds one dynamic-feed item layout to a DynamicInfo and a hide-follow flag. It fills the avatar,
 * badge image, name text, time label, message, comment and thumb counts, favourite state and
 * follow button. Setters and observable-change callbacks OR bits into the shared mDirtyFlags mask
 * under the instance lock and request a rebind. executeBindings later snapshots and clears that
 * mask, recomputes only the values whose bits are set, and writes them to the views. The nested
 * User is observed as local field 0 and the DynamicInfo as local field 1, so property changes on
 * either feed the same mask.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.util.AppUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemDynamicImageHolderBinding extends ViewDataBinding{
    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; the static block at the end fills it.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits traced from the code: 1 and 8 to 128 come from User properties, 2 and 256 to 4096 from
     * DynamicInfo, 4 from the hide-follow flag, and 8192 from invalidateAll. Every mask tested in
     * executeBindings includes 8192, so a full invalidation refreshes every view.
     */
    private long mDirtyFlags = -1L;
    public final ImageView imCommentview;
    public final ImageView imFavouriteview;
    public final CircleImageView ivPhoto;
    public final LinearLayout llDynamicMessage;
    public final LinearLayout llDynamicUe;
    private final LinearLayout mboundView0;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private DynamicInfo mDynamicinfo;
    private boolean mHideFollow;
    public final RelativeLayout rlDynamicContent;
    public final RecyclerView rvDynamic;
    public final TextView tvComment;
    public final TextView tvCommentmessage;
    public final TextView tvFavourite;
    public final TextView tvFollow;
    public final TextView tvMore;

    public ItemDynamicImageHolderBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable local fields: slot 0 for the User and slot 1 for the
        // DynamicInfo, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and collects 16 views into the array, by binding tag or
        // through sViewsWithIds; the indexes below must match those slots.
        Object[] bindings = ItemDynamicImageHolderBinding.mapBindings(bindingComponent, root, 16, ItemDynamicImageHolderBinding.sIncludes, ItemDynamicImageHolderBinding.sViewsWithIds);
        // executeBindings calls getAppComponent() for selection, image loading and visibility, so
        // a component lacking AppComponent fails here rather than on the first bind.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.imCommentview = (ImageView) bindings[15];
        this.imFavouriteview = (ImageView) bindings[7];
        // Clears the binding tag that mapBindings used to find this view, leaving the tag free for
        // other code.
        this.imFavouriteview.setTag(null);
        this.ivPhoto = (CircleImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.llDynamicMessage = (LinearLayout) bindings[11];
        this.llDynamicUe = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlDynamicContent = (RelativeLayout) bindings[10];
        this.rvDynamic = (RecyclerView) bindings[13];
        this.tvComment = (TextView) bindings[9];
        this.tvComment.setTag(null);
        this.tvCommentmessage = (TextView) bindings[5];
        this.tvCommentmessage.setTag(null);
        this.tvFavourite = (TextView) bindings[8];
        this.tvFavourite.setTag(null);
        this.tvFollow = (TextView) bindings[6];
        this.tvFollow.setTag(null);
        this.tvMore = (TextView) bindings[12];
        // Stores this binding on the root so it can be looked up from that view later.
        this.setRootTag(root);
        // Schedules the first pass with bit 8192, so every view is written once even before any
        // variable is set.
        this.invalidateAll();
    }

    public static ItemDynamicImageHolderBinding bind(View view) {
        return ItemDynamicImageHolderBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicImageHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's generated tag is accepted; any other view, including
        // one with a null tag, throws.
        if (!"layout/item_dynamic_image_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicImageHolderBinding(bindingComponent, view);
    }

    public static ItemDynamicImageHolderBinding inflate(LayoutInflater inflater) {
        return ItemDynamicImageHolderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicImageHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params, then goes through the
        // tag check in bind.
        return ItemDynamicImageHolderBinding.bind(inflater.inflate(R.layout.item_dynamic_image_holder, null, false), bindingComponent);
    }

    public static ItemDynamicImageHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ItemDynamicImageHolderBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicImageHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemDynamicImageHolderBinding) DataBindingUtil.inflate(inflater, R.layout.item_dynamic_image_holder, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean hideFollow = this.mHideFollow;
        DynamicInfo dynamicInfo = this.mDynamicinfo;
        User userInfo = null;
        String uid = null;
        boolean otherUser = false;
        String btnFollowText = null;
        boolean btnFollowTextNull = false;
        String followTextDisplay = null;
        String showUn = null;
        boolean notFollowing = false;
        boolean artist = false;
        String avatarUrl = null;
        boolean isThumbed = false;
        String dynamicMessage = null;
        boolean messageNotEmpty = false;
        int specFlag = 0;
        boolean specFlagNotOne = false;
        int createTime = 0;
        String createTimeText = null;
        String timeLabel = null;
        boolean personDynamic = false;
        boolean showFollow = false;
        boolean notHideFollow = false;
        boolean followVisible = false;
        int commentCnt = 0;
        String commentCntText = null;
        int thumbCnt = 0;
        String thumbCntText = null;
        // 16383 covers bits 1 through 8192, every input bit, so any pending change enters this
        // block.
        if ((dirtyFlags & 16383L) != 0L) {
            // 8447 is 8192 plus 255, so the User block runs for any User bit, a new DynamicInfo
            // (2) or a hide-follow change (4).
            if ((dirtyFlags & 8447L) != 0L) {
                if (dynamicInfo != null) {
                    userInfo = dynamicInfo.getUser_info();
                }
                // Moves the observer to whichever User the item now holds, possibly null, so later
                // changes to it arrive through onFieldChange with id 0.
                this.updateRegistration(0, userInfo);
                if ((dirtyFlags & 8199L) != 0L) {
                    uid = userInfo != null ? userInfo.getUid() : null;
                    // otherUser is read only by the follow-visibility step at 198, which tests the
                    // same 8199 mask.
                    otherUser = AppUtils.isOtherUser(uid);
                }
                if ((dirtyFlags & 8323L) != 0L) {
                    btnFollowText = (userInfo != null ? userInfo.getBtnFollowText() : null);
                    btnFollowTextNull = btnFollowText == null;
                    if ((dirtyFlags & 8323L) != 0L) {
                        // These derived bits live only in the local copy and never reach
                        // mDirtyFlags; they record which side of the null test this pass took.
                        dirtyFlags = btnFollowTextNull ? dirtyFlags | 32768L : dirtyFlags | 16384L;
                    }
                }
                if ((dirtyFlags & 8227L) != 0L) {
                    showUn = (userInfo != null ? userInfo.getShowUn() : null);
                }
                if ((dirtyFlags & 8259L) != 0L) {
                    // With no user this yields true, so the follow button is left enabled.
                    notFollowing = !(userInfo != null ? userInfo.isFollowing() : false);
                }
                if ((dirtyFlags & 8211L) != 0L) {
                    artist = (userInfo != null) && userInfo.isArtist();
                }
                if ((dirtyFlags & 8203L) != 0L) {
                    avatarUrl = (userInfo != null ? userInfo.getAvatar_url() : null);
                }
            }
            if ((dirtyFlags & 9218L) != 0L) {
                isThumbed = (dynamicInfo != null) && dynamicInfo.getIs_thumbed();
            }
            if ((dirtyFlags & 8706L) != 0L) {
                dynamicMessage = (dynamicInfo != null ? dynamicInfo.getDynamicMessage() : null);
                // The message view is shown only when the text is non-empty; a null message hides
                // it.
                messageNotEmpty = !StringUtils.isEmpty(dynamicMessage);
            }
            if ((dirtyFlags & 8450L) != 0L) {
                if (dynamicInfo != null) {
                    specFlag = dynamicInfo.getSpec_flag();
                }
                // spec_flag stays 0 when there is no DynamicInfo, so the not-one branch is taken
                // and a formatted time is shown.
                specFlagNotOne = specFlag != 1;
                if ((dirtyFlags & 8450L) != 0L) {
                    // 131072 gates the create-time formatting at 221, so the time is formatted
                    // only when it will be displayed.
                    dirtyFlags = specFlagNotOne ? dirtyFlags | 131072L : dirtyFlags | 65536L;
                }
            }
            if ((dirtyFlags & 8199L) != 0L) {
                if (dynamicInfo != null) {
                    personDynamic = dynamicInfo.isPersonDynamic();
                }
                showFollow = AppUtils.isShowFollow(otherUser, personDynamic);
                if ((dirtyFlags & 8199L) != 0L) {
                    // 524288 gates notHideFollow at 217, so the hide flag is only consulted when
                    // the follow button could be shown.
                    dirtyFlags = showFollow ? dirtyFlags | 524288L : dirtyFlags | 262144L;
                }
            }
            if ((dirtyFlags & 12290L) != 0L) {
                // With no DynamicInfo the count is 0 and the view shows "0".
                commentCnt = dynamicInfo != null ? dynamicInfo.getComment_cnt() : 0;
                commentCntText = String.valueOf(commentCnt);
            }
            if ((dirtyFlags & 10242L) != 0L) {
                thumbCnt = dynamicInfo != null ? dynamicInfo.getThumb_cnt() : 0;
                thumbCntText = String.valueOf(thumbCnt);
            }
        }

        if ((dirtyFlags & 8323L) != 0L) {
            // A null follow text falls back to the add_follow string resource; a non-null value,
            // even an empty one, is shown as is.
            followTextDisplay = btnFollowTextNull ? this.tvFollow.getResources().getString(R.string.add_follow) : btnFollowText;
        }

        if ((dirtyFlags & 524288L) != 0L) {
            notHideFollow = !hideFollow;
        }

        if ((dirtyFlags & 131072L) != 0L) {
            createTime = dynamicInfo != null ? dynamicInfo.getCreate_time() : 0;
            createTimeText = TimeUtils.formatDynamicUpdateTime(createTime);
        }
        if ((dirtyFlags & 8450L) != 0L) {
            // With spec_flag 1 the view shows the fixed literal; with spec_flag 5 it shows
            // TimeUtils' formatting of create_time.
            timeLabel = specFlagNotOne ? createTimeText : "最新推荐";
        }

        if ((dirtyFlags & 8199L) != 0L) {
            // This works out to showFollow && !hideFollow. For example, showFollow true with
            // hideFollow true hides the button. When showFollow is false, notHideFollow stays
            // false but is never chosen.
            followVisible = showFollow ? notHideFollow : false;
        }
        if ((dirtyFlags & 9218L) != 0L) {
            // The favourite icon's selected state follows is_thumbed; it is false when no
            // DynamicInfo is bound.
            this.mBindingComponent.getAppComponent().setSelected(this.imFavouriteview, isThumbed);
        }
        if ((dirtyFlags & 8203L) != 0L) {
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, avatarUrl, 2);
        }
        if ((dirtyFlags & 8211L) != 0L) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, artist);
        }
        if ((dirtyFlags & 8227L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, showUn);
        }
        if ((dirtyFlags & 8450L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, timeLabel);
        }
        if ((dirtyFlags & 12290L) != 0L) {
            TextViewBindingAdapter.setText(this.tvComment, commentCntText);
        }
        if ((dirtyFlags & 8706L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCommentmessage, dynamicMessage);
            this.mBindingComponent.getAppComponent().setVisibility(this.tvCommentmessage, messageNotEmpty);
        }
        if ((dirtyFlags & 10242L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFavourite, thumbCntText);
        }
        if ((dirtyFlags & 8259L) != 0L) {
            // The follow button is enabled only while the user is not already followed.
            this.tvFollow.setEnabled(notFollowing);
        }
        if ((dirtyFlags & 8323L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFollow, followTextDisplay);
        }
        if ((dirtyFlags & 8199L) != 0L) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvFollow, followVisible);
        }
    }

    public boolean getHideFollow() {
        return this.mHideFollow;
    }

    public DynamicInfo getDynamicinfo() {
        return this.mDynamicinfo;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the 8192 set at construction, counts as pending until
            // executeBindings clears the mask.
            boolean isPending = this.mDirtyFlags != 0;
            return isPending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 8192 alone already satisfies every mask in
            // executeBindings.
            this.mDirtyFlags = 8192L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int field) {
        // A true result tells the base class that a relevant property changed and a rebind should
        // be scheduled; unknown local ids return false.
        boolean binded = false;
        switch (localFieldId) {
            case 0: {
                binded = this.onChangeUserInfo((User) object, field);
                break;
            }
            case 1: {
                binded = this.onChangeDynamicInfo((DynamicInfo) object, field);
                return binded;
            }
        }
        return binded;
    }

    private boolean onChangeUserInfo(User userInfo, int field) {
        // Field 0 is a whole-object change and sets bit 1, which every User-dependent mask
        // contains. Each other recognised property id sets its own bit, so only the views
        // depending on it refresh. Unrecognised ids return false and cause no rebind.
        boolean result = true;
        switch (field) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1;
                }
                return result;
            }
            case 27: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 16;
                }
                return result;
            }
            case 32: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 8;
                }
                return result;
            }
            case 36: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 128;
                }
                return result;
            }
            case 154: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 64;
                }
                return result;
            }
            case 366: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 32;
                }
                return result;
            }
        }
        return false;
    }

    private boolean onChangeDynamicInfo(DynamicInfo dynamicInfo, int field) {
        // Field 0 sets bit 2, which every DynamicInfo-dependent mask and the User block's 8447
        // include, so a whole-object change also re-reads the nested User. The other ids each set
        // a single bit.
        boolean result = true;
        switch (field) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 2;
                }
                return result;
            }
            case 58: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 4096;
                }
                return result;
            }
            case 121: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 512;
                }
                return result;
            }
            case 211: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1024;
                }
                return result;
            }
            case 387: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 256;
                }
                return result;
            }
            case 415: {
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 2048;
                }
                return result;
            }
        }
        return false;
    }

    public void setDynamicinfo(DynamicInfo dynamicInfo) {
        // Re-registers the observer before storing the new object, so changes on the old
        // DynamicInfo stop marking this binding dirty.
        this.updateRegistration(1, dynamicInfo);
        this.mDynamicinfo = dynamicInfo;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2;
        }
        this.notifyPropertyChanged(BR.dynamicinfo);
        super.requestRebind();
    }

    public void setHideFollow(boolean hideFollow) {
        // Bit 4 is only in the 8447 and 8199 masks, so a new flag re-runs the follow-visibility
        // chain and the User block but no count or message views.
        this.mHideFollow = hideFollow;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4;
        }
        this.notifyPropertyChanged(BR.hideFollow);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int field, Object object) {
        boolean variableSet = true;
        switch (field) {
            case BR.dynamicinfo: {
                this.setDynamicinfo((DynamicInfo) object);
                break;
            }
            case BR.hideFollow: {
                this.setHideFollow((Boolean) object);
                break;
            }
            default:{
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    static {
        SparseIntArray sparseIntArray;
        // Registers the id-only views that carry no expressions, at slots 10 to 15, after the
        // tagged slots 0 to 9 used by bound views.
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.rl_dynamic_content, 10);
        ItemDynamicImageHolderBinding.sViewsWithIds.put(R.id.ll_dynamic_message, 11);
        ItemDynamicImageHolderBinding.sViewsWithIds.put(R.id.tv_more, 12);
        ItemDynamicImageHolderBinding.sViewsWithIds.put(R.id.rv_dynamic, 13);
        ItemDynamicImageHolderBinding.sViewsWithIds.put(R.id.ll_dynamic_ue, 14);
        ItemDynamicImageHolderBinding.sViewsWithIds.put(R.id.im_commentview, 15);
    }
}
