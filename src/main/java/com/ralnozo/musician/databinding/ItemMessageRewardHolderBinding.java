package com.ralnozo.musician.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

/**
 * Binds a RewardMsg to a message row: avatar, artist badge visibility, display name, formatted
 * time, amount, title, and a background colour chosen by the unread state. Dirty bits: 0x1 is the
 * reward replaced or all of its properties, 0x2 all user_info properties, 0x4 unread, 0x8
 * avatar_url, 0x10 artist, 0x20 showUn, 0x40 full invalidate.
 */
public class ItemMessageRewardHolderBinding extends ViewDataBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // The views at indices 7 and 8 are found by id, not by binding tag. They carry no
            // expressions, so their tags are left as they are.
            sViewsWithIds.put(R.id.rl_comment_content, 7);
            sViewsWithIds.put(R.id.ll_dynamic_message, 8);
        }

        // views
        public final de.hdodenhof.circleimageview.CircleImageView ivPhoto;
        public final android.widget.LinearLayout llDynamicMessage;
        private final android.widget.LinearLayout mboundView0;
        private final android.widget.ImageView mboundView2;
        private final android.widget.TextView mboundView3;
        private final android.widget.TextView mboundView4;
        private final android.widget.TextView mboundView6;
        public final android.widget.RelativeLayout rlCommentContent;
        public final android.widget.TextView tvReplyUser;
        // variables
        private com.ralnozo.musician.bean.user.RewardMsg mReward;
        /**
         * -1 sets every bit, so the object reports pending bindings until its first pass.
         */
        private long mDirtyFlags = -1L;

        public ItemMessageRewardHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
            // Two observable slots: 0 watches the reward and 1 watches its user_info.
            super(bindingComponent, root, 2);
            final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
            // executeBindings calls mBindingComponent.getAppComponent(), so construction fails
            // early when no component is supplied.
            ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
            this.ivPhoto = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
            this.ivPhoto.setTag(null);
            this.llDynamicMessage = (android.widget.LinearLayout) bindings[8];
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView2 = (android.widget.ImageView) bindings[2];
            this.mboundView2.setTag(null);
            this.mboundView3 = (android.widget.TextView) bindings[3];
            this.mboundView3.setTag(null);
            this.mboundView4 = (android.widget.TextView) bindings[4];
            this.mboundView4.setTag(null);
            this.mboundView6 = (android.widget.TextView) bindings[6];
            this.mboundView6.setTag(null);
            this.rlCommentContent = (android.widget.RelativeLayout) bindings[7];
            this.tvReplyUser = (android.widget.TextView) bindings[5];
            this.tvReplyUser.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigned, not OR-ed. 0x40 is part of every mask in executeBindings, so this
                    // one bit makes every view be rewritten.
                    mDirtyFlags = 0x40L;
            }
            requestRebind();

        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
                switch(variableId) {
                    case BR.reward : // reward
                        setReward((com.ralnozo.musician.bean.user.RewardMsg) variable);
                        break;
                    default :
                        variableSet = false;
            }
            return variableSet;
        }

                public void setReward(com.ralnozo.musician.bean.user.RewardMsg Reward) {
                    // Moves the slot-0 listener from the previous reward to the new one. Passing
                    // null only drops the listener.
                    updateRegistration(0, Reward);
                    this.mReward = Reward;
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(BR.reward);
                    super.requestRebind();
            }
        public com.ralnozo.musician.bean.user.RewardMsg getReward() {
            return mReward;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    // The return value tells the framework whether a rebind is needed.
                    // Unrecognised slots and field ids yield false.
                    return onChangeReward((com.ralnozo.musician.bean.user.RewardMsg) object, fieldId);
                case 1 :
                    return onChangeRewardUserInfo((com.ralnozo.musician.bean.user.User) object, fieldId);
            }
            return false;
        }
        private boolean onChangeReward(com.ralnozo.musician.bean.user.RewardMsg Reward, int fieldId) {
            switch (fieldId) {
                case 0: { // all properties
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // unread is the only reward property tracked on its own. Any other property change
                // arrives as id 0 and refreshes everything tied to 0x1.
                case 433: { // unread
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
            return false;
        }
        private boolean onChangeRewardUserInfo(com.ralnozo.musician.bean.user.User RewardUserInfo, int fieldId) {
            switch (fieldId) {
                case 0: { // all properties
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                // The user's artist, avatar_url and showUn each get their own bit. Anything else
                // arrives as id 0 (0x2) and refreshes all three.
                case 27: { // artist
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                case 32: { // avatar_url
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                case 366: { // showUn
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Flags are copied and cleared under the lock. A change raised while views are
                // being written sets fresh bits and schedules another pass, so it is not lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            android.graphics.drawable.Drawable mboundView0Android1 = null;
            boolean artistMboundView2 = false;
            java.lang.String avatarUrlRewardUserInfo = null;
            com.ralnozo.musician.bean.user.RewardMsg reward = mReward;
            java.lang.String rewardReward_Create_timeTimeUtilsFormatDateInCome = null;
            java.lang.String rewardMsgTitle = null;
            com.ralnozo.musician.bean.user.User rewardUserInfo = null;
            java.lang.String showUn = null;
            int viewColorUnreadViewColorUnreadMboundView0AndroidColorWhiteMboundView0DrawableMessageLayoutUnread = 0;
            boolean unread = false;
            java.lang.String rewardTotal_amount = null;

            // Worked example: an avatar_url change leaves 0x8. 0x8 & 0x41 is 0, so time, title and
            // amount are skipped. 0x8 & 0x7b is non-zero, so user_info is fetched and
            // re-registered. 0x8 & 0x4b is non-zero, so the image is loaded. 0x8 & 0x63 and 0x8 &
            // 0x53 are 0, so the name and badge stay as they are.
            if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x41L) != 0) {
                        if (reward != null) {
                            // read reward.reward_Create_time
                            rewardReward_Create_timeTimeUtilsFormatDateInCome = reward.getReward_Create_time();
                            // read reward.msgTitle
                            rewardMsgTitle = reward.getMsgTitle();
                            // read reward.total_amount
                            rewardTotal_amount = reward.getTotal_amount();
                        }
                    // read TimeUtils.formatDateInCome(reward.reward_Create_time)
                    rewardReward_Create_timeTimeUtilsFormatDateInCome = com.ralnozo.musician.util.TimeUtils.formatDateInCome(rewardReward_Create_timeTimeUtilsFormatDateInCome);
                }
                if ((dirtyFlags & 0x7bL) != 0) {

                        if (reward != null) {
                            // read reward.user_info
                            rewardUserInfo = reward.getUser_info();
                        }
                        // Re-registers slot 1 whenever user_info may have changed, so a replaced
                        // User is watched instead of the old one. A null user_info leaves the slot
                        // empty.
                        updateRegistration(1, rewardUserInfo);

                        if ((dirtyFlags & 0x63L) != 0 && rewardUserInfo != null) {
                            // read reward.user_info.showUn
                            showUn = rewardUserInfo.getShowUn();
                        }
                        // With no reward or no user_info the reads are skipped and the defaults
                        // apply: null text, artist false, null avatar URL.
                        if ((dirtyFlags & 0x53L) != 0 && rewardUserInfo != null) {
                            // read reward.user_info.artist
                            artistMboundView2 = rewardUserInfo.isArtist();
                        }
                        if ((dirtyFlags & 0x4bL) != 0 && rewardUserInfo != null) {
                            // read reward.user_info.avatar_url
                            avatarUrlRewardUserInfo = rewardUserInfo.getAvatar_url();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {

                        // A null reward leaves unread false, so the have-read colour is shown.
                        if (reward != null) {
                            // read reward.unread
                            unread = reward.isUnread();
                        }
                    if((dirtyFlags & 0x45L) != 0) {
                        if(unread) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read reward.unread ? @color/message_layout_unread : @color/message_layout_have_read
                    viewColorUnreadViewColorUnreadMboundView0AndroidColorWhiteMboundView0DrawableMessageLayoutUnread = ((unread) ? (getColorFromResource(mboundView0, R.color.message_layout_unread)) : (getColorFromResource(mboundView0, R.color.message_layout_have_read)));
                    // The colour int becomes a ColorDrawable because the root's background is set
                    // as a Drawable.
                    mboundView0Android1 = Converters.convertColorToDrawable(viewColorUnreadViewColorUnreadMboundView0AndroidColorWhiteMboundView0DrawableMessageLayoutUnread);
                }
            }
            if ((dirtyFlags & 0x4bL) != 0) {

                this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, avatarUrlRewardUserInfo, 2);
            }
            if ((dirtyFlags & 0x45L) != 0) {

                ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Android1);
            }
            if ((dirtyFlags & 0x53L) != 0) {

                this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, artistMboundView2);
            }
            if ((dirtyFlags & 0x63L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView3, showUn);
            }
            if ((dirtyFlags & 0x41L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView4, rewardReward_Create_timeTimeUtilsFormatDateInCome);
                TextViewBindingAdapter.setText(this.mboundView6, rewardTotal_amount);
                TextViewBindingAdapter.setText(this.tvReplyUser, rewardMsgTitle);
            }
        }
        public static ItemMessageRewardHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static ItemMessageRewardHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return (ItemMessageRewardHolderBinding)DataBindingUtil.<ItemMessageRewardHolderBinding>inflate(inflater, R.layout.item_message_reward_holder, root, attachToRoot, bindingComponent);
        }
        public static ItemMessageRewardHolderBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static ItemMessageRewardHolderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
            return bind(inflater.inflate(R.layout.item_message_reward_holder, null, false), bindingComponent);
        }
        public static ItemMessageRewardHolderBinding bind(View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static ItemMessageRewardHolderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
            // The root must carry this layout's tag. Any other view throws, and the message
            // includes its actual tag, which may be null.
            if (!"layout/item_message_reward_holder_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ItemMessageRewardHolderBinding(bindingComponent, view);
        }
}
