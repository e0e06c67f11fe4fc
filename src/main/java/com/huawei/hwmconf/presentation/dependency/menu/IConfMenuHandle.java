package com.huawei.hwmconf.presentation.dependency.menu;

public interface IConfMenuHandle {
}
