package com.huawei.works.mail.data.bd;

/**
 * 邮件列表的一项
 */
public class MailListItemBD extends BasicBD {
    private final MailDetailBD mailDetailBD;

    public MailListItemBD(MailDetailBD mailDetailBD) {
        this.mailDetailBD = mailDetailBD;
    }

    public MailDetailBD getMailDetailBD() {
        return mailDetailBD;
    }
}
