package com.huawei.preconfui.view.popup.picker.timepicker.date;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a day between two dates.
 */
public class DatePickerPopup {
    private final DatePickerDialog dialog;

    private OnDateSelectedListener listener;

    public DatePickerPopup(Activity activity, Date minDate, Date maxDate, Date selected) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selected == null ? minDate : selected);
        dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            if (listener != null) {
                listener.onDateSelected(picked.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(minDate.getTime());
        dialog.getDatePicker().setMaxDate(maxDate.getTime());
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    /**
     * The day picked.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }
}
