package com.huawei.preconfui.model.enumbean;

import com.huawei.preconfui.R;

/**
 * How often a series repeats: daily, weekly or monthly, with the gateway's name for it, the
 * largest interval offered and the default reminder days.
 */
public enum CycleFrequencyEnum {
    DAY("Day", R.string.preconfui_cycle_day, 30, 0),
    WEEK("Week", R.string.preconfui_cycle_week, 52, 1),
    MONTH("Month", R.string.preconfui_cycle_month, 12, 1);

    private final String type;

    private final int textId;

    private final int maxRepeatFrequency;

    private final int defaultRepeatFrequency;

    CycleFrequencyEnum(String type, int textId, int maxRepeatFrequency, int defaultRepeatFrequency) {
        this.type = type;
        this.textId = textId;
        this.maxRepeatFrequency = maxRepeatFrequency;
        this.defaultRepeatFrequency = defaultRepeatFrequency;
    }

    /**
     * The frequency of the gateway's name; weekly for an unknown one.
     */
    public static CycleFrequencyEnum getType(String type) {
        for (CycleFrequencyEnum frequency : values()) {
            if (frequency.type.equals(type)) {
                return frequency;
            }
        }
        return WEEK;
    }

    public String getType() {
        return type;
    }

    /**
     * The text of the frequency (a string resource).
     */
    public int getFrequencyStr() {
        return textId;
    }

    public int getPosition() {
        return ordinal();
    }

    /**
     * The largest interval offered ("every 52 weeks").
     */
    public int getMaxRepeatFrequency() {
        return maxRepeatFrequency;
    }

    /**
     * The days before each meeting its reminder goes out, by default.
     */
    public int getDefaultRepeatFrequency() {
        return defaultRepeatFrequency;
    }
}
