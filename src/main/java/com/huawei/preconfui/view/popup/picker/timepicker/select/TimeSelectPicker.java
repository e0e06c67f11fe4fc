package com.huawei.preconfui.view.popup.picker.timepicker.select;

/**
 * The picker of a meeting's start time.
 */
public final class TimeSelectPicker {
    private TimeSelectPicker() {
    }

    /**
     * The picked time as "yyyy-MM-dd HH:mm".
     */
    public interface TimeSelectListener {
        void onTimeSelected(String time);
    }
}
