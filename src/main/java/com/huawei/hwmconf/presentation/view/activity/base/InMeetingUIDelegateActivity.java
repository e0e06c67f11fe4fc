package com.huawei.hwmconf.presentation.view.activity.base;

public class InMeetingUIDelegateActivity {
}
