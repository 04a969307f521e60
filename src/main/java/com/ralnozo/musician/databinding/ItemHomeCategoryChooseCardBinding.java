/*
 * Binds one MusicianStyle to a card that shows the style's image and genre name inside a root
 * LinearLayout. setStyle observes the style in local slot 0 and sets bit 0x1, whole-object
 * notifications from the style set the same bit, and invalidateAll sets 0x2. executeBindings reads
 * and clears those bits under the lock, then reads the genre name and image URL. It passes the URL
 * to the binding component's AppComponent for the image and writes the name as text. The static
 * inflate and bind methods create the binding, and bind checks the root tag first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.core.widget.HeightPercentImageView;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.genre.MusicianStyle;

public class ItemHomeCategoryChooseCardBinding extends ViewDataBinding {


    // views
    public final LinearLayout llCategory;
    // variables
    private MusicianStyle mStyle;
    private final HeightPercentImageView mboundView1;
    private final TextView mboundView2;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public static ItemHomeCategoryChooseCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeCategoryChooseCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeCategoryChooseCardBinding) DataBindingUtil.<ItemHomeCategoryChooseCardBinding>inflate(inflater, R.layout.item_home_category_choose_card, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeCategoryChooseCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeCategoryChooseCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent layout params apply before bind checks the root
        // tag.
        return bind(inflater.inflate(R.layout.item_home_category_choose_card, null, false), bindingComponent);
    }

    public static ItemHomeCategoryChooseCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so the image and text are both rewritten.
            mDirtyFlags = 0x2L;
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

    public static ItemHomeCategoryChooseCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_home_category_choose_card carries this tag; any other view throws
        // with its actual tag.
        if (!"layout/item_home_category_choose_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeCategoryChooseCardBinding(bindingComponent, view);
    }

    public ItemHomeCategoryChooseCardBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the style in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Fails at construction when no binding component is supplied, since executeBindings needs
        // its AppComponent to load the image.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llCategory = (LinearLayout) bindings[0];
        this.llCategory.setTag(null);
        this.mboundView1 = (HeightPercentImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first pass to write the image and text while mStyle is still null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.style:
                setStyle((MusicianStyle) variable);
                variableSet = true;
                break;
            default:
                // Ids other than BR.style return false, so callers can tell the variable was not
                // taken.
                variableSet = false;
        }
        return variableSet;
    }

    public void setStyle(MusicianStyle style) {
        // Moves the slot-0 listener from the previous style to the new one, so this object's
        // notifications reach onFieldChange.
        updateRegistration(0, style);
        this.mStyle = style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Must stay the same BR.style that setVariable accepts.
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    public MusicianStyle getStyle() {
        return mStyle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((MusicianStyle) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(MusicianStyle object, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-object change, sets the bit; notifications for specific
            // properties return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleGenreName = null;
        java.lang.String styleImgUrl = null;
        com.ralnozo.musician.bean.genre.MusicianStyle style = mStyle;

        // Either bit runs the reads, for example 0x1 & 0x3 = 1 after setStyle.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null style leaves both strings null, so the image load gets a null URL and the
            // text is set to null.
            if (style != null) {
                // read style.genre_name
                styleGenreName = style.getGenre_name();
                // read style.img_url
                styleImgUrl = style.getImg_url();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // AppComponent decides how the URL is loaded into the image view.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.mboundView1, styleImgUrl);
            TextViewBindingAdapter.setText(this.mboundView2, styleGenreName);
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no views located only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
