package com.huawei.hwespace.module.sticker.download;

/**
 * The results of a sticker file's download.
 */
public final class DownloadResultFactory {
    private DownloadResultFactory() {
    }

    public static DownloadResult success(DownloadModel model) {
        return new DownloadResult(model, DownloadResult.SUCCESS);
    }

    public static DownloadResult failed(DownloadModel model) {
        return new DownloadResult(model, DownloadResult.FAILED);
    }

    public static DownloadResult unavailable(DownloadModel model) {
        return new DownloadResult(model, DownloadResult.UNAVAILABLE);
    }
}
