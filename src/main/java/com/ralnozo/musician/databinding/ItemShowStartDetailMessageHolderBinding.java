/*
 * Binds one ShowStartInfo to the views of a show-detail item: show name, time, place, price range,
 * comment count, avatar image, favourite state and a status hint with its text and colour.
 * setShowdetail and onChangeShowdetail only record what changed as bits in mDirtyFlags and request
 * a rebind; executeBindings later takes those bits under the lock, reads just the getters whose
 * bits are set and writes the results into the views. Text goes through TextViewBindingAdapter,
 * while image loading, favourite selection and visibility go through the AppComponent returned by
 * the binding component. The constructor therefore needs a binding component that can supply
 * AppComponent, and bind only accepts a root view carrying this layout's tag.
 */
package com.ralnozo.musician.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

public class ItemShowStartDetailMessageHolderBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_layout, 13);
        sViewsWithIds.put(R.id.iv_parise, 14);
        sViewsWithIds.put(R.id.iv_comment, 15);
        sViewsWithIds.put(R.id.iv_share, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final android.widget.ImageView ivComment;
    @NonNull
    public final android.widget.ImageView ivParise;
    @NonNull
    public final android.widget.ImageView ivPraiseForShow;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView textView3;
    // variables
    @Nullable
    private com.ralnozo.musician.bean.showstart.ShowStartInfo mShowdetail;

    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Slots 0 to 12 hold the views with bound expressions and 13 to 16 the id-only views, so the
     * array needs 17 entries. The invalidateAll call at the end makes the first pass write every
     * view.
     */
    public ItemShowStartDetailMessageHolderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 17 must exceed the highest slot index, 16, or the casts below would read past the
        // array.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.buttonLayout = (android.widget.LinearLayout) bindings[13];
        this.imageView3 = (android.widget.ImageView) bindings[10];
        // Clears the tag that mapBindings used to find this view, leaving the view's tag free; the
        // id-only views keep theirs untouched.
        this.imageView3.setTag(null);
        this.ivComment = (android.widget.ImageView) bindings[15];
        this.ivParise = (android.widget.ImageView) bindings[14];
        this.ivPraiseForShow = (android.widget.ImageView) bindings[1];
        this.ivPraiseForShow.setTag(null);
        this.ivShare = (android.widget.ImageView) bindings[16];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[2];
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit, and every mask tested in executeBindings contains
                // it, so all views are rewritten. Assigning instead of OR-ing drops no work,
                // because 0x400 already covers every other bit.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than BR.showdetail so the caller can try other bindings. A value
     * for BR.showdetail that is not a ShowStartInfo throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.showdetail == variableId) {
                setShowdetail((com.ralnozo.musician.bean.showstart.ShowStartInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setShowdetail(@Nullable com.ralnozo.musician.bean.showstart.ShowStartInfo Showdetail) {
        // Starts observing the new object in local slot 0 and drops the previous one, so its
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Showdetail);
        this.mShowdetail = Showdetail;
        synchronized(this) {
            // 0x1 means the whole object changed. Every mask in executeBindings is odd, so a new
            // object, null included, refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showdetail);
        super.requestRebind();
    }
    @Nullable
    public com.ralnozo.musician.bean.showstart.ShowStartInfo getShowdetail() {
        return mShowdetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowdetail((com.ralnozo.musician.bean.showstart.ShowStartInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets its own bit so that only the views depending on it are refreshed. For
     * example, fieldId 358 sets 0x4, which among the view masks only 0x405 matches, so only the
     * show-time text is rewritten. fieldId 0 is the whole-object notification and sets 0x1, like a
     * new setShowdetail call.
     */
    private boolean onChangeShowdetail(com.ralnozo.musician.bean.showstart.ShowStartInfo Showdetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 358) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 356) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 394) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 395) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown property ids return false, telling the framework no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside one lock. A change arriving during this pass
            // then sets fresh bits and triggers another pass rather than being wiped by a late
            // clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String showdetailMaxPrice = null;
        int showdetailStatusTextColor = 0;
        java.lang.String stringValueOfShowdetailCommentCnt = null;
        com.ralnozo.musician.bean.showstart.ShowStartInfo showdetail = mShowdetail;
        java.lang.String showdetailShowTime = null;
        int showdetailIsFavorite = 0;
        java.lang.String showdetailShowPlace = null;
        java.lang.String showdetailMinPrice = null;
        boolean showdetailIsFavoriteInt0 = false;
        int showdetailCommentCnt = 0;
        java.lang.String showdetailShowName = null;
        java.lang.String showdetailAvatarUrl = null;
        boolean showdetailShowStatusHint = false;
        java.lang.String showdetailMaxPrice1 = null;
        boolean showdetailMinPriceEqualsShowdetailMaxPrice = false;
        boolean showdetailMinPriceNotEqualsShowdetailMaxPrice = false;
        java.lang.String showdetailStatusText = null;

        // 0x7ff is the union of all eleven bits, so this skips every read when nothing is pending.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // max_price, comment_cnt and show_name have no bit of their own, so they are
                // refreshed only on a new object, a whole-object notification or invalidateAll.
                if ((dirtyFlags & 0x401L) != 0) {

                        if (showdetail != null) {
                            // read showdetail.max_price
                            showdetailMaxPrice = showdetail.getMax_price();
                            // read showdetail.comment_cnt
                            showdetailCommentCnt = showdetail.getComment_cnt();
                            // read showdetail.show_name
                            showdetailShowName = showdetail.getShow_name();
                        }


                        // read String.valueOf(showdetail.comment_cnt)
                        stringValueOfShowdetailCommentCnt = java.lang.String.valueOf(showdetailCommentCnt);
                }
                if ((dirtyFlags & 0x601L) != 0) {

                        if (showdetail != null) {
                            // read showdetail.statusTextColor
                            showdetailStatusTextColor = showdetail.getStatusTextColor();
                        }
                }
                if ((dirtyFlags & 0x405L) != 0) {

                        if (showdetail != null) {
                            // read showdetail.showTime
                            showdetailShowTime = showdetail.getShowTime();
                        }
                }
                if ((dirtyFlags & 0x403L) != 0) {

                        // A null object leaves is_favorite at 0, which the comparison below turns
                        // into not selected.
                        if (showdetail != null) {
                            // read showdetail.is_favorite
                            showdetailIsFavorite = showdetail.getIs_favorite();
                        }


                        // read showdetail.is_favorite > 0
                        showdetailIsFavoriteInt0 = (showdetailIsFavorite) > (0);
                }
                if ((dirtyFlags & 0x409L) != 0) {

                        if (showdetail != null) {
                            // read showdetail.showPlace
                            showdetailShowPlace = showdetail.getShowPlace();
                        }
                }
                // 0x431 combines the minPrice bit 0x10 and the maxPrice bit 0x20, since the range
                // flag depends on both.
                if ((dirtyFlags & 0x431L) != 0) {

                        if (showdetail != null) {
                            // read showdetail.minPrice
                            showdetailMinPrice = showdetail.getMinPrice();
                            // read showdetail.maxPrice
                            showdetailMaxPrice1 = showdetail.getMaxPrice();
                        }


                        // If minPrice is null, equals is never called, the equal flag stays false
                        // and the range views are shown. For example, "80" and "80" hide the range
                        // views, while "80" and "120" show them.
                        if (showdetailMinPrice != null) {
                            // read showdetail.minPrice.equals(showdetail.maxPrice)
                            showdetailMinPriceEqualsShowdetailMaxPrice = showdetailMinPrice.equals(showdetailMaxPrice1);
                        }
                    if(!showdetailMinPriceEqualsShowdetailMaxPrice) {
                            // read !showdetail.minPrice.equals(showdetail.maxPrice)
                            showdetailMinPriceNotEqualsShowdetailMaxPrice = true;
                    }
                }
                if ((dirtyFlags & 0x441L) != 0) {

                        if (showdetail != null) {
                            // read showdetail.avatar_url
                            showdetailAvatarUrl = showdetail.getAvatar_url();
                        }
                }
                if ((dirtyFlags & 0x481L) != 0) {

                        if (showdetail != null) {
                            // read showdetail.showStatusHint
                            showdetailShowStatusHint = showdetail.isShowStatusHint();
                        }
                }
                if ((dirtyFlags & 0x501L) != 0) {

                        if (showdetail != null) {
                            // read showdetail.statusText
                            showdetailStatusText = showdetail.getStatusText();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x441L) != 0) {

            // A null showdetail passes a null URL. The 81 is handed to the image loader unchanged.
            mBindingComponent.getAppComponent().loadImgFromUrl(this.imageView3, showdetailAvatarUrl, 81);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // Selected exactly when is_favorite is greater than 0.
            mBindingComponent.getAppComponent().setSelectedForFavorite(this.ivPraiseForShow, showdetailIsFavoriteInt0);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // Shows or hides the status-hint container according to isShowStatusHint; a null
            // object gives false.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView11, showdetailShowStatusHint);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // The status text and its colour share mboundView12 but have separate bits (0x100 and
            // 0x200), so each can refresh alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, showdetailStatusText);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // With a null showdetail the colour stays 0, which as an ARGB value is fully
            // transparent.
            this.mboundView12.setTextColor(showdetailStatusTextColor);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showdetailShowTime);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, showdetailShowPlace);
        }
        // The minimum-price text uses 0x411, without the maxPrice bit, because it reads only
        // minPrice. The value was already read in the 0x431 block, whose mask covers every case
        // that reaches here.
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, showdetailMinPrice);
        }
        if ((dirtyFlags & 0x431L) != 0) {

            // Views 6 to 8 share one visibility flag, so the whole upper part of the range appears
            // or disappears together.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView6, showdetailMinPriceNotEqualsShowdetailMaxPrice);
            mBindingComponent.getAppComponent().setVisibility(this.mboundView7, showdetailMinPriceNotEqualsShowdetailMaxPrice);
            mBindingComponent.getAppComponent().setVisibility(this.mboundView8, showdetailMinPriceNotEqualsShowdetailMaxPrice);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // mboundView8 gets its visibility from the minPrice/maxPrice comparison above, but its
            // text comes from getMax_price, which is refreshed only under 0x401.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, showdetailMaxPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringValueOfShowdetailCommentCnt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, showdetailShowName);
        }
    }
    @NonNull
    public static ItemShowStartDetailMessageHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which must be able to supply AppComponent or
        // construction fails.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowStartDetailMessageHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding, so the root view can be
        // attached to the given parent.
        return (ItemShowStartDetailMessageHolderBinding)android.databinding.DataBindingUtil.<ItemShowStartDetailMessageHolderBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_show_start_detail_message_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShowStartDetailMessageHolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowStartDetailMessageHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag before
        // building the binding.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_show_start_detail_message_holder, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShowStartDetailMessageHolderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowStartDetailMessageHolderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this exact layout carries this tag; any other view throws, so a
        // mismatched view is never cast into these fields.
        if (!"layout/item_show_start_detail_message_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowStartDetailMessageHolderBinding(bindingComponent, view);
    }
}
