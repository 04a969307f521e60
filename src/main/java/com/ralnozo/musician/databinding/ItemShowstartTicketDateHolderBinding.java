/*
 * Builds the binding for one ticket-date row and shows a ShowStartInfo's start-time text in a
 * single TextView. setShowstartinfo or setVariable registers the item for change callbacks, sets a
 * dirty bit and requests a rebind. Only a field-0 callback from the item marks the row dirty
 * again. executeBindings snapshots and clears the flags, then writes the text. No binding
 * component is needed, because the text is set through TextViewBindingAdapter.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;

public class ItemShowstartTicketDateHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView bugDate;
    @Nullable
    private ShowStartInfo mShowstartinfo;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the item was replaced or field 0 changed, and bit 2 means a full refresh from
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemShowstartTicketDateHolderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, is reserved for the ShowStartInfo. Unlike the other item
        // bindings, this class has no AppComponent check, because executeBindings does not use the
        // binding component.
        super(bindingComponent, root, 1);
        // Two views are mapped: the root LinearLayout at 0 and bugDate at 1, both found by their
        // binding tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bugDate = (TextView) bindings[1];
        this.bugDate.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemShowstartTicketDateHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemShowstartTicketDateHolderBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowstartTicketDateHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_showstart_ticket_date_holder, root, attachToRoot, bindingComponent);
    }

    public static ItemShowstartTicketDateHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemShowstartTicketDateHolderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowstartTicketDateHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ItemShowstartTicketDateHolderBinding.bind(inflater.inflate(R.layout.item_showstart_ticket_date_holder, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemShowstartTicketDateHolderBinding bind(@NonNull View view) {
        return ItemShowstartTicketDateHolderBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowstartTicketDateHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout causes a RuntimeException instead of a wrong
        // binding.
        if ("layout/item_showstart_ticket_date_holder_0".equals(view.getTag())) {
            return new ItemShowstartTicketDateHolderBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies within mask 3, so the first pass after construction writes the date text.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.showstartinfo:
                this.setShowstartinfo((ShowStartInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setShowstartinfo(@Nullable ShowStartInfo Showstartinfo) {
        // Moves the change listener to the new item before storing it, so callbacks from the
        // previous item stop affecting this row.
        this.updateRegistration(0, Showstartinfo);
        this.mShowstartinfo = Showstartinfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.showstartinfo);
        super.requestRebind();
    }

    @Nullable
    public ShowStartInfo getShowstartinfo() {
        return this.mShowstartinfo;
    }

    /**
     * Used internally by adapters and auto-generated methods
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeShowstartinfo((ShowStartInfo) object, fieldId);
                break;
        }
        return changed;
    }

    private boolean onChangeShowstartinfo(ShowStartInfo Showstartinfo, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            // Field id 0 sets bit 1, which leads to a full re-read of the start-time text.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            // Changes to any other field are ignored and return false, so they do not rebind this
            // row, even if the start-time text depends on them.
            default:
                result = false;
                break;
        }
        return result;
    }

    protected void executeBindings() {
        String showstartinfoShowStarttimeText = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags inside the lock means a change during this pass schedules a new
            // pass instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShowStartInfo Showstartinfo = this.mShowstartinfo;
        // A dirtyFlags value of 1 (item set) or 2 (refresh) both pass the 3 mask. A zero value
        // skips the getter and the setText call.
        if ((dirtyFlags & 3L) != 0L) {
            if (Showstartinfo != null) {
                showstartinfoShowStarttimeText = Showstartinfo.getShow_starttimeText();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // A null item leaves the text null, which clears whatever date the recycled row showed
            // before.
            TextViewBindingAdapter.setText(this.bugDate, showstartinfoShowStarttimeText);
        }
    }

    static {
        sIncludes = null;
        // Both views are found through their tags, so no id table is needed.
        sViewsWithIds = null;
    }
}
