/*
 * Lists the reasons, coded 0 through 9, for which local recording stops, each code stored
 * alongside a description string, with enumOf mapping a received code to its reason.
 */
package com.huawei.hwmsdk.enums;

public enum StopLocalRecordReason {
    STOP_LOCAL_RECORD_INPUT_UI(0, " TODO "),
    STOP_LOCAL_RECORD_LEAVE_CONF(1, " TODO "),
    STOP_LOCAL_RECORD_ROLE_CHANGED(2, " TODO "),
    STOP_LOCAL_RECORD_DISK_SPACE_NOT_ENOUGH(3, " TODO "),
    STOP_LOCAL_RECORD_CREATE_FILE_FAILED(4, " TODO "),
    STOP_LOCAL_RECORD_AUDIO_FRAME_EMPTY(5, " TODO "),
    STOP_LOCAL_RECORD_ALLOCATE_BUFFER_FAILED(6, " TODO "),
    STOP_LOCAL_RECORD_MOVETO_WAITINGROOM(7, " TODO "),
    STOP_LOCAL_RECORD_IO_ERROR_DELAY(8, " TODO "),
    STOP_LOCAL_RECORD_SEGMENTED_RECORDING(9, " TODO ");

    private int value;
    private String description;

    private StopLocalRecordReason(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Compares the stored code, not the ordinal, and returns null when no reason has that code, so
     * a negative or above-9 value needs a null check.
     */
    public static StopLocalRecordReason enumOf(int value) {
        for (StopLocalRecordReason e : StopLocalRecordReason.values()) {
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
