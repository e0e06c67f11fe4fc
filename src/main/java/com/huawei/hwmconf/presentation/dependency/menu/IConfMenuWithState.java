package com.huawei.hwmconf.presentation.dependency.menu;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Menu item that is shown only for some attendees.
 */
public interface IConfMenuWithState extends IConfMenu {
    boolean isVisible(AttendeeInfo attendeeInfo);

    /**
     * The key the item is handled under; none by default.
     */
    default String getItemType(AttendeeInfo attendeeInfo) {
        return "";
    }

    default boolean isChecked(AttendeeInfo attendeeInfo) {
        return false;
    }
}
