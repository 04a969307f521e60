/*
 * Opens the show list from a bare Activity, clicks its second row and checks the detail rows by
 * adapter position: 0 title and comment button, 1 venue, 4 organiser, 5 photo strip, 6 performance
 * HTML. Each screen is built from the intent the previous one recorded as started. row scrolls a
 * position into view before reading it, because a RecyclerView holds views only for bound
 * positions.
 */
package com.ralnozo.musician.module.showstart.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.dynamic.ui.activity.PhotoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A show picked in the show list opens its detail (title, venue, performance text, photos,
 * its comments); the venue and the organiser open their pages with their shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class ShowStartDetailAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void showsDetailVenueOrganiserAndPhotos() throws Exception {
        AppHost.start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openShowStartActivity(home);
        ShowStartListActivity list = Robolectric.buildActivity(ShowStartListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settle(1000);
        ((RecyclerView) list.findViewById(R.id.rv_show_list)).getChildAt(1).performClick();
        ShowStartDetailActivity detail = Robolectric.buildActivity(ShowStartDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        settle(1000);
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.rv_show_detail);
        assertTrue(texts(row(rows, 0)).contains("乌云乐队《雷雨》巡演 北京站"));
        assertTrue(texts(row(rows, 1)).contains("疆进酒"));
        // The performance text is loaded into a WebView with loadDataWithBaseURL, and the shadow
        // keeps the last data passed so the HTML can be searched.
        String html = shadowOf((WebView) row(rows, 6).findViewById(R.id.wv_show_performance)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>雷雨巡演北京站，现场首演新歌。</p>"));

        row(rows, 0).findViewById(R.id.iv_comment).performClick();
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals("showstart", comments.getStringExtra("type"));
        // The comment screen receives the show's id 6001 as its target, with type showstart.
        assertEquals("6001", comments.getStringExtra("COMMENT_TARGET_ID"));

        // The photo strip is a nested RecyclerView reusing the id rv_show_detail inside row 5, so
        // findViewById on the row finds the inner list, not the outer one.
        RecyclerView strip = (RecyclerView) row(rows, 5).findViewById(R.id.rv_show_detail);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(0).performClick();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photos.getComponent().getClassName());
        // The photo screen receives an image list of exactly one entry.
        assertEquals(1, photos.getStringArrayListExtra(PhotoActivity.IMAGE_LIST).size());

        row(rows, 1).findViewById(R.id.ll_place).performClick();
        ShowPlaceActivity place = Robolectric.buildActivity(ShowPlaceActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settle(1000);
        assertEquals("疆进酒", ((TextView) place.findViewById(R.id.header_title)).getText().toString());
        List<String> atPlace = texts(place.findViewById(R.id.viewpager));
        // The venue page lists both shows held there, including the one opened.
        assertTrue(atPlace.contains("乌云乐队 跨年演出") && atPlace.contains("乌云乐队《雷雨》巡演 北京站"));

        row(rows, 4).findViewById(R.id.ll_sponsor).performClick();
        ShowSponsorActivity sponsor = Robolectric.buildActivity(ShowSponsorActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settle(1000);
        assertEquals("回声现场", ((TextView) sponsor.findViewById(R.id.header_title)).getText().toString());
        List<String> bySponsor = texts(sponsor.findViewById(R.id.viewpager));
        assertTrue(bySponsor.contains("乌云乐队 跨年演出") && bySponsor.contains("乌云乐队《雷雨》巡演 北京站"));
    }

    /** The row of the detail list at the position, scrolled into view. */
    private static View row(RecyclerView rows, int position) throws InterruptedException {
        rows.scrollToPosition(position);
        settle(1000);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would end the test with a NullPointerException.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
