/*
 * Integer codes for the four load-more footer states, and a footer view-type value.
 */
package com.ralnozo.musician.widget.loadmore;

public class LoadMore {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_MORE_DATA = 3;
    public static final int LOAD_MORE_FOOTER_VIEW_TYEP = -123132;
}
