/*
 * Binds one payment record into its row and builds a line, in two colour ranges, of a label
 * followed by the song title. Tapping the row starts playback of that song. onClick reads the item
 * stored by setInfo, so taps before the first bind are ignored.
 */
package com.ralnozo.musician.module.wallet.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.wallet.WithRewardHistroy;
import com.ralnozo.musician.databinding.ItemPaymentRecordHistroyHolderBinding;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class PaymentRecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemPaymentRecordHistroyHolderBinding mBinding;
    private WithRewardHistroy.WithRewardItem withRewardItem;

    public PaymentRecordHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        // The cast needs the adapter to inflate the payment-record layout, and the root view
        // receives the row's taps.
        mBinding = (ItemPaymentRecordHistroyHolderBinding) binding;
        mBinding.getRoot().setOnClickListener(this);
    }

    public void setInfo(WithRewardHistroy.WithRewardItem withRewardItem) {
        this.withRewardItem = withRewardItem;
        mBinding.setReward(withRewardItem);
        // The styled line is set only when the song and its title are present; otherwise
        // tvRewardName is left as the binding set it.
        if (withRewardItem.getSong_info() != null && withRewardItem.getSong_info().getTitle() != null) {
            mBinding.tvRewardName.setText(content(withRewardItem.getSong_info().getTitle()));
        }
    }

    /**
     * Starts from an empty builder, so the light label spans from 0 to its own length and the dark
     * title from there to the end. Each span uses the lengths taken before and after its own
     * append as bounds.
     */
    private CharSequence content(String songName) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        int start = s.length();
        s.append("赞赏歌曲：");
        int end = s.length();
        s.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.text_light)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = s.length();
        s.append(songName);
        end = s.length();
        s.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.text_dark)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;

    }

    @Override
    public void onClick(View v) {
        if (withRewardItem != null) {
            Song song = withRewardItem.getSong_info();
            if (song != null) {
                // Looks up the shared player by key at tap time and plays the song by its id, with
                // the same source tag that income rows pass.
                PlayViewModel mPlayViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                mPlayViewModel.playSingleSong("START", song.getSong_id(), "play_from_reward_trend",true);
            }
        }
    }
}
