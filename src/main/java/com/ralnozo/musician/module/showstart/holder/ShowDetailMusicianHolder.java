/*
 * Shows the performer section of a show detail as a nested vertical list with an expand/collapse
 * toggle, in the same way as the guest section. setInfo shrinks the root to 1 pixel when there are
 * no performers. Otherwise it sets the root to WRAP_CONTENT, binds the show and hands it to
 * ShowDetailMusicianAdapter. The toggle flips the adapter's show-more flag, updates the label and
 * its selected state, and posts a ChangePositionMsg carrying the musician section id on the
 * default EventBus.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemShowStartDetailMusicianHolderBinding;
import com.ralnozo.musician.module.showstart.adapter.ShowDetailMusicianAdapter;
import com.ralnozo.musician.module.showstart.adapter.ShowStartDetailAdapter;
import com.ralnozo.musician.module.showstart.ui.ShowStartDetailActivity;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class ShowDetailMusicianHolder extends ShowDetailBasicHolder implements View.OnClickListener {

    private ItemShowStartDetailMusicianHolderBinding mBinding;
    private ShowDetailMusicianAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;

    public ShowDetailMusicianHolder(ViewDataBinding contentView) {
        super(contentView.getRoot());
        this.mBinding = (ItemShowStartDetailMusicianHolderBinding) contentView;

        ViewUtils.setClick(this, mBinding.tvShow);

        adapter = new ShowDetailMusicianAdapter();
        mLinearLayoutManager = new WrapContentLinearLayoutManager(mBinding.getRoot().getContext());
        mBinding.rvShowDetail.setLayoutManager(mLinearLayoutManager);
        mBinding.rvShowDetail.setAdapter(adapter);

    }


    @Override
    public void setInfo(ShowStartInfo showDetail) {
        super.setInfo(showDetail);
        // A null list and an empty list both collapse the section. In that case the binding and
        // the adapter still hold the previous show.
        if (showDetail.getPerformer_list() == null || showDetail.getPerformer_list().size() == 0) {
            ViewGroup.LayoutParams pars = mBinding.llRoot.getLayoutParams();
            pars.height = 1;
            mBinding.llRoot.setLayoutParams(pars);
        } else {
            ViewGroup.LayoutParams pars = mBinding.llRoot.getLayoutParams();
            // Unlike the guest holder, this does not restore a remembered value. The height is
            // always set back to WRAP_CONTENT, so any fixed height given in the layout is replaced
            // after the first bind.
            pars.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mBinding.llRoot.setLayoutParams(pars);
            mBinding.setShow(showDetail);
            adapter.setShowDetail(showDetail);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show:
                // The expanded state is kept in the adapter, and the label and selected state are
                // updated to match it.
                if (adapter.isShowMore()) {
                    adapter.setShowMore(false);
                    mBinding.tvShow.setSelected(false);
                    mBinding.tvShow.setText(R.string.text_show_more);
                } else {
                    adapter.setShowMore(true);
                    mBinding.tvShow.setSelected(true);
                    mBinding.tvShow.setText(R.string.text_show_little);
                }
                adapter.notifyDataSetChanged();
                // The section id in the message tells the receiver that the musician section is
                // the one that resized.
                EventBus.getDefault().post(new ShowStartDetailActivity.ChangePositionMsg(ShowStartDetailAdapter.SHOW_DETAIL_MUSICIAN));
                break;
        }
    }
}
