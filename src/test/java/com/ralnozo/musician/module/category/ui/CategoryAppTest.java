/*
 * Checks the recommended musicians page. Its style strip lists three styles, and musicians are
 * grouped under each style. Tapping the folk style opens that style's list with its two musicians.
 * A second pass replaces the API server on the same port with a local one that serves any style in
 * pages of 20 and records each page asked for. It takes that server down so the request for page 1
 * fails, brings it back, and scrolls to the end again. The final check proves the failed page is
 * asked for again and no page is skipped. The finally block puts the app's own API server back on
 * its port.
 */
package com.ralnozo.musician.module.category.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.home.Discover.follow;
import static com.ralnozo.musician.module.home.Discover.open;
import static com.ralnozo.musician.module.home.Discover.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.genre.MusicianStyle;
import com.ralnozo.musician.databinding.ItemHomeCategoryChooseCardBinding;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.user.UserRecommendActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Recommended musicians grouped by style; a style opens all its musicians. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class CategoryAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void stylesListTheirMusicians() throws Exception {
        Application app = AppHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(1000);
        Router.openUserRecommendActivity(home);
        UserRecommendActivity recommend = follow(home);
        RecyclerView styles = recommend.findViewById(R.id.rvCategoryChoose);
        assertEquals(Arrays.asList("民谣", "摇滚", "电子"), texts(styles));
        List<String> shown = texts(recommend.findViewById(R.id.rvCategory));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("民谣音乐人", "林小北", "陈一", "摇滚音乐人", "乌云乐队")));

        // getBinding returns the binding the adapter inflated for that row, which gives typed
        // access to its llCategory view.
        ItemHomeCategoryChooseCardBinding folk = DataBindingUtil.getBinding(row(styles, 0));
        folk.llCategory.performClick();
        CategoryListActivity list = follow(recommend);
        RecyclerView musicians = list.findViewById(R.id.rcArtist);
        assertEquals(2, musicians.getAdapter().getItemCount());
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("民谣", "林小北", "陈一")));

        // A style with more than one page: the second page fails (the server can't be reached),
        // and scrolling down again asks for that page, not the next.
        int apiPort = AppHost.servers().api.port();
        // The server's handler adds pages on its own thread while the test reads them, so a
        // copy-on-write list avoids unsafe sharing.
        List<String> pages = new CopyOnWriteArrayList<>();
        // The app's server must release the port before the local server can bind it; keeping the
        // same port keeps the app's base address valid.
        AppHost.servers().api.stop();
        HttpServer server = musicians(apiPort, pages);
        try {
            MusicianStyle style = new MusicianStyle();
            style.setGenre_id("9");
            style.setGenre_name("爵士");
            // The Intent carries a made-up genre 9; the local server answers any style, so the
            // first page of 20 loads from it.
            musicians = open(new Intent(app, CategoryListActivity.class).putExtra("MUSICIANSTYLE", style)).findViewById(R.id.rcArtist);
            // With the server gone, the request for the next page cannot connect and so is never
            // recorded.
            server.stop(0);
            // Position 20 is just past page 0's 20 rows, so reaching it makes the list ask for
            // page 1.
            row(musicians, 20);
            settle(1000);
            server = musicians(apiPort, pages);
            // Going back to the top and down to position 20 again makes the list reach its end a
            // second time, which triggers the retry.
            row(musicians, 0);
            row(musicians, 20);
            settle(1000);
            // Page 0 from the first load and page 1 from the retry; if the list had moved on, the
            // record would read 0 then 2.
            assertEquals(Arrays.asList("0", "1"), pages);
        } finally {
            server.stop(0);
            // Restarting on the saved port leaves the shared API server where later tests expect
            // it.
            AppHost.servers().api.start(apiPort);
        }
    }

    /** Answers the musician list of any style with full pages of 20 and notes each page asked for. */
    private static HttpServer musicians(int port, List<String> pages) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/indie/artistlist", exchange -> {
            // The pattern keeps the digits after "page=", so "genre_id=9&page=1" becomes "1"; a
            // query with no page parameter stays whole, and parseInt then throws.
            String page = exchange.getRequestURI().getQuery().replaceAll(".*page=(\\d+).*", "$1");
            pages.add(page);
            StringBuilder users = new StringBuilder();
            for (int i = 0; i < 20; i++) {
                // Numbers run on across pages: page 1 gives n from 20 to 39, so uids "920" to
                // "939" and names "乐手20" onward.
                int n = Integer.parseInt(page) * 20 + i;
                users.append(i == 0 ? "" : ",").append("{\"uid\":\"9").append(n).append("\",\"un\":\"乐手").append(n).append("\"}");
            }
            // A total_count of 100 against 20 rows a page leaves more pages to load after each
            // one.
            byte[] body = ("{\"errno\":22000,\"errmsg\":\"\",\"data\":{\"list\":[" + users + "],\"total_count\":100}}").getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, because each Chinese
            // name takes several bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
