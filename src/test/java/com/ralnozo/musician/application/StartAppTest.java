/*
 * Checks the launch path on AppHost.App: AppHost.start grants the permissions and binds the play
 * service, then the splash runs from the launcher intent, is paused and resumed partway, and must
 * start HomeActivity exactly once, which then shows HomeFragment in flContainer.
 */
package com.ralnozo.musician.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.home.ui.fragment.HomeFragment;
import com.ralnozo.musician.module.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The start as users see it: the application from the manifest, the launcher, then home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class StartAppTest {

    @After
    public void keepProcess() {
        // Clears the application so Robolectric's teardown skips onTerminate, which this app
        // answers with System.exit.
        AppHost.keepProcess();
    }

    @Test
    public void launcherLeadsToHome() throws Exception {
        // Must run before the splash is built, so the permissions are granted and the play service
        // binding is in place.
        Application app = AppHost.start();
        assertTrue(app instanceof MusicianApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        SplashActivity splash = controller.get();
        // The user leaves the splash for a moment and comes back: home still opens once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.pause().resume();
        // The clock idles 6 s in all (2 s before the pause and 4 s after), which the test relies
        // on to cover the splash's delayed start of home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A null second start shows that the pause and resume did not start home a second time.
        assertNull(shadowOf(splash).getNextStartedActivity());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Runs work posted during setup, such as fragment transactions, before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof HomeFragment);
    }
}
