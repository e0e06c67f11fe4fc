package com.huawei.it.w3m.core.mdm.bean;

/**
 * The rights-management (RMS) servers of the tenant and whether protected documents may be opened.
 */
public class RmsConfigBean {
    private boolean canUse;
    private String adRmsUrl;
    private String adFsAuthUrl;
    private String domain;

    public boolean isCanUse() {
        return canUse;
    }

    public String getAdRmsUrl() {
        return adRmsUrl;
    }

    public String getAdFsAuthUrl() {
        return adFsAuthUrl;
    }

    public String getDomain() {
        return domain;
    }
}
