package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmsdk.common.DataConfManager;

/**
 * Annotation rules of the shared screen's float window.
 */
public class ConfShareUtils {
    private ConfShareUtils() {
    }

    /**
     * Annotating is possible while the data conference allows it on the shown share.
     */
    public static boolean isEnableRequestAnnotation() {
        return DataConfManager.getIns().isAnnotationAvailable();
    }

    /**
     * Counts a started annotation, from the float window's button or its toolbar.
     */
    public static void startAnnotationTrack(boolean isActiveView) {
        Foundation.getUTHandle().addUTActionCounter("ut_event_start_annotation", "", isActiveView ? "1" : "0");
    }
}
