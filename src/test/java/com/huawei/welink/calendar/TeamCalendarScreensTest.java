package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.welink.calendar.ui.activity.CalendarAddTeamCalendarActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamHomeActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamMemberActivity;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.calendar.presenter.team.SaveTeamCalendarPresenterImpl;
import com.huawei.welink.calendar.presenter.team.SaveTeamCalendarSchedulePresenterImpl;
import com.huawei.welink.calendar.ui.team.TeamDataListener;
import com.huawei.welink.calendar.ui.team.TeamScheduleListener;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.welink.stub.CloudServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Team calendar screens (C6): from the home's settings the owner sees the calendar's members and gives one of them
 * edit rights. (Made from the group's leaflet and filled from its home: CalendarFromStartTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class TeamCalendarScreensTest {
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
    public void ownerGivesAMemberEditRightsFromTheCalendarsSettings() throws Exception {
        ContactsServer contacts = new ContactsServer().withSampleData();
        contacts.start();
        System.setProperty("w3.api.host", contacts.url());
        try {
            CalendarTestHost.Calls<TeamDataListener> saved = CalendarTestHost.calls(TeamDataListener.class);
            RequestTeamCalendarCreate create = new RequestTeamCalendarCreate();
            create.group_id = "g11";
            create.title_cn = "Ops team";
            create.kinds = 1;
            create.color = "3366FF";
            new SaveTeamCalendarPresenterImpl(saved.proxy).saveTeamCalendar(1, create);
            ResponseTeamCalendarDataBean made = (ResponseTeamCalendarDataBean) saved.await("onTeamDataLoaded")[0];
            server.addMember(made.id, "alice", 5);
            server.addMember(made.id, "erin", 1);

            Activity home = Robolectric.buildActivity(CalendarTeamHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    CalendarTeamHomeActivity.class).putExtra("teamcalendar", made).putExtra("identity", "owner")).setup().get();
            home.findViewById(R.id.calendar_team_set_ib).performClick();
            Activity settings = start(home, CalendarAddTeamCalendarActivity.class);
            settings.findViewById(R.id.rl_members).performClick();
            Activity members = start(settings, CalendarTeamMemberActivity.class);
            ListView list = members.findViewById(R.id.member_list);
            await(() -> row(list.getAdapter(), "Erin", list) != null);
            row(list.getAdapter(), "Erin", list).performClick();

            Dialog menu = ShadowDialog.getLatestDialog();
            ListView levels = menu.findViewById(R.id.lv_list);
            levels.getAdapter().getView(1, null, levels).performClick();
            await(() -> server.access(made.id, "erin") == 2);
            String edit = members.getString(R.string.calendar_team_subscribe_edit_title);
            await(() -> shows(row(list.getAdapter(), "Erin", list), edit));
        } finally {
            contacts.stop();
            System.clearProperty("w3.api.host");
        }
    }

    @Test
    public void homeShownAgainForAnotherCalendarListsThatCalendarsSchedules() throws Exception {
        ResponseTeamCalendarDataBean ops = calendarWith("g21", "Ops team", "Stand-up");
        ResponseTeamCalendarDataBean sales = calendarWith("g22", "Sales team", "Pipeline review");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarTeamHomeActivity.class).putExtra("identity", "owner");
        ActivityController<CalendarTeamHomeActivity> home =
                Robolectric.buildActivity(CalendarTeamHomeActivity.class, new Intent(intent).putExtra("teamcalendar", ops)).setup();
        ListView list = home.get().findViewById(R.id.schedule_view);
        await(() -> row(list.getAdapter(), "Stand-up", list) != null);

        home.newIntent(new Intent(intent).putExtra("teamcalendar", sales));
        await(() -> row(list.getAdapter(), "Pipeline review", list) != null);
        assertNull(row(list.getAdapter(), "Stand-up", list));
        home.pause().stop().destroy();
    }

    /** A team calendar of this group made by the signed-in user, with one schedule an hour from now. */
    private static ResponseTeamCalendarDataBean calendarWith(String group, String title, String schedule) throws Exception {
        CalendarTestHost.Calls<TeamDataListener> saved = CalendarTestHost.calls(TeamDataListener.class);
        RequestTeamCalendarCreate create = new RequestTeamCalendarCreate();
        create.group_id = group;
        create.title_cn = title;
        create.kinds = 1;
        create.color = "3366FF";
        new SaveTeamCalendarPresenterImpl(saved.proxy).saveTeamCalendar(1, create);
        ResponseTeamCalendarDataBean made = (ResponseTeamCalendarDataBean) saved.await("onTeamDataLoaded")[0];
        CalendarTestHost.Calls<TeamScheduleListener> added = CalendarTestHost.calls(TeamScheduleListener.class);
        RequestTeamCalendarSchedule request = new RequestTeamCalendarSchedule();
        request.category_id = made.id;
        request.title_cn = schedule;
        request.title_en = schedule;
        request.time_start = System.currentTimeMillis() + 3600000L;
        request.time_end = request.time_start + 3600000L;
        new SaveTeamCalendarSchedulePresenterImpl(added.proxy).submitSchedule(request);
        added.await("onScheduleLoaded");
        return made;
    }

    /** The list row that shows this text, or null. */
    private static View row(Adapter adapter, String text, ViewGroup parent) {
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, parent);
            if (row != null && shows(row, text)) {
                return row;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view == null) {
            return false;
        }
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Activity start(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
