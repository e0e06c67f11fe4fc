package com.huawei.it.w3m.core.mdm.screenrecorder;

/**
 * The floating window of a screen recording, told apart from the app's other windows by its title.
 */
public class RecordWindowHelper {
    private static final String WINDOW_TITLE = "MdmScreenRecordWindow";

    public static String getWindowTitle() {
        return WINDOW_TITLE;
    }
}
