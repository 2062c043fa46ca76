/*
 * Validates a mobile number and an e-mail address with precompiled patterns, rejecting null before
 * matching.
 */
package com.calvafen.app.utils;

import java.util.regex.Pattern;

/**
 * Format checks of what the user types.
 */
public class CheckUtil {
    /**
     * Eleven digits starting with 1, such as 13800138000, with no spaces, plus sign or country
     * code.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 手机号：11位数字，以1开头
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 邮箱：name@domain.tld
     */
    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
