package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.calendar.ui.activity.MainActivity;
import com.huawei.welink.stub.CloudServer;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The calendar module as other modules and the launcher reach it (C1, C2, C3): a schedule made through
 * method://welink.calendar/createSchedule answers queryMeetingSchedules, and ui://welink.calendar opens the calendar
 * home, whose day view shows it. Opened for tomorrow (isTomorrow=1) the home shows tomorrow's events, unless it is
 * opened from the card, whose own flag wins; opened with subView=subscriptionsView it starts on the more-calendars view.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarModuleTest {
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
    public void homeOpenedForTomorrowShowsTomorrowsEventsUnlessOpenedFromTheCard() throws Exception {
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(java.util.Calendar.HOUR_OF_DAY, 10);
        tomorrow.set(java.util.Calendar.MINUTE, 0);
        long start = tomorrow.getTimeInMillis() / 60000 * 60000;
        AppRouter.getInstance().openUri("method://welink.calendar/createSchedule?scheduleContent=" + Uri.encode(
                "{\"subject\":\"Dentist\",\"startTime\":" + start + ",\"endTime\":" + (start + 1800000) + "}"));

        AppRouter.getInstance().openUri("ui://welink.calendar/home?isTomorrow=1");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(shows(dayList(home), "10:00-10:30  Dentist"));

        home.putExtra("FromSource", "FromCard");
        assertFalse(shows(dayList(home), "10:00-10:30  Dentist"));
    }

    private static boolean shows(ListView day, String line) {
        for (int i = 0; i < day.getAdapter().getCount(); i++) {
            if (day.getAdapter().getItem(i).toString().equals(line)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeOpenedForSubscriptionsStartsOnTheMoreCalendarsView() throws Exception {
        AppRouter.getInstance().openUri("ui://welink.calendar/home?subView=subscriptionsView");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.subscriptionFragment).isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.indexFragment).isHidden());
        assertTrue(activity.findViewById(R.id.calendar_subscription_layout).isSelected());
    }

    /** The day view of the calendar home opened with this intent, once it has read its events. */
    private static ListView dayList(Intent home) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ListView day = activity.findViewById(R.id.calendar_schedule_list);
        for (int i = 0; i < 200 && day.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return day;
    }

    @Test
    public void scheduleMadeThroughTheModuleAnswersQueriesAndShowsOnTheHome() throws Exception {
        long start = System.currentTimeMillis() / 60000 * 60000;
        String content = Uri.encode("{\"subject\":\"Budget\",\"location\":\"Room 2\",\"startTime\":" + start + ",\"endTime\":"
                + (start + 60000) + "}");
        String uid = AppRouter.getInstance().openUri("method://welink.calendar/createSchedule?scheduleContent=" + content);
        JSONArray found = new JSONArray((String) AppRouter.getInstance().openUri("method://welink.calendar/queryMeetingSchedules"
                + "?bundleName=mail&searchBeginTimeMS=" + (start - 60000) + "&searchEndTimeMS=" + (start + 120000)));
        assertEquals(1, found.length());
        assertEquals(uid, found.getJSONObject(0).getString("uid"));

        AppRouter.getInstance().openUri("ui://welink.calendar");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.huawei.welink.calendar.ui.activity.MainActivity", home.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(home.getComponent().getClassName());
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(page, home).setup().get();
        ListView day = activity.findViewById(R.id.calendar_schedule_list);
        for (int i = 0; i < 200 && (day.getAdapter() == null || day.getAdapter().getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(day.getAdapter().getItem(0).toString().endsWith("Budget"));
    }
}
