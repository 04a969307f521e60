/*
 * Shows year, month and day wheels for 1900 to 2100 and keeps the day wheel's range equal to the
 * length of the selected month. Wheel indices are offsets: year index 0 is 1900, month index 0 is
 * January and day index 0 is the 1st. One shared listener on the year and month wheels rebuilds
 * the day wheel through updateDays. getTime turns the three indices back into a Date at midnight
 * in the default time zone.
 */
package com.ralnozo.core.extra.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnozo.core.extra.pickerview.adapter.NumericWheelAdapter;
import com.ralnozo.core.extra.pickerview.lib.WheelView;
import com.ralnozo.core.extra.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 年、月、日三个滚轮，日的范围随年月变化。
 */
public class WheelTime {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final LinearLayout view;
    private final WheelView wv_year;
    private final WheelView wv_month;
    private final WheelView wv_day;

    public WheelTime(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        wv_year = addWheel(context, "年");
        wv_month = addWheel(context, "月");
        wv_day = addWheel(context, "日");
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        OnItemSelectedListener updateDays = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Keeps the chosen day when the new month allows it; for example, day 31 becomes
                // 30 on a switch to April.
                updateDays(wv_day.getCurrentItem() + 1);
            }
        };
        wv_year.setOnItemSelectedListener(updateDays);
        wv_month.setOnItemSelectedListener(updateDays);
        updateDays(1);
    }

    private WheelView addWheel(Context context, String label) {
        WheelView wheelView = new WheelView(context);
        wheelView.setLabel(label);
        view.addView(wheelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheelView;
    }

    public View getView() {
        return view;
    }

    private void updateDays(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month wheel index doubles as Calendar's zero-based month. So month index 1 with year
        // index 124 means February 2024, whose maximum day is 29.
        calendar.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
        // Clamps the wanted one-based day to the month's length, then converts it to a zero-based
        // index.
        wv_day.setCurrentItem(Math.min(day, maxDay) - 1);
    }

    public void setCyclic(boolean cyclic) {
        wv_year.setCyclic(cyclic);
        wv_month.setCyclic(cyclic);
        wv_day.setCyclic(cyclic);
    }

    /**
     * month is the zero-based index (0 = January) and day is one-based.
     */
    public void setPicker(int year, int month, int day) {
        wv_year.setCurrentItem(year - START_YEAR);
        wv_month.setCurrentItem(month);
        updateDays(day);
    }

    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), wv_day.getCurrentItem() + 1);
        return calendar.getTime();
    }
}
