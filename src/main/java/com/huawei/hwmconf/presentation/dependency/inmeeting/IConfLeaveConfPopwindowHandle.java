package com.huawei.hwmconf.presentation.dependency.inmeeting;

public interface IConfLeaveConfPopwindowHandle {
}
