/*
 * Seeds a 3 MB file under the app's cache directory, walks from the Mine tab into SettingActivity,
 * and checks the signed-out rows, the reported cache size, the clean action and the
 * mobile-playback switch. Rows are found by title text: find collects matching TextViews and row
 * climbs from the first match to the nearest clickable ancestor, which is what gets clicked. Both
 * dialogs are fetched as the latest shown dialog, so each is read right after the click that opens
 * it.
 */
package com.ralnozo.musician.module.setting;

import static com.ralnozo.musician.AppHost.first;
import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.util.SettingUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * From the Mine tab the user opens Settings, sees the cache size and cleans it, and turns
 * mobile-network playback on (after a confirmation) and off again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class SettingAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void cleansCacheAndSwitchesMobilePlay() throws Exception {
        Application app = AppHost.start();
        File cached = new File(app.getCacheDir(), "images/cover.png");
        cached.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            // Sizes the file to 3 * 1024 * 1024 = 3,145,728 bytes without writing content, which
            // the screen should report as 3.0 MB.
            f.setLength(3 * 1024 * 1024);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        home.findViewById(R.id.flTabMine).performClick();
        settle(1000);
        home.findViewById(R.id.layout_setting).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        settle(1000);
        View root = setting.getWindow().getDecorView();
        // Signed out: the account rows are hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.llPhoneBind).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.llPassword).getVisibility());

        RecyclerView list = first(root, RecyclerView.class);
        // Scrolls to the last adapter position so the bottom rows are bound; only bound rows are
        // in the view tree that texts and row search.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(1000);
        // String.format with 3f yields "3.0 MB" in a locale using a dot as decimal separator.
        assertTrue(texts(root).toString(), texts(root).contains(String.format("%.1f MB", 3f)));
        row(root, "清除缓存").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        assertTrue(texts(root).contains("清理完成"));
        // Confirming deletes the seeded file itself, not just the shown size.
        assertFalse(cached.exists());

        // Mobile playback is turned on only after the confirmation; off goes through at once.
        list.scrollToPosition(0);
        settle(1000);
        row(root, "允许移动网络播放").performClick();
        // Right after the click, before the dialog is confirmed, the stored setting is still off.
        assertFalse(SettingUtils.isAllowMobilePlay());
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        assertTrue(SettingUtils.isAllowMobilePlay());
        // Turning it off shows no dialog, so this click alone flips the stored value back.
        row(root, "允许移动网络播放").performClick();
        settle(1000);
        assertFalse(SettingUtils.isAllowMobilePlay());
    }

    /** The list row (the clickable item) that holds the title. */
    private static View row(View root, String title) {
        List<View> found = new ArrayList<>();
        find(root, title, found);
        View v = found.get(0);
        // Climbs parents until one has a click listener; found.get(0) throws if the title is
        // absent, and if no ancestor is clickable the cast of the decor view's parent fails.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Collects every TextView, shown or not, whose text equals text, in depth-first order, so row
     * uses the first match in tree order.
     */
    private static void find(View view, String text, List<View> out) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }
}
