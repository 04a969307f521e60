/*
 * Binds one reward or income notification row and handles its taps. setInfo stores the message and
 * hands it to the binding, and onClick does nothing until that has run. Any tap on an unread item
 * first posts the "income" read notice; the photo then opens the sender's home page, and any other
 * registered view plays the rewarded song, opens the crowdfunding project, or asks the user to
 * upgrade.
 */
package com.ralnozo.musician.module.message.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.crowd.CrowdOrderInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.RewardMsg;
import com.ralnozo.musician.databinding.ItemMessageRewardHolderBinding;
import com.ralnozo.musician.util.MessageUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

/**
 * 消息列表中用于打赏模块的holder
 */
public class RewardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RewardMsg rewardMsg;
    private ItemMessageRewardHolderBinding mBinding;

    public RewardHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemMessageRewardHolderBinding) binding;
        // Both the photo and the whole row go to ViewUtils.setClick with this holder as listener;
        // clicks from any id except the photo take the default branch.
        ViewUtils.setClick(this, mBinding.ivPhoto, mBinding.getRoot());
    }

    public void setInfo(RewardMsg reward) {
        mBinding.setReward(reward);
        rewardMsg = reward;
    }


    @Override
    public void onClick(View v) {
        if (rewardMsg != null) {
            // Posted before the switch, so photo taps also mark the item read.
            if (rewardMsg.isUnread()) {
                MessageUtils.postOnreadMessageMsg("income");
            }
            switch (v.getId()) {
                case R.id.iv_photo:
                    Router.openUserHomeActivity(v.getContext(), rewardMsg.getUser_info().getUid());
                    break;
                default:
                    Song song = rewardMsg.getSong_info();
                    CrowdOrderInfo order = rewardMsg.getCrowd_info();
                    // A song with a non-empty id wins over crowdfunding info; when both are
                    // present, the song is played.
                    if (song != null && !StringUtils.isEmpty(song.getSong_id())) {
                        // The player view model is looked up under the key exactly as written,
                        // with its surrounding spaces.
                        PlayViewModel playViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                        playViewModel.playSingleSong("START", song.getSong_id(), "play_from_reward_trend", true);
                    } else if (order != null && !StringUtils.isEmpty(order.getCf_id())) {
                        Router.openCrowdProjectActivity(v.getContext(), order.getCf_id());
                    } else {
                        // Shown when neither a song id nor a crowdfunding id is present.
                        ToastUtils.showShortToast("请升级到最新版本查看");
                    }
                    break;
            }

        }
    }
}
