/*
 * Holds one show row and opens its detail screen when the row's root layout is tapped. When no
 * show is bound, it shows a short error toast instead.
 */
package com.ralnozo.musician.module.common.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemShowStartListBinding;
import com.ralnozo.musician.util.ToastUtils;

public class ShowStartHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * onClick reads whatever show is bound at the moment of the tap, so rebinding this public
     * binding changes which detail screen opens.
     */
    public final ItemShowStartListBinding mBinding;

    public ShowStartHolder(ItemShowStartListBinding binding) {
        super(binding.getRoot());
        mBinding = binding;

        mBinding.llRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ShowStartInfo showStartInfo = mBinding.getShow();
        if (showStartInfo == null) {
            ToastUtils.showShortToast("页面打开失败");
        } else {
            Router.openShowStartDetailActivity(
                    mBinding.getRoot().getContext(),
                    showStartInfo
            );
        }
    }
}
