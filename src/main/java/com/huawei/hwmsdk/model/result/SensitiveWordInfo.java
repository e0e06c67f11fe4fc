package com.huawei.hwmsdk.model.result;

/**
 * A set of words the meeting's chat hides, comma-separated.
 */
public class SensitiveWordInfo {
    private String sensitiveWords;

    public String getSensitiveWords() {
        return sensitiveWords;
    }
}
