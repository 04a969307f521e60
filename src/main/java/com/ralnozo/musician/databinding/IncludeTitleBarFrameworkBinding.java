/*
 * Binds a title-bar layout to a FrameworkViewModel, showing or hiding its icons and texts, setting
 * the title and switching text colors and icon color filters on the view model's white-filter
 * flag. The constructor maps twelve views, and setVm puts the view model in observed slot 0.
 * executeBindings puts vm.display in slot 1 and reads both objects. Field changes reported to
 * onFieldChange set bits in mDirtyFlags, and requestRebind schedules executeBindings. That method
 * snapshots and clears the bits and only touches views whose mask meets them. Visibility and
 * color-filter calls go through the AppComponent from the binding component, so construction needs
 * a non-null component of that type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkViewModel;
import com.ralnozo.musician.widget.PlayerView;

public class IncludeTitleBarFrameworkBinding extends ViewDataBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no views mapped by id alone;
     * every bound view is found by its binding index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    @NonNull

    public final ImageView ivAddPerson;


    @NonNull

    public final ImageView ivLogo;


    @NonNull

    public final ImageView ivPlayBack;


    @NonNull

    public final ImageView ivPlayMore;


    /**
     * Although typed PlayerView, it is handed to setColorFilter and setVisibility exactly like the
     * ImageViews.
     */
    @NonNull

    public final PlayerView ivPlayer;


    @NonNull

    public final ImageView ivSearch;


    @NonNull

    public final ImageView ivShare;



    @NonNull

    public final LinearLayout llTitlebar;


    /**
     * May be null; executeBindings reads it once per pass and falls back to false, null and the
     * non-white colors when it is absent.
     */
    private FrameworkViewModel mVm;
    @NonNull

    public final TextView tvCancle;


    @NonNull

    public final TextView tvPublish;


    @NonNull

    public final TextView tvTitle;

    /**
     * Pending-change bits: 0x1 vm replaced, 0x2 display replaced, 0x4 vm field 445, 0x4000 full
     * refresh, other low bits one display field each; the initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * View at binding index 11 with no public field; it gets the white-filter color filter and is
     * visible only when the display's hideLine is false.
     */
    private final ImageView mboundView11;
    public IncludeTitleBarFrameworkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed slots: 0 for the view model and 1 for its display
        // object.
        super(bindingComponent, root, 2);
        // Indexes 0 to 11 of the returned array hold the twelve views, for example 0 is the
        // LinearLayout root and 11 the unnamed ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Fails fast here rather than at the first executeBindings, which calls getAppComponent
        // for almost every view.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivAddPerson = (android.widget.ImageView) bindings[3];
        this. ivAddPerson.setTag(null);
        this.ivLogo = (android.widget.ImageView) bindings[7];
        this. ivLogo.setTag(null);
        this.ivPlayBack = (android.widget.ImageView) bindings[2];
        this. ivPlayBack.setTag(null);
        this.ivPlayMore = (android.widget.ImageView) bindings[4];
        this. ivPlayMore.setTag(null);
        this.ivPlayer = (com.ralnozo.musician.widget.PlayerView) bindings[8];
        this. ivPlayer.setTag(null);
        this.ivSearch = (android.widget.ImageView) bindings[1];
        this. ivSearch.setTag(null);
        this.ivShare = (android.widget.ImageView) bindings[9];
        this. ivShare.setTag(null);
        this.llTitlebar = (android.widget.LinearLayout) bindings[0];
        this. llTitlebar.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.tvCancle = (android.widget.TextView) bindings[5];
        this. tvCancle.setTag(null);
        this.tvPublish = (android.widget.TextView) bindings[10];
        this. tvPublish.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[6];
        this. tvTitle.setTag(null);


        // Marks every bound view dirty and schedules the first pass, so views show defaults even
        // before setVm is called.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, clearing any bits already set; 0x4000 is part of
                // every mask in executeBindings, so the next pass refreshes all views.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the full-refresh bit left by the
            // constructor until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {

            // BR.vm is the id this binding uses for the vm variable, matching notifyPropertyChanged
            // in setVm. Any other id returns false, so callers can try several bindings.
            case BR.vm :
                setVm((FrameworkViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(@Nullable FrameworkViewModel Vm) {
        // Moves slot 0 to the new view model, so the old one stops reporting changes; passing null
        // just unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 appears in every display mask and in 0x4005, so a new view model re-reads
            // all of its values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Nullable
    public FrameworkViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its display; returning true asks the base class for
        // a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FrameworkViewModel) object, fieldId);
            case 1 :
                return onChangeVmDisplay((TitleBarDisplay) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FrameworkViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed and sets 0x1, just like setVm.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // Bit 0x4 is excluded from 0x7ffb, so this change skips every display read and only
            // re-reads whiteFilter, colors and color filters.
            case 445:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeVmDisplay(TitleBarDisplay VmDisplay, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 (the whole display changed) together with 0x1 is in every display mask, so
            // all display-driven views refresh.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            // Each other field id sets one bit tied to one view: here 5 sets 0x20, which only mask
            // 0x4023 (ivAddPerson visibility) contains.
            case 5:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
            // 174 sets 0x2000, which reaches only mask 0x6003, the hideLine-driven visibility of
            // mboundView11.
            case 174:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
            case 340:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
            case 341:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            case 342:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
            case 345:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
            case 351:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            // The 361 to 363 ids drive tvCancle visibility (0x4083), tvPublish visibility (0x5003)
            // and tvTitle visibility (0x4203) respectively.
            case 361:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
            case 362:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
            case 363:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
            // 423 sets 0x100, which only mask 0x4103 contains, so only the title text is re-read
            // and reapplied.
            case 423:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
        }
        // Unrecognized field ids set nothing and return false, so no rebind is scheduled.
        return false;
    }

    public static @NonNull
    IncludeTitleBarFrameworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so one exposing AppComponent must already be registered or
        // the constructor fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull IncludeTitleBarFrameworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludeTitleBarFrameworkBinding)DataBindingUtil.<IncludeTitleBarFrameworkBinding>inflate(inflater, R.layout.include_title_bar_framework, root, attachToRoot, bindingComponent);
    }
    public static @NonNull IncludeTitleBarFrameworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull IncludeTitleBarFrameworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the same tag check applies.
        return bind(inflater.inflate(R.layout.include_title_bar_framework, null, false), bindingComponent);
    }
    public static @NonNull IncludeTitleBarFrameworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull IncludeTitleBarFrameworkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout's tagged root, reporting the tag it
        // actually found.
        if (!"layout/include_title_bar_framework_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeTitleBarFrameworkBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmWhiteFilterTvCancleAndroidColorWhiteTvCancleAndroidColorRecommendModelTitle = 0;
        int vmWhiteFilterTvPublishAndroidColorWhiteTvPublishAndroidColorRecommendModelTitle = 0;
        int vmWhiteFilterTvTitleAndroidColorWhiteTvTitleAndroidColorRecommendModelTitle = 0;
        com.ralnozo.musician.module.framework.FrameworkViewModel vm = mVm;
        TitleBarDisplay vmDisplay = null;
        boolean vmDisplayAddPerson = false;
        boolean vmDisplayIsShowIvShare = false;
        boolean vmDisplayShowMoreInfo = false;
        boolean vmDisplayHideLine = false;
        boolean vmWhiteFilter = false;
        boolean vmDisplayShowIvLogo = false;
        boolean vmDisplayShowTvTitle = false;
        boolean vmDisplayShowPlayBack = false;
        java.lang.String vmDisplayTitle = null;
        boolean vmDisplayShowTvCancle = false;
        boolean vmDisplayShowIvPlayer = false;
        boolean vmDisplayShowIvSearch = false;
        boolean vmDisplayShowTvPublish = false;
        boolean vmDisplayHideLine1 = false;

        // 0x7ffb is every tracked bit except 0x4, so only vm and display changes reach the display
        // reads.
        if ((dirtyFlags & 0x7ffbL) != 0) {



                if (vm != null) {
                    // read vm.display
                    vmDisplay = vm.getDisplay();
                }
                // Re-points slot 1 on each display-related pass, so a replaced display is observed
                // and the old one dropped; a null display unregisters.
                updateRegistration(1, vmDisplay);


                // Each read runs only when its mask meets the dirty bits; for example, field 5
                // setting 0x20 passes 0x4023 but no other mask here, so only addPerson is read.
                if ((dirtyFlags & 0x4023L) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.addPerson
                            vmDisplayAddPerson = vmDisplay.isAddPerson();
                        }
                }
                if ((dirtyFlags & 0x4803L) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.isShowIvShare
                            vmDisplayIsShowIvShare = vmDisplay.isShowIvShare();
                        }
                }
                if ((dirtyFlags & 0x4043L) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.showMoreInfo
                            vmDisplayShowMoreInfo = vmDisplay.isShowMoreInfo();
                        }
                }
                if ((dirtyFlags & 0x4003L) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.showIvLogo
                            vmDisplayShowIvLogo = vmDisplay.isShowIvLogo();
                        }
                }
                // The negation runs even when display is null, leaving hideLine false, so
                // mboundView11 ends up visible by default.
                if ((dirtyFlags & 0x6003L) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.hideLine
                            vmDisplayHideLine = vmDisplay.isHideLine();
                        }
                    // read !vm.display.hideLine
                    vmDisplayHideLine1 = !vmDisplayHideLine;
                }
                if ((dirtyFlags & 0x4203L) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.showTvTitle
                            vmDisplayShowTvTitle = vmDisplay.isShowTvTitle();
                        }
                }
                if ((dirtyFlags & 0x4013L) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.showPlayBack
                            vmDisplayShowPlayBack = vmDisplay.isShowPlayBack();
                        }
                }
                if ((dirtyFlags & 0x4103L) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.title
                            vmDisplayTitle = vmDisplay.getTitle();
                        }
                }
                if ((dirtyFlags & 0x4083L) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.showTvCancle
                            vmDisplayShowTvCancle = vmDisplay.isShowTvCancle();
                        }
                }
                if ((dirtyFlags & 0x4403L) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.showIvPlayer
                            vmDisplayShowIvPlayer = vmDisplay.isShowIvPlayer();
                        }
                }
                if ((dirtyFlags & 0x400bL) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.showIvSearch
                            vmDisplayShowIvSearch = vmDisplay.isShowIvSearch();
                        }
                }
                if ((dirtyFlags & 0x5003L) != 0) {

                        if (vmDisplay != null) {
                            // read vm.display.showTvPublish
                            vmDisplayShowTvPublish = vmDisplay.isShowTvPublish();
                        }
                }
        }
        // 0x4005 covers full refresh, a new view model and vm field 445, the only inputs to the
        // colors.
        if ((dirtyFlags & 0x4005L) != 0) {

                if (vm != null) {
                    // read vm.whiteFilter
                    vmWhiteFilter = vm.isWhiteFilter();
                }
            if((dirtyFlags & 0x4005L) != 0) {
                if(vmWhiteFilter) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
                // read vm.whiteFilter ? @color/white : @color/recommend_model_title
                vmWhiteFilterTvCancleAndroidColorWhiteTvCancleAndroidColorRecommendModelTitle = ((vmWhiteFilter) ? (getColorFromResource(tvCancle, R.color.white)) : (getColorFromResource(tvCancle, R.color.recommend_model_title)));
                // read vm.whiteFilter ? @color/white : @color/recommend_model_title
                vmWhiteFilterTvPublishAndroidColorWhiteTvPublishAndroidColorRecommendModelTitle = ((vmWhiteFilter) ? (getColorFromResource(tvPublish, R.color.white)) : (getColorFromResource(tvPublish, R.color.recommend_model_title)));
                // read vm.whiteFilter ? @color/white : @color/recommend_model_title
                vmWhiteFilterTvTitleAndroidColorWhiteTvTitleAndroidColorRecommendModelTitle = ((vmWhiteFilter) ? (getColorFromResource(tvTitle, R.color.white)) : (getColorFromResource(tvTitle, R.color.recommend_model_title)));
        }
        // Each view update uses the same mask as the read feeding it, so a view is only touched
        // when its input was re-read this pass.
        if ((dirtyFlags & 0x4023L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivAddPerson, vmDisplayAddPerson);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            // Seven image views, including ivPlayer and mboundView11, share the one whiteFilter
            // value as their color filter.
            this.mBindingComponent.getAppComponent().setColorFilter(this.ivAddPerson, vmWhiteFilter);
            this.mBindingComponent.getAppComponent().setColorFilter(this.ivPlayBack, vmWhiteFilter);
            this.mBindingComponent.getAppComponent().setColorFilter(this.ivPlayMore, vmWhiteFilter);
            this.mBindingComponent.getAppComponent().setColorFilter(this.ivPlayer, vmWhiteFilter);
            this.mBindingComponent.getAppComponent().setColorFilter(this.ivSearch, vmWhiteFilter);
            this.mBindingComponent.getAppComponent().setColorFilter(this.ivShare, vmWhiteFilter);
            this.mBindingComponent.getAppComponent().setColorFilter(this.mboundView11, vmWhiteFilter);
            this.tvCancle.setTextColor(vmWhiteFilterTvCancleAndroidColorWhiteTvCancleAndroidColorRecommendModelTitle);
            this.tvPublish.setTextColor(vmWhiteFilterTvPublishAndroidColorWhiteTvPublishAndroidColorRecommendModelTitle);
            this.tvTitle.setTextColor(vmWhiteFilterTvTitleAndroidColorWhiteTvTitleAndroidColorRecommendModelTitle);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivLogo, vmDisplayShowIvLogo);
        }
        if ((dirtyFlags & 0x4013L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivPlayBack, vmDisplayShowPlayBack);
        }
        if ((dirtyFlags & 0x4043L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivPlayMore, vmDisplayShowMoreInfo);
        }
        if ((dirtyFlags & 0x4403L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivPlayer, vmDisplayShowIvPlayer);
        }
        if ((dirtyFlags & 0x400bL) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivSearch, vmDisplayShowIvSearch);
        }
        if ((dirtyFlags & 0x4803L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivShare, vmDisplayIsShowIvShare);
        }
        // Uses the negated value: hideLine true hides the view at index 11.
        if ((dirtyFlags & 0x6003L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView11, vmDisplayHideLine1);
        }
        if ((dirtyFlags & 0x4083L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvCancle, vmDisplayShowTvCancle);
        }
        if ((dirtyFlags & 0x5003L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvPublish, vmDisplayShowTvPublish);
        }
        if ((dirtyFlags & 0x4103L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches, so re-applying an unchanged title costs nothing.
            TextViewBindingAdapter.setText(this.tvTitle, vmDisplayTitle);
        }
        if ((dirtyFlags & 0x4203L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvTitle, vmDisplayShowTvTitle);
        }
    }
}
