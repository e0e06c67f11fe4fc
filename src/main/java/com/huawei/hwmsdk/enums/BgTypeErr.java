/*
 * Maps raw background-processing codes to constants, each holding its code and a description;
 * enumOf turns a code back into a constant, and the getters expose the pair.
 */
package com.huawei.hwmsdk.enums;

/**
 * Error (BG_ERROR_*), status (BG_STATUS_*) and tip (other BG_*) codes share one contiguous range, 0 through 23.
 */
public enum BgTypeErr {
    BG_ERROR_IMG_PATH(0, "TODO"),
    BG_ERROR_IMG_TYPE(1, "TODO"),
    BG_ERROR_IMG_SIZE(2, "TODO"),
    BG_ERROR_SEGMENT_PATH(3, "TODO"),
    BG_ERROR_LOADING_SEGMENT_PROCESS(4, "TODO"),
    BG_ERROR_RELOADING_SEGMENT(5, "TODO"),
    BG_STATUS_LOADING_MODEL_SUCCESS(6, "TODO"),
    BG_STATUS_LOADING_MODEL_OVERTIME(7, "TODO"),
    BG_STATUS_LOADING_MODEL_FAILED(8, "TODO"),
    BG_STATUS_LOADING_MODEL(9, "TODO"),
    BG_STATUS_HANDLE_FRAME_OVERTIME(10, "TODO"),
    BG_STATUS_RETRYING_LOAD_MODEL(11, "TODO"),
    BG_STATUS_HANDLE_BUILT(12, "TODO"),
    BG_LOAD_SUCC(13, "TODO"),
    BG_TYPE_INVALID(14, "TODO"),
    BG_LIMITED_COND(15, "TODO"),
    BG_FILE_BROKEN(16, "TODO"),
    BG_UNSTABLE(17, "TODO"),
    BG_DEL(18, "TODO"),
    BG_INIT_FAIL(19, "TODO"),
    BG_PURE_COLOR(20, "TODO"),
    BG_NOT_PEOPLE(21, "TODO"),
    BG_GPU_UNVALIABLE(22, "TODO"),
    BG_CPU_UNVALIABLE(23, "TODO");

    private int value;
    private String description;

    /**
     * Each code equals the constant's ordinal here, but enumOf matches on the stored value, so
     * lookups do not depend on declaration order.
     */
    private BgTypeErr(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns null for any code outside 0 to 23, so callers must check before dereferencing.
     */
    public static BgTypeErr enumOf(int value) {
        // Linear scan of values(), which builds a fresh array on each call, so lookup cost grows
        // with the 24 constants; the first matching code wins.
        for (BgTypeErr e : BgTypeErr.values()) {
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
