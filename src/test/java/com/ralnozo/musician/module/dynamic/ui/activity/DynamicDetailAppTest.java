/*
 * Signs in as the user with phone 13800000001, opens the dynamic at feed position 1 from the
 * Dynamic tab, and checks that the detail page shows its text. It then copies a comment through
 * the context menu and checks that a reply draft survives Back and is cleared after sending. Last,
 * it deletes the dynamic through its more popup and confirmation dialog. The server side is
 * checked through Social.api, and afterwards the feed holds 6 adapter items.
 */
package com.ralnozo.musician.module.dynamic.ui.activity;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.dynamic.holder.detail.DynamicCommentItemHolder;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.user.Social;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** Open a dynamic from the feed, copy a comment's text, delete the dynamic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class DynamicDetailAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void viewCopyAndDeleteOwnDynamic() throws Exception {
        Application app = AppHost.start();
        Social.login("13800000001");
        HomeActivity home = Social.dynamicTab(app);
        RecyclerView feed = Social.layout(home.findViewById(R.id.rvDynamic));
        // Position 1 is the signed-in user's own dynamic in the seed data. The text assert below
        // confirms this and prints the whole feed text if it fails.
        View own = feed.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(feed).toString(), texts(own).contains("今天在地铁里单曲循环了《北方的风》"));
        own.findViewById(R.id.im_commentview).performClick();
        DynamicDetailActivity detail = Social.next(home, DynamicDetailActivity.class);
        RecyclerView rows = Social.layout(detail.findViewById(R.id.rv_dynamic));
        assertTrue(texts(rows).toString(), texts(rows).contains("今天在地铁里单曲循环了《北方的风》"));

        // Copy a comment from its long-press menu.
        TextView comment = Social.find(rows, "我也是！");
        comment.performLongClick();
        // The long press marks the comment as the menu target; the COPY item is then selected by
        // calling onContextItemSelected with the holder's id.
        detail.onContextItemSelected(new RoboMenuItem(DynamicCommentItemHolder.COPY));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我也是！", clipboard.getText().toString());

        // A reply draft left with Back and reopened is sent; replying there again starts empty.
        EditText input = detail.findViewById(R.id.et_comment);
        // Clicking a comment starts a reply to it in the page's single input field.
        comment.performClick();
        input.setText("同感");
        // Back is sent as a key event to the activity, so the test can see whether the draft is
        // kept once the reply is left.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        comment.performClick();
        // Reopening the same reply shows the kept draft.
        assertEquals("同感", input.getText().toString());
        detail.findViewById(R.id.send_btn).performClick();
        settle(1000);
        // The list is laid out again after sending, since its rows may have been rebuilt. Replying
        // to the same comment now must start with an empty field.
        Social.find(Social.layout(rows), "我也是！").performClick();
        assertEquals("", input.getText().toString());

        // Delete: the more button of one's own dynamic offers delete, then asks to confirm.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_dynamic_more).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        TextView action = popup.getContentView().findViewById(R.id.tv_report);
        assertEquals("删除", action.getText().toString());
        action.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        assertTrue(detail.isFinishing());
        // User 201's own list on the server is empty after deletion.
        assertEquals(0, Social.api("app/msg/get_dynamic_list_myself?uid=201").getJSONArray("list").length());
        Social.layout(feed);
        // After another layout, 6 items remain: one fewer than the 7 (six posts and the footer)
        // that DynamicFeedAppTest counts.
        assertEquals(6, feed.getAdapter().getItemCount());
    }
}
