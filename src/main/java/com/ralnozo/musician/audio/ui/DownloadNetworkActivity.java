package com.ralnozo.musician.audio.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.util.DialogUtils;

/**
 * 流量下载提醒的页面: 切到移动网络后, 询问是否继续被自动暂停的下载
 */
public class DownloadNetworkActivity extends MusicianActivity {

    /**
     * Started from the download service, so it uses the application context and a new task.
     */
    public static void actionStart() {
        Intent intent = new Intent(MusicianApplicationLike.getContext(), DownloadNetworkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MusicianApplicationLike.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_net_remind);
        // Confirm resumes the auto-paused downloads on mobile data; cancel leaves them paused.
        DialogUtils.showOnMobileDownload(this, new DialogUtils.DialogOnClickListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                DownloadViewModel.getSelf().dispatchWait(false);
                finish();
            }
        });
    }
}
