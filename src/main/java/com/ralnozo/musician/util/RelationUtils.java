/*
 * Toggles the current user's follow and favourite relations by looking up the shared
 * UserRelationViewModel in ViewModelManager and handing the request to it. Each method ignores a
 * null target and otherwise passes the context and object through unchanged.
 */
package com.ralnozo.musician.util;

import android.content.Context;

import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.user.vm.UserRelationViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class RelationUtils {

	public static void createOrRemoveFollow(Context context, User user) {
		if (user != null) {
			// The lookup key must match the one the view model was registered under; a different
			// object under that key would fail the cast with a ClassCastException.
			UserRelationViewModel viewModel = (UserRelationViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User relation");
			viewModel.createOrRemoveFollow(context, user);
		}
	}

	public static void createOrRemoveFavoriteSong(Context context, Song song) {
		if (song != null) {
			UserRelationViewModel viewModel = (UserRelationViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User relation");
			viewModel.createOrRemoveFavoriteSong(context,song);
		}
	}

	public static void createOrRemoveFavoriteAlbum(Context context, Album album) {
		if (album != null) {
			UserRelationViewModel viewModel = (UserRelationViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User relation");
			viewModel.createOrRemoveFavoriteAlbum(context,album);
		}
	}

	public static void createOrRemoveFavoriteSonglist(Context context, SongList songList) {
		if (songList != null) {
			UserRelationViewModel viewModel = (UserRelationViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User relation");
			viewModel.createOrRemoveFavoriteSonglist(context,songList);
		}
	}

}
