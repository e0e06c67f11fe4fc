package com.huawei.hwmail.eas;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * 邮箱账号：登录的地址、协议与登录结果
 */
public class MailApi {
    private static final MailApi INSTANCE = new MailApi();

    public static MailApi getInstance() {
        return INSTANCE;
    }

    static SharedPreferences prefs() {
        return WelinkCoreApi.getInstance().getApplicationContext().getSharedPreferences("mail_account", Context.MODE_PRIVATE);
    }

    /**
     * 记录登录结果
     *
     * @param address 邮箱地址
     * @param protocol 协议："EAS" 或 "IMAP"
     * @param success 是否登录成功
     */
    public void saveLogin(String address, String protocol, boolean success) {
        prefs().edit().putString("address", address).putString("protocol", protocol).putBoolean("success", success).apply();
    }

    public String getMailAddress() {
        return prefs().getString("address", "");
    }

    public static boolean isImap() {
        return "IMAP".equalsIgnoreCase(prefs().getString("protocol", ""));
    }

    public static boolean isLoginSuccessful() {
        return prefs().getBoolean("success", false);
    }
}
