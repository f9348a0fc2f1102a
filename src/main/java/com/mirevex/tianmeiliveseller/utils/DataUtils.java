/*
 * Parses a date-time string to epoch milliseconds in the device's default time zone; text that
 * does not begin in that pattern throws ParseException.
 */
package com.mirevex.tianmeiliveseller.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期工具
 */
public class DataUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒时间戳
     */
    public static long dateToStamp(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
    }
}
