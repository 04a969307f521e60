/*
 * Builds the pages of a tabbed song-list browser. Page 0 shows a default collection of song lists
 * under the title "全部", and each later page shows the lists for one tag. The tags are read from
 * the first element of the default list, so init, which the constructor calls, must run before
 * paging. getCount, getPageTitle and getItem all read the state that init builds.
 */
package com.ralnozo.musician.module.album.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.SonglistTag;
import com.ralnozo.musician.module.album.ui.activity.SonglistListFragment;
import com.ralnozo.musician.util.StringUtils;

import java.util.ArrayList;

public class SonglistTagAdapter extends FragmentPagerAdapter {
    private ArrayList<SongList> mDefaultSongList;
    private ArrayList<SonglistTag> mTagList;
    private String[] mStrings;
    /**
     * Set when the first default entry has a null tag list, and passed on to page 0.
     */
    private boolean mTagInitFailure;
    public SonglistTagAdapter(FragmentManager fm, ArrayList<SongList> defaultSongList) {
        super(fm);
        init(defaultSongList);
    }
    public void init(ArrayList<SongList> defaultSongList) {
        mDefaultSongList = defaultSongList;
        if (mDefaultSongList != null && mDefaultSongList.size() > 0 && mDefaultSongList
                .get(0) != null) {
            mTagList = (ArrayList<SonglistTag>) mDefaultSongList.get(0)
                    .getSonglist_tag_list();
            // When the only entry has an empty id, it is dropped after its tags are read, so page
            // 0 gets an empty list while the tag tabs still appear.
            if (mDefaultSongList.size() == 1 && StringUtils.isEmpty(mDefaultSongList.get(0)
                    .getId())) {
                mDefaultSongList.clear();
            }
        }

        //设置标题
        if (mTagList != null && mTagList.size() > 0) {
            // One slot for each tag plus the leading "全部"; e.g. 3 tags give 4 titles and 4 pages.
            mStrings = new String[mTagList.size() + 1];
            mStrings[0] = "全部";
            for (int i = 0; i < mTagList.size(); i++) {
                mStrings[i + 1] = mTagList.get(i).getTagName();
            }
        } else {
            // A tag list that is empty but not null gives a single page without flagging a
            // failure.
            if (mTagList == null) {
                mTagInitFailure = true;
            }
            mStrings = new String[]{"全部"};
            if (mDefaultSongList == null) {
                mDefaultSongList = new ArrayList<>();
            }
        }
    }
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = SonglistListFragment.getInstance(mDefaultSongList, mTagInitFailure);
                break;
            default:
                // Pages after the first map to tag index position - 1; e.g. position 2 uses the
                // second tag's id.
                fragment = SonglistListFragment.getInstance(mTagList.get(position - 1).getTagId());
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mStrings[position];
    }

    @Override
    public int getCount() {
        return mStrings != null ? mStrings.length : 0;
    }
}
