/*
 * Runs Android runtime-permission requests for the conference UI and reports each outcome to a
 * CLPPermissionGrentListener. A permission type is expanded through CLPermissionHelper into
 * manifest permissions, which are requested one at a time. Each request takes one of two paths. If
 * the system asks for a rationale, a settings-style dialog is shown first. Otherwise the system
 * request runs directly, and a denial that comes back within 500 ms opens a go-to-settings dialog.
 * Grant results are routed by request code to re-checks of the live grant state, with an extra
 * ROM-specific front-camera check on vivo devices. Open dialogs are tracked per permission in a
 * shared static list, and a per-permission "never show again" flag is kept in preferences.
 */
package com.huawei.hwmconf.presentation.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLGrantResult;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.clpermission.CLPermissionHelper;
import com.huawei.clpermission.PermissionRequest;
import com.huawei.clpermission.PermissionRequestCallback;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogButton;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;
import com.huawei.hwmcommonui.ui.popup.dialog.checkbox.CheckBoxDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.inmeeting.InMeetingTopDialog;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.constant.PermissionConstant;
import com.huawei.hwmconf.presentation.eventbus.PermissionCancel;
import com.huawei.hwmconf.presentation.listener.OnDialogBtnClickListener;
import com.huawei.hwmconf.presentation.model.PermissionDescModel;
import com.huawei.hwmconf.presentation.model.PermissionDialogModel;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmfoundation.utils.rom.VivoUtils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only helper; its only state is the static dialog list below and the preference flags
 * written by setNeverShowPermissionDialogAgain.
 */
public class PermissionUtil {
    private static final String TAG = PermissionUtil.class.getSimpleName();
    public static final int READ_CONTACTS_REQUEST_CODE = 13432;
    /**
     * Milliseconds. A denial that arrives less than this long after requestPermissionFromSystem
     * started is handled as the never-ask-again case, so the go-to-settings dialog is shown.
     */
    private static final long PERMISSION_NEVER_ASK_AGAIN_MAX = 500;
    /**
     * Preference key prefix. The full key is this prefix plus the manifest permission string, for
     * example the prefix followed by "android.permission.BLUETOOTH_CONNECT".
     */
    private static final String NEVER_SHOW_DIALOG_PERMISSION = "never_show_dialog_permission_";

    /**
     * Dialogs created by showDialog, each paired with its permission. An entry is added when a
     * dialog is created and removed by identity when that dialog is dismissed, so getShowedDialog
     * can find and close an earlier dialog for the same permission.
     */
    private static final List<PermissionDialogModel> SHOWED_PERMISSION_DIALOGS = new ArrayList<>();

    /**
     * Sends a UI-click analytics event whose payload holds the permission string. Only
     * JSONObject.put can throw here, and that is logged rather than propagated.
     */
    public static void addUTUiUserClickPermission(String element, String permission) {
        try {
            Foundation.getUTHandle().addUTUiUserClick("ut_event_no_system_permission_dialog", element, new JSONObject().put("permission", permission));
        } catch (JSONException e) {
            HCLog.error(TAG, e.toString());
        }
    }

    /**
     * Builds but does not show the top tips banner; requestPermissionsInner shows it after a
     * delay. Title and content come from the rationale map, so a permission missing from that map
     * leaves the model's defaults in place.
     */
    @NonNull
    private static InMeetingTopDialog buildRequestAppPermissionTopTips(Activity activity,
        String permission) {
        PermissionDescModel permissionDescModel = getPermissionDescModel(permission);
        InMeetingTopDialog tipsDialog =
                new InMeetingTopDialog(activity);
        tipsDialog.setTitle(permissionDescModel.getPermission());
        tipsDialog.setContent(permissionDescModel.getDescription());
        tipsDialog.setDialogUsageType(DialogUsageType.REQUEST_APP_PERMISSIONS_TIPS);
        tipsDialog.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        return tipsDialog;
    }

