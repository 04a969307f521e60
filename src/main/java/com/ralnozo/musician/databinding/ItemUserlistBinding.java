/*
 * Binds a user-list row (avatar, artist badge, display name, play count, signature and a
 * follow/relation button) to a User, a HighKeyViewModel and two boolean flags. Setters and
 * observable field callbacks only OR bits into mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits in one step and refreshes just the views whose
 * inputs changed. View updates that need app-specific logic (image loading, highlighting,
 * visibility, selection) are delegated to the AppComponent supplied through the
 * DataBindingComponent. The static inflate and bind methods are the entry points that build an
 * instance around the item_userlist layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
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
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.common.viewmodel.HighKeyViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemUserlistBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CircleImageView ivAvatar;
    public final LinearLayout layoutRoot;
    // views
    private final ImageView ivArtistBadge;
    private final TextView tvShowUn;
    private final TextView tvHot;
    private final TextView tvSignature;
    public final TextView tvRelation;
    // variables
    private HighKeyViewModel mHighKeyVm;
    private boolean mHideFollow;
    private User mUser;
    private boolean mAllowUnFollow;
    /**
     * Dirty bit map: 0x1 highKeyVm object, 0x2 user object, 0x4 hideFollow, 0x8 allowUnFollow,
     * 0x10 highKey, 0x20 avatar_url, 0x40 artist, 0x80 showUn, 0x100 hot, 0x200 signature, 0x400
     * following, 0x800 btnFollowText, 0x1000 invalidate-all; starting at -1 sets every bit until
     * the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ItemUserlistBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, slot 0 for the HighKeyViewModel and slot 1 for the
        // User, which is the index onFieldChange later switches on.
        super(bindingComponent, root, 2);
        // The 7 is the number of tagged views in the layout; each lands at a fixed index in the
        // returned array, 0 being the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Checked up front because every view update in executeBindings goes through
        // mBindingComponent.getAppComponent().
        ensureBindingComponentIsNotNull(AppComponent.class);
        ivAvatar = (CircleImageView) bindings[1];
        // Clears the binding tag mapBindings used to locate the view, so the view's tag is free
        // again.
        ivAvatar.setTag(null);
        layoutRoot = (LinearLayout) bindings[0];
        layoutRoot.setTag(null);
        ivArtistBadge = (ImageView) bindings[2];
        ivArtistBadge.setTag(null);
        tvShowUn = (TextView) bindings[3];
        tvShowUn.setTag(null);
        tvHot = (TextView) bindings[4];
        tvHot.setTag(null);
        tvSignature = (TextView) bindings[5];
        tvSignature.setTag(null);
        tvRelation = (TextView) bindings[6];
        tvRelation.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Index is the registration slot passed to updateRegistration in setHighKeyVm (0) or
        // setUser (1); returning true tells the base class a rebind is needed.
        switch (index) {
            case 0: {
                return onChangeHighKeyVm((HighKeyViewModel) object, fieldId);
            }
            case 1: {
                return onChangeUser((User) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeHighKeyVm(HighKeyViewModel HighKeyVm, int fieldId) {
        // Field id 0 means the whole object changed and marks 0x1, which every highKey-dependent
        // mask includes, while a highKey change marks only 0x10.
        switch (fieldId) {
            // the whole view model
            case 0: {
                // The lock pairs with the read-and-clear in executeBindings, so a flag set at the
                // same moment is either seen by this pass or kept for the next one, never lost.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // highKey
            case 176: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUser(User User, int fieldId) {
        // Each User property maps to its own dirty bit, so a change to, for example, hot (0x100)
        // later rebinds only the play-count text and nothing else.
        switch (fieldId) {
            // the whole user
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // artist
            case 27: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // avatar_url
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // btnFollowText
            case 36: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // following
            case 154: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // hot
            case 179: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // showUn
            case 366: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // signature
            case 377: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the shared flags so changes arriving during this pass
        // schedule another rebind instead of being swallowed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean signatureIsEmpty = false;
        HighKeyViewModel highKeyVm = mHighKeyVm;
        String signature = null;
        boolean relationEnabled = false;
        String signatureText = null;
        boolean hideFollow = mHideFollow;
        boolean isArtist = false;
        boolean notMine = false;
        boolean btnFollowTextIsNull = false;
        boolean mine = false;
        String highKey = null;
        String hot = null;
        boolean relationVisible = false;
        int hotVisibility = 0;
        User user = mUser;
        String hotText = null;
        boolean notFollowing = false;
        boolean notHideFollow = false;
        String relationText = null;
        String avatarUrl = null;
        String showUn = null;
        boolean allowUnFollow = mAllowUnFollow;
        String btnFollowText = null;
        boolean following = false;

        // 0x1293 covers highKeyVm, user, highKey, showUn, signature and invalidate-all, exactly
        // the inputs of the two highlighted text views; with a null view model highKey stays null.
        if ((dirtyFlags & 0x1293L) != 0 && highKeyVm != null) {
            // read highKeyVm.highKey
            highKey = highKeyVm.getHighKey();
        }
        // 0x1fff is every input bit at once, so this block is skipped only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1213L) != 0) {
                // read User.signature
                if (user != null) {
                    signature = user.getSignature();
                }
                // read TextUtils.isEmpty(User.signature)
                signatureIsEmpty = TextUtils.isEmpty(signature);
                // The bits at 0x2000 and above exist only in this local copy and record which side
                // of a condition was taken, for example 0x10000 for an empty signature.
                if ((dirtyFlags & 0x1213L) != 0) {
                    if (signatureIsEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1042L) != 0) {
                // read User.artist
                if (user != null) {
                    isArtist = user.isArtist();
                }
                if ((dirtyFlags & 0x1042L) != 0) {
                    if (isArtist) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // read User.artist ? View.VISIBLE : View.GONE
                isArtistTvHotVisibility:
                {
                    // Example: artist true gives VISIBLE, while artist false or a null user gives
                    // GONE, so the play count is shown only for artists.
                    hotVisibility = isArtist ? View.VISIBLE : View.GONE;
                }
            }
            // 0x1006 is user, hideFollow and invalidate-all, the inputs of the relation button's
            // visibility.
            if ((dirtyFlags & 0x1006L) != 0) {
                // read User.mine
                if (user != null) {
                    mine = user.isMine();
                }
                // read !User.mine
                notMine = !mine;
                if ((dirtyFlags & 0x1006L) != 0) {
                    if (notMine) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1102L) != 0) {
                // read User.hot
                if (user != null) {
                    hot = user.getHot();
                }
                // Formats the play-count string resource with hot as its argument; it also runs
                // when user is null, passing a null argument.
                hotText = tvHot.getResources().getString(R.string.hot_play_count, hot);
            }
            if ((dirtyFlags & 0x1022L) != 0 && user != null) {
                // read User.avatar_url
                avatarUrl = user.getAvatar_url();
            }
            // 0x1093 also includes the view model and highKey bits because showUn is redrawn
            // whenever the highlight key changes.
            if ((dirtyFlags & 0x1093L) != 0 && user != null) {
                // read User.showUn
                showUn = user.getShowUn();
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read User.btnFollowText
                if (user != null) {
                    btnFollowText = user.getBtnFollowText();
                }
                // read User.btnFollowText == null
                btnFollowTextIsNull = btnFollowText == null;
                if ((dirtyFlags & 0x1802L) != 0) {
                    if (btnFollowTextIsNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x140aL) != 0) {
                // read User.following
                if (user != null) {
                    following = user.isFollowing();
                }
                // read !User.following
                notFollowing = !following;
                if ((dirtyFlags & 0x140aL) != 0) {
                    if (notFollowing) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Example: a null or "" signature shows the no_signature string resource, any other value
        // is shown as is.
        if ((dirtyFlags & 0x1213L) != 0) {
            // read TextUtils.isEmpty(User.signature) ? @string/no_signature : User.signature
            if (signatureIsEmpty) {
                signatureText = tvSignature.getResources().getString(R.string.no_signature);
            } else {
                signatureText = signature;
            }
        }
        // Bit 0x40000 is set only when the user is not mine, so notHideFollow is evaluated only in
        // the case where relationVisible reads it.
        if ((dirtyFlags & 0x40000L) != 0) {
            // read !hideFollow
            notHideFollow = !hideFollow;
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // read User.btnFollowText == null ? @string/add_follow : User.btnFollowText
            if (btnFollowTextIsNull) {
                relationText = tvRelation.getResources().getString(R.string.add_follow);
            } else {
                relationText = btnFollowText;
            }
        }
        // Example: following with allowUnFollow false disables the button; not following always
        // enables it.
        if ((dirtyFlags & 0x140aL) != 0) {
            // read !User.following ? true : allowUnFollow
            relationEnabled = notFollowing ? true : allowUnFollow;
        }
        // Visible only for someone else's profile with hideFollow false; the user's own row always
        // hides the relation button.
        if ((dirtyFlags & 0x1006L) != 0) {
            // read !User.mine ? !hideFollow : false
            relationVisible = notMine ? notHideFollow : false;
        }

        // The loader is called with null avatarUrl when user is null, so the image view is still
        // reset for a row without a user.
        if ((dirtyFlags & 0x1022L) != 0) {
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAvatar, avatarUrl, 1);
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivArtistBadge, isArtist);
            this.tvHot.setVisibility(hotVisibility);
        }
        if ((dirtyFlags & 0x1093L) != 0) {
            // showUn is drawn with highKey highlighted; the same key drives the signature below,
            // so both views react to a highKey change.
            this.mBindingComponent.getAppComponent().setHighlightText(this.tvShowUn, showUn, highKey);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            TextViewBindingAdapter.setText(this.tvHot, hotText);
        }
        if ((dirtyFlags & 0x1213L) != 0) {
            this.mBindingComponent.getAppComponent().setHighlightText(this.tvSignature, signatureText, highKey);
        }
        if ((dirtyFlags & 0x140aL) != 0) {
            this.tvRelation.setEnabled(relationEnabled);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.tvRelation, relationText);
        }
        if ((dirtyFlags & 0x1006L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvRelation, relationVisible);
        }
        // The selected state tracks following; 0x1402 is user, following and invalidate-all.
        if ((dirtyFlags & 0x1402L) != 0) {
            this.mBindingComponent.getAppComponent().setSelected(this.tvRelation, following);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1000 is part of every mask and therefore rebinds
            // every view.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout doesn't declare, letting callers set a variable on
        // bindings of different layouts.
        boolean variableSet = true;
        if (BR.highKeyVm == variableId) {
            setHighKeyVm((HighKeyViewModel) variable);
        } else if (BR.hideFollow == variableId) {
            setHideFollow((Boolean) variable);
        } else if (BR.user == variableId) {
            setUser((User) variable);
        } else if (BR.allowUnFollow == variableId) {
            setAllowUnFollow((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHighKeyVm(HighKeyViewModel HighKeyVm) {
        // Moves the slot-0 observer from the previous view model to the new one before storing it,
        // so field changes of the old object stop arriving.
        updateRegistration(0, HighKeyVm);
        this.mHighKeyVm = HighKeyVm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.highKeyVm);
        super.requestRebind();
    }

    public HighKeyViewModel getHighKeyVm() {
        return mHighKeyVm;
    }

    /**
     * Plain boolean with no observer registration; later changes reach the views only through this
     * setter.
     */
    public void setHideFollow(boolean hideFollow) {
        this.mHideFollow = hideFollow;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hideFollow);
        super.requestRebind();
    }

    public boolean getHideFollow() {
        return mHideFollow;
    }

    public void setUser(User User) {
        // Re-registers slot 1 on the new User so onChangeUser receives its property changes.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public User getUser() {
        return mUser;
    }

    public void setAllowUnFollow(boolean allowUnFollow) {
        this.mAllowUnFollow = allowUnFollow;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.allowUnFollow);
        super.requestRebind();
    }

    public boolean getAllowUnFollow() {
        return mAllowUnFollow;
    }

    /**
     * Inflates through the default component; since the constructor requires an AppComponent, the
     * default component set in DataBindingUtil must provide one.
     */
    public static ItemUserlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemUserlistBinding)DataBindingUtil.<ItemUserlistBinding>inflate(inflater, R.layout.item_userlist, root, attachToRoot, bindingComponent);
    }
    public static ItemUserlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserlistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.item_userlist, null, false), bindingComponent);
    }
    public static ItemUserlistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserlistBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of an inflated item_userlist layout carries this tag; any other view is
        // rejected with a RuntimeException naming the tag found.
        if (!"layout/item_userlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserlistBinding(bindingComponent, view);
    }
}
