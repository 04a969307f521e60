package com.baidu.music.push.service;

/**
 * What became of a received push message. The ordinal travels in the "push message feedback
 * status" extra and, plus 10 or 20, as the result of the report, so the order must stay.
 */
public enum PushFeedbackType {
    RECEIVED_DISPLAYED_BY_YUN,
    RECEIVED_DISPLAYED_BY_MIS,
    RECEIVED_DISCARDED_BY_YUN,
    RECEIVED_DISCARDED_BY_MIS
}
