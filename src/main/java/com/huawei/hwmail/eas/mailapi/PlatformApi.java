package com.huawei.hwmail.eas.mailapi;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * 邮件与日历所用的平台信息
 */
public final class PlatformApi {
    private PlatformApi() {
    }

    /**
     * @return 界面语言是否为中文
     */
    public static boolean getBundleLanguage() {
        return LocaleUtils.isChinese();
    }

    /**
     * @return 是否在平行视界(分屏)中
     */
    public static boolean isInMagicWindowMode() {
        return false;
    }

    public static Context getApplicationContext() {
        return WelinkCoreApi.getInstance().getApplicationContext();
    }

    /**
     * @return 公有云(而非企业内网)版本
     */
    public static boolean isCloudVersion() {
        return CoreAdapter.wePlatformAPI().isCloudVersion();
    }

    /**
     * @return 邮箱由用户在邮件登录卡片上输入账号登录(按协议)，而非随平台账号登录
     */
    public static boolean isMailLoginTypeCard() {
        return MailApi.isLoginSuccessful() && !TextUtils.isEmpty(MailApi.getProtocol());
    }
}
