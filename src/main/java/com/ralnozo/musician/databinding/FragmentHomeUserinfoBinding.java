/*
 * Binds a User to the home user-info screen: it holds the layout's views and five included
 * sub-bindings, records changed user properties as bits in mDirtyFlags, and writes only the
 * affected texts and visibilities. setUser, or a property-change notification from the observed
 * user, sets bits under a lock and requests a rebind. executeBindings later takes and clears the
 * mask, reads only the getters the set bits call for, writes the results and then runs the
 * included bindings. The constructor ends with invalidateAll, so the first pass fills every view.
 * Instances come from the static inflate and bind factories, and bind rejects a root view whose
 * tag does not match this layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.core.extra.flowlayout.TagFlowLayout;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.widget.BetterNestedScrollView;

/**
 * View fields are assigned once in the constructor from the mapped slot array; the only mutable
 * state is mUser and mDirtyFlags, and every access to mDirtyFlags is wrapped in
 * synchronized(this).
 */
public class FragmentHomeUserinfoBinding extends ViewDataBinding  {

    /**
     * These private views are reached only through their slot number in the bindings array
     * (mboundView1 is slot 1, mboundView10 is slot 10, and so on), and executeBindings writes text
     * or visibility into them.
     */
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final LinearLayout mboundView12;
    private final FrameLayout mboundView13;
    private final FrameLayout mboundView14;
    private final FrameLayout mboundView15;
    private final TextView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final LinearLayout mboundView8;
    private final TextView mboundView9;
    /**
     * Describes which container slots hold an included layout and which slots the included
     * bindings occupy, so mapBindings can build them in the right place.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 32 must equal the size passed to mapBindings in the constructor; slots 16 to
        // 20 are taken by included bindings and slots 21 to 31 by id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Container slot 14 holds one include_title_more whose binding lands in slot 19, which the
        // constructor reads back as crowdTitleMore.
        sIncludes.setIncludes(14, 
            new String[] {"include_title_more"},
            new int[] {19},
            new int[] {com.ralnozo.musician.R.layout.include_title_more});
        sIncludes.setIncludes(13, 
            new String[] {"include_title_more"},
            new int[] {18},
            new int[] {com.ralnozo.musician.R.layout.include_title_more});
        // Container slot 12 holds two includes: the title row in slot 16 (eventTitleMore) and the
        // event card in slot 17 (recommendEvent).
        sIncludes.setIncludes(12, 
            new String[] {"include_title_more", "item_home_recommend_event_card"},
            new int[] {16, 17},
            new int[] {com.ralnozo.musician.R.layout.include_title_more, com.ralnozo.musician.R.layout.item_home_recommend_event_card});
        sIncludes.setIncludes(15, 
            new String[] {"include_title_more"},
            new int[] {20},
            new int[] {com.ralnozo.musician.R.layout.include_title_more});
        // Views that have an id but no binding expression get the fixed slots 21 to 31 here; the
        // constructor casts each slot to its field type, so a slot changed here must be changed
        // there as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_notice, 21);
        sViewsWithIds.put(R.id.layout_like_genre, 22);
        sViewsWithIds.put(R.id.tv_genre_none, 23);
        sViewsWithIds.put(R.id.tg_fav_genre, 24);
        sViewsWithIds.put(R.id.ll_event, 25);
        sViewsWithIds.put(R.id.ll_photo, 26);
        sViewsWithIds.put(R.id.rv_photo, 27);
        sViewsWithIds.put(R.id.ll_crowd, 28);
        sViewsWithIds.put(R.id.rv_crowd, 29);
        sViewsWithIds.put(R.id.ll_video, 30);
        sViewsWithIds.put(R.id.rv_video, 31);
    }
    // views
    public final IncludeTitleMoreBinding crowdTitleMore;
    public final IncludeTitleMoreBinding eventTitleMore;
    public final LinearLayout layoutLikeGenre;
    public final LinearLayout llCrowd;
    public final LinearLayout llEvent;
    public final LinearLayout llPhoto;
    public final LinearLayout llVideo;
    /**
     * Slot 0 is the root of the layout and the view the factories hand back through getRoot.
     */
    public final BetterNestedScrollView nsvContent;
    public final IncludeTitleMoreBinding photoTitleMore;
    public final ItemHomeRecommendEventCardBinding recommendEvent;
    public final RecyclerView rvCrowd;
    public final RecyclerView rvPhoto;
    public final RecyclerView rvVideo;
    public final TagFlowLayout tgFavGenre;
    public final TextView tvGenreNone;
    public final TextView tvNotice;
    /**
     * Slot 11; its visibility follows user.moreProfile through the 0x3004 mask.
     */
    public final TextView tvProfile;
    public final IncludeTitleMoreBinding videoTitleMore;
    // variables
    private User mUser;

