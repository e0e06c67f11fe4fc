package com.huawei.welink.calendar.wheelview.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日期与时间的选择框；确定时把选中的时间交给 OnSureListener
 */
public class DateTimePicker {
    /**
     * 确定
     */
    public interface OnSureListener {
        void onSure(Parameter parameter);
    }

    private final Context context;

    private Parameter parameter = new Parameter();

    private OnSureListener listener;

    private boolean cancelable = true;

    public DateTimePicker(Context context) {
        this.context = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setParameter(Parameter parameter) {
        this.parameter = parameter;
    }

    public void setOnSureListener(OnSureListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Calendar time = Calendar.getInstance(parameter.getTimeZone() == null ? TimeZone.getDefault()
                : TimeZone.getTimeZone(parameter.getTimeZone()));
        time.setTimeInMillis(parameter.getTime());
        final DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(time.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(time.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        new AlertDialog.Builder(context).setTitle(parameter.getTitle()).setView(layout).setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    time.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(),
                            timePicker.getMinute(), 0);
                    time.set(Calendar.MILLISECOND, 0);
                    Parameter result = parameter.copy();
                    result.setTime(time.getTimeInMillis());
                    if (listener != null) {
                        listener.onSure(result);
                    }
                }).show();
    }
}
