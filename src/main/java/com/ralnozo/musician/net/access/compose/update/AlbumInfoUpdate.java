/*
 * Rewrites a whole album response through AlbumUpdateHelper. The helper is given update info for
 * the album, its user, its songs and the songs' users. Because this works at the root level, a
 * non-null helper result replaces the album and dispatchCacheable is skipped.
 */
package com.ralnozo.musician.net.access.compose.update;

import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.net.access.compose.update.helper.AlbumUpdateHelper;
import com.ralnozo.musician.net.access.filter.Filters;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

public class AlbumInfoUpdate extends UpdateCompose<Album> {

    @Override
    protected Album updateRootData(Album album) {
        // Four new infos are built for every emission, one per Filters constant. The order in the
        // AlbumUpdateHelper constructor call pairs each info with its target.
        CacheUpdateInfo info = new CacheUpdateInfo(Filters.ALBUM_INFO);
        CacheUpdateInfo userInfo = new CacheUpdateInfo(Filters.ALBUM_INFO_USER);
        CacheUpdateInfo songInfo = new CacheUpdateInfo(Filters.ALBUM_INFO_SONG);
        CacheUpdateInfo songUserInfo = new CacheUpdateInfo(Filters.ALBUM_INFO_SONG_USER);
        AlbumUpdateHelper helper = new AlbumUpdateHelper(
                info, userInfo,
                songInfo, songUserInfo);
        return helper.update(album);
    }
}
