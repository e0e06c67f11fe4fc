package com.huawei.it.hwbox.common.observer;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;

/**
 * Told when a drive file has finished downloading.
 */
public interface HWBoxIOnDownloadCompleteListerser {
    void onDownloadComplete(HWBoxFileFolderInfo downloadItem);
}
