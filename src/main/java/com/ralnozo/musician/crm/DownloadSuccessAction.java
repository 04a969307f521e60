/*
 * Logs a finished song download with the song's id, title, album title and artist name, all
 * captured once from the Song at construction.
 */
package com.ralnozo.musician.crm;

import android.support.annotation.NonNull;

import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;

import java.util.HashMap;
import java.util.Map;

public class DownloadSuccessAction extends BasicLogAction {
    private String suid;
    private String singer;
    private String title;
    private String album;

    /**
     * A null song, or missing album or artist info, leaves the matching fields null, and those
     * nulls are still put into the map by onDataRefresh.
     */
    public DownloadSuccessAction(Song song) {
        if(song != null){
            suid = song.getSong_id();
            title = song.getTitle();
            Album album_info = song.getAlbum_info();
            if(album_info!=null){
                album = album_info.getTitle();
            }
            User artist_info = song.getArtist_info();
            if(artist_info != null){
                singer = artist_info.getUn();
            }
        }
    }

    @Override
    public String getActionId() {
        return ActionId.DOWNLOAD_SUCCESS;
    }

    @Override
    protected @NonNull Map<String, String> onDataRefresh(@NonNull HashMap<String, String> params) {
        // Keys added here replace any same-named key from the base parameters.
        Map<String, String> ret = super.onDataRefresh(params);
        ret.put("singer",singer);
        ret.put("suid",suid);
        ret.put("title",title);
        ret.put("album",album);
        return ret;
    }
}
