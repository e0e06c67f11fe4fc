/*
 * Builds the address of a web controller-authorization page from the cached login server settings
 * and opens it in a hybrid H5 container on the top activity, and separately recognizes deep links
 * that ask for controller mode. goRouteControllerH5Page waits for the login setting, then hands it
 * with the nonce, code and flags to createControllerPageUrl, whose result configures the
 * container. isControllerUrl only inspects a link string and shares no state with the rest.
 */
package com.huawei.hwmconf.presentation.util

import android.app.Activity
import android.net.Uri
import com.huawei.hwmbiz.login.cache.LoginSettingCache
import com.huawei.hwmbiz.login.model.LoginSetting
import com.huawei.hwmclink.manager.GalaxyHybridManager
import com.huawei.hwmclink.webview.model.GHConfigModel
import com.huawei.hwmconf.sdk.util.Utils
import com.huawei.hwmfoundation.utils.DeviceUtil
import com.huawei.hwmfoundation.utils.FileUtil
import com.huawei.hwmfoundation.utils.LanguageUtil
import com.huawei.hwmfoundation.utils.URLUtils
import com.huawei.hwmfoundation.utils.route.HCActivityManager
import com.huawei.hwmlogger.HCLog
import java.util.Locale

object ControllerUtils {
    private const val TAG = "ControllerUtils"

    /**
     * The language is reduced to two values: any locale starting with "zh" gives "zh-CN",
     * everything else "en-US". Device fields are appended only for offline pairing, and
     * forceBind=true only when needForceRegRC is set; e.g. offlinePair=false, needForceRegRC=true
     * ends the URL in "&code=<code>&forceBind=true".
     */
    private fun createControllerPageUrl(setting: LoginSetting, nonce: String, code: String,
                                        offlinePair: Boolean, needForceRegRC: Boolean): String {
        val language = LanguageUtil.getLanguage(Utils.getApp()).lowercase(Locale.ROOT)
        val languageStr = if (language.startsWith("zh")) {
            "zh-CN"
        } else {
            "en-US"
        }
        var url = "https://${setting.serverAddress}:${setting.serverPort}/hcp/#/controller/auth?language=" +
                "${languageStr}&nonce=${nonce}&code=${code}"
        val androidId: String = DeviceUtil.getAndroidId(Utils.getApp())
        val registerInfo: String? = FileUtil.encryptSHA256(androidId.toByteArray())
        // Only the SHA-256 hash of the Android ID is sent as deviceId, never the raw ID.
        if (offlinePair) {
            url += ("&deviceName=" + DeviceUtil.getDeviceName(Utils.getApp())
                    + "&deviceId=" + registerInfo)
        }
        if (needForceRegRC) {
            url += ("&forceBind=true")
        }
        return url
    }

    @JvmStatic
    fun goRouteControllerH5Page(nonce: String, code: String,
                                isOfflinePair: Boolean, forceBind: Boolean) {
        // The page opens only once the login-setting cache delivers a value; on error the error is
        // logged and no page opens.
        LoginSettingCache.getInstance(Utils.getApp()).cacheDataAsyncBlock.subscribe({ loginSetting: LoginSetting ->
            run {
                val url = createControllerPageUrl(loginSetting, nonce, code, isOfflinePair, forceBind)
                // The container is launched from whatever activity is on top of the stack when the
                // setting arrives.
                val topActivity: Activity = HCActivityManager.getActivityStack().peek() as Activity
                val ghConfigModel = GHConfigModel(url)
                ghConfigModel.showTitle = false
                ghConfigModel.immersionBar = true
                ghConfigModel.landscapeOnPad = true
                ghConfigModel.keepScreenOn = true
                GalaxyHybridManager.getInstance().startH5Container(topActivity, ghConfigModel)
            }
        }) { e: Throwable ->
            HCLog.error(TAG, e.toString())
        }
    }

    @JvmStatic
    fun isControllerUrl(url: String?): Boolean {
        // True only when the link has this exact prefix and its supportController parameter is the
        // string "true"; a matching link with supportController=1 or no such parameter returns
        // false, as does null.
        if (url != null && url.startsWith("cloudlink://welinksoftclient/h5page?page=synergism&pairCode=")) {
            val uri: Uri? = Uri.parse(url)
            if (uri != null) {
                if ("true" == URLUtils.getQueryParameterSafe(uri, "supportController")) {
                    return true
                }
            } else {
                HCLog.error(TAG, " isControllerUrl uri is null ")
            }
        }
        return false
    }
}
