package com.huawei.hwmsdk.model.result;

public class JoinConfFailedInfo {
    private String confId;
    private String errMsg;

    public String getConfId() {
        return confId;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public JoinConfFailedInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public JoinConfFailedInfo setErrMsg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }
}
