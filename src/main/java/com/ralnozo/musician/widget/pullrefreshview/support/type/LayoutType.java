/*
 * Int constants naming layout kinds: normal, drawer and scroller.
 */
package com.ralnozo.musician.widget.pullrefreshview.support.type;

public class LayoutType {

    public static final int LAYOUT_NORMAL = 0;
    public static final int LAYOUT_DRAWER = 1;

    public static final int LAYOUT_SCROLLER = 16;
}
