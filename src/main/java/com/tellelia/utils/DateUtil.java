/*
 * Formats and parses dates with SimpleDateFormat in the default time zone and locale, compares
 * epoch milliseconds against the current time, shifts a date string by a number of days, and
 * builds year and month label lists for pickers. Each method creates its own formatter.
 */
package com.tellelia.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Durations in milliseconds: ONE_MINUTE is 60,000, ONE_HOUR is 3,600,000 and ONE_DAY is
     * 86,400,000.
     */
    public static long ONE_MINUTE = 60 * 1000;
    public static long ONE_HOUR = ONE_MINUTE * 60;
    public static long ONE_DAY = ONE_HOUR * 24;
    private static String reservedA = "";
    private static String reservedB = "";
    private static String reservedC = "";

    /**
     * 获取今天时间字符串。使用系统默认时区和语言环境获得当前日期。
     */
    public static String getToday() {
        // A fresh SimpleDateFormat is built on each call because instances of that class must not
        // be shared across threads.
        Date date = new Date();
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        return bartDateFormat.format(date);
    }

    /**
     * 以yyyy-mm-dd格式格式化日期对象，默认时区的默认语言环境
     */
    public static String formatDate(Date date) {
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        return bartDateFormat.format(date);
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(pattern);
        return bartDateFormat.format(date);
    }

    /**
     * 以yyyy-mm-dd格式解析字符串，默认时区的默认语言环境
     */
    public static Date parseDate(String date) {
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        // Parsing with a ParsePosition returns null on unparseable input instead of throwing.
        return bartDateFormat.parse(date, new ParsePosition(0));
    }

    public static Date parseDateWithPattern(String date, String pattern) throws ParseException {
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(pattern);
        return bartDateFormat.parse(date);
    }

    /**
     * 判断是否过期
     */
    public static boolean isExpired(long expired) {
        // Returns true only when the given epoch-millisecond time is strictly earlier than now. A
        // time equal to now, or one in the future, returns false.
        long now = System.currentTimeMillis();
        long i = now - expired;
        if (i > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns epoch milliseconds, or null when the text does not match "yyyy-MM-dd HH:mm:ss".
     */
    public static Long parseDateTime(String dateTime) {
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            return (bartDateFormat.parse(dateTime)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String addDays(String date, String days) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = parseDate(date);
            // Works in seconds and then converts back to milliseconds. For example, "2020-01-30"
            // with "3" adds 259,200 seconds and gives "2020-02-02". The days-times-86400 product
            // is an int, so a magnitude above 24855 days overflows before it is added. An
            // unparseable date or a non-numeric day count ends in the catch block and returns "".
            long myTime = (d.getTime() / 1000) + Integer.parseInt(days) * 24 * 60 * 60;
            d.setTime(myTime * 1000);
            return dateFormat.format(d);
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * The years to pick from, this year first and the nine before it, as "2018年".
     */
    public static ArrayList<String> getYears() {
        // Returns ten labels, starting with the current calendar year and counting down one year
        // at a time.
        ArrayList<String> years = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 10; i++) {
            years.add((year - i) + "年");
        }
        return years;
    }

    /**
     * The twelve months, as "1月".
     */
    public static ArrayList<String> getMonths() {
        // Returns labels from "1月" through "12月", in order.
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }
        return months;
    }
}
