/*
 * Drives a musician's home screen from start to finish under Robolectric. It opens the home page
 * through Router for uid 101, checks the tab labels, then checks the texts of the first and third
 * pages. It then follows the profile, events, photos and crowdfunding links through the info
 * fragment's data binding; each new screen is taken with Social.next from the activity that
 * started it. It also opens the album list and the video list directly, taps the profile link on a
 * fragment with no data yet, and reloads a video list whose total is already reached.
 * AppHost.start must run before any screen is opened.
 */
package com.ralnozo.musician.module.user;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.user.UserVideoInfo;
import com.ralnozo.musician.databinding.FragmentHomeUserinfoBinding;
import com.ralnozo.musician.module.user.vm.UserHomeViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A musician's home page (works, dynamics, profile) and its sub-pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class UserHomeAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void musicianHomeAndSubPages() throws Exception {
        AppHost.start();
        Activity from = Social.caller();
        Router.openUserHomeActivity(from, "101");
        UserHomeActivity home = Social.next(from, UserHomeActivity.class);
        // Comparing the string form of the whole list fixes how many tabs there are and their
        // order, as well as their labels.
        assertEquals("[作品, 动态, 资料]", texts(home.findViewById(R.id.vpTabStrip)).toString());
        List<String> works = texts(home.findViewById(R.id.viewpager));
        assertTrue(works.toString(), works.contains("北方的风") && works.contains("我分享了众筹："));
        // The delisted title must not appear on the works page, even though the other works do.
        assertTrue(works.toString(), !works.contains("旧歌（已下架）"));
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle(500);
        assertTrue(texts(home.findViewById(R.id.viewpager)).contains("公告：新专辑众筹进行中"));

        // The info fragment is looked up among the activity's fragments, and its binding is taken
        // from its root view. If no UserInfoFragment is attached, info stays null and the first
        // click below throws.
        FragmentHomeUserinfoBinding info = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserInfoFragment) {
                info = DataBindingUtil.getBinding(f.getView());
            }
        }
        info.tvProfile.performClick();
        UserIntroduceActivity profile = Social.next(home, UserIntroduceActivity.class);
        assertTrue(texts(profile.getWindow().getDecorView()).contains("北京民谣歌手，2015年开始在酒吧驻唱。"));

        // Each section's title row (rlTitle) opens that section's list screen. Social.next looks
        // for it among the activities that home started.
        info.eventTitleMore.rlTitle.performClick();
        UserEventActivity events = Social.next(home, UserEventActivity.class);
        assertTrue(texts(events.getWindow().getDecorView()).contains("林小北《北方》专场 上海站"));

        info.photoTitleMore.rlTitle.performClick();
        UserInfoMorePhotoActivity photos = Social.next(home, UserInfoMorePhotoActivity.class);
        // The photo count is pinned at 2 by asking the API directly, while the screen is only
        // required to show a non-empty list.
        assertEquals(2, Social.api("app/artist/photolist?uid=101").getJSONArray("list").length());
        assertTrue(Social.layout(photos.findViewById(R.id.rv_photo)).getAdapter().getItemCount() > 0);

        info.crowdTitleMore.rlTitle.performClick();
        UserInfoCrowdListActivity crowds = Social.next(home, UserInfoCrowdListActivity.class);
        assertTrue(texts(crowds.getWindow().getDecorView()).contains("林小北首张实体专辑《北方》"));

        // The album list is opened from the first caller, so it is looked up among the activities
        // that from started, not home's.
        Router.openUserAlbumListActivity(from, "101");
        UserAlbumListActivity albums = Social.next(from, UserAlbumListActivity.class);
        RecyclerView albumRows = Social.layout(albums.findViewById(R.id.rv_albums));
        assertEquals(1, albumRows.getAdapter().getItemCount());
        // The single album row shows the album title followed by the artist name.
        assertEquals("[北方, 林小北]", texts(albumRows).toString());

        // A profile tap before the home data has come does nothing.
        UserInfoFragment early = UserInfoFragment.getInstance(new UserHomeViewModel());
        // commitNow attaches the fragment at once, so its view and binding exist for the click on
        // the next line. The test only needs that click to finish without throwing.
        home.getSupportFragmentManager().beginTransaction().add(early, "early").commitNow();
        ((FragmentHomeUserinfoBinding) DataBindingUtil.getBinding(early.getView())).tvProfile.performClick();

        // Reload after every video has come fetches no copies.
        Router.openUserVideoListActivity(from, new Gson().fromJson("{\"total_count\":\"1\",\"list\":[]}", UserVideoInfo.class), "103");
        UserInfoMoreVideoActivity videos = Social.next(from, UserInfoMoreVideoActivity.class);
        videos.findViewById(R.id.tv_reload).performClick();
        settle(1500);
        // After the reload settles, the adapter holds exactly the one video the total reports.
        assertEquals(1, ((RecyclerView) videos.findViewById(R.id.rv_video)).getAdapter().getItemCount());
    }
}
