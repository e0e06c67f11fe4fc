/*
 * Maps integer algorithm-ability codes to constants that each carry a bilingual description, and
 * enumOf gives the reverse lookup from a raw code.
 */
package com.huawei.hwmsdk.enums;

public enum AlgoAbility {
    ALGO_ABILITY_UNKNOWN(-1, "unknown algo ability:能力未知，数据未获得"),
    ALGO_ABILITY_NONE(0, "no any ability:无能力"),
    /**
     * Codes from 8 upward are distinct single bits, unlike -1 and 0.
     */
    ALGO_ABILITY_OPENVINO_CPU(8, "support openvino cpu:支持openvino cpu能力"),
    ALGO_ABILITY_OPENVINO_GPU(16, "support openvino gpu:支持openvino gpu能力"),
    ALGO_ABILITY_MNN_CPU(32, "support mnn gpu:支持mnn cpu能力"),
    ALGO_ABILITY_MNN_GPU_IVC(64, "support mnn gpu ivc:支持mnn gpu ivc能力"),
    ALGO_ABILITY_MNN_GPU_EVC(128, "support mnn gpu evc:支持mnn gpu evc能力");

    private int value;
    private String description;

    private AlgoAbility(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans values() for an exact code match, so a combined bit value such as 24 (8 plus 16)
     * returns null, as does any unlisted code.
     */
    public static AlgoAbility enumOf(int value) {
        for (AlgoAbility e : AlgoAbility.values()) {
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
