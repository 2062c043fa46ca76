/*
 * Writes messages to the Android log under the fixed tag "LogUitl", one method per level, with
 * iLog writing at info level just as i does. Each method cuts long text into pieces no longer than
 * the chunk length before logging, and the isShow flag gates all output.
 */
package com.calvafen.app.utils;

import android.util.Log;

/**
 * 日志相关
 */
public class LogUitl {

    private static String TAG = "LogUitl";
    private static boolean isShow = true;

    public static void i(String msg) {
        if (isShow) {
            int strLength = msg.length();
            int start = 0;
            // Chunk length is 2001 minus the tag length, 1994 characters for the 7-character tag;
            // a 4000-character message is logged as pieces of 1994, 1994 and 12 characters.
            int end = 2001 - TAG.length();
            while (true) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.i(TAG, msg.substring(start, end));
                    // The remainder replaces msg, so start stays 0 and each pass takes the next
                    // chunk from the front.
                    msg = msg.substring(end);
                    strLength = msg.length();
                } else {
                    //剩下文本小于或等于规定长度则退出循环
                    break;
                }
            }
            // The last piece, or the whole message when it is short, is always logged, even when
            // it is empty.
            Log.i(TAG, msg);

        }
    }
    public static void d(String msg) {
        if (isShow) {
            int strLength = msg.length();
            int start = 0;
            // Same split as i, logged at debug level.
            int end = 2001 - TAG.length();
            while (true) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.d(TAG, msg.substring(start, end));
                    msg = msg.substring(end);
                    strLength = msg.length();
                } else {
                    //剩下文本小于或等于规定长度则退出循环
                    break;
                }
            }
            Log.d(TAG, msg);

        }
    }
    public static void e(String msg) {
        if (isShow) {
            int strLength = msg.length();
            int start = 0;
            // Same split as i, logged at error level.
            int end = 2001 - TAG.length();
            while (true) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.e(TAG, msg.substring(start, end));
                    msg = msg.substring(end);
                    strLength = msg.length();
                } else {
                    //剩下文本小于或等于规定长度则退出循环
                    break;
                }
            }
            Log.e(TAG, msg);

        }
    }
    public static void w(String msg) {
        if (isShow) {
            int strLength = msg.length();
            int start = 0;
            // Same split as i, logged at warning level.
            int end = 2001 - TAG.length();
            while (true) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.w(TAG, msg.substring(start, end));
                    msg = msg.substring(end);
                    strLength = msg.length();
                } else {
                    //剩下文本小于或等于规定长度则退出循环
                    break;
                }
            }
            Log.w(TAG, msg);

        }
    }

    public static void iLog(String msg) {
        if (isShow) {
            int strLength = msg.length();
            int start = 0;
            int end = 2001 - TAG.length();
            while (true) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.i(TAG, msg.substring(start, end));
                    msg = msg.substring(end);
                    strLength = msg.length();
                } else {
                    //剩下文本小于或等于规定长度则退出循环
                    break;
                }
            }
            Log.i(TAG, msg);

        }
    }

}
