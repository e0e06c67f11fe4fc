package com.huawei.hwmsdk.enums;

public enum UserCorpInfoNotifyType {
    USER_DELETE(0, "user delete"),
    USER_JOIN_THE_CORP(1, "user join the corp"),
    USER_LEAVE_THE_CORP(2, "user leave the corp"),
    USER_STATUS_CHANGE(3, "user status change");

    private int value;
    private String description;

    private UserCorpInfoNotifyType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static UserCorpInfoNotifyType enumOf(int value) {
        for (UserCorpInfoNotifyType e : UserCorpInfoNotifyType.values()) {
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
