/*
 * Drives one screen for creating or editing an event in a team calendar: it fills the form from
 * the intent, lets the user pick times, time zone and reminder, and sends a request object to the
 * presenter. The intent's "type" extra fixes the mode once, and most methods branch on it. The
 * plain text box is used when adding, and the HTML web view when editing. In edit mode, each
 * change handler compares the field with the loaded schedule, sets a per-field flag and
 * re-evaluates the save button, which is enabled only while at least one flag is true. Start and
 * end are kept as "yyyy/MM/dd HH:mm" strings in the device zone. They are parsed back to
 * milliseconds only when the picker opens or a request is built.
 */
package com.huawei.welink.calendar.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.TypedValue;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.gson.Gson;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.common.DrawableUtils;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.common.text.LengthInputFilter;
import com.huawei.welink.calendar.common.text.SpecialCharInputFilter;
import com.huawei.welink.calendar.common.text.WebViewHelper;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.account.StatusBarUtils;
import com.huawei.welink.calendar.account.ToastUtils;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleData;
import com.huawei.welink.calendar.data.entity.TimeZoneItem;
import com.huawei.welink.calendar.model.manager.team.TeamScheduleEvent;
import com.huawei.welink.calendar.model.manager.timezone.TimeZoneFetcher;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;
import com.huawei.welink.calendar.ui.team.TeamScheduleListener;
import com.huawei.welink.calendar.presenter.team.SaveTeamCalendarSchedulePresenterImpl;
import com.huawei.welink.calendar.presenter.team.TeamCalendarScheduleApi;
import com.huawei.welink.calendar.ui.view.calendar.CalendarCircleImageView;
import com.huawei.welink.calendar.ui.view.edittext.MyEditText;
import com.huawei.welink.calendar.ui.view.webview.CalendarWebChromeClient;
import com.huawei.welink.calendar.ui.view.webview.CalendarWebViewClient;
import com.huawei.welink.calendar.ui.view.webview.MyWebView;
import com.huawei.welink.calendar.ui.view.webview.WebViewCallback;
import com.huawei.welink.calendar.ui.view.webview.WebViewUtils;
import com.huawei.welink.calendar.util.date.DateUtils;
import com.huawei.welink.calendar.util.date.TimeZoneUtils;
import com.huawei.welink.calendar.wheelview.popup.DateTimePicker;
import com.huawei.welink.calendar.wheelview.popup.Parameter;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mail.common.html.HtmlUtils;
import com.huawei.works.mail.log.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click and focus listener for its own views, as the listener for
 * presenter results, and as the web view callback target, so each of those interfaces is handled
 * in this one class by comparing the source object.
 */
