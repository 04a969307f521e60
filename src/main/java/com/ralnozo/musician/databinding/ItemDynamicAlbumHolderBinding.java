/*
 * Binds one list item that shows an album post: avatar, name, time, message, like and comment
 * counts, and a follow button, all drawn from a DynamicInfo and a hideFollow flag. Setters and
 * observable change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes those bits, reads only the properties whose bits are set, and pushes the results to
 * the views, partly through the AppComponent adapters of the binding component. The nested User of
 * the DynamicInfo is observed on its own, and an included album bar binding is invalidated,
 * checked and executed along with this one.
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
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.util.AppUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemDynamicAlbumHolderBinding extends ViewDataBinding {
    /**
     * Seventeen view slots in all; index 6 is the FrameLayout that hosts the included album bar,
     * whose binding lands in slot 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Views that have ids but no expressions are looked up by id into slots 12 to 16, so they get
     * public fields but are never written by executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final IncludeAlbumBarBinding albumBar;
    public final ImageView imCommentview;
    public final ImageView imFavouriteview;
    public final CircleImageView ivPhoto;
    public final LinearLayout llDynamicContent;
    public final LinearLayout llDynamicMessage;
    public final LinearLayout llDynamicUe;
    /**
     * Observable model for the whole item; it is registered under local id 2, and its nested User
     * is registered under id 0.
     */
    private DynamicInfo mDynamicinfo;
    private boolean mHideFollow;
    /**
     * Bit set of pending work: bits 1 to 8192 each stand for one observed property or variable,
     * and 16384 means rebind everything. Bits above that are only added to the local copy inside
     * executeBindings, to record which branch was chosen.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final FrameLayout mboundView6;
    public final TextView tvComment;
    public final TextView tvCommentmessage;
    public final TextView tvFavourite;
    public final TextView tvFollow;
    public final TextView tvMore;

    static {
        sIncludes.setIncludes(6, new String[]{"include_album_bar"}, new int[]{11}, new int[]{R.layout.include_album_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dynamic_message, 12);
        sViewsWithIds.put(R.id.ll_dynamic_content, 13);
        sViewsWithIds.put(R.id.tv_more, 14);
        sViewsWithIds.put(R.id.ll_dynamic_ue, 15);
        sViewsWithIds.put(R.id.im_commentview, 16);
    }

    public ItemDynamicAlbumHolderBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 for the user, 1 for the album bar and 2 for
        // the DynamicInfo, which matches the cases of onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Walks the inflated tree once and fills the 17-slot array by the tags and ids set up in
        // the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Fails at construction if no binding component was supplied, because executeBindings
        // calls getAppComponent on it for the avatar, visibility and selection updates.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.albumBar = (IncludeAlbumBarBinding) bindings[11];
        setContainedBinding(this.albumBar);
        this.imCommentview = (ImageView) bindings[16];
        this.imFavouriteview = (ImageView) bindings[8];
        // Clearing the tag after lookup leaves the view's tag free for other code; views with no
        // binding expression keep theirs untouched.
        this.imFavouriteview.setTag(null);
        this.ivPhoto = (CircleImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.llDynamicContent = (LinearLayout) bindings[13];
        this.llDynamicMessage = (LinearLayout) bindings[12];
        this.llDynamicUe = (LinearLayout) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvComment = (TextView) bindings[10];
        this.tvComment.setTag(null);
        this.tvCommentmessage = (TextView) bindings[5];
        this.tvCommentmessage.setTag(null);
        this.tvFavourite = (TextView) bindings[9];
        this.tvFavourite.setTag(null);
        this.tvFollow = (TextView) bindings[7];
        this.tvFollow.setTag(null);
        this.tvMore = (TextView) bindings[14];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 16384 is part of every mask
            // tested in executeBindings, so each view group is recomputed.
            this.mDirtyFlags = 16384;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        this.albumBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the album bar counts too, even when this binding's own flags are clear.
        if (this.albumBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point used by code that only knows BR ids; it returns false for an id this
     * layout does not declare, so callers can tell the variable was ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.dynamicinfo:
                setDynamicinfo((DynamicInfo) variable);
                break;
            case BR.hideFollow:
                // The cast is unboxed into a primitive parameter, so passing null for hideFollow
                // throws a NullPointerException.
                setHideFollow((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 8 belongs to every mask that decides follow visibility, so toggling this reruns the
     * other-user and show-follow checks and the user lookup.
     */
    public void setHideFollow(boolean HideFollow) {
        this.mHideFollow = HideFollow;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.hideFollow);
        super.requestRebind();
    }

    public boolean getHideFollow() {
        return this.mHideFollow;
    }

    public void setDynamicinfo(DynamicInfo Dynamicinfo) {
        // Moves the change listener from the previous DynamicInfo to this one; passing null drops
        // the listener and leaves every field to bind from defaults.
        updateRegistration(2, Dynamicinfo);
        this.mDynamicinfo = Dynamicinfo;
        synchronized (this) {
            // Bit 4 is in every data mask except the album bar's, so a new DynamicInfo rebinds all
            // the post and user views.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.dynamicinfo);
        super.requestRebind();
    }

    public DynamicInfo getDynamicinfo() {
        return this.mDynamicinfo;
    }

    /**
     * Called when a registered observable reports a change; localFieldId picks the object, and a
     * true result means a bit was set and a rebind is due.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = true;
        switch (localFieldId) {
            case 0:
                return onChangeDynamicinfoUserInfo((User) object, fieldId);
            case 1:
                return onChangeAlbumBar((IncludeAlbumBarBinding) object, fieldId);
            case 2:
                return onChangeDynamicinfo((DynamicInfo) object, fieldId);
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * fieldId 0 means the whole User changed (bit 1, included in every user mask); other ids map
     * one property each to its own bit, for example 32 to bit 16, the avatar group, and 36 to bit
     * 256, the follow-text group.
     */
    private boolean onChangeDynamicinfoUserInfo(User DynamicinfoUserInfo, int fieldId) {
        boolean z = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    // The break sits inside the synchronized block yet still leaves the switch, so
                    // no case falls through into the next one.
                    break;
                }
            case 27:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                    break;
                }
            case 32:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                    break;
                }
            case 36:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                    break;
                }
            case 154:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                    break;
                }
            case 366:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                    break;
                }
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Only a whole-object change of the include sets bit 2. No mask in executeBindings tests that
     * bit, and the include is executed at the end of every pass whatever its value.
     */
    private boolean onChangeAlbumBar(IncludeAlbumBarBinding AlbumBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * fieldId 0 sets bit 4 and so rebinds all post views; the other ids map to one view group
     * each, for example 58 to bit 8192, which feeds only the comment count.
     */
    private boolean onChangeDynamicinfo(DynamicInfo Dynamicinfo, int fieldId) {
        boolean z = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                    break;
                }
            case 58:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                    break;
                }
            case 121:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                    break;
                }
            case 211:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                    break;
                }
            case 387:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                    break;
                }
            case 415:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                    break;
                }
            default:
                z = false;
                break;
        }
        return z;
    }

    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Copying the flags and clearing them under the lock means any change made while views
            // are being updated sets fresh bits and schedules another pass, instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String followButtonText = null;
        User dynamicinfoUserInfo = null;
        String dynamicinfoThumbCntText = null;
        String dynamicinfoCommentCntText = null;
        String dynamicinfoUserInfoUid = null;
        boolean dynamicinfoIsThumbed = false;
        String dynamicinfoDynamicMessage = null;
        boolean dynamicinfoUserInfoBtnFollowTextIsNull = false;
        String dynamicinfoUserInfoBtnFollowText = null;
        String dynamicinfoShowUn = null;
        boolean isOtherUser = false;
        boolean hideFollow = this.mHideFollow;
        String formattedCreateTime = null;
        int dynamicinfoCreateTime = 0;
        boolean dynamicinfoUserInfoFollowing = false;
        String timeText = null;
        int dynamicinfoSpecFlag = 0;
        DynamicInfo dynamicinfo = this.mDynamicinfo;
        boolean dynamicinfoSpecFlagNotOne = false;
        boolean dynamicinfoPersonDynamic = false;
        int dynamicinfoCommentCnt = 0;
        boolean showFollow = false;
        int dynamicinfoThumbCnt = 0;
        boolean followEnabled = false;
        boolean followVisible = false;
        boolean notHideFollow = false;
        boolean dynamicinfoUserInfoArtist = false;
        String dynamicinfoUserInfoAvatar_url = null;
        boolean hasDynamicMessage = false;
        // 32765 is every bit up to 16384 except bit 2, so a change in the album bar alone skips
        // all data reads.
        if ((32765 & j) != 0) {
            // 16893 joins bit 16384, bit 8, bit 4, bit 1 and every user property bit, so the User
            // is fetched whenever any value derived from it may be stale.
            if ((16893 & j) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfoUserInfo = dynamicinfo.getUser_info();
                }
                // Registering the current User here re-points the listener when the DynamicInfo
                // has been replaced, so later property changes on the new user reach
                // onChangeDynamicinfoUserInfo.
                updateRegistration(0, dynamicinfoUserInfo);
                // 16397 is 16384 + 8 + 4 + 1: the uid and the follow visibility depend on the
                // user, the post and hideFollow.
                if ((16397 & j) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        dynamicinfoUserInfoUid = dynamicinfoUserInfo.getUid();
                    }
                    isOtherUser = AppUtils.isOtherUser(dynamicinfoUserInfoUid);
                }
                if ((16645 & j) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        dynamicinfoUserInfoBtnFollowText = dynamicinfoUserInfo.getBtnFollowText();
                    }
                    if (dynamicinfoUserInfoBtnFollowText == null) {
                        dynamicinfoUserInfoBtnFollowTextIsNull = true;
                    } else {
                        dynamicinfoUserInfoBtnFollowTextIsNull = false;
                    }
                    // Bits 65536 and 32768 only record which branch was taken; the text itself is
                    // chosen again below from the boolean.
                    if ((16645 & j) != 0) {
                        if (dynamicinfoUserInfoBtnFollowTextIsNull) {
                            j |= 65536;
                        } else {
                            j |= 32768;
                        }
                    }
                }
                if ((16453 & j) != 0 && dynamicinfoUserInfo != null) {
                    dynamicinfoShowUn = dynamicinfoUserInfo.getShowUn();
                }
                if ((16517 & j) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        dynamicinfoUserInfoFollowing = dynamicinfoUserInfo.isFollowing();
                    }
                    // Follow stays enabled unless the user is already followed; with no user or
                    // post, isFollowing stays false, so the button is enabled.
                    if (!dynamicinfoUserInfoFollowing) {
                        followEnabled = true;
                    } else {
                        followEnabled = false;
                    }
                }
                if ((16421 & j) != 0 && dynamicinfoUserInfo != null) {
                    dynamicinfoUserInfoArtist = dynamicinfoUserInfo.isArtist();
                }
                if ((16405 & j) != 0 && dynamicinfoUserInfo != null) {
                    dynamicinfoUserInfoAvatar_url = dynamicinfoUserInfo.getAvatar_url();
                }
            }
            if ((18436 & j) != 0 && dynamicinfo != null) {
                dynamicinfoIsThumbed = dynamicinfo.getIs_thumbed();
            }
            if ((17412 & j) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfoDynamicMessage = dynamicinfo.getDynamicMessage();
                }
                if (!StringUtils.isEmpty(dynamicinfoDynamicMessage)) {
                    hasDynamicMessage = true;
                } else {
                    hasDynamicMessage = false;
                }
            }
            if ((16900 & j) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfoSpecFlag = dynamicinfo.getSpec_flag();
                }
                // Example: spec_flag 1 sets 131072, so the create time is never read and the fixed
                // literal below is shown; any other value, such as 0 or 2, sets 262144, and the
                // formatted create time is shown.
                if (dynamicinfoSpecFlag != 1) {
                    dynamicinfoSpecFlagNotOne = true;
                } else {
                    dynamicinfoSpecFlagNotOne = false;
                }
                if ((16900 & j) != 0) {
                    if (dynamicinfoSpecFlagNotOne) {
                        j |= 262144;
                    } else {
                        j |= 131072;
                    }
                }
            }
            if ((16397 & j) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfoPersonDynamic = dynamicinfo.isPersonDynamic();
                }
                // The visibility of the follow button needs both the viewer check and the post
                // kind, and bit 1048576 later lets hideFollow be consulted only when this result
                // is true.
                showFollow = AppUtils.isShowFollow(isOtherUser, dynamicinfoPersonDynamic);
                if ((16397 & j) != 0) {
                    if (showFollow) {
                        j |= 1048576;
                    } else {
                        j |= 524288;
                    }
                }
            }
            if ((24580 & j) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfoCommentCnt = dynamicinfo.getComment_cnt();
                }
                // With no DynamicInfo the count stays 0, so the view shows "0" rather than an
                // empty text.
                dynamicinfoCommentCntText = String.valueOf(dynamicinfoCommentCnt);
            }
            if ((20484 & j) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfoThumbCnt = dynamicinfo.getThumb_cnt();
                }
                dynamicinfoThumbCntText = String.valueOf(dynamicinfoThumbCnt);
            }
        }
        if ((16645 & j) != 0) {
            if (dynamicinfoUserInfoBtnFollowTextIsNull) {
                // When the user supplies no follow label, a string resource read through the
                // view's own Resources is used instead.
                followButtonText = this.tvFollow.getResources().getString(R.string.add_follow);
            } else {
                followButtonText = dynamicinfoUserInfoBtnFollowText;
            }
        }
        // The bit is set only when showFollow was recomputed as true, so hideFollow is read only
        // in that case.
        if ((1048576 & j) != 0) {
            if (!hideFollow) {
                notHideFollow = true;
            } else {
                notHideFollow = false;
            }
        }
        if ((262144 & j) != 0) {
            if (dynamicinfo != null) {
                dynamicinfoCreateTime = dynamicinfo.getCreate_time();
            }
            formattedCreateTime = TimeUtils.formatDynamicUpdateTime(dynamicinfoCreateTime);
        }
        if ((16900 & j) != 0) {
            if (dynamicinfoSpecFlagNotOne) {
                timeText = formattedCreateTime;
            } else {
                timeText = "\u6700\u65b0\u63a8\u8350";
            }
        }
        // Example: showFollow true and hideFollow false make the button visible; hideFollow true,
        // or showFollow false, hides it whatever the other value is.
        if ((16397 & j) != 0) {
            if (showFollow) {
                followVisible = notHideFollow;
            } else {
                followVisible = false;
            }
        }
        // 18436 is 16384 + 2048 + 4, so the like icon's selected state follows the thumbed flag
        // alone, not the thumb count.
        if ((j & 18436) != 0) {
            this.mBindingComponent.getAppComponent().setSelected(this.imFavouriteview, dynamicinfoIsThumbed);
        }
        if ((j & 16405) != 0) {
            // The trailing 2 is passed through to the adapter unchanged; this binding does nothing
            // else with it.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, dynamicinfoUserInfoAvatar_url, 2);
        }
        if ((j & 16421) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, dynamicinfoUserInfoArtist);
        }
        if ((j & 16453) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dynamicinfoShowUn);
        }
        if ((j & 16900) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, timeText);
        }
        if ((j & 24580) != 0) {
            TextViewBindingAdapter.setText(this.tvComment, dynamicinfoCommentCntText);
        }
        // The message text and its visibility share one mask, so they are always updated together.
        if ((17412 & j) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentmessage, dynamicinfoDynamicMessage);
            this.mBindingComponent.getAppComponent().setVisibility(this.tvCommentmessage, hasDynamicMessage);
        }
        if ((20484 & j) != 0) {
            TextViewBindingAdapter.setText(this.tvFavourite, dynamicinfoThumbCntText);
        }
        if ((j & 16517) != 0) {
            this.tvFollow.setEnabled(followEnabled);
        }
        if ((j & 16645) != 0) {
            TextViewBindingAdapter.setText(this.tvFollow, followButtonText);
        }
        if ((j & 16397) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvFollow, followVisible);
        }
        // Runs the include's own pending bindings after this binding's views, on every pass.
        executeBindingsOn(this.albumBar);
    }

    public static ItemDynamicAlbumHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicAlbumHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the layout tag is checked and the binding is attached to
        // the inflated root.
        return (ItemDynamicAlbumHolderBinding) DataBindingUtil.inflate(inflater, R.layout.item_dynamic_album_holder, root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicAlbumHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicAlbumHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container before binding.
        return bind(inflater.inflate(R.layout.item_dynamic_album_holder, null, false), bindingComponent);
    }

    public static ItemDynamicAlbumHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicAlbumHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag is how a view inflated from this layout is recognised; any other view,
        // including one that has no tag, is rejected with a RuntimeException.
        if ("layout/item_dynamic_album_holder_0".equals(view.getTag())) {
            return new ItemDynamicAlbumHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
