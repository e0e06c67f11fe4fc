package com.huawei.hwmcommonui.ui.popup.dialog.base;

/**
 * What an in-meeting top dialog is shown for, so that it can be hidden again by its use.
 */
public enum DialogUsageType {
    DEFAULT,
    REQUEST_APP_PERMISSIONS_TIPS,
    MEETING_HOWLING_MUTE_TIPS,
    MEETING_VOTE_TIPS,
    BREAKOUT_RECEIVE_ALL_MSG_TIPS
}
