/*
 * Fills an order-info section from an Order and an OrderDetailViewModel: ticket name and price,
 * ticket count, total price, order id, creation and payment times, payment type, and an exchange
 * label whose text, color and visibility each come from the order. Four observable slots feed
 * onFieldChange: 0 is the view model, 1 the order's first receipt, 2 its first ticket and 3 the
 * order itself, and each notification sets one dirty bit. executeBindings snapshots and clears the
 * bits, recomputes only the values whose mask overlaps them, then writes each view under the same
 * mask. Slots 1 and 2 are pointed again at the current nested objects on every pass that rereads
 * them.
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
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.bean.showstart.ShowStartTicket;
import com.ralnozo.musician.module.order.vm.OrderDetailViewModel;

public class ItemOrderDetailOrderInfoBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	private OrderDetailViewModel mVm;
	private Order mOrder;

	/**
	 * Bit map: 0x1 is the whole view model and 0x10 its field 347. 0x8 is the whole order and 0x20
	 * through 0x1000 are single order fields. 0x2 is the receipt, 0x4 the ticket, and 0x2000 a
	 * full refresh.
	 */
	private long mDirtyFlags = -1;
	public final TextView exchange;

	private final LinearLayout mboundView0;
	private final TextView mboundView1;
	private final LinearLayout mboundView10;
	private final TextView mboundView11;
	private final TextView mboundView2;
	private final TextView mboundView3;
	private final TextView mboundView4;
	private final TextView mboundView6;
	private final TextView mboundView7;
	private final LinearLayout mboundView8;
	private final TextView mboundView9;
	public final TextView paymentTitle;

	static {
		sViewsWithIds = new SparseIntArray();
		// paymentTitle gets index 12 only so it is exposed as a field; no expression writes to it
		// and its tag is kept.
		sViewsWithIds.put(R.id.payment_title, 12);
	}

	public ItemOrderDetailOrderInfoBinding(DataBindingComponent bindingComponent, View root) {
		// Four observable slots, matching the four cases in onFieldChange.
		super(bindingComponent, root, 4);
		final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
		ensureBindingComponentIsNotNull(AppComponent.class);
		this.exchange = (TextView) bindings[5];
		this.exchange.setTag(null);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView10 = (LinearLayout) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView11 = (TextView) bindings[11];
		this.mboundView11.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView6 = (TextView) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (TextView) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (LinearLayout) bindings[8];
		this.mboundView8.setTag(null);
		this.mboundView9 = (TextView) bindings[9];
		this.mboundView9.setTag(null);
		this.paymentTitle = (TextView) bindings[12];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2000 is in every mask used by executeBindings, so a full refresh rewrites every
			// bound view.
			mDirtyFlags = 0x2000L;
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
		case BR.order:
			setOrder((com.ralnozo.musician.bean.order.Order) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setVm(@Nullable OrderDetailViewModel Vm) {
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

	public void setOrder(@Nullable Order Order) {
		// Slot 3 receives the order's own property notifications; the nested receipt and ticket
		// are registered separately inside executeBindings.
		updateRegistration(3, Order);
		this.mOrder = Order;
		synchronized (this) {
			// 0x8 is in every order-side mask, so a new order rereads all order values. It is
			// absent from 0x2011, so the pay-time row is left untouched.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.order);
		super.requestRebind();
	}

	@Nullable
	public Order getOrder() {
		return mOrder;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeVm((OrderDetailViewModel) object, fieldId);
		case 1:
			// Receipt and ticket notifications arrive here only after executeBindings has
			// registered the current nested objects in slots 1 and 2.
			return onChangeOrderFirstReceipt((Order.ReceiptInfo) object, fieldId);
		case 2:
			return onChangeOrderFirstShowStartTicket((ShowStartTicket) object, fieldId);
		case 3:
			return onChangeOrder((Order) object, fieldId);
		}
		return false;
	}

	private boolean onChangeVm(OrderDetailViewModel Vm, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		// Bit 0x10 feeds only mask 0x2011, the visibility of the pay-time row.
		case 347: {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeOrderFirstReceipt(Order.ReceiptInfo OrderFirstReceipt, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				// Any receipt notification sets 0x2, so the ticket-count text is rebuilt from the
				// receipt.
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeOrderFirstShowStartTicket(ShowStartTicket OrderFirstShowStartTicket, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				// Any ticket notification sets 0x4, so the ticket name and price are rebuilt.
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Each watched order field maps to the single bit of the view it feeds. Fields 150 and 152
	 * share bits 0x2 and 0x4 with the nested objects, so the receipt or ticket is reread and
	 * registered again.
	 */
	private boolean onChangeOrder(Order Order, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		case 85: {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		case 86: {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		case 90: {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		case 91: {
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		case 150: {
			synchronized (this) {
				// Example: field 150 leaves dirtyFlags at 0x2. That overlaps only 0x3fee and
				// 0x200a, so only firstReceipt is reread, slot 1 is registered again and
				// mboundView3 is rewritten.
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		case 152: {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		case 288: {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		case 330: {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		case 331: {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		case 349: {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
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
			// Taken and cleared under the lock, so notifications that arrive mid-pass set fresh
			// bits for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Locals default to null, 0 or false, and the views receive those when the order, view
		// model or nested object is null.
		java.lang.String orderFirstShowStartTicketPriceStr = null;
		int orderFirstReceiptGoodsNum = 0;
		java.lang.String orderPriceStringMboundView4AndroidStringCnyFmtOrderPriceString = null;
		com.ralnozo.musician.module.order.vm.OrderDetailViewModel vm = mVm;
		com.ralnozo.musician.bean.order.Order.ReceiptInfo orderFirstReceipt = null;
		java.lang.String orderFirstShowStartTicketPriceStrMboundView2AndroidStringCnyFmtOrderFirstShowStartTicketPriceStr =
				null;
		boolean vmShowPayTime = false;
		boolean orderShowCrowdExchangeButton = false;
		java.lang.String orderPriceString = null;
		java.lang.String orderCrowdCreatetimeFmt = null;
		java.lang.String orderCrowdPaymentType = null;
		java.lang.String mboundView3AndroidStringTicketNumFmtOrderFirstReceiptGoodsNum = null;
		java.lang.CharSequence orderCrowdExchangeButtonText = null;
		boolean orderShowPaymentInfo = false;
		java.lang.String orderFirstShowStartTicketName = null;
		com.ralnozo.musician.bean.showstart.ShowStartTicket orderFirstShowStartTicket = null;
		int orderShowCrowdExchangeStatusExchangeAndroidColorAppRedExchangeAndroidColorTextDark = 0;
		com.ralnozo.musician.bean.order.Order order = mOrder;
		java.lang.String orderOrderId = null;
		boolean orderShowCrowdExchangeStatus = false;
		java.lang.String orderCrowdPaymentTimeFmt = null;

		// Reads the view-model flag only when the model, its field 347 or a full refresh is dirty.
		if ((dirtyFlags & 0x2011L) != 0) {

			if (vm != null) {
				// read vm.showPayTime
				vmShowPayTime = vm.getShowPayTime();
			}
		}
		// 0x3fee is the union of all order-side bits. It excludes 0x1 and 0x10, so changes to the
		// view model alone skip this block.
		if ((dirtyFlags & 0x3feeL) != 0) {

			if ((dirtyFlags & 0x2048L) != 0) {

				if (order != null) {
					// read order.showCrowdExchangeStatus
					orderShowCrowdExchangeStatus = order.getShowCrowdExchangeStatus();
				}
				if ((dirtyFlags & 0x2048L) != 0) {
					if (orderShowCrowdExchangeStatus) {
						dirtyFlags |= 0x8000L;
					} else {
						dirtyFlags |= 0x4000L;
					}
				}

				// The color is app_red when the exchange-status flag is true and text_dark
				// otherwise, including when order is null.
				if (orderShowCrowdExchangeStatus) {
					orderShowCrowdExchangeStatusExchangeAndroidColorAppRedExchangeAndroidColorTextDark =
							getColorFromResource(this.exchange, R.color.app_red);
				} else {
					orderShowCrowdExchangeStatusExchangeAndroidColorAppRedExchangeAndroidColorTextDark =
							getColorFromResource(this.exchange, R.color.text_dark);
				}
			}
			if ((dirtyFlags & 0x200aL) != 0) {

				if (order != null) {
					// read order.firstReceipt
					orderFirstReceipt = order.getFirstReceipt();
				}
				// Points slot 1 at the current receipt, or at null when there is none, so later
				// receipt notifications come from the object now shown.
				updateRegistration(1, orderFirstReceipt);

				if (orderFirstReceipt != null) {
					// read order.firstReceipt.goodsNum
					orderFirstReceiptGoodsNum = orderFirstReceipt.getGoodsNum();
				}

				// With no receipt the count argument is 0.
				mboundView3AndroidStringTicketNumFmtOrderFirstReceiptGoodsNum = mboundView3.getResources().getString(
						R.string.ticket_num_fmt, orderFirstReceiptGoodsNum);
			}
			if ((dirtyFlags & 0x2108L) != 0) {

				if (order != null) {
					// read order.showCrowdExchangeButton
					orderShowCrowdExchangeButton = order.getShowCrowdExchangeButton();
				}
			}
			if ((dirtyFlags & 0x200cL) != 0) {

				if (order != null) {
					// read order.firstShowStartTicket
					orderFirstShowStartTicket = order.getFirstShowStartTicket();
				}
				// Points slot 2 at the current ticket in the same way.
				updateRegistration(2, orderFirstShowStartTicket);

				if (orderFirstShowStartTicket != null) {
					// read order.firstShowStartTicket.priceStr
					orderFirstShowStartTicketPriceStr = orderFirstShowStartTicket.getPriceStr();
					// read order.firstShowStartTicket.name
					orderFirstShowStartTicketName = orderFirstShowStartTicket.getName();
				}

				// Formats through cny_fmt even when the ticket is null, in which case the price
				// argument is null.
				orderFirstShowStartTicketPriceStrMboundView2AndroidStringCnyFmtOrderFirstShowStartTicketPriceStr = mboundView2
						.getResources().getString(R.string.cny_fmt, orderFirstShowStartTicketPriceStr);
			}
			if ((dirtyFlags & 0x3008L) != 0) {

				if (order != null) {
					// read order.crowdPaymentType
					orderCrowdPaymentType = order.getCrowdPaymentType();
				}
			}
			if ((dirtyFlags & 0x2088L) != 0) {

				if (order != null) {
					// read order.crowdExchangeButtonText
					orderCrowdExchangeButtonText = order.getCrowdExchangeButtonText();
				}
			}
			if ((dirtyFlags & 0x2808L) != 0) {

				if (order != null) {
					// read order.showPaymentInfo
					orderShowPaymentInfo = order.getShowPaymentInfo();
				}
			}
			// The order id has no bit of its own, so it refreshes only on a whole-order change or
			// a full refresh.
			if ((dirtyFlags & 0x2008L) != 0) {

				if (order != null) {
					// read order.orderId
					orderOrderId = order.getOrderId();
				}
			}
			if ((dirtyFlags & 0x2408L) != 0) {

				if (order != null) {
					// read order.crowdPaymentTimeFmt
					orderCrowdPaymentTimeFmt = order.getCrowdPaymentTimeFmt();
				}
			}
			if ((dirtyFlags & 0x2028L) != 0) {

				if (order != null) {
					// read order.priceString
					orderPriceString = order.getPriceString();
				}

				orderPriceStringMboundView4AndroidStringCnyFmtOrderPriceString = mboundView4.getResources().getString(
						R.string.cny_fmt, orderPriceString);
			}
			if ((dirtyFlags & 0x2208L) != 0) {

				if (order != null) {
					// read order.crowdCreatetimeFmt
					orderCrowdCreatetimeFmt = order.getCrowdCreatetimeFmt();
				}
			}
		}
		// The exchange view gets three separate writes: color under 0x40, text under 0x80 and
		// visibility under 0x100, so a change to one order field does not redo the other two.
		if ((dirtyFlags & 0x2048L) != 0) {

			this.exchange.setTextColor(orderShowCrowdExchangeStatusExchangeAndroidColorAppRedExchangeAndroidColorTextDark);
		}
		if ((dirtyFlags & 0x2088L) != 0) {

			TextViewBindingAdapter.setText(this.exchange, orderCrowdExchangeButtonText);
		}
		if ((dirtyFlags & 0x2108L) != 0) {

			mBindingComponent.getAppComponent().setVisibility(this.exchange, orderShowCrowdExchangeButton);
		}
		if ((dirtyFlags & 0x200cL) != 0) {

			TextViewBindingAdapter.setText(this.mboundView1, orderFirstShowStartTicketName);
			TextViewBindingAdapter.setText(this.mboundView2,
					orderFirstShowStartTicketPriceStrMboundView2AndroidStringCnyFmtOrderFirstShowStartTicketPriceStr);
		}
		if ((dirtyFlags & 0x2808L) != 0) {

			// Visibility of the payment-info row depends only on the order's showPaymentInfo and
			// is applied through the AppComponent.
			mBindingComponent.getAppComponent().setVisibility(this.mboundView10, orderShowPaymentInfo);
		}
		if ((dirtyFlags & 0x3008L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView11, orderCrowdPaymentType);
		}
		if ((dirtyFlags & 0x200aL) != 0) {

			TextViewBindingAdapter.setText(this.mboundView3,
					mboundView3AndroidStringTicketNumFmtOrderFirstReceiptGoodsNum);
		}
		if ((dirtyFlags & 0x2028L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView4,
					orderPriceStringMboundView4AndroidStringCnyFmtOrderPriceString);
		}
		if ((dirtyFlags & 0x2008L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView6, orderOrderId);
		}
		if ((dirtyFlags & 0x2208L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView7, orderCrowdCreatetimeFmt);
		}
		if ((dirtyFlags & 0x2011L) != 0) {

			// mboundView8 is the only view driven by the view model rather than the order.
			mBindingComponent.getAppComponent().setVisibility(this.mboundView8, vmShowPayTime);
		}
		if ((dirtyFlags & 0x2408L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView9, orderCrowdPaymentTimeFmt);
		}
	}
	@NonNull
	public static ItemOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ItemOrderDetailOrderInfoBinding) DataBindingUtil.<ItemOrderDetailOrderInfoBinding>inflate(inflater,
				R.layout.item_order_detail_order_info, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ItemOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent, then goes through bind so the layout tag check still applies.
		return bind(inflater.inflate(R.layout.item_order_detail_order_info, null, false), bindingComponent);
	}
	@NonNull
	public static ItemOrderDetailOrderInfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemOrderDetailOrderInfoBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// Rejects a view not inflated from this layout with a RuntimeException that carries the
		// tag it found.
		if (!"layout/item_order_detail_order_info_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemOrderDetailOrderInfoBinding(bindingComponent, view);
	}
}
