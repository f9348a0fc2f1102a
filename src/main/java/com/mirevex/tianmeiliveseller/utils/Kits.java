/*
 * Formatting and checking helpers: two duration formatters, date formatters under Date, and
 * pattern checks under Regular, each working on its input alone.
 */
package com.mirevex.tianmeiliveseller.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用工具：时间格式化、时长格式化、格式校验
 */
public class Kits {

    /**
     * 时长（毫秒）格式化为 "X小时Y分"
     */
    public static String getStringHourMin(long millis) {
        // Seconds are dropped: 5,430,000 ms is 90 minutes, giving "1小时30分", while 3,659,999 ms is
        // still "1小时0分"; hours are not capped at 24.
        long minutes = millis / 60000;
        return (minutes / 60) + "小时" + (minutes % 60) + "分";
    }

    /**
     * 时长（毫秒）格式化为 "X天Y小时"
     */
    public static String getStringDayHour(long millis) {
        // Minutes are dropped: 90,000,000 ms is 25 hours, giving "1天1小时".
        long hours = millis / 3600000;
        return (hours / 24) + "天" + (hours % 24) + "小时";
    }

    public static class Date {
        private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

        private static String format(String pattern, long millis) {
            // Makes a new formatter on each call, using the device's default time zone.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new java.util.Date(millis));
        }

        /**
         * 2020-01-02 03:04:05
         */
        public static String getYmdhms(long millis) {
            return format(YMDHMS, millis);
        }

        /**
         * 2020-01-02
         */
        public static String getYmd(long millis) {
            return format("yyyy-MM-dd", millis);
        }

        /**
         * 2020.01.02
         */
        public static String getYmdDot(long millis) {
            return format("yyyy.MM.dd", millis);
        }

        /**
         * "yyyy-MM-dd HH:mm:ss" 的当天开始：2020-01-02 00:00:00
         */
        public static String getStringYmdhms(String ymdhms) {
            return dayOf(ymdhms) + " 00:00:00";
        }

        /**
         * "yyyy-MM-dd HH:mm:ss" 的当天结束：2020-01-02 23:59:59
         */
        public static String getStringYmdhms2(String ymdhms) {
            return dayOf(ymdhms) + " 23:59:59";
        }

        private static String dayOf(String ymdhms) {
            // Keeps the first ten characters without checking them; a shorter string throws
            // StringIndexOutOfBoundsException.
            return ymdhms.substring(0, "yyyy-MM-dd".length());
        }
    }

    public static class Regular {
        /**
         * Checks only length and characters, with no check digit: any 17 digits followed by a
         * digit or X pass.
         */
        private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[0-9Xx])$");
        private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

        /**
         * 15 位或 18 位身份证号（末位可为 X）
         */
        public static boolean isIdCardNumber(String text) {
            // Null gives false instead of throwing.
            return text != null && ID_CARD.matcher(text).matches();
        }

        public static boolean isEmail(String text) {
            return text != null && EMAIL.matcher(text).matches();
        }
    }
}
