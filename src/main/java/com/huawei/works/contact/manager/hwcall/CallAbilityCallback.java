package com.huawei.works.contact.manager.hwcall;

import java.util.List;

/** The maker's call service's answer: whether it can call the numbers asked about, and which. */
public interface CallAbilityCallback {
    void onHwCallAbilityCallBack(boolean isSupported, List<String> supportPhones);
}
