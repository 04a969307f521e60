package com.ralnozo.musician.module.album.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnozo.musician.bean.TagSonglistListPagingModel;
import com.ralnozo.musician.bean.home.SongList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The song list pages: "全部" first, then one page per tag the first page of lists carries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SonglistTagAdapterTest {

    @Test
    public void pagesFollowTheTagsOfTheFirstPage() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        // The server sends each tag as {id: name}; the tags ride on the first list.
        TagSonglistListPagingModel<SongList> page = new Gson().fromJson(
                "{\"list\":[{\"id\":\"3001\"}],\"tag_list\":[{\"1\":\"清晨\"},{\"2\":\"夜晚\"}]}",
                new TypeToken<TagSonglistListPagingModel<SongList>>() { }.getType());
        SongList first = page.getList().get(0);
        first.setSonglist_tag_list(page.getSonglist_tag_list());
        assertEquals(Arrays.asList("全部", "清晨", "夜晚"), titles(new SonglistTagAdapter(fm, lists(first))));

        // A first page without lists carries the tags on a blank list, which is not shown.
        SongList carrier = new SongList();
        carrier.setSonglist_tag_list(page.getSonglist_tag_list());
        ArrayList<SongList> empty = lists(carrier);
        assertEquals(3, new SonglistTagAdapter(fm, empty).getCount());
        assertTrue(empty.isEmpty());

        // Without tags there is only "全部".
        SongList untagged = new SongList();
        untagged.setId("3002");
        assertEquals(Arrays.asList("全部"), titles(new SonglistTagAdapter(fm, lists(untagged))));
    }

    private static ArrayList<SongList> lists(SongList... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static List<String> titles(SonglistTagAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(adapter.getPageTitle(i).toString());
        }
        return out;
    }
}
