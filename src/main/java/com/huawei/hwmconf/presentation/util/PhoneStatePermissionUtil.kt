/*
 * Asks for READ_PHONE_STATE at most once per INTERVAL after a denial, and always continues with
 * the caller's runnable. requestReadPhoneStatePermission runs the runnable at once when the
 * permission is missing from the manifest, already granted, or the device is below Android S.
 * Otherwise it reads the time of the last denial from preferences and either skips or requests the
 * permission. A denial stores a new timestamp and a grant posts a ReadPhoneStateEvent; both then
 * run the runnable.
 */
package com.huawei.hwmconf.presentation.util

import android.Manifest
import android.os.Build
import androidx.core.content.PermissionChecker
import com.huawei.clpermission.PrivilegeStrings
import com.huawei.hwmconf.sdk.util.Utils
import com.huawei.hwmfoundation.eventbus.ReadPhoneStateEvent
import com.huawei.hwmfoundation.utils.PreferenceUtils
import com.huawei.hwmfoundation.utils.SystemPermissionCheckUtil
import com.huawei.hwmlogger.HCLog
import org.greenrobot.eventbus.EventBus

object PhoneStatePermissionUtil {

    /**
     * Minimum gap in milliseconds between a recorded denial and the next request.
     */
    private const val INTERVAL = 172800000

    // Request code used when asking for android.permission.READ_PHONE_STATE
    private const val REQUEST_READ_PHONE_STATE_ROUTER_REQUIRED_PERMISSION_CODE = 10001

    /**
     * Written only in onDeny, so a grant never resets it.
     */
    private const val KEY_PERMISSION_READ_PHONE_STATE_TIMESTAMP = "key_permission_read_phone_state_timestamp"

    private const val TAG = "PhoneStatePermissionUtil"

    @JvmStatic
    fun requestReadPhoneStatePermission(runnable: Runnable) {
        if (!SystemPermissionCheckUtil.hasPermissionInManifest(Utils.getApp(),
                Manifest.permission.READ_PHONE_STATE)) {
            HCLog.error(TAG, "requestReadPhoneStatePermission failed, " +
                    "do not have phone permission in manifest")
            runnable.run()
            return
        }
        if (PermissionChecker.checkSelfPermission(Utils.getApp(), Manifest.permission.READ_PHONE_STATE)
            == PermissionChecker.PERMISSION_GRANTED) {
            HCLog.info(TAG, "requestReadPhoneStatePermission READ_PHONE_STATE PERMISSION_GRANTED")
            runnable.run()
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            HCLog.info(TAG, "requestReadPhoneStatePermission READ_PHONE_STATE is not needed below android 31")
            runnable.run()
            return
        }
        // A missing key reads as 0, so the first request always goes ahead.
        val oldTimeStamp = PreferenceUtils.read("mjet_preferences", KEY_PERMISSION_READ_PHONE_STATE_TIMESTAMP, 0L,
                Utils.getApp())
        val currentTimeMillis = System.currentTimeMillis()
        // A denial saved at time T suppresses prompts until T + INTERVAL; a call at T + INTERVAL -
        // 1 runs the runnable without prompting.
        if (currentTimeMillis - oldTimeStamp < INTERVAL) {
            HCLog.info(TAG, "onReadPhoneStatePermission last deny time below threshold")
            runnable.run()
        } else {
            PermissionUtil.requestPermission(Manifest.permission.READ_PHONE_STATE,
                REQUEST_READ_PHONE_STATE_ROUTER_REQUIRED_PERMISSION_CODE, true, object : PrivilegeStrings() {
                    override fun onDeny() {
                        HCLog.info(TAG, "onReadPhoneStatePermission deny ${Manifest.permission.READ_PHONE_STATE}")
                        PreferenceUtils.asyncSave("mjet_preferences",
                            KEY_PERMISSION_READ_PHONE_STATE_TIMESTAMP, System.currentTimeMillis(), Utils.getApp()
                        )
                        runnable.run()
                    }
                    override fun onGrant() {
                        HCLog.info(TAG, "onReadPhoneStatePermission grant ${Manifest.permission.READ_PHONE_STATE}")
                        // Subscribers learn the permission is available before the caller's
                        // runnable continues.
                        EventBus.getDefault().post(ReadPhoneStateEvent())
                        runnable.run()
                    }
                })
        }
    }
}
