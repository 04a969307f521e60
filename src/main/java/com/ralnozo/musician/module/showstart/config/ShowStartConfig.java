/*
 * Holds shared constants for the show-start module: page keys, two string flag values, and the
 * bounds for a count.
 */
package com.ralnozo.musician.module.showstart.config;

public class ShowStartConfig {
    public static final String ORDER_PAGE = "order_page";
    public static final String TIKCET_PAGE = "ticket_page";

    public static final String SHOWSTART_DETAIL_UNNEWEST = "0";
    public static final String SHOWSTART_DETAIL_NEWEST = "1";

    /**
     * These two bounds are not final, so any code can reassign them at runtime.
     */
    public static int MAX_COUNT= 20;
    public static int MINI_COUNT= 1;

}
