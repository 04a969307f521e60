/*
 * Covers comments end to end for a signed-in user. On song 1001's comment page an empty send is
 * refused, and a sent comment must reach the server first in its list and then show in the page.
 * Tapping the musician's comment turns the next send into a reply to it, and the like button sets
 * its like status. The user's own comment is deleted through its long-press menu. A comment
 * written on dynamic 5001's detail page must reach the server and show in that page. Results are
 * read back from the server through Social.api, and the row helper looks only at rows currently
 * attached to the list.
 */
package com.ralnozo.musician.module.comment.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.common.holder.CommentHolder;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicDetailActivity;
import com.ralnozo.musician.module.user.Social;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Comment on a song, reply to a comment, like it, delete one's own; comment on a dynamic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class CommentAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void commentReplyLikeDeleteAndDynamicComment() throws Exception {
        AppHost.start();
        Social.login("13800000001");
        Activity from = Social.caller();
        Router.openCommentActivity(from, "song", "1001");
        CommentActivity page = Social.next(from, CommentActivity.class);
        RecyclerView list = Social.layout(page.findViewById(R.id.recycler_view));
        assertTrue(texts(list).toString(), texts(list).toString().contains("谢谢喜欢"));

        // An empty comment is refused before anything is sent.
        page.findViewById(R.id.send_btn).performClick();
        // The toast must appear without any request, so a short wait is enough.
        settle(200);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        send(page, "副歌很好听");
        // Reading the server's list checks what was stored, not only what the page draws.
        JSONArray comments = Social.api("app/comment/list?subject_type=song&thread_id=1001").getJSONArray("list");
        assertEquals(3, comments.length());
        // The newest comment comes first in the server's list, so index 0 is the one just sent.
        assertEquals("副歌很好听", comments.getJSONObject(0).getString("content"));
        Social.layout(list);
        assertTrue(texts(list).contains("副歌很好听"));

        // Tapping the musician's comment makes the next one a reply to it; then a like.
        row(list, "谢谢喜欢").findViewById(R.id.ll_comment).performClick();
        send(page, "一起加油");
        JSONObject reply = Social.api("app/comment/list?subject_type=song&thread_id=1001").getJSONArray("list").getJSONObject(0);
        assertEquals("一起加油", reply.getString("content"));
        // reply_data holds the replied-to comment's author, here the musician.
        assertEquals("林小北", reply.getJSONObject("reply_data").getString("un"));
        Social.layout(list);
        row(list, "谢谢喜欢").findViewById(R.id.tv_up).performClick();
        settle(800);
        // like_status is a string field, so "1" is compared as text.
        assertEquals("1", find(Social.api("app/comment/list?subject_type=song&thread_id=1001"), "谢谢喜欢").getString("like_status"));

        // Delete one's own comment from its long-press menu.
        Social.layout(list);
        // The long press registers this row's comment as the context menu's subject, so the delete
        // below acts on it.
        Social.longPress(row(list, "副歌很好听").findViewById(R.id.ll_right));
        // The delete item is handed to the activity directly, the same call that choosing it from
        // the menu makes.
        page.onContextItemSelected(new RoboMenuItem(CommentHolder.MENU_DELETE));
        settle(1000);
        // find returns null once no comment has that content, which is how the deletion shows.
        assertEquals(null, find(Social.api("app/comment/list?subject_type=song&thread_id=1001"), "副歌很好听"));

        // A dynamic's comments are written on its detail page.
        Router.openDynamicDetailActivity(from, "DynamicDetail", "动态详情", "5001", null);
        DynamicDetailActivity detail = Social.next(from, DynamicDetailActivity.class);
        ((EditText) detail.findViewById(R.id.et_comment)).setText("老歌新听");
        detail.findViewById(R.id.send_btn).performClick();
        settle(1000);
        JSONObject onDynamic = Social.api("app/comment/list?subject_type=dynamic&thread_id=5001");
        // total counts the dynamic's comments, so exactly one means the send created a single
        // comment.
        assertEquals(1, onDynamic.getInt("total"));
        assertEquals("老歌新听", onDynamic.getJSONArray("list").getJSONObject(0).getString("content"));
        RecyclerView rows = Social.layout(detail.findViewById(R.id.rv_dynamic));
        assertTrue(texts(rows).toString(), texts(rows).contains("老歌新听"));
    }

    /**
     * Fills the box and presses send, then waits for the request and the list refresh.
     */
    private static void send(CommentActivity page, String text) throws InterruptedException {
        ((EditText) page.findViewById(R.id.et_comment)).setText(text);
        page.findViewById(R.id.send_btn).performClick();
        settle(1000);
    }

    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, so the row must be on screen after layout.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView comment = list.getChildAt(i).findViewById(R.id.tv_comment);
            // endsWith lets a row match when its text has more before the comment itself; rows
            // without tv_comment are skipped.
            if (comment != null && comment.getText().toString().endsWith(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every text found, so a failure shows what the list held.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static JSONObject find(JSONObject page, String content) throws Exception {
        JSONArray list = page.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            if (content.equals(list.getJSONObject(i).getString("content"))) {
                return list.getJSONObject(i);
            }
        }
        // null stands for "no such comment" and is asserted on after the delete.
        return null;
    }
}
