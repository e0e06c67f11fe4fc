package com.huawei.hwmconf.presentation.interactor;

public class CallHelper {
}
