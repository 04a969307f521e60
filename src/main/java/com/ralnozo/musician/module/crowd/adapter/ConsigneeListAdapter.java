/*
 * Lists addresses held by a shared view model, which ViewModelManager looks up by a string key,
 * and marks the one the caller last chose with a visible check view. Row count and row data both
 * read that view model's list. Each row's holder sends taps back through the same view model.
 * Tapping an address that has an email records its id and finishes the hosting activity. Tapping
 * one without an email, or tapping edit, opens the editor. A long press asks before deleting.
 */
package com.ralnozo.musician.module.crowd.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.crowd.ConsigneeListItem;
import com.ralnozo.musician.databinding.ItemConsigneeBinding;
import com.ralnozo.musician.module.crowd.vm.ConsigneeViewModel;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class ConsigneeListAdapter extends RecyclerView.Adapter<ConsigneeListAdapter.ConsigneeHolder> {

    /**
     * Fetched once in the constructor; every holder receives this same instance, so a choice or
     * deletion made in a row lands on the view model the adapter reads from.
     */
    private ConsigneeViewModel mViewModel;
    /**
     * Compared by consignee id in onBindViewHolder; while it is null no row shows the check mark.
     */
    private ConsigneeListItem mConsigneeListItem;

    public ConsigneeListAdapter() {
        mViewModel = (ConsigneeViewModel) ViewModelManager.getInstance()
                .getViewModel("ViewModel Crowd consignee");
    }

    /**
     * 这里告知adapter已选择的地址对象
     * @param consigneeListItem
     */
    public void setChooseConsignee(ConsigneeListItem consigneeListItem) {
        // Only stores the item; rows already on screen change only after the caller refreshes the
        // adapter.
        mConsigneeListItem = consigneeListItem;
    }

    @Override
    public ConsigneeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemConsigneeBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_consignee, parent, false);
        return new ConsigneeHolder(binding, mViewModel);
    }

    @Override
    public void onBindViewHolder(ConsigneeHolder holder, int position) {
        // getList() is non-null here because getItemCount reported a positive count from it;
        // position indexes it directly.
        ConsigneeListItem item = mViewModel.getConsigneeList().getList().get(position);
        holder.mBinding.setConsignee(item);
        // Reset first because holders are recycled; otherwise a mark left from an earlier row
        // would stay visible.
        holder.mBinding.chooseConsignee.setVisibility(View.GONE);
        // Only ids are compared, with equals, so a different object with the same id still counts
        // as chosen. A null item, a null id on either side or no choice at all leaves the mark
        // hidden.
        if (item != null && item.getConsignee_id() != null
                && mConsigneeListItem != null && mConsigneeListItem.getConsignee_id() != null
                && item.getConsignee_id().equals(mConsigneeListItem.getConsignee_id())) {
            holder.mBinding.chooseConsignee.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero when either the wrapper or its list is null, so a view model with no data yet shows
        // an empty list.
        return mViewModel.getConsigneeList() != null
                && mViewModel.getConsigneeList().getList() != null ? mViewModel.getConsigneeList().getList().size() : 0;
    }

    /**
     * Routes clicks from the address area and the edit button; the consignee is read from the
     * binding at click time, so it is the one set by the latest onBindViewHolder.
     */
    public static class ConsigneeHolder extends BindHolder<ItemConsigneeBinding>
            implements View.OnClickListener, View.OnLongClickListener {

        private ConsigneeViewModel mViewModel;

        public ConsigneeHolder(ItemConsigneeBinding binding, ConsigneeViewModel viewModel) {
            super(binding);
            mViewModel = viewModel;
            mBinding.consigneeDetail.setOnClickListener(this);
            mBinding.consigneeDetail.setOnLongClickListener(this);
            mBinding.editConsignee.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            ConsigneeListItem item = mBinding.getConsignee();
            switch (v.getId()) {
                case R.id.consigneeDetail:
                    // An email is required to pick an address. With one, the id is stored on the
                    // shared view model before the activity finishes, so the screen that reads it
                    // next sees the choice. Without one, a toast is shown and the editor opens
                    // instead.
                    if (!StringUtils.isEmpty(item.getEmail())) {
                        // 已完善邮箱信息
                        mViewModel.setChooseConsigneeId(item.getConsignee_id());
                        ((Activity)v.getContext()).finish();
                    } else {
                        ToastUtils.showShortToast("完善邮箱才可使用");
                        Router.openEditConsigneeActivity(v.getContext(), item);
                    }
                    break;
                case R.id.editConsignee:
                    Router.openEditConsigneeActivity(v.getContext(), item);
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            final ConsigneeListItem item = mBinding.getConsignee();
            switch (v.getId()) {
                case R.id.consigneeDetail:
                    DialogUtils.showDeleteConsigneeDialog(v.getContext(),
                            new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onConfirm() {
                            // Deletion goes through the view model only on confirm, with the item
                            // captured when the press happened; cancel does nothing.
                            mViewModel.deleteConsignee(item.getConsignee_id());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    break;
                default:
                    break;
            }
            // Returns true, so the long press is reported as consumed.
            return true;
        }
    }

}
