package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.data.cloud.SourceAdapterBean;
import com.huawei.welink.calendar.model.manager.cloud.CloudServerDAOImpl;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.ui.activity.CalendarNewSettingActivity;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.stub.CloudServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The calendar and the mailbox (C1): when a mailbox signs in, the calendar module takes it as its mail account and
 * the calendar settings offer the mailbox's sync range; once the mailbox is unbound in the mail settings, the calendar
 * settings no longer offer it, and the mail settings go back to the app's main screen. A mailbox signed in after
 * another account used the calendar clears that account's calendar settings and syncs the whole calendar, the past
 * year too.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarMailAccountTest {
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer();
        CalendarTestHost.signIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        AccountUtil.isMailLoginSuccess = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mailboxSignInAndUnbindReachTheCalendarSettings() throws Exception {
        assertEquals(View.GONE, syncDaysRow(calendarSettings()).getVisibility());
        MailApi.getInstance().saveLogin("alice@corp.example", "EAS", true);
        await(AccountUtil::isMailLoginSuccess);
        assertEquals(View.VISIBLE, syncDaysRow(calendarSettings()).getVisibility());

        // the app's task: its main screen at the bottom, where the mail settings go back to once unbound
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), "huawei.w3.MainActivity");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        AppRouter.getInstance().openUri("ui://welink.mail/mailSettings");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity mailSettings = Robolectric.buildActivity(page, intent).setup().get();
        View unbind = mailSettings.findViewById(com.huawei.welink.mail.R.id.ll_untie_mail);
        assertEquals(View.VISIBLE, unbind.getVisibility());
        unbind.performClick();
        click((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                mailSettings.getString(com.huawei.welink.mail.R.string.mail_update));
        await(() -> !AccountUtil.isMailLoginSuccess());
        await(() -> shadowOf(mailSettings).peekNextStartedActivity() != null);
        assertEquals(task.baseActivity, shadowOf(mailSettings).getNextStartedActivity().getComponent());
        assertEquals(View.GONE, syncDaysRow(calendarSettings()).getVisibility());
    }

    @Test
    public void mailboxOfAnotherAccountClearsTheCalendarAndSyncsTheWholeYear() throws Exception {
        CalendarPreferences.saveSyncConfig(1, true);
        CalendarPreferences.setFirstInstall(false);
        CalendarPreferences.setLastAccount("bob@corp.example");
        long start = System.currentTimeMillis() / 1000 / 86400 * 86400 - 30 * 86400 + 9 * 3600;
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:ev-past\r\nSUMMARY:Last month\r\nDTSTART:"
                + utc.format(new Date(start * 1000)) + "\r\nDTEND:" + utc.format(new Date(start * 1000 + 3600000))
                + "\r\nORGANIZER:mailto:alice@corp.example\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
        assertEquals(201, new CloudServerDAOImpl().createCalendar("ev-past.ics", ics).execute().getCode());
        ModuleInjector.getInstance().inject("welink.calendar");

        MailApi.getInstance().saveLogin("alice@corp.example", "EAS", true);
        await(() -> CalendarEventCache.getInstance().getEvent("ev-past") != null);
        assertEquals("alice@corp.example", CalendarPreferences.getLastAccount());
        assertFalse(CalendarPreferences.isSyncEnabled());
    }

    /** An account saved by an earlier sign-in, its mailbox not signed in now: the calendar sources offer no email calendar. */
    @Test
    public void aMailboxNotSignedInOffersNoEmailSource() {
        AccountUtil.saveAccount("alice@corp.example", "alice", "t1", "token");
        Activity settings = Robolectric.buildActivity(CalendarNewSettingActivity.class).setup().get();
        ListAdapter sources = ((ListView) settings.findViewById(R.id.calendar_source_lv)).getAdapter();
        assertTrue(sources.getCount() > 0);
        for (int i = 0; i < sources.getCount(); i++) {
            assertNotEquals(SourceAdapterBean.DataType.OUTLOOK, ((SourceAdapterBean) sources.getItem(i)).dataType);
        }
    }

    private static Activity calendarSettings() throws Exception {
        AppRouter.getInstance().openUri("ui://welink.calendar/settingview");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static View syncDaysRow(Activity settings) {
        return settings.findViewById(R.id.setting_sync_days_layout);
    }

    private static boolean click(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child.performClick();
            }
            if (child instanceof ViewGroup && click((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
