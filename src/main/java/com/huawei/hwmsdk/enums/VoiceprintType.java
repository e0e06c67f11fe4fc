/*
 * Maps the integer voiceprint enrolment code, 0 for manual or 1 for automatic extraction, to a
 * constant holding that code and a bilingual description.
 */
package com.huawei.hwmsdk.enums;

public enum VoiceprintType {
    VOICEPRINT_TYPE_MANUAL_EXTRACT(0, "Indicates the voiceprint manual extract:默认类型，有感录入"),
    VOICEPRINT_TYPE_AUTOMATIC_EXTRACT(1, "Indicates the voiceprint automatic extract:无感录入");

    private int value;
    private String description;

    private VoiceprintType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Any code other than 0 or 1 returns null, not the default manual type.
     */
    public static VoiceprintType enumOf(int value) {
        for (VoiceprintType e : VoiceprintType.values()) {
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
