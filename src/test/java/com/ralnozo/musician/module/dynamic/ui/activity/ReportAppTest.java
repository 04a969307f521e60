/*
 * Signs in, opens another user's dynamic from feed position 0 and reports it from the more popup.
 * On the way, it checks that ReportActivity refuses an empty choice and refuses rb_report6 without
 * text. It then opens the user's own dynamic at position 1 and reports a comment from its
 * long-press menu. Each accepted report must start ReportActivitySuccess, and Social.next fetches
 * and builds each next screen.
 */
package com.ralnozo.musician.module.dynamic.ui.activity;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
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
import org.robolectric.shadows.ShadowToast;

/** Report another user's dynamic, then a comment; each report ends on the success page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class ReportAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void reportDynamicAndComment() throws Exception {
        Application app = AppHost.start();
        Social.login("13800000001");
        HomeActivity home = Social.dynamicTab(app);
        RecyclerView feed = Social.layout(home.findViewById(R.id.rvDynamic));

        // Someone else's dynamic: its more button offers the report.
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_commentview).performClick();
        DynamicDetailActivity other = Social.next(home, DynamicDetailActivity.class);
        Social.layout(other.findViewById(R.id.rv_dynamic)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.im_dynamic_more).performClick();
        // For someone else's dynamic, the popup's action reads 举报.
        TextView action = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report);
        assertEquals("举报", action.getText().toString());
        action.performClick();
        ReportActivity report = Social.next(other, ReportActivity.class);

        // No reason, or "other" without a text, is refused before anything is sent.
        report.findViewById(R.id.tv_report).performClick();
        settle(200);
        // With no reason checked, a toast is shown and nothing is sent.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        ((RadioButton) report.findViewById(R.id.rb_report6)).setChecked(true);
        report.findViewById(R.id.tv_report).performClick();
        settle(500);
        // rb_report6 is the "other" reason and needs text. Left empty, it is refused too: no
        // success page starts, so the next started activity is null.
        assertEquals(null, shadowOf(report).getNextStartedActivity());
        ((RadioButton) report.findViewById(R.id.rb_report1)).setChecked(true);
        // rb_report1 needs no text, so this submit goes through.
        report.findViewById(R.id.tv_report).performClick();
        settle(1000);
        ReportActivitySuccess done = Social.next(report, ReportActivitySuccess.class);
        // The report page finishes itself after opening the success page.
        assertTrue(report.isFinishing());
        assertTrue(texts(done.getWindow().getDecorView()).contains("举报成功"));

        // A comment by someone else on one's own dynamic: its long-press menu reports it.
        Social.layout(feed).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.im_commentview).performClick();
        DynamicDetailActivity own = Social.next(home, DynamicDetailActivity.class);
        // The comment 我也是！ is found by text in the freshly laid-out list and long-pressed, so the
        // menu targets it.
        Social.longPress(Social.find(Social.layout(own.findViewById(R.id.rv_dynamic)), "我也是！"));
        // REPORT is passed straight to onContextItemSelected, as the copy step in
        // DynamicDetailAppTest does with COPY.
        own.onContextItemSelected(new RoboMenuItem(DynamicCommentItemHolder.REPORT));
        ReportActivity commentReport = Social.next(own, ReportActivity.class);
        ((RadioButton) commentReport.findViewById(R.id.rb_report3)).setChecked(true);
        commentReport.findViewById(R.id.tv_report).performClick();
        settle(1000);
        // For the comment report, only reaching ReportActivitySuccess is checked.
        Social.next(commentReport, ReportActivitySuccess.class);
    }
}
