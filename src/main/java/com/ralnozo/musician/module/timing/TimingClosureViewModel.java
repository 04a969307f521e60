/*
 * Keeps one countdown that pauses playback once the chosen duration has passed, and exposes the
 * remaining time as bindable text. setLengthType turns a type into a duration through
 * changeLength, then stop and start record the start time and post a refresh. TimingHandle handles
 * each refresh by calling doRefresh, which runs notifyTiming and reposts itself every 500 ms.
 * notifyTiming checks whether the time is up, pauses the song and clears the state, then notifies
 * the bindable properties so the text is recomputed. All time math uses
 * SystemClock.elapsedRealtime, so wall-clock changes do not move the deadline.
 */
package com.ralnozo.musician.module.timing;

import android.databinding.Bindable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 定时关闭
 */
public class TimingClosureViewModel extends BaseViewModel {

    /**
     * Duration types that also serve as row positions in the adapter; changeLength gives each one
     * its length in milliseconds.
     */
    public static final int TIME_0 = 0;
    public static final int TIME_10M = 1;
    public static final int TIME_20M = 2;
    public static final int TIME_30M = 3;
    public static final int TIME_60M = 4;
    public static final int TIME_90M = 5;
    public static final int TIME_120M = 6;

    private int mLengthType;
    private boolean timing;

    /**
     * tStart is the elapsedRealtime value when counting began, and tLength is the duration in
     * milliseconds; the time left is tLength minus the time elapsed since tStart.
     */
    private long tStart;
    private long tLength;

    /**
     * Interval between refreshes, so the end of the countdown is noticed up to about half a second
     * late.
     */
    private final static int REFRESH_DELAY = 500;

    private final static int HANDLE_REFRESH = 0X2B;

    private TimingHandle mTimingHandle = new TimingHandle(this);
    /**
     * All three formats use UTC so that a duration in milliseconds prints as elapsed minutes and
     * seconds, not as a local clock time. mm alone would wrap at 60 minutes, so the 90 and 120
     * minute types go through the hour format.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("mm分ss秒");
    private SimpleDateFormat mSymbolFormat = new SimpleDateFormat("mm:ss");
    private SimpleDateFormat mSymbolHourFormat = new SimpleDateFormat("HH:mm:ss");

    public TimingClosureViewModel() {
        mSymbolHourFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mSymbolFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        tStart = 0;
        tLength = 0;
        mLengthType = TIME_0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Ignores the parcel and sets the same defaults as the no-argument constructor, matching
     * writeToParcel, which writes nothing.
     */
    protected TimingClosureViewModel(Parcel in) {
        mSymbolHourFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mSymbolFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        tStart = 0;
        tLength = 0;
        mLengthType = TIME_0;
    }

    public static final Parcelable.Creator<TimingClosureViewModel> CREATOR = new Parcelable.Creator<TimingClosureViewModel>() {
        @Override
        public TimingClosureViewModel createFromParcel(Parcel source) {
            return new TimingClosureViewModel(source);
        }

        @Override
        public TimingClosureViewModel[] newArray(int size) {
            return new TimingClosureViewModel[size];
        }
    };


    /**
     * Every caller gets the view model from ViewModelManager under the same string key and casts
     * it to this type.
     */
    public static TimingClosureViewModel getInstance() {
        return (TimingClosureViewModel) ViewModelManager.getInstance().getViewModel(" TimingClosureViewModel ");
    }

    @Bindable
    public boolean isTiming() {
        return timing;
    }

    private void setTiming(boolean timing) {
        this.timing = timing;
        notifyTiming();
    }

    /**
     * Expiry example for ten minutes: with tStart 1000 and tLength 600000, at elapsedRealtime
     * 601001 the difference 600001 exceeds tLength, so playback is paused and the state is
     * cleared. The notifications below still fire, so bound views show the reset state.
     */
    private void notifyTiming() {
        if (isTiming() && SystemClock.elapsedRealtime() - tStart > tLength) {//时间到了
            PlayViewModel.getInstance().doPauseOrStopSong("PAUSE");
            clean();
        }
        // data-binding property ids
        notifyPropertyChanged(BR.timing);
        notifyPropertyChanged(BR.timingShow);
        notifyPropertyChanged(BR.timingShowMini);
        notifyPropertyChanged(BR.lengthType);
    }

