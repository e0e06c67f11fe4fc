package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.DeprecatedSDKPolicy;

public class DeprecatedSDKCheckResult {
    private String descriptionEn;
    private String descriptionZh;
    private DeprecatedSDKPolicy policy;
    private int frequency;

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionZh() {
        return descriptionZh;
    }

    public DeprecatedSDKPolicy getPolicy() {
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

    public int getFrequency() {
        return frequency;
    }

    public DeprecatedSDKCheckResult setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public DeprecatedSDKCheckResult setPolicy(DeprecatedSDKPolicy policy) {
        this.policy = policy;
        return this;
    }
}
