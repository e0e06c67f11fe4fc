package com.huawei.it.w3m.core.login.model;

/**
 * The signed-in user's tenant: its Chinese and English names.
 */
public class TenantInfo {
    private String tenantCn;
    private String tenantEn;

    public String getTenantCn() {
        return tenantCn;
    }

    public String getTenantEn() {
        return tenantEn;
    }
}
