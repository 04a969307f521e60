/*
 * Supplies the home page tabs to a pager: position 0 is the recommend fragment and position 1 the
 * category fragment, each taken from its own getInstance. Titles and the tab count both come from
 * the tab_home_page_titles string array.
 */
package com.ralnozo.musician.module.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.ui.fragment.CategoryFragment;
import com.ralnozo.musician.module.home.ui.fragment.RecommendFragment;
import com.ralnozo.musician.util.ResUtils;

public class HomeFragmentAdapter extends FragmentPagerAdapter {

    private final String[] mStrings;

    public HomeFragmentAdapter(FragmentManager fm) {
        super(fm);
        mStrings = ResUtils.getStringArrayFromRes(R.array.tab_home_page_titles);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = RecommendFragment.getInstance();
                break;
            case 1:
                fragment = CategoryFragment.getInstance();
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
        // The count follows the string array, but getItem only handles positions 0 and 1 and
        // returns null for any other, so a third title would map to no fragment.
        return mStrings.length;
    }
}
