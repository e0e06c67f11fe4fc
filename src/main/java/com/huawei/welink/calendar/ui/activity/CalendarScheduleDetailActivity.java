package com.huawei.welink.calendar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hwmail.database.DatabaseManager;
import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日程详情(extra "uid"、本地日程行号 "schedule_id" 或 "selectUID")：主题、时间、地点、组织者、说明；修改与删除
 */
public class CalendarScheduleDetailActivity extends CalendarBaseActivity {
    protected String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity_schedule_detail);
        uid = getIntent().getStringExtra("uid");
        String scheduleId = getIntent().getStringExtra("schedule_id");
        if (uid == null && scheduleId != null) {
            Events event = DatabaseManager.getInstance().getDaoSession().getEventsDao().load(Long.valueOf(scheduleId));
            uid = event == null ? null : event.getClientUid();
        }
        if (uid == null) {
            uid = getIntent().getStringExtra("selectUID");
        }
        findViewById(R.id.calendar_detail_edit).setOnClickListener(
                v -> startActivity(new Intent(this, CalendarAddScheduleActivity.class).putExtra("uid", uid)));
        findViewById(R.id.calendar_detail_delete).setOnClickListener(v -> delete());
    }

    @Override
    protected void onResume() {
        super.onResume();
        show(uid == null ? null : CalendarEventCache.getInstance().getEvent(uid));
    }

    protected void show(Events event) {
        TextView subject = findViewById(R.id.calendar_detail_subject);
        TextView time = findViewById(R.id.calendar_detail_time);
        TextView location = findViewById(R.id.calendar_detail_location);
        TextView organizer = findViewById(R.id.calendar_detail_organizer);
        TextView content = findViewById(R.id.calendar_detail_content);
        if (event == null) {
            subject.setText(R.string.calendar_schedule_not_exist);
            findViewById(R.id.calendar_detail_edit).setEnabled(false);
            findViewById(R.id.calendar_detail_delete).setEnabled(false);
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        subject.setText(event.getSubject());
        time.setText(format.format(new Date(event.getDtStart() * 1000)) + " - " + format.format(new Date(event.getDtEnd() * 1000)));
        location.setText(event.getLocation());
        organizer.setText(event.getEmail());
        content.setText(event.getBody());
        boolean own = event.getIsOrganizer();
        findViewById(R.id.calendar_detail_edit).setEnabled(own);
        findViewById(R.id.calendar_detail_delete).setEnabled(own);
    }

    private void delete() {
        showLoadingDlg();
        CalendarConfig.runInBackground(() -> {
            boolean deleted = CalendarEventCache.getInstance().deleteEvent(uid);
            runOnUiThread(() -> {
                dismissLoadingDlg();
                Toast.makeText(this, getString(deleted ? R.string.calendar_delete_schedule_success : R.string.calendar_delete_schedule_failed),
                        Toast.LENGTH_SHORT).show();
                if (deleted) {
                    finish();
                }
            });
        });
    }
}
