/*
 * Puts a GPS fix near Shanghai into the shadow LocationManager, opens the show list and walks it
 * through month filtering, the located-city offer, picking Beijing in ShowStartLocationActivity
 * and a recreate. The month to filter by is cut from a show card's time text, so expected values
 * come from what the list shows, not fixed dates. The month picker is a ViewPager of two year
 * grids, each found by the FragmentPagerAdapter tag "android:switcher:<pager id>:<page>", where
 * month m is child m - 1. shows reads each visible card's title and time in list order.
 */
package com.ralnozo.musician.module.showstart.ui;

import static com.ralnozo.musician.AppHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The show list opens nationwide, offers the city the location service reports, lists
 * that city's shows, lets the user pick another city from the city list and narrows the list to
 * a month picked in the month grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class ShowStartListAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void browsesShowsByLocatedOrPickedCityAndMonth() throws Exception {
        Application app = AppHost.start();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both the enabled provider and the last known location are set on the shadow, so a lookup
        // sees a fix at 31.2, 121.5 stamped with the current time.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location shanghai = new Location(LocationManager.GPS_PROVIDER);
        shanghai.setLatitude(31.2);
        shanghai.setLongitude(121.5);
        shanghai.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, shanghai);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openShowStartActivity(home);
        ActivityController<ShowStartListActivity> screen = Robolectric.buildActivity(ShowStartListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        ShowStartListActivity list = screen.get();
        settle(1000);
        // Before the located city is accepted, the list is nationwide and holds two shows.
        assertEquals("全国", text(list, R.id.tv_location));
        List<String> all = shows(list);
        assertEquals(2, all.size());

        // One month: only that month's shows stay; all shows again.
        String show = all.get(1);
        // The month is the 8 characters after "时间：": the first 5 are matched against the year tab
        // text, characters 5-6 parse as the month number and everything from 5 on must equal the
        // grid cell's label.
        String month = show.substring(show.indexOf("时间：") + 3, show.indexOf("时间：") + 11);
        list.findViewById(R.id.tv_month).performClick();
        settle(1000);
        // Page 0 when the show's year matches the first tab, otherwise page 1.
        int page = month.substring(0, 5).equals(text(list, R.id.tv_time1)) ? 0 : 1;
        list.findViewById(page == 0 ? R.id.tv_time1 : R.id.tv_time2).performClick();
        settle(1000);
        // FragmentPagerAdapter tags its fragments with the pager id and page index, which is the
        // only handle the test has on the grid.
        Fragment grid = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        RecyclerView months = (RecyclerView) grid.getView().findViewById(R.id.rv_show_month);
        // For month 07 this is child 6; it relies on all twelve cells being laid out without
        // scrolling.
        View cell = months.getChildAt(Integer.parseInt(month.substring(5, 7)) - 1);
        assertEquals(month.substring(5), ((TextView) cell.findViewById(R.id.tv_month)).getText().toString());
        cell.findViewById(R.id.fl_time).performClick();
        settle(1000);
        // After picking, tv_month shows the chosen month in place of 全部演出.
        assertEquals(month, text(list, R.id.tv_month));
        List<String> inMonth = new ArrayList<>();
        for (String s : all) {
            if (s.contains("时间：" + month)) {
                inMonth.add(s);
            }
        }
        // The expected list keeps the order of all, so the filtered screen must keep the original
        // order too.
        assertEquals(inMonth, shows(list));
        list.findViewById(R.id.tv_month).performClick();
        settle(1000);
        list.findViewById(R.id.tv_all_show).performClick();
        settle(1000);
        assertEquals("全部演出", text(list, R.id.tv_month));
        assertEquals(all, shows(list));
        // The picked month is no longer marked in the grid.
        list.findViewById(R.id.tv_month).performClick();
        settle(1000);
        grid = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        months = (RecyclerView) grid.getView().findViewById(R.id.rv_show_month);
        // A null background on iv_back marks a cell as not picked, so after 全部演出 the month has
        // lost its mark.
        assertNull(months.getChildAt(Integer.parseInt(month.substring(5, 7)) - 1).findViewById(R.id.iv_back).getBackground());
        // This second click on tv_month closes the picker the previous click opened.
        list.findViewById(R.id.tv_month).performClick();

        // The located city is offered; switching lists its shows only.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("定位显示您在上海，是否切换到上海？", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        assertEquals("上海", text(list, R.id.tv_location));
        assertEquals(1, shows(list).size());
        assertTrue(shows(list).get(0).startsWith("林小北《北方》专场 上海站"));

        // Another city from the city list.
        list.findViewById(R.id.tv_location).performClick();
        // The city list is started for a result, so once the picker finishes the test hands its
        // result back with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        ShowStartLocationActivity picker = Robolectric.buildActivity(ShowStartLocationActivity.class, pick.intent).setup().get();
        settle(1000);
        ListView cities = (ListView) picker.findViewById(R.id.listview_all_city);
        // The located city leads the list at child 0; Beijing is searched among the rest, and
        // beijing stays null, failing at the click, if it is not laid out.
        assertEquals("上海", ((TextView) cities.getChildAt(0).findViewById(R.id.tv_item_city_name)).getText().toString());
        View beijing = null;
        for (int i = 1; i < cities.getChildCount(); i++) {
            if ("北京".equals(((TextView) cities.getChildAt(i).findViewById(R.id.tv_item_city_name)).getText().toString())) {
                beijing = cities.getChildAt(i);
            }
        }
        beijing.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(list).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(1000);
        assertEquals("北京", text(list, R.id.tv_location));
        assertEquals(1, shows(list).size());
        assertTrue(shows(list).get(0).startsWith("乌云乐队《雷雨》巡演 北京站"));

        // Turning the device rebuilds the screen; its month grid still offers that show's month.
        show = shows(list).get(0);
        month = show.substring(show.indexOf("时间：") + 3, show.indexOf("时间：") + 11);
        // recreate destroys and rebuilds the activity as on a configuration change; the new
        // instance replaces list, and its month grid must still enable the Beijing show's month.
        list = screen.recreate().get();
        settle(1000);
        list.findViewById(R.id.tv_month).performClick();
        settle(1000);
        page = month.substring(0, 5).equals(text(list, R.id.tv_time1)) ? 0 : 1;
        grid = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        months = (RecyclerView) grid.getView().findViewById(R.id.rv_show_month);
        assertTrue(months.getChildAt(Integer.parseInt(month.substring(5, 7)) - 1).findViewById(R.id.fl_time).isEnabled());
    }

    /**
     * Assumes the id belongs to a TextView; any other view throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Title and time of each show card in the list. */
    private static List<String> shows(ShowStartListActivity list) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_show_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = (TextView) rv.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && rv.getChildAt(i).isShown()) {
                out.add(title.getText() + " " + ((TextView) rv.getChildAt(i).findViewById(R.id.tv_show_time)).getText());
            }
        }
        return out;
    }
}
