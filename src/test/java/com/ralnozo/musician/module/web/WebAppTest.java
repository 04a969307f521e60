/*
 * Follows the help row from the About screen into the in-app web screen. The click starts an
 * intent carrying a custom-scheme link. The package manager resolves that link against the
 * manifest's intent filters to WebActivity, which the test then builds from the same intent. It
 * then checks the URL the WebView loaded, and that a title reported to the chrome client appears
 * on screen.
 */
package com.ralnozo.musician.module.web;

import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.setting.AboutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** About → 常见问题 opens the help page in the in-app web container. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class WebAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void helpRowOpensThePageInTheWebContainer() throws Exception {
        Application app = AppHost.start();
        // HomeActivity is built first so that Router has an activity to open About from.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        Router.openAboutActivity(home);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        about.findViewById(R.id.action_problem).performClick();

        // The app asks for musician://webview/open?target=...; the system hands it to the screen
        // whose filter takes it.
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals("musician", link.getData().getScheme());
        // MATCH_DEFAULT_ONLY limits resolution to filters that carry the DEFAULT category, as an
        // implicit startActivity would.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(WebActivity.class.getName(), target.activityInfo.name);
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(link).setClassName(app, target.activityInfo.name)).setup().get();
        // Idling the main looper runs the work queued during setup before the WebView is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        WebView view = web.findViewById(R.id.v_wv);
        // The shadow records the last URL handed to the WebView, which must be exactly the help
        // page.
        assertEquals("http://prod.example/cms/topic/webapp/2016/problem/index.html", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, view.getVisibility());
        // No default title: the page's own title is shown once it arrives.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "常见问题");
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = texts(web.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("常见问题"));
    }
}
