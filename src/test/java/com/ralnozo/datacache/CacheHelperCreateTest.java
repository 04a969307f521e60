/*
 * Checks that a new Album carries an Album_CacheHelper, that setters record changed tracked fields
 * in call order, that updateTo copies just those onto another Album, and that resetCache clears
 * the record.
 */
package com.ralnozo.datacache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.helper.Album_CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every album gets its field helper, which records changed fields and copies them by id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheHelperCreateTest {

    @Test
    public void albumHelperTracksAndCopiesChangedFields() {
        Album album = new Album();
        assertTrue(album.getHelper() instanceof Album_CacheHelper);

        album.setTitle("夜曲");
        album.setIs_favorite(1);
        // setId is called after the tracked setters but must not appear in the changed list.
        album.setId("untracked");
        // The expected array fixes both the order (title before is_favorite) and that id is
        // absent.
        assertArrayEquals(new int[]{CF.title, CF.is_favorite}, album.getHelper().getChangedCaches());

        Album other = new Album();
        // The ids come from getChangedCaches, so only title and is_favorite are copied onto other.
        album.getHelper().updateTo(album.getHelper().getChangedCaches(), other);
        assertEquals("夜曲", other.getTitle());
        assertEquals(1, other.getIs_favorite());

        album.getHelper().resetCache();
        // After reset the changed list is empty with length 0, not null.
        assertEquals(0, album.getHelper().getChangedCaches().length);
    }
}
