/*
 * Shows the pledges in the given ProjectViewModel's list, one row each. Binding refreshes each
 * pledge's two countdown values before handing it to the row binding. Each row's holder handles
 * two taps. The support button opens the payment detail screen with the view model's cf id and the
 * pledge's id. The image opens a photo viewer.
 */
package com.ralnozo.musician.module.crowd.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.crowd.CrowdPledges;
import com.ralnozo.musician.databinding.ItemCrowdPledgesBinding;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.module.dynamic.ui.activity.PhotoActivity;
import com.ralnozo.musician.util.MtjUtils;

import java.util.ArrayList;

public class CrowdChoosePledgesAdapter extends RecyclerView.Adapter<CrowdChoosePledgesAdapter.CrowdPledgesHolder> {

    private ProjectViewModel mViewModel;

    public CrowdChoosePledgesAdapter(ProjectViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public CrowdPledgesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCrowdPledgesBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_crowd_pledges, parent, false);
        return new CrowdPledgesHolder(binding, mViewModel);
    }

    @Override
    public void onBindViewHolder(CrowdPledgesHolder holder, int position) {
        CrowdPledges pledges = mViewModel.getCrowdPledgesList().getList().get(position);
        if (pledges != null) {
            // Both countdowns are refreshed on every bind, before setPledges, so the binding reads
            // refreshed values even for a recycled row; a null entry skips this and is still
            // passed to the binding.
            pledges.refreshRequiredCountDown();
            pledges.refreshRemainingCountDown();
        }
        holder.mBinding.setPledges(pledges);
    }

    @Override
    public int getItemCount() {
        // Zero when the list wrapper or its list is null.
        return mViewModel.getCrowdPledgesList() != null
                && mViewModel.getCrowdPledgesList().getList() != null ? mViewModel.getCrowdPledgesList().getList().size() : 0;
    }

    public static class CrowdPledgesHolder extends BindHolder<ItemCrowdPledgesBinding> implements View.OnClickListener {

        private ProjectViewModel mViewModel;

        public CrowdPledgesHolder(ItemCrowdPledgesBinding binding, ProjectViewModel viewModel) {
            super(binding);
            mViewModel = viewModel;
            mBinding.supportButton.setOnClickListener(this);
            mBinding.pledgesImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            CrowdPledges crowdPledges = mBinding.getPledges();
            switch (v.getId()) {
                case R.id.supportButton:
                    // Both checks must pass: the pledge must allow support and must not be
                    // disabled by its required time. Otherwise the tap does nothing and no event
                    // is sent.
                    if (crowdPledges.isCouldSupport() && !crowdPledges.isDisabledSupportByRequiredTime()) {
                        MtjUtils.sendEventPoint("pledge_support");
                        Router.openCrowdPaymentDetailActivity(v.getContext(),
                                mViewModel.getCf_id(), crowdPledges.getPle_id());
                    }
                    break;
                case R.id.pledgesImage:
                    // The viewer takes a list and a start index, so the single image goes in a
                    // one-item list opened at index 0.
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(crowdPledges.getImage());
                    PhotoActivity.actionStart(v.getContext(), photos, 0);
                    break;
            }
        }
    }
}
