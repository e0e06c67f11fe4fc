package com.huawei.it.w3m.core.login.model;

/**
<<<<<<< HEAD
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
=======
 * The company (tenant) the user signs in to, as the cloud hands it over (JSON).
 */
public class TenantInfo {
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

    @Override
    public String toString() {
        return "TenantInfo{tenantId=" + tenantId + ", tenantName=" + tenantName + "}";
>>>>>>> main
    }
}
