/*
 * Shows the ticket quantity stepper and total price of the purchase screen. Taps on the minus and
 * plus views change the count in the shared ShowStartViewModel and then call setData. setData
 * rebinds the BuyTicketInfo, enables each button only while the count is inside its limits, and
 * rebuilds the styled total text. notifyData runs the same setData when the owner refreshes the
 * row.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.bean.showstart.BuyTicketInfo;
import com.ralnozo.musician.databinding.ItemShowstartTicketInformationHolderBinding;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;
import com.ralnozo.musician.util.ViewUtils;

/**
 * Description: 购票信息
 */
public class ShowStartTicketInformationHolder extends ShowStartTicketBasicHolder  implements  View.OnClickListener {

    //Holder Viewmodel
    private ShowStartViewModel mShowStartViewModel;

    private ItemShowstartTicketInformationHolderBinding mBinding;




    public ShowStartTicketInformationHolder(ViewDataBinding binding, ShowStartViewModel showStartViewModel) {
        super(binding.getRoot());
        this.mBinding = (ItemShowstartTicketInformationHolderBinding) binding;
        this.mShowStartViewModel = showStartViewModel;


        // Registers this holder as the click handler for both stepper views; onClick tells them
        // apart by id.
        ViewUtils.setClick(this, mBinding.tvReduce, mBinding.tvIncrease);
    }

    @Override
    public void notifyData() {
        setData();
    }

    private void setData() {
        BuyTicketInfo buyTicketInfo = mShowStartViewModel != null ? mShowStartViewModel.getBuyTicketInfo() : null;
        // Without buy info nothing is rebound, so the views keep their last state.
        if (mShowStartViewModel != null && buyTicketInfo != null) {
            mBinding.setBuyticketinfo(buyTicketInfo);

            // Both comparisons are strict; e.g. with mini 1, max 4 and count 1, minus is disabled
            // and plus enabled, and at count 4 plus is disabled.
            mBinding.tvReduce.setEnabled(buyTicketInfo.getTicket_count() > buyTicketInfo.getMini_count() ?true: false);
            mBinding.tvIncrease.setEnabled(buyTicketInfo.getTicket_count()<buyTicketInfo.getMax_count() ? true : false);

            // A plain int product; e.g. 3 tickets at 120 give 360 and the text 总计：¥360.
            int totalPrice = buyTicketInfo.getTicket_count() * buyTicketInfo.getTicket_price();
            String str = "总计：¥"+totalPrice;
            SpannableString msp = new SpannableString(str);
            // The 14dip size covers the first four characters (label and currency sign), and the
            // color covers the first three (label only), so the number keeps the TextView's own
            // style.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
            msp.setSpan(ass,0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(MusicianApplicationLike.getContext().getResources().getColor(R.color.primary_text_color));
            msp.setSpan(colorSpan,0,3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvTotalPrice.setText(msp);

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reduce:
                if(mShowStartViewModel != null) {
                    mShowStartViewModel.removeTicketCount();
                }
                // Rebinding right after the view model call makes the buttons and total show the
                // new count without waiting for notifyData.
                setData();


                break;

            case R.id.tv_increase:
                if(mShowStartViewModel != null) {
                    mShowStartViewModel.addTickeCount();
                }
                // Same order as the minus case: change the count first, then redraw from the
                // updated buy info.
                setData();

                break;
        }
    }


}
