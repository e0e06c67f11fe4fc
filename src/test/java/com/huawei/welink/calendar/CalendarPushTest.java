package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hwmail.eventbus.CalendarEvent;
import com.huawei.welink.calendar.model.manager.cloud.CloudServerDAOImpl;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.stub.CloudServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Calendar push (C1): the module of the registry takes a pushed change of the user's calendar, syncs it from the
 * cloud calendar and has the workbench card it exports drawn again with the new event; a push that names no event
 * leaves the card as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarPushTest {
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer();
        CalendarTestHost.signIn(server);
        CalendarTestHost.emptyDay();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pushedEventIsSyncedAndShownOnTheCard() throws Exception {
        Class<? extends View> cardType = ModuleInjector.getInstance().getModule("welink.calendar").getView("CalendarCardView");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup card = (ViewGroup) cardType.getConstructor(Context.class).newInstance(host);
        host.setContentView(card);
        await(() -> card.getChildCount() == 1 && "No events".equals(firstText(card)));

        long start = System.currentTimeMillis() / 60000 * 60000;
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:ev-7\r\nSUMMARY:Sprint planning\r\nDTSTART:"
                + utc.format(new Date(start)) + "\r\nDTEND:" + utc.format(new Date(start + 3600000))
                + "\r\nORGANIZER:mailto:bob@corp.example\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
        assertEquals(201, new CloudServerDAOImpl().createCalendar("ev-7.ics", ics).execute().getCode());

        EventBus.getDefault().post(new CalendarEvent("add", Collections.emptyList(), Collections.emptyList()));
        idle(1000);
        assertEquals("No events", firstText(card));

        EventBus.getDefault().post(new CalendarEvent("add", Collections.singletonList("ev-7"), Collections.singletonList("ev-7")));
        await(() -> firstText(card).endsWith("Sprint planning"));
    }

    private static String firstText(ViewGroup card) {
        return card.getChildCount() == 0 ? "" : ((TextView) card.getChildAt(0)).getText().toString();
    }

    private static void idle(long ms) throws InterruptedException {
        for (long i = 0; i < ms; i += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            idle(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
