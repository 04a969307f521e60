/*
 * Binds the user home screen layout to four variables: a UserHomeViewModel, a Genre, a User and a
 * UserHome. Each setter stores its variable, sets one bit in mDirtyFlags and asks for a rebind.
 * Observed objects report property changes through onFieldChange, which maps each property to its
 * own bit. executeBindings later snapshots and clears the flags, recomputes only the values whose
 * bits are set, and pushes them into the views through TextViewBindingAdapter or the AppComponent
 * of the binding component. Three included layouts, two title bars and a no-network view, are
 * invalidated, checked and executed together with this binding.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.Genre;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.user.UserHome;
import com.ralnozo.musician.module.user.vm.UserHomeViewModel;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.widget.TwoPagerSlidingTabStrip;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityUserHomeBinding extends ViewDataBinding {
    /**
     * Records which view slots hold included layouts. It is sized 30 to match the slot count
     * passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 18 to 29 for views that have an id but no bound expression, so
     * mapBindings can still place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final IncludeTitleBarBinding errorTitle;

    public final IncludeNoNetworkBinding inNetworkError;

    public final ImageView ivArtist;

    public final CircleImageView ivAvatar;

    public final ImageView ivGender;

    public final LinearLayout layoutContent;

    public final RelativeLayout layoutFans;

    public final RelativeLayout layoutFollow;

    public final LinearLayout layoutNickname;

    public final RelativeLayout layoutRelation;

    public final LinearLayout llEdit;

    /**
     * Bound views without an id of their own are reached only through their slot in the bindings
     * array.
     */
    private final TextView mboundView10;

    private final TextView mboundView11;

    private final TextView mboundView12;

    private final LinearLayout mboundView14;

    private final ImageView mboundView2;

    /**
     * Bit set of pending work, guarded by synchronized(this). 0x1 to 0x40 follow vm, genre,
     * inNetworkError, user, titleBar, errorTitle and userhome. 0x80 and 0x100 are single vm
     * properties, 0x200 to 0x8000 are single User properties, and 0x10000 means full refresh.
     */
    private long mDirtyFlags;

    private Genre mGenre;

    private User mUser;

    private UserHome mUserhome;

    private UserHomeViewModel mVm;

    public final FrameLayout root;

    public final TabLayout tabLayout;

    public final IncludeTitleBarBinding titleBar;

    public final Toolbar toolbar;

    public final TextView tv1;

    public final TextView tvDesp;

    public final TextView tvEdit;

    public final TextView tvMonth;

    public final TextView tvNickname;

    public final ViewPager viewpager;

    public final TwoPagerSlidingTabStrip vpTabStrip;

    static {
        // Slot 14, the error container, holds two includes bound in slots 16 and 17. Slot 13, the
        // toolbar, holds the title bar include in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(14, new String[]{"include_title_bar", "include_no_network"}, new int[]{16, 17}, new int[]{R.layout.include_title_bar, R.layout.include_no_network});
        sIncludes.setIncludes(13, new String[]{"include_title_bar"}, new int[]{15}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 18);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 19);
        sViewsWithIds.put(R.id.layout_content, 20);
        sViewsWithIds.put(R.id.tv_edit, 21);
        sViewsWithIds.put(R.id.layout_nickname, 22);
        sViewsWithIds.put(R.id.iv_gender, 23);
        sViewsWithIds.put(R.id.layout_follow, 24);
        sViewsWithIds.put(R.id.layout_relation, 25);
        sViewsWithIds.put(R.id.layout_fans, 26);
        sViewsWithIds.put(R.id.tabLayout, 27);
        sViewsWithIds.put(R.id.vpTabStrip, 28);
        sViewsWithIds.put(R.id.viewpager, 29);
    }

    public ActivityUserHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, matching the six cases of onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the view tree once and fills 30 slots. Bound views go in by their tag index,
        // included bindings by sIncludes, and id-only views by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        // Fails at construction when no binding component is supplied, because executeBindings
        // calls getAppComponent on it for every visibility change and image load.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.appBarLayout = ((AppBarLayout) bindings[18]);
        this.collapsingToolbarLayout = ((CollapsingToolbarLayout) bindings[19]);
        this.coordinatorLayout = ((CoordinatorLayout) bindings[1]);
        // Clearing the tag on each bound view removes the marker mapBindings used to locate it.
        this.coordinatorLayout.setTag(null);
        this.errorTitle = ((IncludeTitleBarBinding) bindings[16]);
        // Registers the include as a child of this binding so that invalidation and execution can
        // reach it.
        setContainedBinding(this.errorTitle);
        this.inNetworkError = ((IncludeNoNetworkBinding) bindings[17]);
        setContainedBinding(this.inNetworkError);
        this.ivArtist = ((ImageView) bindings[5]);
        this.ivArtist.setTag(null);
        this.ivAvatar = ((CircleImageView) bindings[4]);
        this.ivAvatar.setTag(null);
        this.ivGender = ((ImageView) bindings[23]);
        this.layoutContent = ((LinearLayout) bindings[20]);
        this.layoutFans = ((RelativeLayout) bindings[26]);
        this.layoutFollow = ((RelativeLayout) bindings[24]);
        this.layoutNickname = ((LinearLayout) bindings[22]);
        this.layoutRelation = ((RelativeLayout) bindings[25]);
        this.llEdit = ((LinearLayout) bindings[3]);
        this.llEdit.setTag(null);
        this.mboundView10 = ((TextView) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView11 = ((TextView) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView12 = ((TextView) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView14 = ((LinearLayout) bindings[14]);
        this.mboundView14.setTag(null);
        this.mboundView2 = ((ImageView) bindings[2]);
        this.mboundView2.setTag(null);
        this.root = ((FrameLayout) bindings[0]);
        this.root.setTag(null);
        this.tabLayout = ((TabLayout) bindings[27]);
        this.titleBar = ((IncludeTitleBarBinding) bindings[15]);
        setContainedBinding(this.titleBar);
        this.toolbar = ((Toolbar) bindings[13]);
        this.toolbar.setTag(null);
        this.tv1 = ((TextView) bindings[7]);
        this.tv1.setTag(null);
        this.tvDesp = ((TextView) bindings[9]);
        this.tvDesp.setTag(null);
        this.tvEdit = ((TextView) bindings[21]);
        this.tvMonth = ((TextView) bindings[8]);
        this.tvMonth.setTag(null);
        this.tvNickname = ((TextView) bindings[6]);
        this.tvNickname.setTag(null);
        this.viewpager = ((ViewPager) bindings[29]);
        this.vpTabStrip = ((TwoPagerSlidingTabStrip) bindings[28]);
        // Stores this binding in the root view's tag, so DataBindingUtil can find the binding from
        // the view later.
        setRootTag(root);
        // Schedules the first full bind. No view is written until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-refresh bit 0x10000. Every mask tested in
            // executeBindings contains this bit, so every value is recomputed and rewritten.
            this.mDirtyFlags = 65536;
        }
        // Included bindings keep their own flags, so each must be invalidated separately.
        this.titleBar.invalidateAll();
        this.errorTitle.invalidateAll();
        this.inNetworkError.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or any of its three includes still has unapplied changes. This
     * binding's own flags are read under the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.errorTitle.hasPendingBindings()) {
            return true;
        }
        if (this.inNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable by its BR id to the typed setter. It returns false for ids
     * this layout does not declare, so the caller can tell the value was ignored. A value of the
     * wrong type fails with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                setVm((UserHomeViewModel) variable);
                return true;
            case BR.genre:
                setGenre((Genre) variable);
                return true;
            case BR.user:
                setUser((User) variable);
                return true;
            case BR.userhome:
                setUserhome((UserHome) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(UserHomeViewModel Vm) {
        // Moves listener slot 0 from the previous view model to this one, so onChangeVm receives
        // the new object's property changes.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Notifies observers of this binding that vm was replaced. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public UserHomeViewModel getVm() {
        return mVm;
    }

    public void setGenre(Genre Genre) {
        updateRegistration(1, Genre);
        this.mGenre = Genre;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.genre);
        super.requestRebind();
    }

    public Genre getGenre() {
        return mGenre;
    }

    public void setUser(User User) {
        // The User uses slot 3, which is why onFieldChange sends case 3 to onChangeUser.
        updateRegistration(3, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public User getUser() {
        return mUser;
    }

    public void setUserhome(UserHome Userhome) {
        // This setter registers no listener. Only replacing the UserHome object sets bit 0x40;
        // property changes inside it do not request a rebind here.
        this.mUserhome = Userhome;
        synchronized (this) {
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(BR.userhome);
        super.requestRebind();
    }

    public UserHome getUserhome() {
        return mUserhome;
    }

    /**
     * Field id 0 marks the vm bit, which recomputes both page flags. Id 255 sets 0x100, reaching
     * only the pageNetError work, and id 257 sets 0x80, reaching only the pageNormal work. Any
     * other id returns false, so no rebind is requested.
     */
    private boolean onChangeVm(UserHomeViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        if (fieldId == 255) {
            synchronized (this) {
                mDirtyFlags |= 0x100;
            }
            return true;
        }
        if (fieldId == 257) {
            synchronized (this) {
                mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    /**
     * Only id 0 marks the genre bit. Any other Genre property id returns false and leaves tv1
     * unchanged.
     */
    private boolean onChangeGenre(Genre Genre, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Each listed User property id sets its own bit, and that bit appears in the mask of only the
     * value built from it. For example, id 32 sets 0x200, which is tested only by the avatar mask
     * 0x10208. An avatar change therefore reloads the images without touching any text.
     */
    private boolean onChangeUser(User User, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x400;
            }
            return true;
        }
        if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x200;
            }
            return true;
        }
        if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x4000;
            }
            return true;
        }
        if (fieldId == 142) {
            synchronized (this) {
                mDirtyFlags |= 0x8000;
            }
            return true;
        }
        if (fieldId == 153) {
            synchronized (this) {
                mDirtyFlags |= 0x2000;
            }
            return true;
        }
        if (fieldId == 366) {
            synchronized (this) {
                mDirtyFlags |= 0x800;
            }
            return true;
        }
        if (fieldId == 377) {
            synchronized (this) {
                mDirtyFlags |= 0x1000;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorTitle(IncludeTitleBarBinding ErrorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a property change to the handler for its registration slot. Slots 0, 1 and 3 match
     * the setters' updateRegistration calls. A true result tells the base class to request a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((UserHomeViewModel) object, fieldId);
            case 1:
                return onChangeGenre((Genre) object, fieldId);
            case 2:
                return onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            case 3:
                return onChangeUser((User) object, fieldId);
            case 4:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            case 5:
                return onChangeErrorTitle((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means changes that arrive while views are
            // being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each local starts at a default. When its bit is clear it stays at that default but is
        // never written, because each view update below tests the same mask.
        String fansCountText = null;
        int genreVisibility = 0;
        UserHomeViewModel vm = this.mVm;
        String signature = null;
        boolean artist = false;
        boolean notMine = false;
        boolean followTextMissing = false;
        Genre genre = this.mGenre;
        int followCount = 0;
        boolean mine = false;
        String genreName = null;
        boolean showMonth = false;
        boolean pageNormal = false;
        boolean pageNetError = false;
        String signatureText = null;
        UserHome.UserEvent events = null;
        User user = this.mUser;
        String avatarUrl = null;
        String followButtonText = null;
        String eventsShowCount = null;
        String showUn = null;
        String followCountText = null;
        String btnFollowText = null;
        boolean eventsShow = false;
        boolean signatureEmpty = false;
        UserHome userhome = this.mUserhome;
        int fansCount = 0;

        // 0x10181 covers the vm bit, the two vm property bits and full refresh. With a null vm
        // both page flags stay false.
        if ((dirtyFlags & 0x10181L) != 0) {
            if ((dirtyFlags & 0x10081L) != 0 && vm != null) {
                pageNormal = vm.isPageNormal();
            }
            if ((dirtyFlags & 0x10101L) != 0 && vm != null) {
                pageNetError = vm.isPageNetError();
            }
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            if (genre != null) {
                genreName = genre.getGenre_name();
            }
            // The branch bits 0x20000 and 0x40000 set here change only the local copy, since
            // mDirtyFlags was already cleared.
            boolean genreNameEmpty = StringUtils.isEmpty(genreName);
            if ((dirtyFlags & 0x10002L) != 0) {
                if (genreNameEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // An empty genre name makes tv1 INVISIBLE, which hides it but keeps its space in the
            // layout. A non-empty name shows it.
            genreVisibility = genreNameEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        // 0x1fe48 joins the user bit, every single User property bit, the userhome bit and full
        // refresh. Userhome is included because showMonth below needs notMine from the User.
        if ((dirtyFlags & 0x1fe48L) != 0) {
            if ((dirtyFlags & 0x11008L) != 0) {
                if (user != null) {
                    signature = user.getSignature();
                }
                signatureEmpty = StringUtils.isEmpty(signature);
                if ((dirtyFlags & 0x11008L) != 0) {
                    if (signatureEmpty) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10408L) != 0 && user != null) {
                artist = user.isArtist();
            }
            if ((dirtyFlags & 0x12008L) != 0) {
                if (user != null) {
                    followCount = user.getFollow_cnt();
                }
                // A null User still produces text, formatted with a count of 0. For example,
                // getFollow_cnt() returning 12 formats the resource with 12.
                followCountText = this.mboundView10.getResources().getString(R.string.user_home_follow_count, Integer.valueOf(followCount));
            }
            // Also recomputed when only userhome changed (bit 0x40), because showMonth combines
            // notMine with the events flag.
            if ((dirtyFlags & 0x10048L) != 0) {
                if (user != null) {
                    mine = user.isMine();
                }
                notMine = !mine;
            }
            if ((dirtyFlags & 0x10208L) != 0 && user != null) {
                avatarUrl = user.getAvatar_url();
            }
            if ((dirtyFlags & 0x10808L) != 0 && user != null) {
                showUn = user.getShowUn();
            }
            if ((dirtyFlags & 0x14008L) != 0) {
                if (user != null) {
                    btnFollowText = user.getBtnFollowText();
                }
                // Only null counts as missing here, so an empty follow text is shown as is. The
                // signature, by contrast, is tested with StringUtils.isEmpty.
                followTextMissing = btnFollowText == null;
                if ((dirtyFlags & 0x14008L) != 0) {
                    if (followTextMissing) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                if (user != null) {
                    fansCount = user.getFans_cnt();
                }
                fansCountText = this.mboundView12.getResources().getString(R.string.user_home_fans_count, Integer.valueOf(fansCount));
            }
        }
        // Runs when either the User or the UserHome changes. A null userhome or events leaves
        // eventsShow false, so showMonth is false.
        if ((dirtyFlags & 0x10048L) != 0) {
            if (userhome != null) {
                events = userhome.getEvents();
            }
            // The count text depends only on the UserHome, so a User change alone skips it.
            if ((dirtyFlags & 0x10040L) != 0 && events != null) {
                eventsShowCount = events.getShowCount();
            }
            if (events != null) {
                eventsShow = events.isShow();
            }
            // The monthly count is only shown on other users' pages
            showMonth = notMine & eventsShow;
        }
        if ((dirtyFlags & 0x11008L) != 0) {
            // An empty signature is replaced by the no_signature string. A signature such as
            // "Hello" is shown unchanged.
            signatureText = signatureEmpty ? this.tvDesp.getResources().getString(R.string.no_signature) : signature;
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            followButtonText = followTextMissing ? this.mboundView11.getResources().getString(R.string.add_follow) : btnFollowText;
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            // The content area's visibility follows pageNormal, while the error container in slot
            // 14 follows pageNetError further down.
            this.mBindingComponent.getAppComponent().setVisibility(this.coordinatorLayout, pageNormal);
        }
        if ((dirtyFlags & 0x10408L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivArtist, artist);
        }
        if ((dirtyFlags & 0x10208L) != 0) {
            // The same avatar URL feeds both the round avatar and the image in slot 2, each
            // through a different AppComponent loader with its own numeric argument.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAvatar, avatarUrl, 1);
            this.mBindingComponent.getAppComponent().loadImgBlurUrl(this.mboundView2, avatarUrl, 1001);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            // The edit row and the follow button receive opposite flags. Only the user bit or full
            // refresh triggers this, because isMine has no property bit of its own.
            this.mBindingComponent.getAppComponent().setVisibility(this.llEdit, mine);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView11, notMine);
        }
        if ((dirtyFlags & 0x12008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, followCountText);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, followButtonText);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, fansCountText);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView14, pageNetError);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            TextViewBindingAdapter.setText(this.tv1, genreName);
            this.tv1.setVisibility(genreVisibility);
        }
        if ((dirtyFlags & 0x11008L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesp, signatureText);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            TextViewBindingAdapter.setText(this.tvMonth, eventsShowCount);
        }
        if ((dirtyFlags & 0x10048L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvMonth, showMonth);
        }
        if ((dirtyFlags & 0x10808L) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, showUn);
        }
        // Included bindings are executed after this binding's own views are updated.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.errorTitle);
        executeBindingsOn(this.inNetworkError);
    }

    public static ActivityUserHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. The constructor rejects a null component, so a
        // default must have been set beforehand.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserHomeBinding) DataBindingUtil.<ActivityUserHomeBinding>inflate(inflater, R.layout.activity_user_home, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, and then binds the new view.
        return bind(inflater.inflate(R.layout.activity_user_home, null, false), bindingComponent);
    }

    public static ActivityUserHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks the root tag that marks this layout. Any other tag, including null, throws before
        // a binding is built.
        if (!"layout/activity_user_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserHomeBinding(bindingComponent, view);
    }
}
