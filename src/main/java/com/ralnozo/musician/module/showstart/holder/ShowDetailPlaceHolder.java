/*
 * Binds the venue row of a show detail list. setInfo either shrinks the row to one pixel when the
 * show has no site, or restores wrap-content height and keeps the show. It sets the layout's data
 * binding in both cases. A click on the venue area opens the venue detail screen for the kept
 * site's id.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemShowStartDetailPlaceHolderBinding;

/**
 * Description: 演出详情演出场馆
 */
public class ShowDetailPlaceHolder extends ShowDetailBasicHolder {

    private ItemShowStartDetailPlaceHolderBinding mBinding;

    private ShowStartInfo mShowDetail;

    public ShowDetailPlaceHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemShowStartDetailPlaceHolderBinding)binding;
        // The listener reads mShowDetail at click time, so it does nothing until setInfo has
        // stored a show that has a site.
        mBinding.llPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mShowDetail != null && mShowDetail.getSite() != null) {
                    Router.openPlaceDetailActivity(mBinding.getRoot().getContext(), mShowDetail.getSite().getId());
                }
            }
        });
    }

    @Override
    public void setInfo(ShowStartInfo showDetail) {
        super.setInfo(showDetail);
        // Holders are recycled, so the height is set in both branches; otherwise a row collapsed
        // for a siteless show would stay one pixel tall when reused for a show with a site.
        if (showDetail.getSite()==null){
            ViewGroup.LayoutParams pars=mBinding.llRoot.getLayoutParams();
            pars.height=1;
            mBinding.llRoot.setLayoutParams(pars);
        }else{
            ViewGroup.LayoutParams pars=mBinding.llRoot.getLayoutParams();
            pars.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            mBinding.llRoot.setLayoutParams(pars);
            mShowDetail = showDetail;
        }
        mBinding.setShowdetail(showDetail);
    }
}
