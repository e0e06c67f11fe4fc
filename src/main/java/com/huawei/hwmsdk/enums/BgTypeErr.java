package com.huawei.hwmsdk.enums;

/**
 * Error (BG_ERROR_*) and status (BG_STATUS_*) codes share one contiguous range, 0 through 12.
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
    BG_STATUS_HANDLE_BUILT(12, "TODO");

    private int value;
    private String description;

    private BgTypeErr(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns null for any code outside 0 to 12, so callers must check before dereferencing.
     */
    public static BgTypeErr enumOf(int value) {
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
