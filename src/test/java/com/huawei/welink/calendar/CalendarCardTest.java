package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hwmail.database.MailDatabase;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.calendar.model.manager.cloud.CloudServerDAOImpl;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.presenter.team.SaveTeamCalendarPresenterImpl;
import com.huawei.welink.calendar.presenter.team.SaveTeamCalendarSchedulePresenterImpl;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailNewActivity;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailActivity;
import com.huawei.welink.calendar.ui.activity.MainActivity;
import com.huawei.welink.calendar.ui.team.TeamDataListener;
import com.huawei.welink.calendar.ui.team.TeamScheduleListener;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.stub.CloudServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The workbench calendar card (C1, C8): an event on the card the module exports opens its details through the card's
 * click service, and the card itself opens the calendar home marked as opened from the card; a team calendar's event
 * opens the team schedule's details (C6); the card asks the cloud calendar for today's events.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarCardTest {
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
    public void eventOnTheCardOpensItsDetailsAndTheCardTheHome() throws Exception {
        long start = System.currentTimeMillis() / 60000 * 60000;
        AppRouter.getInstance().openUri("method://welink.calendar/createSchedule?scheduleContent=" + Uri.encode(
                "{\"subject\":\"Team lunch\",\"location\":\"Canteen\",\"startTime\":" + start + ",\"endTime\":" + (start + 3600000) + "}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup card = card(host, "Team lunch");

        card.getChildAt(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CalendarScheduleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("isFromCard", false));
        Activity page = Robolectric.buildActivity(CalendarScheduleDetailActivity.class, detail).setup().get();
        assertEquals("Team lunch", ((TextView) page.findViewById(R.id.calendar_detail_subject)).getText().toString());
        assertEquals("Canteen", ((TextView) page.findViewById(R.id.calendar_detail_location)).getText().toString());

        card.performClick();
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("FromCard", home.getStringExtra("FromSource"));
        assertFalse(home.getBooleanExtra("Tomorrow", true));
    }

    @Test
    public void teamEventOnTheCardOpensTheTeamScheduleDetails() throws Exception {
        CalendarTestHost.Calls<TeamDataListener> saved = CalendarTestHost.calls(TeamDataListener.class);
        RequestTeamCalendarCreate create = new RequestTeamCalendarCreate();
        create.group_id = "g7";
        create.title_cn = "Support rota";
        create.color = "3366FF";
        new SaveTeamCalendarPresenterImpl(saved.proxy).saveTeamCalendar(1, create);
        ResponseTeamCalendarDataBean made = (ResponseTeamCalendarDataBean) saved.await("onTeamDataLoaded")[0];
        CalendarTestHost.Calls<TeamScheduleListener> filled = CalendarTestHost.calls(TeamScheduleListener.class);
        RequestTeamCalendarSchedule schedule = new RequestTeamCalendarSchedule();
        schedule.category_id = made.id;
        schedule.title_cn = "On call";
        schedule.location_cn = "Desk 4";
        schedule.time_start = System.currentTimeMillis() / 60000 * 60000;
        schedule.time_end = schedule.time_start + 3600000;
        new SaveTeamCalendarSchedulePresenterImpl(filled.proxy).submitSchedule(schedule);
        filled.await("onScheduleLoaded");
        CalendarEventCache.getInstance().sync(true, 15);
        long start = schedule.time_start / 1000;
        await(() -> !MailDatabase.getInstance().queryEvents(start, start + 60).isEmpty());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup card = card(host, "On call");
        card.getChildAt(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CalendarScheduleDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("calendar_detail_type", 0));
        Activity page = Robolectric.buildActivity(CalendarScheduleDetailNewActivity.class, detail).setup().get();
        assertEquals("On call", ((TextView) page.findViewById(R.id.tv_meeting_title)).getText().toString());
        assertEquals("Desk 4", ((TextView) page.findViewById(R.id.tv_meeting_address)).getText().toString());
    }

    @Test
    public void cardAsksTheCloudCalendarForTodaysEvents() throws Exception {
        // an event made on another device: only the cloud calendar has it
        java.time.format.DateTimeFormatter utc = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")
                .withZone(java.time.ZoneOffset.UTC);
        java.time.Instant start = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
        String ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:ev-9\r\nSUMMARY:Stand-up\r\nDTSTART:"
                + utc.format(start) + "\r\nDTEND:" + utc.format(start.plusSeconds(60)) + "\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
        assertEquals(201, new CloudServerDAOImpl().createCalendar("ev-9.ics", ics).execute().getCode());

        card(Robolectric.buildActivity(Activity.class).setup().get(), "Stand-up");
    }

    /** The card the module exports, on the host, once it shows the event with this subject. */
    private static ViewGroup card(Activity host, String subject) throws Exception {
        Class<? extends View> cardType = ModuleInjector.getInstance().getModule("welink.calendar").getView("CalendarCardView");
        ViewGroup card = (ViewGroup) cardType.getConstructor(Context.class).newInstance(host);
        host.setContentView(card);
        await(() -> card.getChildCount() == 1 && ((TextView) card.getChildAt(0)).getText().toString().endsWith(subject));
        return card;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
