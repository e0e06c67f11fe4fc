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
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.videolive.stub.LiveServer;
import com.huawei.works.videolive.view.pc.PcVodActivity;
import com.huawei.works.videolive.widget.pull.VodPullView;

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
 * Watching a live's replay (job B2) as the app opens it, ui://welink.live/PcVodActivity: the first clip plays in its
 * first quality, and picking another quality plays that address on.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayTest {
    private static final String ORIGIN = "http://127.0.0.1:8380/live/v1/replays/webcast-8/origin.mp4";
    private static final String HD = "http://127.0.0.1:8380/live/v1/replays/webcast-8/720p.mp4";
    private LiveServer server;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer().addLive("webcast-8", "Product launch", 2, null)
                .addReplayClip("webcast-8", "clip-1", "Keynote", "Origin", ORIGIN, "720P", HD, "4K", "ignored")
                .start();
        System.setProperty("w3.api.host", server.url());
        java.lang.reflect.Field api = com.huawei.welink.core.api.WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new com.huawei.welink.core.api.AppApiImpl());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ORIGIN), new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HD), new ShadowMediaPlayer.MediaInfo(600000, 0));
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
    public void aReplayPlaysAndSwitchesQuality() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.live/PcVodActivity?liveId=webcast-8&startFrom=list");
        Intent replay = shadowOf(app).getNextStartedActivity();
        assertEquals(PcVodActivity.class.getName(), replay.getComponent().getClassName());

        ActivityController<PcVodActivity> page = Robolectric.buildActivity(PcVodActivity.class, replay).setup();
        VodPullView player = (VodPullView) ((ViewGroup) page.get().findViewById(R.id.video_container)).getChildAt(0);
        waitFor(player::isPlaying);
        assertEquals(ORIGIN, player.getCurrUrl());
        ViewGroup qualities = player.findViewById(R.id.live_vod_channels);
        assertEquals(2, qualities.getChildCount());
        assertEquals(app.getString(R.string.live_high_1), ((TextView) qualities.getChildAt(1)).getText().toString());

        qualities.getChildAt(1).performClick();
        waitFor(() -> HD.equals(player.getCurrUrl()) && player.isPlaying());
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
