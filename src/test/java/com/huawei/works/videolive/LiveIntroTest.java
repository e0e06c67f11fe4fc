package com.huawei.works.videolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.videolive.stub.LiveServer;
import com.huawei.works.videolive.view.pc.PcLiveActivity;
import com.huawei.works.videolive.widget.LiveIntroView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * The live intro panel (job B3), the room's first tab as the live module opens it: the live's title, speakers and
 * schedule from the live server, and a speaker's employee number is looked up on the server and opens the person's
 * contact card.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveIntroTest {
    private static final String STREAM = "http://127.0.0.1:8380/live/v1/streams/webcast-1.m3u8";
    private LiveServer server;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer().addPerson("a12345678", "alice").addLive("webcast-1", "Editors' round", 1, STREAM)
                .describe("webcast-1", "What the editors plan", "Alice a12345678||&||Chief editor\nBob||&||Host",
                        "09:00\tOpening")
                .start();
        System.setProperty("w3.api.host", server.url());
        java.lang.reflect.Field api = com.huawei.welink.core.api.WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new com.huawei.welink.core.api.AppApiImpl());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(600000, 0));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("w3.api.host");
    }

    @Test
    public void theRoomsIntroShowsTheLiveAndASpeakersNumberOpensTheirContactCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-1");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<PcLiveActivity> page = Robolectric.buildActivity(PcLiveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LiveIntroView intro = (LiveIntroView) ((ViewPager) page.get().findViewById(R.id.viewpager)).getChildAt(0);
        assertEquals("Editors' round", ((TextView) intro.findViewById(R.id.live_intro_tv_title)).getText().toString());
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
        page.pause().stop().destroy();
    }

    @Test
    public void aSpeakerOrScheduleLineWithOnlyTheSeparatorIsLeftOut() throws Exception {
        server.addLive("webcast-3", "Editors' questions", 1, STREAM)
                .describe("webcast-3", "Questions to the editors", "Bob||&||Host\n||&||", "10:00\tQuestions\n\t");
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-3");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<PcLiveActivity> page = Robolectric.buildActivity(PcLiveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LiveIntroView intro = (LiveIntroView) ((ViewPager) page.get().findViewById(R.id.viewpager)).getChildAt(0);
        LinearLayout speakers = intro.findViewById(R.id.live_intro_ll_speakers);
        assertEquals(2, speakers.getChildCount());
        assertEquals("Host", ((TextView) speakers.getChildAt(1)).getText().toString());
        assertEquals(2, ((LinearLayout) intro.findViewById(R.id.live_intro_ll_schedules)).getChildCount());
        page.pause().stop().destroy();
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
