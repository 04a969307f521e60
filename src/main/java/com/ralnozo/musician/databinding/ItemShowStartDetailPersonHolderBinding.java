/*
 * Binds one User to a person row. The avatar URL goes to ivPhoto through the AppComponent image
 * loader, showUn goes to the text of mboundView3, and isMusician decides what is passed for the
 * visibility of mboundView2, mboundView4 and mboundView5. setUser, or setVariable with BR.user,
 * stores the user, observes it in slot 0 and marks it dirty. onFieldChange and onChangeUser turn
 * later property changes into further bits of mDirtyFlags, and executeBindings consumes those bits
 * so that it only touches views whose inputs changed. The static inflate and bind methods build an
 * instance, and bind first checks the root view's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.User;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemShowStartDetailPersonHolderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the views that have no binding expression to their slots in the mapBindings
     * array: layout_favorite goes to 6 and rl_photo goes to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CircleImageView ivPhoto;
    public final RelativeLayout layoutFavorite;
    private User mUser;
    /**
     * Bits of pending work: 0x1 means the user was replaced or changed as a whole, 0x2 means user
     * field 32 changed, 0x4 means user field 366 changed, and 0x8 means everything was
     * invalidated. The constructor's invalidateAll replaces the -1 start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_favorite, 6);
        sViewsWithIds.put(R.id.rl_photo, 7);
    }

    private final LinearLayout mboundView0;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final ImageView mboundView5;
    public final RelativeLayout rlPhoto;

    public ItemShowStartDetailPersonHolderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; setUser registers the user in slot 0.
        super(bindingComponent, root, 1);
        // Fills an array of 8 views: tagged views go in by their tag index, and the views listed
        // in sViewsWithIds go in at the slots given there.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent on the binding component, so a missing component
        // fails here rather than at the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivPhoto = (CircleImageView) bindings[1];
        // Clears the tags used to find bound views. layoutFavorite and rlPhoto were found by id,
        // so their tags are left as they are.
        this.ivPhoto.setTag(null);
        this.layoutFavorite = (RelativeLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlPhoto = (RelativeLayout) bindings[7];
        setRootTag(root);
        // Makes the first executeBindings write every view, even before any user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any id other than BR.user, so the caller can tell that the variable was
     * not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.user:
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(User User) {
        // Moves the slot 0 listener to the new user, so property changes on the previous user stop
        // marking this binding dirty.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        // Schedules executeBindings instead of running the bindings inline.
        super.requestRebind();
    }

    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(User User, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole user changed and is handled like setUser; ids 32 and 366
            // each set their own bit so that only the views depending on them are rebound; any
            // other id returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 366: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // Copies and clears the flags under the lock, so a change that arrives while the views
            // are being written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean userMusician = false;
        String userAvatarUrl = null;
        boolean userNotMusician = false;
        com.ralnozo.musician.bean.user.User user = mUser;
        java.lang.String userShowUn = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8. Example: if only 0x4 is set, 0x4 & 0xd is 4, so showUn is read
            // again, while 0x4 & 0xb is 0, so the avatar is left alone.
            if (((dirtyFlags & 0xdL) != 0)) {
                if (user != null) {
                    // read user.showUn
                    userShowUn = user.getShowUn();
                }
            }
            // 0xb is 0x1|0x2|0x8, so the avatar URL is read for a new user, for a change to field
            // 32, or on full invalidation.
            if (((dirtyFlags & 0xbL) != 0)) {
                if (user != null) {
                    // read user.avatar_url
                    userAvatarUrl = user.getAvatar_url();
                }
            }
            // Only a new user or full invalidation (0x9) recomputes the musician flags. With a
            // null user, userMusician stays false and userNotMusician becomes true.
            if (((dirtyFlags & 0x9L) != 0)) {
                if (user != null) {
                    // read user.isMusician()
                    userMusician = user.isMusician();
                }

                // read !user.isMusician()
                userNotMusician = !userMusician;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, userAvatarUrl, 2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // mboundView2 and mboundView5 get userMusician and mboundView4 gets its negation, so
            // exactly one side is passed true.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView2, userMusician);
            mBindingComponent.getAppComponent().setVisibility(this.mboundView4, userNotMusician);
            mBindingComponent.getAppComponent().setVisibility(this.mboundView5, userMusician);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same 0xd mask as the read, so the text is never set from a value left at
            // null by a skipped read.
            TextViewBindingAdapter.setText(this.mboundView3, userShowUn);
        }
    }

    public static ItemShowStartDetailPersonHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailPersonHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemShowStartDetailPersonHolderBinding) DataBindingUtil.inflate(inflater, R.layout.item_show_start_detail_person_holder, root, attachToRoot, bindingComponent);
    }

    public static ItemShowStartDetailPersonHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailPersonHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view to bind, which
        // checks the root tag.
        return bind(inflater.inflate(R.layout.item_show_start_detail_person_holder, null, false), bindingComponent);
    }

    public static ItemShowStartDetailPersonHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailPersonHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view whose tag does not name this layout throws a RuntimeException that includes
        // the tag found.
        if (!"layout/item_show_start_detail_person_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowStartDetailPersonHolderBinding(bindingComponent, view);
    }

}
