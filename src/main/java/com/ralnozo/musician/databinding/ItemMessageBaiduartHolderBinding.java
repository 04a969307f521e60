/*
 * Binds a message-list item of a round avatar image and two text views to an observable User and
 * an observable MsgInfo. The setters, and property changes reported by either object, set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, loads the
 * avatar URL through the AppComponent, and sets the time and message texts. The creation time is
 * read as a string, parsed as a long and formatted by TimeUtils before it is shown.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.MsgInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemMessageBaiduartHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final CircleImageView ivPhoto;
    private final LinearLayout layoutRoot;
    private final TextView tvMsg;
    private MsgInfo mMsginfo;
    private User mUser;
    /**
     * Bits: 0x1 user replaced or wholly changed, 0x2 msginfo replaced or wholly changed, 0x4 user
     * field 32 changed, 0x8 full refresh. The constructor's invalidateAll narrows the initial -1
     * to 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView tvTime;

    public ItemMessageBaiduartHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the user and 1 for msginfo, matching the cases of
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Index 0 is the root, 1 the time text, 2 the avatar and 3 the message text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fails here without a component, because executeBindings needs getAppComponent to load
        // the avatar.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivPhoto = (CircleImageView) bindings[2];
        this.ivPhoto.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        this.tvMsg = (TextView) bindings[3];
        this.tvMsg.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks 0xd and 0xa, so all three views are rebound.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.user:
                this.setUser((User) variable);
                break;
            case BR.msginfo:
                this.setMsginfo((MsgInfo) variable);
                break;
            default:
                // An unknown id changes nothing and reports false to the caller.
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable User User) {
        // Moves the change listener to the new user in slot 0, so its changes reach onFieldChange
        // as localFieldId 0.
        this.updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            // Bit 0x1 lies only in the avatar mask 0xd, so only the image is reloaded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    public void setMsginfo(@Nullable MsgInfo Msginfo) {
        this.updateRegistration(1, Msginfo);
        this.mMsginfo = Msginfo;
        synchronized (this) {
            // Bit 0x2 lies only in mask 0xa, so only the time and message texts are redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.msginfo);
        super.requestRebind();
    }

    @Nullable
    public MsgInfo getMsginfo() {
        return mMsginfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((User) object, fieldId);
            case 1:
                return onChangeMsginfo((MsgInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(User User, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object reported a change, handled like setting the user
            // again.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 32 sets 0x4, which only the avatar mask 0xd contains, so only the avatar is
            // reloaded.
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMsginfo(MsgInfo Msginfo, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under the lock keeps changes that arrive during binding for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userAvatar_url = null;
        User user = mUser;
        long msginfoCreateTimeMillis = 0;
        java.lang.String timeUtilsFormatUpdateTimeMsginfoCreate_time = null;
        java.lang.String msginfoCreate_time = null;
        MsgInfo msginfo = mMsginfo;
        java.lang.String msginfoMsg = null;

        if ((dirtyFlags & 0xdL) != 0) {
            // A null user passes a null URL to loadImgFromUrl.
            userAvatar_url = ((user) != (null)) ? user.getAvatar_url() : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (msginfo != null) {
                // read msginfo.create_time
                msginfoCreate_time = msginfo.getCreate_time();
                // read msginfo.msg
                msginfoMsg = msginfo.getMsg();
            }

            // With a null msginfo or create_time the formatted time stays null and tvTime is
            // cleared. A numeric string such as "1500" parses to 1500L before formatting, but a
            // non-numeric one makes Long.parseLong throw NumberFormatException inside this method.
            if (msginfoCreate_time != null) {
                // read Long.parseLong(msginfo.create_time)
                msginfoCreateTimeMillis = Long.parseLong(msginfoCreate_time);
                // read TimeUtils.formatUpdateTime(Long.parseLong(msginfo.create_time))
                timeUtilsFormatUpdateTimeMsginfoCreate_time = TimeUtils.formatUpdateTime(msginfoCreateTimeMillis);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, userAvatar_url);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both texts share mask 0xa, so any msginfo change resets both together.
            TextViewBindingAdapter.setText(this.tvTime, timeUtilsFormatUpdateTimeMsginfoCreate_time);
            TextViewBindingAdapter.setText(this.tvMsg, msginfoMsg);
        }
    }

    @NonNull
    public static ItemMessageBaiduartHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageBaiduartHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMessageBaiduartHolderBinding>inflate(inflater, R.layout.item_message_baiduart_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMessageBaiduartHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageBaiduartHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_message_baiduart_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMessageBaiduartHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageBaiduartHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, including an untagged one,
        // throws.
        if (!"layout/item_message_baiduart_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBaiduartHolderBinding(bindingComponent, view);
    }
}
