/*
 * Holds timestamps for app creation, home activity resume and tab pause and resume, and turns them
 * into elapsed durations. Callers should set the tab pause time before the resume time, because
 * setting the resume time logs the gap between the two. The code only subtracts, so the unit is
 * whatever callers pass in.
 */
package com.ralnozo.musician.module.app;

import android.os.Parcel;
import android.util.Log;

import com.ralnozo.musician.viewmodel.BaseViewModel;

public class TimeConsumingViewModel extends BaseViewModel {

    private final String TAG = TimeConsumingViewModel.class.getSimpleName();

    private long mTabOnPauseTime;
    private long mTabOnResumeTime;
    private long mAppCreateTime;

    private long mHomeActivityOnResumeTime;

    public long getmTabOnPauseTime() {
        return mTabOnPauseTime;
    }

    public void setmTabOnPauseTime(long mTabOnPauseTime) {
        this.mTabOnPauseTime = mTabOnPauseTime;
    }

    public long getmTabOnResumeTime() {
        return mTabOnResumeTime;
    }

    public void setmTabOnResumeTime(long mTabOnResumeTime) {
        this.mTabOnResumeTime = mTabOnResumeTime;
        // For example, a pause of 1000 followed by a resume of 1350 logs "tab time=350" under the
        // "devtrace" tag.
        Log.v("devtrace", "tab time=" + (mTabOnResumeTime - mTabOnPauseTime));
    }

    public long getmAppCreateTime() {
        return mAppCreateTime;
    }

    public void setmAppCreateTime(long mAppCreateTime) {
        this.mAppCreateTime = mAppCreateTime;
    }

    public long getmHomeActivityOnResumeTime() {
        return mHomeActivityOnResumeTime;
    }

    public void setmHomeActivityOnResumeTime(long mHomeActivityOnResumeTime) {
        this.mHomeActivityOnResumeTime = mHomeActivityOnResumeTime;

    }

    /**
     * Returns 0 unless both timestamps are positive, so an unset field (default 0) never yields a
     * misleading difference. For example, create 500 and resume 2300 give 1800.
     */
    public long appTime() {
        if (mHomeActivityOnResumeTime > 0 && mAppCreateTime > 0) {
            return mHomeActivityOnResumeTime - mAppCreateTime;
        } else {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


}
