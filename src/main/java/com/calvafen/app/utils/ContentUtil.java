package com.calvafen.app.utils;

/**
 * Text shown to the user.
 */
public class ContentUtil {

    /**
     * Masks a phone number or an e-mail address for display: 13812345678 gives 138****5678, and
     * zhangsan@example.com gives zh****@example.com. Numbers shorter than 8 are shown as they are;
     * null gives "".
     */
    public static String actionMobile(String value) {
        if (value == null) {
            return "";
        }
        int at = value.indexOf('@');
        if (at >= 0) {
            int keep = Math.min(2, at);
            return value.substring(0, keep) + "****" + value.substring(at);
        }
        if (value.length() < 8) {
            return value;
        }
        return value.substring(0, 3) + "****" + value.substring(value.length() - 4);
    }
}
