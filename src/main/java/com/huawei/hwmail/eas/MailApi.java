package com.huawei.hwmail.eas;

import android.content.Context;
import android.content.SharedPreferences;

import android.text.TextUtils;

import com.huawei.hwmail.eas.mailapi.MailApiUtils;
import com.huawei.it.w3m.core.mdm.utils.WeLinkLoginedUserManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.mail.common.MailOperationCallback;
import com.huawei.works.mail.data.bd.OofBD;
import com.huawei.works.mail.log.LogUtils;

import java.util.Properties;

import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Store;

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
     * 记录登录结果，并告知其他模块(日历的邮箱账号、卡片)
     *
     * @param address 邮箱地址
     * @param protocol 协议："EAS" 或 "IMAP"
     * @param success 是否登录成功
     */
    public void saveLogin(String address, String protocol, boolean success) {
        prefs().edit().putString("address", address).putString("protocol", protocol).putBoolean("success", success).commit();
        MailApiUtils.updateOtherModuleEntryByUri(success);
    }

    /**
     * 邮箱单点登录：以平台账号(是邮箱地址时)或其通讯录中的邮箱地址和会话令牌登录邮件服务器(设置 w3.mail.host、w3.mail.imap.port)，
     * 结果由 saveLogin 告知其他模块
     *
     * @param account 平台账号
     */
    public void login(String account) {
        String email = WeLinkLoginedUserManager.getInstance().getEmail();
        String address = account.contains("@") || TextUtils.isEmpty(email) ? account : email;
        LoginManager session = LoginManager.getInstance();
        boolean success;
        try {
            Store store = Session.getInstance(new Properties()).getStore("imap");
            store.connect(host(), Integer.getInteger("w3.mail.imap.port", 143), address, session.getToken());
            store.close();
            success = true;
        } catch (MessagingException e) {
            LogUtils.error(e);
            success = false;
        }
        prefs().edit().putString("user", account).putString("token", session.getToken())
                .putString("tenantId", session.getTenantId()).commit();
        saveLogin(address, "IMAP", success);
    }

    static String host() {
        return System.getProperty("w3.mail.host", "127.0.0.1");
    }

    public String getUserId() {
        return prefs().getString("user", "");
    }

    public String getToken() {
        return prefs().getString("token", "");
    }

    public String getTenantId() {
        return prefs().getString("tenantId", "");
    }

    public String getMailAddress() {
        return prefs().getString("address", "");
    }

    public static String getProtocol() {
        return prefs().getString("protocol", "");
    }

    public static boolean isImap() {
        return "IMAP".equalsIgnoreCase(prefs().getString("protocol", ""));
    }

    public static boolean isLoginSuccessful() {
        return prefs().getBoolean("success", false);
    }

    /**
     * @param email 邮箱，null 为当前账号
     * @return 自动回复(外出)设置
     */
    public OofBD getOof(String email) {
        OofBD oof = new OofBD();
        oof.setOofState(prefs().getInt("oofState", 0));
        oof.setReplyMessage(prefs().getString("oofMessage", ""));
        return oof;
    }

    public void setOof(OofBD oof) {
        prefs().edit().putInt("oofState", oof.getOofState()).putString("oofMessage", oof.getReplyMessage()).apply();
    }

    /**
     * 清除本机的邮件账号与邮件数据(解绑)
     */
    public void oneKeyClearDB() {
        prefs().edit().clear().apply();
        com.huawei.welink.mail.utils.FileUtils.isClearingData = false;
    }

    /**
     * 清除邮件账号后在后台线程回调(code 0)
     */
    public void oneKeyClearDB(MailOperationCallback callback) {
        prefs().edit().clear().commit();
        new Thread(() -> {
            oneKeyClearDB();
            callback.onResult(0, null);
        }, "mail-clear").start();
    }
}
