/*
 * Integer state codes held by XPress; only SUCCESS counts as finished, and tasks write bytes only
 * while DOING.
 */
package com.ralnozo.xpress.model;

public class XPressState {

    public static final int WAIT = 0;

    public static final int DOING = 1;

    public static final int PAUSE = 2;

    public static final int AUTO_PAUSE = 3;

    public static final int CANCEL = 4;

    public static final int STOP = 5;

    public static final int SUCCESS = 6;
}
