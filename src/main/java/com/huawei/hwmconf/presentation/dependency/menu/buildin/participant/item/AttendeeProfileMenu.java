package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Built-in meeting menu item: its id, texts and icon; shown for every attendee (a host app's own item narrows it).
 */
public class AttendeeProfileMenu implements IConfMenuWithState {
    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        return true;
    }

    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_profile;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_attendee_profile;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_header_blue;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_attendee_profile;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_attendee_profile;
    }
}
