package com.huawei.hwmconf.presentation.dependency.menu.v2;

public interface IToolbarMenuStrategy {
}
