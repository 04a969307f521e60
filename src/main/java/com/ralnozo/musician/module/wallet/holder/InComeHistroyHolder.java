/*
 * Binds one income entry into its row and builds a line, in three colour ranges, that names the
 * sender and the song. Tapping the row plays that song. setInfo stores the item that onClick reads
 * later, so a tap before the first bind does nothing.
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
import com.ralnozo.musician.bean.wallet.InComeDetail;
import com.ralnozo.musician.databinding.ItemInComeHistroyHolderBinding;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class InComeHistroyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemInComeHistroyHolderBinding mBinding;
    private InComeDetail.InComeItem mInComeItem;

    /**
     * The binding is cast to the income-row binding type, so the adapter has to inflate the
     * matching layout. The root view becomes the click target.
     */
    public InComeHistroyHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemInComeHistroyHolderBinding) binding;
        mBinding.getRoot().setOnClickListener(this);
    }

    public void setInfo(InComeDetail.InComeItem inComeItem) {
        mInComeItem = inComeItem;
        mBinding.setIncome(inComeItem);
        // The coloured line is set only when the user name and the song title are both present;
        // otherwise this bind does not touch tvIncomeName.
        if (inComeItem.getUser_info() != null && inComeItem.getUser_info().getUn() != null && inComeItem.getSong_info() != null && inComeItem.getSong_info().getTitle() != null) {
            mBinding.tvIncomeName.setText(content(inComeItem.getUser_info().getUn(), inComeItem.getSong_info().getTitle()));
        }
    }

    /**
     * Appends the user name, a fixed label and the song name, and colours each range right after
     * it is appended. Each span runs from the length before the append to the length after it, so
     * a name "Ann" spans 0 to 3 and the label starts at 3. EXCLUSIVE_EXCLUSIVE stops later appends
     * from widening an earlier span.
     */
    private CharSequence content(String un, String songName) {

        SpannableStringBuilder s = new SpannableStringBuilder(un);
        s.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.text_dark)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start = s.length();
        s.append(" 赞赏了你的歌曲：");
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
        if (mInComeItem != null) {
            Song song = mInComeItem.getSong_info();
            if (song != null) {
                // The player is looked up by key in the shared ViewModelManager at tap time
                // instead of being kept in the holder, and the song is played by its id.
                PlayViewModel mPlayViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                mPlayViewModel.playSingleSong("START",song.getSong_id(),"play_from_reward_trend",true);
            }
        }
    }
}
