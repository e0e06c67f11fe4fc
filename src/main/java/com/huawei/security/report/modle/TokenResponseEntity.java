package com.huawei.security.report.modle;

/**
 * The cloud disk's upload token for the user, and the user's id on the disk.
 */
public class TokenResponseEntity {
    private String token;
    private String cloudUserId;

    public String getToken() {
        return token;
    }

    public String getCloudUserId() {
        return cloudUserId;
    }
}
