package com.huawei.works.videolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.works.videolive.stub.LiveServer;
import com.huawei.works.videolive.widget.LiveIntroView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live intro panel (job B3): speakers and schedule are laid out from their texts, and a speaker's employee number
 * is looked up on the live server (stand-in) and opens the person's contact card.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveIntroTest {
    private LiveServer server;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer().addPerson("a12345678", "alice").start();
        System.setProperty("w3.api.host", server.url());
        java.lang.reflect.Field api = com.huawei.welink.core.api.WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new com.huawei.welink.core.api.AppApiImpl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("w3.api.host");
    }

    @Test
    public void aSpeakersNumberOpensTheirContactCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiveIntroView intro = new LiveIntroView(app, "webcast-1");
        intro.setSpeaker("Alice a12345678||&||Chief editor\nBob||&||Host");
        intro.setSchedule("09:00\tOpening");
        LinearLayout speakers = intro.findViewById(R.id.live_intro_ll_speakers);
        assertEquals(4, speakers.getChildCount());
        assertEquals("Chief editor", ((TextView) speakers.getChildAt(1)).getText().toString());
        assertEquals(2, ((LinearLayout) intro.findViewById(R.id.live_intro_ll_schedules)).getChildCount());

        Spanned alice = (Spanned) ((TextView) speakers.getChildAt(0)).getText();
        ClickableSpan[] links = alice.getSpans(0, alice.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(speakers.getChildAt(0));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent card = shadowOf(app).getNextStartedActivity();
        assertTrue(card.getDataString().startsWith("ui://welink.contacts/userDetailController"));
        assertEquals("alice", card.getStringExtra("w3account"));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
