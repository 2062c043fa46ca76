/*
 * Tests in one pass whether a password has an uppercase letter, a lowercase letter and a digit.
 */
package com.calvafen.app.utils;

/**
 * Password strength: the callers check the length themselves.
 */
public class PwdCheckUtil {

    /**
     * 是否同时包含大写字母、小写字母和数字
     */
    public static boolean isContainAll(String password) {
        // Null is rejected here; an empty string also gives false, since no flag gets set.
        if (password == null) {
            return false;
        }
        boolean upper = false;
        boolean lower = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Only ASCII letters and digits set a flag; any other character is skipped without
            // failing the check. Demo1234 gives true, demo1234 false.
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            }
        }
        return upper && lower && digit;
    }
}
