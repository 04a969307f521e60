/*
 * A bottom picker for a date, backed by WheelTime. It starts on today's date, setTime moves the
 * wheels to another date, and confirm passes WheelTime's date to the listener.
 */
package com.ralnozo.core.extra.pickerview;

import android.content.Context;

import com.ralnozo.core.extra.pickerview.view.BasePickerView;
import com.ralnozo.core.extra.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器，点“确定”回调选中的日期
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private final WheelTime wheelTime;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        wheelTime = new WheelTime(context);
        addBody(wheelTime.getView());
        // Starts the wheels on the current date.
        setTime(null);
    }

    /**
     * 设置选中的时间，null为当前时间
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Calendar.MONTH is zero-based and is passed as is. Example: 15 March gives (year, 2, 15).
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    protected void onSubmit() {
        if (timeSelectListener != null) {
            // With no listener, confirm only closes the picker.
            timeSelectListener.onTimeSelect(wheelTime.getTime());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
