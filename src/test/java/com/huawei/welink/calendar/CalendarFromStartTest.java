package com.huawei.welink.calendar;

import static com.huawei.welink.calendar.CalendarTestHost.await;
import static com.huawei.welink.calendar.CalendarTestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.calendar.ui.activity.CalendarAddScheduleActivity;
import com.huawei.welink.calendar.ui.activity.CalendarAddTeamCalendarActivity;
import com.huawei.welink.calendar.ui.activity.CalendarNewSettingActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamAddScheduleActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamHomeActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamLeafletActivity;
import com.huawei.welink.stub.CloudServer;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.stub.ContactsServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import huawei.w3.MainActivity;
import huawei.w3.session.SessionManager;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

/**
 * The calendar as the user reaches it from the app's start (C3, C5, C6, C8): from the launcher to the signed-in main
 * screen, its calendar tab (the workbench card) opens the calendar home; an event made from the home's top bar is put
 * into the cloud calendar and shows in the day view and, once the settings switch to it, the month view. A team
 * calendar opened from its group is made, filled from its home and shared from the home's team calendars as an IM
 * card that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFromStartTest {
    private CloudServer server;

    private ContactsServer contacts;

    @Before
    public void setUp() throws Exception {
        // a fresh start: other tests leave a main screen marked running, which makes the launcher only bring it forward
        SessionManager.getInstance().setMainActivityRunning(false);
        server = new CloudServer();
        contacts = ContactsScreens.signIn(new ContactsServer().withSampleData());
        CalendarTestHost.install(server.domain(), new AppApiImpl());
        HttpServiceFactory.getInstance().setClient(server.client());
        CalendarTestHost.mailboxSignIn("alice");
        // the user lets the calendar read and write the phone's calendar when it asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(contacts);
        server.stop();
    }

    @Test
    public void eventAndTeamCalendarAreMadeFromTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(W3SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = (MainActivity) start(splash, MainActivity.class);
        ((ViewGroup) main.findViewById(huawei.w3.R.id.main_tab_bar)).findViewWithTag("welink.calendar").performClick();
        View card = main.getSupportFragmentManager().findFragmentByTag("welink.calendar").getView();
        card.performClick();
        Activity home = start(main, com.huawei.welink.calendar.ui.activity.MainActivity.class);

        // an event today, made from the home's top bar, shows in the day view and is in the cloud calendar
        home.findViewById(R.id.calendar_top_add).performClick();
        Activity add = start(home, CalendarAddScheduleActivity.class);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        ((EditText) add.findViewById(R.id.calendar_add_subject)).setText("Design review");
        ((EditText) add.findViewById(R.id.calendar_add_start)).setText(today + " 10:00");
        ((EditText) add.findViewById(R.id.calendar_add_end)).setText(today + " 11:00");
        add.findViewById(R.id.calendar_add_save).performClick();
        await(add::isFinishing);
        ListView day = home.findViewById(R.id.calendar_schedule_list);
        await(() -> day.getAdapter() != null && day.getAdapter().getCount() == 1);
        assertEquals("10:00-11:00  Design review", day.getAdapter().getItem(0).toString());
        assertEquals(1, CalendarEventCache.getInstance().syncNow(16));

        // the settings switch the home to the month view, which marks today
        home.findViewById(R.id.calendar_top_settings).performClick();
        Activity settings = start(home, CalendarNewSettingActivity.class);
        ListView views = settings.findViewById(R.id.lv_new_setting);
        assertTrue(views.getAdapter().isEnabled(2));
        views.performItemClick(null, 2, 2);
        assertTrue(settings.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        GridView month = home.findViewById(R.id.calendar_month_grid);
        int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(dayOfMonth + "•", month.getAdapter().getItem(dayOfMonth - 1));

        // the group's team calendar: made from its leaflet and filled from its home
        AppRouter.getInstance().openUri(main, "ui://welink.calendar/teamCalendar?groupId=g9&identity=owner");
        Activity leaflet = start(main, CalendarTeamLeafletActivity.class);
        await(() -> leaflet.findViewById(R.id.rl_new).getVisibility() == View.VISIBLE);
        leaflet.findViewById(R.id.calendar_team_new_creat_tv).performClick();
        Activity create = start(leaflet, CalendarAddTeamCalendarActivity.class);
        ((EditText) create.findViewById(R.id.calendar_team_name_et)).setText("Release team");
        create.findViewById(R.id.calendar_team_save_tv).performClick();
        await(create::isFinishing);
        Activity team = start(create, CalendarTeamHomeActivity.class);
        team.findViewById(R.id.calendar_team_add_schedule_tv).performClick();
        Activity schedule = start(team, CalendarTeamAddScheduleActivity.class);
        ((EditText) schedule.findViewById(R.id.team_et_subject)).setText("Go/no-go");
        schedule.findViewById(R.id.tv_head_right).performClick();
        await(schedule::isFinishing);
        ListView events = team.findViewById(R.id.schedule_view);
        await(() -> events.getAdapter() != null && events.getAdapter().getCount() > events.getHeaderViewsCount() + events.getFooterViewsCount());
        // its creator owns the new calendar, so the schedule shows its title
        assertTrue(row(events, "Go/no-go") != null);

        // shared from the home's more calendars: an IM card that opens the team calendar of the group
        home.findViewById(R.id.calendar_subscription_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView teams = home.findViewById(R.id.team_calendar_lv);
        await(() -> row(teams, "Release team") != null);
        row(teams, "Release team").findViewById(R.id.calendar_team_calendar_share).performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent shared = shadowOf(home).getNextStartedActivity();
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        JSONObject cardInfo = new JSONObject((send == null ? shared : send).getStringExtra("content")).getJSONObject("cardInfo");
        assertTrue(cardInfo.getString("androidUri").startsWith("ui://welink.calendar/teamCalendar?groupId=g9&categoryId="));
        assertEquals("Release team", cardInfo.getJSONObject("title").getString("contentEN"));
    }

    /** The row of the list that shows this text, bound to its item; null if none. */
    private static View row(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && ContactsScreens.findText(row, text) != null) {
                return row;
            }
        }
        return null;
    }
}
