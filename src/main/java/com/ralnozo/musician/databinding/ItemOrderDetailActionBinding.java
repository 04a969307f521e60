/*
 * Drives the visibility of an order-detail action row from an OrderDetailViewModel: one container
 * and the cancel and pay text views. setVm registers the model in observable slot 0 and marks a
 * dirty bit. Property notifications from the model come back through onFieldChange, which sets one
 * bit for each watched field. executeBindings takes and clears the bits under the lock, reads only
 * the getters whose bits are set, and passes the booleans to setVisibility on the AppComponent
 * from the binding component. The static inflate and bind methods build an instance only on a view
 * whose tag names this layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.order.vm.OrderDetailViewModel;

public class ItemOrderDetailActionBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	private OrderDetailViewModel mVm;
	/**
	 * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x8. Bit
	 * 0x1 is the whole model, 0x2 and 0x4 are single model fields, and 0x8 is a full refresh.
	 */
	private long mDirtyFlags = -1;
	private final ConstraintLayout mboundView0;
	private final RelativeLayout mboundView1;
	public final TextView tvCancel;
	public final TextView tvDelete;
	public final TextView tvPay;

	static {
		sViewsWithIds = new SparseIntArray();
		// Gives tv_delete index 4 so it can be reached as a field, though no binding expression
		// writes to it and its tag is left as it is.
		sViewsWithIds.put(R.id.tv_delete, 4);
	}

	public ItemOrderDetailActionBinding(DataBindingComponent bindingComponent, View root) {
		// One observable slot, used by the view model.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		// executeBindings calls getAppComponent on the binding component, so construction requires
		// a component that provides AppComponent.
		ensureBindingComponentIsNotNull(AppComponent.class);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (RelativeLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.tvCancel = (TextView) bindings[2];
		this.tvCancel.setTag(null);
		this.tvDelete = (TextView) bindings[4];
		this.tvPay = (TextView) bindings[3];
		this.tvPay.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 is in both the 0xb and 0xd masks, so the next pass refreshes all three views.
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

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		case BR.vm:
			setVm((com.ralnozo.musician.module.order.vm.OrderDetailViewModel) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setVm(@Nullable OrderDetailViewModel Vm) {
		// Registering in slot 0 routes the model's property notifications to onFieldChange with
		// localFieldId 0.
		updateRegistration(0, Vm);
		this.mVm = Vm;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.vm);
		super.requestRebind();
	}

	@Nullable
	public OrderDetailViewModel getVm() {
		return mVm;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeVm((OrderDetailViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeVm(OrderDetailViewModel Vm, int fieldId) {
		switch (fieldId) {
		// Field id 0 stands for the whole object; bit 0x1 is in both masks, so every view is
		// refreshed.
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		// Bit 0x2 is only in mask 0xb, so a notification for field 320 refreshes just the
		// container's visibility.
		case 320: {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		// Bit 0x4 is only in mask 0xd, which covers the cancel and pay views together.
		case 322: {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and clearing in one locked step means a notification that arrives during this
		// pass sets fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		OrderDetailViewModel vm = mVm;
		// These stay false when the model is null, so the views are then given false.
		boolean vmShowActionDelete = false;
		boolean vmShowActionPayAndCancel = false;
		if ((dirtyFlags & 0xfL) != 0) {

			if (((dirtyFlags & 0xbL) != 0)) {

				if (vm != null) {
					// read vm.showActionDelete
					vmShowActionDelete = vm.getShowActionDelete();
				}
			}
			if (((dirtyFlags & 0xdL) != 0)) {

				if (vm != null) {
					// read vm.showActionPayAndCancel
					vmShowActionPayAndCancel = vm.getShowActionPayAndCancel();
				}
			}
		}
		if ((dirtyFlags & 0xbL) != 0) {

			// Example: when only field 320 fired, dirtyFlags is 0x2. 0x2 & 0xb is nonzero and 0x2
			// & 0xd is zero, so only this call runs.
			mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmShowActionDelete);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			mBindingComponent.getAppComponent().setVisibility(this.tvCancel, vmShowActionPayAndCancel);
			mBindingComponent.getAppComponent().setVisibility(this.tvPay, vmShowActionPayAndCancel);
		}
	}
	@NonNull
	public static ItemOrderDetailActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemOrderDetailActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ItemOrderDetailActionBinding) DataBindingUtil.<ItemOrderDetailActionBinding>inflate(inflater,
				R.layout.item_order_detail_action, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ItemOrderDetailActionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemOrderDetailActionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent, then goes through bind so the layout tag check still applies.
		return bind(inflater.inflate(R.layout.item_order_detail_action, null, false), bindingComponent);
	}
	@NonNull
	public static ItemOrderDetailActionBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemOrderDetailActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects a view not inflated from this layout with a RuntimeException that carries the
		// tag it found.
		if (!"layout/item_order_detail_action_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemOrderDetailActionBinding(bindingComponent, view);
	}
}
