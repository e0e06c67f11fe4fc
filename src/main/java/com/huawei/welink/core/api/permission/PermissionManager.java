package com.huawei.welink.core.api.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：申请、结果分发，以及被永久拒绝后引导去系统设置
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param activity 界面
     * @param rationale 申请说明
     * @param requestCode 请求码
     * @param permissions 权限
     */
    public void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public boolean hasPermission(android.content.Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether all these permissions are granted.
     */
    public boolean hasPermissions(android.content.Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public boolean checkPermissions(android.content.Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public void requestPermission(Activity activity, int requestCode, String... permissions) {
        requestPermissions(activity, null, requestCode, permissions);
    }

    public void requestPermissionWithRationale(Activity activity, String rationale, int requestCode, String... permissions) {
        requestPermissions(activity, rationale, requestCode, permissions);
    }

    /**
     * Asks for the permissions without a rationale.
     */
    public void requestPermissions(Activity activity, int requestCode, String... permissions) {
        requestPermissions(activity, null, requestCode, permissions);
    }

    /**
     * 把系统的结果分给 callbacks
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionCallbacks callbacks) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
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
     * @return 是否有权限被拒绝且不再询问
     */
    public boolean somePermissionPermanentlyDenied(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
        return somePermissionPermanentlyDenied(activity, java.util.Collections.singletonList(permission));
    }

    public void showPermissionSettingDialog(Activity activity, String rationale, String title, String negative,
            DialogInterface.OnClickListener negativeListener, String positive, int requestCode) {
        showSettingsDialog(activity, rationale, title, negative, negativeListener, positive, requestCode);
    }

    /**
     * 提示去系统设置打开权限；设置页返回时以 requestCode 回到 onActivityResult
     */
    public void showSettingsDialog(Activity activity, String rationale, String title, String negative,
            DialogInterface.OnClickListener negativeListener, String positive, int requestCode) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(rationale).setNegativeButton(negative, negativeListener)
                .setPositiveButton(positive, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), requestCode))
                .show();
    }

    /** Whether the permissions were refused for good (the screen may not ask again). */
    public boolean isPermanentlyDenied(android.content.Context context, List<String> permissions) {
        return canShowSettingGuide(context, permissions);
    }

    /** The dialog that sends the user to the system settings to grant a permission refused for good. */
    public void showPermissionDialog(android.content.Context context, String rationale, String title, String negative,
            DialogInterface.OnClickListener negativeListener, String positive, int requestCode) {
        showSettingsDialog((Activity) context, rationale, title, negative, negativeListener, positive, requestCode);
    }

    public boolean shouldShowRationale(Activity activity, List<String> permissions) {
        return somePermissionPermanentlyDenied(activity, permissions);
    }

    public void showRationaleDialog(Activity activity, String rationale, String title, String negative,
            DialogInterface.OnClickListener negativeListener, String positive, int requestCode) {
        showSettingsDialog(activity, rationale, title, negative, negativeListener, positive, requestCode);
    }

    /**
     * Whether the user can only grant the permissions in the system settings: the screen may not ask for them
     * any more (they were refused for good).
     */
    public boolean canShowSettingGuide(android.content.Context context, java.util.List<String> permissions) {
        if (!(context instanceof Activity) || permissions == null || permissions.isEmpty()) {
            return false;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)
                && !((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
