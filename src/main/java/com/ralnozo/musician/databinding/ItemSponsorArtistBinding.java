/*
 * Binds a sponsor-artist row from one User: the avatar image, the showUn text, and a pair of views
 * that receive opposite musician flags through AppComponent.setVisibility. setUser and change
 * callbacks from the observed User set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits, reads from the User only what the set bits require and pushes it to
 * the views. The User sits in observed slot 0. The DataBindingComponent given must provide
 * AppComponent, since the avatar load and both visibility calls go through it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.User;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemSponsorArtistBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    private final ImageView ivMusician;
    @NonNull
    public final RelativeLayout llRoot;
    @NonNull
    private final TextView showUn;
    @NonNull
    private final TextView tvNotMusician;
    // variables
    @Nullable
    private User mUser;

    /**
     * Bit 0x1 marks the User replaced or fully changed, 0x2 its property 32, 0x4 its property 366
     * and 0x8 a full invalidate; -1 sets all bits until the constructor's invalidateAll writes
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemSponsorArtistBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, the User, matching the only case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Fails early without a component, because executeBindings needs getAppComponent().
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivAvatar = (CircleImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.llRoot = (RelativeLayout) bindings[0];
        this.llRoot.setTag(null);
        this.showUn = (TextView) bindings[2];
        this.showUn.setTag(null);
        this.tvNotMusician = (TextView) bindings[3];
        this.tvNotMusician.setTag(null);
        this.ivMusician = (ImageView) bindings[4];
        this.ivMusician.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone refreshes everything: each mask used in executeBindings (0x9, 0xb,
                // 0xd) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable User User) {
        // Moves the slot-0 listener to the new User so its notifications reach onChangeUser; with
        // null, nothing is observed.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // 0x1 is in all three masks, so a new User rebinds the avatar, the text and both
            // musician views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Nullable
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(User User, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 32 sets 0x2, which only mask 0xb covers (0x2 & 0x9 = 0 and 0x2 & 0xd = 0),
            // so just the avatar reloads.
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 366 sets 0x4, which only 0xd matches, so only the showUn text is set again.
            case 366: {
                synchronized(this) {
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
        // Snapshot and clear under the lock, so a notification arriving during the bind is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatarUrl = null;
        com.ralnozo.musician.bean.user.User user = mUser;
        java.lang.String userShowUn = null;
        boolean userNotMusicianBoolean0 = false;
        boolean userIsMusician = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0x9: with user null, userIsMusician stays false and its negation is true, so
            // the two views still get opposite values.
            if ((dirtyFlags & 0x9L) != 0) {


                if (user != null) {
                    // read user.isMusician
                    userIsMusician = user.isMusician();
                }


                    // read !user.isMusician
                    userNotMusicianBoolean0 = !userIsMusician;
            }
            // Mask 0xb re-reads avatar_url for a new User, property 32 or a full invalidate; a
            // null user passes a null URL to the loader.
            if ((dirtyFlags & 0xbL) != 0) {
                if (user != null) {
                    // read user.avatar_url
                    userAvatarUrl = user.getAvatar_url();
                }
            }
            // Mask 0xd re-reads showUn for a new User, property 366 or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {
                if (user != null) {
                    // read user.showUn
                    userShowUn = user.getShowUn();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Avatar loading goes through AppComponent, which is why the constructor requires a
            // component.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAvatar, userAvatarUrl, 2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.showUn, userShowUn);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The two views always receive opposite booleans; for example, a musician User gives
            // true for ivMusician and false for tvNotMusician.
            this.mBindingComponent.getAppComponent().setVisibility(this.tvNotMusician, userNotMusicianBoolean0);
            this.mBindingComponent.getAppComponent().setVisibility(this.ivMusician, userIsMusician);
        }
    }

    public static ItemSponsorArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which the constructor requires to be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSponsorArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemSponsorArtistBinding) DataBindingUtil.inflate(inflater, R.layout.item_sponsor_artist, root,
                attachToRoot, bindingComponent);
    }

    public static ItemSponsorArtistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSponsorArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then bind checks the layout tag.
        return bind(inflater.inflate(R.layout.item_sponsor_artist, null, false), bindingComponent);
    }

    public static ItemSponsorArtistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSponsorArtistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this layout tag, including a null tag, throws a RuntimeException
        // that shows the tag found.
        if (!"layout/item_sponsor_artist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSponsorArtistBinding(bindingComponent, view);
    }
}
