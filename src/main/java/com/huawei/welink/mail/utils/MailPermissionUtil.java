package com.huawei.welink.mail.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.huawei.hwmail.eas.mailapi.PlatformApi;

/**
 * 邮件功能的可用性，与正在查看或编辑的邮件的权限标记(受限邮件不可下载、转发其附件)
 */
public final class MailPermissionUtil {
    private static volatile boolean permissionRestricted;

    private static volatile boolean showDetailForbidden;

    private static volatile boolean encryptedMail;

    private static volatile boolean privateMail;

    private static volatile boolean permissionRequested;

    private static volatile boolean permissionChecked;

    private static volatile boolean advancedEdit;

    private static volatile boolean subPageEditing;

    private MailPermissionUtil() {
    }

    /**
     * @return 可在 WiFi 下自动下载附件(设备有 WiFi)
     */
    public static boolean isWifiAutoLoadSupported() {
        return PlatformApi.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
    }

    /**
     * @return 可打开、下载当前邮件的附件(邮件不受限)
     */
    public static boolean hasPermission() {
        return !permissionRestricted && !showDetailForbidden;
    }

    /**
     * @return 界面仍在，且可使用当前邮件的附件
     */
    public static boolean hasPermission(Activity activity) {
        return activity != null && !activity.isFinishing() && hasPermission();
    }

    /**
     * @return 可转发原邮件的附件
     */
    public static boolean hasRichPermission() {
        return !permissionRestricted;
    }

    public static void setPermissionRestricted(boolean restricted) {
        permissionRestricted = restricted;
    }

    public static void setShowDetailForbidden(boolean forbidden) {
        showDetailForbidden = forbidden;
    }

    public static void setEncryptedMail(boolean encrypted) {
        encryptedMail = encrypted;
    }

    public static void setPrivateMail(boolean isPrivate) {
        privateMail = isPrivate;
    }

    public static void setPermissionRequested(boolean requested) {
        permissionRequested = requested;
    }

    public static void setPermissionChecked(boolean checked) {
        permissionChecked = checked;
    }

    public static void setAdvancedEdit(boolean edit) {
        advancedEdit = edit;
    }

    public static void setSubPageEditing(boolean editing) {
        subPageEditing = editing;
    }
}
