/*
 * Maps integer codes naming the purpose of a nonce query to constants, each with a bilingual
 * description, and provides a reverse lookup by code.
 */
package com.huawei.hwmsdk.enums;

public enum QueryNonceType {
    QUERY_NONCE_TYPE_LOGIN(0, "Indicates login.:登录"),
    QUERY_NONCE_TYPE_ASSISTANTS(1, "Indicates assistants.:助手"),
    QUERY_NONCE_TYPE_ORIANIZE(2, "Indicates organize.:组织树"),
    QUERY_NONCE_TYPE_INTERPRETATION(3, "Indicates interpretation.:传译设置"),
    /**
     * Code 4 sits just past the last named purpose at 3 and is still returned by enumOf(4).
     */
    QUERY_NONCE_TYPE_BUTT(4, "TODO");

    private int value;
    private String description;

    private QueryNonceType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static QueryNonceType enumOf(int value) {
        for (QueryNonceType e : QueryNonceType.values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }

    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }
}
