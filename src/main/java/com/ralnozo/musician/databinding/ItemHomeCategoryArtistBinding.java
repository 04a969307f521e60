/*
 * Binds a MusicianStyle to a home row that holds an included title-more binding and a
 * RecyclerView. Local field slot 0 observes the include and slot 1 observes the style, and both
 * report into onFieldChange. In mDirtyFlags, 0x1 marks an include change, 0x2 a style change or
 * replacement, and 0x4 a full refresh. executeBindings hands the style and root view to
 * AppComponent.saveObj only when 0x2 or 0x4 is set, then runs the include's own pending bindings
 * on every pass. The RecyclerView is exposed for callers, but no step here writes to it.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.genre.MusicianStyle;

public class ItemHomeCategoryArtistBinding extends ViewDataBinding {


    // views
    public final IncludeTitleMoreBinding inTitleMore;
    public final RecyclerView rvCategoryArtist;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    // variables
    private MusicianStyle mStyle;

    public ItemHomeCategoryArtistBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local field slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // Three slots: 0 is the root, 1 the include listed in sIncludes, and 2 the RecyclerView
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.inTitleMore = (IncludeTitleMoreBinding) bindings[1];
        // Links the include as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.inTitleMore);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Found by id rather than by binding tag, so there is no tag to clear.
        this.rvCategoryArtist = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x6 mask, so a full refresh reruns saveObj.
            mDirtyFlags = 0x4L;
        }
        // Refreshes the include as well, so a full refresh reaches its views too.
        inTitleMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTitleMore.hasPendingBindings()) {
            return true;
        }
        return false;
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
                variableSet = false;
        }
        return variableSet;
    }

    public void setStyle(MusicianStyle style) {
        // Moves the slot-1 listener from the previous style to the new one, so later notifications
        // from this object arrive as localFieldId 1.
        updateRegistration(1, style);
        this.mStyle = style;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
                return onChangeInTitleMore((IncludeTitleMoreBinding) object, fieldId);
            case 1:
                return onChangeStyle((MusicianStyle) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInTitleMore(IncludeTitleMoreBinding object, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 (a change of the whole object) is handled. The 0x1 bit it sets is
            // outside the 0x6 mask, so it skips saveObj; returning true still leads to a pass that
            // runs executeBindingsOn.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStyle(MusicianStyle object, int fieldId) {
        switch (fieldId) {
            // Notifications for a specific style property use other ids, return false and set no
            // bit.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.musician.bean.genre.MusicianStyle style = mStyle;
        // For example, flags of 0x1 from an include change give 0x1 & 0x6 = 0, so saveObj is
        // skipped; 0x2 or 0x4 runs it.
        if ((dirtyFlags & 0x6L) != 0) {

            // A cleared style reaches saveObj as null.
            this.mBindingComponent.getAppComponent().saveObj(this.mboundView0, style);
        }
        // Runs after this binding's own work on every pass, whatever bits were set.
        executeBindingsOn(inTitleMore);
    }

    public static ItemHomeCategoryArtistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeCategoryArtistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeCategoryArtistBinding)DataBindingUtil.<ItemHomeCategoryArtistBinding>inflate(inflater, R.layout.item_home_category_artist, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeCategoryArtistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeCategoryArtistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_category_artist, null, false), bindingComponent);
    }

    public static ItemHomeCategoryArtistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeCategoryArtistBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_home_category_artist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeCategoryArtistBinding(bindingComponent, view);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 includes include_title_more at binding slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_more"},
            new int[] {1},
            new int[] {R.layout.include_title_more});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is located by its id into slot 2.
        sViewsWithIds.put(R.id.rvCategoryArtist, 2);
    }
}
