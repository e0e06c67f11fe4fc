package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted (sticky) when a meeting moved over from a big-screen device to this phone.
 */
public class VisionToMobileContinuationDoneEvent {
}
