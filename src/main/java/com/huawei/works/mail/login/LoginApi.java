package com.huawei.works.mail.login;

import com.huawei.hwmail.eas.MailApi;

/**
 * 当前邮箱账号
 */
public final class LoginApi {
    private LoginApi() {
    }

    public static String getEmail() {
        return MailApi.getInstance().getMailAddress();
    }
}
