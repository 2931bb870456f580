/*
 * Static helpers that format epoch milliseconds with SimpleDateFormat patterns, parse date
 * strings, compare a time with the current clock, and derive elapsed units, year differences and
 * an age from a birthday. Each call builds its own SimpleDateFormat or Calendar in the default
 * time zone, so nothing is shared between calls. Some methods build on others: formatTimeFriendly
 * and formatTimeOrToday branch on isToday, getTimeSince feeds formatTimeDiff, and
 * getAgeFromBirthday relies on parseDate and getYear.
 */
package com.zy.gamapp.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Deprecated
public class DateTimeUtils {
    /**
     * 友好时间显示
     *
     * @param time 毫秒
     */
    public static String formatTimeFriendly(long time) {
        // Other days get the full yyyy-MM-dd HH:mm:ss form; for today the result comes from
        // formatMillis with the given pattern.
        String str = "";
        if (!isToday(time)) {
            str = formatDateTime(time);
        } else {
            str = formatMillis(time, "");
        }
        return str;
    }

    //相差多少时间
    public static String formatTimeDiff(Date d1, Date d2) {
        // Example: a diff of 90,061,000 ms (1 day, 1 hour, 1 minute, 1 second) gives days 1, hours
        // 1 and minutes 1. If d2 is after d1, all three are negative, because integer division
        // truncates toward zero.
        long diff = d1.getTime() - d2.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        // Only the largest non-zero unit is returned, as a bare number, so in the example above
        // the result is "1". Under one full minute the fixed text is returned instead.
        if (days != 0) {
            return days + "";
        } else if (days == 0 && hours != 0) {
            return hours + "";
        } else if (days == 0 && hours == 0) {
            if (minutes == 0) {
                return "刚刚";
            } else {
                return minutes + "";
            }
        }
        return days + "" + hours + "" + minutes + "";
    }

    public static Date parseDate(String date, String dateFormat) {
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        Date result = null;
        try {
            // On failure the stack trace is printed and null is returned, so callers must
            // null-check the result, as getAgeFromBirthday does.
            result = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatTimeOrToday(long time, String dateFormat) {
        String str = "";
        if (!isToday(time)) {
            str = formatMillisWithPattern(time, dateFormat);
        } else {
            str = formatMillis(time, "");
        }
        return str;
    }


    /**
     * Same body as formatMillisWithPattern: a fresh default-locale formatter with the given
     * pattern applied.
     */
    public static String formatMillis(long time, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(dateFormat);
        return sdf.format(new Date(time)).toString();
    }


    public static String getTimeSince(long time) {
        Date currentTime = new Date();
        long lValue = time;
        Date since = new Date(lValue);
        return formatTimeDiff(currentTime, since);
    }

    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_MONTH is 1-based, so the result is 1 to 31.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    public static String formatMillisWithPattern(long time, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(dateFormat);
        return sdf.format(new Date(time)).toString();
    }

    /**
     * 获取年份差
     *
     * @param time 毫秒
     */
    public static int getYearDiff(long time) {
        Date birthDate = new Date(time);
        Date now = new Date();
        // Only calendar years are subtracted, so a time in the last days of the previous year
        // still gives 1.
        int yearDiff = getYear(now) - getYear(birthDate);
        return yearDiff;
    }

    /*
     * 判断时间是否是昨天
     */
    public static boolean isYesterday(Long time_long) {
        Calendar calendar = Calendar.getInstance();
        Calendar pre = Calendar.getInstance();
        pre.setTimeInMillis(time_long);
        // The day-of-year difference is computed only within the same calendar year. A time on the
        // last day of a year, checked on the first day of the next year, therefore returns false,
        // and a future time gives a negative difference and false.
        if (pre.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            int diffDay = calendar.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);
            if (diffDay != 1) {
                return false;
            }
            return true;
        }
        return false;
    }



    /**
     * 判断当前日期是否是今天
     */
    public static boolean isToday(long time) {

        Date date = new Date(time);
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("");
        // Two times count as the same day only when this pattern renders both to equal strings.
        return format.format(date).equals(format.format(now));
    }

    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 格式化毫秒到yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time));
    }


    /**
     * 判断消息时间间隔超过2小时 true : 超过
     * time 毫秒
     */
    public static boolean isOlderThanTwoHours(long time) {
        // The time must be strictly more than 7,200,000 ms before now. A future time gives a
        // negative difference and returns false.
        return System.currentTimeMillis() - time > 2 * 60 * 60 * 1000;
    }

    /**
     * 判断消息时间间隔超过1周
     */
    public static boolean isMoreThanWeekApart(long firstMessageTime, long secondMessageTime) {
        // 604,800,000 fits in an int, so the constant does not overflow. The check is directional:
        // if the second time is earlier than the first, the result is false.
        return secondMessageTime - firstMessageTime > 7 * 24 * 60 * 60 * 1000;
    }

    /**
     * 根据date对象得到年份
     */

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    /**
     * //根据date对象得到月份
     */

    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        return month;
    }

    /**
     * //格式化date到yyyy-MM-dd
     */
    public static String formatDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy-MM-dd");
        return sdf.format(new Date(time)).toString();
    }

    /**
     * //根据出生日期获取年龄
     * 日期格式yyyy-MM-dd
     */

    public static String getAgeFromBirthday(String birthday) {
        String age = "";
        if (TextUtils.isEmpty(birthday)) {
            return "";
        }
        // Input that does not parse as yyyy-MM-dd yields null here and an empty result.
        Date birthDate = parseDate(birthday, "yyyy-MM-dd");
        if (birthDate == null) return "";
        //先得到出生日期的年月日
        int birthYear = getYear(birthDate);
        Date now = new Date();
        int year = getYear(now);
        //年份差
        int yearDiff = year - birthYear;
        // A birth year equal to or later than the current year returns an empty string.
        if (yearDiff > 0) {

            //今年还没过生日，则年份差减少1
            //得到两个日期的月份
            Calendar nowCa = Calendar.getInstance();
            Calendar birthCa = Calendar.getInstance();
            birthCa.setTime(birthDate);
            int monthNow = nowCa.get(Calendar.MONTH);
            int monthBirth = birthCa.get(Calendar.MONTH);
            if (monthNow > monthBirth) {
                return yearDiff + "";
            } else if (monthNow < monthBirth) {
                // An age that would come out as 0 returns an empty string rather than "0".
                if ((yearDiff - 1) > 0) {
                    return (yearDiff - 1) + "";
                } else {
                    return "";
                }
            } else {
                //月份相等时
                int dayNow = nowCa.get(Calendar.DAY_OF_MONTH);
                int dayBirth = birthCa.get(Calendar.DAY_OF_MONTH);
                // On the birthday itself, dayNow equals dayBirth and takes the <= branch. With
                // yearDiff 24 the method returns 23, so the birthday does not yet add a year.
                if (dayNow > dayBirth) {
                    return yearDiff + "";
                } else if (dayNow <= dayBirth) {
                    if ((yearDiff - 1) > 0) {
                        return (yearDiff - 1) + "";
                    } else {
                        return "";
                    }

                }
            }
        } else {
            return "";
        }
        return age;
    }
}
