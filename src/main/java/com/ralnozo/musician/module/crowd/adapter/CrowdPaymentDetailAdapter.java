/*
 * Shows a one-row payment form bound to one ProjectViewModel, with count buttons, an agreement
 * toggle, a comments box, a pay type list and an address view. The adapter keeps the first bound
 * holder so outside code can ask it for the address view or for the typed comments. If
 * requestConsignee is called before that holder exists, a flag defers the call to the next bind.
 * The holder loads pay types when it is built, sizes the pay list to fit them, and reports the
 * chosen type back to the view model.
 */
package com.ralnozo.musician.module.crowd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.databinding.ItemCrowdPaymentDetailBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.module.pay.PayViewModel;
import com.ralnozo.musician.module.pay.ui.adapter.PayChooseAdapter;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.widget.helper.TouchHideKeyboardHelper;

import java.util.List;

public class CrowdPaymentDetailAdapter extends RecyclerView.Adapter<CrowdPaymentDetailAdapter.CrowdPaymentDetailHolder> {


    private Context mContext;
    private ProjectViewModel mViewModel;
    private View mRootView;
    /**
     * The only row's holder, saved on its first bind at position 0; null until then, a case that
     * requestConsignee and getComments both handle.
     */
    private CrowdPaymentDetailHolder mDetailHolder;
    /**
     * Set when requestConsignee arrives with no holder yet; onBindViewHolder clears it and replays
     * the call.
     */
    private boolean mRequestFailure;

    public CrowdPaymentDetailAdapter(Context context, ProjectViewModel viewModel, View rootView) {
        mContext = context;
        mViewModel = viewModel;
        mRootView = rootView;
        // The agreement starts accepted each time an adapter is made.
        mViewModel.setIsAgreeAgreement(true);
    }

    @Override
    public CrowdPaymentDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCrowdPaymentDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_crowd_payment_detail, parent, false);
        return new CrowdPaymentDetailHolder(binding, mViewModel, mRootView);
    }

    @Override
    public void onBindViewHolder(CrowdPaymentDetailHolder holder, int position) {
        holder.mBinding.setVm(mViewModel);
        // getItemCount is 1, so the holder is saved once and never replaced, even if the row is
        // later bound to another holder.
        if (mDetailHolder == null && position == 0) {
            mDetailHolder = holder;
        }
        // Runs after mDetailHolder is set above, so the deferred call reaches the holder just
        // bound.
        if (mRequestFailure) {
            mRequestFailure = false;
            mDetailHolder.requestConsignee();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    public void requestConsignee() {
        if (mDetailHolder != null) {
            mRequestFailure = false;
            mDetailHolder.requestConsignee();
        } else {
            mRequestFailure = true;
        }
    }

    /**
     * Any exception, such as no holder bound yet, yields null instead of the text.
     */
    public String getComments() {
        String comments = null;
        try {
            comments = mDetailHolder.mBinding.comments.getText().toString();
        } catch (Exception e) {
            comments = null;
        }
        return comments;
    }


    public static class CrowdPaymentDetailHolder extends BindHolder<ItemCrowdPaymentDetailBinding> implements View.OnClickListener {

        private ProjectViewModel mViewModel;
        private View mRootView;
        private PayViewModel mPayViewModel;
        private TouchHideKeyboardHelper mTouchHideKeyboardHelper;
        private List<PayType> mPayTypeList;
        private PayChooseAdapter mPayChooseAdapter;

        public CrowdPaymentDetailHolder(ItemCrowdPaymentDetailBinding binding, ProjectViewModel viewModel, View rootView) {
            super(binding);
            mViewModel = viewModel;
            mRootView = rootView;
            // Touches on the outer root view and on this row both go to one helper that is given
            // the comments field.
            mTouchHideKeyboardHelper = new TouchHideKeyboardHelper(mBinding.comments);
            mRootView.setOnTouchListener(mTouchHideKeyboardHelper);
            mBinding.itemRoot.setOnTouchListener(mTouchHideKeyboardHelper);

            mPayViewModel = new PayViewModel();
            // The list is read right after the request, and the check below runs only here in the
            // constructor, so whatever the view model holds at this moment decides whether a pay
            // section is shown.
            mPayViewModel.requestPayTypeList(mBinding.getRoot().getContext(), null);
            mPayTypeList = mPayViewModel.getPayTypeList();

            mBinding.reduceCount.setOnClickListener(this);
            mBinding.addCount.setOnClickListener(this);

            mBinding.comments.setSelection(mBinding.comments.getText().length()); // 将光标移至文字末尾
            if (mPayTypeList != null && mPayTypeList.size() > 0) { // 有支付方式
                mViewModel.setIsHavePayType(true);
                mPayChooseAdapter = new PayChooseAdapter(mBinding.getRoot().getContext(), mPayTypeList);
                mPayChooseAdapter.setOnPayTypeChooseListener(new PayChooseAdapter.OnPayTypeChooseListener() {
                    @Override
                    public void onPayTypeChoose(int index) {
                        // Checked against the same list the pay adapter was built from; an index
                        // out of range is ignored.
                        if (index >= 0 && index < mPayTypeList.size()) {
                            mViewModel.setChoosePayType(mPayTypeList.get(index));
                        }
                    }
                });
                // The height is fixed to the item count times (50dp + 1px). If 50dp converts to
                // 100px, three types give 3 × 101 = 303px, so every type fits without scrolling.
                int itemHeight = DensityUtil.dip2px(50.0F) + 1;
                mBinding.payTypeList.getLayoutParams().height = itemHeight * mPayTypeList.size();
                mBinding.payTypeList.setAdapter(mPayChooseAdapter);
            } else {
                mViewModel.setIsHavePayType(false);
            }

            mBinding.agreement.setOnClickListener(this);
            mBinding.agreeAgreement.setOnClickListener(this);
        }

        /**
         * Hands the view model this row's address view. The adapter calls it directly or defers it
         * to the next bind.
         */
        public void requestConsignee() {
            if (mViewModel != null) {
                mViewModel.setConsigneeView(mBinding.consigneeView);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.reduceCount:
                    mViewModel.reduceCount();
                    break;
                case R.id.addCount:
                    mViewModel.addCount();
                    break;
                case R.id.agreement:
                    Jump.openUrlForWebActivity(v.getContext(), "file:///android_asset/html/crowd_support_agree.html");
                    break;
                case R.id.agreeAgreement:
                    // Flips the current value, which the adapter constructor set to true.
                    mViewModel.setIsAgreeAgreement(!mViewModel.isAgreeAgreement());
                    break;
            }
        }
    }
}