public class CalendarTeamAddScheduleActivity extends CalendarBaseActivity implements View.OnFocusChangeListener, View.OnClickListener,
        TeamScheduleListener, WebViewCallback {

    private static final String TAG = "CalendarTeamAddScheduleActivity";

    /**
     * 新建 日程
     */
    private static final int MODE_TEAM_ADD_SCHEDULE = 1;
    /**
     * 编辑 日程
     */
    private static final int MODE_TEAM_EDIT_SCHEDULE = 0;
    /**
     * Created in initData with this activity as its argument; saveSchedule2 hands each finished
     * request to it.
     */
    private TeamCalendarScheduleApi presenter;
    /**
     * Request codes for PickupListActivity; onActivityResult tells the reminder and time zone
     * results apart by them, so the two values must stay different.
     */
    private int alertRequestCode = 49;
    private int timezoneRequestCode = 50;
    /**
     * Set only by getIntentData, to one of the two mode constants, and read by almost every branch
     * below; it is not changed after onCreate.
     */
    private int mode;

    /**
     * Shared by getStringDate and every DateUtils.parseDate call, so the start and end strings can
     * be formatted and parsed back without loss down to the minute.
     */
    private String dateTimeFormat = "yyyy/MM/dd HH:mm";

    // 团队日历
    private ResponseTeamCalendarDataBean teamCalendar;
    private ResponseTeamCalendarScheduleData teamSchedule;

    // 事件输入
    private KeyListener subjectKeyListener;
    private TextView subjectLabel;
    private MyEditText subjectEdit;
    private ImageView clearSubjectButton;

    // 地点
    private TextView locationLabel;
    private MyEditText locationEdit;
    private ImageView clearLocationButton;

    // 开始与结束时间
    private LinearLayout startTimeLayout;
    private TextView startTimeLabel;
    private TextView startTimeText;
    private LinearLayout endTimeLayout;
    private TextView endTimeLabel;
    private TextView endTimeText;

    /**
     * Edit-mode dirty flags, one per field; each is true while that field differs from the value
     * loaded into teamSchedule, and setSaveButtonStatus2 ORs them together.
     */
    private boolean locationChanged;
    private boolean titleChanged;
    private boolean startTimeChanged;
    private boolean endTimeChanged;
    private boolean reminderChanged;
    private boolean contentChanged;

    private String dtStart = null;

    // wheel view
    private Parameter pickerParameter = new Parameter();
    /**
     * Selects which time the picker edits: 0 for start and 1 for end, set by onTimeClick and read
     * by showTimePicker2 and PartTimeUpdateRunnable.
     */
    private short timeType = 0;
    /**
     * The stored values behind the start and end rows, in dateTimeFormat and the device zone; the
     * rows themselves show the longer text from parseDateShow.
     */
    private String startTimeString = "";
    private String endTimeString = "";

    /**
     * Minutes sent as the request's reminder. triggerTime2String also rewrites it as a side
     * effect, which sets it to -1 for any value it doesn't list.
     */
    private int reminderMinutes = 15;
    private String[] reminderOptions;
    /**
     * Parallel to the reminderOptions resource array: the picker's returned position indexes this
     * array, and triggerTime2String maps each value back to the same index, so both must keep the
     * same order and length of ten.
     */
    private int[] reminderValues = {-1, 0, 5, 10, 15, 30, 60, 120, 1440, 2880};
    // 时差
    private int timezoneIndex = -1;
    private TextView timezoneLabel;
    private TextView timezoneText;
    private String[] timezoneDescriptions;
    private LinearLayout timezoneLayout;
    // 提醒
    private LinearLayout alertLayout;
    private TextView alertLabel;
    private TextView alertText;
    private String[] weekNames;

    // 日历
    private TextView calendarLabel;
    private TextView calendarNameText;
    private CalendarCircleImageView calendarColorView;

    // 备注
    private RelativeLayout contentLayout;
    private TextView contentLabel;
    private MyEditText contentEdit;
    private TextView contentHint;
    private MyWebView webView;
    private CalendarWebChromeClient webChromeClient;
    /**
     * True while the web view has focus; the JavaScript result callbacks check it so they don't
     * toggle the content hint while the user is typing.
     */
    private boolean remarkEditing;

    private ImageView timezoneArrow;
    private ImageView startTimeArrow;
    private ImageView endTimeArrow;
    private ImageView alertArrow;

    //header bar
    private TextView titleText;
    private TextView saveButton;
    private TextView leftHeadButton;

    public CalendarTeamAddScheduleActivity() {

    }

    /**
     * Applies the time zone picker result: the returned position becomes timezoneIndex (0 if the
     * extra is missing), and the label changes only when a non-empty description came back.
     */
    private void handleTimezoneResult(Intent data) {
        timezoneIndex = data.getIntExtra("position", 0);
        String selected = data.getStringExtra("selected");
        if (!TextUtils.isEmpty(selected)) {
            timezoneText.setText(selected);
        }
    }

    /**
     * Builds the save request from the current form and submits it; content arrives already read
     * from either the text box or the web view. An empty or blank title is replaced by a resource
     * string, location is cut to 500 characters and content to 15000. The same text is written to
     * both language fields of each pair.
     */
    private void saveSchedule2(String content) {
        String title = subjectEdit.getText().toString().trim();
        // The title was already trimmed, so the second check adds nothing beyond the first; both
        // treat "   " as empty.
        boolean b = TextUtils.isEmpty(title) || TextUtils.isEmpty(title.trim());
        if (b) {
            title = getResources().getString(R.string.calendar_empty_title);
        }

        String position = locationEdit.getText().toString();

        if (!TextUtils.isEmpty(position) && position.length() > 500) {
            position = position.substring(0, 500);
        }
        String timeStart = startTimeString;
        String timeEnd = endTimeString;

        // Unlike the picker and getStringDate, which use the device zone, the times sent to the
        // server are parsed in the selected time zone, falling back to the device zone when none
        // is chosen.
        String timezone = getSelectedTimezoneKey();
        // If the device zone is UTC+8 and the user picked UTC+0, the string for 09:00 becomes
        // 09:00 UTC here, eight hours later than the instant the picker showed.
        long timeStartMillis = DateUtils.parseDate(timeStart, dateTimeFormat, timezone).getTime();
        long timeEndMillis = DateUtils.parseDate(timeEnd, dateTimeFormat, timezone).getTime();

        if (!TextUtils.isEmpty(content) && content.length() > 15000) {
            content = content.substring(0, 15000);
        }

        RequestTeamCalendarSchedule requestTeamCalendarSchedule = new RequestTeamCalendarSchedule();
        // Only an edit request carries the existing schedule id; a new schedule leaves it unset.
        if (mode == MODE_TEAM_EDIT_SCHEDULE) {
            requestTeamCalendarSchedule.id = teamSchedule.id;
        }
        // teamCalendar comes from the intent and is used without a null check, so the intent must
        // supply "teamcalendar" before a save is started.
        requestTeamCalendarSchedule.category_id = teamCalendar.id;
        requestTeamCalendarSchedule.title_cn = title;
        requestTeamCalendarSchedule.title_en = title;
        requestTeamCalendarSchedule.time_start = timeStartMillis;
        requestTeamCalendarSchedule.time_end = timeEndMillis;
        requestTeamCalendarSchedule.content_cn = content;
        requestTeamCalendarSchedule.content_en = content;
        requestTeamCalendarSchedule.disabled = false;
        requestTeamCalendarSchedule.link = "";
        requestTeamCalendarSchedule.location_cn = position;
        requestTeamCalendarSchedule.location_en = position;
        requestTeamCalendarSchedule.reminder = reminderMinutes;

        // The presenter was created with this activity as its listener, so the outcome comes back
        // through onScheduleLoaded, showLoading or hideLoading, each of which either finishes the
        // screen or re-enables the save button.
        presenter.submitSchedule(requestTeamCalendarSchedule);

    }

    /**
     * Does nothing in add mode, which leaves the save button in whatever state it already has; in
     * edit mode it is enabled only while at least one dirty flag is set.
     */
    private void setSaveButtonStatus2() {
        if (mode != MODE_TEAM_EDIT_SCHEDULE) {
            return;
        }

        if (titleChanged || locationChanged || startTimeChanged || endTimeChanged || reminderChanged || contentChanged) {
            enableSaveButton2();
        } else {
            disableSaveButton2();
        }
    }

    /**
     * Attached in onCreate after initData has filled the fields, so loading the existing values
     * into the boxes does not fire these watchers or mark anything as changed.
     */
    private void bindTextChangeListeners() {
        subjectEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearSubjectButton.setVisibility(View.VISIBLE);
                } else {
                    clearSubjectButton.setVisibility(View.INVISIBLE);
                }
                // Compares the raw text, not the trimmed text, with the loaded title, so adding a
                // trailing space counts as a change, and deleting it clears the flag again.
                if (mode == MODE_TEAM_EDIT_SCHEDULE) {
                    String titleStr = s.toString();
                    // Title comparison is case-sensitive, so a change only in letter case
                    // counts as an edit. Location comparison below is case-sensitive too.
                    if (!titleStr.equals(teamSchedule.title_cn)) {
                        titleChanged = true;
                    } else {
                        titleChanged = false;
                    }
                    setSaveButtonStatus2();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        locationEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearLocationButton.setVisibility(View.VISIBLE);
                } else {
                    clearLocationButton.setVisibility(View.INVISIBLE);
                }
                // Like the title check, it compares the raw text with location_cn, so typing back
                // the original value sets locationChanged to false again.
                if (mode == MODE_TEAM_EDIT_SCHEDULE) {
                    String locationStr = s.toString();
                    if (!locationStr.equals(teamSchedule.location_cn)) {
                        locationChanged = true;
                    } else {
                        locationChanged = false;
                    }
                    setSaveButtonStatus2();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Opens the wheel picker in mode 1 and seeds it with the current start or end, chosen by
     * timeType, parsed in the device zone to match how getStringDate wrote it.
     */
    private void showTimePicker2() {
        pickerParameter.setMode(1);

        String time = timeType == 0 ? startTimeString : endTimeString;
        // The string is parsed in the device zone, which is also the zone given to the picker, so
        // the wheels show exactly the time in the row.
        long mills = DateUtils.parseDate(time, dateTimeFormat, getDefaultTimezoneKey()).getTime();
        pickerParameter.setTime(mills);
        pickerParameter.setTimeZone(getDefaultTimezoneKey());

        String strTitle = getResources().getString(
                timeType == 0 ? R.string.calendar_start_time_str : R.string.calendar_end_time_str);
        pickerParameter.setTitle(strTitle);

        DateTimePicker picker = new DateTimePicker(this);
        picker.setCancelable(true);
        picker.setParameter(pickerParameter);
        // The confirm callback replaces pickerParameter with a copy of what the user chose, so the
        // next opening starts from that value.
        picker.setOnSureListener(new DateTimePicker.OnSureListener() {

            @Override
            public void onSure(Parameter p) {
                // The old time must be read before pickerParameter is replaced; otherwise the
                // comparison would always see equal values and no update would run.
                long oldMills = pickerParameter.getTime();
                pickerParameter = p.copy();
                if (pickerParameter.getTime() != oldMills) {
                    // Confirming without moving the wheels schedules no update, so the dirty flags
                    // and end-time push stay untouched.
                    runOnUiThread(new PartTimeUpdateRunnable());
                }
            }
        });
        picker.show();
    }

    /**
     * Disables save first so repeated taps can't send a second request while one is pending; the
     * failure callbacks re-enable it.
     */
    private void startSaveSchedule2() {
        // Add mode sends the text box content at once. Edit mode must first read the HTML from the
        // web view asynchronously. The script returns an object naming getHtmlReplyContent, which
        // this class implements to call saveSchedule2 with the extracted content.
        disableSaveButton2();
        if (mode == MODE_TEAM_ADD_SCHEDULE) {
            saveSchedule2(this.contentEdit.getText().toString());
        } else {
            if (webView != null) {
                // The script reads the innerHTML of the first element named mail_hist_content, or
                // an empty string if there is none, so a page without that element saves empty
                // content.
                webView.evaluateJavascript("(function() { return ({obj:'jsInterface',func:'getHtmlReplyContent',args:document.getElementsByName('mail_hist_content')[0]?document.getElementsByName('mail_hist_content')[0].innerHTML:''}); })();", new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                        if (CalendarTeamAddScheduleActivity.this.webChromeClient != null) {
                            CalendarTeamAddScheduleActivity.this.webChromeClient.dispatchJsResult(value);
                        }
                    }
                });
            }
        }
    }

    /**
     * 点击clean all focus.
     */
    private void cleanAllFocus() {
        // Clears focus from the web view, text box, location and title in turn before a picker
        // opens or the screen closes, so focus handlers run and the subject field returns to its
        // one-line, read-only display.
        cleanRemarkFocus();
        cleanContentFocus();
        cleanPositionFocus();
        cleanTitleFocus();
    }

    private void cleanContentFocus() {
        if (contentEdit.isFocusable()) {
            contentEdit.clearFocus();
        }
    }

    private void cleanPositionFocus() {
        if (locationEdit.isFocusable()) {
            locationEdit.clearFocus();
        }
    }

    private void cleanRemarkFocus() {
        if (webView.isFocusable()) {
            webView.clearFocus();
        }
    }

    private void cleanTitleFocus() {
        if (subjectEdit.isFocusable()) {
            subjectEdit.clearFocus();
        }
    }

    /**
     * Always returns the device's default zone ID, because key starts empty and is never set
     * before the check.
     */
    private String getDefaultTimezoneKey() {
        String key = "";

        if (TextUtils.isEmpty(key)) {
            TimeZone tz = TimeZone.getDefault();
            key = tz.getID();
        }

        return key;
    }

    /**
     * Reads the calendar and optional schedule from serializable extras. "type" equal to 0, or
     * missing, selects add mode (constant 1); any other value selects edit mode (constant 0).
     */
    private void getIntentData() {
        Intent intent = getIntent();
        teamCalendar = (ResponseTeamCalendarDataBean) intent.getSerializableExtra("teamcalendar");
        teamSchedule = (ResponseTeamCalendarScheduleData) intent.getSerializableExtra("teamSchedule");
        int type = MODE_TEAM_ADD_SCHEDULE;
        // The intent value and the mode constants run opposite ways: intent 0 means add, although
        // MODE_TEAM_ADD_SCHEDULE is 1.
        if (intent.getIntExtra("type", 0) == 0) {
            type = MODE_TEAM_ADD_SCHEDULE;
        } else {
            type = MODE_TEAM_EDIT_SCHEDULE;
        }
        mode = type;
    }

    /**
     * Turns timezoneIndex into a system zone ID through TimeZoneUtils, and uses the device zone
     * when no item is found for the index or the converted zone yields an empty ID.
     */
    private String getSelectedTimezoneKey() {
        String key = "";
        TimeZoneItem selected = TimeZoneUtils.getTimeZoneItem(timezoneIndex);
        if (selected != null) {
            TimeZone tz = TimeZoneUtils.welinkTimeZoneToSystemTimeZone(selected);
            key = tz.getID();
        }

        if (TextUtils.isEmpty(key)) {
            TimeZone tz = TimeZone.getDefault();
            key = tz.getID();
        }

        return key;
    }

    /**
     * Formats milliseconds as "yyyy/MM/dd HH:mm" in the device zone, making a new formatter per
     * call; the logger line runs on every call, including each picker update.
     */
    private String getStringDate(Long millis) {
        CalendarLogger.info(TAG, " getStringDate");
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone(getDefaultTimezoneKey()));
        return sdf.format(millis);
    }

    /**
     * Greys out the save text and makes it ignore taps; enableSaveButton2 reverses both, and only
     * that method checks for a null button.
     */
    private void disableSaveButton2() {
        saveButton.setTextColor(getResources().getColor(R.color.calendar_bar_text_disable));
        saveButton.setClickable(false);
    }

    private void enableSaveButton2() {
        if (saveButton != null) {
            saveButton.setTextColor(getResources().getColor(R.color.calendar_bar_text));
            saveButton.setClickable(true);
        }
    }

    /**
     * Must run after initViews, because initScheduleData2 writes into the views, and
     * triggerTime2String needs reminderOptions loaded first.
     */
    private void initData() {
        presenter = new SaveTeamCalendarSchedulePresenterImpl(this);
        reminderOptions = getResources().getStringArray(R.array.calendar_array_remind);
        this.weekNames = getResources().getStringArray(R.array.calendar_array_week);
        // Fills the form from teamSchedule, or sets defaults when none was passed, then derives
        // start, end and the calendar label.
        initScheduleData2();
    }

    /**
     * Called after the fetched time zone list is stored, to re-label the time zone row; it
     * replaces the offset text set at the start of startGetTimezones.
     */
    private void initTimeZoneTime() {
        timezoneDescriptions = TimeZoneUtils.getTimeZoneDescriptions();

        // The search looks up an empty key, and its result decides whether a label can be shown.
        timezoneIndex = TimeZoneUtils.searchTimezoneIndex("");

        // In edit mode, a failed search leaves the offset text from startGetTimezones in place. In
        // add mode, it shows the "choose" prompt instead.
        if (mode == MODE_TEAM_EDIT_SCHEDULE) {
            if (timezoneIndex >= 0) {
                String timezoneText = TimeZoneUtils.getZoneItemDescription(timezoneIndex);
                setTimeZoneText(timezoneText);
            }
        } else if (mode == MODE_TEAM_ADD_SCHEDULE) {
            if (timezoneIndex < 0) {
                setTimeZoneText(getString(R.string.calendar_choose));
            } else {
                String timezoneText = TimeZoneUtils.getZoneItemDescription(timezoneIndex);
                setTimeZoneText(timezoneText);
            }
        } else {
            String timezoneText = TimeZoneUtils.getZoneItemDescription(timezoneIndex);
            setTimeZoneText(timezoneText);
        }
    }

    /**
     * Sets up the shared header: left button closes the screen, right button saves, and the middle
     * title depends on mode, so getIntentData must run first.
     */
    private void initTitleBar() {
        leftHeadButton = (TextView) findViewById(R.id.tv_head_left);
        leftHeadButton.setVisibility(View.VISIBLE);
        leftHeadButton.setOnClickListener(this);

        titleText = (TextView)findViewById(R.id.tv_head_middle);
        FontSizeManager.getInstance().setTitleTextSize(this.titleText);
        titleText.setVisibility(View.VISIBLE);

        if (mode == MODE_TEAM_EDIT_SCHEDULE) {
            titleText.setText(R.string.calendar_edit_schedule_title);
        } else {
            titleText.setText(R.string.calendar_add_schedule_title);
        }

        saveButton = (TextView) findViewById(R.id.tv_head_right);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(this);
        saveButton.setText(R.string.calendar_finished);
    }

    /**
     * Only looks up and configures views; values are filled later by initData, and the web view
     * setup inside initContentView3 happens only in edit mode.
     */
    private void initViews() {
        initTitleBar();
        initSubjectView2();
        initLocationView2();
        initStartTimeView2();
        initEndTimeView2();
        initContentView3();
        initTimezoneView2();
        initAlertView2();
        initCalendarView2();
        initRightArrow2();
    }

    /**
     * Applies the helper's setup, then installs a chrome client bound to this activity; that
     * client's dispatchJsResult is the route by which every evaluateJavascript result reaches the
     * WebViewCallback methods.
     */
    private void initWebView() {
        WebViewHelper.getInstance().setupWebView(this, this.webView, 2);
        webChromeClient = new CalendarWebChromeClient(CalendarTeamAddScheduleActivity.this);
        webView.setWebChromeClient(webChromeClient);
        CalendarWebViewClient webViewClient = new CalendarWebViewClient();

        webView.setWebViewClient(webViewClient);
    }

    /**
     * Compares at whole-second precision and shows the error dialog whenever the end is not
     * strictly after the start. An end equal to the start is rejected too: 10:00 to 10:00 gives
     * true here.
     */
    private boolean isEndTimeBeforeStartTime(long start, long end) {
        start /= 1000L;
        end /= 1000L;

        // The first test is implied by the second, so this returns false only when start < end.
        if (start <= end && start < end) {
            return false;
        }
        showInvalidDialog(getString(R.string.calendar_end_time_earlier_than_start_time));
        return true;
    }

    private void initAlertView2() {
        this.alertLayout = (LinearLayout) findViewById(R.id.team_ll_alert);
        this.alertLayout.setOnClickListener(this);
        this.alertLabel = (TextView) findViewById(R.id.team_tv_label_alert);
        this.alertText = (TextView) findViewById(R.id.team_tv_alert);
    }

    /**
     * Shows the calendar's name and, if its color field makes a valid length, its color dot;
     * without a calendar the row keeps its layout defaults.
     */
    private void initCalendarData2() {
        if (this.teamCalendar != null) {
            this.calendarNameText.setText(teamCalendar.title_cn);
            // Adding "#" means the string is never empty; a color of "3366FF" gives "#3366FF",
            // length 7, and "803366FF" gives length 9. A null color becomes "#null", length 5, and
            // is skipped.
            String str = "#" + teamCalendar.color;
            // Lengths 7 and 9 are the #RRGGBB and #AARRGGBB forms that Color.parseColor accepts.
            if (!TextUtils.isEmpty(str) && (str.length() == 7 || str.length() == 9)) {
                int calendarNumberColor = Color.parseColor(str);
                this.calendarColorView.setColor(calendarNumberColor);
            }
        }
    }

    private void initCalendarView2() {
        this.calendarLabel = (TextView) findViewById(R.id.team_tv_label_calendar);
        this.calendarNameText = (TextView) findViewById(R.id.team_tv_calendar_name);
        this.calendarColorView = (CalendarCircleImageView) findViewById(R.id.iv_color);
    }

        /**
         * Null becomes an empty body. The HTML is wrapped by the helper before loading, and the
         * edit-mode scripts later read content back from the element named mail_hist_content.
         */
        private void loadWebViewData(String htmlData) {

            if (htmlData == null) {
                htmlData = "";
            }

            String fixedHtmlData = WebViewHelper.getInstance().wrapHtml(htmlData);
            // Loading with a base URL, rather than plain data, sets a fixed origin for relative
            // links in the page.
            this.webView.loadDataWithBaseURL("http:///", fixedHtmlData, "text/html", "utf-8", null);

        }

    /**
     * Both the text box and the web view exist in the layout; mode decides which one is shown, and
     * only edit mode sets up the web view and its focus listener.
     */
    private void initContentView3() {
        contentLayout = (RelativeLayout) findViewById(R.id.team_rl_content);

        contentLabel = (TextView) findViewById(R.id.team_tv_label_content);

        contentEdit = (MyEditText) findViewById(R.id.team_et_content);
        // The 15000-character limit matches the cut applied again in saveSchedule2, which also
        // covers content read from the web view.
        InputFilter[] contentFilters = { new SpecialCharInputFilter(), new LengthInputFilter(15000)};
        contentEdit.setFilters(contentFilters);

        webView = (MyWebView) findViewById(R.id.team_webview_content);

        contentHint = (TextView) findViewById(R.id.team_tv_content_hint);
        if (mode == MODE_TEAM_ADD_SCHEDULE) {
            contentEdit.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            contentEdit.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.setOnFocusChangeListener(this);
            initWebView();
        }
    }

    private void initEndTimeView2() {
        endTimeLayout = (LinearLayout) findViewById(R.id.team_layout_end_time);
        endTimeLabel = (TextView) findViewById(R.id.team_tv_label_end_time);
        endTimeText = (TextView) findViewById(R.id.team_tv_end_time);
        endTimeLayout.setOnClickListener(this);
    }

    /**
     * The location box uses the default LengthInputFilter limit, and saveSchedule2 also cuts the
     * text to 500 characters.
     */
    private void initLocationView2() {
        locationLabel = (TextView) findViewById(R.id.team_tv_label_location);
        clearLocationButton = (ImageView) findViewById(R.id.team_iv_clear_location);

        VectorDrawableCompat iconClock = DrawableUtils.getTintedVectorDrawable(this,
                R.drawable.common_clear_fill, R.color.calendar_color_999999);
        clearLocationButton.setImageDrawable(iconClock);
        clearLocationButton.setOnClickListener(this);

        locationEdit = (MyEditText) findViewById(R.id.team_et_location);
        InputFilter[] locationFilters = {new SpecialCharInputFilter(), new LengthInputFilter()};
        locationEdit.setFilters(locationFilters);
        locationEdit.setOnFocusChangeListener(this);
    }

    /**
     * Hides the keyboard and clears all focus before the picker opens, so no text box keeps
     * editing underneath it; type 0 means start and 1 means end.
     */
    private void onTimeClick(int type) {
        CalendarConfig.hideSoftInput(this);
        cleanAllFocus();
        timeType = (short)type;
        showTimePicker2();
    }

    /**
     * Expands a "yyyy/MM/dd HH:mm" string for display. Text shorter than ten characters, or text
     * that fails to parse, is returned unchanged. Its first ten characters give the date, and the
     * rest, such as " 14:30", is kept as the time.
     */
    private String parseDateShow(String dateTime) {
        StringBuilder show = new StringBuilder();

        int mDateLength = 10;
        // The ten-character check guarantees that both substring calls below are in range.
        if (TextUtils.isEmpty(dateTime) || dateTime.length() < mDateLength) {
            return dateTime;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date tempShowTime = sdf.parse(dateTime.substring(0, 10));

            Calendar day = Calendar.getInstance();
            day.setTime(tempShowTime);
            int nWeek = day.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the week names array must
            // begin with Sunday and hold seven entries.
            String weekStr = weekNames[nWeek - 1];

            // A weekday name made only of ASCII letters selects the English layout: weekday, month
            // abbreviation, day, year, then the time. Any other name gives the date, the weekday
            // name and then the time.
            if (weekStr.matches("[a-zA-Z]*")) {
                int day1 = day.get(Calendar.DATE);
                int month1 = day.get(Calendar.MONTH) + 1;
                int year1 = day.get(Calendar.YEAR);
                String monthStr1 = "";
                monthStr1 = parseDateShowMonth(monthStr1, month1);
                show.append(weekStr).append(", ").append(monthStr1).append(" ").append(day1).append(", ").append(year1);
                show.append(" ").append(dateTime.substring(10));
                dateTime = show.toString();
            } else {
                // In this layout, the weekday name sits between the original date text and the
                // time.
                show.append(dateTime.substring(0, 10)).append(" ").append(weekStr).append(" ")
                        .append(dateTime.substring(10));
                dateTime = show.toString();
            }
        } catch (ParseException pe) {
            CalendarLogger.error(TAG, "Calendar throw exception: " + pe.getMessage());
        } catch (Exception e) {
            CalendarLogger.error(TAG, "Calendar throw exception:" + e.getMessage());
        }
        return dateTime;
    }

    /**
     * Loads one tinted arrow drawable and shares that instance across all four rows.
     */
    private void initRightArrow2 () {
        startTimeArrow = (ImageView) findViewById(R.id.team_iv_right_arrow_start_time);
        endTimeArrow = (ImageView) findViewById(R.id.team_iv_right_arrow_end_time);
        timezoneArrow = (ImageView) findViewById(R.id.team_iv_arrow_timezone);
        alertArrow = (ImageView) findViewById(R.id.team_iv_right_arrow_alert);

        VectorDrawableCompat iconArrowRight = DrawableUtils.getTintedVectorDrawable(this,
                R.drawable.common_arrow_right_line, R.color.calendar_color_999999);
        startTimeArrow.setImageDrawable(iconArrowRight);
        endTimeArrow.setImageDrawable(iconArrowRight);
        timezoneArrow.setImageDrawable(iconArrowRight);
        alertArrow.setImageDrawable(iconArrowRight);
    }

    /**
     * Edit mode copies the saved values into both the text box and the web view. The text box is
     * hidden in that mode, and the web view content is what gets saved.
     */
    private void initScheduleData2() {
        if (teamSchedule != null) {
            subjectEdit.setText(teamSchedule.title_cn);
            // triggerTime2String also stores the reminder in reminderMinutes, so this line sets
            // both the label and the value that will be sent.
            contentEdit.setText(teamSchedule.content_cn);
            locationEdit.setText(teamSchedule.location_cn);
            alertText.setText(triggerTime2String(teamSchedule.reminder));
            loadWebViewData(teamSchedule.content_cn);
        } else {
            // A new schedule starts with a 15-minute reminder; the call below sets reminderMinutes
            // to 15 again as a side effect.
            reminderMinutes = 15;
            alertText.setText(triggerTime2String(15));
        }
        initStartAndEndTimeData2();
        initCalendarData2();
    }

    /**
     * For an existing schedule it converts the stored start and end through DateUtils.toDate; for
     * a new one it proposes the next full hour for one hour.
     */
    private void initStartAndEndTimeData2() {
        if (teamSchedule != null) {// not create
            long startTime = DateUtils.toDate(teamSchedule.time_start, TimeZone.getDefault().getID()).getTime();
            long endTime = DateUtils.toDate(teamSchedule.time_end, TimeZone.getDefault().getID()).getTime();

            startTimeString = this.getStringDate(startTime);
            endTimeString = this.getStringDate(endTime);
        } else {
            // floor counts whole hours since the epoch. At 10:25 UTC the start becomes 11:00 and
            // the end 12:00. The boundaries are UTC hours, so in a +05:30 zone the proposal lands
            // on half past.
            long floor = System.currentTimeMillis() / 3600000;
            long mCurrStartTime = (1 + floor) * 3600000;
            long mCurrEndTime = (floor + 2) * 3600000;
            startTimeString = getStringDate(mCurrStartTime);
            endTimeString = getStringDate(mCurrEndTime);
        }

        // The rows show the parseDateShow text, while the plain strings stay stored for parsing.
        updateStartTimeUI(startTimeString);
        updateEndTimeUI(endTimeString);
    }

    /**
     * Gaining focus hides both clear buttons and the content hint. Losing focus reads the web view
     * text to update the hint and the content dirty flag.
     */
    private void remarkStateChange(boolean hasFocus) {
        this.remarkEditing = hasFocus;
        if (hasFocus) {
            this.clearSubjectButton.setVisibility(View.INVISIBLE);
            this.clearLocationButton.setVisibility(View.INVISIBLE);
            this.contentHint.setVisibility(View.GONE);
        } else {
            getWebViewContentChanged();
        }
    }

    private void initStartTimeView2() {
        startTimeLayout = (LinearLayout) findViewById(R.id.team_layout_start_time);
        startTimeLabel = (TextView) findViewById(R.id.team_tv_label_start_time);
        startTimeText = (TextView) findViewById(R.id.team_tv_start_time);
        startTimeLayout.setOnClickListener(this);
    }

    /**
     * Runs after a new start is picked. If the current end is now before the start, the end moves
     * to one hour after the start: start 11:00 with end 10:00 gives end 12:00. An end equal to the
     * start is left as is.
     */
    private void setEndAndDeadlineTime(long time) {
        CalendarLogger.info(TAG, "setEndAndDeadlineTime:" + time);
        long t = DateUtils.parseDate(endTimeString, dateTimeFormat, getDefaultTimezoneKey()).getTime();

        if (t < time) {
            time += 3600000L;
            endTimeString = getStringDate(time);

            updateEndTimeUI(endTimeString);

            // The end dirty flag is updated only when the end was moved; a start change that
            // leaves the end alone keeps endTimeChanged as it was.
            if (mode == MODE_TEAM_EDIT_SCHEDULE) {
                endTimeChanged = isTimeChanged2(time, DateUtils.toDate(teamSchedule.time_end, TimeZone.getDefault().getID()).getTime());
                setSaveButtonStatus2();
            }
        }
    }

    /**
     * Applies a picked end time; when it is not after the current start, a dialog is shown and the
     * old end string stays.
     */
    private void setEndTime(long time) {
        CalendarLogger.info(TAG, "setEndtime:" + time);
        long t = DateUtils.parseDate(startTimeString, dateTimeFormat, getDefaultTimezoneKey()).getTime();

        // The start is parsed back from its string in the device zone, the same zone the picker
        // used, so both values share a base.
        if (isEndTimeBeforeStartTime(t, time)) {
            return;
        }
        endTimeString = getStringDate(time);
        if (mode == MODE_TEAM_EDIT_SCHEDULE) {
            endTimeChanged = isTimeChanged2(time, DateUtils.toDate(teamSchedule.time_end, TimeZone.getDefault().getID()).getTime());
            setSaveButtonStatus2();
        }
        updateEndTimeUI(endTimeString);
    }

    /**
     * Sizes every label and value from FontSizeManager in pixels, with labels and edits at primary
     * size and value texts at secondary size; it needs all views from initViews.
     */
    private void setFontSize() {
        setFontSize1();
        setFontSize2();
    }

    private void setFontSize1() {
        this.subjectLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.subjectEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());

        this.locationLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.locationEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());

        this.startTimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.startTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSecondaryTextSize());

        this.endTimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.endTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSecondaryTextSize());
    }

    private void setFontSize2() {
        this.contentLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.contentEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.contentHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSecondaryTextSize());

        this.timezoneLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.timezoneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSecondaryTextSize());

        this.alertLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.alertText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSecondaryTextSize());

        this.calendarLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.calendarNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSecondaryTextSize());
    }

    /**
     * Sets the subject's unfocused display: one line, ellipsized at the end, with the key listener
     * removed so it takes no typing until focus restores the saved listener.
     */
    private void setSubjectEllipsize() {
        subjectEdit.setEllipsize(TextUtils.TruncateAt.END);
        subjectEdit.setSingleLine(true);
        // initSubjectView2 saves the original listener before this first call; if the order were
        // reversed, the saved listener would be null and the field could never be typed into
        // again.
        subjectEdit.setKeyListener(null);
    }

    /**
     * Formats an offset in minutes through TimeZoneUtils and applies it only if the result is
     * non-empty.
     */
    private void setTimeZoneText(int offsetMinutes) {
        String timezoneText = TimeZoneUtils.formatTimeZone(offsetMinutes);
        setTimeZoneText(timezoneText);
    }

    /**
     * A one-button dialog that only dismisses itself; used by isEndTimeBeforeStartTime to explain
     * a rejected end time.
     */
    private void showInvalidDialog(String content) {
        W3Dialog dialog = new W3Dialog(this);
        dialog.setBodyText(content);
        dialog.setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE);
        dialog.setMiddleButton(this.getString(R.string.calendar_mail_i_know),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Launches PickupListActivity with a title, the option list and the preselected index; the
     * result comes back to onActivityResult with "position" and "selected" extras under the given
     * request code.
     */
    private void startActivity(int titleId, String[] items, int selected, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, PickupListActivity.class);
        String str = CalendarTeamAddScheduleActivity.this.getResources().getString(titleId);
        intent.putExtra("title", str);
        intent.putExtra("items", items);
        intent.putExtra("selected", selected);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shows a provisional offset label at once, then fetches the server's time zone list
     * asynchronously and re-labels from it on success.
     */
    private void startGetTimezones() {
        // getRawOffset excludes daylight saving: a raw offset of 28800000 ms gives 480 minutes.
        int offsetMinutes = TimeZone.getDefault().getRawOffset() / 1000 / 60;
        setTimeZoneText(offsetMinutes);
        TimeZoneFetcher fetcher = new TimeZoneFetcher();
        fetcher.fetch(new TimeZoneFetcher.TimeZoneCallback() {

            @Override
            public void onSuccess(List<TimeZoneItem> timezones) {
                // A null or empty list keeps the provisional offset label, and the list stored in
                // TimeZoneUtils is left unchanged.
                if (timezones == null || timezones.isEmpty()) {
                    CalendarLogger.info(TAG, "initTimeZone() error");
                } else {
                    TimeZoneUtils.setTimeZoneList(timezones);
                    initTimeZoneTime();
                }
            }
        });
    }

    /**
     * Wires the clear button, hint, character filters and focus listener, and saves the real key
     * listener before setSubjectEllipsize removes it.
     */
    private void initSubjectView2() {
        subjectLabel = (TextView) findViewById(R.id.team_tv_label_subject);

        clearSubjectButton = (ImageView) findViewById(R.id.team_iv_clear_subject);

        VectorDrawableCompat drawable = DrawableUtils
                .getTintedVectorDrawable(this, R.drawable.common_clear_fill, R.color.calendar_color_999999);
        clearSubjectButton.setImageDrawable(drawable);
        clearSubjectButton.setOnClickListener(this);

        subjectEdit = (MyEditText) findViewById(R.id.team_et_subject);
        subjectEdit.setHint(R.string.calendar_team_hint_please_input_title);
        InputFilter[] titleFilters = {new SpecialCharInputFilter(), new LengthInputFilter(LengthInputFilter.maxLength)};
        subjectEdit.setFilters(titleFilters);
        subjectEdit.setOnFocusChangeListener(this);
        subjectKeyListener = subjectEdit.getKeyListener();

        setSubjectEllipsize();
    }

    private void updateEndTimeUI(String date) {
        this.endTimeText.setText(parseDateShow(date));
    }

    private void updateStartTimeUI(String date) {
        startTimeText.setText(parseDateShow(date));
    }

    /**
     * Compares at whole seconds, so picks that differ only in milliseconds do not count as
     * changes; it always returns false in add mode.
     */
    private boolean isTimeChanged2(long newTime, long oldTime) {
        boolean changed = (mode == MODE_TEAM_EDIT_SCHEDULE && (newTime / 1000 != oldTime / 1000));
        return changed;
    }

    /**
     * Maps a reminder value to its option label using the same order as reminderValues, and stores
     * the value in reminderMinutes.
     */
    private String triggerTime2String(int triggerTime) {
        CalendarLogger.info(TAG, "triggerTime2String triggerTime " + triggerTime);
        // Writing the field here is what lets initScheduleData2 set the reminder just by asking
        // for its label.
        this.reminderMinutes = triggerTime;
        if (triggerTime == -1) {
            return this.reminderOptions[0];
        }
        switch (triggerTime) {
            case 0:
                return this.reminderOptions[1];
            case 5:
                return this.reminderOptions[2];
            case 10:
                return this.reminderOptions[3];
            case 15:
                return this.reminderOptions[4];
            case 30:
                return this.reminderOptions[5];
            case 60:
                return this.reminderOptions[6];
            case 120:
                return this.reminderOptions[7];
            case 1440:
                return this.reminderOptions[8];
            case 2880:
                return this.reminderOptions[9];
            // Any value not in reminderValues, such as 45, falls back to -1 and the first option,
            // and -1 is what a later save will send.
            default:
                this.reminderMinutes = -1;
                return this.reminderOptions[0];
        }
    }



    private void initTimezoneView2() {
        timezoneLayout = (LinearLayout) findViewById(R.id.team_ll_timezone);
        timezoneLayout.setOnClickListener(this);
        timezoneLabel = (TextView) findViewById(R.id.team_tv_label_timezone);
        timezoneText = (TextView) findViewById(R.id.team_tv_timezone);
    }

    /**
     * Applies the reminder picker result: a non-empty label replaces the row text. The position,
     * defaulting to 0 when the extra is missing, indexes reminderValues.
     */
    private void onAlertActivityResult2(Intent data) {
        String alert = data.getStringExtra("selected");
        if (!TextUtils.isEmpty(alert)) {
            alertText.setText(alert);
        }
        // A missing position gives index 0, which is -1, the same value as the first option label.
        int position = data.getIntExtra("position", 0);
        reminderMinutes = reminderValues[position];
        if (mode == MODE_TEAM_EDIT_SCHEDULE) {
            // The dirty flag compares minutes, so picking the original value again clears it.
            reminderChanged = (reminderMinutes != teamSchedule.reminder);
            setSaveButtonStatus2();
        }
    }

    /**
     * Setting the text to empty fires the subject watcher, which in edit mode updates
     * titleChanged.
     */
    private void onDeleteSubjectClick2() {
        subjectEdit.setText("");
        clearSubjectButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Gaining focus moves the caret to the end, shows the location clear button only if there is
     * text, and hides the subject one. Losing focus always hides the location button.
     */
    private void onLocationFocusChange2(boolean hasFocus) {
        if (hasFocus) {
            locationEdit.setSelection(locationEdit.length());
            String locationStr = locationEdit.getText().toString();
            if (locationStr.length() > 0) {
                clearLocationButton.setVisibility(View.VISIBLE);
            }
            clearSubjectButton.setVisibility(View.INVISIBLE);
        } else {
            clearLocationButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gaining focus restores the saved key listener so typing works again and puts the caret at
     * the end; losing focus reapplies the read-only, ellipsized display.
     */
    private void onSubjectFocusChange2(boolean hasFocus) {
        if (hasFocus) {
            subjectEdit.setKeyListener(subjectKeyListener);
            subjectEdit.setSelection(subjectEdit.length());
            String titleStr = subjectEdit.getText().toString();
            if (titleStr.length() > 0) {
                clearSubjectButton.setVisibility(View.VISIBLE);
            }
            clearLocationButton.setVisibility(View.INVISIBLE);
        } else {
            clearSubjectButton.setVisibility(View.INVISIBLE);
            setSubjectEllipsize();
        }
    }

    /**
     * Posts a TeamScheduleEvent carrying the returned schedule, type 1 after an edit and 0 after a
     * create, then closes; only the edit path shows a success toast.
     */
    @Override
    public void onScheduleLoaded(ResponseTeamCalendarScheduleData responseTeamCalendarScheduleData) {
        CalendarLogger.info(TAG, "save schedule success! " + new Gson().toJson(responseTeamCalendarScheduleData));
        TeamScheduleEvent event = new TeamScheduleEvent();
        event.data = responseTeamCalendarScheduleData;
        if (mode == MODE_TEAM_EDIT_SCHEDULE) {
            ToastUtil.makeSuccess(this, getResources().getString(R.string.calendar_team_update_success)).show();
            event.type = 1;
            AnalyticsUtils.trackUpdateSchedule(CalendarTeamAddScheduleActivity.this, "成功");
        }
        else if (mode == MODE_TEAM_ADD_SCHEDULE) {
            event.type = 0;
            AnalyticsUtils.trackCreateSchedule(this, "成功");
        }
        // Anything subscribed to TeamScheduleEvent on the default EventBus is notified before this
        // screen finishes.
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Posts an event with type 2 and no data, records the outcome, then closes the screen.
     */
    @Override
    public void onDeleteSuccess() {
        ToastUtil.makeSuccess(this, getResources().getString(R.string.calendar_delete_schedule_success)).show();
        TeamScheduleEvent event = new TeamScheduleEvent();
        event.type = 2;
        AnalyticsUtils.trackDeleteSchedule(this, "成功");
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Logs and shows the delete-failed message; the save button is not touched and the screen
     * stays open.
     */
    @Override
    public void onError() {
        CalendarLogger.error(TAG, "delete schedule failed!");
        ToastUtil.makePrompt(this, getResources().getString(R.string.calendar_delete_schedule_failed), Prompt.WARNING).show();
        AnalyticsUtils.trackDeleteSchedule(this, "失败");
    }

    /**
     * An empty or null text leaves the previous label in place.
     */
    private void setTimeZoneText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.timezoneText.setText(text);
        }
    }

    /**
     * Re-enables save and shows the content-illegal message, so the user can edit and submit
     * again.
     */
    @Override
    public void showLoading() {
        CalendarLogger.error(TAG, "onIllegalFailed content illegal");
        enableSaveButton2();
        ToastUtils.showToast(R.string.calendar_content_illegal);
    }

    /**
     * Re-enables save and shows the create or update failure message according to mode.
     */
    @Override
    public void hideLoading() {
        CalendarLogger.error(TAG, "save schedule failed!");
        enableSaveButton2();
        if (mode == MODE_TEAM_ADD_SCHEDULE) {
            ToastUtil.makePrompt(this, getResources().getString(R.string.calendar_create_schedule_failed), Prompt.WARNING).show();
            AnalyticsUtils.trackCreateSchedule(this, "失败");
        } else {
            ToastUtil.makePrompt(this, getResources().getString(R.string.calendar_update_schedule_failed), Prompt.WARNING).show();
            AnalyticsUtils.trackUpdateSchedule(this, "失败");
        }
    }

    /**
     * Receives HTML read from the web view, strips it to plain text, and shows the hint only when
     * nothing but whitespace remains.
     */
    @Override
    public void getWebViewContent(String content) {
        // Only content shorter than 500 characters is written to the debug log.
        if (content.length() < 500) {
            CalendarLogger.debug("CalendarTeamAddScheduleActivity", "content=" + content);
        }
        String cStr = HtmlUtils.htmlToText(WebViewHelper.getInstance().extractContent(content), true).trim();
        if (TextUtils.isEmpty(cStr)) {
            contentHint.setVisibility(View.VISIBLE);
        } else {
            contentHint.setVisibility(View.GONE);
        }
    }

    /**
     * Final step of an edit-mode save started in startSaveSchedule2: the extracted HTML becomes
     * the content passed to saveSchedule2.
     */
    @Override
    public void getHtmlReplyContent(String content) {
        saveSchedule2(WebViewHelper.getInstance().extractContent(content));
    }

    /**
     * Reads the web view's HTML; the script result is passed on only while the user is not
     * editing, and it then reaches getWebViewContent(String) through the chrome client.
     */
    @Override
    public void getWebViewContent() {
        if (webView != null) {
            webView.evaluateJavascript("(function() { return ({obj:'jsInterface',func:'getWebViewContent',args:document.getElementsByName('mail_hist_content')[0]?document.getElementsByName('mail_hist_content')[0].innerHTML:''}); })();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!remarkEditing && CalendarTeamAddScheduleActivity.this.webChromeClient != null) {
                        CalendarTeamAddScheduleActivity.this.webChromeClient.dispatchJsResult(value);
                    }
                }
            });
        }
    }

    /**
     * Reads the web view's plain text rather than its HTML, then updates the hint, the content
     * dirty flag and the save button, and caches the text through WebViewUtils.
     */
    @Override
    public void getWebViewContentChanged() {
        if (webView != null) {
            // evaluateJavascript delivers the returned object as a JSON string, so "args" has to
            // be parsed out below.
            this.webView.evaluateJavascript("(function() { return ({obj:'jsInterface',func:'getWebViewContent',args:document.getElementsByName('mail_hist_content')[0]?document.getElementsByName('mail_hist_content')[0].innerText:''}); })();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    String content = value;
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            // If the value is not valid JSON, the exception is logged and content
                            // keeps the raw value.
                            JSONObject jsonObject = new JSONObject(value);
                            content = jsonObject.optString("args");
                        } catch (JSONException e) {
                            LogUtils.logException(e);
                        }
                    }
                    if (TextUtils.isEmpty(content)) {
                        content = "";
                    }
                    // The hint is left alone while the web view has focus, because
                    // remarkStateChange has hidden it for typing.
                    if (!remarkEditing && contentHint != null) {
                        if (TextUtils.isEmpty(content.trim())) {
                            contentHint.setVisibility(View.VISIBLE);
                        } else {
                            contentHint.setVisibility(View.GONE);
                        }
                    }
                    if (mode == MODE_TEAM_EDIT_SCHEDULE) {
                        // Compares the trimmed plain text with the stored content, so an unchanged
                        // body with surrounding whitespace still counts as unchanged.
                        if (content.trim().equals(teamSchedule.content_cn)) {
                            contentChanged = false;
                        } else {
                            contentChanged = true;
                        }
                    }
                    // Runs in every mode, but setSaveButtonStatus2 only acts in edit mode.
                    setSaveButtonStatus2();
                    WebViewUtils.cacheContent(content);
                }
            });
        }
    }

    /**
     * Turns a month number from 1 to 12 into an English abbreviation; any other number returns
     * monthStr unchanged.
     */
    private String parseDateShowMonth(String monthStr, int month) {
        switch (month) {
            case 1:
                monthStr = "Jan";
                break;
            case 2:
                monthStr = "Feb";
                break;
            case 3:
                monthStr = "Mar";
                break;
            case 4:
                monthStr = "Apr";
                break;
            case 5:
                monthStr = "May";
                break;
            case 6:
                monthStr = "Jun";
                break;
            case 7:
                monthStr = "Jul";
                break;
            case 8:
                monthStr = "Aug";
                break;
            case 9:
                // September is the only four-letter abbreviation here.
                monthStr = "Sept";
                break;
            case 10:
                monthStr = "Oct";
                break;
            case 11:
                monthStr = "Nov";
                break;
            case 12:
                monthStr = "Dec";
                break;
            default:
        }
        return monthStr;
    }

    /**
     * The reminder result is applied only when the picker returns result code 1. The time zone
     * branch checks the request code but no result code, so any returned intent is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CalendarLogger.info(TAG, "onActivityResult  result = " + resultCode);
        if (requestCode == alertRequestCode && resultCode == 1) {
            if (data != null) {
                onAlertActivityResult2(data);
            }
        } else if (requestCode == timezoneRequestCode && requestCode != -1) {
            if (data != null) {
                handleTimezoneResult(data);
            }
        }
    }

    /**
     * Compares the clicked view's identity with each stored view. Close clears focus first so
     * focus handlers run before finish. The time rows open the picker, and the time zone and
     * reminder rows open PickupListActivity.
     */
    @Override
    public void onClick(View v) {
        if (v == leftHeadButton) {
            cleanAllFocus();
            finish();
        } else if (v == saveButton) {
            CalendarTeamAddScheduleActivity.this.startSaveSchedule2();
        } else if (v == clearSubjectButton) {
            onDeleteSubjectClick2();
        } else if (v == clearLocationButton) {
            locationEdit.setText("");
            clearLocationButton.setVisibility(View.INVISIBLE);
        } else if (v == startTimeLayout) {
            onTimeClick(0);
        } else if (v == endTimeLayout) {
            onTimeClick(1);
        } else if (v == timezoneLayout) {
            cleanAllFocus();
            startActivity(R.string.calendar_timezone, timezoneDescriptions, timezoneIndex, timezoneRequestCode);
        } else if (v == alertLayout) {
            cleanAllFocus();
            // The reminder picker is preselected by matching the row's current label against the
            // options; if no label matches, it gets -1.
            startActivity(R.string.calendar_alert, reminderOptions,
                    searchArray(reminderOptions, alertText.getText().toString()), alertRequestCode);
        }
    }

    /**
     * The order matters: mode must be known before views are configured, views must exist before
     * data fills them, and text watchers are attached after filling so loaded values don't count
     * as edits.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Module injection runs before super.onCreate.
        ModuleInjector.getInstance().inject("welink.calendar");
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.calendar_bg), 0);
        setContentView(R.layout.calendar_team_addschedule);
        WebViewUtils.register(this);
        getIntentData();
        initViews();
        setFontSize();
        initData();
        bindTextChangeListeners();
        startGetTimezones();
        // A new schedule opens with the keyboard up and the subject focused, so the focus handler
        // restores typing on the subject field.
        if (mode == MODE_TEAM_ADD_SCHEDULE) {
            CalendarConfig.showSoftInput(this);
            subjectEdit.requestFocus();
        }
        // In edit mode no dirty flag is set yet, so save starts disabled; in add mode this returns
        // without changing the button.
        setSaveButtonStatus2();
    }

    /**
     * Applies a confirmed picker value on the UI thread: a start change updates its flag, string
     * and row, then may push the end; an end change goes through setEndTime's validation.
     */
    public class PartTimeUpdateRunnable implements Runnable {
        PartTimeUpdateRunnable() {

        }

        @Override
        public void run() {
            long mills = pickerParameter.getTime();
            String dateStr = getStringDate(mills);
            // Case 2 accepts a value that no caller sets and ignores it.
            switch (timeType) {
                case 0:
                    if (mode == MODE_TEAM_EDIT_SCHEDULE) {
                        long originalTime = DateUtils.toDate(teamSchedule.time_start, TimeZone.getDefault().getID()).getTime();
                        startTimeChanged = isTimeChanged2(mills, originalTime);
                        setSaveButtonStatus2();
                    }
                    startTimeString = dateStr;
                    updateStartTimeUI(startTimeString);
                    // Runs after the new start is stored, so the end check compares against the
                    // new start.
                    setEndAndDeadlineTime(mills);
                    return;
                case 1:
                    setEndTime(mills);
                    return;
                case 2:
                    return;
                default:
                    CalendarLogger.info(TAG, " onDateTimeSet default");
                    return;
            }
        }
    }

    /**
     * Routes focus events from the subject, location and web view to their handlers; the web view
     * is registered only in edit mode.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == subjectEdit) {
            onSubjectFocusChange2(hasFocus);
        } else if (v == locationEdit) {
            onLocationFocusChange2(hasFocus);
        } else if (v == webView) {
            remarkStateChange(hasFocus);
        }
    }

    /**
     * Returns the first index whose entry matches value ignoring case, or -1 for a null array or
     * no match.
     */
    int searchArray(String[] array, String value) {
        if (array == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i].equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Holds the web view while its focus is set aside during a window focus loss in
     * onWindowFocusChanged, and is cleared once focus is given back.
     */
    private View focusedWebView = null;

    /**
     * These methods each call the superclass version directly, skipping this class's override.
     */
    @CallSuper
    public void hotfixCallSuper__onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
    }

    /**
     * When the window regains focus in magic window mode and focus was set aside earlier, it
     * reattaches the listener and refocuses the web view. In every other case a focused web view
     * loses focus and is remembered.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Also reached with hasFocus true outside magic window mode, so in that case focus is
        // cleared instead of restored.
        if (hasFocus && PlatformApi.isInMagicWindowMode()) {
            if (focusedWebView != null) {
                webView.setOnFocusChangeListener(this);
                webView.requestFocus(); // resume focus
                focusedWebView = null;
            }
        } else {
            // webView is used without a null check here; it comes from the layout in
            // initContentView3.
            if (webView.hasFocus()) {
                // The listener is removed before clearFocus so the loss doesn't reach
                // remarkStateChange and start a content read or flag update; it is reattached when
                // focus is restored.
                webView.setOnFocusChangeListener(null);
                webView.clearFocus();
                focusedWebView = this.webView;
            }
        }
    }
}
