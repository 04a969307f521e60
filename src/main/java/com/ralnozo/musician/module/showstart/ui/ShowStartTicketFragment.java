/*
 * Shows a show's ticket list in a RecyclerView whose adapter is built around a ShowStartViewModel,
 * and lets the user confirm a choice. The fragment only refreshes the list: on EventBus messages
 * reporting a ticket change or successful show info, and each time it becomes visible again. On
 * the first successful info message it preselects a ticket if exactly one is buyable. Confirm
 * posts a message to move from the ticket page to the order page, but only once the buy-ticket
 * count is above zero.
 */
package com.ralnozo.musician.module.showstart.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.bean.showstart.ShowStartTicket;
import com.ralnozo.musician.databinding.FragmentShowstartTicketBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowDetailMessage;
import com.ralnozo.musician.message.showstart.ShowStartTicketFragmentChangeMessage;
import com.ralnozo.musician.module.showstart.adapter.ShowStartTicketCommonAdapter;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择票品
 */
public class ShowStartTicketFragment extends MusicianFragment {

    private FragmentShowstartTicketBinding mBinding;

    private ShowStartViewModel mShowStartViewModel;

    private ShowStartTicketCommonAdapter mShowStartTicketCommonAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Auto-selection runs only on the first GET_SHOW_START_INFO_SUCCESS message this fragment
     * receives.
     */
    private boolean mFirstGetData = true;

    public ShowStartTicketFragment () {

    }

    /**
     * The same view model instance is passed to the adapter in initData; with the no-argument
     * constructor it stays null.
     */
    public ShowStartTicketFragment(ShowStartViewModel showStartViewModel) {
        this.mShowStartViewModel = showStartViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_showstart_ticket, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ViewUtils.setClick(this, mBinding.tvConfirm);
        initData();
    }

    private void initData (){
        // The adapter is created only after the view exists, so the message handlers and
        // onHiddenChanged depend on onViewCreated having run first.
        mShowStartTicketCommonAdapter = new ShowStartTicketCommonAdapter(mShowStartViewModel);
        mLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity().getApplicationContext());
        mBinding.rvShowstartTicket.setLayoutManager(mLinearLayoutManager);

        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity().getApplicationContext())
                .sizeResId(R.dimen.divider_height_default)
                .colorResId(R.color.divider_line_default)
                .build();
        mBinding.rvShowstartTicket.addItemDecoration(dividerItemDecoration);

        mBinding.rvShowstartTicket.setAdapter(mShowStartTicketCommonAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowStartInfoChanged(ShowDetailMessage message) {
        // GET_SHOW_START_INFO_ERROR hides the confirm button. GET_SHOW_START_INFO_SUCCESS shows
        // it again, refreshes the list and, the first time only, tries to preselect a ticket.
        switch (message.getChangeType()) {
            case Message.GET_SHOW_START_TICKET_CHANGED: // 刷新票品列表
                mShowStartTicketCommonAdapter.notifyDataSetChanged();
                break;

            // Hides confirm so the user cannot go on without loaded show info; a later success
            // shows it again.
            case Message.GET_SHOW_START_INFO_ERROR:
                mBinding.tvConfirm.setVisibility(View.GONE);
                break;

            case Message.GET_SHOW_START_INFO_SUCCESS:
                mBinding.tvConfirm.setVisibility(View.VISIBLE);
                mShowStartTicketCommonAdapter.notifyDataSetChanged();
                if(mFirstGetData) {
                    // Any exception from the selection is printed and swallowed, so the flag below
                    // is still cleared and selection is never retried.
                    try {
                        chooseOneTicket();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mFirstGetData = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_confirm: // 确认
                // A null view model, missing buy-ticket info or a count of zero all lead to the
                // prompt to pick a ticket first.
                if(mShowStartViewModel != null && mShowStartViewModel.getBuyTicketInfo() != null && mShowStartViewModel.getBuyTicketInfo().getTicket_count() > 0) {
                    EventBus.getDefault().post(new ShowStartTicketFragmentChangeMessage("ticket_page", "order_page"));
                } else {
                    ToastUtils.showShortToast("请先选择票品");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            mShowStartTicketCommonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts buyable tickets and stops as soon as there are two, e.g. [sold out, A, B] stops at B
     * with nothing chosen, while [null, A] chooses A. Null entries are skipped.
     */
    private void chooseOneTicket () {
        // 如果只有一张可购票，默认选中添加
        if(mShowStartViewModel != null && mShowStartViewModel.getShowStartInfo() != null) {
            int count = 0;
            int ticketNum = (mShowStartViewModel.getShowStartInfo().getTicket_list() == null) ? 0 : mShowStartViewModel.getShowStartInfo().getTicket_list().size();
            ShowStartTicket tmpTicket = null;
            for(int i = 0; i < ticketNum; i ++) {
                ShowStartTicket showStartTicket = mShowStartViewModel.getShowStartInfo().getTicket_list().get(i);
                if(showStartTicket != null) {
                    if(showStartTicket.isTicketCanBuy()) {
                        count ++;
                        tmpTicket = showStartTicket;
                    }
                }
                if(count > 1) {
                    break;
                }
            }
            if(count == 1) {
                if(tmpTicket != null) {
                    mShowStartViewModel.chooseTicket(tmpTicket);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view model reference once the fragment is destroyed.
        if(mShowStartViewModel != null) {
            mShowStartViewModel = null;
        }
    }
}
