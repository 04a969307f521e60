/*
 * Data-binding class for the album list layout: it locates the layout's views and two included
 * bindings, watches a BaseViewModel, and shows or hides the FrameLayout from the view model's
 * isPageNetError. Changes only set bits in mDirtyFlags under the object lock and request a rebind,
 * and executeBindings later consumes them. Bits: 1 view model replaced or changed as a whole, 2
 * title include changed, 4 network-error include changed, 8 view-model property 244 changed, 16
 * full invalidation.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

public class ActivityAlbumListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final MusicianHeaderView header;
    public final IncludeNoNetworkBinding inNetworkError;
    public final IncludeTitleBarBinding inTitle;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 16 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView1;
    private final LinearLayout mboundView0;
    public final RecyclerView rvAlbums;
    public final PullRefreshLayout srlAlbums;
    private BaseViewModel mVm;

    static {
        // Slot 0 (the root LinearLayout) includes include_title_bar at binding index 2, and slot 1
        // (the FrameLayout) includes include_no_network at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(1, new String[]{"include_no_network"}, new int[]{3}, new int[]{R.layout.include_no_network});

        // These views are found by id rather than by binding tag, at indices 4, 5 and 6 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_albums, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.rv_albums, 6);
    }

    public ActivityAlbumListBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the view tree once into 7 entries: 0 and 1 are tagged views, 2 and 3 the included
        // bindings, 4 to 6 the views with ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.header = (MusicianHeaderView) bindings[5];
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[3];
        this.setContainedBinding(this.inNetworkError);
        this.inTitle = (IncludeTitleBarBinding) bindings[2];
        this.setContainedBinding(this.inTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only served to locate the view during mapping, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvAlbums = (RecyclerView) bindings[6];
        this.srlAlbums = (PullRefreshLayout) bindings[4];
        this.setRootTag(root);
        // Marks everything dirty so the first pass sets the visibility even before a view model is
        // set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so only bit 16 remains, and 16 lies inside mask 25.
            this.mDirtyFlags = 16L;
        }

        this.inTitle.invalidateAll();
        this.inNetworkError.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending when this binding has dirty bits or either include still has work.
        return this.inTitle.hasPendingBindings() || this.inNetworkError.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 411 is the id for vm; other ids return false so callers know the variable does not
            // belong here.
            case 411:
                this.setVm((BaseViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(BaseViewModel Vm) {
        // Moves the listener for local field 0 from the old view model to the new one, so its
        // later changes reach onChangeVm.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 1 lies in mask 25, so the next pass re-reads isPageNetError from the new view
            // model.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(411);
        super.requestRebind();
    }

    public BaseViewModel getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id used at registration; returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeVm((BaseViewModel) object, fieldId);
            case 1:
                return this.onChangeInTitle((IncludeTitleBarBinding) object, fieldId);
            case 2:
                return this.onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(BaseViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, treated like a new view model.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            // Only property 244 is tracked: it sets bit 8, also in mask 25, so visibility is
            // recomputed; other ids return false and cause no rebind.
            case 244: {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onChangeInTitle(IncludeTitleBarBinding InTitle, int fieldId) {
        switch (fieldId) {
            // Bit 2 is not read by mask 25; executeBindingsOn below handles the include's own
            // work.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes arriving during this pass
            // set fresh bits for the next one instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean vmPageNetError = false;
        BaseViewModel vm = this.mVm;
        // 25 = 16 | 8 | 1. Example: after setVm dirty is 1, 1 & 25 = 1, so the flag is read; with
        // only bit 2 set, 2 & 25 = 0 and nothing is read.
        if ((dirtyFlags & 25L) != 0L) {
            // With no view model the flag stays false.
            if (vm != null) {
                vmPageNetError = vm.isPageNetError();
            }
        }

        if ((dirtyFlags & 25L) != 0L) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmPageNetError);
        }

        // The included bindings run their own pending bindings after this layout's.
        this.executeBindingsOn(this.inTitle);
        this.executeBindingsOn(this.inNetworkError);
    }

    public static ActivityAlbumListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAlbumListBinding) DataBindingUtil.<ActivityAlbumListBinding>inflate(inflater, R.layout.activity_album_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityAlbumListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached root.
        return bind(inflater.inflate(R.layout.activity_album_list, null, false), bindingComponent);
    }

    public static ActivityAlbumListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_album_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new ActivityAlbumListBinding(bindingComponent, view);
    }
}
