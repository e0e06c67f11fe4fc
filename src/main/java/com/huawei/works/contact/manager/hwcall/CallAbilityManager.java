package com.huawei.works.contact.manager.hwcall;

public class CallAbilityManager {
}
