/*
 * Checks the two reward rankings. RewardSongTrendingActivity lists songs by reward total, and the
 * reward button on its first row opens that song's RewardActivity. The fan strip on that page ends
 * in a cell that opens RewardFansTrendingActivity. Each screen is built from the Intent that the
 * previous click started, and each list is awaited until it has items before its counts and texts
 * are checked. The expected names and counts rest on the data served for the account logged in
 * here.
 */
package com.ralnozo.musician.module.reward.ui;

import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.pay.PaySteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.pay.PaySteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The songs ranked by rewards, and from a song's reward page the ranking of its fans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class RewardRankingAppTest {

    /**
     * JUnit runs this after the test whether it passes or fails.
     */
    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void songsAndFansAreRankedByRewards() throws Exception {
        AppHost.start();
        PaySteps.logIn("13800000002");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openRewardSongTrendActivity(caller);
        final RewardSongTrendingActivity songs = Robolectric.buildActivity(RewardSongTrendingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final RecyclerView songList = (RecyclerView) songs.findViewById(R.id.recycler_view);
        // The adapter fills after the request returns, so its count is polled; the wait's result
        // is not asserted and the count check below catches an empty list.
        settleUntil(() -> songList.getAdapter().getItemCount() > 0);

        // 北方的风 has 15 yuan in rewards, 霓虹 2.
        assertEquals(2, songList.getAdapter().getItemCount());
        // findViewByPosition gives null for rows that are not laid out, so these reads rely on
        // both rows being on screen after setup().
        View first = songList.getLayoutManager().findViewByPosition(0);
        assertTrue(texts(first).contains("北方的风"));
        assertTrue(texts(songList.getLayoutManager().findViewByPosition(1)).contains("霓虹"));

        // Its reward button opens the song's reward page; the "more" cell after the fans opens their ranking.
        first.findViewById(R.id.tv_reward).performClick();
        Intent open = shadowOf(songs).getNextStartedActivity();
        final RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, open).setup().get();
        final ViewGroup fans = reward.findViewById(R.id.fan_list);
        settleUntil(() -> fans.getChildCount() > 0);
        // Three children: the two fans and then the "more" cell at index 2, which is the one
        // clicked.
        assertEquals(3, fans.getChildCount());
        fans.getChildAt(2).performClick();
        final RewardFansTrendingActivity ranking = Robolectric.buildActivity(RewardFansTrendingActivity.class,
                shadowOf(reward).getNextStartedActivity()).setup().get();
        final RecyclerView fanList = (RecyclerView) ranking.findViewById(R.id.recycler_view);
        settleUntil(() -> fanList.getAdapter().getItemCount() > 0);
        // The fan ranking holds the same two fans, in rank order 小鹿 then 听风的人.
        assertEquals(2, fanList.getAdapter().getItemCount());
        assertTrue(texts(fanList.getLayoutManager().findViewByPosition(0)).contains("小鹿"));
        assertTrue(texts(fanList.getLayoutManager().findViewByPosition(1)).contains("听风的人"));
    }
}
