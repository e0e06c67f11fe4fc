package com.huawei.hwespace.module.sticker.download;

/**
 * How a sticker file's download ended: the file is there, it failed, or the IM could not be reached.
 */
public class DownloadResult {
    public static final int SUCCESS = 0;
    public static final int FAILED = 1;
    public static final int UNAVAILABLE = 2;

    private final DownloadModel model;

    private final int code;

    public DownloadResult(DownloadModel model, int code) {
        this.model = model;
        this.code = code;
    }

    public DownloadModel getModel() {
        return model;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
