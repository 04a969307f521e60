package com.ralnozo.musician.module.home;

import static com.ralnozo.musician.AppHost.settle;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the discovery app tests share: let the app settle, follow the screen it opens, read a screen. */
public final class Discover {
    private Discover() {
    }

    /** Starts an activity with the intent, as the system would, and lets it load. */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("no screen opens " + intent, target);
            intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        }
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(2000);
        return activity;
    }

    /** Opens the screen the activity asked for last. */
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was opened from " + from, next);
        return open(next);
    }

    /** The row at the position, scrolled into view. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle(200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
