package com.huawei.welink.mail.sender.response;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.huawei.works.mail.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 以本地文件回答正文页的资源请求(内嵌图片、本地图片)
 */
public final class ResponseFactory {
    private ResponseFactory() {
    }

    /**
     * @param path 本地文件
     * @param mimeType MIME 类型，为空时按扩展名
     * @return 文件的内容，文件不在时为 null
     */
    public static WebResourceResponse createResponse(String path, String mimeType) {
        File file = new File(path == null ? "" : path);
        if (!file.isFile()) {
            return null;
        }
        String type = mimeType;
        if (TextUtils.isEmpty(type)) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        }
        try {
            return new WebResourceResponse(type == null ? "application/octet-stream" : type, null, new FileInputStream(file));
        } catch (FileNotFoundException e) {
            LogUtils.d(e);
            return null;
        }
    }
}
