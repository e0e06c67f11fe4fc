package com.huawei.welink.calendar.account;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.huawei.welink.core.api.permission.PermissionManager;

/**
 * 日历的登录与系统日历权限状态
 */
public final class CalendarLoginState {
    private static final String[] CALENDAR_PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    /**
     * 申请系统日历权限的请求码
     */
    private static final int REQUEST_CALENDAR_PERMISSION = 1;

    private CalendarLoginState() {
    }

    public static boolean hasCalendarPermission() {
        for (String permission : CALENDAR_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(CalendarConfig.getApplicationContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestCalendarPermission(Activity activity) {
        PermissionManager.getInstance().requestPermissions(activity, "", REQUEST_CALENDAR_PERMISSION, CALENDAR_PERMISSIONS);
    }
}
