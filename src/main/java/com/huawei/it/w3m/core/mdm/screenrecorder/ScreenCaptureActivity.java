/*
 * Guides the user through the permissions a screen recording needs, then starts the recording
 * services. onCreate checks storage write access, then microphone access, then overlay access on
 * API level 26 and up, and only then asks the system for screen-capture consent. Each grant or
 * denial comes back through onPermissionsGranted, onPermissionsDenied or onActivityResult, which
 * either moves to the next step or finishes the activity. Request codes 104 (storage), 103
 * (microphone), 102 (overlay) and 101 (capture) tie each reply to its step. Once capture is
 * approved, a delayed task starts a file-watching service with a vendor folder and the recording
 * service with the consent result, while the activity finishes at once.
 */
package com.huawei.it.w3m.core.mdm.screenrecorder;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.it.w3m.core.mdm.BaseTranslucentActivity;
import com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.mdm.R;

import java.util.List;

/**
 * Every method here, the constructor included, first calls RedirectProxy.redirect with its own
 * signature. When the result's isSupport flag is true, the method returns straight away and none
 * of the logic below it runs. A method with a return value then returns result.result cast to its
 * type.
 */
public class ScreenCaptureActivity extends BaseTranslucentActivity implements PermissionCallbacks {
    /**
     * Code for the system screen-capture consent screen. onActivityResult compares against the
     * literal 101, so both must change together.
     */
    private static final int RECORD_REQUEST_CODE = 101;

    private static final String TAG = "ScreenCaptureActivity";

    /**
     * Set in initDatas during onCreate, before any permission step, so requestRecord can use it.
     * It is still null if requestRecord runs before that.
     */
    private MediaProjectionManager projectionManager;

    public ScreenCaptureActivity() {
        boolean isSupport = RedirectProxy.redirect("ScreenCaptureActivity()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport;
    }

    /**
     * Shown when microphone access was permanently denied. The dialog gets request code 103, the
     * same code used for the microphone request. Its cancel button dismisses the dialog and closes
     * the activity, which ends the recording flow.
     */
    private void goRecordAudioPermissionSetting() {
        if (RedirectProxy.redirect("goRecordAudioPermissionSetting()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        String permissionStr = getResources().getString(R.string.mdm_no_mic_permissions);
        String canleTxt = getResources().getString(R.string.mdm_cancel);
        String setTxt = getResources().getString(R.string.mdm_go_settings);
        PermissionManager.getInstance().showPermissionSettingDialog(this, permissionStr, "", canleTxt, new DialogInterface.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ScreenCaptureActivity$3(com.huawei.it.w3m.core.mdm.screenrecorder.ScreenCaptureActivity)", new Object[]{ScreenCaptureActivity.this}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$3$PatchRedirect).isSupport;
            }

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
                ScreenCaptureActivity.this.finish();
            }
        }, setTxt, 103);
    }

