package com.huawei.hwmail.eas.mailapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

    /**
     * @return 邮件正文的水印(平台的默认水印)，没有时为 null
     */
    public static Drawable getMailWaterMarkDrawable(Activity activity) {
        Bitmap watermark = CoreAdapter.wePlatformAPI().getWatermarkDefault(activity);
        return watermark == null ? null : new BitmapDrawable(activity.getResources(), watermark);
    }

    /**
     * @return "1" 尚未提示过添加私密邮件的联系人
     */
    public static String getChipMailBubbleTips() {
        return getApplicationContext().getSharedPreferences("mail_sp", Context.MODE_PRIVATE).getString("chip_mail_bubble_tips", "1");
    }

    public static void setChipMailBubbleTips(String value) {
        getApplicationContext().getSharedPreferences("mail_sp", Context.MODE_PRIVATE).edit().putString("chip_mail_bubble_tips", value).apply();
    }
}
