package com.huawei.preconfui.utils;

import com.huawei.preconfui.R;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.HwmAttendeeType;
import com.huawei.preconfui.model.Local;
import com.huawei.preconfui.model.enumbean.AttendeeTypeEnum;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The choices of the booking page and the attendee forms of a booking request.
 */
public final class BookConfHelper {
    /**
     * How many minutes before the host guests may join, by the join-early choice (after "off").
     */
    public static final List<Integer> joinEarlyTimes = Arrays.asList(5, 15, 30);

    private BookConfHelper() {
    }

    private static List<PopWindowItem> items(int... names) {
        List<PopWindowItem> items = new ArrayList<>();
        for (int name : names) {
            items.add(new PopWindowItem(AppContext.getContext(), AppContext.getContext().getString(name)));
        }
        return items;
    }

    public static List<PopWindowItem> getJoinEarlyItems() {
        List<PopWindowItem> items = items(R.string.preconfui_join_early_off);
        for (int minutes : joinEarlyTimes) {
            items.add(new PopWindowItem(AppContext.getContext(),
                    AppContext.getContext().getString(R.string.preconfui_join_early_minutes, minutes)));
        }
        return items;
    }

    public static List<PopWindowItem> getMaterialPermissionItems() {
        return items(R.string.preconfui_material_permission_all, R.string.preconfui_material_permission_attendees);
    }

    public static List<PopWindowItem> getPreRemindItems() {
        return items(R.string.preconfui_pre_remind_none, R.string.preconfui_pre_remind_one_day);
    }

    public static List<PopWindowItem> getPublicScopeItems() {
        return items(R.string.preconfui_conf_popuitem_open_scope_all, R.string.preconfui_public_scope_attendees);
    }

    public static List<PopWindowItem> getRecordAuthItems() {
        return items(R.string.preconfui_record_auth_host, R.string.preconfui_record_auth_attendees,
                R.string.preconfui_record_auth_company);
    }

    public static PopWindowItem getRecordAuthItem(int type) {
        List<PopWindowItem> items = getRecordAuthItems();
        return items.get(type >= 0 && type < items.size() ? type : 0);
    }

    /**
     * "1h 30min" for 90 minutes.
     */
    public static String toDuration(int minutes) {
        return AppContext.getContext().getString(R.string.preconfui_duration_format, minutes / 60, minutes % 60);
    }

    public static void fillLocalAttendees(List<Local.Attendee> target, List<AttendeeBaseInfo> attendees) {
        if (attendees == null) {
            return;
        }
        for (AttendeeBaseInfo attendee : attendees) {
            Local.Attendee local = new Local.Attendee();
            local.setUserAccount(attendee.getAcountId());
            local.setType(attendee.getType());
            target.add(local);
        }
    }

    /**
     * The convener as a cloud meeting's attendee.
     */
    public static Map<String, Object> toAttendeeMap(AttendeeBaseInfo convener) {
        Map<String, Object> map = new HashMap<>();
        if (convener == null) {
            return map;
        }
        map.put("userUUID", convener.getAcountId());
        map.put("accountId", convener.getAcountId());
        map.put("name", convener.getName());
        map.put("email", convener.getEmail());
        map.put("role", 0);
        map.put("type", HwmAttendeeType.ATTENDEE_TYPE_NORMAL.getIndex());
        map.put("attendeeType", AttendeeTypeEnum.CONF_CONVENER.getType());
        return map;
    }
}
