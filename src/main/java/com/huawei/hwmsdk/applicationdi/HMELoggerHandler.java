package com.huawei.hwmsdk.applicationdi;

/**
 * Writes the media engine's Java logs to their own file under the log path.
 */
public class HMELoggerHandler extends BaseLoggerHandler {
    public HMELoggerHandler(String path) {
        super(path, "hme_ui.txt");
    }
}
