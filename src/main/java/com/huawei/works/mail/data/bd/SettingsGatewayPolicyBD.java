package com.huawei.works.mail.data.bd;

/**
 * 网关下发的邮件策略
 */
public class SettingsGatewayPolicyBD {
    private String attachmentForwardEn = "1";

    /**
     * @return "1" 允许转发附件
     */
    public String getAttachmentForwardEn() {
        return attachmentForwardEn;
    }
}
