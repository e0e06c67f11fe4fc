package com.huawei.preconfui.view.popup.picker.timepicker.timezone;

/**
 * The picker of a meeting's time zone.
 */
public final class TimeZonePicker {
    private TimeZonePicker() {
    }

    /**
     * The picked zone: its name, its offset and its index.
     */
    public interface TimeZoneSelectListener {
        void onTimeZoneSelected(String gmt, String offset, int position);
    }
}
