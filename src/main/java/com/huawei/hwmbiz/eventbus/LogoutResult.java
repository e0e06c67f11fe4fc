package com.huawei.hwmbiz.eventbus;

public class LogoutResult {
}
