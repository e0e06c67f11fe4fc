package com.huawei.it.hwbox.service.local;

import android.content.Context;

/**
 * The cloud drive's service for the user's own files, kept on this device; built once by HWBoxServiceFactory.
 */
public class LocalMyFileService {
    private final Context context;

    public LocalMyFileService(Context context) {
        this.context = context;
    }
}
