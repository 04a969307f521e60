/*
 * Wraps a list of Genre items in musican_style, readable through one getter.
 */
package com.ralnozo.musician.bean.user;

import java.util.List;

public class GenreList {
    private List<Genre> musican_style;

    public List<Genre> getMusican_style() {
        return musican_style;
    }
}
