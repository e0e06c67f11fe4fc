package com.huawei.preconfui.utils;

import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfDetail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups a meeting's attendees by their type, in the order the types first appear.
 */
public final class AttendeeUtils {
    private AttendeeUtils() {
    }

    public static List<List<AttendeeBaseInfo>> groupAttendees(ConfDetail detail) {
        Map<String, List<AttendeeBaseInfo>> groups = new LinkedHashMap<>();
        if (detail.getAttendeeList() != null) {
            for (AttendeeBaseInfo attendee : detail.getAttendeeList().getAttendees()) {
                String type = attendee.getType() == null ? "" : attendee.getType();
                groups.computeIfAbsent(type, k -> new ArrayList<>()).add(attendee);
            }
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * The type name of each group.
     */
    public static List<String> extractNames(List<List<AttendeeBaseInfo>> groups) {
        List<String> names = new ArrayList<>();
        for (List<AttendeeBaseInfo> group : groups) {
            names.add(group.get(0).getType() == null ? "" : group.get(0).getType());
        }
        return names;
    }
}
