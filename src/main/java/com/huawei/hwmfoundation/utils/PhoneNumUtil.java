package com.huawei.hwmfoundation.utils;

import java.util.regex.Pattern;

/**
 * Tells phone numbers from other attendee numbers.
 */
public final class PhoneNumUtil {
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9][0-9 \\-]{2,30}$");

    private PhoneNumUtil() {
    }

    public static boolean checkFormat(String number) {
        return number != null && PHONE.matcher(number.trim()).matches();
    }

    public static boolean checkFormatPhone(String number) {
        return checkFormat(number);
    }
}
