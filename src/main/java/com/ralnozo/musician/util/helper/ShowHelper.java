/*
 * Builds a display line for a song from its artist and album names, substituting localized
 * placeholder strings when either is absent.
 */
package com.ralnozo.musician.util.helper;

import android.text.TextUtils;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.util.ResUtils;

public class ShowHelper {
    public static String getSongAuthor(Song song, boolean showAlbumName,boolean andShowAuthor) {
        String source = "";
        if (song != null) {
            Album album = song.getAlbum_info();
            User author = song.getArtist_info();
            // Without the album name, the result is only the artist name or the no-singer string,
            // and andShowAuthor is ignored.
            if(!showAlbumName){
                if (author != null && !TextUtils.isEmpty(author.getUn())) {
                    source = author.getUn() ;
                }else{
                    source = ResUtils.getStringFromRes(R.string.no_singer);
                }
            }else{
                // With both flags the result is "artist - album"; e.g. artist "A" and no album
                // yields "A - " followed by the no-album string. A null song yields the empty
                // string.
                if(andShowAuthor){
                    if (author != null && !TextUtils.isEmpty(author.getUn())) {
                        source += author.getUn() ;
                    }else{
                        source += ResUtils.getStringFromRes(R.string.no_singer);
                    }
                    source += " - ";
                }
                if (album != null && !TextUtils.isEmpty(album.getTitle())) {
                    source += album.getTitle() ;
                }else{
                    source += ResUtils.getStringFromRes(R.string.no_album);
                }
            }
        }
        return source;
    }
}
