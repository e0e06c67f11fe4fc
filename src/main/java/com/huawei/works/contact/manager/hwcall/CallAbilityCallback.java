package com.huawei.works.contact.manager.hwcall;

public interface CallAbilityCallback {
}
