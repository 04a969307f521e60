package com.ralnozo.musician.module.user;

import static com.ralnozo.musician.AppHost.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Steps the social app tests share: sign in, open a screen, let it settle, read it, ask the API. */
public final class Social {
    private static String sToken;

    private Social() {
    }

    /**
     * Signs in the seeded account as the app does: the login page is open and its passport page
     * hands the tokens to the JavaScript bridge; the page then loads the user.
     */
    public static void login(String loginId) throws Exception {
        Activity from = caller();
        com.ralnozo.musician.application.Router.openLoginActivity(from, 0);
        Intent page = shadowOf(from).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page).setup();
        String[] tokens = AppHost.logIn(loginId);
        sToken = tokens[0];
        settle(1500);
    }

    /** Home as the launcher opens it, on its dynamic tab. */
    public static HomeActivity dynamicTab(Application app) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(1000);
        home.findViewById(R.id.flTabDynamic).performClick();
        settle(1500);
        return home;
    }

    /** A screen to open others from (as Router's callers do, from an activity). */
    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started: " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        return activity;
    }

    /** Asserts that the screen asked for the sign-in (the login page, or its guide before the config has come). */
    public static void assertLoginOpened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        String name = intent == null ? "nothing" : intent.getComponent().getClassName();
        if (!name.startsWith("com.ralnozo.musician.module.login.")) {
            throw new AssertionError("expected the login page, started: " + name);
        }
    }

    /** A long press that opens the view's context menu (its listeners fill the menu). */
    public static android.view.Menu longPress(View view) throws Exception {
        view.performLongClick();
        android.view.ContextMenu menu = (android.view.ContextMenu) Class.forName("com.android.internal.view.menu.ContextMenuBuilder")
                .getConstructor(android.content.Context.class).newInstance(view.getContext());
        view.createContextMenu(menu);
        return menu;
    }

    /** The data binding of the activity's content view. */
    public static <B extends android.databinding.ViewDataBinding> B binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return android.databinding.DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The text view under the view that shows exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out at a phone's size so that its rows are bound. */
    public static RecyclerView layout(RecyclerView list) throws InterruptedException {
        for (int pass = 0; pass < 3; pass++) {
            if (pass > 0) {
                // Rows bind their data on the next frame.
                settle(100);
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2400);
        }
        // Rows bound in the last pass show their data now rather than on the next frame.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.databinding.ViewDataBinding row = android.databinding.DataBindingUtil.getBinding(list.getChildAt(i));
            if (row != null) {
                row.executePendingBindings();
            }
        }
        return list;
    }

    /** The "data" of an API answer for the signed-in user (a GET on the API stand-in). */
    public static JSONObject api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.servers().api.url() + pathAndQuery).openConnection(Proxy.NO_PROXY);
        c.setRequestProperty("Cookie", "token=" + sToken);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONObject answer = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (answer.getInt("errno") != 22000) {
                throw new AssertionError(answer.toString());
            }
            return answer.optJSONObject("data");
        }
    }
}
