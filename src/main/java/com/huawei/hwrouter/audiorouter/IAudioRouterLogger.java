package com.huawei.hwrouter.audiorouter;

/**
 * Where the audio router writes its log lines (set with HWAudioManager.setLogger).
 */
public interface IAudioRouterLogger {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
