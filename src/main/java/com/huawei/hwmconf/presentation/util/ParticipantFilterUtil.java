package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches a member list: those whose name or number holds the typed text, in list order; no text
 * keeps everyone.
 */
public class ParticipantFilterUtil {
    public static List<AttendeeInfo> filterAudienceList(List<AttendeeInfo> list, CharSequence keyword) {
        List<AttendeeInfo> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        String key = keyword == null ? "" : keyword.toString().trim().toLowerCase(Locale.ROOT);
        for (AttendeeInfo info : list) {
            if (key.isEmpty() || contains(info.getName(), key) || contains(info.getNumber(), key)) {
                result.add(info);
            }
        }
        return result;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }
}
