package com.huawei.welink.calendar.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 新建日程(extra "uid" 时修改该日程)：主题、地点、开始与结束时间、说明
 */
public class CalendarAddScheduleActivity extends CalendarBaseActivity {
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    private EditText subjectEdit;

    private EditText locationEdit;

    private EditText startEdit;

    private EditText endEdit;

    private EditText contentEdit;

    private Events event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity_add_schedule);
        subjectEdit = findViewById(R.id.calendar_add_subject);
        locationEdit = findViewById(R.id.calendar_add_location);
        startEdit = findViewById(R.id.calendar_add_start);
        endEdit = findViewById(R.id.calendar_add_end);
        contentEdit = findViewById(R.id.calendar_add_content);
        findViewById(R.id.calendar_add_save).setOnClickListener(v -> save());
        String uid = getIntent().getStringExtra("uid");
        event = uid == null ? null : CalendarEventCache.getInstance().getEvent(uid);
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
        if (event == null) {
            setTitle(R.string.calendar_add_schedule_title);
            event = new Events();
            long nextHour = (System.currentTimeMillis() / 3600000L + 1) * 3600000L;
            startEdit.setText(format.format(new Date(nextHour)));
            endEdit.setText(format.format(new Date(nextHour + 3600000L)));
        } else {
            setTitle(R.string.calendar_edit_schedule_title);
            subjectEdit.setText(event.getSubject());
            locationEdit.setText(event.getLocation());
            contentEdit.setText(event.getBody());
            startEdit.setText(format.format(new Date(event.getDtStart() * 1000)));
            endEdit.setText(format.format(new Date(event.getDtEnd() * 1000)));
        }
    }

    private void save() {
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
        long start;
        long end;
        try {
            start = format.parse(startEdit.getText().toString().trim()).getTime() / 1000;
            end = format.parse(endEdit.getText().toString().trim()).getTime() / 1000;
        } catch (ParseException e) {
            Toast.makeText(this, R.string.calendar_content_illegal, Toast.LENGTH_SHORT).show();
            return;
        }
        if (end < start) {
            Toast.makeText(this, R.string.calendar_end_time_earlier_than_start_time, Toast.LENGTH_SHORT).show();
            return;
        }
        String subject = subjectEdit.getText().toString().trim();
        if (subject.isEmpty()) {
            Toast.makeText(this, R.string.calendar_team_hint_please_input_title, Toast.LENGTH_SHORT).show();
            return;
        }
        event.setSubject(subject);
        event.setLocation(locationEdit.getText().toString().trim());
        event.setBody(contentEdit.getText().toString());
        event.setDtStart(start);
        event.setDtEnd(end);
        showLoadingDlg();
        CalendarConfig.runInBackground(() -> {
            boolean saved = CalendarEventCache.getInstance().saveEvent(event);
            runOnUiThread(() -> {
                dismissLoadingDlg();
                if (saved) {
                    finish();
                } else {
                    Toast.makeText(this, R.string.calendar_create_schedule_failed, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
