package com.huawei.hwmconf.presentation.router;

public class ConfRouter {
}
