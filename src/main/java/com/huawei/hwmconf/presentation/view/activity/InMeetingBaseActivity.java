package com.huawei.hwmconf.presentation.view.activity;

public interface InMeetingBaseActivity {
}
