/*
 * Renders the guest section of a show detail: a nested vertical list driven by
 * ShowDetailGuestAdapter, plus a toggle that expands or collapses that list. setInfo shrinks the
 * root to 1 pixel when the show has no guests and restores the layout's original height otherwise,
 * then hands the show to the adapter. Tapping the toggle flips the adapter's show-more flag,
 * updates the label and its selected state, and posts a ChangePositionMsg carrying the guest
 * section id on the default EventBus.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemShowStartDetailGuestHolderBinding;
import com.ralnozo.musician.module.showstart.adapter.ShowDetailGuestAdapter;
import com.ralnozo.musician.module.showstart.adapter.ShowStartDetailAdapter;
import com.ralnozo.musician.module.showstart.ui.ShowStartDetailActivity;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class ShowDetailGuestHolder extends ShowDetailBasicHolder implements View.OnClickListener {

    private ItemShowStartDetailGuestHolderBinding mBinding;
    private ShowDetailGuestAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * An Integer so that null can mean "not captured yet". It holds the llRoot height taken from
     * the layout the first time setInfo runs.
     */
    private Integer mRootHeight;

    public ShowDetailGuestHolder(ViewDataBinding contentView) {
        super(contentView.getRoot());
        this.mBinding = (ItemShowStartDetailGuestHolderBinding) contentView;

        ViewUtils.setClick(this, mBinding.tvShow);

        adapter = new ShowDetailGuestAdapter();
        mLinearLayoutManager = new WrapContentLinearLayoutManager(mBinding.getRoot().getContext());
        mBinding.rvShowDetail.setLayoutManager(mLinearLayoutManager);
        mBinding.rvShowDetail.setAdapter(adapter);
    }


    @Override
    public void setInfo(ShowStartInfo showDetail) {
        super.setInfo(showDetail);
        ViewGroup.LayoutParams pars = mBinding.llRoot.getLayoutParams();
        // The height is captured before any change so it can be restored later. For example, if
        // the layout height is WRAP_CONTENT (-2), an empty guest list sets it to 1, and the next
        // show with guests sees 1 != -2 and puts -2 back.
        if (mRootHeight == null) {
            mRootHeight = pars.height;
        }
        if (showDetail.getGuest_list() == null || showDetail.getGuest_list().size() == 0) {
            // Only the height changes here. The binding and the adapter keep whatever show they
            // held before.
            pars.height = 1;
            mBinding.llRoot.setLayoutParams(pars);
        } else {
            // Layout params are reassigned only when the height actually differs, which avoids an
            // extra layout request on every bind.
            if (pars.height != mRootHeight) {
                pars.height = mRootHeight;
                mBinding.llRoot.setLayoutParams(pars);
            }
            mBinding.setShow(showDetail);
            adapter.setShowDetail(showDetail);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show:
                // The expanded state lives in the adapter, so it persists across setInfo calls.
                // The label text and the selected state are kept in step with it.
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
                // Sent after the adapter is refreshed. The section id tells the receiver which
                // part of the detail page changed size.
                EventBus.getDefault().post(new ShowStartDetailActivity.ChangePositionMsg(ShowStartDetailAdapter.SHOW_DETAIL_GUEST));
                break;
        }
    }
}
