/*
 * String names for playback commands such as start, pause, stop, seek and next or previous track.
 * Message objects carry these in their playAction field, and receivers compare against them to
 * decide what the player should do.
 */
package com.ralnozo.musician.audio.action;

public class PlayAction {

    /**************************播放行为路由**********************************/
    public static final String START = "START";
    public static final String PAUSE = "PAUSE";
    public static final String CONTINUE = "CONTINUE";
    public static final String STOP = "STOP";
    public static final String LOAD = "LOAD";
    public static final String COMPLETE = "COMPLETE";
    public static final String NEXT_MUSIC = "NEXT_MUSIC";
    public static final String LAST_MUSIC = "LAST_MUSIC";
    public static final String SEEK_TO = "SEEK_TO";
    /**************************************************************************/


}
