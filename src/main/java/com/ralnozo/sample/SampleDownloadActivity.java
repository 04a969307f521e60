/*
 * Drives one download task through XPressManager. onCreate fetches the task for a fixed XSign and
 * gives it a URL with an automatic path, and onStart binds the views and shows the current state.
 * The buttons start, pause or cancel the task. The activity is registered as the task's callback
 * only between onResume and onPause, and in that window it updates the progress bar and state
 * text.
 */
package com.ralnozo.sample;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnozo.xpress.R;
import com.ralnozo.xpress.XCallback;
import com.ralnozo.xpress.XPressManager;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XSign;
import com.ralnozo.xpress.util.LogUtils;

public class SampleDownloadActivity extends AppCompatActivity implements View.OnClickListener, XCallback {
    private static final String TAG = SampleDownloadActivity.class.getSimpleName();
    /**
     * The download source that onCreate passes to setUrlAndAutoPath.
     */
    private static final String TEST_URL_NOT_SUPPORT_RANGE = "http://203.0.113.76:8000/1.mp3";

    private static final String TEST_URL = "http://203.0.113.76/1.mp3";


    private XPress mXPress;
    private XSign mSign;

    private ProgressBar mProgress;
    private Button mStart;
    private Button mPause;
    private Button mStop;
    private TextView mPath;
    private TextView mState;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SampleDownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_download);
        // The same XSign fetches the task and adds and removes the callback, so these calls must
        // use matching signs.
        mSign = new XSign("test", "2");
        mXPress = XPressManager.getInstance().getXPress(mSign);
        // The activity sets no path itself; onStart reads the path the manager chose back through
        // mXPress.getPath().
        XPressManager.getInstance().setUrlAndAutoPath(mXPress, TEST_URL_NOT_SUPPORT_RANGE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mProgress = (ProgressBar) findViewById(R.id.progressBar);
        mStart = (Button) findViewById(R.id.btn_start);
        mPause = (Button) findViewById(R.id.btn_pause);
        mStop = (Button) findViewById(R.id.btn_stop);
        mPath = (TextView) findViewById(R.id.tv_path);
        mState = (TextView) findViewById(R.id.tv_state);
        mStart.setOnClickListener(this);
        mPause.setOnClickListener(this);
        mStop.setOnClickListener(this);
        mPath.setText(mXPress.getPath());
        // Calls the callback directly to show the state before any update arrives; onStateChange
        // ignores the null sign and uses old state 0 only in its log line.
        onStateChange(null, 0, mXPress.getPressState());
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity against the references found in onStart.
        if (v == mStart) {
            XPressManager.getInstance().start(mXPress);
        } else if (v == mPause) {
            XPressManager.getInstance().pause(mXPress);
        } else if (v == mStop) {
            XPressManager.getInstance().cancel(mXPress);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so updates reach this activity only while it is in
        // the foreground; changes in between are not delivered here.
        XPressManager.getInstance().addCallback(mSign, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        XPressManager.getInstance().removeCallback(mSign, this);
    }

    @Override
    public void onStateChange(XSign sign, int oldState, int newState) {
        String state;
        state = "状态:";
        // States 1, 2, 5 and 6 get labels (downloading, paused, stopped, completed); any other
        // value leaves only the "状态:" prefix.
        switch (newState) {
            case 1:
                state += "下载中";
                break;
            case 2:
                state += "已暂停";
                break;

            case 5:
                state += "已停止";
                break;
            case 6:
                state += "已完成";
                break;
        }
        mState.setText(state);
        LogUtils.log(1, TAG, "onStateChange" + " + " + "old = " + oldState + "; new = " + newState);
    }

    @Override
    public void onProgressUpdate(XSign sign, long current, long total) {
        // Max is set first so the progress that follows is checked against the new total. Both
        // casts keep the low 32 bits, so a total of 3,000,000,000 arrives as -1,294,967,296.
        mProgress.setMax((int) total);
        mProgress.setProgress((int) current);
        // Formats the two values as "current/total", e.g. " 512/1024" after the label.
        LogUtils.log(1, TAG, String.format("onProgressUpdate " + " %1$s/%2$s", String.valueOf(current), String.valueOf(total)));
    }
}
