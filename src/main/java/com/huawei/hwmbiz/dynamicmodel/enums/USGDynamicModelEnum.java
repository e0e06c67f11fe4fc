package com.huawei.hwmbiz.dynamicmodel.enums;

/**
 * The AI models and resources the server may offer for download; the name is also their folder
 * name and their key in the server's configuration.
 */
public enum USGDynamicModelEnum {
    VIRTUAL_BACKGROUND("virtualBackground"),
    SUPER_RESOLUTION("superResolution"),
    AI_VAD("aiVad"),
    HOWLING_REDUCTION("howlingReduction"),
    IT_VIRTUAL_BACKGROUND_MMR("itVirtualBackgroundMmr"),
    HUAWEI_VIRTUAL_BACKGROUND_MMR("huaweiVirtualBackgroundMmr"),
    AI_NOISE_REDUCTION("aiNoiseReduction"),
    VQS_MOS("vqsMos"),
    RING_BACK_TONE("ringBackTone");

    private final String name;

    USGDynamicModelEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
