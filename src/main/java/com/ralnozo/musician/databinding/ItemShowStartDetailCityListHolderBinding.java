/*
 * Binds one city entry of a show's tour list to its row views. The entry's city name and time go
 * into two text views. The row turns red and gets the selected border when its show id equals the
 * id of the show detail being viewed. setShow and setShowDetail record dirty bits and request a
 * rebind, and executeBindings then updates only the views whose inputs changed. Bit 1 stands for
 * the tour entry, bit 2 for the detail and bit 4 for a full refresh, so a new detail restyles a
 * row without rewriting its text.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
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
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.showstart.ShowStartInfo.ShowTours;

public class ItemShowStartDetailCityListHolderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by id to slots 4 and 5 of the bindings array so mapBindings can
     * place them.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout llShowCity;
    /**
     * Pending-change bits, read and cleared together in executeBindings; outside the constructor,
     * every read or write holds this object's lock.
     */
    private long mDirtyFlags;
    private ShowTours mShow;
    private ShowStartInfo mShowDetail;
    private final LinearLayout rootLayout;
    private final TextView tvCityName;
    private final TextView tvShowTime;
    public final View tvShowPhoto;
    public final ImageView tvShowPhotoLast;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_show_photo, 4);
        sViewsWithIds.put(R.id.tv_show_photo_last, 5);
    }

    public ItemShowStartDetailCityListHolderBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed objects, matching registration slots 0 (show) and 1
        // (showDetail) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Collects the layout's 6 views into an array indexed by slot: slots 0 to 3 for the tagged
        // views, and slots 4 and 5 for the views mapped by id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llShowCity = (RelativeLayout) bindings[1];
        this.llShowCity.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCityName = (TextView) bindings[2];
        this.tvCityName.setTag(null);
        this.tvShowTime = (TextView) bindings[3];
        this.tvShowTime.setTag(null);
        this.tvShowPhoto = (View) bindings[4];
        this.tvShowPhotoLast = (ImageView) bindings[5];
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views get values even before
        // either setter is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit and falls inside both masks 7 and 5 in
            // executeBindings, so it rewrites the colors, the background and both texts.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true only for the two variable ids this layout uses; any other id returns false,
     * telling the caller the value was not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.show:
                setShow((ShowTours) variable);
                break;
            case BR.showDetail:
                setShowDetail((ShowStartInfo) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setShow(ShowTours Show) {
        // Moves the change listener in slot 0 from any earlier entry to this one, so later changes
        // on it reach onFieldChange.
        updateRegistration(0, Show);
        this.mShow = Show;
        synchronized (this) {
            // Bit 1 is in both masks, so the texts and the highlight are both recomputed.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    public ShowTours getShow() {
        return this.mShow;
    }

    public void setShowDetail(ShowStartInfo ShowDetail) {
        updateRegistration(1, ShowDetail);
        this.mShowDetail = ShowDetail;
        synchronized (this) {
            // Bit 2 is in mask 7 but not in mask 5: a new detail restyles the row but leaves the
            // city name and time untouched.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.showDetail);
        super.requestRebind();
    }

    public ShowStartInfo getShowDetail() {
        return this.mShowDetail;
    }

    /**
     * Routes a change event by the slot the object was registered in; returning true makes the
     * framework schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShow((ShowTours) object, fieldId);
            case 1:
                return onChangeShowDetail((ShowStartInfo) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeShow(ShowTours Show, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the entry dirty; any other field id is ignored and returns
            // false.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeShowDetail(ShowStartInfo ShowDetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        Drawable background;
        int showTimeColor;
        int thirdFlag;
        int secondFlag;
        String showStart_id;
        String cityName;
        String showTime;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a setter that runs during
            // the bind sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        showTimeColor = 0;
        showStart_id = null;
        String showDetailShow_start_id = null;
        boolean ShowDetailShow_start_idShowShow_start_id = false;
        cityName = null;
        int tvCityNameAndroidColorPrimary_text_color = 0;
        showTime = null;
        int tvShowTimeAndroidColorPrimary_text_color = 0;
        Drawable llShowCityAndroidDrawableBtn_buy_ticket_border = null;
        ShowTours Show = this.mShow;
        ShowStartInfo ShowDetail = this.mShowDetail;
        if ((7 & dirtyFlags) != 0) {
            // Texts are read only when bit 1 or 4 is set; on a detail-only change they stay null,
            // but they are not written then either, because the text block below checks the same
            // mask 5.
            if (!((5 & dirtyFlags) == 0 || Show == null)) {
                showTime = Show.getShowTime();
                cityName = Show.getCityName();
            }
            if (Show != null) {
                showStart_id = Show.getShow_start_id();
            }
            if (ShowDetail != null) {
                showDetailShow_start_id = ShowDetail.getShow_start_id();
            }
            // The row matches only when the entry id is non-null and equal to the detail's id. For
            // example, "12" against "12" highlights the row, while a null entry id, a null detail
            // or a null detail id leaves it plain.
            if (showStart_id != null) {
                ShowDetailShow_start_idShowShow_start_id = showStart_id.equals(showDetailShow_start_id);
            }
            if ((7 & dirtyFlags) != 0) {
                if (ShowDetailShow_start_idShowShow_start_id) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
                if (ShowDetailShow_start_idShowShow_start_id) {
                    secondFlag = 64;
                } else {
                    secondFlag = 32;
                }
                dirtyFlags |= (long) secondFlag;
                if (ShowDetailShow_start_idShowShow_start_id) {
                    thirdFlag = 256;
                } else {
                    thirdFlag = 128;
                }
                dirtyFlags |= (long) thirdFlag;
            }
            // A matching row gets app_red for both texts and the selected border drawable; any
            // other row gets primary_text_color and the plain border.
            tvCityNameAndroidColorPrimary_text_color = ShowDetailShow_start_idShowShow_start_id ? getColorFromResource(this.tvCityName, R.color.app_red) : getColorFromResource(this.tvCityName, R.color.primary_text_color);
            if (ShowDetailShow_start_idShowShow_start_id) {
                background = getDrawableFromResource(this.llShowCity, R.drawable.btn_buy_ticket_border_select);
            } else {
                background = getDrawableFromResource(this.llShowCity, R.drawable.btn_buy_ticket_border);
            }
            llShowCityAndroidDrawableBtn_buy_ticket_border = background;
            if (ShowDetailShow_start_idShowShow_start_id) {
                showTimeColor = getColorFromResource(this.tvShowTime, R.color.app_red);
            } else {
                showTimeColor = getColorFromResource(this.tvShowTime, R.color.primary_text_color);
            }
            tvShowTimeAndroidColorPrimary_text_color = showTimeColor;
        }
        if ((7 & dirtyFlags) != 0) {
            // Colors and background are applied whenever bit 1, 2 or 4 is set, since the match
            // depends on both variables.
            ViewBindingAdapter.setBackground(this.llShowCity, llShowCityAndroidDrawableBtn_buy_ticket_border);
            this.tvCityName.setTextColor(tvCityNameAndroidColorPrimary_text_color);
            this.tvShowTime.setTextColor(tvShowTimeAndroidColorPrimary_text_color);
        }
        if ((5 & dirtyFlags) != 0) {
            // With a null entry, cityName and showTime stay null, and null is what both text views
            // receive.
            TextViewBindingAdapter.setText(this.tvCityName, cityName);
            TextViewBindingAdapter.setText(this.tvShowTime, showTime);
        }
    }

    /**
     * Inflation helpers without a component argument use the default binding component; the
     * overloads that take one pass it on.
     */
    public static ItemShowStartDetailCityListHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailCityListHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemShowStartDetailCityListHolderBinding) DataBindingUtil.inflate(inflater, R.layout.item_show_start_detail_city_list_holder, root, attachToRoot, bindingComponent);
    }

    public static ItemShowStartDetailCityListHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailCityListHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.item_show_start_detail_city_list_holder, null, false), bindingComponent);
    }

    public static ItemShowStartDetailCityListHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailCityListHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view with any other tag makes bind throw a
        // RuntimeException that shows the tag found.
        if ("layout/item_show_start_detail_city_list_holder_0".equals(view.getTag())) {
            return new ItemShowStartDetailCityListHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
