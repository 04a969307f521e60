/*
 * Connects the search screen layout to a SearchViewModel. The constructor gathers the layout's
 * views and nested include bindings into fields, and setVm registers the model so that its
 * property changes reach onChangeVm. Each change ORs a bit into mDirtyFlags. executeBindings later
 * takes and clears those bits, reads only the model getters they cover, and applies text and
 * visibility through the AppComponent. Text typed into etSearch travels the other way, through
 * etSearchTextAttrChanged into setSearchText. The nested title bar, line and no-network bindings
 * are invalidated and executed together with this one.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.search.vm.SearchViewModel;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

public class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which views host include layouts and which array slot each nested binding
     * lands in; it is filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to mapBindings slots 12 to 17, for views that carry an id but no binding
     * expression.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText etSearch;
    private final FrameLayout flNotDefaultType;
    private final FrameLayout flNetError;
    public final MusicianHeaderView header;
    public final IncludeNoNetworkBinding inNetworkError;
    public final ImageView ivClean;
    public final LinearLayout llArtist;
    public final LinearLayout llSearchTitle;
    private final IncludeLineBinding mboundView10;
    private final TextView mboundView5;
    private final RelativeLayout mboundView8;
    public final LinearLayout llSingles;
    public final LoadMoreRecycleView recyclerView;
    public final RelativeLayout rlContent;
    /**
     * Pending-change bits: 0x1 is model replaced or fully changed, 0x2 and 0x4 are the nested
     * bindings, 0x8 to 0x200 are single model properties, and 0x400 is full invalidation. It is
     * read and written only under synchronized (this).
     */
    private long mDirtyFlags;
    private SearchViewModel mVm;
    private InverseBindingListener etSearchTextAttrChanged;
    public final LinearLayout root;
    public final PullRefreshLayout srlRefresh;
    public final IncludeTitleBarBinding titleBar;
    public final TextView tvCancel;

    public ActivitySearchBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 3 is the number of observable slots this binding can register, matching the ids 0 to
        // 2 handled in onFieldChange.
        super(bindingComponent, root, 3);
        // All bits are set, so nothing counts as clean before invalidateAll below replaces this
        // value with the full-invalidation bit.
        this.mDirtyFlags = -1L;
        // Two-way path for the search text. It is fired by the text watcher installed in
        // executeBindings and copies the EditText's current text into the model. It does nothing
        // while no model is set.
        this.etSearchTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(ActivitySearchBinding.this.etSearch);
                final SearchViewModel vm = ActivitySearchBinding.this.mVm;
                boolean haveNonNullVariables = false;
                if (vm != null) {
                    haveNonNullVariables = true;
                }
                if (haveNonNullVariables) {
                    vm.setSearchText(text);
                }
            }
        };
        // Walks the inflated tree once and returns an 18-slot array of views and nested bindings,
        // placed by tag, by sViewsWithIds and by sIncludes.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, ActivitySearchBinding.sIncludes, ActivitySearchBinding.sViewsWithIds);
        // Fails here rather than at the first executeBindings, which needs getAppComponent() for
        // every visibility update.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.etSearch = (EditText)mapBindings[3];
        // Clears the binding tag left in the layout now that the view has been collected; the same
        // is done for each expression-bound view below.
        this.etSearch.setTag((Object)null);
        this.header = (MusicianHeaderView)mapBindings[14];
        this.inNetworkError = (IncludeNoNetworkBinding)mapBindings[11];
        // Registers the nested binding as a child, so its changes and rebinds are tied to this
        // binding.
        this.setContainedBinding(this.inNetworkError);
        this.ivClean = (ImageView)mapBindings[4];
        this.ivClean.setTag((Object)null);
        this.llArtist = (LinearLayout)mapBindings[17];
        this.llSearchTitle = (LinearLayout)mapBindings[2];
        this.llSearchTitle.setTag((Object)null);
        this.llSingles = (LinearLayout)mapBindings[16];
        this.mboundView10 = (IncludeLineBinding)mapBindings[10];
        this.setContainedBinding(this.mboundView10);
        this.flNotDefaultType = (FrameLayout)mapBindings[1];
        this.flNotDefaultType.setTag((Object)null);
        this.mboundView5 = (TextView)mapBindings[5];
        this.mboundView5.setTag((Object)null);
        this.flNetError = (FrameLayout)mapBindings[6];
        this.flNetError.setTag((Object)null);
        this.mboundView8 = (RelativeLayout)mapBindings[8];
        this.mboundView8.setTag((Object)null);
        this.recyclerView = (LoadMoreRecycleView)mapBindings[15];
        this.rlContent = (RelativeLayout)mapBindings[13];
        this.root = (LinearLayout)mapBindings[0];
        this.root.setTag((Object)null);
        this.srlRefresh = (PullRefreshLayout)mapBindings[7];
        this.srlRefresh.setTag((Object)null);
        this.titleBar = (IncludeTitleBarBinding)mapBindings[9];
        this.setContainedBinding(this.titleBar);
        this.tvCancel = (TextView)mapBindings[12];
        // Lets a later DataBindingUtil lookup on the root view find this binding.
        this.setRootTag(root);
        // Sets the full-invalidation bit, so the first pass reads every model value and installs
        // the text watcher.
        this.invalidateAll();
    }

    public static ActivitySearchBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding bind(final View obj, final DataBindingComponent dataBindingComponent) {
        // Only a view inflated from activity_search carries this tag. Any other view is refused
        // before the constructor casts the array slots.
        if (!"layout/activity_search_0".equals(obj.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + obj.getTag());
        }
        return new ActivitySearchBinding(dataBindingComponent, obj);
    }

    public static ActivitySearchBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflated without a parent, so the root gets no layout params from a container until the
        // caller attaches it.
        return bind(layoutInflater.inflate(R.layout.activity_search, (ViewGroup)null, false), dataBindingComponent);
    }

    public static ActivitySearchBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (ActivitySearchBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_search, viewGroup, b, dataBindingComponent);
    }

    /**
     * Property id 0 from the nested binding marks bit 0x2 and asks for a rebind; any other id is
     * ignored.
     */
    private boolean onChangeInNetworkError(final IncludeNoNetworkBinding includeNoNetworkBinding, final int n) {
        switch (n) {
            default:
                return false;
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
        }
    }

    private boolean onChangeTitleBar(final IncludeTitleBarBinding includeTitleBarBinding, final int n) {
        switch (n) {
            default:
                return false;
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
        }
    }

    /**
     * Turns a property id from the model into its dirty bit and returns true, so that
     * executeBindings gets scheduled. Unknown ids return false and cause no rebind. Id 0 marks bit
     * 0x1, which every model mask in executeBindings contains, so all model-driven views refresh.
     */
    private boolean onChangeVm(final SearchViewModel viewModel, final int n) {
        switch (n) {
            default:
                return false;
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            // defaultType
            case 102:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            // pageLoading
            case 254:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                    return true;
                }
            // pageNetError
            case 255:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                    return true;
                }
            // pageNoData
            case 256:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                    return true;
                }
            // pageNormal
            case 257:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                    return true;
                }
            // searchText
            case 314:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return true;
                }
            // showClean
            case 324:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    return true;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Takes the pending bits and clears them under the lock. A change that arrives during this
        // pass then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SearchViewModel mVm = this.mVm;
        // These defaults are used when the model is null or its bit is clear. With a null model,
        // every guarded view gets false visibility and the search box gets null text.
        boolean defaultType = false;
        boolean notDefaultType = false;
        boolean pageNoData = false;
        boolean pageLoading = false;
        String searchText = null;
        boolean pageNormal = false;
        boolean pageNetError = false;
        boolean showClean = false;
        // 0x7F9 is every bit except the nested-binding bits 0x2 and 0x4, so the model getters are
        // skipped when only an include changed.
        if ((0x7F9L & mDirtyFlags) != 0x0L) {
            // Each mask is the property's own bit plus 0x1 and 0x400. Example: a searchText change
            // sets 0x10. Then 0x411 & 0x10 is non-zero but 0x409 & 0x10 is zero, so only
            // getSearchText runs and only etSearch is rewritten.
            if ((0x409L & mDirtyFlags) != 0x0L) {
                if (mVm != null) {
                    defaultType = mVm.isDefaultType();
                }
                // Computed even with a null model, so flNotDefaultType gets true visibility when
                // no model is set.
                notDefaultType = !defaultType;
            }
            if ((0x441L & mDirtyFlags) != 0x0L && mVm != null) {
                pageNoData = mVm.isPageNoData();
            }
            if ((0x601L & mDirtyFlags) != 0x0L && mVm != null) {
                pageLoading = mVm.isPageLoading();
            }
            if ((0x411L & mDirtyFlags) != 0x0L && mVm != null) {
                searchText = mVm.getSearchText();
            }
            if ((0x501L & mDirtyFlags) != 0x0L && mVm != null) {
                pageNormal = mVm.isPageNormal();
            }
            if ((0x481L & mDirtyFlags) != 0x0L && mVm != null) {
                pageNetError = mVm.isPageNetError();
            }
            if ((0x421L & mDirtyFlags) != 0x0L && mVm != null) {
                showClean = mVm.isShowClean();
            }
        }
        if ((0x411L & mDirtyFlags) != 0x0L) {
            // The adapter leaves the EditText alone when the text is unchanged, which keeps the
            // watcher and setSearchText from feeding each other endlessly.
            TextViewBindingAdapter.setText(this.etSearch, searchText);
        }
        // Only the full-invalidation bit installs the watcher, so it is attached once per
        // invalidateAll rather than on every text change.
        if ((0x400L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etSearchTextAttrChanged);
        }
        if ((0x421L & mDirtyFlags) != 0x0L) {
            // The boolean is handed to the AppComponent, which decides how the view is shown or
            // hidden.
            this.mBindingComponent.getAppComponent().setVisibility(this.ivClean, showClean);
        }
        if ((0x409L & mDirtyFlags) != 0x0L) {
            // Both views are driven from the same flag, so llSearchTitle and flNotDefaultType
            // always receive opposite values.
            this.mBindingComponent.getAppComponent().setVisibility(this.llSearchTitle, defaultType);
            this.mBindingComponent.getAppComponent().setVisibility(this.flNotDefaultType, notDefaultType);
        }
        if ((0x441L & mDirtyFlags) != 0x0L) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView5, pageNoData);
        }
        if ((0x481L & mDirtyFlags) != 0x0L) {
            this.mBindingComponent.getAppComponent().setVisibility(this.flNetError, pageNetError);
        }
        if ((0x601L & mDirtyFlags) != 0x0L) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView8, pageLoading);
        }
        if ((0x501L & mDirtyFlags) != 0x0L) {
            this.mBindingComponent.getAppComponent().setVisibility(this.srlRefresh, pageNormal);
        }
        // Nested bindings run after this binding's own updates, on every pass, whether or not
        // their bits were set.
        this.executeBindingsOn(this.titleBar);
        this.executeBindingsOn(this.mboundView10);
        this.executeBindingsOn(this.inNetworkError);
    }

    public SearchViewModel getVm() {
        return this.mVm;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if this binding or any of its three nested bindings has changes not
        // yet applied.
        return this.titleBar.hasPendingBindings() || this.mboundView10.hasPendingBindings() || this.inNetworkError.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them, leaving only 0x400, which every update
            // mask includes.
            this.mDirtyFlags = 1024L;
        }
        this.titleBar.invalidateAll();
        this.mboundView10.invalidateAll();
        this.inNetworkError.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the registration slot: 0 is the model from setVm, and 1 and 2 are the nested
        // bindings. n2 is the property id passed on.
        switch (n) {
            default:
                return false;
            case 0:
                return this.onChangeVm((SearchViewModel)o, n2);
            case 1:
                return this.onChangeInNetworkError((IncludeNoNetworkBinding)o, n2);
            case 2:
                return this.onChangeTitleBar((IncludeTitleBarBinding)o, n2);
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        switch (n) {
            default:
                return false;
            // BR.vm is the id of the vm variable. Any other id is refused with false.
            case BR.vm:
                this.setVm((SearchViewModel)o);
                return true;
        }
    }

    public void setVm(final SearchViewModel mVm) {
        // Moves the slot-0 listener from the old model to the new one, so only the current model's
        // changes reach onChangeVm; a null model just drops the listener.
        this.updateRegistration(0, mVm);
        this.mVm = mVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Announces the vm change to anyone observing this binding, then schedules a rebind that
        // reads every model value through bit 0x1.
        this.notifyPropertyChanged(BR.vm);
        this.requestRebind();
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(18)).setIncludes(0, new String[] { "include_line" }, new int[] { 10 }, new int[] { R.layout.include_line });
        // Slot 1 (flNotDefaultType) hosts the title bar include at slot 9; the line above puts
        // include_line inside the root at slot 10.
        ActivitySearchBinding.sIncludes.setIncludes(1, new String[] { "include_title_bar" }, new int[] { 9 }, new int[] { R.layout.include_title_bar });
        // Slot 6 (flNetError) hosts the no-network include at slot 11.
        ActivitySearchBinding.sIncludes.setIncludes(6, new String[] { "include_no_network" }, new int[] { 11 }, new int[] { R.layout.include_no_network });
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_cancel, 12);
        ActivitySearchBinding.sViewsWithIds.put(R.id.rl_content, 13);
        ActivitySearchBinding.sViewsWithIds.put(R.id.header, 14);
        ActivitySearchBinding.sViewsWithIds.put(R.id.recycler_view, 15);
        ActivitySearchBinding.sViewsWithIds.put(R.id.ll_singles, 16);
        ActivitySearchBinding.sViewsWithIds.put(R.id.ll_artist, 17);
    }
}
