package com.ralnozo.musician;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): boots the application from the manifest with the stand-in
 * servers, opens the launcher and follows it to the home screen, then, when -Dlink=musician://...
 * is given, delivers that link as the system would (a VIEW intent) and follows it. For each screen
 * it prints the visible texts and writes a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private int mScreen;

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void start() throws Exception {
        Application app = AppHost.start();
        System.out.println(AppHost.servers().describe());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = follow(launch);
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
            if (target == null) {
                System.out.println("No screen opens " + link);
                return;
            }
            view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
            follow(view);
        }
    }

    /** Starts the activity of the intent, shows it, and follows the screens it opens in turn. */
    private Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(4000);
            show(activity);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = String.format("%02d-%s", ++mScreen, activity.getClass().getSimpleName());
        System.out.println("== " + name);
        for (String text : texts(root)) {
            System.out.println("   " + text);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (" + file.getPath() + ")");
        }
    }
}
