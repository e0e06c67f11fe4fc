package com.huawei.hwmsdk.applicationdi;

/**
 * Writes the audio router's logs to their own file under the log path.
 */
public class AudioRouterLoggerHandler extends BaseLoggerHandler {
    public AudioRouterLoggerHandler(String path) {
        super(path, "audio_router.txt");
    }
}
