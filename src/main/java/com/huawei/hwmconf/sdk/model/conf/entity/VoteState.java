package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * The state of a vote in the meeting, as the IM notify gives it by number.
 */
public enum VoteState {
    BEGIN(1),
    PUBLICIZE(2);

    private final int value;

    VoteState(int value) {
        this.value = value;
    }

    /**
     * The state of that number, null for a number of no state here.
     */
    public static VoteState valueOf(int value) {
        for (VoteState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }
}
