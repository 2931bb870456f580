package com.tencent.qcloud.tim.uikit.utils;

import java.util.Locale;

/** Time spans for countdowns and reminder intervals. */
public class DateTimeUtil {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** A remaining time as "1天02:03:04", or "02:03:04" under a day. */
    public static String getDatePoor(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }

    /** True when more than 24 hours have passed since the given time. */
    public static boolean isOver24Hours(long time) {
        return System.currentTimeMillis() - time > DAY;
    }
}
