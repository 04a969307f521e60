/*
 * Signs a user in through the passport bridge, then reads and writes through the app's access
 * classes against local servers. It reads home recommendations, an album, songs, the user's own
 * info and a musician's home page. It then adds a favourite and a comment and reads each back,
 * expecting the count to be one higher. A second test checks that a Volley load falls back to a
 * cached answer wrapped in a callback when its address refuses connections. Before each test,
 * start repeats the process-start setup, and await turns each Observable into a value or a thrown
 * error.
 */
package com.ralnozo.musician.net.access.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.control.VolleyHelper;
import com.android.volley.core.VolleyConfiguration;
import com.ralnozo.music.PassportManager;
import com.ralnozo.music.UserPreferencesController;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.setting.ParcelCacheSetting;
import com.ralnozo.musician.bean.FavoriteInfo;
import com.ralnozo.musician.bean.dynamic.CommentDetails;
import com.ralnozo.musician.bean.home.NewRecommend;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.FavoriteSong;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.user.UserHome;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.net.ApiFactory;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.cache.SongCacheService;
import com.ralnozo.musician.net.access.cache.UserCacheService;
import com.ralnozo.musician.net.core.RetrofitFactory;
import com.ralnozo.musician.parcelcache.cache.CacheManager;

import com.ralnozo.xpress.XPressConfig;
import com.ralnozo.xpress.XPressManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import rx.Observable;
import com.ralnozo.music.entity.response.QQResponseEntity;
import com.ralnozo.musician.AppHost;

import standin.AppSettings;
import standin.Servers;

