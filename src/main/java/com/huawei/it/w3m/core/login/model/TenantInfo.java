package com.huawei.it.w3m.core.login.model;

/**
 * The company (tenant) the user signs in to, as the cloud hands it over (JSON).
 */
public class TenantInfo {
    private String tenantCn;
    private String tenantEn;
    private String tenantId;
    private String tenantName;
    private String companyAdvertiseUrl;
    private String advertisementRedirectionUri;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getCompanyAdvertiseUrl() {
        return companyAdvertiseUrl;
    }

    public void setCompanyAdvertiseUrl(String companyAdvertiseUrl) {
        this.companyAdvertiseUrl = companyAdvertiseUrl;
    }

    public String getAdvertisementRedirectionUri() {
        return advertisementRedirectionUri;
    }

    public void setAdvertisementRedirectionUri(String advertisementRedirectionUri) {
        this.advertisementRedirectionUri = advertisementRedirectionUri;
    }

    /** The tenant's name in Chinese. */
    public String getTenantCn() {
        return tenantCn;
    }

    /** The tenant's name in English. */
    public String getTenantEn() {
        return tenantEn;
    }

    @Override
    public String toString() {
        return "TenantInfo{tenantId=" + tenantId + ", tenantName=" + tenantName + "}";
    }
}
