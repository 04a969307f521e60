/*
 * A callback interface through which a recommend view reports its vertical scroll offset and
 * whether an icon should be shown.
 */
package com.ralnozo.musician.module.home;

public interface RecommendScrollListener {
    void onScroll(int dy);

    void isShowIcon(boolean isShow);
}
