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
 * Binds a Thumb to a message row: avatar, display name, update time, and two backgrounds that
 * depend on the unread state (the row and the FrameLayout at index 3). Dirty bits: 0x1 is the
 * thumb replaced or all its properties, 0x2 all user_info properties, 0x4 unread, 0x8 avatar_url,
 * 0x10 showUn, 0x20 full invalidate.
 */
public class ItemMessageThumbHolderBinding extends ViewDataBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // Indices 5 to 7 are located by id only and have no expressions bound.
            sViewsWithIds.put(R.id.rl_thumb_content, 5);
            sViewsWithIds.put(R.id.ll_dynamic_message, 6);
            sViewsWithIds.put(R.id.tv_dynamic_content, 7);
        }

        // views
        public final de.hdodenhof.circleimageview.CircleImageView ivPhoto;
        public final android.widget.LinearLayout llDynamicMessage;
        private final android.widget.LinearLayout mboundView0;
        private final android.widget.TextView mboundView2;
        private final android.widget.FrameLayout mboundView3;
        private final android.widget.TextView mboundView4;
        public final android.widget.RelativeLayout rlThumbContent;
        public final android.widget.TextView tvDynamicContent;
        // variables
        private com.ralnozo.musician.bean.thumb.Thumb mThumb;
        /**
         * -1 sets every bit, so pending bindings are reported until the first pass.
         */
        private long mDirtyFlags = -1L;

        public ItemMessageThumbHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
            // Slot 0 watches the thumb and slot 1 its user_info.
            super(bindingComponent, root, 2);
            final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
            // executeBindings loads the avatar through mBindingComponent.getAppComponent(), so a
            // missing component fails here instead.
            ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
            this.ivPhoto = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
            this.ivPhoto.setTag(null);
            this.llDynamicMessage = (android.widget.LinearLayout) bindings[6];
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView2 = (android.widget.TextView) bindings[2];
            this.mboundView2.setTag(null);
            this.mboundView3 = (android.widget.FrameLayout) bindings[3];
            this.mboundView3.setTag(null);
            this.mboundView4 = (android.widget.TextView) bindings[4];
            this.mboundView4.setTag(null);
            this.rlThumbContent = (android.widget.RelativeLayout) bindings[5];
            this.tvDynamicContent = (android.widget.TextView) bindings[7];
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigned, not OR-ed. 0x20 is in every mask below, so one bit refreshes every
                    // view.
                    mDirtyFlags = 0x20L;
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
                    case BR.thumb : // thumb
                        setThumb((com.ralnozo.musician.bean.thumb.Thumb) variable);
                        break;
                    default :
                        variableSet = false;
            }
            return variableSet;
        }

                public void setThumb(com.ralnozo.musician.bean.thumb.Thumb Thumb) {
                    // Moves the slot-0 listener to the new thumb. Null only removes the old
                    // listener.
                    updateRegistration(0, Thumb);
                    this.mThumb = Thumb;
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(BR.thumb);
                    super.requestRebind();
            }
        public com.ralnozo.musician.bean.thumb.Thumb getThumb() {
            return mThumb;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeThumb((com.ralnozo.musician.bean.thumb.Thumb) object, fieldId);
                case 1 :
                    return onChangeThumbUserInfo((com.ralnozo.musician.bean.user.User) object, fieldId);
            }
            return false;
        }
        private boolean onChangeThumb(com.ralnozo.musician.bean.thumb.Thumb Thumb, int fieldId) {
            switch (fieldId) {
                case 0: { // all properties
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // unread is the only thumb property tracked on its own. Other changes arrive as id
                // 0 and refresh everything tied to 0x1.
                case 433: { // unread
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
            return false;
        }
        private boolean onChangeThumbUserInfo(com.ralnozo.musician.bean.user.User ThumbUserInfo, int fieldId) {
            switch (fieldId) {
                case 0: { // all properties
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                // avatar_url and showUn are the only user properties tracked on their own. Any
                // other property arrives as id 0 (0x2), which refreshes both.
                case 32: { // avatar_url
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                case 366: { // showUn
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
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
                dirtyFlags = mDirtyFlags;
                // Snapshot and clear under the lock. Bits set while views are updated trigger a
                // further pass instead of being dropped.
                mDirtyFlags = 0;
            }
            android.graphics.drawable.Drawable mboundView0Android1 = null;
            android.graphics.drawable.Drawable mboundView3Android1 = null;
            int thumbCreate_time = 0;
            java.lang.String formatUpdateTimeThumbCreate_time = null;
            java.lang.String showUn = null;
            boolean unread = false;
            int viewColorUnreadViewColorUnreadMboundView3AndroidColorMessageContentUnreadViewColorUnreadMboundView3DrawableMessageContentHaveRead = 0;
            com.ralnozo.musician.bean.thumb.Thumb thumb = mThumb;
            int viewColorUnreadViewColorUnreadMboundView0AndroidColorWhiteMboundView0DrawableMessageLayoutUnread = 0;
            java.lang.String thumbUserInfoAvatar_url = null;
            com.ralnozo.musician.bean.user.User thumbUserInfo = null;

            // Worked example: an unread change sets 0x4. 0x4 & 0x21 and 0x4 & 0x3b are 0, so time
            // and user fields are untouched and user_info is not re-registered. 0x4 & 0x25 is
            // non-zero, so both backgrounds are recomputed and set.
            if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x21L) != 0) {

                        // With a null thumb, create_time stays 0 and is still passed to
                        // formatUpdateTime.
                        if (thumb != null) {
                            // read thumb.create_time
                            thumbCreate_time = thumb.getCreate_time();
                        }
                    // read TimeUtils.formatUpdateTime(thumb.create_time)
                    formatUpdateTimeThumbCreate_time = com.ralnozo.musician.util.TimeUtils.formatUpdateTime(thumbCreate_time);
                }
                if ((dirtyFlags & 0x3bL) != 0) {

                        if (thumb != null) {
                            // read thumb.user_info
                            thumbUserInfo = thumb.getUser_info();
                        }
                        // Re-registers slot 1 so that a replaced User is observed. A null
                        // user_info clears the slot.
                        updateRegistration(1, thumbUserInfo);

                        // With no user_info the avatar URL and name stay null and are still
                        // written to the views.
                        if ((dirtyFlags & 0x2bL) != 0 && thumbUserInfo != null) {
                            // read thumb.user_info.avatar_url
                            thumbUserInfoAvatar_url = thumbUserInfo.getAvatar_url();
                        }
                        if ((dirtyFlags & 0x33L) != 0 && thumbUserInfo != null) {
                            // read thumb.user_info.showUn
                            showUn = thumbUserInfo.getShowUn();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        // A null thumb leaves unread false, giving both have-read colours.
                        if (thumb != null) {
                            // read thumb.unread
                            unread = thumb.isUnread();
                        }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(unread) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        } else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read thumb.unread ? @color/message_content_unread : @color/message_content_have_read
                    viewColorUnreadViewColorUnreadMboundView3AndroidColorMessageContentUnreadViewColorUnreadMboundView3DrawableMessageContentHaveRead = ((unread) ? (getColorFromResource(mboundView3, R.color.message_content_unread)) : (getColorFromResource(mboundView3, R.color.message_content_have_read)));
                    // read thumb.unread ? @color/message_layout_unread : @color/message_layout_have_read
                    viewColorUnreadViewColorUnreadMboundView0AndroidColorWhiteMboundView0DrawableMessageLayoutUnread = ((unread) ? (getColorFromResource(mboundView0, R.color.message_layout_unread)) : (getColorFromResource(mboundView0, R.color.message_layout_have_read)));
                    // The row and the content frame switch together on the same unread value. Each
                    // colour becomes a drawable for setBackground.
                    mboundView3Android1 = Converters.convertColorToDrawable(viewColorUnreadViewColorUnreadMboundView3AndroidColorMessageContentUnreadViewColorUnreadMboundView3DrawableMessageContentHaveRead);
                    mboundView0Android1 = Converters.convertColorToDrawable(viewColorUnreadViewColorUnreadMboundView0AndroidColorWhiteMboundView0DrawableMessageLayoutUnread);
                }
            }
            if ((dirtyFlags & 0x2bL) != 0) {

                this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, thumbUserInfoAvatar_url, 2);
            }
            if ((dirtyFlags & 0x25L) != 0) {

                ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Android1);
                ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Android1);
            }
            if ((dirtyFlags & 0x33L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView2, showUn);
            }
            if ((dirtyFlags & 0x21L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView4, formatUpdateTimeThumbCreate_time);
            }
        }
        public static ItemMessageThumbHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static ItemMessageThumbHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return (ItemMessageThumbHolderBinding)DataBindingUtil.<ItemMessageThumbHolderBinding>inflate(inflater, R.layout.item_message_thumb_holder, root, attachToRoot, bindingComponent);
        }
        public static ItemMessageThumbHolderBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static ItemMessageThumbHolderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
            return bind(inflater.inflate(R.layout.item_message_thumb_holder, null, false), bindingComponent);
        }
        public static ItemMessageThumbHolderBinding bind(View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static ItemMessageThumbHolderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
            // Only a root tagged for this layout is accepted. Anything else throws with its actual
            // tag.
            if (!"layout/item_message_thumb_holder_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ItemMessageThumbHolderBinding(bindingComponent, view);
        }
}
