package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LoginClientType;

/**
 * Joining a meeting with a one-time nonce in place of a sign-in; the meeting and the join options are those of baseJoinConfParam.
 */
public class NonceJoinConfParam {
    private LoginClientType clientType;
    private String nonce;
    private JoinConfByIdParam baseJoinConfParam;

    public LoginClientType getClientType() {
        return clientType;
    }

    public NonceJoinConfParam setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public String getNonce() {
        return nonce;
    }

    public NonceJoinConfParam setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public JoinConfByIdParam getBaseJoinConfParam() {
        return baseJoinConfParam;
    }

    public NonceJoinConfParam setBaseJoinConfParam(JoinConfByIdParam baseJoinConfParam) {
        this.baseJoinConfParam = baseJoinConfParam;
        return this;
    }
}
