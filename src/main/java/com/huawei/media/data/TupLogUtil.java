package com.huawei.media.data;

/**
 * Hands the data-conference engine's log lines to the listener the SDK sets.
 */
public final class TupLogUtil {
    private static final TupLogUtil INSTANCE = new TupLogUtil();

    private volatile OnLogPrintUIListener listener;

    private TupLogUtil() {
    }

    public static TupLogUtil getInstance() {
        return INSTANCE;
    }

    public void setLogPrintListener(OnLogPrintUIListener logPrintListener) {
        listener = logPrintListener;
    }

    public OnLogPrintUIListener getLogPrintListener() {
        return listener;
    }
}
