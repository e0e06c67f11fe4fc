package com.huawei.hwmsdk.model.result;

public class DeprecatedSDKCheckResult {
    private String descriptionEn;
    private String descriptionZh;
    private String policy;

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionZh() {
        return descriptionZh;
    }

    public String getPolicy() {
        return policy;
    }

    public DeprecatedSDKCheckResult setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
        return this;
    }

    public DeprecatedSDKCheckResult setDescriptionZh(String descriptionZh) {
        this.descriptionZh = descriptionZh;
        return this;
    }

    public DeprecatedSDKCheckResult setPolicy(String policy) {
        this.policy = policy;
        return this;
    }
}
