/*
 * Binds the organizer row of a show detail list. setInfo shows the row at wrap-content height and
 * binds the show only when it has a hoster with a non-empty id; otherwise it shrinks the row to
 * one pixel. Clicking the organizer area opens the organizer detail screen with the stored hoster
 * id.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemShowStartDetailSponsorHolderBinding;
import com.ralnozo.musician.util.StringUtils;

/**
 * Description: 演出详情关于主办
 */
public class ShowDetailSponsorHolder extends ShowDetailBasicHolder {
    private ItemShowStartDetailSponsorHolderBinding mBinding;

    private ShowStartInfo mShowDetail;

    public ShowDetailSponsorHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemShowStartDetailSponsorHolderBinding) binding;
        // The click needs setInfo to have stored a show with a hoster first, since mShowDetail and
        // its hoster are read without checks.
        mBinding.llSponsor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.openSponsorDetailActivity(mBinding.getRoot().getContext(), mShowDetail.getHoster().getId());
            }
        });
    }

    @Override
    public void setInfo(ShowStartInfo showDetail) {
        super.setInfo(showDetail);
        // A null show, a missing hoster or an empty hoster id all collapse the row, and in that
        // case neither the binding nor mShowDetail is updated.
        if(showDetail == null || showDetail.getHoster() == null || StringUtils.isEmpty(showDetail.getHoster().getId())) {
            ViewGroup.LayoutParams pars=mBinding.llRoot.getLayoutParams();
            pars.height=1;
            mBinding.llRoot.setLayoutParams(pars);
        } else {
            ViewGroup.LayoutParams pars=mBinding.llRoot.getLayoutParams();
            pars.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            mBinding.llRoot.setLayoutParams(pars);
            mBinding.setShowdetail(showDetail);
            mShowDetail = showDetail;
        }
    }
}
