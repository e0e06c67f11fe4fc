package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

public class MenuContainer {
}
