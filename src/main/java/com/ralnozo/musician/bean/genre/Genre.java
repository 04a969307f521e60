/*
 * Plain holder, not Parcelable, for the suggested artists of each style, exposed only through a
 * getter.
 */
package com.ralnozo.musician.bean.genre;

import java.util.List;

/**
 * 风格页数据
 * suggest_artist: 每种风格推荐的音乐人
 */
public class Genre {

    private List<GenreArtist> suggest_artist;

    public Genre() {
    }

    public List<GenreArtist> getSuggest_artist() {
        return suggest_artist;
    }
}
