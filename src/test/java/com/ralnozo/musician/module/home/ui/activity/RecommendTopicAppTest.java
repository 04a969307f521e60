package com.ralnozo.musician.module.home.ui.activity;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.module.home.Discover.follow;
import static com.ralnozo.musician.module.home.Discover.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemRecommendTopicBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The topic list and the musician topic list; a topic opens what it is about. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class RecommendTopicAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void topicsOpenTheirSongListOrMusician() throws Exception {
        Application app = AppHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(1000);
        Router.openRecommendTopicActivity(home, RecommendTopicActivity.PAGE_TYPE_TOPIC);
        // The plain topic type's only topic links to song list 3001.
        assertEquals("musician://songlist/home?songlist_id=3001", openFirst(home, "话题：清晨听什么"));
        Router.openRecommendTopicActivity(home, RecommendTopicActivity.PAGE_TYPE_ARTIST);
        // The artist type's only topic links to user 102.
        assertEquals("musician://user/home?uid=102", openFirst(home, "乐队专题：乌云乐队"));
    }

    /** Opens the topic page, checks it lists one topic with the title, taps it and says what it opened. */
    private static String openFirst(HomeActivity home, String title) throws Exception {
        // follow takes the page the last router call started, so openFirst has to run right after
        // each openRecommendTopicActivity.
        RecommendTopicActivity page = follow(home);
        RecyclerView list = page.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        ItemRecommendTopicBinding topic = DataBindingUtil.getBinding(row(list, 0));
        // The title is read from the binding's data item rather than from the text on screen.
        assertEquals(title, topic.getData().getTitle());
        topic.ivCover.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // Finishing the page before returning keeps it from lingering when the next router call
        // starts another page.
        page.finish();
        return next.getDataString();
    }
}
