package com.huawei.cloudlink.tup.impl;

import java.io.File;

import io.reactivex.rxjava3.core.Observable;

/**
 * The key-management component's settings: where it writes its log.
 */
public class TupKmc {
    private static final TupKmc INSTANCE = new TupKmc();

    private String logPath;

    public static TupKmc getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the log folder and keeps it; the result tells whether the folder is there.
     */
    public Observable<TupResult> setLogPath(String path) {
        return Observable.fromCallable(() -> {
            File dir = new File(path);
            boolean isReady = dir.isDirectory() || dir.mkdirs();
            if (isReady) {
                logPath = path;
            }
            return new TupResult(isReady ? 0 : 1);
        });
    }

    public String getLogPath() {
        return logPath;
    }

    /**
     * A TUP call's result code, 0 on success.
     */
    public static class TupResult {
        private final int result;

        public TupResult(int result) {
            this.result = result;
        }

        public int getResult() {
            return result;
        }
    }
}
