package com.huawei.welink.calendar.account;

import com.huawei.welink.calendar.R;
import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.core.api.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * @return 是否有登录的日历账号
     */
    public static boolean isLoggedIn() {
        return AccountUtil.isLastLoginSuccess();
    }

    /**
     * 把权限申请的结果交给回调
     */
    public static void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionCallbacks callbacks) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }

    /**
     * 未登录时提示用户先登录邮箱
     */
    public static void requestLogin(Activity activity) {
        ToastUtils.showToast(R.string.calendar_login_first);
    }
}
