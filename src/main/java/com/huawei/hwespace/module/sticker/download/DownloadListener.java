package com.huawei.hwespace.module.sticker.download;

/**
 * Told how a sticker file's download ended.
 */
public interface DownloadListener {
    void onResult(DownloadResult result);
}
