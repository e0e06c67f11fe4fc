package com.huawei.it.w3m.widget.datetimepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A dialog to pick a day and, when time is enabled, an hour and minute. OK tells the listener the day (its
 * start, in milliseconds) and the hour and minute.
 */
public class DateTimePicker {
    /**
     * Told the picked day, hour and minute.
     */
    public interface OnDateTimeSelectedListener {
        void onDateTimeSelected(long date, int hour, int minute);
    }

    private final Activity activity;
    private final String title;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private OnDateTimeSelectedListener listener;

    public DateTimePicker(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
        datePicker = new DatePicker(activity);
        timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(true);
        timePicker.setVisibility(View.GONE);
    }

    public void setTimeEnabled(boolean enabled) {
        timePicker.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts at this time, "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; other text is ignored.
     */
    public void setCurrentTime(String time) {
        Calendar calendar = Calendar.getInstance();
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.ROOT).parse(time));
                datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(calendar.get(Calendar.MINUTE));
                return;
            } catch (ParseException e) {
                // try the next form
            }
        }
    }

    public void setOnDateTimeSelectedListener(OnDateTimeSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        if (datePicker.getParent() instanceof ViewGroup) {
            ((ViewGroup) datePicker.getParent()).removeAllViews();
        }
        content.addView(datePicker);
        content.addView(timePicker);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Calendar day = Calendar.getInstance();
                    day.clear();
                    day.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    if (listener != null) {
                        listener.onDateTimeSelected(day.getTimeInMillis(), timePicker.getHour(), timePicker.getMinute());
                    }
                })
                .show();
    }
}
