package com.huawei.hwmsdk.enums;

public enum AiModelLoadType {
    HWM_AI_MODEL_LOAD_TYPE_LOAD(0, "hwm ai model load type load");

    private int value;
    private String description;

    private AiModelLoadType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AiModelLoadType enumOf(int value) {
        for (AiModelLoadType e : AiModelLoadType.values()) {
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
