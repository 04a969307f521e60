/*
 * Checks RecommendDaily.checkPlaying for album items (target_type "4") and single songs ("3"). It
 * compares an item's own PlayInfo with the play service's PlayInfo: source, song id and status. It
 * then checks that getDesc yields an empty string when data is missing, and that items of types
 * "6", "7" and "4" keep their payload through a Parcel. Items are parsed from JSON by Gson.
 */
package com.ralnozo.musician.bean.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.Observable;
import android.os.Parcel;

import com.google.gson.Gson;
import com.ralnozo.musician.audio.BasePlayService;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.PlayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** When a daily recommendation counts as playing (its row's play button). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendDailyTest {

    @Test
    public void playsWhileItsAlbumOrItsSongPlays() {
        Gson gson = new Gson();
        RecommendDaily album = gson.fromJson("{\"target_type\":\"4\",\"album_info\":{\"id\":\"2003\"}}", RecommendDaily.class);
        // The service reports album 2003 as its source while playing song 1007, which the item
        // itself never names.
        PlayInfo service = new PlayInfo(PlayViewModel.getAlbumFrom("2003"));
        service.setSongId("1007");
        service.setPlayStatus(BasePlayService.STATUS_PLAYING);
        // Any song of the album counts.
        assertTrue(album.checkPlaying(album.getPlayInfo(), service));
        // Checking again notifies nothing: the bound row checks on every change of its PlayInfo.
        final int[] changes = {0};
        // The listener is added only after the first check, so it counts only what the repeated
        // check notifies.
        album.getPlayInfo().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changes[0]++;
            }
        });
        album.checkPlaying(album.getPlayInfo(), service);
        // The state is already playing, so the repeated check sets nothing that fires a change.
        assertEquals(0, changes[0]);
        // Paused is not playing; another album is not this one.
        service.setPlayStatus(BasePlayService.STATUS_PAUSE);
        assertFalse(album.checkPlaying(album.getPlayInfo(), service));
        service.setPlayStatus(BasePlayService.STATUS_PLAYING);
        // Playing is restored first, so only the album source differs in this case.
        service.setPlayFrom(PlayViewModel.getAlbumFrom("2001"));
        assertFalse(album.checkPlaying(album.getPlayInfo(), service));

        // A single counts only for its own song played from the daily list or a link.
        RecommendDaily single = gson.fromJson("{\"target_type\":\"3\",\"song_info\":{\"song_id\":\"1009\"}}", RecommendDaily.class);
        // A single matches on song id 1009 with the daily-recommend source. The jump source counts
        // too, and a different song id fails whatever the source.
        PlayInfo song = new PlayInfo(PlayViewModel.PLAY_FROM_RECOMMEND_DAILY);
        song.setSongId("1009");
        song.setPlayStatus(BasePlayService.STATUS_PLAYING);
        assertTrue(single.checkPlaying(single.getPlayInfo(), song));
        song.setPlayFrom("play_from_jump");
        assertTrue(single.checkPlaying(single.getPlayInfo(), song));
        song.setSongId("1001");
        assertFalse(single.checkPlaying(single.getPlayInfo(), song));
    }

    @Test
    public void aRowWithoutAbstractOrTypeHasAnEmptyDescription() {
        Gson gson = new Gson();
        // A link item that carries no abstract, and an item whose target_type is missing.
        assertEquals("", gson.fromJson("{\"target_type\":\"1\",\"title\":\"常见问题\"}", RecommendDaily.class).getDesc());
        assertEquals("", gson.fromJson("{\"title\":\"常见问题\"}", RecommendDaily.class).getDesc());
    }

    @Test
    public void itemsKeepTheirPayloadThroughAParcel() {
        Gson gson = new Gson();
        // The crowd payload's type "2" survives the parcel and still maps to its label.
        RecommendDaily crowd = parcelled(gson.fromJson("{\"target_type\":\"6\",\"crowd_info\":{\"type\":\"2\"}}", RecommendDaily.class));
        assertEquals("音乐周边", crowd.getCrowdTypeMean());
        RecommendDaily show = gson.fromJson("{\"target_type\":\"7\",\"showstart_info\":"
                + "{\"show_starttime\":\"1500000000\",\"show_site\":\"愚公移山\"}}", RecommendDaily.class);
        // The parcelled text is compared with the unparcelled item's own, so the check holds
        // whatever format the show description uses.
        assertEquals(show.getDesc(), parcelled(show).getDesc());
        // An album item still plays its songs.
        RecommendDaily album = parcelled(gson.fromJson("{\"target_type\":\"4\",\"album_info\":"
                + "{\"id\":\"2003\",\"song_list\":[\"1007\",\"1008\"]}}", RecommendDaily.class));
        // The album's song id list survives in order.
        assertEquals(Arrays.asList("1007", "1008"), album.getPlayList());
    }

    private static RecommendDaily parcelled(RecommendDaily item) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(item, 0);
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0);
        return parcel.readParcelable(RecommendDaily.class.getClassLoader());
    }
}
