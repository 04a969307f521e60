/*
 * Binds a User to the user-introduction layout. Area, birth month, introduction, experience and
 * achievement are written into text views, and every one of them except birth month shows a fixed
 * placeholder string when empty. The user's artist flag sets the visibility of five views through
 * the AppComponent that the binding component provides. Setting the user, or a change to one of
 * its observed properties, sets bits in mDirtyFlags. executeBindings then takes a snapshot of
 * those bits and refreshes only the views whose inputs changed. An included title bar binding is
 * invalidated, checked and executed together with this one.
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

import com.ralnozo.core.extra.flowlayout.TagFlowLayout;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.util.StringUtils;

public class ActivityUserIntroduceBinding extends ViewDataBinding {
    /**
     * sIncludes records that the root (slot 0) contains include_title_bar at slot 9 of the 13-slot
     * array built by mapBindings. sViewsWithIds gives slots 10–12 to views that are only looked up
     * by id and never bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * layoutLikeGenre, tgFavGenre and tvGenreNone are exposed for callers to fill in;
     * executeBindings never writes to them.
     */
    @NonNull
    public final LinearLayout layoutLikeGenre;
    /**
     * mboundView1 to mboundView8 are the views written by executeBindings. The constructor clears
     * each one's layout tag after finding it.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TagFlowLayout tgFavGenre;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{9}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_like_genre, 10);
        sViewsWithIds.put(R.id.tv_genre_none, 11);
        sViewsWithIds.put(R.id.tg_fav_genre, 12);
    }
    /**
     * When the user is null, every getter read is skipped and the locals in executeBindings keep
     * their null or false defaults.
     */
    @Nullable
    private User mUser;
    /**
     * Bits follow the flag mapping at the end of the class. 0x100 means rebind everything and is
     * part of every mask tested in executeBindings. All access to this field is under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    @NonNull
    public final TextView tvGenreNone;
    public ActivityUserIntroduceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: slot 0 is the user and slot 1 is the title
        // bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // This value is overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // The artist visibility bindings call getAppComponent() on the binding component, so
        // construction requires a component that supplies AppComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.layoutLikeGenre = (LinearLayout) bindings[10];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tgFavGenre = (TagFlowLayout) bindings[12];
        this.titleBar = (IncludeTitleBarBinding) bindings[9];
        // Registering the included binding ties its lifecycle and rebinds to this binding.
        setContainedBinding(this.titleBar);
        this.tvGenreNone = (TextView) bindings[11];
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, the full-rebind bit, which every mask in executeBindings includes,
                // so the next pass recomputes every bound value. The title bar is invalidated as
                // well, so both layers refresh.
                mDirtyFlags = 256;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then the included title bar's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case BR.user:
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setUser(@Nullable User User) {
        // updateRegistration runs before the field is stored, so that property changes on the new
        // user reach onFieldChange under local field id 0 in place of the old user's.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // 0x1 is part of every user mask, so a new user refreshes all five text or visibility
            // groups in the next pass.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the user and 1 is the title bar, as registered by the constructor and
        // setUser. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
            case 1 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each field id sets one bit from the flag mapping; for example, fieldId 3 sets 0x80
     * (user.achievement) and fieldId 201 sets 0x10 (user.introduction). fieldId 0 means the whole
     * object changed and sets the user bit. Any other id returns false, so no rebind is requested.
     */
    private boolean onChangeUser(User User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 35: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 134: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 201: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) on the title bar is tracked. It sets bit 0x2.
     */
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userArtist = false;
        java.lang.String userExper = null;
        boolean userIntroNotEmpty = false;
        java.lang.String userIntroText = null;
        java.lang.String userBirthTextMonth = null;
        java.lang.String userAchievement = null;
        java.lang.String userAchievementText = null;
        java.lang.String userExperText = null;
        java.lang.String userArea = null;
        boolean userExperNotEmpty = false;
        boolean userAchievementNotEmpty = false;
        boolean userAreaIsEmpty = false;
        java.lang.String userAreaText = null;
        java.lang.String userIntro = null;

        User user = mUser;

        // 0x1fd is every bit except the title bar's 0x2, so a title-bar-only change skips all user
        // reads.
        if ((dirtyFlags & 0x1fdL) != 0) {

                // 0x181 is user (0x1), achievement (0x80) and full rebind (0x100). If only the
                // introduction changed, dirtyFlags is 0x10, this test gives 0, and achievement is
                // neither read nor rewritten.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (user != null) {
                            // read user.achievement
                            userAchievement = user.getAchievement();
                        }
                        // read !StringUtils.isEmpty(user.achievement)
                        userAchievementNotEmpty = !StringUtils.isEmpty(userAchievement);
                    // 0x4000 and 0x2000 record which side of the empty test was taken. None of the
                    // masks tested later includes them, so they do not change which views update.
                    if((dirtyFlags & 0x181L) != 0) {
                        if(userAchievementNotEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
                // 0x105 is user, area and full rebind.
                if ((dirtyFlags & 0x105L) != 0) {
                        if (user != null) {
                            // read user.area
                            userArea = user.getArea();
                        }
                        // read StringUtils.isEmpty(user.area)
                        userAreaIsEmpty = StringUtils.isEmpty(userArea);
                    if((dirtyFlags & 0x105L) != 0) {
                        if(userAreaIsEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                // Birth month is passed through as read, with no empty-text substitution.
                if ((dirtyFlags & 0x109L) != 0) {
                        if (user != null) {
                            // read user.birthTextMonth
                            userBirthTextMonth = user.getBirthTextMonth();
                        }
                }
                // artist stays false when the user is null, and that false value still reaches the
                // five visibility calls.
                if ((dirtyFlags & 0x121L) != 0) {
                        if (user != null) {
                            // read user.artist
                            userArtist = user.isArtist();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {
                        if (user != null) {
                            // read user.experience
                            userExper = user.getExperience();
                        }
                        // read !StringUtils.isEmpty(user.experience)
                        userExperNotEmpty = !StringUtils.isEmpty(userExper);
                    if((dirtyFlags & 0x141L) != 0) {
                        if(userExperNotEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
                // Trace for an introduction change: fieldId 201 sets 0x10; 0x10 & 0x111 is
                // non-zero, so only this block reads a field, and later only mboundView3 gets new
                // text.
                if ((dirtyFlags & 0x111L) != 0) {
                        if (user != null) {
                            // read user.introduction
                            userIntro = user.getIntroduction();
                        }
                        // read !StringUtils.isEmpty(user.introduction)
                        userIntroNotEmpty = !StringUtils.isEmpty(userIntro);
                    if((dirtyFlags & 0x111L) != 0) {
                        if(userIntroNotEmpty) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
        }
        // This test is written as isEmpty rather than !isEmpty, so the placeholder sits on the
        // true side here; the effect matches the others, with the placeholder shown when area is
        // empty.
        if ((dirtyFlags & 0x105L) != 0) {
            // read StringUtils.isEmpty(user.area) ? "暂未填写" : user.area
            userAreaText = ((userAreaIsEmpty) ? ("暂未填写") : (userArea));
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // read !StringUtils.isEmpty(user.experience) ? user.experience : "暂未填写"
            userExperText = ((userExperNotEmpty) ? (userExper) : ("暂未填写"));
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // read !StringUtils.isEmpty(user.achievement) ? user.achievement : "暂未填写"
            userAchievementText = ((userAchievementNotEmpty) ? (userAchievement) : ("暂未填写"));
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // read !StringUtils.isEmpty(user.introduction) ? user.introduction : "暂未填写"
            userIntroText = ((userIntroNotEmpty) ? (userIntro) : ("暂未填写"));
        }

        // Each write is guarded by the same mask that computed its value, so a view is only
        // written when its value was recomputed in this pass.
        if ((dirtyFlags & 0x105L) != 0) {
            // read StringUtils.isEmpty(user.area) ? "暂未填写" : user.area
            TextViewBindingAdapter.setText(this.mboundView1, userAreaText);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // read user.birthTextMonth
            TextViewBindingAdapter.setText(this.mboundView2, userBirthTextMonth);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // read !StringUtils.isEmpty(user.introduction) ? user.introduction : "暂未填写"
            TextViewBindingAdapter.setText(this.mboundView3, userIntroText);
        }
        // One artist boolean drives five views; AppComponent.setVisibility decides how true and
        // false map onto view visibility.
        if ((dirtyFlags & 0x121L) != 0) {
            // read user.artist
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView4, userArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView5, userArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView6, userArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView7, userArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView8, userArtist);
        }
        // mboundView5 also gets visibility above. Its text is updated under the experience mask,
        // independently of the artist mask.
        if ((dirtyFlags & 0x141L) != 0) {
            // read !StringUtils.isEmpty(user.experience) ? user.experience : "暂未填写"
            TextViewBindingAdapter.setText(this.mboundView5, userExperText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // read !StringUtils.isEmpty(user.achievement) ? user.achievement : "暂未填写"
            TextViewBindingAdapter.setText(this.mboundView8, userAchievementText);
        }
        // The included title bar is executed after this binding's own views, on every pass.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityUserIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; it must still supply AppComponent or the constructor
        // check fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserIntroduceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_introduce, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_user_introduce, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserIntroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserIntroduceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout is rejected with a
        // RuntimeException before construction.
        if (!"layout/activity_user_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserIntroduceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): user.area
        flag 3 (0x8L): user.birthTextMonth
        flag 4 (0x10L): user.introduction
        flag 5 (0x20L): user.artist
        flag 6 (0x40L): user.experience
        flag 7 (0x80L): user.achievement
        flag 8 (0x100L): null
    flag mapping end*/
}
