/*
 * Shows one year as twelve month cells and reports a tapped month over EventBus. onBindViewHolder
 * builds a two-digit month label ending in 月. MonthHolder.setMonth joins the year to that label
 * and checks it against timeList to enable the months that have shows. It also checks it against
 * the selected time to highlight that month. A tap posts a ShowDetailMessage with change type
 * SET_SHOW_LIST_TIME and the time parsed from the year and label, divided by 1000.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowDetailMessage;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.TimeUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowStartMonthAdapter extends RecyclerView.Adapter<ShowStartMonthAdapter.MonthHolder> {
    /**
     * The selected time. setMonth compares it by its formatted year+month text, and setCurrentTime
     * does not rebind, so callers must notify the adapter afterwards.
     */
    private long currentTime;
    private String year;
    /**
     * Each entry is compared with exact string equality against the year concatenated with the
     * month label.
     */
    private List<String> timeList;

    public ShowStartMonthAdapter(long currentTime,String year,List<String> list) {
        this.currentTime = currentTime;
        this.year=year;
        this.timeList=list;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_show_start_month_list_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        String month="";
        // Pads months 1 to 9 to two digits: position 2 gives "0" + 3 + "月" = "03月", and position
        // 10 gives "11月".
        if(position<9){
            month=month+"0";
        }
        month = month + (position+1) + "月";
        holder.setMonth(month,year,currentTime,timeList);
    }

    @Override
    public int getItemCount() {
        return 12;
    }

    @Override
    public int getItemViewType(int position) {
        // Each month gets its own view type, so a holder is only ever reused for the same month.
        return position;
    }



    public static class MonthHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTvMonth;
        private FrameLayout mFrameLayout;
        private CircleImageView mImageView;
        private long curTime;
        private long holderTime;
        private ShowStartViewModel mShowStartViewModel;
        
        public MonthHolder(View itemView) {
            super(itemView);
            // Uses the same key as ShowMonthPageAdapter.
            mShowStartViewModel = (ShowStartViewModel) ViewModelManager.getInstance().getViewModel
                    ("ViewModel showstartshowdetail");
            mTvMonth=(TextView) itemView.findViewById(R.id.tv_month);
            mImageView=(CircleImageView)itemView.findViewById(R.id.iv_back);
            mFrameLayout=(FrameLayout)itemView.findViewById(R.id.fl_time);
            mFrameLayout.setOnClickListener(this);
        }

        public void setMonth(String month,String year,long currentTime,List<String> list){
            mTvMonth.setText(month);
            // Every bind first resets the cell to disabled with the secondary colour, because
            // holders are reused. Only months found by hasShow are enabled again with the darker
            // colour.
            mFrameLayout.setEnabled(false);
            mTvMonth.setTextColor(mTvMonth.getContext().getResources().getColor(R.color.secondary_text_color));
            if(hasShow(year,month,list)){
                mTvMonth.setTextColor(mTvMonth.getContext().getResources().getColor(R.color.text_light_dark));
                mFrameLayout.setEnabled(true);
            }
            curTime = mShowStartViewModel.getShowCity().getCur_time()*1000L;
            String curDate = TimeUtils.formatDateInYearMonth(currentTime);
            // Parsed from the same year+label text used for matching. onClick divides it by 1000
            // before posting.
            holderTime = TimeUtils.string2Milliseconds(year+month);
            // This check runs after the hasShow branch, so the selected month's white text
            // overrides either earlier colour. The else branch clears the background with resource
            // 0 so a reused cell loses an old highlight.
            if (curDate.equals(year+month)) {
                mImageView.setBackgroundResource(R.drawable.bg_month);
                mTvMonth.setTextColor(ResUtils.getColor(R.color.white));
            } else {
                mImageView.setBackgroundResource(0);
            }
        }

        private boolean hasShow(String year, String month, List<String> list) {
            boolean hasShow = false;
            StringBuffer buffer = new StringBuffer();
            buffer.append(year);
            buffer.append(month);
            String s = buffer.toString();
            // Linear scan that stops at the first equal entry. The list must not be null.
            for (String monthYear : list) {
                if(monthYear.equals(s)){
                    hasShow = true;
                    break;
                }
            }
            return hasShow;
        }

        /**
         * Only reached for enabled cells, because a disabled view does not deliver clicks. That
         * means only months with shows can be tapped.
         */
        @Override
        public void onClick(View view) {
            ShowDetailMessage selectTimeMessage = new ShowDetailMessage();
            selectTimeMessage.setSelectTime(holderTime/1000);
            selectTimeMessage.setChangeType(Message.SET_SHOW_LIST_TIME);
            EventBus.getDefault().post(selectTimeMessage);
        }
    }
}
