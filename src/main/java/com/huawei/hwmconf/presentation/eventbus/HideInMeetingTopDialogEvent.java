package com.huawei.hwmconf.presentation.eventbus;

import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;

/**
 * Asks the meeting screen to hide its top dialog of the given use.
 */
public class HideInMeetingTopDialogEvent {
    private final DialogUsageType usageType;

    public HideInMeetingTopDialogEvent(DialogUsageType usageType) {
        this.usageType = usageType;
    }

    public DialogUsageType getUsageType() {
        return usageType;
    }
}
