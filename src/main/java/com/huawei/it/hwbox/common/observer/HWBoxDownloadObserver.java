package com.huawei.it.hwbox.common.observer;

import android.os.Handler;
import android.os.Looper;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the screens that wait for downloads (setListenser) when a file has finished downloading (execute), on the
 * main thread.
 */
public class HWBoxDownloadObserver {
    private static final HWBoxDownloadObserver INSTANCE = new HWBoxDownloadObserver();
    private final List<HWBoxIOnDownloadCompleteListerser> listeners = new ArrayList<>();

    public static HWBoxDownloadObserver getInstance() {
        return INSTANCE;
    }

    public synchronized void setListenser(HWBoxIOnDownloadCompleteListerser listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(HWBoxIOnDownloadCompleteListerser listener) {
        listeners.remove(listener);
    }

    public void execute(HWBoxFileFolderInfo info) {
        List<HWBoxIOnDownloadCompleteListerser> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (HWBoxIOnDownloadCompleteListerser listener : current) {
                listener.onDownloadComplete(info);
            }
        });
    }
}
