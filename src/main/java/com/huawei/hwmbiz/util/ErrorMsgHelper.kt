/*
 * Keeps an in-memory map from integer error codes to remotely supplied error configurations and
 * uses it to show a reminder for a code. updateRemoteErrorCode replaces the whole map, so it must
 * run before dealErrorCode can match anything. dealErrorCode looks up the config, gets its text
 * through getRemoteErrorMsg, then dispatches on showType to the SDK's reminder strategy.
 */
package com.huawei.hwmbiz.util

import com.huawei.hwmbiz.HWMBizSdk
import com.huawei.hwmbiz.login.model.config.ErrorConfig
import com.huawei.hwmconf.sdk.util.Utils
import com.huawei.hwmfoundation.utils.LanguageUtil
import com.huawei.hwmlogger.HCLog
import java.util.Locale

/**
 * 管理动态API的错误码配置
 */
object ErrorMsgHelper {
    private const val TAG = "ErrorMsgHelper"

    /**
     * Filled only by updateRemoteErrorCode; a later entry with the same code overwrites an earlier
     * one.
     */
    private val remoteErrorCodeMap = hashMapOf<Int, ErrorConfig>()

    /**
     * 更新动态API错误码配置列表
     */
    @JvmStatic
    fun updateRemoteErrorCode(errorList: List<ErrorConfig?>?) {
        // Clearing first means a null or empty list leaves no configs at all.
        remoteErrorCodeMap.clear()
        errorList?.forEach { errorConfig ->
            try {
                if (errorConfig != null && errorConfig.errorCode != null) {
                    // A non-numeric code such as "abc" is logged and skipped, while "042" is
                    // stored under 42.
                    remoteErrorCodeMap[Integer.parseInt(errorConfig.errorCode)] = errorConfig
                }
            } catch (e: NumberFormatException) {
                HCLog.error(TAG, "NumberFormatException ${errorConfig?.errorCode}")
            }
        }
    }

    /**
     * 尝试处理动态API错误码配置列表
     * @param errorCode 错误码
     * @return true-处理，false-不处理，可走默认提示
     */
    @JvmStatic
    fun dealErrorCode(errorCode: Int): Boolean {
        val errorConfig = getRemoteErrorConfig(errorCode)
        val msgStr = errorConfig?.let { getRemoteErrorMsg(it) }
        // Null means no config matched or the fallback resource lookup gave nothing.
        if (msgStr == null) {
            return false
        }
        if (msgStr.isBlank()) {
            HCLog.info(TAG, "Found matched error config from remote, but error text is unavailable")
            return false
        }

        // Any other showType, including null, returns false so the caller can use its default
        // prompt.
        when (errorConfig?.showType) {
            1 -> HWMBizSdk.getBizSdkConfig().reminderStrategy.showToast(msgStr)

            2 -> HWMBizSdk.getBizSdkConfig().reminderStrategy.showAlertDialogTypeOne(msgStr)

            3 -> HWMBizSdk.getBizSdkConfig().reminderStrategy.showAlertDialogTypeTwo(msgStr)

            else -> return false
        }
        return true
    }

    /**
     * 匹配错误码配置错误码
     * @param errorCode 错误码
     * @return 对应错误码的错误码配置
     */
    @JvmStatic
    fun getRemoteErrorConfig(errorCode: Int): ErrorConfig? {
        return remoteErrorCodeMap[errorCode]
    }

    /**
     * 获取错误码配置的msg
     * 优先级：动态API > 动态API兜底资源 > 默认提示
     *
     * @param errorConfig 错误码配置
     * @return 错误提示文本
     */
    @JvmStatic
    fun getRemoteErrorMsg(errorConfig: ErrorConfig): String? {
        // Remote text is used only when both languages are non-blank; otherwise localizedKey is
        // resolved as a string resource of the app package.
        return if (!errorConfig.msgCn.isNullOrBlank() && !errorConfig.msgEn.isNullOrBlank()) {
            val currentLanguage = LanguageUtil.getLanguage(Utils.getApp()).lowercase(Locale.ROOT)
            // For example, "ZH-CN" lowercases to "zh-cn" and gets msgCn.
            if (currentLanguage.startsWith("zh")) {
                errorConfig.msgCn
            } else {
                errorConfig.msgEn
            }
        } else {
            ResourceUtils.getStringResByName(errorConfig.localizedKey, Utils.getApp().packageName)
        }
    }
}
