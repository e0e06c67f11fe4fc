package com.huawei.it.hwbox.threadpoolv2.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries download news to the screens that list transfers (what 1: the records changed, 2: a download stopped,
 * with the file), on the main thread.
 */
public class DownloadUIHandler extends Handler {
    private static final DownloadUIHandler INSTANCE = new DownloadUIHandler();
    private final List<Handler.Callback> listeners = new ArrayList<>();

    private DownloadUIHandler() {
        super(Looper.getMainLooper());
    }

    public static DownloadUIHandler getInstance() {
        return INSTANCE;
    }

    public void addListener(Handler.Callback listener) {
        listeners.add(listener);
    }

    public void removeListener(Handler.Callback listener) {
        listeners.remove(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        for (Handler.Callback listener : new ArrayList<>(listeners)) {
            listener.handleMessage(msg);
        }
    }
}
