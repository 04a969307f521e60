/*
 * Provides the fragments and tab titles for a user's home page pager. Whether the user is an
 * artist decides both the title array, whose length is the tab count, and the fragment at each
 * position. Artists get works, dynamic and info fragments at positions 0 to 2. For other users,
 * position 0 is the dynamic fragment and positions 1 and 2 both give the info fragment.
 */
package com.ralnozo.musician.module.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.dynamic.ui.fragment.DynamicFragment;
import com.ralnozo.musician.module.user.UserInfoFragment;
import com.ralnozo.musician.module.user.UserWorksFragment;
import com.ralnozo.musician.module.user.vm.UserHomeViewModel;
import com.ralnozo.musician.util.ResUtils;

public class UserHomeAdapter extends FragmentPagerAdapter {
    private final String[] mStrings;

    private User user;
    private final UserHomeViewModel viewModel;

    public UserHomeAdapter(FragmentManager fm, User user, UserHomeViewModel viewModel) {
        super(fm);
        this.user = user;
        this.viewModel=viewModel;
        // The title array is chosen once, here, from user.isArtist(), and its length fixes the
        // number of tabs.
        mStrings = ResUtils.getStringArrayFromRes(user.isArtist() ? R.array.tab_musician_home_page_titles : R.array.tab_user_home_page_titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past 2 falls through the switch and returns null.
        Fragment result = null;
        switch (position) {
            case 0:
                if (user.isArtist())
                    result = UserWorksFragment.getInstance(viewModel);
                else
                    result = DynamicFragment.getInstance(user );
                break;
            case 1:
                if (user.isArtist())
                    result = DynamicFragment.getInstance(user);
                else
                    result = UserInfoFragment.getInstance(viewModel);
                break;
            case 2:
                result = UserInfoFragment.getInstance(viewModel);
                break;
        }
        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The array is indexed directly, and positions are limited by getCount, which uses the
        // same array.
        return mStrings[position];
    }

    @Override
    public int getCount() {
        return mStrings.length;
    }
}
