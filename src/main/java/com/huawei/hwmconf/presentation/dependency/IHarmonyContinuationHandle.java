package com.huawei.hwmconf.presentation.dependency;

/**
 * Tells whether a meeting moved over from another device has arrived here.
 */
public interface IHarmonyContinuationHandle {
    boolean isVisionToMobileContinuationDone();
}
