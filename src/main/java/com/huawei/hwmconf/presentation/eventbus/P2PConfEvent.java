package com.huawei.hwmconf.presentation.eventbus;

public class P2PConfEvent {
}
