package com.huawei.hwmconf.sdk.common;

public interface IViewDataObserver {
}
