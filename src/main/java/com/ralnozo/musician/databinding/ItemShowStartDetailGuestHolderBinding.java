/*
 * Binds the guest section of a show detail. The only value it derives from the show is whether the
 * guest list has more than three entries, and that boolean is handed to the app binding component
 * to set the visibility of the show-more row. The RecyclerView and the header text are only
 * exposed as fields for other code to fill. setShow sets bit 1 and invalidateAll sets bit 2, and
 * executeBindings reads and clears both under the lock.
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
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.User;

import java.util.List;

public class ItemShowStartDetailGuestHolderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 are filled by looking these two views up by id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llRoot;
    public final LinearLayout llShowMore;
    private long mDirtyFlags;
    private ShowStartInfo mShow;
    public final RecyclerView rvShowDetail;
    public final TextView tvShow;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_show_detail, 2);
        sViewsWithIds.put(R.id.tv_show, 3);
    }

    public ItemShowStartDetailGuestHolderBinding(DataBindingComponent bindingComponent, View root) {
        // One observed object, in slot 0: the show.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fails at construction if the binding component is null, because executeBindings calls
        // getAppComponent on it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llShowMore = (LinearLayout) bindings[1];
        this.llShowMore.setTag(null);
        this.rvShowDetail = (RecyclerView) bindings[2];
        this.tvShow = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; mask 3 in executeBindings covers it together with the
            // show bit 1.
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, Object variable) {
        // Only BR.show is accepted; any other id returns false.
        switch (variableId) {
            case BR.show:
                setShow((ShowStartInfo) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setShow(ShowStartInfo Show) {
        // Re-registers slot 0 on the new show so its change events reach onChangeShow.
        updateRegistration(0, Show);
        this.mShow = Show;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    public ShowStartInfo getShow() {
        return this.mShow;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShow((ShowStartInfo) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeShow(ShowStartInfo Show, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the show dirty; other field ids return false and cause no
            // rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        boolean guestListSizeGt3;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the bits in the same locked step keeps a setter that runs during the bind
            // from losing its change.
            this.mDirtyFlags = 0;
        }
        guestListSizeGt3 = false;
        List<User> guest_list = null;
        ShowStartInfo Show = this.mShow;
        if ((3 & dirtyFlags) != 0) {
            if (Show != null) {
                guest_list = Show.getGuest_list();
            }
            // A null show or a null list counts as size 0 and gives false. For example, 4 guests
            // give true, while exactly 3 give false.
            guestListSizeGt3 = (guest_list != null ? guest_list.size() : 0) > 3;
        }
        if ((3 & dirtyFlags) != 0) {
            // Visibility is left to the app binding component, whose presence the constructor
            // already checked.
            this.mBindingComponent.getAppComponent().setVisibility(this.llShowMore, guestListSizeGt3);
        }
    }

    public static ItemShowStartDetailGuestHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailGuestHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemShowStartDetailGuestHolderBinding) DataBindingUtil.inflate(inflater, R.layout.item_show_start_detail_guest_holder, root, attachToRoot, bindingComponent);
    }

    public static ItemShowStartDetailGuestHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailGuestHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_show_start_detail_guest_holder, null, false), bindingComponent);
    }

    public static ItemShowStartDetailGuestHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartDetailGuestHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise bind throws a RuntimeException that
        // shows the tag it found.
        if ("layout/item_show_start_detail_guest_holder_0".equals(view.getTag())) {
            return new ItemShowStartDetailGuestHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
