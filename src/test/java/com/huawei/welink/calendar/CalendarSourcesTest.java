package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.calendar.data.cloud.CalendarSettingItem;
import com.huawei.welink.calendar.data.cloud.CalendarViewTypeEnum;
import com.huawei.welink.calendar.data.cloud.SourceAdapterBean;
import com.huawei.welink.calendar.model.manager.cloud.CloudDataManager;
import com.huawei.welink.calendar.model.manager.holiday.HolidayCountryManager;
import com.huawei.welink.calendar.ui.activity.CalendarNewSettingActivity;
import com.huawei.welink.calendar.ui.main.MonthFragment;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Calendar settings and sources (C4) from the calendar home: the view type picked in the settings reaches the home,
 * the work-calendar country is picked on its own screen, and a calendar source switched off is saved when the
 * settings close.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSourcesTest {
    @Before
    public void setUp() throws Exception {
        CalendarTestHost.install("127.0.0.1:1");
    }

    @Test
    public void viewTypeCountryAndSourcesAreSavedFromTheHomeSettings() throws Exception {
        AppRouter.getInstance().openUri("ui://welink.calendar");
        Intent homeIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity home = (FragmentActivity) Robolectric.buildActivity(activityClass(homeIntent), homeIntent).setup().get();
        home.findViewById(R.id.calendar_top_settings).performClick();
        Intent settingsIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(CalendarNewSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
        ActivityController<CalendarNewSettingActivity> controller =
                Robolectric.buildActivity(CalendarNewSettingActivity.class, settingsIntent).setup();
        CalendarNewSettingActivity settings = controller.get();
        ListView list = settings.findViewById(R.id.lv_new_setting);

        list.performItemClick(null, 4, 4);
        Intent countryIntent = shadowOf(settings).getNextStartedActivity();
        Activity country = Robolectric.buildActivity(activityClass(countryIntent), countryIntent).setup().get();
        ListView countries = (ListView) ((android.view.ViewGroup) country.findViewById(android.R.id.content)).getChildAt(0);
        countries.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("DE", HolidayCountryManager.getInstance().getCountryCode());
        assertEquals("DE", ((CalendarSettingItem) list.getAdapter().getItem(4)).value);

        ListView sources = settings.findViewById(R.id.calendar_source_lv);
        SourceAdapterBean mine = (SourceAdapterBean) sources.getAdapter().getItem(0);
        assertEquals("My calendar", mine.source.name);
        sources.getAdapter().getView(0, null, sources).findViewById(R.id.calendar_source_item_rl).performClick();
        controller.pause().stop();
        for (int i = 0; i < 100 && CloudDataManager.getInstance().getWelinkSwitch() != 0; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        assertEquals(0, CloudDataManager.getInstance().getWelinkSwitch());

        list.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(CalendarViewTypeEnum.MONTH, CalendarPreferences.getViewType());
        assertSame(MonthFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.indexFragment).getClass());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
