package com.huawei.okhttputils.utils;

import com.huawei.coreadapter.CoreAdapter;

/**
 * The network edition the app runs in, as the cloud drive needs it.
 */
public class HttpUtils {
    /** The public cloud edition (not the company's intranet one). */
    public static boolean isCloudVersion() {
        return CoreAdapter.getInstance().isCloudVersion();
    }
}
