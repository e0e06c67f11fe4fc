package com.huawei.hwmsdk.common;

public interface ActionRunnable {
    void run(Object value);
}
