package com.huawei.media.data;

/**
 * Receives the data-conference engine's log lines.
 */
public interface OnLogPrintUIListener {
    void i(String tag, String msg);

    void d(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
