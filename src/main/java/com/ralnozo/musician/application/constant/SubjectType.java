/*
 * String type tags for subjects such as albums, song lists, songs and dynamics, with CROWD and
 * SHOW_START as further kinds.
 */
package com.ralnozo.musician.application.constant;

public class SubjectType {
    public static final String ALBUM = "album";
    public static final String SONG_LIST = "songlist";
    public static final String SONG = "song";
    public static final String DYNAMIC = "dynamic";
    public static final String CROWD = "zhongchou";
    public static final String SHOW_START = "showstart";
}
