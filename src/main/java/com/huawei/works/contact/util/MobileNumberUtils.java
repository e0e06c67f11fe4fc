package com.huawei.works.contact.util;

import android.text.TextUtils;

/** Checks of a mobile number as the user types it. */
public final class MobileNumberUtils {
    private MobileNumberUtils() {
    }

    /**
     * True when the number cannot be a mobile number of that country code: empty, or not digits; with +86 it must be
     * 11 digits starting with 1, elsewhere 5 to 15 digits. Spaces are ignored.
     */
    public static boolean isInvalidMobile(String countryCode, String mobile) {
        String digits = mobile == null ? "" : mobile.replaceAll(" ", "");
        if (TextUtils.isEmpty(countryCode) || !digits.matches("[0-9]+")) {
            return true;
        }
        if ("+86".equals(countryCode)) {
            return !digits.matches("1[0-9]{10}");
        }
        return digits.length() < 5 || digits.length() > 15;
    }
}
