package com.huawei.hwmbiz.login.api;

/**
 * Sign-in through the enterprise's single sign-on: its domain, the code it gave, and its kind.
 */
public class SsoAuthParam {
    private String domain;

    private String code;

    private String authServerType;

    public String getDomain() {
        return domain;
    }

    public SsoAuthParam setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public String getCode() {
        return code;
    }

    public SsoAuthParam setCode(String code) {
        this.code = code;
        return this;
    }

    public String getAuthServerType() {
        return authServerType;
    }

    public SsoAuthParam setAuthServerType(String authServerType) {
        this.authServerType = authServerType;
        return this;
    }
}
