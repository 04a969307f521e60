/*
 * Defines string constants that identify the home screen's tabs; each constant's value is the same
 * text as its own name.
 */
package com.ralnozo.musician.module.home;

/**
 * 首页标签
 */
public class HomeTab {
    public static final String TAB_HOME = "TAB_HOME";
    public static final String TAB_DYNAMIC = "TAB_DYNAMIC";
    public static final String TAB_MESSAGE = "TAB_MESSAGE";
    public static final String TAB_MINE = "TAB_MINE";
}