    /**
     * Extra step for vivo pop-up front cameras, where a standard CAMERA grant is not enough. The
     * ROM's front-camera state decides the result: -1 denies, and any other value not already
     * allowing access waits for the ROM to report a change. A null listener is logged and the
     * method returns.
     */
    private static void checkAndRequestFrontCameraPermission(CLPPermissionGrentListener listener, boolean isNeedShowPermissionDialog) {
        if (listener == null) {
            HCLog.error(TAG, "checkAndRequestFrontCameraPermission listener is null");
            return;
        }
        // On non-vivo ROMs hasCamPermission reduces to the plain CAMERA_PERMISSION type check, so
        // this grants at once.
        if (hasCamPermission()) { // frontCamState == 0 will allow
            listener.onGrant();
            return;
        }
        int frontCamState = VivoUtils.getFrontCamState(Utils.getApp());
        // -1 is the denied front-camera state. onDeny fires before the settings dialog is shown,
        // and the dialog's confirm opens app settings with request code 0.
        if (frontCamState == -1) {
            HCLog.info(TAG, "checkAndRequestPermission vivo front cam:" + frontCamState);
            listener.onDeny();
            if (isNeedShowPermissionDialog) {
                final Activity curAct = HCActivityManager.getInstance().getCurActivity();
                showPermissionSettingDialog(curAct, Manifest.permission.CAMERA,
                    0, getGoSystemSettingsDialogClickListener(curAct, 0));
            }
        }
        else {
            // Opens and immediately releases the front camera so the ROM's own front-camera
            // permission state can change. The outcome arrives through the content observer
            // registered below.
            Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT).release();
            // wait for the vivo front camera permission state to change
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission"
                + "/pop_camera_control");
            // The observer runs on the global handler. It unregisters itself on the first change
            // notification, so the listener receives exactly one grant or deny from this path.
            Utils.getApp().getContentResolver()
                .registerContentObserver(uri, true, new ContentObserver(
                    ConfMsgHandler.getInstance().getGlobalHandler()) {
                    @Override
                    public void onChange(boolean selfChange) {
                        super.onChange(selfChange);
                        Utils.getApp().getContentResolver().unregisterContentObserver(this);
                        // The decision is made by re-reading the live state instead of
                        // interpreting the notification. Example: on vivo, CAMERA granted and
                        // front-camera state 0 gives onGrant; any other state gives onDeny.
                        if (hasCamPermission()) {
                            listener.onGrant();
                        }
                        else {
                            listener.onDeny();
                        }
                    }
                });
        }
    }

    /**
     * 申请权限
     *
     * @param activity 界面
     * @param type 权限类型
     * @param clpPermissionGrentListener 权限申请后的接口回调
     */
    public static void checkAndRequestPermission(final Activity activity, final String type,
        final CLPPermissionGrentListener
            clpPermissionGrentListener) {
        // Same as the four-argument overload with dialogs enabled.
        checkAndRequestPermission(activity, type, true, clpPermissionGrentListener);
    }

    /**
     * Entry point keyed by permission type. If the type is already granted, the listener is
     * granted synchronously, except for camera-bearing types on vivo, which still need the
     * front-camera state check. Otherwise the request goes out with code 0, which
     * requestPermission resolves from the type.
     */
    public static void checkAndRequestPermission(final Activity activity, final String type,
        final boolean isNeedShowPermissionDialog,
        final CLPPermissionGrentListener clpPermissionGrentListener) {
        if (hasPermission(type)) {
            // These are the types that include the camera, so they are the only ones needing the
            // vivo front-camera check.
            boolean isFrontCameraType = "FRONT_CAMERA_PERMISSION".equals(type)
                || "AUDIO_AND_CAMERA_PERMISSION".equals(type)
                || "AUDIO_CAMERA_PHONE_STATE_PERMISSION".equals(type);
            if (isFrontCameraType && RomUtils.checkIsVivoRom()) {
                checkAndRequestFrontCameraPermission(clpPermissionGrentListener, isNeedShowPermissionDialog);
            } else {
                clpPermissionGrentListener.onGrant();
            }
            return;
        }
        requestPermission(activity, type, 0, isNeedShowPermissionDialog, clpPermissionGrentListener);
    }

    /**
     * Builds the listener for the go-to-settings dialog. Cancel only logs. Confirm opens this
     * app's details page in system settings via startActivityForResult, so the activity's
     * onActivityResult receives requestCode. A failure to start, such as no matching settings
     * activity, is logged and swallowed.
     */
    private static OnDialogBtnClickListener getGoSystemSettingsDialogClickListener(Activity activity, final int requestCode) {
        return new OnDialogBtnClickListener() {
            @Override
            public void onCancel() {
                HCLog.info(TAG, "goSystemSettingsDialogClickListener onCancel.");
            }

            @Override
            public void onConfirm() {
                HCLog.info(TAG, "goSystemSettingsDialogClickListener onConfirm.");
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    HCLog.error(TAG, "ACTION_APPLICATION_DETAILS_SETTINGS error:" + e);
                }
            }
        };
    }

    /**
     * @param context context
     * @return 当前应用已获取到的权限列表
     */
    @io.reactivex.rxjava3.annotations.NonNull
    public static List<String> getGrantedPermissions(Context context) {
        // Always returns a new list, never null. It is empty when the context or PackageManager is
        // missing or the manifest read fails.
        List<String> grantedPermissions = new ArrayList<>();
        if (context == null) {
            HCLog.error(TAG, " getGrantedPermissions context is null ");
            return grantedPermissions;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            HCLog.error(TAG, " getGrantedPermissions packageManager is null ");
            return grantedPermissions;
        }
        List<String> permissionStrs = getManifestPermissions(context);
        if (permissionStrs == null) {
            HCLog.error(TAG, " getGrantedPermissions manifestPermissions is null ");
            return grantedPermissions;
        }
        // Keeps only manifest-declared permissions that are granted right now, in manifest order.
        for (String permissionStr : permissionStrs) {
            if (hasPermissionWithPerm(permissionStr)) {
                grantedPermissions.add(permissionStr);
            }
        }
        return grantedPermissions;
    }

    /**
     * Returns null on any exception. If the app declares no permissions, requestedPermissions is
     * null, Arrays.asList throws on it, and this also returns null. A non-null result is a
     * fixed-size list backed by the array.
     */
    static List<String> getManifestPermissions(Context context) {
        final PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_PERMISSIONS;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
            return Arrays.asList(packageInfo.requestedPermissions);
        } catch (Exception ignored) {
        }
        return null;
    }

    @NonNull
    private static PermissionDescModel getPermissionDescModel(String permission) {
        PermissionDescModel permissionDescModel = new PermissionDescModel();
        int[] permissionRational = PermissionConstant.PERMISSION_RATIONALE_MAP.get(permission);
        if (permissionRational != null) {
            permissionDescModel.setPermission(
                Utils.getResContext().getString(permissionRational[0]));
            permissionDescModel
                .setDescription(Utils.getResContext().getString(permissionRational[1]));
        }
        return permissionDescModel;
    }

    private static Dialog getShowedDialog(String permission) {
        HCLog.info(TAG, " getShowedDialog permission : " + permission);
        // Linear scan that returns the first tracked dialog for this permission. Entries with a
        // null dialog are skipped.
        for (PermissionDialogModel permissionDialogModel : SHOWED_PERMISSION_DIALOGS) {
            if (TextUtils.equals(permission, permissionDialogModel.getPermission()) && permissionDialogModel.getDialog() != null) {
                HCLog.info(TAG, " getShowedDialog result : " + permissionDialogModel.getDialog());
                return permissionDialogModel.getDialog();
            }
        }
        HCLog.info(TAG, " getShowedDialog result : null ");
        return null;
    }

    /**
     * On phones with a pop-up front camera, a camera grant must also pass the vivo front-camera
     * check before onGrant; elsewhere it grants directly.
     */
    private static void handleCameraPermissionGranted(CLPPermissionGrentListener clpPermissionGrentListener, boolean needShowPermissionDialog) {
        if (VivoUtils.isPopFrontCamPhone()) {
            checkAndRequestFrontCameraPermission(clpPermissionGrentListener, needShowPermissionDialog);
        } else {
            clpPermissionGrentListener.onGrant();
        }
    }

    /**
     * Decides from a fresh query of the whole permission type rather than from the per-permission
     * result map. A type made of several permissions is granted only if the helper reports the
     * type as held.
     */
    private static void handlePermission(@io.reactivex.rxjava3.annotations.NonNull Activity activity,
        @io.reactivex.rxjava3.annotations.NonNull Map<String, CLGrantResult> map, int requestCode,
        @io.reactivex.rxjava3.annotations.NonNull CLPPermissionGrentListener clpPermissionGrentListener,
        String permission) {
        boolean hasPermission = hasPermission(permission);
        if (!hasPermission) {
            clpPermissionGrentListener.onDeny();
        } else {
            clpPermissionGrentListener.onGrant();
        }
    }

    /**
     * Receives the raw result map from PermissionRequest. The branches below re-check live state
     * instead of assuming every entry is GRANT.
     */
    private static void handlePermissionGranted(@io.reactivex.rxjava3.annotations.NonNull Activity activity,
        boolean isNeedShowPermissionDialog, @io.reactivex.rxjava3.annotations.NonNull Map<String, CLGrantResult> map,
        int requestCode, @io.reactivex.rxjava3.annotations.NonNull CLPPermissionGrentListener clpPermissionGrentListener) {
        // Runs before any request-code routing, so the audio grant hook fires whatever code the
        // request used.
        if (map.get(Manifest.permission.RECORD_AUDIO) == CLGrantResult.GRANT) {
            MediaUtil.getInstance().handleAudioPermissionOnGrant();
        }
        // Part one consumes codes 101, 102 and 105 and returns true. Any other code falls through
        // to part two.
        if (handlePermissionPartOne(activity, isNeedShowPermissionDialog, map, requestCode, clpPermissionGrentListener)) {
            return;
        }
        handlePermissionPartTwo(activity, isNeedShowPermissionDialog, map, requestCode, clpPermissionGrentListener);
    }

    private static boolean handlePermissionPartOne(@io.reactivex.rxjava3.annotations.NonNull Activity activity, boolean isNeedShowPermissionDialog,
        @io.reactivex.rxjava3.annotations.NonNull Map<String, CLGrantResult> map, int requestCode,
        @io.reactivex.rxjava3.annotations.NonNull CLPPermissionGrentListener clpPermissionGrentListener) {
        // 102 is the audio type.
        if (requestCode == 102) {
            handlePermission(activity, map, requestCode, clpPermissionGrentListener, "AUDIO_PERMISSION");
            return true;
        } else if (requestCode == 101) {
            // 101 is the camera type, reported from the live CAMERA_PERMISSION state without the
            // vivo front-camera step.
            boolean hasCamPermission = hasPermission("CAMERA_PERMISSION");
            if (!hasCamPermission) {
                clpPermissionGrentListener.onDeny();
            } else {
                clpPermissionGrentListener.onGrant();
            }
            return true;
        } else if (requestCode == 105) {
            // For 105 (audio and camera), a denial with dialogs off also drops the CAMERA entry
            // from the result map before onDeny. A grant goes through the vivo front-camera check.
            boolean hasAudioAndCamPermission = hasPermission("AUDIO_AND_CAMERA_PERMISSION");
            if (!hasAudioAndCamPermission) {
                if (!isNeedShowPermissionDialog) {
                    map.remove(Manifest.permission.CAMERA);
                }
                clpPermissionGrentListener.onDeny();
            } else {
                handleCameraPermissionGranted(clpPermissionGrentListener, isNeedShowPermissionDialog);
            }
            return true;
        }
        // False tells the caller the code was not handled here.
        return false;
    }

    /**
     * Maps the remaining request codes to their permission types, or falls back to the raw result
     * map.
     */
    private static void handlePermissionPartTwo(@io.reactivex.rxjava3.annotations.NonNull Activity activity, boolean isNeedShowPermissionDialog,
        @io.reactivex.rxjava3.annotations.NonNull Map<String, CLGrantResult> map, int requestCode,
        @io.reactivex.rxjava3.annotations.NonNull CLPPermissionGrentListener clpPermissionGrentListener) {
        if (requestCode == 105) {
            boolean hasAudioAndCamPermission = hasPermission("AUDIO_AND_CAMERA_PERMISSION");
            if (!hasAudioAndCamPermission) {
                if (!isNeedShowPermissionDialog) {
                    map.remove(Manifest.permission.CAMERA);
                }
                clpPermissionGrentListener.onDeny();
            } else {
                handleCameraPermissionGranted(clpPermissionGrentListener, isNeedShowPermissionDialog);
            }
        } else if (requestCode == 104) {
            // 104 storage, 114 take-picture and 115 HiCar access are each reported from the live
            // type state.
            handlePermission(activity, map, requestCode, clpPermissionGrentListener, "STORAGE_PERMISSION");
        } else if (requestCode == 114) {
            handlePermission(activity, map, requestCode, clpPermissionGrentListener, "TAKE_PICTURE_PERMISSION");
        } else if (requestCode == 115) {
            handlePermission(activity, map, requestCode, clpPermissionGrentListener, "HICAR_ACCESS_PERMISSION");
        } else if (requestCode == 116) {
            // 116 is a camera request like 101 but, unlike 101, passes through the vivo
            // front-camera check when granted.
            if (!hasPermission("CAMERA_PERMISSION")) {
                clpPermissionGrentListener.onDeny();
            } else {
                handleCameraPermissionGranted(clpPermissionGrentListener, isNeedShowPermissionDialog);
            }
        } else {
            HCLog.info(TAG, "unknown request code");
            // Unrecognised codes are judged from the map alone, through processUnknownRequest.
            processUnknownRequest(map, clpPermissionGrentListener);
        }
    }

    /**
     * Rationale path. With dialogs off, the request is denied at once. Otherwise the settings
     * dialog's confirm re-issues the system request through requestPermissionsInner, bypassing the
     * quick-denial timing check, and cancel denies. If the "never show" flag is set for this
     * permission, the dialog is skipped and cancel runs immediately.
     */
    private static void handleShouldShowRationalDialog(Activity activity, String permission,
        int requestCode, boolean isNeedShowPermissionDialog, CLPPermissionGrentListener
        clpPermissionGrentListener) {
        if (!isNeedShowPermissionDialog) {
            clpPermissionGrentListener.onDeny();
        } else {
            showPermissionSettingDialog(activity, permission, requestCode,
                new OnDialogBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        requestPermissionsInner(activity, permission,
                            requestCode, clpPermissionGrentListener);
                    }

                    @Override
                    public void onCancel() {
                        clpPermissionGrentListener.onDeny();
                    }
                });
        }
    }

    /**
     * On vivo ROMs a CAMERA grant also needs front-camera state 0. Example: CAMERA granted with
     * state -1 returns false. Off vivo, this is just the type check.
     */
    public static boolean hasCamPermission() {
        boolean hasPermission = hasPermission("CAMERA_PERMISSION");
        if (hasPermission && RomUtils.checkIsVivoRom()) {
            int camstate = VivoUtils.getFrontCamState(Utils.getApp());
            return camstate == 0;
        }
        return hasPermission;
    }

    /**
     * Checks a permission type key (a group), as opposed to hasPermissionWithPerm, which takes one
     * manifest permission string.
     */
    public static boolean hasPermission(String permissionType) {
        return CLPermissionHelper.hasPermissionType(Utils.getApp(), permissionType);
    }

    public static boolean hasPermissionWithPerm(String per) {
        return CLPermissionHelper.isPermissionGranted(Utils.getApp(), per);
    }

    /**
     * Only permissions that use the checkbox dialog can be suppressed, and the flag defaults to
     * false when it was never saved.
     */
    private static boolean isNeverShowPermissionDialogAgain(String permission) {
        final String key = NEVER_SHOW_DIALOG_PERMISSION + permission;
        return isShowCheckBoxPermissionDialog(permission) && PreferenceUtils.read("mjet_preferences",
            key, false, Utils.getApp());
    }

    /**
     * The single permission whose dialog carries a "don't show again" checkbox.
     */
    private static boolean isShowCheckBoxPermissionDialog(String permission) {
        return "android.permission.BLUETOOTH_CONNECT".equals(permission);
    }

    /**
     * Requests queued permissions strictly one after another: the next one starts only from the
     * previous one's callback. The caller's listener is called once per permission, so a
     * three-permission type can produce, for example, grant, deny, grant. An already-granted
     * permission calls back synchronously, so recursion continues at once.
     */
    private static void pollPermission(final Activity activity,
        final boolean isNeedShowPermissionDialog, final CLPPermissionGrentListener permissionListener,
        final int mRequestCode, Queue<String> permissionsQueue) {
        // poll returns null on an empty queue, and TextUtils.isEmpty covers both null and an empty
        // string, which ends the chain.
        final String permission = permissionsQueue.poll();
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        requestPermissions(activity, permission, mRequestCode, isNeedShowPermissionDialog,
            new CLPPermissionGrentListener() {
                @Override
                public void onGrant() {
                    HCLog.info(TAG, "pollPermission, permission is onGrant:" + permission);
                    permissionListener.onGrant();
                    pollPermission(activity, isNeedShowPermissionDialog, permissionListener,
                        mRequestCode, permissionsQueue);
                }

                @Override
                public void onDeny() {
                    HCLog.error(TAG, "pollPermission, permission is onDeny:" + permission);
                    permissionListener.onDeny();
                    pollPermission(activity, isNeedShowPermissionDialog, permissionListener,
                        mRequestCode, permissionsQueue);
                }
            });
    }

    /**
     * Denies if any entry is not GRANT and grants otherwise. Example: {CAMERA: GRANT,
     * RECORD_AUDIO: DENIED} gives onDeny. An empty map grants, because the loop never sets isDeny.
     */
    private static void processUnknownRequest(Map<String, CLGrantResult> map, CLPPermissionGrentListener
        clpPermissionGrentListener) {
        boolean isDeny = false;
        for (CLGrantResult res : map.values()) {
            if (res != CLGrantResult.GRANT) {
                isDeny = true;
                break;
            }
        }
        if (isDeny) {
            clpPermissionGrentListener.onDeny();
        } else {
            clpPermissionGrentListener.onGrant();
        }
    }

    /**
     * 申请权限
     *
     * @param activity 界面或者递归的Activity
     * @param type 权限类型
     * @param requestCode 调用requestpermission时的requestcode，用于回调之后区分类型
     * @param clpPermissionGrentListener 权限申请后的接口回调
     */
    public static void requestPermission(Activity activity, String type, int requestCode,
        CLPPermissionGrentListener
            clpPermissionGrentListener) {
        // Same as the five-argument overload with dialogs enabled.
        requestPermission(activity, type, requestCode, true, clpPermissionGrentListener);
    }

    /**
     * Removes every entry holding this exact dialog instance, compared by reference. It is called
     * both from showDialog and from the dismiss listener, and the later call simply finds nothing.
     * iterator.remove allows removal during the scan.
     */
    private static void removeShowedDialog(Dialog inputDialog) {
        HCLog.info(TAG, " removeShowedDialog dialog : " + inputDialog);
        Iterator<PermissionDialogModel> iterator = SHOWED_PERMISSION_DIALOGS.iterator();
        while (iterator.hasNext()) {
            PermissionDialogModel permissionDialogModel = iterator.next();
            if (permissionDialogModel.getDialog() == inputDialog) {
                iterator.remove();
            }
        }
    }

    /**
     * Times the system request. A denial faster than PERMISSION_NEVER_ASK_AGAIN_MAX, with dialogs
     * enabled, also opens the go-to-settings dialog. Example: a denial after 120 ms shows the
     * dialog, while a denial after 3000 ms does not. Either way onDeny follows.
     */
    private static void requestPermissionFromSystem(final Activity activity, final String type,
        final int requestCode, final boolean isNeedShowPermissionDialog,
        final CLPPermissionGrentListener
            clpPermissionGrentListener) {
        // Taken before the request starts, so the measured time covers the whole system round
        // trip.
        final long startRequestPermissionTimestamp = System.currentTimeMillis();
        requestPermissionsInner(activity, type, requestCode, new CLPPermissionGrentListener() {
            @Override
            public void onGrant() {
                clpPermissionGrentListener.onGrant();
            }

            @Override
            public void onDeny() {
                if (isNeedShowPermissionDialog) {
                    long requestPermissionCostTime = System.currentTimeMillis()
                        - startRequestPermissionTimestamp;
                    if (PERMISSION_NEVER_ASK_AGAIN_MAX > requestPermissionCostTime) {
                        showGoSystemSettingsDialog(activity, type, requestCode);
                    }
                    HCLog.info(TAG,
                        "call requestPermissionCostTime:" + requestPermissionCostTime);
                }
                clpPermissionGrentListener.onDeny();
            }
        });
    }

    /**
     * 申请权限
     *
     * @param perms 权限 "android.permission.ACCESS_COARSE_LOCATION"
     * @param mRequestCode 调用requestpermission时的requestcode，用于回调之后区分类型
     * @param clpPermissionGrentListener 权限申请后的接口回调
     */
    public static void requestPermissionWithPerm(final Activity activity, String[] perms,
        final int mRequestCode, final boolean isNeedShowPermissionDialog,
        final CLPPermissionGrentListener
            clpPermissionGrentListener) {
        HCLog.info(TAG, "call requestPermissions. perms: " + Arrays.toString(perms));
        try {
            if (activity == null || clpPermissionGrentListener == null) {
                HCLog.error(TAG, " requestPermission activity or clpPermissionGrentListener is null ");
                return;
            }
            PermissionRequest.with(activity).permissions(perms).requestCode(mRequestCode)
                .request(new PermissionRequestCallback() {
                @Override
                public void onGrant(Map<String, CLGrantResult> map, int requestCode) {
                    HCLog.info(TAG, "requestPermissionWithPerm on grant:" + map.toString() + " , requestCode:" + requestCode);
                    handlePermissionGranted(activity, false, map, requestCode, clpPermissionGrentListener);
                }

                public void onCancel(String param) {
                    HCLog.warn(TAG, "requestPermissionWithPerm onCancel");
                    EventBus.getDefault().post(new PermissionCancel(true, mRequestCode));
                    clpPermissionGrentListener.onDeny();
                }
            });
        }catch (IllegalArgumentException ex) {
            HCLog.error(TAG,ex.toString());
        }
    }

    /**
     * Main request path. A requestCode of 0 is replaced by the code CLPermissionHelper assigns to
     * the type. The type is then expanded to manifest permissions, and a multi-permission type
     * makes the listener fire once per permission. A null activity or listener returns with only a
     * log line.
     */
    public static void requestPermission(Activity activity, String type, int requestCode, boolean isNeedShowPermissionDialog, CLPPermissionGrentListener clpPermissionGrentListener) {
        HCLog.info(TAG, "call requestPermission. type: " + type);
        try {
            if (activity == null || clpPermissionGrentListener == null) {
                HCLog.error(TAG, " requestPermission activity or clpPermissionGrentListener is null ");
                return;
            }
            if (requestCode == 0) {
                requestCode = CLPermissionHelper.getRequestCode(type);
            }
            String[] perms = CLPermissionHelper.getPermissions(activity, type);
            // For the storage type, only the first permission the helper returns is requested.
            if ("STORAGE_PERMISSION".equals(type)) {
                perms = new String[]{perms[0]};
            }
            /*
             * 有些权限类型对应多个权限，
             * 需要逐个轮询申请。
             */
            if (perms.length == 1) {
                requestPermissions(activity, perms[0], requestCode, isNeedShowPermissionDialog, clpPermissionGrentListener);
            } else {
                final Queue<String> permissionsQueue = new LinkedList<>();
                for (String perm : perms) {
                    permissionsQueue.offer(perm);
                }
                pollPermission(activity, isNeedShowPermissionDialog, clpPermissionGrentListener, requestCode, permissionsQueue);
            }
        } catch (IllegalArgumentException ex) {
            HCLog.error(TAG,ex.toString());
        }
    }

    /**
     * Uses the current activity from HCActivityManager and denies at once if there is none. type
     * goes straight to requestPermissions, so here it must be a single manifest permission string,
     * and requestCode is passed unchanged (0 is not resolved).
     */
    public static void requestPermission(final String type, final int requestCode,
        final boolean isNeedShowPermissionDialog, final CLPPermissionGrentListener clpPermissionGrentListener) {
        Activity mActivity = HCActivityManager.getInstance().getCurrentActivity();
        if (mActivity == null) {
            clpPermissionGrentListener.onDeny();
            HCLog.error(TAG, "no activity found");
            return;
        }
        requestPermissions(mActivity, type, requestCode, isNeedShowPermissionDialog,
            clpPermissionGrentListener);
    }

    /**
     * Handles one manifest permission. An existing grant calls onGrant synchronously. Otherwise,
     * if the system wants a rationale, the dialog path runs first; if not, the system request runs
     * directly. IllegalArgumentException from the request library is logged without calling the
     * listener.
     */
    private static void requestPermissions(final Activity activity, final String type,
        final int requestCode, final boolean isNeedShowPermissionDialog,
        final CLPPermissionGrentListener
            clpPermissionGrentListener) {
        HCLog.info(TAG, "call requestPermissions");
        try {
            if (hasPermissionWithPerm(type)) {
                clpPermissionGrentListener.onGrant();
                return;
            }
            if (PermissionRequest.shouldShowRationale(activity, type)) {
                handleShouldShowRationalDialog(activity, type, requestCode,
                        isNeedShowPermissionDialog, clpPermissionGrentListener);
            } else {
                requestPermissionFromSystem(activity, type, requestCode,
                        isNeedShowPermissionDialog, clpPermissionGrentListener);
            }
        } catch (IllegalArgumentException ex) {
            HCLog.error(TAG, ex.toString());
        }
    }

    /**
     * Issues the actual system request and shows the tips banner only if no result has arrived 500
     * ms later. The banner lives in a one-element array so both the result callback and the
     * delayed lambda share one mutable slot.
     */
    private static void requestPermissionsInner(final Activity activity, final String type,
        final int requestCode,
        final CLPPermissionGrentListener clpPermissionGrentListener) {

        InMeetingTopDialog[] inMeetingTopDialogArray = new InMeetingTopDialog[1];
        inMeetingTopDialogArray[0] = buildRequestAppPermissionTopTips(activity,
            type);

        PermissionRequest.with(activity).permission(type).requestCode(requestCode).request(new PermissionRequestCallback() {
            @Override
            public void onGrant(Map<String, CLGrantResult> map, int requestCode) {
                HCLog.info(TAG, "request permission on grant:" + map.toString() + " requestCode:" + requestCode);
                //权限授权后，关闭提示弹框，防止弹框一直在。
                inMeetingTopDialogArray[0].dismiss();
                // Clearing the slot is what stops the delayed show from displaying a banner after
                // the result has arrived.
                inMeetingTopDialogArray[0] = null;
                // Dialogs are passed as off, so a code-105 denial from this path also drops the
                // CAMERA entry from the map.
                handlePermissionGranted(activity, false, map, requestCode, clpPermissionGrentListener);
            }

            public void onCancel(String param) {
                HCLog.warn(TAG, "requestPermission onCancel");
                // requestCode here is the outer method parameter, because onCancel's own parameter
                // is a String.
                EventBus.getDefault().post(new PermissionCancel(true, requestCode));
                //权限申请结束后，关闭提示弹框，防止弹框一直在。
                inMeetingTopDialogArray[0].dismiss();
                inMeetingTopDialogArray[0] = null;
                clpPermissionGrentListener.onDeny();
            }
        });

        // show the permission tips after a delay unless the request has already finished
        HwmContext.getInstance().runOnMainThread(() -> {
            // Example: a result at 300 ms clears the slot, so nothing shows at 500 ms; a prompt
            // still open at 500 ms gets the banner.
            if (inMeetingTopDialogArray[0] != null) {
                inMeetingTopDialogArray[0].show();
            }
        },500);
    }

    /**
     * Written from either button of the checkbox dialog and read by
     * isNeverShowPermissionDialogAgain, in the same preference file.
     */
    private static void setNeverShowPermissionDialogAgain(String permission, boolean isNeverShow) {
        PreferenceUtils.save("mjet_preferences",
            NEVER_SHOW_DIALOG_PERMISSION + permission, isNeverShow, Utils.getApp());
    }

    /**
     * 显示audio权限dialog
     * 
     * @param curActiviy 当前activity
     * @param isUnmute true：取消静音，false：静音
     * @return dialog 对象
     */
    public static Dialog showAudioPermissionSettingDialog(Activity curActiviy, boolean isUnmute) {
        if (curActiviy == null) {
            HCLog.info(TAG, "showAudioPermissionSettingDialog activity is null.");
            return null;
        }
        PermissionDescModel permissionDescModel = getPermissionDescModel(
            Manifest.permission.RECORD_AUDIO);
        String title = permissionDescModel.getPermission();
        String description = permissionDescModel.getDescription();
        if (!isUnmute) {
            title = String.format(Locale.getDefault(),
                Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_system_permission_dialog_title),
                Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_permission_audio));
            description = String.format(Locale.getDefault(), Utils.getResContext().getString(
                com.huawei.hwmmobileconfui.R.string.hwmconf_unmute_system_permission_dialog_content),
                Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_permission_audio));
        }
        return showDialog(curActiviy, 0, title,
            description, Manifest.permission.RECORD_AUDIO,
            getGoSystemSettingsDialogClickListener(curActiviy, 0));
    }

    /**
     * Central dialog builder. It closes any dialog already tracked for perm, builds cancel and
     * go-to-settings buttons, and picks the checkbox dialog only for the checkbox permission. It
     * then tracks the new dialog until it is dismissed. It returns null if the dialog handle
     * returns null, in which case nothing is tracked.
     */
    public static Dialog showDialog(@io.reactivex.rxjava3.annotations.NonNull Activity activity,
        int requestCode, String title, String content, final String perm,
        final OnDialogBtnClickListener onDialogBtnClickListener) {
        HCLog.info(TAG, " showDialog requestCode : " + requestCode +
            " , perm : " + perm);
        // 防止多次弹框
        Dialog showedDialog = getShowedDialog(perm);
        // Dismisses the old dialog and drops its entry here. Its dismiss listener may try the same
        // removal, which is harmless because removal is by identity.
        if (showedDialog != null){
            showedDialog.dismiss();
            removeShowedDialog(showedDialog);
        }
        String negetiveString = Utils.getResContext()
            .getString(R.string.hwmconf_cancel_text);
        DialogButton.OnClickListener negativeBtnClickListener =
            (dialog, errorButton, which) -> {
                dialog.dismiss();
                // The checkbox state is saved on cancel as well as on confirm, so ticking it and
                // pressing either button suppresses later dialogs for this permission.
                if (dialog instanceof CheckBoxDialog) {
                    PermissionUtil.setNeverShowPermissionDialogAgain(perm,
                        ((CheckBoxDialog) dialog).isChecked());
                }
                if (onDialogBtnClickListener != null) {
                    onDialogBtnClickListener.onCancel();
                }
                // The event is posted with true (cancelled) only after the caller's listener has
                // run. The positive button posts false.
                EventBus.getDefault().post(new PermissionCancel(true, requestCode));

                PermissionUtil.addUTUiUserClickPermission("no_system_permission_cancel", perm);
            };

        String positiveString = Utils.getResContext()
            .getString(R.string.hwmconf_system_permission_dialog_go_setting);
        DialogButton.OnClickListener positiveBtnClickListener =
            (dialog, errorButton, which) -> {
                dialog.dismiss();
                if (dialog instanceof CheckBoxDialog) {
                    PermissionUtil.setNeverShowPermissionDialogAgain(perm,
                        ((CheckBoxDialog) dialog).isChecked());
                }
                if (onDialogBtnClickListener != null) {
                    onDialogBtnClickListener.onConfirm();
                }
                EventBus.getDefault().post(new PermissionCancel(false, requestCode));

                PermissionUtil.addUTUiUserClickPermission("no_system_permission_go_setting", perm);
            };

        final Dialog dialog;
        if (isShowCheckBoxPermissionDialog(perm)) {
            String checkboxString = Utils.getResContext()
                .getString(R.string.hwmconf_checkbox_message_permission_tips);
            dialog = ConfUI.getiBaseDailogHandle()
                .showCheckBoxDialog(title, content,
                    checkboxString, -1, false,
                    negetiveString, positiveString, negativeBtnClickListener,
                    positiveBtnClickListener, activity);
        } else {
            dialog = ConfUI.getiBaseDailogHandle().twoButtonAlertDialog(title,
                content,
                negetiveString, negativeBtnClickListener, positiveString,
                positiveBtnClickListener, activity);
        }
        HCLog.info(TAG, " showDialog create new dialog : " + dialog);
        if (dialog != null) {
            PermissionDialogModel permissionDialogModel = new PermissionDialogModel(perm, dialog);
            SHOWED_PERMISSION_DIALOGS.add(permissionDialogModel);
            // Keeps SHOWED_PERMISSION_DIALOGS in step however the dialog is closed, so a stale
            // entry never blocks or gets dismissed later.
            dialog.setOnDismissListener(dialogInterface -> {
                removeShowedDialog(dialog);
            });
        }
        return dialog;
    }

    /**
     * Settings dialog whose confirm opens the app details page and returns requestCode to the
     * activity.
     */
    private static void showGoSystemSettingsDialog(Activity activity, String type, int requestCode) {
        showPermissionSettingDialog(activity, type, requestCode, getGoSystemSettingsDialogClickListener(activity, requestCode));
    }

    /**
     * Returns with no listener callback when the activity is null or when perm has no title or
     * rationale entry. If the never-show flag is set, it calls onCancel instead of showing
     * anything. The title formats titleIds[0] with titleIds[1] as its argument, and the body uses
     * the description at rationale index 1.
     */
    private static void showPermissionSettingDialog(Activity curActivity, final String permission,
        final int requestCode, final OnDialogBtnClickListener onDialogBtnClickListener) {
        HCLog.info(TAG, "showPermissionSettingDialog ENTER");
        if (null == curActivity) {
            return;
        }
        if (isNeverShowPermissionDialogAgain(permission)) {
            HCLog.info(TAG, "do not show permission dialog again：" + permission);
            if (onDialogBtnClickListener != null) {
                onDialogBtnClickListener.onCancel();
            }
            return;
        }
        int[] titleIds = PermissionConstant.PERMISSION_TITLE_MAP.get(permission);
        int[] contentIds = PermissionConstant.PERMISSION_RATIONALE_MAP.get(permission);
        if (titleIds == null || contentIds == null) {
            HCLog.error(TAG, "perm error");
            return;
        }

        String title = String.format(Locale.getDefault(),
            Utils.getResContext().getString(titleIds[0]),
            Utils.getResContext().getString(titleIds[1]));

        String content = Utils.getResContext().getString(contentIds[1]);

        showDialog(curActivity, requestCode, title, content, permission, onDialogBtnClickListener);
    }
}
