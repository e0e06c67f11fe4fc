package com.huawei.welink.mail;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.it.w3m.core.mail.MailApiImpl;
import com.huawei.it.w3m.core.mail.MailHolder;
import com.huawei.welink.mail.detail.MailDetailActivity;
import com.huawei.welink.mail.main.activity.MailMainFragment;
import com.huawei.welink.mail.sender.WriteMailActivity;
import com.huawei.welink.mail.settings.MailSettingsActivity;
import com.huawei.welink.module.api.BaseModule;

/**
 * 邮件模块入口：导出其他模块调用的方法，提供核心邮件接口(MailHolder)
 */
public class MailModule extends BaseModule {
    @Override
    public void onLoad() {
        MailHolder.mailApi = new MailApiImpl();
        // 邮件登录页可见时返回 0
        exportMethod("getLoginIsVisibility", MailModule.class, "getLoginIsVisibility");
        exportActivity("mailSettings", MailSettingsActivity.class);
        // 主界面的邮件页；写邮件；打开邮件文件(MDM 的文件查看交来的 .eml)
        exportFragment("tab", MailMainFragment.class);
        exportActivity("writemail", WriteMailActivity.class);
        exportActivity("openmail", MailDetailActivity.class);
        exportMethod("mailLogin", MailModule.class, "mailLogin", new Class[]{String.class}, new String[]{"account"});
    }

    /**
     * 平台登录后(MDM 建隧道时)以该账号登录邮箱，在后台线程进行
     *
     * @param account 平台账号
     */
    public static void mailLogin(String account) {
        new Thread(() -> MailApi.getInstance().login(account), "mail-login").start();
    }

    /**
     * @return 0 邮件登录页可见(尚未登录)，1 已登录
     */
    public static Integer getLoginIsVisibility() {
        return MailApi.isLoginSuccessful() ? 1 : 0;
    }
}
