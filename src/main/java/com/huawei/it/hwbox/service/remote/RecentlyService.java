package com.huawei.it.hwbox.service.remote;

import android.content.Context;

/**
 * The cloud drive's service for the recently used files, kept with the server; built once by HWBoxServiceFactory.
 */
public class RecentlyService {
    private final Context context;

    public RecentlyService(Context context) {
        this.context = context;
    }
}
