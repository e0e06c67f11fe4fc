package com.huawei.hwmconf.presentation.dependency.menu;

public class ChatPermissionMenuAbs {
}