    private String getFmtTime() {
        String timeStr;
        // The time left is clamped at zero, so a late refresh never formats a negative duration.
        long varTime = Math.max(tLength - (SystemClock.elapsedRealtime() - tStart), 0);
        switch (mLengthType) {
            case TIME_90M:
            case TIME_120M:
                timeStr = mSymbolHourFormat.format(varTime);
                try {
                    String[] ss = timeStr.split(":");
                    int h = Integer.parseInt(ss[0]);
                    int m = Integer.parseInt(ss[1]);
                    int s = Integer.parseInt(ss[2]);
                    // Folds hours into minutes; the sum is computed before the string is built.
                    // For example, 5400000 ms formats as 01:30:00 and becomes 90分0秒, with seconds
                    // not zero-padded here.
                    timeStr = h * 60 + m + "分" + s + "秒";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                timeStr = mFormat.format(varTime);
                break;
        }
        return timeStr;
    }

    private String getFmtTimeMini() {
        String timeStr;
        long varTime = Math.max(tLength - (SystemClock.elapsedRealtime() - tStart), 0);
        switch (mLengthType) {
            case TIME_90M:
            case TIME_120M:
                timeStr = mSymbolHourFormat.format(varTime);
                try {
                    String[] ss = timeStr.split(":");
                    int h = Integer.parseInt(ss[0]);
                    int m = Integer.parseInt(ss[1]);
                    int s = Integer.parseInt(ss[2]);
                    // Same folding for the compact form, with seconds padded to two digits:
                    // 3665000 ms gives 01:01:05 and becomes 61:05.
                    timeStr = h * 60 + m + ":" + (s < 10 ? "0" + s : String.valueOf(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                timeStr = mSymbolFormat.format(varTime);
                break;
        }
        return timeStr;
    }

    @Bindable
    public Spannable getTimingShow() {
        String timeStr = getFmtTime();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (isTiming()) {
            ssb.append(timeStr);
            ForegroundColorSpan appRed = new ForegroundColorSpan(ResUtils.getColor(R.color.app_red));
            // The span is set before the suffix is appended and does not extend at its end, so
            // only the time part is coloured.
            ssb.setSpan(appRed, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.append(" 后, 将自动暂停正在播放的歌曲");
        } else {
            ssb.append("计时结束后, 将自动暂停正在播放的歌曲");
        }
        return ssb;
    }

    @Bindable
    public Spannable getTimingShowMini() {
        String timeStr = getFmtTimeMini();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // When no countdown is running, the compact text stays empty.
        if (isTiming()) {
            ssb.append(timeStr);
            ForegroundColorSpan appRed = new ForegroundColorSpan(ResUtils.getColor(R.color.app_red));
            ssb.setSpan(appRed, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }


    /**
     * 开始计时
     */
    private void start() {
        // tStart is kept if a countdown is already running; setLengthType always calls stop first,
        // so on that path start always takes a fresh start time.
        if (!timing) {
            tStart = SystemClock.elapsedRealtime();
            setTiming(true);
        }
        // Posts an immediate refresh, which begins the repeating 500 ms loop.
        mTimingHandle.sendEmptyMessage(HANDLE_REFRESH);
    }

    /**
     * 停止刷新
     */
    private void stop() {
        mTimingHandle.removeMessages(HANDLE_REFRESH);
        setTiming(false);
    }

    /**
     * 清除计数
     */
    public void clean() {
        // Resets the type, start time and length, drops the pending refresh, then sends one change
        // notification covering all properties; it does not pause playback itself.
        mTimingHandle.removeMessages(HANDLE_REFRESH);
        mLengthType = TIME_0;
        tStart = tLength = 0;
        timing = false;
        notifyChange();
    }

    private void doRefresh() {
        notifyTiming();
        mTimingHandle.sendEmptyMessageDelayed(HANDLE_REFRESH, REFRESH_DELAY);
    }

    /**
     * 设置自动暂停时长
     *
     * @param lengthType 模式
     */
    public void setLengthType(int lengthType) {
        this.mLengthType = lengthType;
        LogUtils.d(getClass().getSimpleName(), "setLengthType = " + mLengthType);
        // Type 0 only stops the countdown: tLength keeps its previous value, and the type is
        // already stored as 0 before stop sends its notifications.
        if (mLengthType == TIME_0) {
            stop();
            notifyChange();
        } else {
            // stop() clears timing, so the start() below takes a new tStart. changeLength() runs
            // first, so the time-up check in start() already sees the new length.
            changeLength();
            stop();
            start();

            notifyTiming();
        }
    }

    private void changeLength() {
        // There is no default branch, so a type outside 0 to 6 leaves tLength at its previous
        // value.
        switch (mLengthType) {
            case TIME_0:
                tLength = 0;
                break;
            case TIME_10M:
                tLength = getM(10);
                break;
            case TIME_20M:
                tLength = getM(20);
                break;
            case TIME_30M:
                tLength = getM(30);
                break;
            case TIME_60M:
                tLength = getM(60);
                break;
            case TIME_90M:
                tLength = getM(90);
                break;
            case TIME_120M:
                tLength = getM(120);
                break;
        }
    }

    private long getM(int m) {
        // Computed as an int (120 gives 7200000, well within range) and then widened to long.
        return m * 60 * 1000;
    }

    @Bindable
    public int getLengthType() {
        return mLengthType;
    }

    /**
     * Handler built with the no-argument constructor, so it runs on the Looper of the thread that
     * creates the view model.
     */
    private static class TimingHandle extends Handler {
        TimingClosureViewModel mViewModel;

        public TimingHandle(TimingClosureViewModel viewModel) {
            this.mViewModel = viewModel;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLE_REFRESH:
                    // Clearing queued refreshes before doRefresh posts the next one leaves only
                    // one refresh pending after each run, even when start has posted an extra
                    // immediate one.
                    removeMessages(HANDLE_REFRESH);
                    mViewModel.doRefresh();
                    break;
                default:
                    break;
            }
        }
    }
}
