package com.ralnozo.musician.module.message.ui.fragment;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.login.LoginActivity;
import com.ralnozo.musician.module.message.ui.activity.CommonActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The signed-in musician opens the Message tab, sees the unread counts from the server,
 * and opens each kind of message (comments, praise, income, the assistant) in CommonActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class MessageCentreAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void messageTabShowsUnreadCountsAndOpensEachKind() throws Exception {
        Application app = AppHost.start();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        settle(1000);
        home.findViewById(R.id.flTabMessage).performClick();
        settle(500);
        // Signed out, the tab asks for a login and its button opens the login page.
        assertTrue(texts(home.findViewById(R.id.flContainer)).contains("登录后查看消息"));
        home.findViewById(R.id.tv_message_login).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The login page's bridge signs the musician in; back on home the tab shows the unread counts.
        controller.pause();
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        AppHost.logIn("13800000101");
        settle(1000);
        controller.resume();
        settle(1000);
        View tab = home.findViewById(R.id.fl_message);
        assertEquals(Arrays.asList("评论", "1", "赞", "1", "收入", "2", "音乐人小助手", "民谣月活动开始了，快来投稿吧。", "2"), texts(tab));

        // Each row opens its kind of message in CommonActivity, read from the server.
        int[] rows = {R.id.rl_Comment, R.id.rl_Praise, R.id.rl_income, R.id.ll_Message};
        int[] lists = {R.id.rv_comment, R.id.rv_thumb, R.id.rv_reward, R.id.rv_operate};
        int[] counts = {1, 1, 2, 2};
        String[] shown = {"前奏一响就想起了老家", "赞了你", "¥10.0", "欢迎来到音乐人！完善资料可以让更多人找到你。"};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(CommonActivity.class.getName(), open.getComponent().getClassName());
            CommonActivity page = Robolectric.buildActivity(CommonActivity.class, open).setup().get();
            settle(1000);
            RecyclerView list = page.findViewById(lists[i]);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            List<String> texts = texts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains(shown[i]));
        }

        // Read now: back on home the counts are gone.
        controller.pause().resume();
        settle(1000);
        assertEquals(Arrays.asList("评论", "赞", "收入", "音乐人小助手", "民谣月活动开始了，快来投稿吧。"), texts(tab));
    }
}
