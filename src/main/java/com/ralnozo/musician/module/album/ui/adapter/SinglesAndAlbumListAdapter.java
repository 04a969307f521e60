/*
 * Pager adapter with two fixed pages. Position 0 shows the singles list and any other position
 * shows the album list; the fragment and the tab title are both chosen by the same position test.
 */
package com.ralnozo.musician.module.album.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnozo.musician.R;
import com.ralnozo.musician.module.album.ui.activity.AlbumListFragment;
import com.ralnozo.musician.module.album.ui.activity.SinglesListFragment;
import com.ralnozo.musician.util.ResUtils;

/**
 * 新歌 / 新碟两页: 第 0 页单曲, 第 1 页专辑
 */
public class SinglesAndAlbumListAdapter extends FragmentPagerAdapter {

    public SinglesAndAlbumListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when its manager holds no fragment for the page yet; it keeps
        // and reuses the result after that.
        return position == 0 ? SinglesListFragment.getInstance() : AlbumListFragment.getInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ResUtils.getStringFromRes(position == 0 ? R.string.tab_home_recommend_singles : R.string.tab_home_recommend_albums);
    }

    @Override
    public int getCount() {
        // Must stay 2, because getItem and getPageTitle treat every position other than 0 as the
        // album page.
        return 2;
    }
}