/**
 * The app, signed in through its passport bridge, reads home, album, song and user data from the
 * stand-in servers, and a favourite and a comment it writes are read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiAccessTest {
    private Servers servers;

    @Before
    public void start() throws Exception {
        servers = AppHost.servers();
        AppSettings.pointApp(servers);
        // As at a process start: the shared Retrofit reads ApiConfig.HOST once; the request headers
        // read the context, and answers merge into the caches, that the application's onCreate sets.
        for (Class<?> c : new Class<?>[]{RetrofitFactory.class, ApiFactory.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The request headers read this static context, which otherwise stays unset because no
        // application onCreate runs here.
        Field context = MusicianApplicationLike.class.getDeclaredField("sContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // The parcel cache is initialised and the user and song services are added, so answers of
        // those types can be merged into the cache.
        CacheManager.init(new ParcelCacheSetting(RuntimeEnvironment.getApplication()));
        CacheManager.getInstance().addCacheService(new UserCacheService());
        CacheManager.getInstance().addCacheService(new SongCacheService());
        XPressManager.getInstance().init(new XPressConfig.XPressConfigBuilder(RuntimeEnvironment.getApplication())
                .setBasePath(RuntimeEnvironment.getApplication().getCacheDir().getPath()).build());
    }

    @Test
    public void readsCatalogueAndUserAndReadsBackFavouriteAndComment() throws Exception {
        // What the passport login page hands to the app's bridge after a good password.
        PassportManager.createInstance(RuntimeEnvironment.getApplication());
        AppHost.logIn("13800000001");
        // Polls up to 200 times at 20 ms for the bridge to store the user name; the assertion that
        // follows fails if it never arrives.
        for (int i = 0; i < 200 && !"听风的人".equals(UserPreferencesController.getInstance().getUserName()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("听风的人", UserPreferencesController.getInstance().getUserName());

        NewRecommend home = await(HomeAccess.getNewRecommend());
        // getModel lists the home sections in order, and index 1 must be the suggested-songs
        // section.
        assertEquals("suggest_songs", home.getModel().get(1));
        assertEquals("霓虹", home.getResult().getSuggest_songs().get(0).getTitle());
        assertFalse(home.getResult().getFocus().isEmpty());

        Album album = await(MusicAccess.getAlbum("2001"));
        assertEquals("北方", album.getTitle());
        assertEquals(3, album.getSonginfo_list().size());
        assertEquals("林小北", album.getArtist_info().getUn());

        Song song = await(MusicAccess.getSong("1001"));
        // The song's first file link must start with the API server's own URL.
        assertEquals(servers.api.url() + "audio/1001.wav", song.getLink_list().get(0).getFile_link());
        assertEquals(0, song.getIs_favorite());
        // A deleted song comes back as an ApiException thrown by await, carrying errno 23602. If
        // the call succeeds instead, the AssertionError is thrown, and since it is not an
        // ApiException it escapes the catch and fails the test.
        try {
            await(MusicAccess.getSong("1010"));
            throw new AssertionError("a deleted song was served");
        } catch (ApiException e) {
            assertEquals(23602, e.getErrorCode());
        }

        User me = await(UserAccess.getUserInfo());
        assertEquals("听风的人", me.getUn());
        UserHome musician = await(UserAccess.getUserHome("101", "101"));
        assertEquals("林小北", musician.getUser_info().getUn());
        assertEquals("北方的风", musician.getSongs().getList().get(0).getTitle());

        // Counts before and after are compared instead of fixed numbers, so earlier favourites on
        // the server don't matter.
        int before = await(UserAccess.getFavoriteSongList(0, 20)).getTotal_count();
        await(UserAccess.createFavorite(new FavoriteInfo(FavoriteInfo.FavoriteType.SONG, "1001")));
        FavoriteSong favourites = await(UserAccess.getFavoriteSongList(0, 20));
        assertEquals(before + 1, favourites.getTotal_count());
        // The new favourite must come first in the list.
        assertEquals("1001", favourites.getSongs().get(0).getSong_id());
        // Reading the song again must now report it as a favourite: 1 instead of the 0 seen
        // earlier.
        assertEquals(1, await(MusicAccess.getSong("1001")).getIs_favorite());

        int commentsBefore = await(DynamicAccess.getCommentList("song", "1001", "", 0, 20)).getTotal();
        await(DynamicAccess.addComment("song", "1001", "副歌很好听"));
        CommentDetails comments = await(DynamicAccess.getCommentList("song", "1001", "", 0, 20));
        // As with favourites, the comment total must rise by one, and the newest comment must be
        // listed first with the signed-in user as author.
        assertEquals(commentsBefore + 1, comments.getTotal());
        assertEquals("副歌很好听", comments.getList().get(0).getContent());
        assertEquals("听风的人", comments.getList().get(0).getUser_info().getUn());
    }

    @Test
    public void passportLoadFallsBackToCachedCallbackWrappedAnswerWhenOffline() throws Exception {
        VolleyHelper.getInstance().init(new VolleyConfiguration.Builder(RuntimeEnvironment.getApplication())
                .builderHasNoHttpConnectCache(true).build());
        // Binding to port 0 takes a free port, and closing the socket leaves an address that
        // refuses connections, so the network attempt can only fail.
        ServerSocket closed = new ServerSocket(0);
        String url = "http://127.0.0.1:" + closed.getLocalPort() + "/oauth2.0/me";
        closed.close();
        // what an earlier answer of graph.qq.com/oauth2.0/me left in the cache
        Cache.Entry entry = new Cache.Entry();
        // The cached body is a JSON object wrapped in callback( ... );, so the openid can be read
        // only if the load unwraps it.
        entry.data = "callback( {\"client_id\":\"1101\",\"openid\":\"o-7\"} );\n".getBytes("UTF-8");
        // The entry is stored under the request URL so the load finds it.
        VolleyHelper.getInstance().getRequestQueue().getCache().put(url, entry);

        // loaded[0] is the success flag and stays null until the callback runs, which the poll
        // below waits for; loaded[1] holds the data.
        final Object[] loaded = new Object[2];
        VolleyHelper.getInstance().loadData(Request.Method.GET, new VolleyHelper.IHelperAction() {
            @Override
            public void setLoadParams(Request<?> request, int netWorkNum) {
            }

            @Override
            public <T> void onDataLoaded(boolean success, T data, int netWorkNum, VolleyError error) {
                loaded[1] = data;
                loaded[0] = success;
            }
        }, url, QQResponseEntity.class, 104);
        // Waits up to 500 rounds of about 10 ms for the callback.
        for (int i = 0; i < 500 && loaded[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A success carrying the cached openid shows the cached answer was delivered despite the
        // refused connection.
        assertEquals(Boolean.TRUE, loaded[0]);
        assertEquals("o-7", ((QQResponseEntity) loaded[1]).getOpenid());
    }

    /** Runs the call, idling the paused main looper until it answers; an error is thrown. */
    private static <T> T await(Observable<T> call) throws Exception {
        // result[0] holds the value and result[1] the error. done is a one-element array so the
        // anonymous subscriber can set it.
        final Object[] result = new Object[2];
        final boolean[] done = new boolean[1];
        call.subscribe(new ApiSubscribe<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
                done[0] = true;
            }
        });
        // Waits up to 500 rounds of 10 ms, about 5 s, before failing with "no answer".
        for (int i = 0; i < 500 && !done[0]; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no answer", done[0]);
        // Errors reach the caller as thrown exceptions, which is how the deleted-song case above
        // catches its ApiException.
        if (result[1] != null) {
            throw (Exception) result[1];
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }
}
