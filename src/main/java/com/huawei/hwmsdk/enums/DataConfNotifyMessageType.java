/*
 * Converts integer data-conference notification codes into constants that hold the code and a
 * bilingual description, and getValue converts them back.
 */
package com.huawei.hwmsdk.enums;

public enum DataConfNotifyMessageType {
    MESSAGE_OUT_OF_MEMORY(1, "out of memory notify.:内存不足通知"),
    MESSAGE_MONITOR_REMOVED(2, "monitor moved.:屏幕共享由于显示器被拔出而停止");

    private int value;
    private String description;

    private DataConfNotifyMessageType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Codes start at 1, so 0 or any value other than 1 and 2 returns null from this scan.
     */
    public static DataConfNotifyMessageType enumOf(int value) {
        for (DataConfNotifyMessageType e : DataConfNotifyMessageType.values()) {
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
