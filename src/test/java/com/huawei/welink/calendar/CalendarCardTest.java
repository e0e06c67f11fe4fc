package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailActivity;
import com.huawei.welink.calendar.ui.activity.MainActivity;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.stub.CloudServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The workbench calendar card (C1, C8): an event on the card the module exports opens its details through the card's
 * click service, and the card itself opens the calendar home marked as opened from the card.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarCardTest {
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
    public void eventOnTheCardOpensItsDetailsAndTheCardTheHome() throws Exception {
        long start = System.currentTimeMillis() / 60000 * 60000;
        AppRouter.getInstance().openUri("method://welink.calendar/createSchedule?scheduleContent=" + Uri.encode(
                "{\"subject\":\"Team lunch\",\"location\":\"Canteen\",\"startTime\":" + start + ",\"endTime\":" + (start + 60000) + "}"));
        Class<? extends View> cardType = ModuleInjector.getInstance().getModule("welink.calendar").getView("CalendarCardView");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup card = (ViewGroup) cardType.getConstructor(Context.class).newInstance(host);
        host.setContentView(card);
        await(() -> card.getChildCount() == 1 && ((TextView) card.getChildAt(0)).getText().toString().endsWith("Team lunch"));

        card.getChildAt(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CalendarScheduleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("isFromCard", false));
        Activity page = Robolectric.buildActivity(CalendarScheduleDetailActivity.class, detail).setup().get();
        assertEquals("Team lunch", ((TextView) page.findViewById(R.id.calendar_detail_subject)).getText().toString());
        assertEquals("Canteen", ((TextView) page.findViewById(R.id.calendar_detail_location)).getText().toString());

        card.performClick();
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("FromCard", home.getStringExtra("FromSource"));
        assertFalse(home.getBooleanExtra("Tomorrow", true));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