    /**
     * Same as the microphone dialog but for storage, with request code 104 and its own message.
     * Cancel again dismisses the dialog and finishes the activity.
     */
    private void goStoragePermissionSetting() {
        if (RedirectProxy.redirect("goStoragePermissionSetting()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        String permissionStr = getResources().getString(R.string.mdm_no_permissions);
        String canleTxt = getResources().getString(R.string.mdm_cancel);
        String setTxt = getResources().getString(R.string.mdm_go_settings);
        PermissionManager.getInstance().showPermissionSettingDialog(this, permissionStr, "", canleTxt, new DialogInterface.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ScreenCaptureActivity$2(com.huawei.it.w3m.core.mdm.screenrecorder.ScreenCaptureActivity)", new Object[]{ScreenCaptureActivity.this}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$2$PatchRedirect).isSupport;
            }

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
                ScreenCaptureActivity.this.finish();
            }
        }, setTxt, 104);
    }

    /**
     * Checks RECORD_AUDIO through PermissionManager. The answer decides whether requestAudioRecord
     * goes on or first asks for the permission.
     */
    private boolean hasRecordAudioPermission() {
        RedirectProxy.Result result = RedirectProxy.redirect("hasRecordAudioPermission()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return PermissionManager.getInstance().hasPermissions(this, "android.permission.RECORD_AUDIO");
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE, the first gate that onCreate tests.
     */
    private boolean hasStoragePermission() {
        RedirectProxy.Result result = RedirectProxy.redirect("hasStoragePermission()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return PermissionManager.getInstance().hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void initDatas() {
        if (RedirectProxy.redirect("initDatas()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        // "media_projection" is the value of Context.MEDIA_PROJECTION_SERVICE.
        this.projectionManager = (MediaProjectionManager) getSystemService("media_projection");
    }

    /**
     * Second step after storage. With microphone access it goes straight to capture consent below
     * API 26 or when overlays are already allowed, and asks for overlay access otherwise. Without
     * microphone access it requests it, and the reply arrives in onPermissionsGranted or
     * onPermissionsDenied with code 103.
     */
    private void requestAudioRecord() {
        if (RedirectProxy.redirect("requestAudioRecord()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        if (hasRecordAudioPermission()) {
            if (Build.VERSION.SDK_INT < 26 || Settings.canDrawOverlays(this)) {
                requestRecord();
            } else {
                requestOverlay();
            }
        } else {
            requestRecordAudioPermission();
        }
    }

    /**
     * Opens the system overlay-permission screen for this package under request code 102.
     * onActivityResult checks the permission again when the user returns.
     */
    private void requestOverlay() {
        if (RedirectProxy.redirect("requestOverlay()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        // This guard repeats the callers' test. Below API 26, or when overlays are already
        // allowed, nothing is launched and the activity stays open with no further step.
        if (Build.VERSION.SDK_INT >= 26 && !Settings.canDrawOverlays(this)) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 102);
        }
    }

    private void requestRecord() {
        if (RedirectProxy.redirect("requestRecord()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        // Launches the system consent dialog. The reply comes back to onActivityResult with code
        // 101, carrying the result code and the Intent that the recording service later receives.
        startActivityForResult(this.projectionManager.createScreenCaptureIntent(), RECORD_REQUEST_CODE);
    }

    private void requestRecordAudioPermission() {
        if (RedirectProxy.redirect("requestRecordAudioPermission()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        // The reply is routed back through onRequestPermissionsResult to the PermissionCallbacks
        // methods with code 103.
        PermissionManager.getInstance().requestPermissions(this, 103, "android.permission.RECORD_AUDIO");
    }

    private void requestStoragePermission() {
        if (RedirectProxy.redirect("requestStoragePermission()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        // Same routing with code 104; a grant continues to requestAudioRecord.
        PermissionManager.getInstance().requestPermissions(this, 104, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Makes the window draw under the status bar before the layout is inflated.
     */
    private void setTransparent() {
        if (RedirectProxy.redirect("setTransparent()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // LAYOUT_STABLE | FULLSCREEN
            getWindow().getDecorView().setSystemUiVisibility(260);
            // Colour 0 is ARGB 0x00000000, which gives a fully transparent status bar.
            getWindow().setStatusBarColor(0);
        }
        setContentView(R.layout.mdm_screencapture);
    }

    /**
     * Returns the vendor-specific directory where screenshots/recordings are stored, or an empty string.
     */
    public String checkPhoneFirm() {
        RedirectProxy.Result result = RedirectProxy.redirect("checkPhoneFirm()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Build.BRAND is lower-cased once and compared with four brand names. For example, "HONOR"
        // becomes "honor" and yields the external storage root plus "/Pictures/Screenshots". A
        // brand such as "samsung" matches nothing and gets "". Only the xiaomi branch uses
        // DCIM/ScreenRecorder, while oppo and vivo share DCIM/Screenshots.
        String phoneFirm = Build.BRAND;
        String phoneFirm2 = phoneFirm.toLowerCase();
        if (phoneFirm2.equals("huawei") || phoneFirm2.equals("honor")) {
            return Environment.getExternalStorageDirectory() + "/Pictures/Screenshots";
        } else if (phoneFirm2.equals("xiaomi") && phoneFirm != null) {
            return Environment.getExternalStorageDirectory() + "/DCIM/ScreenRecorder";
        } else if (phoneFirm2.equals("oppo") && phoneFirm != null) {
            return Environment.getExternalStorageDirectory() + "/DCIM/Screenshots";
        } else if (!phoneFirm2.equals("vivo") || phoneFirm == null) {
            return "";
        } else {
            return Environment.getExternalStorageDirectory() + "/DCIM/Screenshots";
        }
    }

    /**
     * Overridden so every exit, including the dialogs' cancel buttons, closes without an exit
     * animation.
     */
    @Override
    public void finish() {
        if (RedirectProxy.redirect("finish()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Handles two kinds of reply: the overlay settings screen (102), and everything else, which is
     * treated as the capture consent reply.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The overlay permission is read again from Settings. If it is still missing, the activity
        // logs and finishes. Otherwise it moves on to capture consent, and the return skips the
        // finish at the end so the activity stays open for the consent dialog.
        if (requestCode == 102) {
            if (Build.VERSION.SDK_INT < 26 || !Settings.canDrawOverlays(this)) {
                LogMdmUtil.e(TAG, "canDrawOverlays is no,can not record!");
                finish();
                return;
            }
            requestRecord();
            return;
        }
        // Computed before the result is checked, so it is also evaluated when consent was refused.
        final String saveDir = checkPhoneFirm();
        // -1 is Activity.RESULT_OK and 101 is RECORD_REQUEST_CODE. Any other combination, such as
        // the user cancelling the consent dialog, falls through to logging and finishing.
        if (-1 == resultCode && 101 == requestCode) {
            ScreenShotService.getInstance().disableActivityScreenShot(false);
            // The task runs on the main handler 500 ms later, after finish() below has already
            // been called. It captures resultCode, data and saveDir.
            UIThreadHandler.getInstance().getMainHandler().postDelayed(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("ScreenCaptureActivity$1(com.huawei.it.w3m.core.mdm.screenrecorder.ScreenCaptureActivity,int,android.content.Intent,java.lang.String)", new Object[]{ScreenCaptureActivity.this, new Integer(resultCode), data, saveDir}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$1$PatchRedirect).isSupport;
                }

                @Override // java.lang.Runnable
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$1$PatchRedirect).isSupport) {
                        return;
                    }
                    Intent intent = new Intent(ScreenCaptureActivity.this, ScreenRecordingService.class);
                    intent.setAction("start_record");
                    intent.putExtra("code", resultCode);
                    intent.putExtra("data", data);
                    // The file-change service is started before the recording service, each with
                    // ScreenCaptureActivity.this as the Context. ScreenRecordingService gets the
                    // "start_record" action plus the consent code and Intent under "code" and
                    // "data".
                    Intent intent2 = new Intent(ScreenCaptureActivity.this, FileChangeService.class);
                    intent2.setAction("com.huawei.it.w3m.core.mdm.screenrecorder.ACTION_COMMAND_START");
                    intent2.putExtra("com.huawei.it.w3m.core.mdm.screenrecorder.EXTRA_FILE_PATH", saveDir);
                    ScreenCaptureActivity.this.startService(intent2);
                    ScreenCaptureActivity.this.startService(intent);
                }
            }, 500L);
        } else {
            LogMdmUtil.e(TAG, "No projection permission,can not record!");
        }
        // Reached for every reply other than 102, approved or not, so this transparent activity
        // does not stay on screen while recording.
        finish();
    }

    /**
     * The opening transition is suppressed too, matching finish(), so the activity appears and
     * disappears without animation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        // The injection runs before super.onCreate.
        ModuleInjector.getInstance().inject("welink.security");
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setTransparent();
        // Must run before the permission chain below, because with every permission already
        // granted, requestAudioRecord calls requestRecord synchronously from here.
        initDatas();
        // Storage is checked first. If it is already granted, the whole chain can run inside
        // onCreate up to launching the consent dialog.
        if (hasStoragePermission()) {
            requestAudioRecord();
        } else {
            requestStoragePermission();
        }
        ActivityUtils.setupActivity(this);
    }

    /**
     * A permanent denial, where the system will no longer ask the user, leads to the matching
     * settings dialog. A plain denial simply finishes the activity, so the flow must be started
     * again. Other request codes are ignored.
     */
    @Override // com.huawei.welink.core.api.permission.PermissionCallbacks
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (RedirectProxy.redirect("onPermissionsDenied(int,java.util.List)", new Object[]{new Integer(requestCode), list}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        if (requestCode == 104) {
            if (PermissionManager.getInstance().isPermissionPermanentlyDenied(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                goStoragePermissionSetting();
            } else {
                finish();
            }
        } else if (requestCode == 103) {
            if (PermissionManager.getInstance().isPermissionPermanentlyDenied(this, "android.permission.RECORD_AUDIO")) {
                goRecordAudioPermissionSetting();
            } else {
                finish();
            }
        }
    }

    /**
     * Continues the chain from the step whose grant arrived. Storage (104) moves on to the
     * microphone check. Microphone (103) repeats requestAudioRecord's overlay test and moves on to
     * overlay access or capture consent.
     */
    @Override // com.huawei.welink.core.api.permission.PermissionCallbacks
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (RedirectProxy.redirect("onPermissionsGranted(int,java.util.List)", new Object[]{new Integer(requestCode), list}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        if (requestCode == 104) {
            requestAudioRecord();
        } else if (requestCode == 103) {
            if (Build.VERSION.SDK_INT < 26 || Settings.canDrawOverlays(this)) {
                requestRecord();
            } else {
                requestOverlay();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (RedirectProxy.redirect("onRequestPermissionsResult(int,java.lang.String[],int[])", new Object[]{new Integer(requestCode), permissions, grantResults}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenCaptureActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw results to PermissionManager, with this activity passed as the
        // PermissionCallbacks argument.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * These hotfixCallSuper__ methods call the superclass implementation directly, skipping this
     * class's override and its redirect check.
     */
    @CallSuper
    public void hotfixCallSuper__finish() {
        super.finish();
    }

    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
