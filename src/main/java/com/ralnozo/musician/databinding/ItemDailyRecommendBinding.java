/*
 * Binds a daily recommendation row to two variables: a RecommendDaily that supplies texts, images,
 * visibility flags and play data, and a PlayViewModel whose PlayInfo goes, together with the
 * item's own PlayInfo, to AppComponent adapters for the play button and the stretchable status
 * text. setPlay, setDaily and change callbacks from four observed objects set bits in mDirtyFlags.
 * executeBindings takes and clears those bits and recomputes only the values whose masks match.
 * Both PlayInfo objects are observed too, and their registrations are redone during rebinds so
 * they follow whatever PlayInfo the variables currently return. A missing variable leaves null or
 * false values, and these are still pushed to the views.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.widget.StretchTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemDailyRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CircleImageView ivAvatar;
    public final ImageView ivCover;
    public final ImageView ivPlay;
    public final LinearLayout llCrowd;
    public final RelativeLayout llPlaybar;
    public final LinearLayout llUser;
    public final TextView tvDesc;
    public final StretchTextView tvPlayStatus;
    public final TextView tvTitle;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView9;
    private PlayViewModel mPlay;
    private RecommendDaily mDaily;
    /**
     * Bits: 0x1 the item's PlayInfo, 0x2 the player's PlayInfo, 0x4 the PlayViewModel, 0x8 the
     * RecommendDaily, then 0x10, 0x20 and 0x40 for single item fields feeding the type-and-time
     * text, the play tip and the stretch state, and 0x80 for a full refresh. It starts at -1 until
     * invalidateAll in the constructor sets 0x80.
     */
    private long mDirtyFlags = -1L;

    public ItemDailyRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 for daily.playInfo, 1 for play.playInfo, 2 for the
        // PlayViewModel and 3 for the RecommendDaily, matching onFieldChange.
        super(bindingComponent, root, 4);
        // Fourteen tagged views, indices 0 to 13, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Rejects a null binding component early, since executeBindings calls getAppComponent on
        // it for images, visibility and play state.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivAvatar = (CircleImageView) bindings[8];
        this.ivAvatar.setTag(null);
        this.ivCover = (ImageView) bindings[2];
        this.ivCover.setTag(null);
        this.ivPlay = (ImageView) bindings[4];
        this.ivPlay.setTag(null);
        this.llCrowd = (LinearLayout) bindings[10];
        this.llCrowd.setTag(null);
        this.llPlaybar = (RelativeLayout) bindings[3];
        this.llPlaybar.setTag(null);
        this.llUser = (LinearLayout) bindings[7];
        this.llUser.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDesc = (TextView) bindings[13];
        this.tvDesc.setTag(null);
        this.tvPlayStatus = (StretchTextView) bindings[5];
        this.tvPlayStatus.setTag(null);
        this.tvTitle = (TextView) bindings[6];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemDailyRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDailyRecommendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_daily_recommend, null, false), bindingComponent);
    }

    public static ItemDailyRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDailyRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_daily_recommend carries this tag, so any other view
        // throws.
        if (!"layout/item_daily_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDailyRecommendBinding(bindingComponent, view);
    }

    public static ItemDailyRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDailyRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDailyRecommendBinding>inflate(inflater, R.layout.item_daily_recommend, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask, and it alone enables the placeholder avatar drawable, so only
            // a full refresh resets the placeholder.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.play:
                setPlay((PlayViewModel) variable);
                break;
            case BR.daily:
                setDaily((RecommendDaily) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPlay(PlayViewModel Play) {
        // Bit 0x4 is in the masks for play.playInfo, the play button and the stretch state, but
        // not in 0x88, so a new player never touches the item's texts and images.
        updateRegistration(2, Play);
        this.mPlay = Play;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.play);
        super.requestRebind();
    }

    public PlayViewModel getPlay() {
        return mPlay;
    }

    public void setDaily(RecommendDaily Daily) {
        // Bit 0x8 is in every mask, so replacing the item refreshes every view except the
        // placeholder drawable.
        updateRegistration(3, Daily);
        this.mDaily = Daily;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.daily);
        super.requestRebind();
    }

    public RecommendDaily getDaily() {
        return mDaily;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDailyPlayInfo((PlayInfo) object, fieldId);
            case 1:
                return onChangePlayPlayInfo((PlayInfo) object, fieldId);
            case 2:
                return onChangePlay((PlayViewModel) object, fieldId);
            case 3:
                return onChangeDaily((RecommendDaily) object, fieldId);
        }
        return false;
    }

    /**
     * Only id 0, a whole-object change, counts here. It sets 0x1, which reaches the play button
     * (0x8f) and a re-read of play.playInfo (0xcf) but none of the text views.
     */
    private boolean onChangeDailyPlayInfo(PlayInfo DailyPlayInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, the same bit as id 274 on the PlayViewModel, so the play button and the stretch
     * state are refreshed.
     */
    private boolean onChangePlayPlayInfo(PlayInfo PlayPlayInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 274 sets 0x2 rather than 0x4, so the next pass re-reads play.getPlayInfo() and
     * re-registers slot 1 without treating the whole player as new.
     */
    private boolean onChangePlay(PlayViewModel Play, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 274: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0 refreshes everything from the item, and id 274 sets 0x1 so daily.playInfo is re-read
     * and re-registered. Ids 428, 278 and 280 each set a bit read by one output. Changes to other
     * item fields, title and images included, are picked up only through id 0.
     */
    private boolean onChangeDaily(RecommendDaily Daily, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 274: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 428: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 278: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 280: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock, so bits set by callbacks during this pass start the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dailyUserUn = null;
        com.ralnozo.musician.audio.PlayViewModel play = mPlay;
        java.lang.String dailyCrowdTypeMean = null;
        java.lang.String dailyCrowdModelMean = null;
        boolean dailyShowCrowdLayout = false;
        boolean dailyPlaying = false;
        boolean dailyShowPlayLayout = false;
        boolean dailyShowUserLayout = false;
        com.ralnozo.musician.bean.home.RecommendDaily daily = mDaily;
        java.lang.String dailyDesc = null;
        com.ralnozo.musician.bean.infos.PlayInfo playPlayInfo = null;
        java.lang.String dailyPlayTip = null;
        com.ralnozo.musician.bean.infos.PlayInfo dailyPlayInfo = null;
        java.lang.String dailyImage_url = null;
        java.lang.String dailyUserAvatarUrl = null;
        java.lang.CharSequence dailyTypeAndTime = null;
        java.lang.String dailyTitle = null;

        // 0xcf is the union of 0x8f for the play button and 0xce for the stretch state, the two
        // outputs that take the player's PlayInfo. Changes limited to 0x10 or 0x20 skip this read.
        if ((dirtyFlags & 0xcfL) != 0) {


            if (play != null) {
                // read play.playInfo
                playPlayInfo = play.getPlayInfo();
            }
            // Runs even when the result is null, so the slot-1 observer follows whatever PlayInfo
            // the player now returns.
            updateRegistration(1, playPlayInfo);
        }
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: daily id 428 leaves only 0x10, so the 0xff and 0x98 tests pass and
            // typeAndTime is read. Every other test fails, and only the text at index 1 is set.
            if ((dirtyFlags & 0x98L) != 0) {
                if (daily != null) {
                    // read daily.typeAndTime
                    dailyTypeAndTime = daily.getTypeAndTime();
                }
            }
            // These ten values have no field-specific bit, so they are recomputed only for a new
            // item or a full refresh.
            if ((dirtyFlags & 0x88L) != 0) {
                if (daily != null) {
                    // read daily.image_url
                    dailyImage_url = daily.getImage_url();
                    // read daily.crowdModelMean
                    dailyCrowdModelMean = daily.getCrowdModelMean();
                    // read daily.showCrowdLayout
                    dailyShowCrowdLayout = daily.isShowCrowdLayout();
                    // read daily.desc
                    dailyDesc = daily.getDesc();
                    // read daily.showPlayLayout
                    dailyShowPlayLayout = daily.isShowPlayLayout();
                    // read daily.userAvatarUrl
                    dailyUserAvatarUrl = daily.getUserAvatarUrl();
                    // read daily.title
                    dailyTitle = daily.getTitle();
                    // read daily.crowdTypeMean
                    dailyCrowdTypeMean = daily.getCrowdTypeMean();
                    // read daily.userUn
                    dailyUserUn = daily.getUserUn();
                    // read daily.showUserLayout
                    dailyShowUserLayout = daily.isShowUserLayout();
                }
            }
            // 0xce includes the player bits 0x4 and 0x2 although isPlaying reads the item, because
            // onFullStretchChange takes both the item's playing flag and the player's PlayInfo,
            // and all its inputs are recomputed together.
            if ((dirtyFlags & 0xceL) != 0) {
                if (daily != null) {
                    // read daily.playing
                    dailyPlaying = daily.isPlaying();
                }
            }
            // 0x8f covers both PlayInfo sources, because playWithId takes both. Slot 0 is
            // re-registered whenever either side may have changed.
            if ((dirtyFlags & 0x8fL) != 0) {
                if (daily != null) {
                    // read daily.playInfo
                    dailyPlayInfo = daily.getPlayInfo();
                }
                updateRegistration(0, dailyPlayInfo);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (daily != null) {
                    // read daily.playTip
                    dailyPlayTip = daily.getPlayTip();
                }
            }
        }
        // Runs before the avatar's loadImgFromUrl in the same pass, since 0x88 also contains 0x80.
        if ((dirtyFlags & 0x80L) != 0) {
            // placeholder avatar before the real image loads
            ImageViewBindingAdapter.setImageDrawable(ivAvatar, getDrawableFromResource(ivAvatar, R.drawable.default_image_180));
        }
        // With daily null these calls receive null URLs, null texts and false visibility flags.
        if ((dirtyFlags & 0x88L) != 0) {
            mBindingComponent.getAppComponent().loadImgFromUrl(ivAvatar, dailyUserAvatarUrl);
            mBindingComponent.getAppComponent().loadImgFromUrl(ivCover, dailyImage_url);
            mBindingComponent.getAppComponent().setVisibility(llCrowd, dailyShowCrowdLayout);
            mBindingComponent.getAppComponent().setVisibility(llPlaybar, dailyShowPlayLayout);
            mBindingComponent.getAppComponent().setVisibility(llUser, dailyShowUserLayout);
            TextViewBindingAdapter.setText(this.mboundView11, dailyCrowdModelMean);
            TextViewBindingAdapter.setText(this.mboundView12, dailyCrowdTypeMean);
            TextViewBindingAdapter.setText(this.mboundView9, dailyUserUn);
            TextViewBindingAdapter.setText(this.tvDesc, dailyDesc);
            TextViewBindingAdapter.setText(this.tvTitle, dailyTitle);
        }
        if ((dirtyFlags & 0x8fL) != 0) {
            // Receives the item's and the player's PlayInfo side by side, and either may be null
            // when its owner is null.
            mBindingComponent.getAppComponent().playWithId(ivPlay, dailyPlayInfo, playPlayInfo, false);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dailyTypeAndTime);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlayStatus, dailyPlayTip);
        }
        if ((dirtyFlags & 0xceL) != 0) {
            // Passes the item's playing flag, the player's PlayInfo and the item itself to the
            // adapter for the custom status view.
            mBindingComponent.getAppComponent().onFullStretchChange(tvPlayStatus, dailyPlaying, playPlayInfo, daily);
        }
    }
}
