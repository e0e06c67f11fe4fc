/*
 * Maps integer watch-mode codes 0 through 4 to constants describing how a participant's view is
 * chosen, with enumOf for the code-to-constant direction.
 */
package com.huawei.hwmsdk.enums;

public enum GeneralWatchType {
    AUTO_MAX_SPEAKER(0, "Indicates automatically select the max speaker.:自动选看最大发言人"),
    SPECIFIED_SELECTION(1, "Indicates specified select someone.:指定选看某人"),
    NORMAL(2, "Indicates normal watch.:普通选看，区分于最大发言人和手动选看特殊的人"),
    AVC_PICTURE(3, "Indicates avc画面选看:avc选看，服务器合成画面"),
    BROADCAST(4, "Indicates broadcast mode:广播多画面");

    private int value;
    private String description;

    private GeneralWatchType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Walks values() and returns the constant whose code equals the argument, so 3 gives
     * AVC_PICTURE; codes outside 0 to 4 give null.
     */
    public static GeneralWatchType enumOf(int value) {
        for (GeneralWatchType e : GeneralWatchType.values()) {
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
