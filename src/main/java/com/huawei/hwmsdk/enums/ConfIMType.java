/*
 * Maps the integer code for how in-meeting chat is carried to one of two constants, each with a
 * code and a bilingual description.
 */
package com.huawei.hwmsdk.enums;

public enum ConfIMType {
    CONF_IM_TYPE_RTM(0, "Indicates use welink-rtm.:使用welink-rtm实现会中聊天"),
    CONF_IM_TYPE_CIM(1, "Indicates use conf im.:使用会控自带IM实现会中聊天");

    private int value;
    private String description;

    private ConfIMType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Only 0 and 1 match; any other code yields null rather than a default.
     */
    public static ConfIMType enumOf(int value) {
        for (ConfIMType e : ConfIMType.values()) {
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
