package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.calendar.data.event.CardRefreshEvent;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.ui.activity.CalendarAddScheduleActivity;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailActivity;
import com.huawei.welink.calendar.ui.card.WorkbenchCalendarCard;
import com.huawei.welink.calendar.ui.main.DayFragment;
import com.huawei.welink.calendar.ui.main.MonthFragment;
import com.huawei.welink.stub.CloudServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Events (C3): one made on the new-event screen is put into the cloud calendar and shows in the day and month views
 * and in its details; deleted there, it is gone from the cloud and the day. The workbench card (C1) shows today's
 * events and reads them again when asked to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarScheduleTest {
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
    public void eventMadeOnTheNewEventScreenShowsInDayMonthAndDetails() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(tomorrow.getTime());
        Activity add = Robolectric.buildActivity(CalendarAddScheduleActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.calendar_add_subject)).setText("Design review");
        ((EditText) add.findViewById(R.id.calendar_add_location)).setText("Room 5");
        ((EditText) add.findViewById(R.id.calendar_add_start)).setText(day + " 10:00");
        ((EditText) add.findViewById(R.id.calendar_add_end)).setText(day + " 09:00");
        add.findViewById(R.id.calendar_add_save).performClick();
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.calendar_add_end)).setText(day + " 11:00");
        add.findViewById(R.id.calendar_add_save).performClick();
        await(add);

        assertEquals(1, CalendarEventCache.getInstance().syncNow(16));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DayFragment dayView = new DayFragment();
        dayView.setTomorrow(true);
        MonthFragment monthView = new MonthFragment();
        monthView.setTomorrow(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dayView).add(android.R.id.content, monthView).commitNow();
        ListView list = dayView.getView().findViewById(R.id.calendar_schedule_list);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().endsWith("10:00-11:00  Design review"));
        android.widget.GridView month = monthView.getView().findViewById(R.id.calendar_month_grid);
        assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH) + "•", month.getAdapter().getItem(tomorrow.get(Calendar.DAY_OF_MONTH) - 1));

        String uid = CalendarEventCache.getInstance().getDayEvents(dayStart(tomorrow)).get(0).getClientUid();
        Activity detail = Robolectric.buildActivity(CalendarScheduleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarScheduleDetailActivity.class).putExtra("uid", uid)).setup().get();
        assertEquals("Design review", ((TextView) detail.findViewById(R.id.calendar_detail_subject)).getText().toString());
        assertEquals("Room 5", ((TextView) detail.findViewById(R.id.calendar_detail_location)).getText().toString());
        detail.findViewById(R.id.calendar_detail_delete).performClick();
        await(detail);
        assertNull(CalendarEventCache.getInstance().getEvent(uid));
        assertEquals(0, CalendarEventCache.getInstance().syncNow(16));
    }

    @Test
    public void workbenchCardShowsTodaysEventsAfterARefresh() throws Exception {
        assertEquals(0, CalendarEventCache.getInstance().syncNow(15));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WorkbenchCalendarCard card = new WorkbenchCalendarCard(host);
        host.setContentView(card);
        await(() -> card.getChildCount() == 1 && "No events".equals(((TextView) card.getChildAt(0)).getText().toString()));

        Events standup = new Events();
        standup.setSubject("Standup");
        standup.setDtStart(System.currentTimeMillis() / 60000 * 60);
        standup.setDtEnd(standup.getDtStart() + 60);
        assertTrue(CalendarEventCache.getInstance().saveEvent(standup));
        EventBus.getDefault().post(new CardRefreshEvent(15));
        await(() -> ((TextView) card.getChildAt(0)).getText().toString().endsWith("Standup"));
    }

    private static long dayStart(Calendar day) {
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis() / 1000;
    }

    private static void await(Activity activity) throws InterruptedException {
        await(activity::isFinishing);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
