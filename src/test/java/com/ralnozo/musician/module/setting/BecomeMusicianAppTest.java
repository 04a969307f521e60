/*
 * Drives the Mine tab of HomeActivity to the become-musician entry and checks that the click
 * starts BecomeMusicianActivity. It then builds that activity from the captured intent and checks
 * its title, its scrolled image and that the back button finishes it. Robolectric only records an
 * activity start, so the guide is built by hand from the intent read off the home shadow. hasText
 * walks the title bar's views to find the exact title.
 */
package com.ralnozo.musician.module.setting;

import static com.ralnozo.musician.AppHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Mine tab's "成为音乐人" entry opens the guide page, and back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class BecomeMusicianAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void mineMenuOpensTheGuide() throws Exception {
        Application app = AppHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        home.findViewById(R.id.flTabMine).performClick();
        settle(1000);
        home.findViewById(R.id.layout_become_musician).performClick();
        // Returns the intent the click recorded; if nothing was started it is null and the next
        // line fails with a NullPointerException rather than an assertion.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BecomeMusicianActivity.class.getName(), next.getComponent().getClassName());
        BecomeMusicianActivity guide = Robolectric.buildActivity(BecomeMusicianActivity.class, next).setup().get();
        settle(1000);
        View title = guide.findViewById(R.id.title_bar);
        assertTrue(hasText(title, "成为音乐人"));
        // The ScrollView is taken as the second child of the root layout and the image as its
        // first child, so reordering that layout breaks these casts.
        ScrollView page = (ScrollView) ((ViewGroup) guide.findViewById(R.id.root)).getChildAt(1);
        assertTrue(page.isShown() && ((ImageView) page.getChildAt(0)).getDrawable() != null);
        guide.findViewById(R.id.iv_PlayBack).performClick();
        assertTrue(guide.isFinishing());
    }

    /**
     * Depth-first search that returns true at the first shown TextView whose text equals text
     * exactly; isShown also checks every ancestor, so nothing under a hidden parent can match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
