/*
 * Converts between time values and text: timeConversion splits a count of seconds into days,
 * hours, minutes and seconds, and getStringTimestamp parses a date-time string into epoch seconds.
 * The two methods are independent and keep no state.
 */
package com.calvafen.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    //秒数转天时分秒
    public static String timeConversion(long second) {
        long minute = 0;
        long hour = 0;
        long day = 0;
        long remainsecond = 0;
        // Seconds left after whole days; zero means the count is an exact number of days, so every
        // smaller unit stays zero.
        remainsecond = second % 86400;

        if (second >= 86400) {
            // 以天为单位取整
            day = (second / 86400);
            if (remainsecond != 0) {
                // 总秒数 - 按每天24小时 换算成秒数 = 不足一天的秒数
                second = second - day * 24 * 60 * 60;
                if (second < 86400 && second >= 3600) {
                    // 以小时为单位取整
                    hour = (second / 3600);

                    // 余数再次取整得到分钟
                    remainsecond = second % 3600;
                    if (remainsecond != 0) {
                        if (remainsecond >= 60) {
                            // 以分钟为单位取整
                            minute = (remainsecond / 60);

                            // 余数再次取整得到秒
                            remainsecond = remainsecond % 60;
                            if (remainsecond != 0) {
                                // 以秒为单位取整
                                second = remainsecond;
                            } else {
                                second = 0;
                            }
                        } else if (remainsecond < 60) {
                            // 以秒为单位取整
                            minute = 0;
                            second = remainsecond;
                        } else {
                            minute = 0;
                            second = 0;
                        }
                    } else {
                        minute = 0;
                        second = 0;
                    }
                } else if (second < 3600) {
                    hour = 0;
                    // 以分钟为单位取整
                    minute = (second / 60);
                    // 余数再次取整得到秒
                    remainsecond = second % 60;
                    if (remainsecond != 0) {
                        // 以秒为单位取整
                        second = remainsecond;
                    } else {
                        second = 0;
                    }
                } else {
                    hour = 0;
                    minute = 0;
                    second = 0;
                }
            } else {
                hour = 0;
                minute = 0;
                second = 0;
            }
        } else if (second >= 3600 && second < 86400) {
            day = 0;
            // 以小时为单位取整
            hour = (second / 3600);

            // 余数再次取整得到分钟
            remainsecond = second % 3600;
            if (remainsecond != 0) {
                if (remainsecond >= 60) {
                    // 以分钟为单位取整
                    minute = (remainsecond / 60);

                    // 余数再次取整得到秒
                    remainsecond = remainsecond % 60;
                    if (remainsecond != 0) {
                        // 以秒为单位取整
                        second = remainsecond;
                    } else {
                        second = 0;
                    }
                } else if (remainsecond < 60) {
                    // 以秒为单位取整
                    minute = 0;
                    second = remainsecond;
                } else {
                    minute = 0;
                    second = 0;
                }
            } else {
                minute = 0;
                second = 0;
            }
        } else if (second < 3600) {
            day = 0;
            hour = 0;
            // 以分钟为单位取整
            minute = (second / 60);
            // 余数再次取整得到秒
            remainsecond = second % 60;
            if (remainsecond != 0) {
                // 以秒为单位取整
                second = remainsecond;
            } else {
                second = 0;
            }
        } else {
            day = 0;
            hour = 0;
            minute = 0;
            second = 0;
        }
        // Each field is padded to at least two digits, so 90061 seconds gives 01天01时01分01秒; a day
        // count of 100 or more keeps all its digits.
        String str = (day < 10 ? ("0" + day) : day) + "天" + (hour < 10 ? ("0" + hour) : hour) + "时" + (minute < 10 ? ("0" + minute) : minute) + "分" + (second < 10 ? ("0" + second) : second) + "秒";
        return str;
    }

    public static Long getStringTimestamp(String date) {
        Long timestamp = null;
        // The pattern is parsed in the device's default time zone, so the same text gives
        // different epoch values on devices set to different zones.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = dateFormat.parse(date);
            // Divides milliseconds by 1000 to return whole seconds.
            timestamp = parse.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when the text doesn't match the pattern, since the exception is only printed.
        return timestamp;
    }

}
