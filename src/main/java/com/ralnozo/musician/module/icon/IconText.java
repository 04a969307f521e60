/*
 * Stores a text and a color for each of nine status slots, so one icon can change its look by
 * state. Each setter returns this, so calls can be chained. Reads fall back to slot 0 when asked
 * for an out-of-range slot.
 */
package com.ralnozo.musician.module.icon;

import android.support.annotation.ColorInt;

public class IconText {

    private static final int STATUS_CNT = 9;
    private static final int DEFAULT_COLOR = 0xFF333333;

    private String mStrings[];
    private int mColors[];

    public IconText() {
        mStrings = new String[STATUS_CNT];
        // Every color slot starts at DEFAULT_COLOR, and every text slot starts null.
        mColors = new int[STATUS_CNT];

        for (int i = 0; i < mColors.length; i++) {
            mColors[i] = DEFAULT_COLOR;
        }
    }

    public IconText setText(String text) {
        mStrings[0] = text;
        return this;
    }

    /**
     * status must be 0 to 8; any other value throws ArrayIndexOutOfBoundsException, and the same
     * holds for setColor.
     */
    public IconText setText(int status, String text) {
        mStrings[status] = text;
        return this;
    }

    public IconText setColor(int status, @ColorInt int color) {
        mColors[status] = color;
        return this;
    }

    public String getText(int status) {
        // Also falls back when the slot is unset: after setText("A") and setText(STATUS.SELECTED,
        // "B"), getText(1) returns "B" and getText(2) returns "A".
        if (status >= 0 && status < mStrings.length && mStrings[status] != null) {
            return mStrings[status];
        }
        return mStrings[0];
    }

    public int getColor(int status) {
        // The bounds check uses mStrings, which has the same length as mColors; an unset color
        // slot returns DEFAULT_COLOR rather than slot 0's color.
        if (status >= 0 && status < mStrings.length) {
            return mColors[status];
        }
        return mColors[0];
    }

    /**
     * These constants name only the first three of the nine slots.
     */
    public static class STATUS {
        public static final int DEFAULT = 0;
        public static final int SELECTED = 1;
        public static final int DISABLED = 2;
    }
}
