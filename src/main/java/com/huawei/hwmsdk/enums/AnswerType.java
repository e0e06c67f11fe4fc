package com.huawei.hwmsdk.enums;

public enum AnswerType {
    ANSWER_TYPE_REJECT(0, "answer type reject"),
    ANSWER_TYPE_ACCEPT(1, "answer type accept");

    private int value;
    private String description;

    private AnswerType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AnswerType enumOf(int value) {
        for (AnswerType e : AnswerType.values()) {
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
