package com.huawei.hwmsdk.model.param;

public class VerifyParam {
    private String certPath;
    private String verifyMode;

    public String getCertPath() {
        return certPath;
    }

    public VerifyParam setCertPath(String certPath) {
        this.certPath = certPath;
        return this;
    }

    public String getVerifyMode() {
        return verifyMode;
    }

    public VerifyParam setVerifyMode(String verifyMode) {
        this.verifyMode = verifyMode;
        return this;
    }
}
