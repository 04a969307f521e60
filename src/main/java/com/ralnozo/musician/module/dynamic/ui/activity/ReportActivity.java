/*
 * Collects a report reason and optional text for either a dynamic post or a comment, then passes
 * them to the shared DynamicViewModel. One actionStart overload carries a report id and the other
 * carries a subject type, thread id and reply id. onCreate reads all extras and sets up the title
 * bar and click handling. The radio group listener records the reason code, and tapping the report
 * button runs sendReport, which validates the input and dispatches by report type. The outcome
 * arrives as a DynamicInfoMsg on the main thread.
 */
package com.ralnozo.musician.module.dynamic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.databinding.ActivityReportBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 举报
 */

public class ReportActivity extends MusicianActivity {
    /**
     * Subject type values that travel with comment reports to commentReport.
     */
    public static final String SUBJECT_TYPE = "subject_type";
    public static final String SUBJECT_TYPE_DYNAMIC = "dynamic";
    public static final String SUBJECT_TYPE_SONG = "song";
    public static final String SUBJECT_TYPE_ALBUM = "album";
    public static final String THREAD_ID = "thread_id";
    public static final String REPLAY_ID = "replay_id";
    /**
     * Reason codes sent to the view model. REPORT_REASON6 is "99", and it is the only code that
     * also requires text in etReport.
     */
    public static final String REPORT_REASON1 = "1";
    public static final String REPORT_REASON2 = "2";
    public static final String REPORT_REASON3 = "3";
    public static final String REPORT_REASON4 = "4";
    public static final String REPORT_REASON5 = "5";
    public static final String REPORT_REASON6 = "99";
    /**
     * These extra keys are private, so only the actionStart overloads write them.
     */
    private static final String REPORT_TYPE = "report_type";
    private static final String REPORT_DID = "report_did";
    public static final String REPORT_TYPE_DYNAMIC = "dynamic";
    public static final String REPORT_TYPE_COMMENT = "comment";
    private ActivityReportBinding mBinding;
    /**
     * Filled from the launch extras; fields the chosen overload did not set stay null.
     */
    private String report_did, report_type, subjectType, threadId, replayId;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Reason code chosen in the radio group; it is null until a button is checked, which
     * sendReport rejects.
     */
    private String reportType;

    /**
     * Launch for a dynamic report: report_did is the id that dynamicReport receives.
     */
    public static void actionStart(Activity activity, String report_type, String report_did) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra(REPORT_TYPE, report_type);
        intent.putExtra(REPORT_DID, report_did);
        activity.startActivity(intent);
    }


    /**
     * Launch for a comment report: the subject, thread and reply ids go to commentReport.
     */
    public static void actionStart(Activity activity, String report_type, String subject_type, String thread_id, String replay_id) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra(REPORT_TYPE, report_type);
        intent.putExtra(SUBJECT_TYPE, subject_type);
        intent.putExtra(THREAD_ID, thread_id);
        intent.putExtra(REPLAY_ID, replay_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        report_type = getIntent().getStringExtra(REPORT_TYPE);
        report_did = getIntent().getStringExtra(REPORT_DID);
        // All extras are read whichever overload launched the screen; extras that were not passed
        // come back as null.
        subjectType = getIntent().getStringExtra(SUBJECT_TYPE);
        threadId = getIntent().getStringExtra(THREAD_ID);
        replayId = getIntent().getStringExtra(REPLAY_ID);

        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle(getString(R.string.report));
        mBinding.titleBar.setDisplay(mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()){
            // Pushes content below the status bar and colours the bar with the play background
            // colour.
            mBinding.root.setPadding( mBinding.root.getPaddingLeft(),  ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this,ResUtils.getColor(R.color.play_background));
        }

        initTitleBarListener(mBinding.titleBar);
        // Routes clicks to this activity's onClick, which acts only on the report and back
        // buttons; reason choice comes through the checked-change listener instead.
        ViewUtils.setClick(this, mBinding.rgReport, mBinding.rbReport1, mBinding.rbReport2, mBinding.rbReport3, mBinding.rbReport4, mBinding.rbReport5, mBinding.rbReport6, mBinding.tvReport, mBinding.titleBar.ivPlayBack);

        mBinding.rgReport.setOnCheckedChangeListener(listener);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_report: //举报
                sendReport();
                break;
            case R.id.iv_PlayBack://返回键
                finish();
                break;
        }
    }

    /**
     * 回执
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportResult(DynamicInfoMsg message) {
        int type = message.getChangeType();
        switch (type) {
            // Only change type REPORT_SUCCESS opens the success screen. Finishing afterwards keeps
            // Back from returning to the filled form. Other types are ignored.
            case Message.REPORT_SUCCESS:
                Intent intent = new Intent(this, ReportActivitySuccess.class);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 点击不同的举报类型
     */
    private RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Maps each radio button id to its reason code; any other id leaves reportType
            // unchanged.
            switch (checkedId) {
                case R.id.rb_report1:
                    reportType = REPORT_REASON1;
                    break;
                case R.id.rb_report2:
                    reportType = REPORT_REASON2;
                    break;
                case R.id.rb_report3:
                    reportType = REPORT_REASON3;
                    break;
                case R.id.rb_report4:
                    reportType = REPORT_REASON4;
                    break;
                case R.id.rb_report5:
                    reportType = REPORT_REASON5;
                    break;
                case R.id.rb_report6:
                    reportType = REPORT_REASON6;
                    break;
            }
        }
    };

    /**
     * 举报
     */
    private void sendReport() {
        // Looks up the home dynamic view model in the registry by its string key.
        DynamicViewModel viewModel = (DynamicViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_dynamic");
        // Checks run in order: network, then reason, then text for "99". For example, reason "99"
        // with empty text shows the report_title toast, while reason "2" with empty text is sent.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else if (StringUtils.isEmpty(reportType) || (reportType.equals(REPORT_REASON6) && StringUtils.isEmpty(mBinding.etReport.getText().toString()))) {
            ToastUtils.showShortToast(this, getString(R.string.report_title));

        } else {
            // report_type picks the call; a value other than dynamic or comment sends nothing.
            if (report_type.equals(REPORT_TYPE_DYNAMIC)) {
                viewModel.dynamicReport(reportType, mBinding.etReport.getText().toString(), report_did);
            } else if (report_type.equals(REPORT_TYPE_COMMENT)) {
                viewModel.commentReport(reportType, mBinding.etReport.getText().toString(), subjectType, threadId, replayId);
            }
        }
    }


}
