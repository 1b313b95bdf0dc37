/*
 * Formats an epoch-milliseconds string as text in a given pattern, defaulting to TIME.
 */
package com.peldevik.zipking.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static String TIME = "yyyy-MM-dd HH:mm";

    /**
     * 返回文字描述的日期
     */
    public static String timeStamp2Date(String timeStamp, String format) {
        // Null, empty and the literal "null" return "" instead of failing.
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) format = TIME;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The string is read as milliseconds, and Long.valueOf throws for non-numeric input.
        return sdf.format(new Date(Long.valueOf(timeStamp)));
    }
}
