package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemShowStartDetailPhotoHolderBinding;
import com.ralnozo.musician.module.showstart.adapter.ShowDetailPhotoAdapter;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class ShowDetailPhotoHolder extends ShowDetailBasicHolder {

    private ItemShowStartDetailPhotoHolderBinding mBinding;
    private LinearLayoutManager mLinearLayoutManager;
    private ShowDetailPhotoAdapter adapter;

    private boolean isJump;
    private ShowStartInfo mShowDetail;

    public ShowDetailPhotoHolder(ViewDataBinding contentView) {
        super(contentView.getRoot());
        this.mBinding = (ItemShowStartDetailPhotoHolderBinding) contentView;

        adapter = new ShowDetailPhotoAdapter();
        mLinearLayoutManager = new WrapContentLinearLayoutManager(mBinding.getRoot().getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvShowDetail.setLayoutManager(mLinearLayoutManager);
        mBinding.rvShowDetail.setAdapter(adapter);
        mBinding.rvShowDetail.addOnScrollListener(listener);

    }


    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {

        private boolean jumpOrition;

        /**
         * Callback method to be invoked when RecyclerView's scroll state changes.
         *
         * @param recyclerView The RecyclerView whose scroll state has changed.
         * @param newState     The updated scroll state. One of {@link RecyclerView#SCROLL_STATE_IDLE},
         *                     {@link RecyclerView#SCROLL_STATE_DRAGGING} or {@link RecyclerView#SCROLL_STATE_SETTLING}.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                //拿到最后一个可见item的position
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                if(lastVisibleItemPosition == adapter.getItemCount()-1){
                    if (isJump) {
                        if (jumpOrition) {
                            Router.openShowStartPhotoListActivity(mBinding.getRoot().getContext(), (ArrayList) mShowDetail.getAvatar_album());
                        }
                    } else {
                        isJump = true;
                    }
                }

            }

        }

        /**
         * Callback method to be invoked when the RecyclerView has been scrolled. This will be
         * called after the scroll has completed.
         * <p>
         * This callback will also be called if visible item range changes after a layout
         * calculation. In that case, dx and dy will be 0.
         *
         * @param recyclerView The RecyclerView which scrolled.
         * @param dx           The amount of horizontal scroll.
         * @param dy           The amount of vertical scroll.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dx > 20) {
                jumpOrition = true;
            } else {
                jumpOrition = false;
            }
        }
    };


    @Override
    public void setInfo(ShowStartInfo showDetail) {
        super.setInfo(showDetail);

        if (showDetail.getAvatar_album() == null || showDetail.getAvatar_album().size() == 0) {
            ViewGroup.LayoutParams pars = mBinding.llRoot.getLayoutParams();
            pars.height = 1;
            mBinding.llRoot.setLayoutParams(pars);
        } else {
            ViewGroup.LayoutParams pars = mBinding.llRoot.getLayoutParams();
            pars.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mBinding.llRoot.setLayoutParams(pars);
            mShowDetail = showDetail;
            adapter.setShowDetail(showDetail);
            adapter.notifyDataSetChanged();
        }
    }
}
