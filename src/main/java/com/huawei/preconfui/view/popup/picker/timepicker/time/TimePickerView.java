package com.huawei.preconfui.view.popup.picker.timepicker.time;

/**
 * The picker of a time between two bounds.
 */
public final class TimePickerView {
    private TimePickerView() {
    }

    /**
     * The picked time as "yyyy-MM-dd HH:mm".
     */
    public interface TimePickerListener {
        void onTimeSelected(String time);
    }
}
