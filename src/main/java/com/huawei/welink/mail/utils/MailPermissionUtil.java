package com.huawei.welink.mail.utils;

import android.content.pm.PackageManager;

import com.huawei.hwmail.eas.mailapi.PlatformApi;

/**
 * 邮件功能的可用性
 */
public final class MailPermissionUtil {
    private MailPermissionUtil() {
    }

    /**
     * @return 可在 WiFi 下自动下载附件(设备有 WiFi)
     */
    public static boolean isWifiAutoLoadSupported() {
        return PlatformApi.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
    }
}
