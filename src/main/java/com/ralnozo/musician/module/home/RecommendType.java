/*
 * Integer codes from 0 to 10, in sequence, that name each kind of module on the recommend page;
 * any code that switches on these values needs them to stay distinct.
 */
package com.ralnozo.musician.module.home;

public class RecommendType {

    public static final int MODULE_CAROUSEL = 0;
    public static final int MODULE_SINGLES = 1;
    public static final int MODULE_ALBUM = 2;
    public static final int MODULE_MUSICIAN = 3;
    public static final int MODULE_MUSIC_LIST = 4;
    public static final int MODULE_DYNAMIC = 5;
    public static final int MODULE_SONG_LIST = 6;
    public static final int MODULE_EVENT = 7;
    public static final int MODULE_CROWD= 8;
    public static final int MODULE_TOPIC= 9;
    public static final int MODULE_DAILY= 10;
}
