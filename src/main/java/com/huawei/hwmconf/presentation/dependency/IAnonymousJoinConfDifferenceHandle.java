package com.huawei.hwmconf.presentation.dependency;

/**
 * Host-app choices for joining a meeting without an account.
 */
public interface IAnonymousJoinConfDifferenceHandle {
    boolean isNeedPhoneVerfication();
}
