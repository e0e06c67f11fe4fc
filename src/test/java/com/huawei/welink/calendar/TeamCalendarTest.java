package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmail.database.MailDatabase;
import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleData;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.model.manager.team.ShareTeamCalendarUtils;
import com.huawei.welink.calendar.presenter.team.QueryTeamCalendarPresenterImpl;
import com.huawei.welink.calendar.presenter.team.SaveTeamCalendarPresenterImpl;
import com.huawei.welink.calendar.presenter.team.SaveTeamCalendarSchedulePresenterImpl;
import com.huawei.welink.calendar.ui.team.TeamCalendarBeanListener;
import com.huawei.welink.calendar.ui.team.TeamDataListener;
import com.huawei.welink.calendar.ui.activity.CalendarTeamSelectColorActivity;
import com.huawei.welink.calendar.ui.team.TeamScheduleListener;
import com.huawei.welink.stub.CloudServer;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Team calendar (C5-C7): made, opened from its group and filled through the presenters the screens use, against the
 * stub cloud server; the team sync then brings its events into the local EVENTS table, and the calendar is shared
 * as a card that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamCalendarTest {
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer();
        CalendarTestHost.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void teamCalendarIsMadeOpenedFilledAndSynced() throws Exception {
        CalendarTestHost.Calls<TeamDataListener> saved = CalendarTestHost.calls(TeamDataListener.class);
        RequestTeamCalendarCreate create = new RequestTeamCalendarCreate();
        create.group_id = "g42";
        create.title_cn = "Release team";
        create.color = "3366FF";
        new SaveTeamCalendarPresenterImpl(saved.proxy).saveTeamCalendar(1, create);
        ResponseTeamCalendarDataBean made = (ResponseTeamCalendarDataBean) saved.await("onTeamDataLoaded")[0];
        assertNotNull(made.id);

        CalendarTestHost.Calls<TeamCalendarBeanListener> opened = CalendarTestHost.calls(TeamCalendarBeanListener.class);
        new QueryTeamCalendarPresenterImpl(opened.proxy).queryTeamCalendar("g42");
        ResponseTeamCalendarBean bean = (ResponseTeamCalendarBean) opened.await("onTeamCalendarBeanLoaded")[0];
        assertEquals(made.id, bean.data.id);
        assertEquals("Release team", bean.data.title_cn);

        long start = 1_800_000_000_000L;
        CalendarTestHost.Calls<TeamScheduleListener> filled = CalendarTestHost.calls(TeamScheduleListener.class);
        RequestTeamCalendarSchedule schedule = new RequestTeamCalendarSchedule();
        schedule.category_id = made.id;
        schedule.title_cn = "Go/no-go";
        schedule.time_start = start;
        schedule.time_end = start + 3_600_000L;
        new SaveTeamCalendarSchedulePresenterImpl(filled.proxy).submitSchedule(schedule);
        ResponseTeamCalendarScheduleData event = (ResponseTeamCalendarScheduleData) filled.await("onScheduleLoaded")[0];
        assertEquals("Go/no-go", event.title_cn);

        CalendarEventCache.getInstance().sync(true, 16);
        List<Events> day = null;
        for (int i = 0; i < 100 && (day == null || day.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            day = MailDatabase.getInstance().queryEvents(start / 1000 - 60, start / 1000 + 60);
        }
        assertEquals(1, day.size());
        assertEquals("Go/no-go", day.get(0).getSubject());
        assertEquals("TeamCalendar", day.get(0).getExData6());
        assertEquals(made.id + "_" + event.id, day.get(0).getClientUid());
        assertEquals(1, CalendarEventCache.getInstance().getDayEvents(start / 1000 - 60).size());

        new ShareTeamCalendarUtils(RuntimeEnvironment.getApplication(), "g42", made.id)
                .shareTeam("Alice", "Alice", "Release team", "Go/no-go meetings");
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        org.json.JSONObject card = new org.json.JSONObject((send == null ? shared : send).getStringExtra("content"))
                .getJSONObject("cardInfo");
        assertTrue(card.getString("androidUri").startsWith("ui://welink.calendar/teamCalendar?groupId=g42&categoryId=" + made.id));
        assertEquals("Release team", card.getJSONObject("title").getString("contentEN"));
    }

    @Test
    public void colourPickerMarksTheCurrentColourAndReturnsThePickedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarTeamSelectColorActivity.class)
                .putExtra("color", "#3B80E6");
        Activity activity = Robolectric.buildActivity(CalendarTeamSelectColorActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.calendar_team_select_color);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("\u2713", ((TextView) list.findViewHolderForAdapterPosition(8).itemView).getText().toString());
        assertEquals("", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(0xFFE64949, shadow.getResultIntent().getIntExtra("selectedColor", 0));
    }
}
