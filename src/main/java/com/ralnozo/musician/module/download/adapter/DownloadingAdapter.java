/*
 * Shows in-progress download tasks and lets the user pause, resume or delete each one. refreshData
 * takes a cloned list of XSign keys from the view model and diffs it against the previous list.
 * onBindViewHolder turns each key into a DownloadingInfo through the view model and binds it. A
 * click on a row or status icon moves the task's XPress to a new state, and resuming also wakes
 * DownloadService. The view model is looked up by a fixed key on each getVM call. Until the first
 * refreshData, mDLList is null and no rows show.
 */
package com.ralnozo.musician.module.download.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.infos.DownloadingInfo;
import com.ralnozo.musician.databinding.ItemDownloadingBinding;
import com.ralnozo.musician.module.download.DownloadService;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.SettingUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XPressState;
import com.ralnozo.xpress.model.XSign;

import java.util.List;

public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.DownloadingHolder> {
    /**
     * Keys of the tasks on screen; null before the first refresh. It is reassigned to a fresh
     * clone each time rather than edited.
     */
    private List<XSign> mDLList;

    @Override
    public DownloadingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ItemDownloadingBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_downloading, parent, false);
        return new DownloadingHolder(binding);
    }

    @Override
    public void onBindViewHolder(DownloadingHolder holder, int position) {
        DownloadViewModel vm = getVM();
        // Per-task display data comes from the view model by key, not from the list itself.
        DownloadingInfo info = vm.getInfo(mDLList.get(position));
        DownloadingInfo oldInfo = holder.mBinding.getInfo();
        // The binding is set only when the info is a different object, so rebinding the same
        // instance does not reassign it.
        if (oldInfo == null || oldInfo != info) {
            holder.mBinding.setInfo(info);
        }
    }

    @Override
    public int getItemCount() {
        return mDLList != null ? mDLList.size() : 0;
    }

    public void refreshData() {
        // The old reference stays usable as the diff's old side because mDLList is reassigned
        // below, not modified.
        final List<XSign> oldList = mDLList;
        mDLList = getVM().getCloneDLList();
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                // A null list counts as empty, so the first refresh reports every task as
                // inserted.
                return oldList != null ? oldList.size() : 0;
            }

            @Override
            public int getNewListSize() {
                return mDLList != null ? mDLList.size() : 0;
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Two rows are the same task when their XSign objects are equal.
                return oldList != null && mDLList != null ? oldList.get(oldItemPosition).equals(mDLList.get(newItemPosition)) : false;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Always false, so every task present in both lists is rebound on each refresh and
                // its progress redrawn.
                return false;
            }
        });
        result.dispatchUpdatesTo(this);
    }

    /**
     * Static so the holders, which hold no adapter reference, can reach the view model.
     */
    public static DownloadViewModel getVM() {
        return (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
    }

    public static class DownloadingHolder extends BindHolder<ItemDownloadingBinding> implements View.OnClickListener {

        public DownloadingHolder(ItemDownloadingBinding binding) {
            super(binding);
            // The three click targets share one listener; the row and the status icon act the
            // same.
            mBinding.ivDelete.setOnClickListener(this);
            mBinding.ivStatus.setOnClickListener(this);
            mBinding.llDownloading.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // Info is null when nothing is bound yet, and the click is then ignored.
            final DownloadingInfo info = mBinding.getInfo();
            if (info != null) {
                final XSign sign = info.getxSign();
                switch (v.getId()) {
                    case R.id.ll_downloading:
                    case R.id.iv_status: {
                        final XPress xPress = getVM().getXPress(sign);
                        // WAIT and DOING move to PAUSE; PAUSE, AUTO_PAUSE and STOP go back to WAIT
                        // and wake the download service; any other state ignores the click.
                        switch (xPress.getPressState()) {
                            case XPressState.WAIT:
                                xPress.setPressState(XPressState.PAUSE);
                                break;
                            case XPressState.DOING:
                                xPress.setPressState(XPressState.PAUSE);
                                break;
                            case XPressState.PAUSE:
                            case XPressState.AUTO_PAUSE:
                            case XPressState.STOP:
                                // on mobile data without permission, ask the user first
                                if (NetWorkUtils.checkNetWorkIsMobile() && !SettingUtils.isAllowMobileDownload()) {
                                    DialogUtils.showDownloadSelectNetworkDialog(v.getContext(), new DialogUtils.DialogOnClickListener() {
                                        @Override
                                        public void onCancel() {
                                            // Declining the mobile-data prompt leaves the task in
                                            // AUTO_PAUSE, so a later click asks again.
                                            xPress.setPressState(XPressState.AUTO_PAUSE);
                                        }

                                        @Override
                                        public void onConfirm() {
                                            xPress.setPressState(XPressState.WAIT);
                                            // Confirming takes the same path as the branch below:
                                            // queue the task and wake the service.
                                            DownloadService.requestDownloading(v.getContext());
                                        }
                                    });
                                } else {
                                    xPress.setPressState(XPressState.WAIT);
                                    DownloadService.requestDownloading(v.getContext());
                                }
                                break;
                        }
                        // Leaves the outer switch after the state change.
                        break;
                    }
                    case R.id.iv_delete: {
                        // Passes the context and the task id to the view model, which carries out
                        // the deletion from there.
                        getVM().deleteDownloadingSongDialog(v.getContext(), sign.getId());
                        break;
                    }
                }
            }
        }
    }
}
