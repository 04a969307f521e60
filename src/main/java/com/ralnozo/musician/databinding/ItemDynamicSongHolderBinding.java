/*
 * Binds one song-post list row to a DynamicInfo and its User, filling the poster's avatar, name,
 * artist badge, time or label, message text, like and comment counts, and a follow button, and it
 * owns an included song-bar binding. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits, recomputes just the
 * values whose masks match, and writes them to the views. The User is observed through a
 * registration that executeBindings renews on every relevant pass, so user edits reach the row
 * without a new setDynamicinfo call. The views must come from item_dynamic_song_holder, which bind
 * checks through the root tag.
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

public class ItemDynamicSongHolderBinding extends ViewDataBinding {

    /**
     * Describes the one include in this layout: the view at index 6 (llUserInfo) holds
     * include_song_bar, whose binding sits at index 11 of the 17-slot view array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 12 to 16 for views that have an id but no bound
     * expression, so mapBindings can still find them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(6, new String[]{"include_song_bar"}, new int[]{11}, new int[]{R.layout.include_song_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dynamic_content, 12);
        sViewsWithIds.put(R.id.ll_dynamic_message, 13);
        sViewsWithIds.put(R.id.tv_more, 14);
        sViewsWithIds.put(R.id.ll_dynamic_ue, 15);
        sViewsWithIds.put(R.id.im_commentview, 16);
    }

    /**
     * Public views are exposed for the row holder's listeners; the private ones below are only
     * written by executeBindings.
     */
    public final ImageView imCommentview;
    public final ImageView imFavouriteview;
    public final CircleImageView ivPhoto;
    public final LinearLayout llDynamicContent;
    public final LinearLayout llDynamicMessage;
    public final LinearLayout llDynamicUe;
    public final IncludeSongBarBinding songBar;
    public final TextView tvComment;
    public final TextView tvCommentmessage;
    public final TextView tvFavourite;
    public final TextView tvFollow;
    public final TextView tvMore;
    private final ImageView ivArtist;
    private final LinearLayout llRoot;
    private final LinearLayout llUserInfo;
    private final TextView tvShowUn;
    private final TextView tvTime;
    /**
     * Current row data; null is allowed, and every getter result then falls back to null, false or
     * 0.
     */
    private DynamicInfo mDynamicinfo;
    private boolean mHideFollow;
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * the full-rebind bit 0x4000.
     */
    private long mDirtyFlags = -1;

    /**
     * The 3 passed to super reserves three observable slots: 0 for the User, 1 for the DynamicInfo
     * and 2 for the included song bar, matching the cases in onFieldChange.
     */
    public ItemDynamicSongHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Walks the view tree once and places each view into a 17-entry array by its binding
        // index; the casts below depend on those fixed indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Fails early if the component cannot supply an AppComponent, since executeBindings calls
        // getAppComponent for image loading, selection and visibility.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.imCommentview = (android.widget.ImageView) bindings[16];
        this.imFavouriteview = (android.widget.ImageView) bindings[8];
        // Clearing the tag removes the marker used during mapping, so the view's tag is free for
        // other uses.
        this.imFavouriteview.setTag(null);
        this.ivPhoto = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.llDynamicContent = (android.widget.LinearLayout) bindings[12];
        this.llDynamicMessage = (android.widget.LinearLayout) bindings[13];
        this.llDynamicUe = (android.widget.LinearLayout) bindings[15];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivArtist = (android.widget.ImageView) bindings[2];
        this.ivArtist.setTag(null);
        this.tvShowUn = (android.widget.TextView) bindings[3];
        this.tvShowUn.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTime.setTag(null);
        this.llUserInfo = (android.widget.LinearLayout) bindings[6];
        this.llUserInfo.setTag(null);
        this.songBar = (IncludeSongBarBinding) bindings[11];
        // Registers the song bar in slot 2 so its own changes reach onChangeSongBar.
        setContainedBinding(this.songBar);
        this.tvComment = (android.widget.TextView) bindings[10];
        this.tvComment.setTag(null);
        this.tvCommentmessage = (android.widget.TextView) bindings[5];
        this.tvCommentmessage.setTag(null);
        this.tvFavourite = (android.widget.TextView) bindings[9];
        this.tvFavourite.setTag(null);
        this.tvFollow = (android.widget.TextView) bindings[7];
        this.tvFollow.setTag(null);
        this.tvMore = (android.widget.TextView) bindings[14];
        // Tags the root with this binding so later lookups on the view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is included in every mask in executeBindings, so this one bit forces every
            // view to be recomputed; it replaces rather than ORs the flags.
            mDirtyFlags = 0x4000L;
        }
        // The included bar keeps its own dirty flags, so it has to be invalidated separately.
        songBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (songBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.hideFollow: {
                // The value must be a non-null Boolean, because the cast unboxes it.
                setHideFollow((Boolean) variable);
                return true;
            }
            case BR.dynamicinfo: {
                setDynamicinfo((DynamicInfo) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 lies in the 0x400b mask, so a change reevaluates only follow-button visibility.
     * Example: with the follow button shown, setHideFollow(true) yields notHideFollow false, so
     * isTvFollows becomes false and tvFollow is hidden, while its text and enabled state are left
     * alone.
     */
    public void setHideFollow(boolean HideFollow) {
        this.mHideFollow = HideFollow;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hideFollow);
        super.requestRebind();
    }

    public boolean getHideFollow() {
        return mHideFollow;
    }

    /**
     * Moves the slot-1 listener from the old item to the new one, so a recycled row stops reacting
     * to the previous item's changes.
     */
    public void setDynamicinfo(DynamicInfo dynamicinfo) {
        updateRegistration(1, dynamicinfo);
        this.mDynamicinfo = dynamicinfo;
        synchronized (this) {
            // Bit 0x2 is in nearly every mask, so a new item refreshes all views that depend on
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dynamicinfo);
        super.requestRebind();
    }

    public DynamicInfo getDynamicinfo() {
        return mDynamicinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDynamicinfoUserInfo((User) object, fieldId);
            case 1:
                return onChangeDynamicinfo((DynamicInfo) object, fieldId);
            case 2:
                return onChangeSongBar((IncludeSongBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole User changed and sets bit 0x1, which is part of every
     * user-derived mask. Each other known id marks only the views that depend on that property.
     */
    private boolean onChangeDynamicinfoUserInfo(User DynamicinfoUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 27) {
            // artist flag
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 32) {
            // avatar url
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 36) {
            // follow button text
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 154) {
            // following state
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 366) {
            // shown user name
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same scheme for the post: field 0 sets 0x2 to refresh everything, and each listed property
     * sets one bit. Example: a comment-count change sets 0x2000, which only the 0x6002 mask
     * contains, so just tvComment is rewritten.
     */
    private boolean onChangeDynamicinfo(DynamicInfo Dynamicinfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 58) {
            // comment count
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 121) {
            // dynamic message
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 211) {
            // thumbed state
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 387) {
            // spec flag
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 415) {
            // thumb count
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change of the song bar is tracked; it sets 0x4, which no view mask here
     * tests, and the bar rebinds itself through executeBindingsOn.
     */
    private boolean onChangeSongBar(IncludeSongBarBinding SongBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TvFollow = null;
        com.ralnozo.musician.bean.user.User dynamicinfoUserInfo = null;
        java.lang.String ThumbcntInt0StringValueOf = null;
        java.lang.String CommentcntInt0StringValueOf = null;
        java.lang.String dynamicinfoUserInfoUid = null;
        boolean DynamicinfoIsThumbed = false;
        java.lang.String DynamicinfoDynamicMessage = null;
        boolean btnFollowTextIsNull = false;
        java.lang.String DynamicinfoUserInfoBtnFollowText = null;
        java.lang.String DynamicinfoShowUn = null;
        boolean isOtherUser = false;
        boolean hideFollow = mHideFollow;
        java.lang.String formattedCreateTime = null;
        int DynamicinfoCreateTime = 0;
        boolean DynamicinfoIsFollowing = false;
        java.lang.String dynamicinfo_Specflag1Isdoif1AndroidStringNewToutijian = null;
        int dynamicinfoSpecFlag = 0;
        com.ralnozo.musician.bean.dynamic.DynamicInfo dynamicinfo = mDynamicinfo;
        boolean specFlagNotOne = false;
        boolean dynamicinfo_IsPersonDynamic = false;
        int dynamicinfo_Commentcnt = 0;
        boolean booleanShowFollow = false;
        int dynamicinfo_Thumbcnt = 0;
        boolean notFollowing = false;
        boolean isTvFollows = false;
        boolean notHideFollow = false;
        boolean DynamicinfoArtist = false;
        java.lang.String DynamicinfoAvatarUrl = null;
        boolean hasDynamicMessage = false;

        // 0x7ffb covers every source bit except the song bar's 0x4, so a bar-only change skips all
        // value computation.
        if ((dirtyFlags & 0x7ffbL) != 0) {
            // 0x41fb groups the bits that need the User, including hideFollow's 0x8, because
            // follow visibility depends on the user's uid.
            if ((dirtyFlags & 0x41fbL) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfoUserInfo = dynamicinfo.getUser_info();
                }
                // Re-registers slot 0 on the current user, or on null, so user notifications
                // follow whichever User the post holds now.
                updateRegistration(0, dynamicinfoUserInfo);
                if ((dirtyFlags & 0x400bL) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        dynamicinfoUserInfoUid = dynamicinfoUserInfo.getUid();
                    }
                    // With no user, uid stays null and isOtherUser is called with null.
                    isOtherUser = AppUtils.isOtherUser(dynamicinfoUserInfoUid);
                }
                // 0x4103 covers the user, the post, follow-text changes and a full rebind.
                if ((dirtyFlags & 0x4103L) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        DynamicinfoUserInfoBtnFollowText = dynamicinfoUserInfo.getBtnFollowText();
                    }
                    btnFollowTextIsNull = DynamicinfoUserInfoBtnFollowText == null;
                    if ((dirtyFlags & 0x4103L) != 0) {
                        if (btnFollowTextIsNull) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x4043L) != 0 && dynamicinfoUserInfo != null) {
                    DynamicinfoShowUn = dynamicinfoUserInfo.getShowUn();
                }
                if ((dirtyFlags & 0x4083L) != 0) {
                    if (dynamicinfoUserInfo != null) {
                        DynamicinfoIsFollowing = dynamicinfoUserInfo.isFollowing();
                    }
                    notFollowing = !DynamicinfoIsFollowing;
                }
                if ((dirtyFlags & 0x4023L) != 0 && dynamicinfoUserInfo != null) {
                    DynamicinfoArtist = dynamicinfoUserInfo.isArtist();
                }
                if ((dirtyFlags & 0x4013L) != 0 && dynamicinfoUserInfo != null) {
                    DynamicinfoAvatarUrl = dynamicinfoUserInfo.getAvatar_url();
                }
            }
            // From here, each block reads one post property only when its own bit, the post bit
            // 0x2 or the full-rebind bit is set.
            if ((dirtyFlags & 0x4802L) != 0 && dynamicinfo != null) {
                DynamicinfoIsThumbed = dynamicinfo.getIs_thumbed();
            }
            if ((dirtyFlags & 0x4402L) != 0) {
                if (dynamicinfo != null) {
                    DynamicinfoDynamicMessage = dynamicinfo.getDynamicMessage();
                }
                // Treats both null and empty messages as absent; the result drives the visibility
                // of tvCommentmessage.
                hasDynamicMessage = !StringUtils.isEmpty(DynamicinfoDynamicMessage);
            }
            if ((dirtyFlags & 0x4202L) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfoSpecFlag = dynamicinfo.getSpec_flag();
                }
                // When the post is null the flag stays 0, which counts as not 1, so the time
                // branch is taken.
                specFlagNotOne = dynamicinfoSpecFlag != 1;
                if ((dirtyFlags & 0x4202L) != 0) {
                    // Bit 0x40000 is only a local marker for this pass; it makes the creation time
                    // get formatted below.
                    if (specFlagNotOne) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x400bL) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfo_IsPersonDynamic = dynamicinfo.isPersonDynamic();
                }
                // Whether the follow button may appear depends on both the poster being another
                // user and the post type.
                booleanShowFollow = AppUtils.isShowFollow(isOtherUser, dynamicinfo_IsPersonDynamic);
                if ((dirtyFlags & 0x400bL) != 0) {
                    if (booleanShowFollow) {
                        // 0x100000 marks that hideFollow still has to be consulted below.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfo_Commentcnt = dynamicinfo.getComment_cnt();
                }
                // A null post gives comment count 0, so the text reads "0" rather than empty.
                CommentcntInt0StringValueOf = String.valueOf(dynamicinfo_Commentcnt);
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                if (dynamicinfo != null) {
                    dynamicinfo_Thumbcnt = dynamicinfo.getThumb_cnt();
                }
                // As with comments, a null post shows a thumb count of "0".
                ThumbcntInt0StringValueOf = String.valueOf(dynamicinfo_Thumbcnt);
            }
        }
        if ((dirtyFlags & 0x4103L) != 0) {
            // fall back to the default follow label when the user has none
            if (btnFollowTextIsNull) {
                TvFollow = this.tvFollow.getResources().getString(R.string.add_follow);
            } else {
                TvFollow = DynamicinfoUserInfoBtnFollowText;
            }
        }
        // hideFollow is only consulted when showing is otherwise allowed.
        if ((dirtyFlags & 0x100000L) != 0) {
            notHideFollow = !hideFollow;
        }
        // The time is formatted only when the label branch is not used, which avoids the work for
        // flagged entries.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (dynamicinfo != null) {
                DynamicinfoCreateTime = dynamicinfo.getCreate_time();
            }
            formattedCreateTime = TimeUtils.formatDynamicUpdateTime(DynamicinfoCreateTime);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            // spec flag 1 marks a recommended entry, which shows a label instead of the time
            if (specFlagNotOne) {
                dynamicinfo_Specflag1Isdoif1AndroidStringNewToutijian = formattedCreateTime;
            } else {
                dynamicinfo_Specflag1Isdoif1AndroidStringNewToutijian = "\u6700\u65b0\u63a8\u8350";
            }
        }
        // The follow button is visible only when showing is allowed and hideFollow is false;
        // otherwise isTvFollows stays false.
        if ((dirtyFlags & 0x400bL) != 0) {
            if (booleanShowFollow) {
                isTvFollows = notHideFollow;
            } else {
                isTvFollows = false;
            }
        }
        // From here each view is written only when its own mask matches, using values computed
        // above.
        if ((dirtyFlags & 0x4802L) != 0) {
            // Marks the like icon as selected when the current user has thumbed the post.
            this.mBindingComponent.getAppComponent().setSelected(this.imFavouriteview, DynamicinfoIsThumbed);
        }
        if ((dirtyFlags & 0x4013L) != 0) {
            // Passes a null URL through when there is no user.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, DynamicinfoAvatarUrl, 2);
        }
        if ((dirtyFlags & 0x4023L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivArtist, DynamicinfoArtist);
        }
        if ((dirtyFlags & 0x4043L) != 0) {
            TextViewBindingAdapter.setText(this.tvShowUn, DynamicinfoShowUn);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, dynamicinfo_Specflag1Isdoif1AndroidStringNewToutijian);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.tvComment, CommentcntInt0StringValueOf);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentmessage, DynamicinfoDynamicMessage);
            // The message text is always set first; the view is then hidden when the message is
            // null or empty.
            this.mBindingComponent.getAppComponent().setVisibility(this.tvCommentmessage, hasDynamicMessage);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            TextViewBindingAdapter.setText(this.tvFavourite, ThumbcntInt0StringValueOf);
        }
        if ((dirtyFlags & 0x4083L) != 0) {
            // Disables the follow button when already following, so it can only be used to follow.
            this.tvFollow.setEnabled(notFollowing);
        }
        if ((dirtyFlags & 0x4103L) != 0) {
            TextViewBindingAdapter.setText(this.tvFollow, TvFollow);
        }
        if ((dirtyFlags & 0x400bL) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvFollow, isTvFollows);
        }
        // Runs the included bar's own pending bindings after this row's values are written.
        executeBindingsOn(songBar);
    }

    /**
     * Uses the default binding component, which must provide an AppComponent or the constructor
     * fails.
     */
    public static ItemDynamicSongHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicSongHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets the framework inflate the layout and create this binding with the given component;
        // with attachToRoot false the parent is only used for layout parameters.
        return DataBindingUtil.<ItemDynamicSongHolderBinding>inflate(inflater, R.layout.item_dynamic_song_holder, root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicSongHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicSongHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root gets no parent layout parameters.
        return bind(inflater.inflate(R.layout.item_dynamic_song_holder, null, false), bindingComponent);
    }

    public static ItemDynamicSongHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicSongHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag is set for this layout's root view, so a foreign view is rejected here
        // before any cast into the binding array can fail.
        if (!"layout/item_dynamic_song_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicSongHolderBinding(bindingComponent, view);
    }
}
