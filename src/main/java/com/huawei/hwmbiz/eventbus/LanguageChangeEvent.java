package com.huawei.hwmbiz.eventbus;

/**
 * Posted when the app's language changed.
 */
public class LanguageChangeEvent {
}
