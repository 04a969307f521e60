/*
 * Connects a DownloadingInfo to the views of the item_downloading layout. The constructor captures
 * nine views and marks everything dirty. After that, setInfo or a property change on the observed
 * info sets bits in mDirtyFlags, and executeBindings later copies only the affected values into
 * the views. Each of the ten low bits stands for one group of views: 0x1 means the whole info
 * changed and 0x200 means invalidateAll, so every update mask includes both. Updates beyond plain
 * text go through the AppComponent obtained from the binding component.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.infos.DownloadingInfo;

public class ItemDownloadingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions occupy slots 7 and 8, after the tagged views
     * in slots 0 to 6, which is why mapBindings is asked for nine slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_downloading, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
    }
    // views
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final LinearLayout llDownloading;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    public final ProgressBar pbDownloading;
    @NonNull
    public final TextView tvDownloadingRate;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private DownloadingInfo mInfo;

    /**
     * Starts with every bit set, so the object counts as pending before the constructor's
     * invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1;

    public ItemDownloadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields: slot 0 is the info registered in setInfo
        // and dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fails at construction when no binding component was supplied, because executeBindings
        // calls getAppComponent on it for images, visibility, progress and selection.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivDelete = (ImageView) bindings[8];
        this.ivStatus = (ImageView) bindings[1];
        // Bound views are found through tags in the inflated layout; each tag is cleared once its
        // view has been captured.
        this.ivStatus.setTag(null);
        this.llDownloading = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.pbDownloading = (ProgressBar) bindings[5];
        this.pbDownloading.setTag(null);
        this.tvDownloadingRate = (TextView) bindings[6];
        this.tvDownloadingRate.setTag(null);
        this.tvHint = (TextView) bindings[3];
        this.tvHint.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing because 0x200 appears in every mask tested in
                // executeBindings, so the next pass refreshes every view.
                mDirtyFlags = 0x200L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // BR.info is the variable id that setInfo also passes to notifyPropertyChanged.
            case BR.info :
                setInfo((DownloadingInfo) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable DownloadingInfo Info) {
        // Registering at slot 0 moves the change listener from the previous info to this one, so
        // its property changes reach onFieldChange.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Nullable
    public DownloadingInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((DownloadingInfo) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the info object to its dirty flag bit.
    private boolean onChangeInfo(DownloadingInfo Info, int fieldId) {
        switch (fieldId) {
            // Id 0 means all properties changed and sets the same bit as setInfo. Example: id 392
            // sets 0x2, and in executeBindings 0x2 matches only the mask 0x203, so only the status
            // image is redrawn.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Ids 96 and 426 set 0x80 and 0x40, both inside the progress mask 0x2c1, so either one
            // makes current and total be read and applied together.
            case 96: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 113: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 119: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 131: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 178: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 392: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 423: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 426: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        // Unknown ids return false, reporting that no rebinding is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a change arriving mid-pass sets fresh
            // bits for the next pass rather than being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoHint = null;
        boolean infoDoing = false;
        long infoCurrent = 0;
        String infoTitle = null;
        String infoDownloadingRate = null;
        boolean infoDoingInvertPBindingVisibility = false;
        long infoTotal = 0;
        int infoStatusRes = 0;
        boolean infoError = false;
        // Each local keeps its default when info is null or its bit is clean; a default is written
        // to a view only if that view's mask matched.
        com.ralnozo.musician.bean.infos.DownloadingInfo info = mInfo;

        // 0x3ff is the union of all ten bits, so the getter block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if (((dirtyFlags & 0x209L) != 0) && (info != null)) {
                    infoHint = info.getHint();
            }
            if (((dirtyFlags & 0x211L) != 0) && (info != null)) {
                    infoDoing = info.isDoing();
            }



            if (((dirtyFlags & 0x2c1L) != 0) && (info != null)) {
                    // Current and total are always fetched together because the progress adapter
                    // needs both in one call.
                    infoCurrent = info.getCurrent();
                    infoTotal = info.getTotal();
            }

            if (((dirtyFlags & 0x205L) != 0) && (info != null)) {
                    infoTitle = info.getTitle();
            }
            if (((dirtyFlags & 0x301L) != 0) && (info != null)) {
                    infoDownloadingRate = info.getDownloadingRate();
            }


                if ((dirtyFlags & 0x211L) != 0) {
                            // The hint is shown exactly when the panel holding the progress bar is
                            // hidden. With null info, infoDoing stays false, so the panel is
                            // hidden and the hint is shown.
                            infoDoingInvertPBindingVisibility = !infoDoing;
                }


                // infoStatusRes stays 0 for null info, and that 0 is still passed to setImgRes
                // below.
                if (((dirtyFlags & 0x203L) != 0) && (info != null)) {
                        infoStatusRes = info.getStatusRes();
                }

                if (((dirtyFlags & 0x221L) != 0) && (info != null)) {
                        infoError = info.isError();
                }
        }
        if ((dirtyFlags & 0x203L) != 0) {

            mBindingComponent.getAppComponent().setImgRes(this.ivStatus, infoStatusRes);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // mboundView4 and tvHint share the 0x211 mask, so their visibilities always change in
            // the same pass and stay opposite.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView4, infoDoing);

            mBindingComponent.getAppComponent().setVisibility(this.tvHint, infoDoingInvertPBindingVisibility);
        }
        if ((dirtyFlags & 0x2c1L) != 0) {

            mBindingComponent.getAppComponent().setProgress(this.pbDownloading, infoCurrent, infoTotal);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownloadingRate, infoDownloadingRate);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, infoHint);
        }
        // tvHint's selected state follows the error flag under its own bit 0x20, apart from its
        // text and visibility.
        if ((dirtyFlags & 0x221L) != 0) {

            mBindingComponent.getAppComponent().setSelected(this.tvHint, infoError);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, infoTitle);
        }
    }
    @NonNull
    public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so the constructor check fails if none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this class through the registered
        // mapper, honouring root and attachToRoot.
        return (ItemDownloadingBinding)DataBindingUtil.<ItemDownloadingBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_downloading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_downloading, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDownloadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDownloadingBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; any other view, including one with no
        // tag, causes a RuntimeException that includes the tag found.
        if (!"layout/item_downloading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDownloadingBinding(bindingComponent, view);
    }
}
