/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a day list, hour and minute
 * wheels and a year label, and hands the confirmed choice to a TimeSelectListener as text. The
 * constructor builds the dialog and copies the start time into selectedCal. It then resets nowCal
 * to the current time, so fillDays lists days from today onward, and setupPickers fills and
 * preselects every wheel. show opens the dialog only when construction succeeded and the start
 * time can be applied again. On confirm, buildResult builds a year-MM-DD HH:mm string from the
 * wheels' visible texts, the year following from the chosen day, not from selectedCal.
 */
package com.huawei.preconfui.view.popup.picker.timepicker.datetime;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.utils.TimeParser;
import com.huawei.preconfui.view.popup.picker.timepicker.PickerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * DateTimePickerDialog
 */
public class DateTimePickerDialog
        implements View.OnClickListener, PickerView.OnSelectListener
{
    /**
     * Label showing only the year of the start time.
     */
    private TextView yearText;

    private PickerView dayPicker;

    private PickerView hourPicker;

    private PickerView minutePicker;

    private Dialog dialog;

    /**
     * Day labels built from the date format resource, one per day from today up to the day before
     * the same date next year. Today's entry is replaced by the localized today text.
     */
    private List<String> daylist = new ArrayList<>();

    private List<String> hourList = new ArrayList<>();

    /**
     * Quarter-hour steps only: 00, 15, 30 and 45.
     */
    private List<String> minutelist = new ArrayList<>();

    private Context context;

    /**
     * Holds the start time only until initCalendars, which resets it to the current time used as
     * the first listed day.
     */
    private Calendar nowCal;

    private String selectedText;

    /**
     * Changed by setTimeMillis and by numeric wheel selections; the confirmed text is not derived
     * from it.
     */
    private Calendar selectedCal;

    private TimeSelectListener listener;

    private Date nowDate;

    /**
     * show applies this to selectedCal again when no date text was given.
     */
    private long initialMillis;

    /**
     * Pads to two digits, e.g. 7 becomes 07.
     */
    private DecimalFormat formatter = new DecimalFormat("00");

    /**
     * Fields of the start time, read in initCalendars; month is 1-based.
     */
    private int year;

    private int month;

    private int day;

    private int hour;

    private int minute;

    /**
     * Passed to TimeParser when show parses the text again. It stays false here, while the text
     * constructor parses with true.
     */
    private boolean useLocalZone;

    /**
     * True only when the constructor got a non-null context, a non-null listener and a positive
     * time. Every public operation checks it through isReady.
     */
    private boolean initialized;

    private String text;

    // bit 1: hour picker scrollable, bit 2: minute picker scrollable
    private int scrollMask = 0x03;

    /**
     * When set, the minute wheel starts at 00 instead of the start time's quarter.
     */
    private boolean isFrosterEvent;

    /**
     * DateTimePickerDialog
     *
     * @param context context
     * @param listener listener
     * @param dateText dateText
     * @param isFrosterEvent isFrosterEvent
     */
    public DateTimePickerDialog(Context context, TimeSelectListener listener, String dateText,
            boolean isFrosterEvent)
    {
        // Parses the text to millis with TimeParser and delegates. text is stored afterwards so
        // show parses it again, even when the delegated constructor left the dialog uninitialized.
        this(context, listener, TimeParser.parseToMillis(dateText, true), isFrosterEvent);
        text = dateText;
    }

    /**
     * DateTimePickerDialog
     *
     * @param context context
     * @param listener listener
     * @param millis millis
     * @param isFrosterEvent isFrosterEvent
     */
    public DateTimePickerDialog(Context context, TimeSelectListener listener, long millis,
            boolean isFrosterEvent)
    {
        // A null context or listener, or a time of zero or less, leaves the object uninitialized
        // and without a dialog, so show does nothing.
        if ((context != null) && (listener != null) && (millis > 0))
        {
            this.context = context;
            this.listener = listener;
            nowCal = Calendar.getInstance();
            nowCal.setTimeInMillis(millis);
            selectedCal = Calendar.getInstance();
            nowDate = TimeFormatUtils.now();
            initialMillis = millis;
            this.isFrosterEvent = isFrosterEvent;
            // createDialog must run before initCalendars, which fills the picker views that
            // createDialog looks up.
            createDialog();
            initCalendars();
            initialized = true;
        }
        else
        {
            initialized = false;
        }
    }

    private boolean isReady()
    {
        return (initialized) && (dialog != null);
    }

    private int daysInMonth(int year, int month)
    {
        Calendar cal = Calendar.getInstance();
        // Calendar months are 0-based, so the 1-based month passed in addresses the following
        // month, and day 0 rolls back to the last day of the requested month. daysInMonth(2024, 2)
        // sets March 0, which is February 29, so it returns 29.
        cal.set(year, month, 0);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    private void initCalendars()
    {
        // The start time is copied first because the next line overwrites nowCal with the current
        // time, which fillDays uses as its first day.
        selectedCal.setTimeInMillis(nowCal.getTimeInMillis());
        nowCal.setTime(nowDate);
        year = selectedCal.get(Calendar.YEAR);
        month = selectedCal.get(Calendar.MONTH) + 1;
        day = selectedCal.get(Calendar.DATE);
        hour = selectedCal.get(Calendar.HOUR_OF_DAY);
        minute = selectedCal.get(Calendar.MINUTE);
        setupPickers(year, month, day);
    }

    private void setupPickers(int yearInitial, int monthInitial, int dayInitial)
    {
        // Days are filled before the search below, which matches against them.
        fillDays(yearInitial);
        for (int i = 0; i <= 23; i++)
        {
            hourList.add(formatter.format(i));
        }
        // Steps of 15 below 59 give exactly 0, 15, 30 and 45.
        for (int i = 0; i < 59; i += 15)
        {
            minutelist.add(formatter.format(i));
        }
        // Label of the start day, in the same format as the day list entries.
        String selectday = String.format(Locale.ROOT, context.getString(R.string.preconfui_data_picker_date_format),
                formatter.format(monthInitial), formatter.format(dayInitial));
        Calendar calendar = Calendar.getInstance();
        String today = String.format(Locale.ROOT, context.getString(R.string.preconfui_data_picker_date_format),
                formatter.format(calendar.get(Calendar.MONTH) + 1), formatter.format(calendar.get(Calendar.DATE)));
        // Walks the list and relabels today's entry. On reaching the start day it hands the list
        // to the day picker, selects that index and stops, so later entries are left as they are.
        boolean found = false;
        for (int i = 0; i < daylist.size(); i++)
        {
            if (daylist.get(i).equals(selectday))
            {
                if (daylist.get(i).equals(today))
                {
                    daylist.set(i, context.getString(R.string.preconfui_time_picker_today));
                }
                dayPicker.setDataList(daylist);
                dayPicker.selectItem(i, dialog);
                found = true;
                break;
            }
            else if (daylist.get(i).equals(today))
            {
                daylist.set(i, context.getString(R.string.preconfui_time_picker_today));
            }
        }
        if (!found)
        {
            dayPicker.setDataList(daylist);
        }
        yearText.setText(String.format(Locale.ROOT, context.getString(R.string.preconfui_data_picker_year_format),
                yearInitial));
        hourPicker.setDataList(hourList);
        // Hour labels run from 00 to 23 in order, so the index equals the hour; hour 14 selects
        // "14".
        for (int i = 0; i < 24; i++)
        {
            if (i == hour)
            {
                hourPicker.selectItem(i, null);
                break;
            }
        }
        minutePicker.setDataList(minutelist);
        if (isFrosterEvent)
        {
            minutePicker.selectItem(0, null);
        }
        else
        {
            // Rounds down to the quarter: minute 37 gives index 2, the 30 entry.
            minutePicker.selectItem(minute / 15, null);
        }
        // Called after all lists are filled, so scroll permission reflects their sizes.
        updateScrollable();
    }

    private void fillDays(int year)
    {
        int currentYear = nowCal.get(Calendar.YEAR);
        int currentMonth = nowCal.get(Calendar.MONTH) + 1;
        int currentDay = nowCal.get(Calendar.DATE);

        // Runs from the current year to one year past the start year. The return below ends the
        // list at the same month and day next year, so today March 10, 2024 lists March 10, 2024
        // through March 9, 2025.
        for (int yearNum = currentYear; yearNum < year + 2; yearNum++)
        {
            for (int monthNum = 1; monthNum <= 12; monthNum++)
            {
                if ((yearNum == currentYear) && (monthNum < currentMonth))
                {
                    continue;
                }
                int daysInM = daysInMonth(yearNum, monthNum);
                for (int dayNum = 1; dayNum <= daysInM; dayNum++)
                {
                    if (((yearNum == currentYear) && (monthNum == currentMonth) && (dayNum < currentDay)))
                    {
                        continue;
                    }
                    // Reaching today's month and day one year on, or a later month, ends the whole
                    // fill, not just this month.
                    if ((yearNum == currentYear + 1)
                            && ((monthNum > currentMonth) || ((monthNum == currentMonth) && (dayNum >= currentDay))))
                    {
                        return;
                    }

                    StringBuilder builder = new StringBuilder();
                    builder.append(String.format(Locale.ROOT, context
                            .getString(R.string.preconfui_data_picker_date_format), formatter.format(monthNum),
                            formatter.format(dayNum)));
                    String dayStr = builder.toString();
                    daylist.add(dayStr);
                }
            }
        }
    }

    private void createDialog()
    {
        dialog = new Dialog(context, R.style.preconfui_data_picker);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.preconfui_comui_picker_time);

        // These window attributes make the dialog full width and pin it to the bottom of the
        // screen.
        Window window = dialog.getWindow();
        if (window != null)
        {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        // The title view acts as cancel, because onClick dismisses without notifying for any id
        // other than confirm.
        dialog.findViewById(R.id.tv_title).setOnClickListener(this);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(this);

        yearText = dialog.findViewById(R.id.dpv_year);
        dayPicker = dialog.findViewById(R.id.dpv_day);
        dayPicker.setOnSelectListener(this);
        hourPicker = dialog.findViewById(R.id.dpv_hour);
        hourPicker.setOnSelectListener(this);
        minutePicker = dialog.findViewById(R.id.dpv_minute);
        minutePicker.setOnSelectListener(this);

    }

    private void updateScrollable()
    {
        // A wheel scrolls only when it has more than one entry. The hour and minute wheels also
        // need bits 1 and 2 of scrollMask set.
        dayPicker.setCanScroll(daylist.size() > 1);
        hourPicker.setCanScroll(
                (hourList.size() > 1) && (((scrollMask & 1) == 1)));
        minutePicker.setCanScroll(
                (minutelist.size() > 1) && (((scrollMask & 2) == 2)));
    }

    private void buildResult()
    {
        String dayStr;
        // An empty label and the today text both resolve to the current month and day at confirm
        // time.
        if (TextUtils.isEmpty(dayPicker.getDataContext())
                || dayPicker.getDataContext().equals(context.getString(R.string.preconfui_time_picker_today)))
        {
            Calendar calendar = Calendar.getInstance();
            dayStr = formatter.format(calendar.get(Calendar.MONTH) + 1) + "-" + formatter
                    .format(calendar.get(Calendar.DATE));
        }
        else
        {
            // Otherwise the label is taken to start with the two month digits, and the day is the
            // digits found after index 3 once all other characters are stripped.
            dayStr = dayPicker.getDataContext().substring(0, 2) + "-" + Pattern.compile("[^0-9]")
                    .matcher(dayPicker.getDataContext().substring(3)).replaceAll("").trim();
        }
        // The year of the chosen day, followed by the day part and the hour
        // and minute wheels' texts.
        selectedText = yearOf(dayStr) + "-" + dayStr + " "
                + hourPicker.getDataContext() + ":" + minutePicker.getDataContext();

    }

    /**
     * The day list runs from today for a year, so a month and day before today's lie in the next
     * year.
     */
    private int yearOf(String monthDay)
    {
        String today = formatter.format(nowCal.get(Calendar.MONTH) + 1) + "-"
                + formatter.format(nowCal.get(Calendar.DATE));
        return nowCal.get(Calendar.YEAR) + (monthDay.compareTo(today) < 0 ? 1 : 0);
    }

    /**
     * setTimeMillis
     *
     * @param millis millis
     * @return boolean
     */
    public boolean setTimeMillis(long millis)
    {
        if (isReady())
        {
            // Only selectedCal moves; the wheels keep their current positions.
            selectedCal.setTimeInMillis(millis);
            return true;
        }
        return false;
    }

    /**
     * setTimeFromString
     *
     * @param text text
     * @return boolean
     */
    public boolean setTimeFromString(String text)
    {
        // Empty text or an unready dialog returns false without parsing.
        return isReady() && (!TextUtils.isEmpty(text)) && setTimeMillis(TimeParser.parseToMillis(text, useLocalZone));
    }

    /**
     * show
     */
    public void show()
    {
        if (!isReady())
        {
            return;
        }
        // The stored text, or else the initial time, is applied first, and the dialog opens only
        // if that succeeds.
        if (!TextUtils.isEmpty(text))
        {
            if (setTimeFromString(text))
            {
                dialog.show();
            }
        }
        else
        {
            if (setTimeMillis(initialMillis))
            {
                dialog.show();
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.tv_confirm)
        {
            buildResult();
            if (listener != null)
            {
                listener.onDateTimePicked(selectedText);
            }
        }
        // Every click, confirm or cancel, ends by closing the dialog if it is open.
        if ((dialog != null) && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    @Override
    public void onSelect(View view, String text, int selected)
    {
        if ((view == null) || TextUtils.isEmpty(text))
        {
            return;
        }
        int value;
        try
        {
            // Text that is not a plain integer throws here, and the selection is ignored.
            value = Integer.parseInt(text);
        }
        catch (Throwable tr)
        {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.dpv_day)
        {
            // Only the day-of-month field changes; month and year in selectedCal stay as they
            // were.
            selectedCal.set(Calendar.DAY_OF_MONTH, value);
        }
        else if (viewId == R.id.dpv_hour)
        {
            selectedCal.set(Calendar.HOUR_OF_DAY, value);
        }
        else if (viewId == R.id.dpv_minute)
        {
            selectedCal.set(Calendar.MINUTE, value);
        }
    }

    /**
     * TimeSelectListener
     */
    public interface TimeSelectListener
    {
        /**
         * onDateTimePicked
         *
         * @param dateTime dateTime
         */
        void onDateTimePicked(String dateTime);
    }
}
