/*
 * Checks that the parcel cache persists a user across a restart. initCache repeats the
 * application's cache setup, and a User is stored through updateCache. The test waits for the
 * background write by polling the artist lookup on the users table. It then runs initCache again
 * to get an empty memory pool over the same database, and reads the user back by type and uid.
 * Looking up a uid that was never stored must throw CacheExpiredException.
 */
package com.ralnozo.musician.parcelcache.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.ralnozo.musician.application.setting.ParcelCacheSetting;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.net.access.cache.SongCacheService;
import com.ralnozo.musician.net.access.cache.UserCacheService;
import com.ralnozo.musician.parcelcache.exception.CacheExpiredException;
import com.ralnozo.musician.parcelcache.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The parcel cache keeps a user in memory and in its SQLite table, and reads it back after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {

    /** What MusicianApplicationLike.initCache does. */
    private static UserCacheService initCache(Context context) {
        // The user service is kept and returned so the test can query its table directly; the song
        // service is added only to match the application's setup.
        CacheManager.init(new ParcelCacheSetting(context));
        UserCacheService users = new UserCacheService();
        CacheManager.getInstance().addCacheService(users);
        CacheManager.getInstance().addCacheService(new SongCacheService());
        return users;
    }

    @Test
    public void userIsReadBackFromDiskAfterTheMemoryPoolIsGone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserCacheService users = initCache(context);
        User user = new User();
        user.setUid("42");
        user.setUn("夜莺");
        user.setArtist_id("a7");
        user.setFans_cnt(12);
        user.setIs_rewardable(true);
        // updateCache returns the very object it was given.
        assertSame(user, CacheManager.updateCache(user));

        // the write runs on the cache thread; the artist lookup reads the users table
        long deadline = System.currentTimeMillis() + 10000;
        // The artist lookup returns null until the row exists, as the "nobody" check below shows.
        // The loop retries every 20 ms and fails after 10 s.
        while (!"42".equals(users.queryUidWithArtistId("a7"))) {
            assertTrue("user row never written", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        assertNull(users.queryUidWithArtistId("nobody"));

        // a new start: empty memory pool, same database
        initCache(context);
        // getCacheType gives the type key for User, under which getCache looks up uid 42.
        String type = CacheUtils.getCacheType(User.class);
        User read = (User) CacheManager.getCache(type, "42");
        // A different instance shows the user was rebuilt from the stored row, and every field set
        // before storing must survive.
        assertNotSame(user, read);
        assertEquals("夜莺", read.getUn());
        assertEquals("a7", read.getArtist_id());
        assertEquals(12, read.getFans_cnt());
        assertTrue(read.isIs_rewardable());
        try {
            // A miss is reported by throwing CacheExpiredException, not by returning null.
            CacheManager.getCache(type, "43");
            fail("a user never stored must be a miss");
        } catch (CacheExpiredException expected) {
        }
    }
}
