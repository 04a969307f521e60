package com.ralnozo.musician.module.setting;

import static com.ralnozo.musician.AppHost.all;
import static com.ralnozo.musician.AppHost.first;
import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.util.UserPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.FeedbackBox;

/**
 * The About page from the Mine tab: the update check (up to date, then a newer version
 * offered to an older install), the FAQ and agreement pages, feedback, and the debug environment
 * picker storing the API override.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class AboutAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void aboutPageChecksUpdatesSendsFeedbackAndPicksEnvironment() throws Exception {
        Application app = AppHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        home.findViewById(R.id.flTabMine).performClick();
        settle(1000);
        home.findViewById(R.id.layout_about).performClick();
        AboutActivity about = start(home, AboutActivity.class);

        // Update check: this install is the server's version, then an older one is offered 1.4.5.
        assertTrue(texts(about.getWindow().getDecorView()).contains("已是最新版本"));
        about.findViewById(R.id.action_update).performClick();
        settle(1000);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(about.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment"));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 144;
        about.findViewById(R.id.action_update).performClick();
        settle(1000);
        DialogFragment update = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment");
        assertNotNull(update);
        update.getView().findViewById(R.id.tv_cancel).performClick();
        settle(1000);
        assertNull(about.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment"));

        // Confirm: the APK from app/config is queued in the DownloadManager; once it is done, the installer opens.
        // (A device numbers downloads from 1, the shadow from 0, which the service takes for its unset patch id.)
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        downloads.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/")));
        about.findViewById(R.id.action_update).performClick();
        settle(1000);
        update = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment");
        update.getView().findViewById(R.id.tv_update).performClick();
        AppHost.runStartedServices();
        settle(1000);
        assertEquals(2, shadowOf(downloads).getRequestCount());
        assertEquals(AppHost.servers().api.url() + "apk/hyl-1.4.5.apk", shadowOf(shadowOf(downloads).getRequest(1)).getUri().toString());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        settle(1000);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("hyl-1.4.5.apk", install.getData().getLastPathSegment());

        // FAQ and agreements open in the in-app web page.
        about.findViewById(R.id.action_problem).performClick();
        Activity faq = start(about, null);
        assertEquals("http://prod.example/cms/topic/webapp/2016/problem/index.html",
                shadowOf(first(faq.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        about.findViewById(R.id.tv_user_code_of_conduct).performClick();
        Activity rules = start(about, null);
        assertEquals("file:///android_asset/html/user_agree.html",
                shadowOf(first(rules.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // Feedback: refused while empty, then sent; the next tap closes the page.
        about.findViewById(R.id.action_feedback).performClick();
        FeedbackActivity feedback = start(about, FeedbackActivity.class);
        feedback.findViewById(R.id.tv_submit).performClick();
        settle(1000);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        List<EditText> fields = all(feedback.getWindow().getDecorView(), EditText.class);
        fields.get(0).setText("下载的歌曲在哪里能找到？");
        fields.get(1).setText("13800000009");
        // A send that fails (the server can't be reached) leaves the feedback to be sent again.
        int apiPort = AppHost.servers().api.port();
        AppHost.servers().api.stop();
        feedback.findViewById(R.id.tv_submit).performClick();
        settle(1000);
        AppHost.servers().api.start(apiPort);
        feedback.findViewById(R.id.tv_submit).performClick();
        settle(2000);
        assertTrue(texts(feedback.getWindow().getDecorView()).contains("感谢您的反馈"));
        JsonObject received = FeedbackBox.last(AppHost.servers());
        assertEquals("下载的歌曲在哪里能找到？", received.get("content").getAsString());
        assertEquals("13800000009", received.get("contact_way").getAsString());
        feedback.findViewById(R.id.tv_submit).performClick();
        assertTrue(feedback.isFinishing());

        // Debug builds: the environment picker stores the API override and asks for a restart.
        about.findViewById(R.id.tv_choose_api).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(5, picker.getListView().getCount());
        shadowOf(picker).clickOnItem(0);
        assertEquals("http://prod.example/", UserPreferencesUtils.getInstance().getCurrentApi());
        assertEquals("网络切换后需要重启App后才能生效", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The screen the activity started (the one the system resolves when type is null). */
    private static <T extends Activity> T start(Activity from, Class<T> type) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (type == null) {
            ResolveInfo target = from.getPackageManager().resolveActivity(next, 0);
            next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        } else {
            assertEquals(type.getName(), next.getComponent().getClassName());
        }
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        settle(1000);
        return activity;
    }
}
