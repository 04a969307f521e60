/*
 * Binds the user-edit screen's views to a User: it looks up the layout's views once, tracks which
 * User properties changed in a bit mask, and on each rebind pushes only the affected values into
 * those views. The constructor resolves views from a 34-slot array filled by mapBindings, and the
 * included title bar is held as its own nested binding. setUser registers a listener on the user,
 * and that listener's property callbacks arrive through onFieldChange, which ORs one bit per
 * property into mDirtyFlags. executeBindings then snapshots and clears the mask under the object
 * lock and reads only the User getters whose bits are set. It hands text, visibility, image and
 * fallback-text work to the AppComponent of the binding component, then ends with the title bar's
 * own pass.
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

import com.ralnozo.core.extra.flowlayout.TagFlowLayout;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The public fields are views the layout gives ids. The private mboundView fields are views that
 * only receive bound values, named after their slot in the bindings array.
 */
public class ActivityUserEditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 34 slots in total: 0 is the root, 1 to 17 are views with bound expressions, 18 is the
        // included title bar and 19 to 33 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The title bar layout is included directly under slot 0 and lands in slot 18 as an
        // IncludeTitleBarBinding.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{18},
                new int[]{R.layout.include_title_bar});
        // Views that carry an id but take no expression; mapBindings uses this table to put each
        // one in its fixed slot, 19 to 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 19);
        sViewsWithIds.put(R.id.tv_change_photo, 20);
        sViewsWithIds.put(R.id.layout_un, 21);
        sViewsWithIds.put(R.id.layout_gender, 22);
        sViewsWithIds.put(R.id.layout_area, 23);
        sViewsWithIds.put(R.id.layout_birth, 24);
        sViewsWithIds.put(R.id.layout_like_genre, 25);
        sViewsWithIds.put(R.id.tg_fav_genre, 26);
        sViewsWithIds.put(R.id.tg_genre, 27);
        sViewsWithIds.put(R.id.layout_signature, 28);
        sViewsWithIds.put(R.id.tv_signature, 29);
        sViewsWithIds.put(R.id.layout_introduction, 30);
        sViewsWithIds.put(R.id.tv_introduction, 31);
        sViewsWithIds.put(R.id.tv_experience, 32);
        sViewsWithIds.put(R.id.tv_achievement, 33);
    }

    public final CircleImageView ivAvatar;
    public final RelativeLayout layoutAchievement;
    public final RelativeLayout layoutArea;
    public final RelativeLayout layoutBirth;
    public final LinearLayout layoutContent;
    public final RelativeLayout layoutExperience;
    public final RelativeLayout layoutGender;
    public final LinearLayout layoutGenre;
    public final RelativeLayout layoutIntroduction;
    public final LinearLayout layoutLikeGenre;
    public final RelativeLayout layoutSignature;
    public final RelativeLayout layoutUn;
    public final LinearLayout root;
    public final TagFlowLayout tgFavGenre;
    public final TagFlowLayout tgGenre;
    public final IncludeTitleBarBinding titleBar;
    public final TextView tvAchievement;
    public final TextView tvChangePhoto;
    public final TextView tvExperience;
    public final TextView tvIntroduction;
    public final TextView tvSignature;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView13;
    private final View mboundView14;
    private final TextView mboundView16;
    private final View mboundView17;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final View mboundView8;
    /**
     * Starts with every bit set, but the constructor's invalidateAll at once replaces it with the
     * 0x2000 full-refresh bit. Bits 0x1 to 0x4 mark the three observed objects, 0x8 to 0x1000
     * single User properties, and 0x2000 everything.
     */
    private long mDirtyFlags = -1L;
    /**
     * Copied into a local at the start of executeBindings, so a setUser from another thread cannot
     * swap it partway through a pass.
     */
    private User mUser;
    /**
     * Stored by setVm and returned by getVm; executeBindings never reads it.
     */
    private MineViewModel mVm;

    public ActivityUserEditBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of locally observed fields: 0 for the view model, 1 for the user and 2
        // for the title bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        // Fails at construction, not at the first rebind, if no binding component was supplied;
        // executeBindings calls getAppComponent on it for images, visibility and fallback text.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivAvatar = (CircleImageView) bindings[1];
        // Views that take expressions have their binding-marker tag cleared once captured. Id-only
        // views below are just cast.
        this.ivAvatar.setTag(null);
        this.layoutAchievement = (RelativeLayout) bindings[15];
        this.layoutAchievement.setTag(null);
        this.layoutArea = (RelativeLayout) bindings[23];
        this.layoutBirth = (RelativeLayout) bindings[24];
        this.layoutContent = (LinearLayout) bindings[19];
        this.layoutExperience = (RelativeLayout) bindings[12];
        this.layoutExperience.setTag(null);
        this.layoutGender = (RelativeLayout) bindings[22];
        this.layoutGenre = (LinearLayout) bindings[9];
        this.layoutGenre.setTag(null);
        this.layoutIntroduction = (RelativeLayout) bindings[30];
        this.layoutLikeGenre = (LinearLayout) bindings[25];
        this.layoutSignature = (RelativeLayout) bindings[28];
        this.layoutUn = (RelativeLayout) bindings[21];
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tgFavGenre = (TagFlowLayout) bindings[26];
        this.tgGenre = (TagFlowLayout) bindings[27];
        this.titleBar = (IncludeTitleBarBinding) bindings[18];
        // Marks the title bar as contained, so its rebind requests go through this binding instead
        // of scheduling a pass of their own.
        this.setContainedBinding(this.titleBar);
        this.tvAchievement = (TextView) bindings[33];
        this.tvChangePhoto = (TextView) bindings[20];
        this.tvExperience = (TextView) bindings[32];
        this.tvIntroduction = (TextView) bindings[31];
        this.tvSignature = (TextView) bindings[29];
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Schedules the first full pass, so every bound view is filled even before a user is set.
        this.invalidateAll();
    }

    public static ActivityUserEditBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
        // Inflate and bind overloads without a component fall back to the default one from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserEditBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserEditBinding) DataBindingUtil.<ActivityUserEditBinding>inflate(inflater,
                R.layout.activity_user_edit,
                root,
                attachToRoot,
                bindingComponent);
    }

    public static ActivityUserEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserEditBinding inflate(LayoutInflater inflater,
                                                  DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not applied, then binds the
        // detached view.
        return bind(inflater.inflate(R.layout.activity_user_edit, null, false), bindingComponent);
    }

    public static ActivityUserEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root is tagged with this string. Any other view, including one with a null
        // tag, is rejected.
        if (!"layout/activity_user_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserEditBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is part of every mask that executeBindings tests, so the next pass refreshes
            // every bound view. The title bar keeps separate flags, so it is invalidated on its
            // own.
            this.mDirtyFlags = 8192L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included title bar counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.vm and BR.user are accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setVm((MineViewModel) variable);
                break;
            case BR.user:
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(MineViewModel Vm) {
        // Only stores the reference: no listener is registered, no dirty bit is set and no rebind
        // is requested.
        this.mVm = Vm;
    }

    public MineViewModel getVm() {
        return mVm;
    }

    public void setUser(User User) {
        // Moves the property listener from any previous user to this one at local field 1, so its
        // later property changes reach onFieldChange. Passing null only removes the old listener.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized (this) {
            // 0x2 is in every User mask, so a new user re-reads all its properties on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks that observe this binding itself, separate from the rebind of the
        // views.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means a dirty bit was set and the caller should schedule a rebind; unknown
        // local ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVm((MineViewModel) object, fieldId);
            case 1:
                return onChangeUser((User) object, fieldId);
            case 2:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(MineViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 lies outside the 0x3ffa mask in executeBindings, so a view-model change
                    // marks the binding pending but alters no view.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUser(User User, int fieldId) {
        // fieldId 0 means the whole object changed and maps to 0x2, like setUser. Each other id
        // maps to the one bit whose block in executeBindings reads that property. For example, id
        // 377 sets 0x200, which passes only the 0x2202 test, so only the signature is re-read and
        // set on mboundView10.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 3: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 25: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 27: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 34: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 134: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 158: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 201: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 366: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 377: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x4 is outside every mask, so a title bar change only leads to the
                    // executeBindingsOn call at the end.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set by a listener while the views are being
        // updated land in the fresh mask and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userBirthText = null;
        java.lang.String userShowUn = null;
        java.lang.String userIntroduction = null;
        boolean userIsArtist = false;
        java.lang.String userSignature = null;
        java.lang.String userArea = null;
        java.lang.String userAchievement = null;
        java.lang.String areaText = null;
        java.lang.String userGenderText = null;
        java.lang.String artistText = null;
        boolean isAreaEmpty = false;
        User user = mUser;
        java.lang.String userExperience = null;
        java.lang.String userAvatarUrl = null;

        // 0x3ffa covers the user bit, the ten property bits and the full-refresh bit. When it
        // fails, every value below keeps its default.
        if ((dirtyFlags & 0x3ffaL) != 0) {


            // Each test pairs 0x2 (new user) and 0x2000 (full refresh) with one property bit, here
            // 0x100, so the getter runs only when that value may have changed. With a null user
            // the value stays null.
            if ((dirtyFlags & 0x2102L) != 0) {

                if (user != null) {
                    // read user.birthText
                    userBirthText = user.getBirthText();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                if (user != null) {
                    // read user.achievement
                    userAchievement = user.getAchievement();
                }
            }
            if ((dirtyFlags & 0x2082L) != 0) {

                if (user != null) {
                    // read user.area
                    userArea = user.getArea();
                }
                // read StringUtils.isEmpty(user.area)
                isAreaEmpty = StringUtils.isEmpty(userArea);
                if ((dirtyFlags & 0x2082L) != 0) {
                    if (isAreaEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


            }
            if ((dirtyFlags & 0x2042L) != 0) {

                if (user != null) {
                    // read user.genderText
                    userGenderText = user.getGenderText();
                }
            }
            if ((dirtyFlags & 0x2202L) != 0) {

                if (user != null) {
                    // read user.signature
                    userSignature = user.getSignature();
                }
            }
            // isArtist drives visibility as well as the label, so it is read under 0x10 alone, not
            // under any text bit.
            if ((dirtyFlags & 0x2012L) != 0) {

                if (user != null) {
                    // read user.isArtist
                    userIsArtist = user.isArtist();
                }
                if ((dirtyFlags & 0x2012L) != 0) {
                    if (userIsArtist) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                // read user.isArtist ? "音乐人名(不支持修改)" : "昵称"
                artistText = userIsArtist ? "音乐人名(不支持修改)" : "昵称";
            }
            if ((dirtyFlags & 0x2802L) != 0) {

                if (user != null) {
                    // read user.experience
                    userExperience = user.getExperience();
                }
            }
            if ((dirtyFlags & 0x200aL) != 0) {

                if (user != null) {
                    // read user.avatar_url
                    userAvatarUrl = user.getAvatar_url();
                }
            }
            if ((dirtyFlags & 0x2022L) != 0) {

                if (user != null) {
                    // read user.showUn
                    userShowUn = user.getShowUn();
                }
            }
            if ((dirtyFlags & 0x2402L) != 0) {

                if (user != null) {
                    // read user.introduction
                    userIntroduction = user.getIntroduction();
                }
            }
        }
        // The same 0x2082 mask as the block above ensures isAreaEmpty was evaluated in this pass.
        // An area the StringUtils check reports as empty yields the placeholder literal; otherwise
        // the area itself is used.
        if ((dirtyFlags & 0x2082L) != 0) {

            // read StringUtils.isEmpty(user.area) ? "暂未填写" : user.area
            areaText = isAreaEmpty ? "暂未填写" : userArea;
        }

        if ((dirtyFlags & 0x200aL) != 0) {

            // Mask 0x200a: the avatar reloads on a new user, a full refresh or its own bit 0x8.
            // How the image is fetched is left to AppComponent.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAvatar, userAvatarUrl, 1);
        }
        if ((dirtyFlags & 0x2012L) != 0) {

            // Seven views get their visibility from the isArtist flag, and mboundView3 gets the
            // matching label, all under the 0x2012 mask. With a null user they all receive false.
            this.mBindingComponent.getAppComponent().setVisibility(this.layoutAchievement, userIsArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.layoutExperience, userIsArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.layoutGenre, userIsArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView14, userIsArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView17, userIsArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, userIsArtist);
            TextViewBindingAdapter.setText(this.mboundView3, artistText);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView8, userIsArtist);
        }
        if ((dirtyFlags & 0x2202L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows.
            TextViewBindingAdapter.setText(this.mboundView10, userSignature);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, userIntroduction);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, userExperience);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView16, userAchievement);
        }
        if ((dirtyFlags & 0x2022L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, userShowUn);
        }
        if ((dirtyFlags & 0x2042L) != 0) {

            // Gender, area and birth go through setDefaultText with the un_know string resource as
            // the fallback, looked up from each view's own resources.
            this.mBindingComponent.getAppComponent().setDefaultText(this.mboundView5, userGenderText, this.mboundView5.getResources().getString(R.string.un_know));
        }
        if ((dirtyFlags & 0x2082L) != 0) {

            // Area passes areaText, so an empty area is already replaced by the placeholder
            // literal before this fallback comes into play.
            this.mBindingComponent.getAppComponent().setDefaultText(this.mboundView6, areaText, this.mboundView6.getResources().getString(R.string.un_know));
        }
        if ((dirtyFlags & 0x2102L) != 0) {

            this.mBindingComponent.getAppComponent().setDefaultText(this.mboundView7, userBirthText, this.mboundView7.getResources().getString(R.string.un_know));
        }
        // Runs the title bar's pending bindings on every pass, whatever this binding's own flags
        // were.
        executeBindingsOn(titleBar);
    }


}
