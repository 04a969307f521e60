/*
 * Binds one ShowStartInfo to a venue row. The site avatar goes to mboundView1, show_site goes to
 * the text of mboundView2, and the site address goes to mboundView3, whose visibility follows
 * hasAddress. There are two observable slots: slot 0 holds the show set through setShowdetail or
 * setVariable, and slot 1 holds its site, which executeBindings registers again each time it reads
 * it. Changes on either one arrive through onFieldChange as bits in mDirtyFlags, and
 * executeBindings consumes those bits. The static inflate and bind methods create an instance
 * after checking the root tag.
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
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;

public class ItemShowStartDetailPlaceHolderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ll_place has no binding expression, so it is found by id and stored at slot 4 of the
        // mapBindings array.
        sViewsWithIds.put(R.id.ll_place, 4);
    }

    public final LinearLayout llPlace;
    public final LinearLayout llRoot;
    private ShowStartInfo mShowdetail;
    /**
     * Bits: 0x1 means the show was replaced or changed as a whole, 0x2 means its site changed as a
     * whole, and 0x4 means full invalidation. The constructor's invalidateAll replaces the -1
     * start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public ItemShowStartDetailPlaceHolderBinding(DataBindingComponent bindingComponent, View root) {
        // There are 2 observable slots: slot 0 for the show and slot 1 for its site.
        super(bindingComponent, root, 2);
        // Fills an array of 5 entries: tagged views at 0 to 3, and llPlace at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent on the binding component, so a missing component
        // fails here rather than at the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llPlace = (LinearLayout) bindings[4];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the tags used to find bound views; llPlace was found by id, so its tag is kept.
        this.llRoot.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone reaches both blocks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.showdetail:
                setShowdetail((ShowStartInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setShowdetail(ShowStartInfo showdetail) {
        // Moves the slot 0 listener from the previous show to this one. The site listener in slot
        // 1 is only moved later, in executeBindings.
        updateRegistration(0, showdetail);
        this.mShowdetail = showdetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showdetail);
        super.requestRebind();
    }

    public ShowStartInfo getShowdetail() {
        return mShowdetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 only delivers events after executeBindings has registered a site there.
        switch (localFieldId) {
            case 0:
                return onChangeShowdetail((ShowStartInfo) object, fieldId);
            case 1:
                return onChangeShowdetailSite((ShowStartInfo.ShowSite) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShowdetail(ShowStartInfo showdetail, int fieldId) {
        // Only field id 0, meaning the whole show changed, is acted on. Any other property id of
        // the show returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeShowdetailSite(ShowStartInfo.ShowSite showdetailSite, int fieldId) {
        switch (fieldId) {
            // A whole-site change sets 0x2, which reaches the avatar and address block (0x7) but
            // not the show_site text (0x5).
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes made during this pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean showdetailSiteHasAddress = false;
        java.lang.String showdetailShowSite = null;
        ShowStartInfo showdetail = mShowdetail;
        java.lang.String showdetailSiteAvatar = null;
        java.lang.String showdetailSiteAddress = null;
        ShowStartInfo.ShowSite showdetailSite = null;

        // 0x7 covers every bit in use, so the site is read for any pending change.
        if ((dirtyFlags & 0x7L) != 0) {

                if (showdetail != null) {
                    // read showdetail.site
                    showdetailSite = showdetail.getSite();
                }
                // Registering here again keeps slot 1 on whichever site the show currently holds.
                // With a null show or a null site, there is no site for the slot to observe.
                updateRegistration(1, showdetailSite);

                // With no site, the address and avatar stay null and hasAddress stays false.
                if (showdetailSite != null) {
                    // read showdetailSite.address
                    showdetailSiteAddress = showdetailSite.getAddress();
                    // read showdetailSite.hasAddress
                    showdetailSiteHasAddress = showdetailSite.getHasAddress();
                    // read showdetailSite.avatar
                    showdetailSiteAvatar = showdetailSite.getAvatar();
                }
        }
        // 0x5 is 0x1|0x4. Example: if only 0x2 is set, 0x2 & 0x5 is 0, so show_site is not read
        // and mboundView2 keeps its current text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (showdetail != null) {
                // read showdetail.show_site
                showdetailShowSite = showdetail.getShow_site();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            mBindingComponent.getAppComponent().loadImgFromUrl(this.mboundView1, showdetailSiteAvatar, 2);
            // mboundView3 gets both its visibility and its text from the values read under the
            // same 0x7 mask; a missing site gives it false and null.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView3, showdetailSiteHasAddress);
            TextViewBindingAdapter.setText(this.mboundView3, showdetailSiteAddress);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, showdetailShowSite);
        }
    }

    public static ItemShowStartDetailPlaceHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailPlaceHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemShowStartDetailPlaceHolderBinding) DataBindingUtil.inflate(inflater, R.layout.item_show_start_detail_place_holder, root, attachToRoot, bindingComponent);
    }

    public static ItemShowStartDetailPlaceHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailPlaceHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.item_show_start_detail_place_holder, null, false), bindingComponent);
    }

    public static ItemShowStartDetailPlaceHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailPlaceHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's tag throws a RuntimeException that includes
        // the tag found.
        if (!"layout/item_show_start_detail_place_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowStartDetailPlaceHolderBinding(bindingComponent, view);
    }

}
