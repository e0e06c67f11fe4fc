/*
 * Holds the values for joining a conference after a scan: conference id, password, pair code and
 * signature. Setters store each String unchanged and return this for chaining.
 */
package com.huawei.hwmsdk.model.param;

public class ScanJoinConfParam {

    private String confId;
    private String confPassword;
    private String pairCode;
    /**
     * Kept as an opaque String; this class neither computes nor verifies it.
     */
    private String signature;

    public String getConfId() {
        return confId;
    }

    public String getConfPassword() {
        return confPassword;
    }

    /**
     * 获取配对码
     * @return 配对码
     */
    public String getPairCode() {
        return pairCode;
    }

    public String getSignature() {
        return signature;
    }

    public ScanJoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ScanJoinConfParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    /**
     * 设置配对码
     * @param pairCode 配对码
     * @return 入会对象
     */
    public ScanJoinConfParam setPairCode(String pairCode) {
        this.pairCode = pairCode;
        return this;
    }

    /**
     * Null or empty values are accepted and stored as given.
     */
    public ScanJoinConfParam setSignature(String signature) {
        this.signature = signature;
        return this;
    }
}
