package com.huawei.hwmconf.presentation.interactor;

public interface InMeetingHelper {
}
