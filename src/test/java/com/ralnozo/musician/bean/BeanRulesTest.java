/*
 * Exercises rules that several beans keep, each test on its own instances. It covers address
 * validation and formatting on a consignee parsed by Gson, the feedback form's error and action
 * state, path-based photo equality and property-change notification on an event. It also covers a
 * reward id wider than int, the depth of a song's cacheable copy and a reply's round trip through
 * a Parcel. MusicianUtils is initialised before every test.
 */
package com.ralnozo.musician.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.Observable;
import android.os.Parcel;

import com.google.gson.Gson;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.bean.crowd.ConsigneeListItem;
import com.ralnozo.musician.bean.home.Event;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.wallet.WithRewardHistroy;
import com.ralnozo.utils.MusicianUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The rules the beans hold: address checks, the feedback form state and photo identity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeanRulesTest {

    @Before
    public void setUp() {
        MusicianUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void consigneeIsCheckedBeforeSaving() {
        // The starting record has an empty post code and is_default "1"; the asserts below show
        // that both are accepted.
        ConsigneeListItem item = new Gson().fromJson("{\"consignee_id\":\"7\",\"name\":\"张三\",\"mobile\":\"13800138000\","
                + "\"province\":\"北京\",\"city\":\"北京市\",\"county\":\"海淀区\",\"address\":\"中关村1号\","
                + "\"email\":\"a@b.com\",\"post_code\":\"\",\"is_default\":\"1\"}", ConsigneeListItem.class);
        assertTrue(item.isDefaultConsignee());
        // The region joins its parts with single spaces; the detail address joins region and
        // street with none.
        assertEquals("北京 北京市 海淀区", item.getProvinceAndCityAndCounty());
        assertEquals("北京北京市海淀区中关村1号", item.getDetailAddress());
        assertTrue(item.isValid());

        // A five-digit post code fails its own check and so fails the whole item; the six digits
        // set next pass.
        item.setPost_code("10008");
        assertFalse(item.isPostCodeValid("10008"));
        assertFalse(item.isValid());
        item.setPost_code("100080");
        // "a@b" has no dot after the @ and is rejected; a missing email is rejected too, so an
        // email is required.
        item.setEmail("a@b");
        assertFalse(item.isValid());
        item.setEmail(null);
        assertFalse(item.isValid());
        item.setEmail("a.b@c.com.cn");
        // A ten-digit number starting with 2 is rejected; the eleven-digit one is restored before
        // going on.
        item.setMobile("2380013800");
        assertFalse(item.isValid());
        item.setMobile("13800138000");
        // A missing county still leaves the item valid, and the region string then drops both the
        // county and its separator.
        item.setCounty(null);
        assertTrue(item.isValid());
        assertEquals("北京 北京市", item.getProvinceAndCityAndCounty());
        // A blank item fails validation.
        assertFalse(new ConsigneeListItem().isValid());
    }

    @Test
    public void feedbackNeedsContentAndEndsWithComplete() {
        Feedback feedback = new Feedback();
        // Before any input the check fails, yet no error is shown and the button reads confirm.
        assertFalse(feedback.isCheckInput());
        assertNull(feedback.getErrorMsg());
        assertEquals(R.string.confirm, feedback.getAction());

        // Whitespace-only text counts as empty and does set the error.
        feedback.setFeedback("   ");
        assertFalse(feedback.isCheckInput());
        assertEquals("反馈内容不能为空", feedback.getErrorMsg());

        feedback.setFeedback("播放时没有声音");
        assertTrue(feedback.isCheckInput());
        assertNull(feedback.getErrorMsg());

        // Success swaps the action text to complete.
        feedback.setSuccess(true);
        assertEquals(R.string.complete, feedback.getAction());
    }

    @Test
    public void photosWithTheSamePathAreTheSame() {
        List<Photo> selected = new ArrayList<>();
        selected.add(new Photo("/sdcard/a.jpg"));
        selected.add(new Photo("/sdcard/b.jpg"));
        // A copy that came back through an Intent still finds and removes its entry.
        assertTrue(selected.remove(new Photo("/sdcard/a.jpg")));
        assertEquals(1, selected.size());
        // Comparing against a photo with a null path returns false instead of throwing.
        assertFalse(new Photo("/sdcard/b.jpg").equals(new Photo(null)));
    }

    @Test
    public void aNewShowStatusRefreshesTheBoundStatusText() {
        Event event = new Event();
        // Collects every property id the event reports.
        final List<Integer> changed = new ArrayList<>();
        event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(propertyId);
            }
        });
        event.setShow_status(-1);
        // A binding re-reads the status text on its own id or on a change of everything.
        assertTrue(changed.contains(BR._all) || changed.contains(BR.statusText));
    }

    @Test
    public void aRewardIdBeyondIntStaysWhole() {
        // The id of the server's documented sample record.
        WithRewardHistroy history = new Gson().fromJson("{\"has_more\":true,\"list\":[{\"total_amount\":0.20,"
                + "\"reward_time\":1527567126,\"reward_id\":644704911693}]}", WithRewardHistroy.class);
        // 644704911693 is above Integer.MAX_VALUE (2147483647), so it must survive parsing whole;
        // comparing its decimal string also rejects a floating rendering such as 6.44704911693E11.
        assertEquals("644704911693", String.valueOf(history.getList().get(0).getReward_id()));
    }

    @Test
    public void aSafeSongCopyKeepsItsAlbumAsDeepAsItsArtist() {
        Album album = new Album();
        album.setArtist_info(new User());
        Song song = new Song();
        song.setArtist_info(new User());
        song.setAlbum_info(album);
        // With a depth of 2, the copy is expected to hold both the song's artist and the album's
        // artist.
        Song copy = (Song) song.getSafeCacheable(2);
        assertNotNull(copy.getArtist_info());
        assertNotNull(copy.getAlbum_info().getArtist_info());
    }

    @Test
    public void aParceledReplyKeepsTheCommentItAnswers() {
        CommentInfo reply = new Gson().fromJson("{\"reply_id\":\"2\",\"is_reply\":true,\"reply_data\":{\"uid\":\"9\","
                + "\"un\":\"李四\",\"content\":\"好听\",\"del_status\":true}}", CommentInfo.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(reply, 0);
        // The parcel is rewound before reading; a read from the end of the written data would find
        // nothing.
        parcel.setDataPosition(0);
        CommentInfo copy = parcel.readParcelable(CommentInfo.class.getClassLoader());
        // Recycling after the read is fine because the copy is already built.
        parcel.recycle();
        assertEquals("李四", copy.getReply_data().getUn());
        assertEquals("好听", copy.getReply_data().getContent());
        assertTrue(copy.getReply_data().isDel_status());
    }
}
