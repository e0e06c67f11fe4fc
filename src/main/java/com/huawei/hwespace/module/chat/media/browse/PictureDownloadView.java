package com.huawei.hwespace.module.chat.media.browse;

import com.huawei.hwespace.module.chat.adapter.MediaHolder;
import com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.module.um.UmReceiveData;

/**
 * A picture's page as its original downloads: progress, success (of the preview or the original), failure.
 */
public interface PictureDownloadView {
    void onDownloadProgress(UmReceiveData data, PictureScanPagerHolder holder);

    void onDownloadThumneilSuccess(String filePath, PictureScanPagerHolder holder);

    void onDownloadFullSuccess(String filePath, PictureScanPagerHolder holder);

    void showWeLoadingView(MediaHolder holder);

    void hideWeLoadingView(MediaHolder holder);

    void hideDefaultPic(PictureScanPagerHolder holder);

    void onDownloadFullFail(long tolSize, PictureScanPagerHolder holder, MediaResource media);

    void showDownloadFailToast();

    void settingSecurityMatrixForbiddenImageView(PictureScanPagerHolder holder, String tipMsg);
}