    /**
     * Bits 0x1 to 0x20 mark the six observed objects in localFieldId order (recommendEvent,
     * videoTitleMore, user, photoTitleMore, crowdTitleMore, eventTitleMore), 0x40 to 0x1000 mark
     * single user properties, and 0x2000 means rebind everything. The start value -1 has every bit
     * set until the constructor's invalidateAll narrows it to 0x2000.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeUserinfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observed local fields, matching localFieldId 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the view tree once and returns one entry per slot: views for slots 0 to 15 and 21
        // to 31, included bindings for 16 to 20.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        // Stops construction early when no binding component was supplied, since executeBindings
        // calls getAppComponent on mBindingComponent for every visibility write.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.crowdTitleMore = (IncludeTitleMoreBinding) bindings[19];
        // Each included binding is registered with setContainedBinding so its rebind requests go
        // through this binding, which then runs it at the end of executeBindings.
        setContainedBinding(this.crowdTitleMore);
        this.eventTitleMore = (IncludeTitleMoreBinding) bindings[16];
        setContainedBinding(this.eventTitleMore);
        this.layoutLikeGenre = (LinearLayout) bindings[22];
        this.llCrowd = (LinearLayout) bindings[28];
        this.llEvent = (LinearLayout) bindings[25];
        this.llPhoto = (LinearLayout) bindings[26];
        this.llVideo = (LinearLayout) bindings[30];
        this.mboundView1 = (TextView) bindings[1];
        // setTag(null) is applied to the root and to each view that executeBindings writes to;
        // id-only views such as layoutLikeGenre and the RecyclerViews keep their tags.
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nsvContent = (BetterNestedScrollView) bindings[0];
        this.nsvContent.setTag(null);
        this.photoTitleMore = (IncludeTitleMoreBinding) bindings[18];
        setContainedBinding(this.photoTitleMore);
        this.recommendEvent = (ItemHomeRecommendEventCardBinding) bindings[17];
        setContainedBinding(this.recommendEvent);
        this.rvCrowd = (RecyclerView) bindings[29];
        this.rvPhoto = (RecyclerView) bindings[27];
        this.rvVideo = (RecyclerView) bindings[31];
        this.tgFavGenre = (TagFlowLayout) bindings[24];
        this.tvGenreNone = (TextView) bindings[23];
        this.tvNotice = (TextView) bindings[21];
        this.tvProfile = (TextView) bindings[11];
        this.tvProfile.setTag(null);
        this.videoTitleMore = (IncludeTitleMoreBinding) bindings[20];
        setContainedBinding(this.videoTitleMore);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views are filled even if setUser
        // is never called; with no user the texts and flags come from null and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Included bindings keep their own dirty masks, so each must be invalidated on its own
        // before the rebind request.
        eventTitleMore.invalidateAll();
        recommendEvent.invalidateAll();
        photoTitleMore.invalidateAll();
        crowdTitleMore.invalidateAll();
        videoTitleMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (eventTitleMore.hasPendingBindings()) {
            return true;
        }
        if (recommendEvent.hasPendingBindings()) {
            return true;
        }
        if (photoTitleMore.hasPendingBindings()) {
            return true;
        }
        if (crowdTitleMore.hasPendingBindings()) {
            return true;
        }
        if (videoTitleMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
            
            case BR.user :
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setUser(User User) {
        // Moves the observer in slot 2 from the previous user to this one, so property changes on
        // the new object reach onChangeUser and the old object stops triggering rebinds.
        updateRegistration(2, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x4 is part of every user mask in executeBindings, so a new user refreshes every
            // user-derived view at once.
            mDirtyFlags |= 0x4L;
        }
        // BR.user is the same id that setVariable accepts, so generic and typed setters stay
        // consistent.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendEvent((ItemHomeRecommendEventCardBinding) object, fieldId);
            case 1 :
                return onChangeVideoTitleMore((IncludeTitleMoreBinding) object, fieldId);
            case 2 :
                return onChangeUser((User) object, fieldId);
            case 3 :
                return onChangePhotoTitleMore((IncludeTitleMoreBinding) object, fieldId);
            case 4 :
                return onChangeCrowdTitleMore((IncludeTitleMoreBinding) object, fieldId);
            case 5 :
                return onChangeEventTitleMore((IncludeTitleMoreBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change reported for the included binding as a whole, is tracked; bit 0x1
     * makes the mask non-zero, so hasPendingBindings reports work and the next pass runs
     * executeBindingsOn for the includes.
     */
    private boolean onChangeRecommendEvent(ItemHomeRecommendEventCardBinding RecommendEvent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as onChangeRecommendEvent, using bit 0x2 for the video title include.
     */
    private boolean onChangeVideoTitleMore(IncludeTitleMoreBinding VideoTitleMore, int fieldId) {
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
    /**
     * fieldId 0 means the whole user notified and sets the catch-all user bit 0x4; each other case
     * maps one property id to its own bit, so an area change sets only 0x40 and the next pass
     * rewrites just mboundView1. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeUser(User User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // achievement
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // area
            case 25: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // artist
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // birthTextMonth
            case 35: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // experience
            case 134: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // introduction
            case 201: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // moreProfile
            case 239: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as onChangeRecommendEvent, using bit 0x8 for the photo title include.
     */
    private boolean onChangePhotoTitleMore(IncludeTitleMoreBinding PhotoTitleMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x10 for the crowd title include.
     */
    private boolean onChangeCrowdTitleMore(IncludeTitleMoreBinding CrowdTitleMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x20 for the event title include.
     */
    private boolean onChangeEventTitleMore(IncludeTitleMoreBinding EventTitleMore, int fieldId) {
        switch (fieldId) {
            case 0: {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userExperienceEmpty = false;
        java.lang.String userAchievement = null;
        java.lang.String userArea = null;
        java.lang.String userAreaText = null;
        java.lang.String userBirthTextMonth = null;
        boolean userIsArtist = false;
        java.lang.String userExperienceText = null;
        boolean userHasAchievement = false;
        java.lang.String userAchievementText = null;
        boolean showAchievementRow = false;
        java.lang.String userExperience = null;
        boolean userHasExperience = false;
        boolean userAreaEmpty = false;
        // The user is read once into a local; with a null user every getter is skipped and the
        // derived values are computed from the initial nulls and falses.
        com.ralnozo.musician.bean.user.User muser = mUser;
        boolean showExperienceRow = false;
        java.lang.String userIntroductionText = null;
        boolean introductionAndExperienceEmpty = false;
        boolean userMoreProfile = false;
        boolean userHasIntroduction = false;
        java.lang.String userIntroduction = null;
        boolean userIntroductionEmpty = false;

        // 0x3fc4 is the union of the user bit, all property bits and the catch-all bit; when only
        // an included binding is dirty, every user read is skipped.
        if ((dirtyFlags & 0x3fc4L) != 0) {


            if ((dirtyFlags & 0x2804L) != 0) {

                    if (muser != null) {
                        // read user.achievement
                        userAchievement = muser.getAchievement();
                    }


                    // read !StringUtils.isEmpty(user.achievement)
                    userHasAchievement = !StringUtils.isEmpty(userAchievement);
                // Bits from 0x4000 upward exist only in this local copy: each pair records which
                // branch a condition took, so later blocks fetch extra values only on the branch
                // that needs them.
                if((dirtyFlags & 0x2804L) != 0) {
                    if(userHasAchievement) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Area example: dirty 0x40 with an empty area sets 0x8000 here, and the block at the
            // area text step then gives mboundView1 the fixed fallback string instead of the area.
            if ((dirtyFlags & 0x2044L) != 0) {

                    if (muser != null) {
                        // read user.area
                        userArea = muser.getArea();
                    }


                    // read StringUtils.isEmpty(user.area)
                    userAreaEmpty = StringUtils.isEmpty(userArea);
                if((dirtyFlags & 0x2044L) != 0) {
                    if(userAreaEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2084L) != 0) {

                    if (muser != null) {
                        // read user.birthTextMonth
                        userBirthTextMonth = muser.getBirthTextMonth();
                    }
            }
            if ((dirtyFlags & 0x2404L) != 0) {

                    if (muser != null) {
                        // read user.isArtist
                        userIsArtist = muser.isArtist();
                    }
            }
            if ((dirtyFlags & 0x2204L) != 0) {

                    if (muser != null) {
                        // read user.experience
                        userExperience = muser.getExperience();
                    }


                    // read StringUtils.isEmpty(user.experience)
                    userExperienceEmpty = StringUtils.isEmpty(userExperience);


                    // read !StringUtils.isEmpty(user.experience)
                    userHasExperience = !userExperienceEmpty;
                if((dirtyFlags & 0x2204L) != 0) {
                    if(userHasExperience) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (muser != null) {
                        // read user.moreProfile
                        userMoreProfile = muser.isMoreProfile();
                    }
            }
            // Introduction is read under the widest of its three masks, 0x2b04, because the
            // experience and achievement rows also depend on whether it is empty.
            if ((dirtyFlags & 0x2b04L) != 0) {

                    if (muser != null) {
                        // read user.introduction
                        userIntroduction = muser.getIntroduction();
                    }


                    // read StringUtils.isEmpty(user.introduction)
                    userIntroductionEmpty = StringUtils.isEmpty(userIntroduction);
                // 0x800000 records an empty introduction for the experience-row check; 0x8000000
                // below records the same fact for the achievement-row check.
                if((dirtyFlags & 0x2304L) != 0) {
                    if(userIntroductionEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x2b04L) != 0) {
                    if(userIntroductionEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x2104L) != 0) {

                        // read !StringUtils.isEmpty(user.introduction)
                        userHasIntroduction = !userIntroductionEmpty;
                    if((dirtyFlags & 0x2104L) != 0) {
                        if(userHasIntroduction) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                }
            }
        }
        if ((dirtyFlags & 0x2044L) != 0) {

                // read StringUtils.isEmpty(user.area) ? "暂未填写" : user.area
                userAreaText = userAreaEmpty ? "暂未填写" : userArea;
        }
        // Experience may not have been read yet: with dirty 0x100 (introduction only) the 0x2204
        // block was skipped, but an empty introduction makes showExperienceRow and
        // introductionAndExperienceEmpty depend on experience, so it is read here.
        if ((dirtyFlags & 0x8800000L) != 0) {

                if (muser != null) {
                    // read user.experience
                    userExperience = muser.getExperience();
                }


                // read StringUtils.isEmpty(user.experience)
                userExperienceEmpty = StringUtils.isEmpty(userExperience);
            // Only the experience-row branch needs userHasExperience; the 0x8000000 branch needs
            // just userExperienceEmpty.
            if((dirtyFlags & 0x800000L) != 0) {

                    // read !StringUtils.isEmpty(user.experience)
                    userHasExperience = !userExperienceEmpty;
                if((dirtyFlags & 0x2204L) != 0) {
                    if(userHasExperience) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
        }
        // Introduction text keeps the introduction when it is non-empty and otherwise falls back
        // to the fixed string.
        if ((dirtyFlags & 0x2104L) != 0) {

                // read !StringUtils.isEmpty(user.introduction) ? user.introduction : "暂未填写"
                userIntroductionText = userHasIntroduction ? userIntroduction : "暂未填写";
        }
        // The experience row is considered only when the introduction is empty: empty introduction
        // with experience gives true, and any non-empty introduction gives false.
        if ((dirtyFlags & 0x2304L) != 0) {

                // read StringUtils.isEmpty(user.introduction) ? !StringUtils.isEmpty(user.experience) : false
                showExperienceRow = userIntroductionEmpty ? userHasExperience : false;
        }
        // True only when introduction and experience are both empty; a true result sets 0x200000,
        // which triggers the achievement read below.
        if ((dirtyFlags & 0x2b04L) != 0) {

                // read StringUtils.isEmpty(user.introduction) ? StringUtils.isEmpty(user.experience) : false
                introductionAndExperienceEmpty = userIntroductionEmpty ? userExperienceEmpty : false;
            if((dirtyFlags & 0x2b04L) != 0) {
                if(introductionAndExperienceEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Achievement may also be unread: with dirty 0x200 and both introduction and experience
        // empty, the 0x2804 block was skipped, so it is read here to make showAchievementRow
        // correct.
        if ((dirtyFlags & 0x200000L) != 0) {

                    if (muser != null) {
                        // read user.achievement
                        userAchievement = muser.getAchievement();
                    }


                    // read !StringUtils.isEmpty(user.achievement)
                    userHasAchievement = !StringUtils.isEmpty(userAchievement);
                if((dirtyFlags & 0x2804L) != 0) {
                    if(userHasAchievement) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
        }
        // Experience text keeps the experience when it is non-empty and otherwise falls back to
        // the fixed string.
        if ((dirtyFlags & 0x2204L) != 0) {

                // read !StringUtils.isEmpty(user.experience) ? user.experience : "暂未填写"
                userExperienceText = userHasExperience ? userExperience : "暂未填写";
        }
        if ((dirtyFlags & 0x2b04L) != 0) {

                // shown only when introduction and experience are both empty and an achievement exists
                showAchievementRow = introductionAndExperienceEmpty ? userHasAchievement : false;
        }
        // Achievement text keeps the achievement when it is non-empty and otherwise falls back to
        // the fixed string.
        if ((dirtyFlags & 0x2804L) != 0) {

                // read !StringUtils.isEmpty(user.achievement) ? user.achievement : "暂未填写"
                userAchievementText = userHasAchievement ? userAchievement : "暂未填写";
        }
        if ((dirtyFlags & 0x2044L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, userAreaText);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, userAchievementText);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            // The single isArtist flag drives four views, including mboundView10 whose text was
            // just set; how the flag turns into a visibility is decided by the AppComponent's
            // setVisibility.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView10, userIsArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView6, userIsArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView7, userIsArtist);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView9, userIsArtist);
        }
        if ((dirtyFlags & 0x2084L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, userBirthTextMonth);
        }
        // Container mboundView3 follows userHasIntroduction while mboundView4 gets the
        // introduction text; both values come from the 0x2104 branch.
        if ((dirtyFlags & 0x2104L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, userHasIntroduction);
            TextViewBindingAdapter.setText(this.mboundView4, userIntroductionText);
        }
        // mboundView5 is guarded by 0x2304 because showExperienceRow depends on both introduction
        // and experience.
        if ((dirtyFlags & 0x2304L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView5, showExperienceRow);
        }
        if ((dirtyFlags & 0x2204L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, userExperienceText);
        }
        // mboundView8 uses the 0x2b04 mask because its flag combines introduction, experience and
        // achievement.
        if ((dirtyFlags & 0x2b04L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView8, showAchievementRow);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.tvProfile, userMoreProfile);
        }
        // Included bindings run last and in a fixed order, each executing its own pending bindings
        // after this binding's views are written.
        executeBindingsOn(eventTitleMore);
        executeBindingsOn(recommendEvent);
        executeBindingsOn(photoTitleMore);
        executeBindingsOn(crowdTitleMore);
        executeBindingsOn(videoTitleMore);
    }

    /**
     * Uses the default binding component, which must be set and must provide an AppComponent, or
     * the constructor stops.
     */
    public static FragmentHomeUserinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeUserinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout into the given parent and builds
        // the binding registered for it.
        return (FragmentHomeUserinfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_userinfo, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeUserinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeUserinfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the root to bind, which checks its tag before
        // construction.
        return bind(inflater.inflate(R.layout.fragment_home_userinfo, null, false), bindingComponent);
    }
    public static FragmentHomeUserinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeUserinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag string checked here; a view from any other layout
        // throws here instead of failing later on a wrong cast.
        if (!"layout/fragment_home_userinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeUserinfoBinding(bindingComponent, view);
    }
}
