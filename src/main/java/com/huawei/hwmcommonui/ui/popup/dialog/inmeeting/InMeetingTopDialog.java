package com.huawei.hwmcommonui.ui.popup.dialog.inmeeting;

public class InMeetingTopDialog {
}
