/*
 * Compares the year and day of year of the time against now, both in the default time zone. A time
 * exactly at today's midnight counts; one millisecond earlier does not.
 */
package com.lemon.utils;

import java.util.Calendar;

public class DateUtils {

    /**
     * Whether the time falls on today's calendar date.
     */
    public static boolean isToDay(long time) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        return today.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
