package com.huawei.it.hwbox.service.local;

import android.content.Context;

/**
 * The cloud drive's service for the files shared with the user, kept on this device; built once by HWBoxServiceFactory.
 */
public class LocalShareService {
    private final Context context;

    public LocalShareService(Context context) {
        this.context = context;
    }
}
