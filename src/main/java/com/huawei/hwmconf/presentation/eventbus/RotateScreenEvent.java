package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the screen was turned, so the float windows lay themselves out again.
 */
public class RotateScreenEvent {
}
