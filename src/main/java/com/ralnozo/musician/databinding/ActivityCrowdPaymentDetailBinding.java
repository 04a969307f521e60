/*
 * Binds a ProjectViewModel to the payment-detail screen: the vm's pay button string goes into a
 * TextView, and its allow-pay flag picks the background color of the startPay view. Setting the
 * vm, property changes reported by it, and changes in the two included layouts only set bits in
 * mDirtyFlags. executeBindings reads and clears those bits and updates only the views whose inputs
 * changed. Text and background are tracked by separate bits, so a change to one vm property does
 * not recompute the other. Invalidation and pending-work checks are forwarded to the title bar and
 * no-network includes.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;

public class ActivityCrowdPaymentDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout detailLayout;
    public final IncludeNoNetworkBinding icNoNetwork;
    public final RecyclerView paymentDetail;
    private final TextView mboundView1;
    private ProjectViewModel mVm;
    public final LinearLayout root;
    public final TextView startPay;
    /**
     * Bits: 1 a new vm, 2 the title bar, 4 the no-network include, 8 vm field 261, 16 vm field 17,
     * 32 a full invalidation; -1 keeps everything dirty until the constructor's invalidateAll sets
     * 32.
     */
    private long mDirtyFlags = -1L;
    public final IncludeTitleBarBinding titleBar;


    public ActivityCrowdPaymentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields: slot 0 the vm, 1 the title bar, 2 the no-network include.
        super(bindingComponent, root, 3);
        // Seven slots: 0 root, 1 the text view, 2 startPay, 3 and 4 the includes, 5 detailLayout,
        // 6 paymentDetail.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.detailLayout = (LinearLayout) bindings[5];
        this.icNoNetwork = (IncludeNoNetworkBinding) bindings[4];
        setContainedBinding(this.icNoNetwork);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // paymentDetail and detailLayout are found by id and carry no expressions, so their tags
        // are left as they are.
        this.paymentDetail = (RecyclerView) bindings[6];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.startPay = (TextView) bindings[2];
        this.startPay.setTag(null);
        this.titleBar = (IncludeTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Schedules a first executeBindings so the text and background are set even before any vm
        // is given.
        invalidateAll();
    }


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_network"}, new int[]{3, 4}, new int[]{R.layout.include_title_bar, R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailLayout, 5);
        // These two views are reached only by id and are never updated by this class.
        sViewsWithIds.put(R.id.paymentDetail, 6);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough because every mask used in executeBindings (57, 41, 49)
            // includes it.
            this.mDirtyFlags = 32L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately.
        this.titleBar.invalidateAll();
        this.icNoNetwork.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include counts as pending work for this binding too.
        if (!this.titleBar.hasPendingBindings() && !this.icNoNetwork.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                setVm((ProjectViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(ProjectViewModel Vm) {
        // Moves the property-change listener in slot 0 onto the new view model, so its later
        // changes reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public ProjectViewModel getVm() {
        return this.mVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ProjectViewModel) object, fieldId);
            case 1:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            case 2:
                return onChangeIcNoNetwork((IncludeNoNetworkBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(ProjectViewModel Vm, int fieldId) {
        // Field id 0 reports that the whole view model changed, so it is treated like setting a
        // new vm.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 261) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeIcNoNetwork(IncludeNoNetworkBinding IcNoNetwork, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes arriving while views update set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProjectViewModel vm = this.mVm;
        String vmGetPayButtonString = null;
        int startPayBackgroundColor = 0;
        boolean vmIsAllowPay = false;
        // Mask 57 covers every input read from the vm: bits 1, 8, 16 and 32.
        if ((dirtyFlags & 57) != 0) {
            // Mask 41 (bits 1, 8, 32) means the text must be recomputed; a change to field 17
            // alone does not reach here.
            if ((dirtyFlags & 41) != 0) {
                if (vm != null) {
                    vmGetPayButtonString = vm.getPayButtonString();
                }
            }
            // Mask 49 (bits 1, 16, 32) means the background must be recomputed; a change to field
            // 261 alone does not reach here.
            if ((dirtyFlags & 49) != 0) {
                if (vm != null) {
                    vmIsAllowPay = vm.isAllowPay();
                }
                if ((dirtyFlags & 49) != 0) {
                    if (vmIsAllowPay) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // Example: a null vm leaves vmIsAllowPay false, so startPay gets the
                // divider_block_bg color; once isAllowPay returns true, a change reported for
                // field 17 repaints it with app_red.
                if (vmIsAllowPay) {
                    startPayBackgroundColor = getColorFromResource(this.startPay, R.color.app_red);
                } else {
                    startPayBackgroundColor = getColorFromResource(this.startPay, R.color.divider_block_bg);
                }
            }
        }
        if ((dirtyFlags & 41) != 0) {
            // The text goes to the view in slot 1, not to startPay; a null vm sets null text.
            TextViewBindingAdapter.setText(this.mboundView1, vmGetPayButtonString);
        }
        if ((49 & dirtyFlags) != 0) {
            // The resolved color int is wrapped in a ColorDrawable before being set as the
            // background.
            ViewBindingAdapter.setBackground(this.startPay, Converters.convertColorToDrawable(startPayBackgroundColor));
        }
        // Included layouts are rebound after this layout's own views on every pass.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.icNoNetwork);
    }

    public static ActivityCrowdPaymentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCrowdPaymentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCrowdPaymentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_crowd_payment_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityCrowdPaymentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCrowdPaymentDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before wrapping it.
        return bind(inflater.inflate(R.layout.activity_crowd_payment_detail, null, false), bindingComponent);
    }

    public static ActivityCrowdPaymentDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCrowdPaymentDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_crowd_payment_detail carries this tag; a view from any other
        // layout is rejected with a RuntimeException.
        if ("layout/activity_crowd_payment_detail_0".equals(view.getTag())) {
            return new ActivityCrowdPaymentDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
