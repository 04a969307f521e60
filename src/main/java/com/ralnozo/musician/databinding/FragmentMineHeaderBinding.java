/*
 * Binds the profile header layout to three inputs: a MineViewModel, a User and a boolean tip flag.
 * The constructor maps the inflated views once and then requests a full pass. After that, each
 * setter or observed property change ORs a bit into the shared mDirtyFlags mask and requests a
 * rebind. executeBindings takes and clears that mask under a lock. It then recomputes only the
 * expressions whose bits are set and writes the results to views, either directly or through the
 * AppComponent adapter methods. The static inflate and bind methods are the ways to obtain an
 * instance.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

/**
 * Views that have ids are exposed as public final fields. The private mboundView fields are views
 * that carry binding expressions but have no id, so they are reachable only by their slot in the
 * mapped bindings array.
 */
public class FragmentMineHeaderBinding extends ViewDataBinding
    {
        /**
         * The layout has no included layouts, so mapBindings receives null and maps only views in
         * this layout.
         */
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps the ids of views without binding expressions to slots 13 to 21 of the bindings
         * array. Views with expressions take slots 0 to 12 and are found by their tags instead.
         */
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        // views
        private final android.widget.RelativeLayout mboundView0;
        public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
        public final android.widget.ImageView ivGender;
        private final android.widget.ImageView mboundView1;
        private final android.widget.TextView mboundView12;
        private final android.widget.LinearLayout mboundView3;
        private final android.widget.ImageView mboundView5;
        public final RelativeLayout layoutDynamic;
        public final RelativeLayout layoutFans;
        public final RelativeLayout layoutFollow;
        public final LinearLayout layoutLogin;
        public final LinearLayout llEdit;
        public final android.widget.RelativeLayout rlUser;
        public final android.widget.TextView tvDesp;
        public final android.widget.TextView tvDynamic;
        public final android.widget.TextView tvDynamicCount;
        public final android.widget.TextView tvEdit;
        public final android.widget.TextView tvFans;
        public final android.widget.TextView tvFansCount;
        public final android.widget.TextView tvFollow;
        public final android.widget.TextView tvFollowCount;
        public final android.widget.TextView tvNickname;
        // variables
        private com.ralnozo.musician.module.home.vm.MineViewModel mVm;
        /**
         * This flag is a primitive, so unlike the view model and the user it is not observed. Only
         * setShowfanstip marks it dirty, using bit 0x4, which only the 0x804 mask tests.
         */
        private boolean mShowfanstip;
        private com.ralnozo.musician.bean.user.User mUser;

        static {
            sViewsWithIds.put(R.id.rl_user, 13);
            sViewsWithIds.put(R.id.iv_gender, 14);
            sViewsWithIds.put(R.id.tv_edit, 15);
            sViewsWithIds.put(R.id.layout_dynamic, 16);
            sViewsWithIds.put(R.id.tv_dynamic, 17);
            sViewsWithIds.put(R.id.layout_follow, 18);
            sViewsWithIds.put(R.id.tv_follow, 19);
            sViewsWithIds.put(R.id.layout_fans, 20);
            sViewsWithIds.put(R.id.tv_fans, 21);
        }

        public FragmentMineHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
            // The 2 is the number of observable slots used by updateRegistration: slot 0 holds the
            // view model and slot 1 holds the user.
            super(bindingComponent, root, 2);
            // Walks the view tree once and returns 22 slots. Each cast below relies on its slot
            // holding the declared view type, so reordering the layout's views means changing
            // these indices.
            final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
            // The adapter calls in executeBindings go through getAppComponent(), so a missing
            // binding component fails here at construction rather than on the first rebind.
            ensureBindingComponentIsNotNull(AppComponent.class);
            this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
            // Tags on bound views are cleared after mapping because they served only to locate
            // those views. Views taken by id keep their tags.
            this.mboundView0.setTag(null);
            this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
            this.ivAvatar.setTag(null);
            this.ivGender = (android.widget.ImageView) bindings[14];
            this.layoutDynamic = (android.widget.RelativeLayout) bindings[16];
            this.layoutFans = (android.widget.RelativeLayout) bindings[20];
            this.layoutFollow = (android.widget.RelativeLayout) bindings[18];
            this.layoutLogin = (android.widget.LinearLayout) bindings[2];
            this.layoutLogin.setTag(null);
            this.llEdit = (android.widget.LinearLayout) bindings[8];
            this.llEdit.setTag(null);
            this.mboundView1 = (android.widget.ImageView) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView12 = (android.widget.TextView) bindings[12];
            this.mboundView12.setTag(null);
            this.mboundView3 = (android.widget.LinearLayout) bindings[3];
            this.mboundView3.setTag(null);
            this.mboundView5 = (android.widget.ImageView) bindings[5];
            this.mboundView5.setTag(null);
            this.rlUser = (android.widget.RelativeLayout) bindings[13];
            this.tvDesp = (android.widget.TextView) bindings[7];
            this.tvDesp.setTag(null);
            this.tvDynamic = (android.widget.TextView) bindings[17];
            this.tvDynamicCount = (android.widget.TextView) bindings[9];
            this.tvDynamicCount.setTag(null);
            this.tvEdit = (android.widget.TextView) bindings[15];
            this.tvFans = (android.widget.TextView) bindings[21];
            this.tvFansCount = (android.widget.TextView) bindings[11];
            this.tvFansCount.setTag(null);
            this.tvFollow = (android.widget.TextView) bindings[19];
            this.tvFollowCount = (android.widget.TextView) bindings[10];
            this.tvFollowCount.setTag(null);
            this.tvNickname = (android.widget.TextView) bindings[6];
            this.tvNickname.setTag(null);
            // Marks the root view with this binding so the binding can be found again from that
            // view.
            setRootTag(root);
            // Without this first full pass, the views would keep the layout's static values until
            // some setter ran.
            invalidateAll();
        }

        /**
         * Sets only bit 0x800, which every mask tested in executeBindings includes. One pass after
         * this call therefore rewrites every bound view and reads the status bar height, which no
         * other bit triggers. Assigning instead of ORing is enough because 0x800 already covers
         * all expressions.
         */
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x800L;
            }
            requestRebind();
        }

        /**
         * Returns true while a setter or field change has marked work that executeBindings has not
         * yet consumed by zeroing the mask.
         */
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Dispatches on the BR id and returns false for ids this layout does not declare. A value
         * of the wrong type throws ClassCastException. A null for showfanstip throws
         * NullPointerException when the Boolean is unboxed.
         */
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
                if (BR.vm == variableId) {
                    setVm((com.ralnozo.musician.module.home.vm.MineViewModel) variable);
                }
                else if (BR.user == variableId) {
                    setUser((com.ralnozo.musician.bean.user.User) variable);
                }
                else if (BR.showfanstip == variableId) {
                    setShowfanstip((Boolean) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        public void setVm(com.ralnozo.musician.module.home.vm.MineViewModel Vm) {
            // Moves observation of slot 0 from the old view model to the new one, so later
            // property changes arrive in onFieldChange. With null, isLogin() is not read and the
            // logged-out presentation is used.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        public com.ralnozo.musician.module.home.vm.MineViewModel getVm() {
            return mVm;
        }
        public void setUser(com.ralnozo.musician.bean.user.User User) {
            // Moves observation of slot 1 to the new user. A null user hides llEdit, shows "0" in
            // every count view and sets null nickname text.
            updateRegistration(1, User);
            this.mUser = User;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.user);
            super.requestRebind();
        }
        public com.ralnozo.musician.bean.user.User getUser() {
            return mUser;
        }
        public void setShowfanstip(boolean showfanstip) {
            this.mShowfanstip = showfanstip;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.showfanstip);
            super.requestRebind();
        }
        public boolean getShowfanstip() {
            return mShowfanstip;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Routes a change from an observed object by the slot it was registered under. A true
            // result tells the base class that a bound value changed, so a rebind is scheduled.
            switch (localFieldId) {
                case 0 :
                    return onChangeVm((com.ralnozo.musician.module.home.vm.MineViewModel) object, fieldId);
                case 1 :
                    return onChangeUser((com.ralnozo.musician.bean.user.User) object, fieldId);
            }
            return false;
        }
        private boolean onChangeVm(com.ralnozo.musician.module.home.vm.MineViewModel Vm, int fieldId) {
            // Field id 0 means the whole object reported a change. It is handled like assigning a
            // new view model, using bit 0x1.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            switch (fieldId) {
                // Field 222 sets bit 0x8, which belongs to the 0x809 mask that re-reads isLogin().
                // Any other field of the view model returns false and changes nothing.
                case 222 :
                    {
                        synchronized(this) {
                            mDirtyFlags |= 0x8L;
                        }
                        return true;
                    }
            }
            return false;
        }
        private boolean onChangeUser(com.ralnozo.musician.bean.user.User User, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            switch (fieldId) {
                // Each user field gets its own bit so that only its view is rewritten. The mapping
                // is: 32 to 0x10 (avatar), 27 to 0x20 (artist icon), 366 to 0x40 (nickname), 377
                // to 0x80 (signature), 122 to 0x100 (dynamic count), 153 to 0x200 (follow count)
                // and 142 to 0x400 (fans count).
                case 32 :
                    {
                        synchronized(this) {
                            mDirtyFlags |= 0x10L;
                        }
                        return true;
                    }
                case 27 :
                    {
                        synchronized(this) {
                            mDirtyFlags |= 0x20L;
                        }
                        return true;
                    }
                case 366 :
                    {
                        synchronized(this) {
                            mDirtyFlags |= 0x40L;
                        }
                        return true;
                    }
                case 377 :
                    {
                        synchronized(this) {
                            mDirtyFlags |= 0x80L;
                        }
                        return true;
                    }
                case 122 :
                    {
                        synchronized(this) {
                            mDirtyFlags |= 0x100L;
                        }
                        return true;
                    }
                case 153 :
                    {
                        synchronized(this) {
                            mDirtyFlags |= 0x200L;
                        }
                        return true;
                    }
                case 142 :
                    {
                        synchronized(this) {
                            mDirtyFlags |= 0x400L;
                        }
                        return true;
                    }
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Copies and clears the mask while holding the lock. A change that arrives during this
            // pass therefore sets fresh bits and gets its own pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Every skipped branch leaves its local at false, null or 0. These are also the values
            // a null user or null view model produces.
            boolean vmLogin = false;
            com.ralnozo.musician.module.home.vm.MineViewModel vm = mVm;
            java.lang.String shows = null;
            boolean isArtist = false;
            java.lang.String userSignature = null;
            com.ralnozo.musician.bean.user.User user = mUser;
            java.lang.String fansCountTvtFansCount = null;
            int mboundView1ViewUtilsCheckImmerseStateBarVmLoginMboundView1AndroidColorWhiteMboundView1AndroidColorTransparent = 0;
            boolean viewVisibilityMboundView1LinearUtilsCheckSupportImmerseStateBar = false;
            boolean showfanstip = mShowfanstip;
            java.lang.String userAvatar = null;
            java.lang.String viewUtilsGetStatusBarHeightTvtDispResourcesStringNoSignatureSignature = null;
            int viewUtilsGetStatusBarHeight = 0;
            int userDynamic_cnt = 0;
            int userFollow_cnt = 0;
            java.lang.String dynamicCountTvtDynamicCountInt0String = null;
            boolean stringUtilsIsEmptySignature = false;
            boolean vmLoginBoolean0 = false;
            int viewVisibilityLlEditUserNullInt8Int0 = 0;
            int userFans_cnt = 0;
            java.lang.String followCountTvtFollowCountInt0String = null;
            boolean userNull = false;
            android.graphics.drawable.Drawable vmLoginMboundView0AndroidDrawableMyImgPictureMboundView0AndroidDrawableTransparent = null;

            // The 0x809 mask fires on a new view model (0x1), on its field 222 (0x8) or on a full
            // pass (0x800). A null view model leaves vmLogin false, so the logged-out presentation
            // is used.
            if ((dirtyFlags & 0x809L) != 0) {
            if (vm != null) {
            // read vm.login
            vmLogin = vm.isLogin();
            }
            if((dirtyFlags & 0x809L) != 0) {
                if(vmLogin) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


            // mboundView1 is visible only when the user is logged in and
            // ViewUtils.checkSupportImmerseStateBar() returns true. When logged out, that call is
            // skipped and the view stays hidden.
            viewVisibilityMboundView1LinearUtilsCheckSupportImmerseStateBar = ((vmLogin) ? (com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar()) : (false));
            if (vmLogin) {
                    mboundView1ViewUtilsCheckImmerseStateBarVmLoginMboundView1AndroidColorWhiteMboundView1AndroidColorTransparent = getColorFromResource(mboundView1, R.color.white);
            } else {
                    mboundView1ViewUtilsCheckImmerseStateBarVmLoginMboundView1AndroidColorWhiteMboundView1AndroidColorTransparent = getColorFromResource(mboundView1, R.color.transparent);
            }

            // The negated value drives both the visibility of the login layout and the root
            // background. Logged out, layoutLogin is visible and the root gets my_img_picture.
            // Logged in, layoutLogin is hidden and the background is null.
            vmLoginBoolean0 = !vmLogin;

            if((dirtyFlags & 0x809L) != 0) {
                if(vmLoginBoolean0) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read !vm.login ? @drawable/my_img_picture : null
                vmLoginMboundView0AndroidDrawableMyImgPictureMboundView0AndroidDrawableTransparent = ((vmLoginBoolean0) ? (getDrawableFromResource(mboundView0, R.drawable.my_img_picture)) : (null));
            }

            // 0xff2 is the union of every user-related mask plus 0x800. All user reads are
            // therefore skipped when only the view model or the tip flag changed.
            if ((dirtyFlags & 0xff2L) != 0) {

            // Only a new user reference or a full pass (0x802) recomputes this value; a field
            // change does not. For example, a null user gives View.GONE for llEdit, and any
            // non-null user makes it visible.
            if ((dirtyFlags & 0x802L) != 0) {

                    // read user == null
                    userNull = (user) == (null);
                if((dirtyFlags & 0x802L) != 0) {
                    if(userNull) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read user == null ? View.GONE : View.VISIBLE
                    viewVisibilityLlEditUserNullInt8Int0 = ((userNull) ? (View.GONE) : (View.VISIBLE));
            }

            // The signature is read once here and reused below. When StringUtils.isEmpty returns
            // true, tvDesp shows the no_signature string resource; otherwise it shows the
            // signature itself.
            if ((dirtyFlags & 0x882L) != 0) {

                    // read user == null ? null : user.signature
                    userSignature = ((user) == (null)) ? (null) : (user.getSignature());
                    // read StringUtils.isEmpty(user == null ? null : user.signature)
                    stringUtilsIsEmptySignature = com.ralnozo.musician.util.StringUtils.isEmpty(userSignature);
                if((dirtyFlags & 0x882L) != 0) {
                    if(stringUtilsIsEmptySignature) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }

            if ((dirtyFlags & 0x822L) != 0) {

                    if (user != null) {
                        // read user.artist
                        isArtist = user.isArtist();
                    }
            }

            // Counts default to 0 when the user is null, so each count view shows "0" rather than
            // empty text. For example, a follow_cnt change sets 0x200, which matches 0xa02 but not
            // the other count masks. Only tvFollowCount is then rewritten, say to "15" for a count
            // of 15.
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (user != null) {
                        // read user.follow_cnt
                        userFollow_cnt = user.getFollow_cnt();
                    }
                    // read String.valueOf(user.follow_cnt)
                    followCountTvtFollowCountInt0String = java.lang.String.valueOf(userFollow_cnt);
            }

            if ((dirtyFlags & 0x812L) != 0) {

                    if (user != null) {
                        // read user.avatar_url
                        userAvatar = user.getAvatar_url();
                    }
            }

            if ((dirtyFlags & 0x842L) != 0) {

                    if (user != null) {
                        // read user.showUn
                        shows = user.getShowUn();
                    }
            }

            if ((dirtyFlags & 0x902L) != 0) {

                    if (user != null) {
                        // read user.dynamic_cnt
                        userDynamic_cnt = user.getDynamic_cnt();
                    }
                    // read String.valueOf(user.dynamic_cnt)
                    dynamicCountTvtDynamicCountInt0String = java.lang.String.valueOf(userDynamic_cnt);
            }

            if ((dirtyFlags & 0xc02L) != 0) {

                    if (user != null) {
                        // read user.fans_cnt
                        userFans_cnt = user.getFans_cnt();
                    }
                    // read String.valueOf(user.fans_cnt)
                    fansCountTvtFansCount = java.lang.String.valueOf(userFans_cnt);
            }
            }

            // The status bar height is read only on a full pass, because no setter or field bit
            // feeds it.
            if ((dirtyFlags & 0x800L) != 0) {

                    // read ViewUtils.getStatusBarHeight()
                    viewUtilsGetStatusBarHeight = com.ralnozo.musician.util.ViewUtils.getStatusBarHeight();
            }

            // The fallback text is resolved through tvDesp's resources, so it follows that view's
            // configuration.
            if ((dirtyFlags & 0x882L) != 0) {

                    // read StringUtils.isEmpty(user == null ? null : user.signature) ? tvDesp.getResources().getString(R.string.no_signature) : user.signature
                    viewUtilsGetStatusBarHeightTvtDispResourcesStringNoSignatureSignature = ((stringUtilsIsEmptySignature) ? (tvDesp.getResources().getString(R.string.no_signature)) : (userSignature));
            }

            if ((dirtyFlags & 0x812L) != 0) {

                // The avatar is reloaded only for a new user, a change to its field 32, or a full
                // pass (0x812). With no user, userAvatar is null when passed to the loader.
                mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAvatar, userAvatar, 1);
            }
            if ((dirtyFlags & 0x809L) != 0) {

                // These four writes run together whenever login state may have changed.
                // mboundView1 gets a white background when logged in and a transparent one
                // otherwise. mboundView3 is shown only when logged in.
                mBindingComponent.getAppComponent().setVisibility(this.layoutLogin, vmLoginBoolean0);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, vmLoginMboundView0AndroidDrawableMyImgPictureMboundView0AndroidDrawableTransparent);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(mboundView1ViewUtilsCheckImmerseStateBarVmLoginMboundView1AndroidColorWhiteMboundView1AndroidColorTransparent));
                mBindingComponent.getAppComponent().setVisibility(this.mboundView1, viewVisibilityMboundView1LinearUtilsCheckSupportImmerseStateBar);
                mBindingComponent.getAppComponent().setVisibility(this.mboundView3, vmLogin);
            }
            if ((dirtyFlags & 0x802L) != 0) {

                // This visibility is set directly on the view rather than through the AppComponent
                // adapter used for the other visibility bindings.
                this.llEdit.setVisibility(viewVisibilityLlEditUserNullInt8Int0);
            }
            if ((dirtyFlags & 0x800L) != 0) {

                // These two calls run only on a full pass, so the root's top padding and
                // mboundView1's height are set once per invalidation.
                mBindingComponent.getAppComponent().setImmersePaddingTop(this.mboundView0, com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar(), 0);
                mBindingComponent.getAppComponent().setHeight(this.mboundView1, viewUtilsGetStatusBarHeight);
            }
            // The tip view mboundView12 depends only on showfanstip, via bit 0x4 plus the
            // full-pass bit.
            if ((dirtyFlags & 0x804L) != 0) {

                mBindingComponent.getAppComponent().setVisibility(this.mboundView12, showfanstip);
            }
            // mboundView5 is shown for artists. With no user, isArtist stays false and the view is
            // hidden.
            if ((dirtyFlags & 0x822L) != 0) {

                mBindingComponent.getAppComponent().setVisibility(this.mboundView5, isArtist);
            }
            if ((dirtyFlags & 0x882L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesp, viewUtilsGetStatusBarHeightTvtDispResourcesStringNoSignatureSignature);
            }
            if ((dirtyFlags & 0x902L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDynamicCount, dynamicCountTvtDynamicCountInt0String);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansCount, fansCountTvtFansCount);
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowCount, followCountTvtFollowCountInt0String);
            }
            if ((dirtyFlags & 0x842L) != 0) {

                // The nickname comes from getShowUn(), not from any other name field. A null user
                // sets null text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, shows);
            }
        }

        public static FragmentMineHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            // Uses the default component registered with DataBindingUtil. If none was set, the
            // constructor fails, because the AppComponent adapters are required.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static FragmentMineHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
            return (FragmentMineHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine_header, root, attachToRoot, bindingComponent);
        }
        public static FragmentMineHeaderBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static FragmentMineHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            // Inflates without a parent, so layout parameters from the root XML element are not
            // applied. The result is then bound.
            return bind(inflater.inflate(R.layout.fragment_mine_header, null, false), bindingComponent);
        }
        public static FragmentMineHeaderBinding bind(View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static FragmentMineHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
            // The root must carry this layout's tag. Any other view, including one inflated from a
            // different layout, is rejected with a RuntimeException before construction.
            if (!"layout/fragment_mine_header_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new FragmentMineHeaderBinding(bindingComponent, view);
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }
