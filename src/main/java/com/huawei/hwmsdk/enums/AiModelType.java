package com.huawei.hwmsdk.enums;

public enum AiModelType {
    HWM_AI_MODEL_TYPE_AUDIO_HC(0, "hwm ai model type audio hc"),
    HWM_AI_MODEL_TYPE_AUDIO_MOS(1, "hwm ai model type audio mos"),
    HWM_AI_MODEL_TYPE_AUDIO_VAD(2, "hwm ai model type audio vad"),
    HWM_AI_MODEL_TYPE_AUDIO_AINR(3, "hwm ai model type audio ainr");

    private int value;
    private String description;

    private AiModelType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AiModelType enumOf(int value) {
        for (AiModelType e : AiModelType.values()) {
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
