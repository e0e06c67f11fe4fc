package com.huawei.works.contact.ui.hwcall;

/** Told once the signed-in user may call through the maker's call service. */
public interface CallAbilityQueryCallback {
    void querySuccessful();
}
