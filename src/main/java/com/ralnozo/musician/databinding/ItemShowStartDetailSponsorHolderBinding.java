/*
 * Binds one ShowStartInfo to a sponsor row. The show's avatar_url goes through the AppComponent
 * image loader to mboundView1, and the hoster's name goes to mboundView2. setShowdetail or
 * setVariable stores the show and observes it in slot 0; executeBindings reads its hoster and
 * observes that in slot 1. Changes reported through onFieldChange set bits in mDirtyFlags, so a
 * hoster change only resets the name and a change to show field 32 only reloads the image. The
 * static inflate and bind methods create an instance after checking the root tag.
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

public class ItemShowStartDetailSponsorHolderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ll_sponsor has no binding expression, so it is found by id and stored at slot 3 of the
        // mapBindings array.
        sViewsWithIds.put(R.id.ll_sponsor, 3);
    }

    public final LinearLayout llRoot;
    public final LinearLayout llSponsor;
    private ShowStartInfo mShowdetail;
    /**
     * Bits: 0x1 means the show was replaced or changed as a whole, 0x2 means the hoster changed,
     * 0x4 means show field 32 changed, and 0x8 means full invalidation. invalidateAll replaces the
     * -1 start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    private final ImageView mboundView1;
    private final TextView mboundView2;

    public ItemShowStartDetailSponsorHolderBinding(DataBindingComponent bindingComponent, View root) {
        // There are 2 observable slots: slot 0 for the show and slot 1 for its hoster.
        super(bindingComponent, root, 2);
        // Fills an array of 4 entries: tagged views at 0 to 2, and llSponsor at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent on the binding component, so a missing component
        // fails here rather than at the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llSponsor = (LinearLayout) bindings[3];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Moves the slot 0 listener from the previous show to the new one.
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
        switch (localFieldId) {
            case 0:
                return onChangeShowdetail((ShowStartInfo) object, fieldId);
            case 1:
                return onChangeShowdetailHoster((ShowStartInfo.ShowHoster) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShowdetail(ShowStartInfo showdetail, int fieldId) {
        // Field id 0 marks the whole show, and id 32 marks only 0x4, which reaches the avatar. Any
        // other id returns false.
        switch (fieldId) {
            case 0: {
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
        }
        return false;
    }

    private boolean onChangeShowdetailHoster(ShowStartInfo.ShowHoster showdetailHoster, int fieldId) {
        switch (fieldId) {
            // A hoster change reported as field id 0 sets 0x2, which reaches only the name block
            // (0xb).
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
            // Copies and clears the flags under the lock, so changes made during binding set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String showdetailHosterName = null;
        ShowStartInfo showdetail = mShowdetail;
        ShowStartInfo.ShowHoster showdetailHoster = null;
        java.lang.String showdetailAvatarUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x1|0x2|0x8. Example: if only 0x4 is set, 0x4 & 0xb is 0, so the hoster is
            // neither read nor registered again, and only the avatar is reloaded.
            if ((dirtyFlags & 0xbL) != 0) {
                if (showdetail != null) {
                    // read showdetail.hoster
                    showdetailHoster = showdetail.getHoster();
                }
                // Keeps slot 1 on the hoster the show currently holds, so changes on a replaced
                // hoster stop arriving here.
                updateRegistration(1, showdetailHoster);

                if (showdetailHoster != null) {
                    // read showdetailHoster.name
                    showdetailHosterName = showdetailHoster.getName();
                }
            }
            // 0xd is 0x1|0x4|0x8, so avatar_url is read for a new show, for a change to field 32,
            // or on full invalidation; a null show leaves it null.
            if ((dirtyFlags & 0xdL) != 0) {
                if (showdetail != null) {
                    // read showdetail.avatar_url
                    showdetailAvatarUrl = showdetail.getAvatar_url();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            mBindingComponent.getAppComponent().loadImgFromUrl(this.mboundView1, showdetailAvatarUrl, 2);
        }
        // Uses the same 0xb mask as the read, so a null show or a null hoster sets null text.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, showdetailHosterName);
        }
    }

    public static ItemShowStartDetailSponsorHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailSponsorHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemShowStartDetailSponsorHolderBinding) DataBindingUtil.inflate(inflater, R.layout.item_show_start_detail_sponsor_holder, root, attachToRoot, bindingComponent);
    }

    public static ItemShowStartDetailSponsorHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailSponsorHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.item_show_start_detail_sponsor_holder, null, false), bindingComponent);
    }

    public static ItemShowStartDetailSponsorHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailSponsorHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view whose tag does not name this layout throws a RuntimeException that includes
        // the tag found.
        if (!"layout/item_show_start_detail_sponsor_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowStartDetailSponsorHolderBinding(bindingComponent, view);
    }

}
