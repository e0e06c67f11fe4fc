package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

public class StartOrStopShareMenu {
}
