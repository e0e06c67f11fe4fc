package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hwmail.setting.MailSettings;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.ui.activity.CalendarSettingsActivity;
import com.huawei.welink.calendar.ui.activity.SettingsSyncDaysSelectActivity;
import com.huawei.welink.calendar.ui.view.SlidButton;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;
import com.huawei.welink.module.injection.core.ModuleInjector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Calendar settings (C4): the phone-sync switch is saved, and the mailbox sync range is picked on its own screen and
 * shown back.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSettingsTest {
    @Before
    public void setUp() throws Exception {
        CalendarTestHost.install("127.0.0.1:1");
        // the module starts first: its start reads the mail sign-in, which this test then marks done
        ModuleInjector.getInstance().inject("welink.calendar");
        AccountUtil.isMailLoginSuccess = true;
    }

    @Test
    public void syncSwitchIsSavedAndSyncRangeIsPicked() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Activity settings = Robolectric.buildActivity(CalendarSettingsActivity.class).setup().get();
        SlidButton syncSwitch = settings.findViewById(R.id.settings_sb_sync_flag);
        assertFalse(syncSwitch.getState());
        syncSwitch.performClick();
        settings.onBackPressed();
        assertTrue(CalendarPreferences.isSyncEnabled());

        settings = Robolectric.buildActivity(CalendarSettingsActivity.class).setup().get();
        View daysRow = settings.findViewById(R.id.setting_sync_days_layout);
        assertEquals(View.VISIBLE, daysRow.getVisibility());
        assertEquals("One month", ((TextView) settings.findViewById(R.id.tv_sync_days_select)).getText().toString());
        daysRow.performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsSyncDaysSelectActivity.class.getName(), started.getComponent().getClassName());

        Activity picker = Robolectric.buildActivity(SettingsSyncDaysSelectActivity.class, started).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 3, 3);
        assertEquals("6", MailSettings.getInstance().getCalendarSyncLookBack());
        shadowOf(settings).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Three months", ((TextView) settings.findViewById(R.id.tv_sync_days_select)).getText().toString());
    }
}
