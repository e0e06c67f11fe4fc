/*
 * Wraps a DateTimePickerDialog built from the initial date text and opens it on request.
 */
package com.huawei.preconfui.view.popup.picker.timepicker.datetime;

import android.content.Context;

/**
 * TimePicker
 */
public class DateTimePicker
{
    private DateTimePickerDialog dialog;

    /**
     * DateTimePicker
     *
     * @param context context
     * @param selectListener selectListener
     * @param initialText initialText
     */
    public DateTimePicker(Context context, DateTimePickerDialog.TimeSelectListener selectListener, String initialText)
    {
        // Passes false for isFrosterEvent, so the minute wheel starts at the initial time's
        // quarter.
        dialog = new DateTimePickerDialog(context, selectListener, initialText, false);
    }

    /**
     * show
     */
    public void show()
    {
        dialog.show();
    }
}
