/*
 * Decides from the cached login setting whether web views should skip CA certificate checks, and
 * logs the value it read.
 */
package com.huawei.hwmcommonui.ui.view.webview

import com.huawei.hwmbiz.login.cache.LoginSettingCache
import com.huawei.hwmconf.sdk.util.Utils
import com.huawei.hwmlogger.HCLog
import com.huawei.welink.hotfix.RedirectController
import com.huawei.welink.hotfix.common.RedirectProxy

object WebViewUtils {
    private val TAG = "WebViewUtils"

    // CA certificate checks are skipped only when the login setting disables them.
    @JvmStatic
    fun shouldIgnoreCaCertificate(): Boolean {
        // When the redirect reports isSupport, its result is cast to Boolean and returned in place
        // of the setting lookup.
        val result = RedirectProxy.redirect("shouldIgnoreCaCertificate()", arrayOf<Any?>(), null, RedirectController.`com_huawei_hwmcommonui_ui_view_webview_WebViewUtils$PatchRedirect`)
        if (result.isSupport) {
            return result.result as Boolean
        }
        val loginSetting = LoginSettingCache.getInstance(Utils.getApp()).loginSetting
        // A missing login setting makes this null.
        val isSupportCACertCheck = loginSetting?.isSupportCACertCheck
        HCLog.info(TAG, " shouldIgnoreCaCertificate buildType : release , isSupportCACertCheck : " + isSupportCACertCheck)
        // Only the exact string "0" returns true; null or any other value keeps certificate checks
        // on.
        return "0" == isSupportCACertCheck
    }
}
