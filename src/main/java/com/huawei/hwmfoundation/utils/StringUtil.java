package com.huawei.hwmfoundation.utils;

import java.security.SecureRandom;

/**
 * String helpers of the SDK; the format* methods mask personal data before it is logged.
 */
public class StringUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Null becomes the empty string.
     */
    public static String normalize(String str) {
        return str == null ? "" : str;
    }

    /**
     * Null becomes the empty string; other text loses its outer white space.
     */
    public static String clean(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Keeps the first and last quarter of the text and masks the rest.
     */
    public static String formatString(String str) {
        if (isEmpty(str)) {
            return "";
        }
        int keep = str.length() / 4;
        StringBuilder sb = new StringBuilder(str.substring(0, keep));
        for (int i = keep; i < str.length() - keep; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - keep)).toString();
    }

    public static String formatName(String name) {
        if (isEmpty(name)) {
            return "";
        }
        return name.length() == 1 ? "*" : name.charAt(0) + "*" + (name.length() > 2 ? name.substring(name.length() - 1) : "");
    }

    public static String formatConfId(String confId) {
        return formatString(confId);
    }

    public static String formatAccount(String account) {
        return formatString(account);
    }

    public static boolean onlyContainNum(String str) {
        return !isEmpty(str) && str.matches("[0-9]+");
    }

    public static boolean onlyContainNumOrLetter(String str) {
        return !isEmpty(str) && str.matches("[0-9a-zA-Z]+");
    }

    public static long string2Long(String str, long defaultValue) {
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    /**
     * A string of the given number of random decimal digits.
     */
    public static String getRandomNum(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
