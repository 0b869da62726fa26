/*
 * Whole-string regex checks: eleven-digit numbers starting with 1 then 3–9, and 6–16 character
 * letter-digit passwords needing both kinds.
 */
package com.hyx.app.library.util;

public class ValidateUtils {

    public static boolean isMobile(String text) {
        return text != null && text.matches("1[3-9][0-9]{9}");
    }

    public static boolean isPassword(String text) {
        return text != null && text.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{6,16}");
    }

    public static String filterSpecialChars(String text) {
        return text.replaceAll("[^A-Za-z0-9]", "");
    }
}
