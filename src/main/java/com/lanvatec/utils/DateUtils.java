/*
 * Reads the current year and month as strings in the fixed GMT+8 zone, through one shared
 * instance.
 */
package com.lanvatec.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtils  {
    private static final DateUtils instance = new DateUtils();
    public static DateUtils getInstance() {
        return instance;
    }

    public String getYearMonth() {
        Calendar calendar = Calendar.getInstance();
        // Fields are computed in GMT+8 whatever the device zone: at 23:30 UTC on 31 December,
        // getYear already returns the next year.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        return year + "-" + month;
    }

    public String getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        return year;
    }

    public String getMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // MONTH is zero-based, so +1 gives 1 to 12, unpadded: March yields "3".
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        return month;
    }
}
