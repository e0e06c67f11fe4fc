package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.ui.activity.CalendarAddTeamCalendarActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamAddScheduleActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamHomeActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamLeafletActivity;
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

/**
 * Team calendar screens (C5, C6): a group without a team calendar shows the leaflet; from it the calendar is made,
 * its home opens, and an event added there shows in the home's list.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamCalendarScreensTest {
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
    public void teamCalendarIsMadeFromTheLeafletAndFilledFromItsHome() throws Exception {
        Activity leaflet = Robolectric.buildActivity(CalendarTeamLeafletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarTeamLeafletActivity.class).putExtra("groupId", "g9")
                        .putExtra("identity", "owner")).setup().get();
        await(() -> leaflet.findViewById(R.id.rl_new).getVisibility() == View.VISIBLE);
        leaflet.findViewById(R.id.calendar_team_new_creat_tv).performClick();

        Activity add = start(leaflet, CalendarAddTeamCalendarActivity.class);
        ((EditText) add.findViewById(R.id.calendar_team_name_et)).setText("Release team");
        add.findViewById(R.id.calendar_team_save_tv).performClick();
        await(add::isFinishing);

        Activity home = start(add, CalendarTeamHomeActivity.class);
        assertEquals("Release team", ((TextView) home.findViewById(R.id.calendar_team_home_name)).getText().toString());
        home.findViewById(R.id.calendar_team_add_schedule_tv).performClick();

        Activity schedule = start(home, CalendarTeamAddScheduleActivity.class);
        ((EditText) schedule.findViewById(R.id.team_et_subject)).setText("Go/no-go");
        schedule.findViewById(R.id.tv_head_right).performClick();
        await(schedule::isFinishing);

        ListView list = home.findViewById(R.id.schedule_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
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
