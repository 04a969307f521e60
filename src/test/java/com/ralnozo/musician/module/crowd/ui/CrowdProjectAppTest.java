/*
 * Browses crowdfunding on a tall screen. The list must hold at least two projects and show the
 * first one's title. Its first visible clickable view opens the project page. There the card row
 * shows the amount raised and the percentage, another row names the initiator, and a WebView row
 * is fed the introduction HTML. The comment button opens the comment page, titled with the project
 * and its comment count. The row helper scrolls each position into place before reading it.
 */
package com.ralnozo.musician.module.crowd.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.comment.ui.CommentActivity;
import com.ralnozo.musician.module.user.Social;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The crowdfunding list shows the projects, the newest first; a project opens its detail
 * with the amount raised, the initiator and the introduction page; its comments are titled with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class CrowdProjectAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    // A phone's screen, where the first frame, before the project has come, already holds the introduction.
    @Test
    @Config(qualifiers = "h800dp")
    public void browsesProjectsAndOpensDetail() throws Exception {
        // The first thing is AppHost.start, before any activity exists.
        AppHost.start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openCrowdListActivity(home);
        CrowdListActivity list = Robolectric.buildActivity(CrowdListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(1000);
        RecyclerView projects = (RecyclerView) list.findViewById(R.id.recycler_view);
        assertTrue(projects.getAdapter().getItemCount() >= 2);
        View first = projects.getChildAt(0);
        assertTrue(texts(first).contains("林小北首张实体专辑《北方》"));
        // clickable searches down from the row, so the tap lands on whichever view carries the
        // click listener.
        clickable(first).performClick();

        ProjectActivity project = Robolectric.buildActivity(ProjectActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        settle(1000);
        RecyclerView rows = (RecyclerView) project.findViewById(R.id.recycler_view);
        // Rows are read by position: 0 the card, 1 the action bar with comments, 2 the initiator,
        // 3 the introduction.
        List<String> card = texts(row(rows, 0));
        assertTrue(card.toString(), card.contains("林小北首张实体专辑《北方》") && card.contains("¥12050  已筹") && card.contains("24%"));
        assertTrue(texts(row(rows, 2)).contains("林小北"));
        WebView intro = (WebView) row(rows, 3).findViewById(R.id.webView);
        // The shadow records the HTML passed to loadDataWithBaseURL, so the check reads what was
        // loaded without rendering it.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("<p>我们想把《北方》压成黑胶。</p>"));

        // 评论 opens the project's comments, titled with its title and comment count.
        ((View) row(rows, 1).findViewById(R.id.iv_comment).getParent()).performClick();
        // The comments button has no listener itself; its parent takes the tap, which is why the
        // click goes to getParent().
        CommentActivity comments = Social.next(project, CommentActivity.class);
        // The count in brackets is the project's comment count, zero here.
        assertTrue(texts(comments.getWindow().getDecorView()).contains("林小北首张实体专辑《北方》（0）"));
    }

    private static View row(RecyclerView rows, int position) throws InterruptedException {
        // Scrolling first lets the holder be bound; a position never laid out gives null from
        // findViewHolderForAdapterPosition and the call fails.
        rows.scrollToPosition(position);
        settle(1000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View clickable(View v) {
        // The search is depth first, parent before children, and isShown skips views that are
        // hidden or under a hidden parent.
        if (v.isShown() && v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // null means no visible view in this subtree has a click listener.
        return null;
    }
}
