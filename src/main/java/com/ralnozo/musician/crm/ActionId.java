/*
 * String action ids that the log actions return from getActionId to tag the event each one
 * reports.
 */
package com.ralnozo.musician.crm;

/****
 * 日志收集时的 actionId
 */
public interface ActionId {
    String STARTUP_ACTION = "startup";
    String COMMENT_ACTION = "comment";
    String DOWNLOAD_SUCCESS = "download";
    String DYNAMIC_ACTION = "dynamic";
    String PLAY_ACTION = "play";
    String SEARCH_ACTION = "search";
}
