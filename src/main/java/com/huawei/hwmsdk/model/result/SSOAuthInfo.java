package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginClientType;

public class SSOAuthInfo {
    private String authServerType;
    private LoginClientType clientType;
    private String code;
    private String domain;

    public String getAuthServerType() {
        return authServerType;
    }

    public SSOAuthInfo setAuthServerType(String authServerType) {
        this.authServerType = authServerType;
        return this;
    }

    public LoginClientType getClientType() {
        return clientType;
    }

    public SSOAuthInfo setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public String getCode() {
        return code;
    }

    public SSOAuthInfo setCode(String code) {
        this.code = code;
        return this;
    }

    public String getDomain() {
        return domain;
    }

    public SSOAuthInfo setDomain(String domain) {
        this.domain = domain;
        return this;
    }
}
