package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.calendar.account.AccountUtil;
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
 * home, whose day view shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarModuleTest {
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer();
        CalendarTestHost.install(server.domain());
        HttpServiceFactory.getInstance().setClient(server.client());
        AccountUtil.saveAccount("alice@corp.example", "alice", "t1", "token");
    }

    @After
    public void tearDown() {
        server.stop();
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
