/*
 * Binds the rank list screen's layout to a RankViewModel and a Rank, and drives five included
 * layout bindings. setVm, setRank and the change callbacks only OR bits into mDirtyFlags and
 * schedule a rebind. executeBindings later snapshots and clears those bits, reads only the values
 * whose bits are set, and pushes them into views through the binding component's AppComponent. Bit
 * 2048 is part of every mask checked there, so invalidateAll refreshes every view. Instances come
 * from the static inflate and bind methods, which check the layout's root tag.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.home.Rank;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.home.RankViewModel;
import com.ralnozo.musician.util.ViewUtils;

import java.util.List;

public class ActivityRankListBinding extends ViewDataBinding {
    /**
     * Sized to the 19 binding slots, indices 0 to 18, that mapBindings fills in the constructor.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds;
    public final IncludeTitleBarBinding errorTitle;
    public final IncludeNoNetworkBinding inNetworkError;
    public final IncludePlayAllBinding inPlayAll;
    public final IncludeTitleBarBinding inTitle;
    public final ImageView ivFrontCover;
    /**
     * Starts at -1, with every bit set. Bit 1 is vm, 2 inTitle, 4 inNetworkError, 8 rank, 16
     * rankDesc, 32 inPlayAll and 64 errorTitle. Bits 256, 512 and 1024 are individual vm property
     * changes, and 2048 is a full invalidate. Every read and write is guarded by synchronized
     * (this).
     */
    private long mDirtyFlags = -1;
    private boolean mImmerse;
    private Rank mRank;
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView1;
    private final TextView mboundView10;
    /**
     * Holds the loading page binding taken from slot 13, the include placed inside slot 1, not a
     * view at slot 11.
     */
    private final LoadingPageBinding mboundView11;
    private final LinearLayout mboundView12;
    private final LinearLayout mboundView2;
    private final ImageView mboundView3;
    private final LinearLayout mboundView4;
    private final ImageView mboundView5;
    private final LinearLayout mboundView6;
    private final ImageView mboundView7;
    public final RecyclerView rvSongs;
    public final TextView tvPublishTime;
    public final TextView tvTitle;
    private RankViewModel mVm;

    static {
        // The title bar and no-network layouts are included inside view slot 2 and fill slots 14
        // and 15. The loading page sits inside slot 1 at 13, a second title bar inside slot 6 at
        // 16, and the play-all bar inside slot 12 at 17.
        sIncludes.setIncludes(2, new String[]{"include_title_bar", "include_no_network"}, new int[]{14, 15}, new int[]{R.layout.include_title_bar, R.layout.include_no_network});
        sIncludes.setIncludes(1, new String[]{"loading_page"}, new int[]{13}, new int[]{R.layout.loading_page});
        sIncludes.setIncludes(6, new String[]{"include_title_bar"}, new int[]{16}, new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(12, new String[]{"include_play_all"}, new int[]{17}, new int[]{R.layout.include_play_all});
        sViewsWithIds = new SparseIntArray();
        // rvSongs is found by its id rather than by a binding tag, and takes the last slot, 18.
        sViewsWithIds.put(R.id.rv_songs, 18);
    }

    public ActivityRankListBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable local field ids, 0 to 6, that onFieldChange dispatches on.
        super(bindingComponent, root, 7);
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Checks up front for a binding component, because executeBindings calls
        // mBindingComponent.getAppComponent() for images, visibility and heights.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.errorTitle = (IncludeTitleBarBinding) bindings[14];
        setContainedBinding(this.errorTitle);
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[15];
        setContainedBinding(this.inNetworkError);
        this.inPlayAll = (IncludePlayAllBinding) bindings[17];
        setContainedBinding(this.inPlayAll);
        this.inTitle = (IncludeTitleBarBinding) bindings[16];
        setContainedBinding(this.inTitle);
        this.ivFrontCover = (ImageView) bindings[8];
        this.ivFrontCover.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LoadingPageBinding) bindings[13];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rvSongs = (RecyclerView) bindings[18];
        this.tvPublishTime = (TextView) bindings[11];
        this.tvPublishTime.setTag(null);
        this.tvTitle = (TextView) bindings[9];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets bit 2048, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    /**
     * Forces a full refresh of this binding and of all five included bindings, then schedules a
     * pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops other pending bits, which costs nothing because
            // 2048 is in every mask of executeBindings.
            this.mDirtyFlags = 2048;
        }
        this.mboundView11.invalidateAll();
        this.errorTitle.invalidateAll();
        this.inNetworkError.invalidateAll();
        this.inTitle.invalidateAll();
        this.inPlayAll.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has dirty bits or if any included binding still has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mboundView11.hasPendingBindings() || this.errorTitle.hasPendingBindings()
                || this.inNetworkError.hasPendingBindings() || this.inTitle.hasPendingBindings()
                || this.inPlayAll.hasPendingBindings();
    }

    /**
     * Returns false for ids this layout doesn't declare, so the caller can tell the variable was
     * not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.immerse:
                // Passing null here throws NullPointerException when the Boolean is unboxed for
                // setImmerse.
                setImmerse((Boolean) variable);
                return true;
            case BR.rank:
                setRank((Rank) variable);
                return true;
            case BR.vm:
                setVm((RankViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Registers a listener on the new view model as local field 0, replacing any earlier one, so
     * its later property changes reach onChangeVm.
     */
    public void setVm(RankViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 1 is in masks 2305, 3073 and 2561, so a new vm re-reads all three page states. A
            // null vm leaves each of them false.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public RankViewModel getVm() {
        return this.mVm;
    }

    /**
     * Only stores the flag: it sets no dirty bit and requests no rebind.
     */
    public void setImmerse(boolean Immerse) {
        this.mImmerse = Immerse;
    }

    public boolean getImmerse() {
        return this.mImmerse;
    }

    /**
     * Registers the rank as local field 3. Bit 8 then makes executeBindings re-read the
     * description texts and images and the song count.
     */
    public void setRank(Rank Rank) {
        updateRegistration(3, Rank);
        this.mRank = Rank;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }

    public Rank getRank() {
        return this.mRank;
    }

    /**
     * The local field ids 0, 3 and 4 match the updateRegistration calls in this class. Each
     * handler returns true only for field ids it maps to a dirty bit.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((RankViewModel) object, fieldId);
            case 1:
                return onChangeInTitle((IncludeTitleBarBinding) object, fieldId);
            case 2:
                return onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            case 3:
                return onChangeRank((Rank) object, fieldId);
            case 4:
                return onChangeRankDesc((Rank.RankDesc) object, fieldId);
            case 5:
                return onChangeInPlayAll((IncludePlayAllBinding) object, fieldId);
            case 6:
                return onChangeErrorTitle((IncludeTitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole object changed, which sets bit 1 and refreshes all three states.
     * Id 254 sets 256, which only mask 2305 (loading) holds. Id 255 sets 512, held only by 2561
     * (net error). Id 257 sets 1024, held only by 3073 (normal).
     */
    private boolean onChangeVm(RankViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 254:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case 255:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case 257:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 2 appears in no mask of executeBindings. The change only schedules a pass, in which
     * executeBindingsOn still runs the included binding.
     */
    private boolean onChangeInTitle(IncludeTitleBarBinding InTitle, int fieldId) {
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

    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeRank(Rank Rank, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 16 is in 2072 but not in 2056, so a change inside the description re-reads its texts and
     * images but not the song count.
     */
    private boolean onChangeRankDesc(Rank.RankDesc RankDesc, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInPlayAll(IncludePlayAllBinding InPlayAll, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeErrorTitle(IncludeTitleBarBinding ErrorTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means any change that arrives mid-pass sets
            // fresh bits and gets its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are what get written when vm, rank or rankDesc is null, because each
        // write below uses the same mask as its read.
        int songListSize = 0;
        String rankDescHot = null;
        String rankDescBgAvatar = null;
        String rankDescDesc = null;
        String rankDescTitle = null;
        Rank.RankDesc rankDesc = null;
        boolean vmPageNormal = false;
        boolean vmPageLoading = false;
        RankViewModel vm = this.mVm;
        boolean vmPageNetError = false;
        int height = 0;
        Rank rank = this.mRank;
        String rankDescAvatar = null;
        // 3841 is the union of the three page-state masks below, 2305, 3073 and 2561.
        if ((dirtyFlags & 3841) != 0) {
            if ((dirtyFlags & 2305) != 0) {
                if (vm != null) {
                    vmPageLoading = vm.isPageLoading();
                }
            }
            if ((dirtyFlags & 3073) != 0) {
                if (vm != null) {
                    vmPageNormal = vm.isPageNormal();
                }
            }
            if ((dirtyFlags & 2561) != 0) {
                if (vm != null) {
                    vmPageNetError = vm.isPageNetError();
                }
            }
        }
        // Example: setRank alone leaves flags at 8. 8 & 2072 and 8 & 2056 are nonzero, so the
        // texts, images and play total update, while 8 & 3841 is 0, so visibilities are left
        // alone.
        if ((dirtyFlags & 2072) != 0) {
            if (rank != null) {
                rankDesc = rank.getDesc();
            }
            // Moves the listener for local field 4 to the current description, or drops it when
            // rankDesc is null, so edits inside it arrive through onChangeRankDesc.
            updateRegistration(4, rankDesc);
            if (rankDesc != null) {
                rankDescHot = rankDesc.getHot();
                rankDescBgAvatar = rankDesc.getBg_avatar();
                rankDescDesc = rankDesc.getDesc();
                rankDescTitle = rankDesc.getTitle();
                rankDescAvatar = rankDesc.getAvatar();
            }
            if ((dirtyFlags & 2056) != 0) {
                List<Song> rankSongList = null;
                if (rank != null) {
                    rankSongList = rank.getSong_list();
                }
                if (rankSongList != null) {
                    songListSize = rankSongList.size();
                }
            }
        }
        // The status bar height is read only on a full invalidate, since no other bit includes
        // 2048.
        if ((dirtyFlags & 2048) != 0) {
            height = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 2056) != 0) {
            // A null rank or null song list gives a total of 0.
            this.inPlayAll.setPlayTotal(songListSize);
        }
        if ((dirtyFlags & 2072) != 0) {
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivFrontCover, rankDescAvatar);
            TextViewBindingAdapter.setText(this.mboundView10, rankDescDesc);
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.mboundView5, rankDescBgAvatar);
            TextViewBindingAdapter.setText(this.tvPublishTime, rankDescHot);
            TextViewBindingAdapter.setText(this.tvTitle, rankDescTitle);
        }
        if ((dirtyFlags & 2305) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmPageLoading);
        }
        if ((dirtyFlags & 2561) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, vmPageNetError);
        }
        if ((dirtyFlags & 2048) != 0) {
            // Both status bar spacer views get their visibility and height only on a full
            // invalidate.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.mboundView3, height);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView7, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.mboundView7, height);
        }
        if ((dirtyFlags & 3073) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView4, vmPageNormal);
        }
        // The included bindings run after this binding's own views on every pass, whatever bits
        // were set.
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.errorTitle);
        executeBindingsOn(this.inNetworkError);
        executeBindingsOn(this.inTitle);
        executeBindingsOn(this.inPlayAll);
    }

    /**
     * Uses the process-wide default binding component.
     */
    public static ActivityRankListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRankListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRankListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rank_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityRankListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRankListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_rank_list, null, false), bindingComponent);
    }

    public static ActivityRankListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRankListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies this layout. Any other view is rejected with a RuntimeException
        // rather than being mis-bound.
        if ("layout/activity_rank_list_0".equals(view.getTag())) {
            return new ActivityRankListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
