package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.VerifyMode;

public class VerifyParam {
    private String certPath;
    private VerifyMode verifyMode;

    public String getCertPath() {
        return certPath;
    }

    public VerifyParam setCertPath(String certPath) {
        this.certPath = certPath;
        return this;
    }

    public VerifyMode getVerifyMode() {
        return verifyMode;
    }

    public VerifyParam setVerifyMode(VerifyMode verifyMode) {
        this.verifyMode = verifyMode;
        return this;
    }
}
