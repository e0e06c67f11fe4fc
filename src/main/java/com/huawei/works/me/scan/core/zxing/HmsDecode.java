/*
 * Decodes one camera preview frame with HMS ScanKit and tells the decode thread manager what comes
 * next. startDecode stores the manager and presenter, then passes the manager's previewData,
 * previewWidth and previewHeight to decodeFrame. decodeFrame converts the NV21 bytes to a JPEG and
 * then a Bitmap, and scans that Bitmap. It either sends the first code's text, or restarts
 * decoding with a 500 ms delay when ScanKit only proposed a zoom.
 */
package com.huawei.works.me.scan.core.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.TextUtils;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.me.scan.presenter.ScanPresenter;
import com.huawei.works.me.util.LogUtil;

import java.io.ByteArrayOutputStream;

/**
 * 使用 HMS ScanKit 识别预览帧中的码
 */
public class HmsDecode {
    private DecodeThreadManager threadManager;
    private ScanPresenter presenter;

    public HmsDecode() {
        RedirectProxy.redirect("HmsDecode()", new Object[0], this, RedirectController.com_huawei_works_me_scan_core_zxing_HmsDecode$PatchRedirect);
    }

    /**
     * decodeFrame reads these fields, so they must be set first. When the hotfix redirect reports
     * isSupport, nothing is stored or decoded.
     */
    void startDecode(DecodeThreadManager threadManager, ScanPresenter presenter) {
        if (RedirectProxy.redirect("startHmsDecode(com.huawei.works.me.scan.core.zxing.DecodeThreadManager,com.huawei.works.me.scan.presenter.ScanPresenter)", new Object[]{threadManager, presenter}, this, RedirectController.com_huawei_works_me_scan_core_zxing_HmsDecode$PatchRedirect).isSupport) {
            return;
        }
        this.threadManager = threadManager;
        this.presenter = presenter;
        decodeFrame(threadManager.previewData, threadManager.previewWidth, threadManager.previewHeight);
    }

    private void decodeFrame(byte[] data, int width, int height) {
        if (RedirectProxy.redirect("decode(byte[],int,int)", new Object[]{data, new Integer(width), new Integer(height)}, this, RedirectController.com_huawei_works_me_scan_core_zxing_HmsDecode$PatchRedirect).isSupport) {
            return;
        }
        Bitmap result = null;
        long delayDecodeTime = 0;
        try {
            // 根据宽高，格式生成YuvImage
            try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                // The crop Rect covers the whole width × height frame, and quality 100 is the
                // least lossy JPEG setting.
                YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, width, height, null);
                yuvimage.compressToJpeg(new Rect(0, 0, width, height), 100, out);
                result = BitmapFactory.decodeByteArray(out.toByteArray(), 0,
                        out.toByteArray().length);
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(false).create();
                Context context = WelinkCoreApi.getContext().getApplicationContext();
                HmsScan[] results = ScanUtil.decodeWithBitmap(context, result, options);
                // Only the first entry counts. Empty text with a zoom other than 1.0 means a zoom
                // was proposed, so the presenter applies it and the retry waits 500 ms. Empty text
                // with zoom 1.0 retries at once.
                if (results != null && results.length > 0) {
                    if (TextUtils.isEmpty(results[0].getOriginalValue())) {
                        if (TextUtils.isEmpty(results[0].getOriginalValue()) && results[0].getZoomValue() != 1.0) {
                            presenter.setZoomValue(results[0].getZoomValue());
                            delayDecodeTime = 500L;
                        }
                    } else {
                        // Returning here skips restartDecode, which ends the loop once a value,
                        // tagged 3, is sent. The finally block still recycles the Bitmap.
                        threadManager.sendDecodeResult(3, results[0].getOriginalValue());
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged and fall through to restartDecode, usually with delay 0, since
            // the 500 ms is set only after setZoomValue returns.
            LogUtil.error("HmsDecode", e);
        } finally {
            if (result != null && !result.isRecycled()) {
                result.recycle();
            }
        }
        threadManager.restartDecode(delayDecodeTime);
    }
}
