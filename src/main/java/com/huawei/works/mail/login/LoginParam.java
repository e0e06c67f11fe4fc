package com.huawei.works.mail.login;

import com.huawei.hwmail.eas.MailApi;

/**
 * 当前邮箱账号的登录参数
 */
public final class LoginParam {
    private LoginParam() {
    }

    /**
     * @return 登录所用协议(EAS、IMAP、POP3)，未登录为空
     */
    public static String getProtocol() {
        return MailApi.getProtocol();
    }
}
