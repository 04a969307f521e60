/*
 * Binds one event card's views to a ShowStartInfo. setShow and the property-change callbacks
 * record what changed as bits in mDirtyFlags. executeBindings later takes and clears those bits,
 * calls only the getters those bits cover, and pushes the values into the title, artist, site,
 * time, price and status views and the picture. Image loading and the status row's visibility go
 * through the AppComponent of the binding component, so a component must be supplied. The static
 * inflate and bind methods build an instance from the layout or from an already inflated view.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.core.widget.HeightPercentImageView;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.showstart.ShowStartMtjInfo;

public class ItemHomeRecommendEventCardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are mapped to slots in the bindings
        // array so mapBindings still hands them out. guideline lands in slot 9 and ll_desc in slot
        // 10, after the bound views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.ll_desc, 10);
    }
    // views
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final HeightPercentImageView ivPic;
    @NonNull
    public final ConstraintLayout llDesc;
    @NonNull
    public final RelativeLayout llRoot;
    @NonNull
    public final TextView tvArtist;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvShowTime;
    @NonNull
    public final TextView tvSite;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private ShowStartMtjInfo mMtjInfo;
    /**
     * May be null. executeBindings then skips every getter and binds the defaults of its locals:
     * null strings, color 0 and a false hint.
     */
    @Nullable
    private ShowStartInfo mShow;

    /**
     * These two views have no id and carry the status hint: mboundView2's visibility follows
     * showStatusHint, and mboundView3 shows statusText in statusTextColor.
     */
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 2 is the number of observable slots that onFieldChange dispatches on. The 11 is the
     * number of views mapBindings collects, indexed as the slots used below.
     */
    public ItemHomeRecommendEventCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fails here, at construction, when no component is given, instead of later in
        // executeBindings where getAppComponent is called.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.guideline = (Guideline) bindings[9];
        this.ivPic = (HeightPercentImageView) bindings[1];
        // Each bound view has the lookup tag that mapBindings matched on cleared once it is
        // assigned. The same step repeats for every bound view below.
        this.ivPic.setTag(null);
        this.llDesc = (ConstraintLayout) bindings[10];
        this.llRoot = (RelativeLayout) bindings[0];
        this.llRoot.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvArtist = (TextView) bindings[5];
        this.tvArtist.setTag(null);
        this.tvPrice = (TextView) bindings[8];
        this.tvPrice.setTag(null);
        this.tvShowTime = (TextView) bindings[6];
        this.tvShowTime.setTag(null);
        this.tvSite = (TextView) bindings[7];
        this.tvSite.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Replaces the -1 starting flags with the full-rebind bit 0x100 and schedules the first
        // bind.
        invalidateAll();
    }

    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one setShow registers through updateRegistration. Returning true asks for
        // a rebind; any slot not listed returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeShow((ShowStartInfo) object, fieldId);
            case 1 :
                return onChangeMtjInfo((ShowStartMtjInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own bit. Id 0, the whole object, sets 0x1; the other ids set
     * 0x4 to 0x80. executeBindings tests each bit together with 0x1 and 0x100. For example, id 394
     * sets 0x10, which only the 0x111 mask matches, so only the status text is read again and
     * rebound. Unknown ids return false and leave the flags alone.
     */
    private boolean onChangeShow(ShowStartInfo Show, int fieldId) {
        switch (fieldId) {
            case 0: {
                // The flags are changed only under this lock because executeBindings swaps them
                // out under the same lock.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 156: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 356: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 394: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 395: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 417: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (id 0) is tracked for this variable, and it sets bit 0x2.
     */
    private boolean onChangeMtjInfo(ShowStartMtjInfo MtjInfo, int fieldId) {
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
        // Takes and clears the pending bits in one locked step. Changes that arrive during the
        // rest of this pass set fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String showsite = null;
        java.lang.String showartist = null;
        // The field is read once so the whole pass works on one object even if setShow runs
        // meanwhile.
        com.ralnozo.musician.bean.showstart.ShowStartInfo show = mShow;
        java.lang.String tvsitejavalangStringShow_site = null;
        java.lang.String showtime = null;
        java.lang.String tvpricejavalangStringTicketPrice = null;
        java.lang.String tvtitlejavalangStringShow_name = null;
        java.lang.String statustext = null;
        int statustextcolor = 0;
        java.lang.String tvartistjavalangStringgetResourcesGetStringRStringEvent_artist_formatShow_artist = null;
        java.lang.String avatarurl = null;
        boolean show_show_status_hint = false;
        boolean is_deleteShowIs_deleteJavaLangBooleanFalse = false;
        Drawable ivpicjavalangBooleanivpicJavaLangBooleanIs_deleteDrawableGetDrawableFromResourceIvPic_R_drawable_show_close_default_smallIvpicDrawableGetDrawableFromResourceIvPic_R_drawable_default_image_event = null;

        // 0x1fd covers 0x1 and 0x4 through 0x100. Every mask tested below lies inside it, so when
        // none of these bits is set, no getter runs and no view is touched.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Artist, title and site have no bits of their own. They are rebuilt only when the
            // whole show changes or on a full rebind.
            if ((dirtyFlags & 0x101L) != 0) {

                    // With a null show the three strings stay null, and the two format calls still
                    // run with a null argument.
                    if (show != null) {
                        // read show.show_artist
                        showartist = show.getShow_artist();
                        // read show.show_name
                        tvtitlejavalangStringShow_name = show.getShow_name();
                        // read show.show_site
                        showsite = show.getShow_site();
                    }

                    // read tvSite.getResources().getString(R.string.event_site_format, java.lang.String)
                    tvsitejavalangStringShow_site = tvSite.getResources().getString(R.string.event_site_format, showsite);
                    // read tvArtist.getResources().getString(R.string.event_artist_format, java.lang.String)
                    tvartistjavalangStringgetResourcesGetStringRStringEvent_artist_formatShow_artist = tvArtist.getResources().getString(R.string.event_artist_format, showartist);
            }
            // The image URL and the deleted state share bit 0x4, so a change to either reloads the
            // image together with its drawable.
            if ((dirtyFlags & 0x105L) != 0) {
                if (show != null) {
                    // read show.avatar_url
                    avatarurl = show.getAvatar_url();
                    // read show.is_delete
                    is_deleteShowIs_deleteJavaLangBooleanFalse = show.isDelete();
                }
                if((dirtyFlags & 0x105L)!=0) {
                    if(is_deleteShowIs_deleteJavaLangBooleanFalse) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                    // A deleted show gets the closed-show drawable and any other show gets the
                    // default event drawable. The drawable chosen is passed to loadImgFromUrl
                    // below.
                    if(is_deleteShowIs_deleteJavaLangBooleanFalse) {
                            // read ivPic,R.drawable.show_close_default_small
                        ivpicjavalangBooleanivpicJavaLangBooleanIs_deleteDrawableGetDrawableFromResourceIvPic_R_drawable_show_close_default_smallIvpicDrawableGetDrawableFromResourceIvPic_R_drawable_default_image_event = getDrawableFromResource(ivPic, R.drawable.show_close_default_small);
                    } else {
                            // read ivPic,R.drawable.default_image_event
                        ivpicjavalangBooleanivpicJavaLangBooleanIs_deleteDrawableGetDrawableFromResourceIvPic_R_drawable_show_close_default_smallIvpicDrawableGetDrawableFromResourceIvPic_R_drawable_default_image_event = getDrawableFromResource(ivPic, R.drawable.default_image_event);
                    }
                }
            }
            // Each of the following properties has one bit of its own, and a null show keeps the
            // local's default (false, null or 0).
            if (((dirtyFlags & 0x109L) != 0) && (show != null)) {

                    // read show.showStatusHint
                    show_show_status_hint = show.isShowStatusHint();
            }
            if (((dirtyFlags & 0x111L) != 0) && (show != null)) {
                // read show.statusText
                statustext = show.getStatusText();
            }
            if (((dirtyFlags & 0x121L) != 0) && (show != null)) {
                // read show.statusTextColor
                statustextcolor = show.getStatusTextColor();
            }
            if (((dirtyFlags & 0x141L) != 0) && (show != null)) {
                // read show.formatTime
                showtime = show.getFormatTime();
            }
            if (((dirtyFlags & 0x181L) != 0) && (show != null)) {
                // read show.ticketPrice
                tvpricejavalangStringTicketPrice = show.getTicketPrice();
            }
        }
        // batch finished


        if ((dirtyFlags & 0x105L) != 0) {
            // Loading is delegated to the AppComponent, with the URL, the drawable chosen above
            // and the fixed value 81 passed through unchanged.
            mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPic, avatarurl, 81, ivpicjavalangBooleanivpicJavaLangBooleanIs_deleteDrawableGetDrawableFromResourceIvPic_R_drawable_show_close_default_smallIvpicDrawableGetDrawableFromResourceIvPic_R_drawable_default_image_event);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // AppComponent.setVisibility turns the boolean hint into the status row's visibility.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView2, show_show_status_hint);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, statustext);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // With a null show the color passed is 0, which Android treats as fully transparent.
            this.mboundView3.setTextColor(statustextcolor);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            TextViewBindingAdapter.setText(this.tvArtist, tvartistjavalangStringgetResourcesGetStringRStringEvent_artist_formatShow_artist);
            TextViewBindingAdapter.setText(this.tvSite, tvsitejavalangStringShow_site);
            TextViewBindingAdapter.setText(this.tvTitle, tvtitlejavalangStringShow_name);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.tvPrice, tvpricejavalangStringTicketPrice);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.tvShowTime, showtime);
        }
    }
    @Override
    public void invalidateAll() {
        // Setting only 0x100, not every bit, is enough because every mask in executeBindings
        // includes it.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still set, including the -1 the flags start with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids BR.mtjInfo and BR.show must match the ids the setters pass to notifyPropertyChanged;
        // an unknown id returns false and changes nothing.
        switch (variableId) {
            case BR.mtjInfo :
                setMtjInfo((ShowStartMtjInfo) variable);
                break;
            case BR.show :
                setShow((ShowStartInfo) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Registers the new object in slot 0 so its property changes reach onChangeShow, then stores
     * it and sets bit 0x1. It then notifies listeners of BR.show and schedules a rebind. The bit
     * is set before the rebind so the next executeBindings sees it.
     */
    public void setShow(@Nullable ShowStartInfo Show) {
        updateRegistration(0, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }
    @Nullable
    public ShowStartInfo getShow() {
        return mShow;
    }



    /**
     * Only stores the value; no observer is registered and no bit or rebind request follows.
     */
    public void setMtjInfo(@Nullable ShowStartMtjInfo MtjInfo) {
        this.mMtjInfo = MtjInfo;
    }
    @Nullable
    public ShowStartMtjInfo getMtjInfo() {
        return mMtjInfo;
    }

    /**
     * Uses the default component, which must supply an AppComponent or the constructor throws.
     */
    public static ItemHomeRecommendEventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendEventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeRecommendEventCardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_home_recommend_event_card, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendEventCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and passes the result through bind, so the tag check there
     * applies.
     */
    public static ItemHomeRecommendEventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_recommend_event_card, null, false), bindingComponent);
    }
    public static ItemHomeRecommendEventCardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag is this layout's root tag. Any other view, including one with
     * a null tag, throws before a binding is built.
     */
    public static ItemHomeRecommendEventCardBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_home_recommend_event_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendEventCardBinding(bindingComponent, view);
    }
}
