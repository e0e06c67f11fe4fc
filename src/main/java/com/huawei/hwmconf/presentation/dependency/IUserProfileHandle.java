package com.huawei.hwmconf.presentation.dependency;

public interface IUserProfileHandle {
}
