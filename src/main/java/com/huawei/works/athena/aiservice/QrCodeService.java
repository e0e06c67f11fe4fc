/*
 * Decodes a QR code or barcode by opening an in-app method URI through BundleApi, either for an
 * image file path or for bitmap data passed as a string. qrCode chooses the source: a non-empty
 * path wins and the bitmap argument is then ignored; otherwise the bitmap is used. Each decoder
 * logs whether data came back and returns null when its input is unusable, a null bitmap or a file
 * that does not exist.
 */
package com.huawei.works.athena.aiservice;

import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.athena.core.plugin.BundleApi;
import com.huawei.works.athena.util.Logger;

import java.io.File;

public class QrCodeService {

    public QrCodeService() {
        RedirectProxy.redirect("AthenaQRCodeService()", new Object[0], this,
                RedirectController.com_huawei_works_athena_core_aiservice_AthenaQRCodeService$PatchRedirect);
    }

    private String decodeBitmap(String bitmap) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("qrCodeWithBitmap(java.lang.String)",
                new Object[]{bitmap}, this,
                RedirectController.com_huawei_works_athena_core_aiservice_AthenaQRCodeService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // Only null is rejected; an empty string gets through and is appended to the URI as an
        // empty query value.
        if (bitmap == null) {
            Logger.error("AthenaQRCodeService", "qrCodeWithBitmap: The bitmap is empty.");
            return null;
        }

        // openUri returns an Object, and this cast expects a String or null; any other type would
        // throw ClassCastException.
        String data = (String) BundleApi.openUri("method://welink.me/parseQRCodeBitmap?bitmap=" + bitmap);
        // The full decoded content goes to the debug log, while the info log records only whether
        // anything came back.
        Logger.debug("AthenaQRCodeService", "qrCodeWithBitmap result:" + data);
        Logger.info("AthenaQRCodeService", "qrCodeWithBitmap has data:" + (!TextUtils.isEmpty(data)));

        return data;
    }

    private String decodeFile(String path) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("qrCodeWithPath(java.lang.String)",
                new Object[]{path}, this,
                RedirectController.com_huawei_works_athena_core_aiservice_AthenaQRCodeService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // Creating the File does not touch the disk; exists() is the real check.
        File file = new File(path);
        if (!file.exists()) {
            Logger.error("AthenaQRCodeService", "qrCode: The file does not exist.");
            return null;
        }
        String data = (String) BundleApi.openUri("method://welink.me/parseQRCode?path=" + path);
        Logger.debug("AthenaQRCodeService", "qrCodeWithPath result:" + data);
        Logger.info("AthenaQRCodeService", "qrCodeWithPath has data:" + (!TextUtils.isEmpty(data)));

        return data;
    }

    /**
     * 二维码/条码识别
     *
     * @param path   图片文件路径
     * @param bitmap 位图数据，路径为空时使用
     * @return 二维码/条码内容
     */
    public String qrCode(String path, String bitmap) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("qrCode(java.lang.String,java.lang.String)",
                new Object[]{path, bitmap}, this,
                RedirectController.com_huawei_works_athena_core_aiservice_AthenaQRCodeService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // For example, qrCode("/sdcard/a.png", data) reads only the file; if that file is missing,
        // null comes back and there is no fallback to data.
        if (!TextUtils.isEmpty(path)) {
            return decodeFile(path);
        }
        return decodeBitmap(bitmap);
    }
}
