package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.calendar.model.manager.cloud.CloudServerDAOImpl;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.ui.activity.MainActivity;
import com.huawei.welink.stub.CloudServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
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
import org.robolectric.android.controller.ActivityController;

/**
 * Timed sync (C1): the calendar home syncs the cloud calendar when it opens and every quarter of an hour after; while
 * the app is in the background (its last screen stopped) the calendar module stops the timed sync, and once the app
 * is in front again the next sync comes a quarter of an hour later.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarForegroundSyncTest {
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
    public void timedSyncStopsInTheBackgroundAndGoesOnInFront() throws Exception {
        put("ev-8", "Kick-off");
        AppRouter.getInstance().openUri("ui://welink.calendar");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, home).setup();
        await(() -> CalendarEventCache.getInstance().getEvent("ev-8") != null);

        controller.pause().stop();
        // syncs begun before the app went to the background (the module's first and the home's) end first
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        put("ev-9", "Retro");
        idle(Duration.ofMinutes(16));
        assertNull(CalendarEventCache.getInstance().getEvent("ev-9"));

        controller.start().resume();
        idle(Duration.ofMinutes(14));
        assertNull(CalendarEventCache.getInstance().getEvent("ev-9"));
        idle(Duration.ofMinutes(2));
        await(() -> CalendarEventCache.getInstance().getEvent("ev-9") != null);
    }

    /** An event of tomorrow put into the user's cloud calendar. */
    private static void put(String uid, String subject) throws Exception {
        long start = System.currentTimeMillis() / 1000 / 86400 * 86400 + 86400 + 9 * 3600;
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:" + uid + "\r\nSUMMARY:" + subject + "\r\nDTSTART:"
                + utc.format(new Date(start * 1000)) + "\r\nDTEND:" + utc.format(new Date(start * 1000 + 3600000))
                + "\r\nORGANIZER:mailto:alice@corp.example\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
        assertEquals(201, new CloudServerDAOImpl().createCalendar(uid + ".ics", ics).execute().getCode());
    }

    /** Lets this much time pass on the main thread, and the background syncs it starts end. */
    private static void idle(Duration time) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
