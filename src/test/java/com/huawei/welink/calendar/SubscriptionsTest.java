package com.huawei.welink.calendar;

import static com.huawei.welink.calendar.CalendarTestHost.await;
import static com.huawei.welink.calendar.CalendarTestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.calendar.data.cloud.SubscriptionBean;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailNewActivity;
import com.huawei.welink.calendar.ui.activity.SubscriptionDetailActivity;
import com.huawei.welink.calendar.ui.main.SubscriptionMineFragment;
import com.huawei.welink.calendar.ui.main.SubscriptionSquareFragment;
import com.huawei.welink.calendar.utils.storage.BitmapHelper;
import com.huawei.welink.stub.CloudServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Subscriptions (C9) from the calendar home's "more calendars" page: a calendar subscribed in the square shows in
 * "my subscriptions", its detail lists its events, an event opens with its meeting; a calendar for all staff cannot
 * be left, and leaving a subscribed one takes it off the list and off the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {
    private CloudServer server;

    private ActivityController<? extends Activity> homeController;

    private FragmentActivity home;

    private ListView square;

    private ListView mine;

    @Before
    public void setUp() throws Exception {
        // the last click time is kept for the process, and this test's clock starts again from zero: no click yet
        Field lastClick = BitmapHelper.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        server = new CloudServer();
        CalendarTestHost.signIn(server);
        server.addOfficialCalendar("holidays", "Public holidays", "Days off", false);
        server.addOfficialEvent("holidays", "Team offsite", "2026-12-21 09:00:00", "2026-12-21 10:00:00",
                "<p>Meeting ID: 123 456 789</p><p>Password: 4321</p>");
        server.addOfficialCalendar("news", "Company news", "", true);

        AppRouter.getInstance().openUri("ui://welink.calendar");
        Intent homeIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        homeController = Robolectric.buildActivity(activityClass(homeIntent), homeIntent).setup();
        home = (FragmentActivity) homeController.get();
        home.findViewById(R.id.calendar_subscription_layout).performClick();
        Fragment more = home.getSupportFragmentManager().findFragmentById(R.id.subscriptionFragment);
        await(more::isVisible);
        square = list(more, SubscriptionSquareFragment.class);
        mine = list(more, SubscriptionMineFragment.class);
        await(() -> rows(square) == 2 && rows(mine) == 1);
    }

    @After
    public void tearDown() throws Exception {
        homeController.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void calendarSubscribedInTheSquareShowsInMineAndItsEventOpens() throws Exception {
        row(square, 0).findViewById(R.id.calendar_subscribe_tv).performClick();
        await(() -> server.subscribers("holidays").contains(LoginManager.getInstance().getToken()));
        await(() -> rows(mine) == 2);
        assertEquals("Subscribed", ((TextView) row(square, 0).findViewById(R.id.calendar_subscribe_tv)).getText().toString());

        square.performItemClick(null, 1, 1);
        Activity detail = start(home, SubscriptionDetailActivity.class);
        ListView events = detail.findViewById(R.id.calendar_detail_lv);
        await(() -> events.getCount() == 2);
        assertEquals("Public holidays", ((TextView) detail.findViewById(R.id.calendar_subscription_title_tv)).getText().toString());
        assertEquals("1 subscribers", ((TextView) detail.findViewById(R.id.calendar_subscription_count_tv)).getText().toString());

        events.performItemClick(null, 1, 1);
        Activity event = start(detail, CalendarScheduleDetailNewActivity.class);
        assertEquals("Team offsite", ((TextView) event.findViewById(R.id.tv_meeting_title)).getText().toString());
        assertEquals("09:00-10:00", ((TextView) event.findViewById(R.id.tv_meeting_time)).getText().toString());
        assertEquals(View.VISIBLE, event.findViewById(R.id.tv_join_meeting).getVisibility());
    }

    @Test
    public void aDetailShownAgainListsItsEventsUnderOneHeader() throws Exception {
        row(square, 0).findViewById(R.id.calendar_subscribe_tv).performClick();
        await(() -> rows(mine) == 2);
        square.performItemClick(null, 1, 1);
        FragmentActivity detail = (FragmentActivity) start(home, SubscriptionDetailActivity.class);
        await(() -> ((ListView) detail.findViewById(R.id.calendar_detail_lv)).getCount() == 2);

        // the detail page is taken off the screen and shown again
        Fragment page = detail.getSupportFragmentManager().findFragmentById(R.id.calendar_detail_container);
        detail.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        detail.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        ListView events = detail.findViewById(R.id.calendar_detail_lv);
        await(() -> rows(events) == 1);
        assertEquals(1, events.getHeaderViewsCount());
        events.performItemClick(null, 1, 1);
        Activity event = start(detail, CalendarScheduleDetailNewActivity.class);
        assertEquals("Team offsite", ((TextView) event.findViewById(R.id.tv_meeting_title)).getText().toString());
    }

    @Test
    public void aSubscribeAnsweredAfterTheDetailIsLeftStillShowsInMine() throws Exception {
        square.performItemClick(null, 1, 1);
        ActivityController<SubscriptionDetailActivity> detail =
                Robolectric.buildActivity(SubscriptionDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        await(() -> ((ListView) detail.get().findViewById(R.id.calendar_detail_lv)).getCount() == 2);
        detail.get().findViewById(R.id.calendar_subscribe_tv).performClick();
        // the user leaves the page before the server's answer is handled
        detail.pause().stop().destroy();
        await(() -> rows(mine) == 2);
        assertTrue(server.subscribers("holidays").contains(LoginManager.getInstance().getToken()));
    }

    @Test
    public void allStaffCalendarStaysAndASubscribedOneIsLeftAfterConfirming() throws Exception {
        SubscriptionBean news = (SubscriptionBean) mine.getItemAtPosition(1);
        assertEquals("news", news.cid);
        row(mine, 0).findViewById(R.id.calendar_subscribe_tv).performClick();
        assertEquals("Calendars for all staff cannot be unsubscribed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(mine));

        row(square, 0).findViewById(R.id.calendar_subscribe_tv).performClick();
        await(() -> rows(mine) == 2);
        row(mine, 1).findViewById(R.id.calendar_subscribe_tv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttonRow = (ViewGroup) buttons.getChildAt(buttons.getChildCount() - 1);
        buttonRow.getChildAt(buttonRow.getChildCount() - 1).performClick();
        await(() -> rows(mine) == 1);
        assertFalse(server.subscribers("holidays").contains(LoginManager.getInstance().getToken()));
        assertEquals("news", ((SubscriptionBean) mine.getItemAtPosition(1)).cid);
    }

    private static ListView list(Fragment more, Class<? extends Fragment> tab) {
        for (Fragment fragment : more.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.calendar_square_lv);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not a tab");
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int index) {
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
