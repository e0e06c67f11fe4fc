package com.huawei.it.hwbox.service.local;

import android.content.Context;

/**
 * The cloud drive's service for the team spaces and their files, kept on this device; built once by HWBoxServiceFactory.
 */
public class LocalTeamSpaceService {
    private final Context context;

    public LocalTeamSpaceService(Context context) {
        this.context = context;
    }
}
