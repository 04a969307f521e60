/*
 * Checks FmtUtils against fixed inputs: counts of 10,000 and more are shown in a larger Chinese
 * unit with one decimal, a non-numeric string becomes "0", a 90-second countdown reads "01:30"
 * whatever the default zone, and zero-based list indexes are shown one higher and padded to two
 * digits.
 */
package com.ralnozo.musician.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

/** Play counts and list positions as the song lists show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FmtUtilsTest {

    @Test
    public void countsAboveTenThousandTakeTheLargestUnit() {
        assertEquals("9999", FmtUtils.fmtNumberShow(9999));
        // 123456 is 12.3456 units of ten thousand, shown as 12.3; 150000000 is 1.5 units of a
        // hundred million.
        assertEquals("12.3万", FmtUtils.fmtNumberShow(123456));
        assertEquals("1.5亿", FmtUtils.fmtNumberShow(150000000));
        assertEquals("0", FmtUtils.fmtNumberShow("not a number"));
    }

    @Test
    public void countDownIgnoresTheZoneOffset() {
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata's offset is not a whole number of hours, so any zone offset leaking into
        // the result would change the minutes and not only the hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("01:30", FmtUtils.fmtCountDown(90 * 1000L).toString());
        } finally {
            // Restores the JVM-wide default so later tests in the same process see the zone they
            // started with.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void indexesArePaddedToTwoDigits() {
        // Indexes are zero-based: 0 shows as "01", and 99 shows as "100" because padding only
        // fills up to two digits and never cuts a longer number.
        assertEquals("01", FmtUtils.fmtIndex(0));
        assertEquals("100", FmtUtils.fmtIndex(99));
    }
}
