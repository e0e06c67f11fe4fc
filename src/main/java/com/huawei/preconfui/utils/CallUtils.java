package com.huawei.preconfui.utils;

import com.huawei.preconfui.model.AttendeeModel;
import com.huawei.preconfui.model.CorporateContactInfoModel;

/**
 * How a call record shows its number.
 */
public final class CallUtils {
    private CallUtils() {
    }

    /**
     * A colleague's number (a person of the company other than the user) is shown in groups.
     */
    public static boolean needFormatNumber(AttendeeModel attendee, CorporateContactInfoModel user) {
        String uuid = attendee.getUserUuid();
        return uuid != null && !uuid.isEmpty() && !uuid.toLowerCase(java.util.Locale.ROOT).startsWith("wb")
                && (user == null || !uuid.equals(user.getAccount()));
    }

    /**
     * The digits in groups of four from the end, e.g. "138 0013 8000"; other characters stay.
     */
    public static String formatNumber(String number) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("\\s", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        return grouped.toString();
    }
}
