package com.huawei.hwmconf.presentation.presenter;

public class ShareObserver {
}
