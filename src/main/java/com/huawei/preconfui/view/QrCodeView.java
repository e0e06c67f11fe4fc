package com.huawei.preconfui.view;

import android.graphics.Bitmap;

import com.huawei.preconfui.model.ConfInfo;

import java.io.File;

/**
 * The page that shows a meeting's QR code and saves it as a picture.
 */
public interface QrCodeView {
    void initTitle(int strId);

    void setConfInfo(ConfInfo confInfo);

    void notifyMediaScan(File file);

    Bitmap getQrCodeBitmap();

    void setQrCodeState(boolean visible);

    void setQRCodeContent(String url);
}
