/*
 * Supplies the five tabs of a user's favourites pager: single songs, albums, song lists,
 * crowdfunding projects and events, in that order. The number of pages equals the length of the
 * tab_user_favorite_page_titles array, while getItem maps positions 0–4 to a fresh fragment each.
 * getPageTitle takes the base title from that array and appends the total count when the matching
 * data is loaded in the UserFavoriteViewModel stored in ViewModelManager under "ViewModel User
 * favorite".
 */
package com.ralnozo.musician.module.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.FavoriteAlbum;
import com.ralnozo.musician.bean.user.FavoriteSong;
import com.ralnozo.musician.module.user.UserFavoriteAlbumFragment;
import com.ralnozo.musician.module.user.UserFavoriteCrowdFragment;
import com.ralnozo.musician.module.user.UserFavoriteShowStartFragment;
import com.ralnozo.musician.module.user.UserFavoriteSongFragment;
import com.ralnozo.musician.module.user.UserFavoriteSonglistFragment;
import com.ralnozo.musician.module.user.vm.UserFavoriteViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class UserFavoriteAdapter extends FragmentPagerAdapter {

    /**
     * Tab positions. They index both getItem and the title array, so the array's order must match.
     */
    private static final int SINGLE_SONG = 0;
    private static final int ALBUM = 1;
    private static final int SONG_LIST = 2;
    private static final int CROWD = 3;
    private static final int EVENT = 4;
    private final String[] mStrings;

    public UserFavoriteAdapter(FragmentManager fm) {
        super(fm);
        mStrings = ResUtils.getStringArrayFromRes(R.array.tab_user_favorite_page_titles);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0–4 falls through and returns null.
        Fragment fragment = null;
        switch (position) {
            case SINGLE_SONG:
                fragment = UserFavoriteSongFragment.getInstance();
                break;
            case ALBUM:
                fragment = UserFavoriteAlbumFragment.getInstance();
                break;
            case SONG_LIST:
                fragment = UserFavoriteSonglistFragment.getInstance();
                break;
            case CROWD:
                fragment = UserFavoriteCrowdFragment.getInstance();
                break;
            case EVENT:
                fragment = UserFavoriteShowStartFragment.getInstance();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String str = mStrings[position];

        // The view model is looked up on every title request, so titles show whatever counts are
        // loaded at that moment. It must be registered, because the switch dereferences it without
        // a check.
        final UserFavoriteViewModel viewModel = (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
        switch (position) {
            case SINGLE_SONG:
                FavoriteSong song = viewModel.getFavoriteSong();
                if (song != null) {
                    // A loaded part adds its total in parentheses; for example, a base title "X"
                    // with a total of 12 becomes "X(12)". A part that is still null leaves the
                    // base title alone.
                    str = str + "(" + song.getTotal_count() + ")";
                }
                break;
            case ALBUM:
                FavoriteAlbum album = viewModel.getFavoriteAlbum();
                if (album != null) {
                    str = str + "(" + album.getTotal_count() + ")";
                }
                break;
            case SONG_LIST:
                PagingModel<SongList> songLists = viewModel.getFavoriteSonglist();
                if (songLists != null) {
                    str = str + "(" + songLists.getTotal_count() + ")";
                }
                break;
            case CROWD:
                PagingModel<CrowdProject> crowds = viewModel.getCrowdList();
                if (crowds != null) {
                    str = str + "(" + crowds.getTotal_count() + ")";
                }
                break;
            case EVENT:
                PagingModel<ShowStartInfo> events = viewModel.getFavoriteShowList();
                if (events != null) {
                    str = str + "(" + events.getTotal_count() + ")";
                }
                break;
        }
        return str;
    }

    @Override
    public int getCount() {
        // Driven by the array length, so a longer array gives pages that getItem returns null for.
        return mStrings.length;
    }

}
