package com.huawei.hwmbiz;

import com.huawei.hwmsdk.enums.AccessAddrType;

/**
 * A URL or host after the proxy rewrite: the same text when no proxy applies, and then no type.
 */
public class GenerateProxyResult {
    private final String result;

    private final AccessAddrType type;

    public GenerateProxyResult(String result) {
        this(result, null);
    }

    public GenerateProxyResult(String result, AccessAddrType type) {
        this.result = result;
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    /**
     * The proxy the text was rewritten for, or null when it was not rewritten.
     */
    public AccessAddrType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "GenerateProxyResult{result=" + result + ", type=" + type + "}";
    }
}
