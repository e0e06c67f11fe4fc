package com.huawei.welink.calendar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.core.api.AppApiImpl;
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
 * Font size (C1): when the user's font size is saved through the platform, the calendar module draws the workbench
 * card it exports again, so the card reads today's events anew.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFontSizeTest {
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
    public void newFontSizeRedrawsTheCard() throws Exception {
        Class<? extends View> cardType = ModuleInjector.getInstance().getModule("welink.calendar").getView("CalendarCardView");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup card = (ViewGroup) cardType.getConstructor(Context.class).newInstance(host);
        host.setContentView(card);
        await(() -> card.getChildCount() == 1 && "No events".equals(firstText(card)));

        Events review = new Events();
        review.setSubject("Font review");
        review.setDtStart(System.currentTimeMillis() / 60000 * 60);
        review.setDtEnd(review.getDtStart() + 60);
        assertTrue(CalendarEventCache.getInstance().saveEvent(review));
        idle(300);
        assertTrue("No events".equals(firstText(card)));

        new AppApiImpl().saveFontPercent(1.25f);
        await(() -> firstText(card).endsWith("Font review"));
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
