package com.huawei.hwmfoundation.eventbus;

/**
 * The user granted the phone state permission.
 */
public class ReadPhoneStateEvent {
}
