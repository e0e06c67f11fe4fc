package com.huawei.works.videolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.mdm.utils.CloudSettingManager;
import com.huawei.welink.core.api.AppSettingsCloudProvider;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.videolive.stub.LiveServer;
import com.huawei.works.videolive.view.pc.PcVodActivity;
import com.huawei.works.videolive.widget.pull.VodPullView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * Watching a live's replay (job B2) as the app opens it, ui://welink.live/PcVodActivity: the first clip plays in its
 * first quality, and picking another quality plays that address on; a live without a replay says so. The replay screen takes the tenant's screenshot
 * policy for videos (MDM alias welink.video).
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
                .addLive("webcast-10", "Town hall", 2, null).start();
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
    public void tearDown() throws Exception {
        server.stop();
        System.clearProperty("w3.api.host");
        saveSecuritySettings("0", "0");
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

    @Test
    public void aQualityPickedOnceTheReplayMovedToItsNextClipPlaysThatClip() throws Exception {
        String opening = "http://127.0.0.1:8380/live/v1/replays/webcast-12/opening.mp4";
        String demo = "http://127.0.0.1:8380/live/v1/replays/webcast-12/demo.mp4";
        String demoHd = "http://127.0.0.1:8380/live/v1/replays/webcast-12/demo-720p.mp4";
        server.addLive("webcast-12", "Launch recap", 2, null)
                .addReplayClip("webcast-12", "clip-1", "Opening", "Origin", opening, "720P", HD)
                .addReplayClip("webcast-12", "clip-2", "Demo", "Origin", demo, "720P", demoHd);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(opening), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(demo), new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(demoHd), new ShadowMediaPlayer.MediaInfo(600000, 0));
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.live/PcVodActivity?liveId=webcast-12&startFrom=list");
        ActivityController<PcVodActivity> page = Robolectric.buildActivity(PcVodActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        VodPullView player = (VodPullView) ((ViewGroup) page.get().findViewById(R.id.video_container)).getChildAt(0);
        waitFor(() -> player.isPlaying() && opening.equals(player.getCurrUrl()));

        // the first clip ends and the replay goes on with the next one, whose other quality the user picks
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> player.isPlaying() && demo.equals(player.getCurrUrl()));
        ((ViewGroup) player.findViewById(R.id.live_vod_channels)).getChildAt(1).performClick();
        waitFor(() -> player.isPlaying() && demoHd.equals(player.getCurrUrl()));
        page.pause().stop().destroy();
    }

    /** The replay opened with its detail (as back from the small window) when no player is kept for it: it shows one. */
    @Test
    public void aReplayOpenedWithItsDetailAndNoKeptPlayerShowsAPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.huawei.works.videolive.common.entity.LiveDetail detail = new com.google.gson.Gson().fromJson(
                "{\"id\":\"webcast-8\",\"subject\":\"Product launch\",\"status\":2,\"videoList\":[{\"id\":\"clip-1\","
                        + "\"title\":\"Keynote\",\"urls\":{\"Origin\":\"" + ORIGIN + "\"}}]}",
                com.huawei.works.videolive.common.entity.LiveDetail.class);
        ActivityController<PcVodActivity> page = Robolectric.buildActivity(PcVodActivity.class,
                new Intent(app, PcVodActivity.class).putExtra("liveDetail", detail)).setup();
        assertTrue(((ViewGroup) page.get().findViewById(R.id.video_container)).getChildAt(0) instanceof VodPullView);
        page.pause().stop().destroy();
    }

    @Test
    public void aLiveWithoutAReplaySaysSoAndTheScreenClosesOnConfirm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.live/PcVodActivity?liveId=webcast-10&startFrom=list");
        ActivityController<PcVodActivity> page = Robolectric.buildActivity(PcVodActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.live_tip_no_exist_vod), shadowOf(tip).getMessage().toString());

        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
    }

    @Test
    public void aReplayIsKeptOutOfScreenshotsWhenTheTenantsPolicyControlsVideos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.live/PcVodActivity?liveId=webcast-8&startFrom=list");
        ActivityController<PcVodActivity> free = Robolectric.buildActivity(PcVodActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        assertEquals(0, free.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        free.pause().stop().destroy();

        // the tenant holds the screenshot control and turns it on for videos
        ModuleInjector.getInstance().register("welink.screenshot", new BaseModule() {
        });
        saveSecuritySettings("1", "1");
        AppRouter.getInstance().openUri(app, "ui://welink.live/PcVodActivity?liveId=webcast-8&startFrom=list");
        ActivityController<PcVodActivity> kept = Robolectric.buildActivity(PcVodActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE,
                kept.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        kept.pause().stop().destroy();
    }

    private static void saveSecuritySettings(String strategy, String video) throws Exception {
        AppSettingsCloudProvider.getInstance().saveSettings(CloudSettingManager.MODULE, new JSONArray()
                .put(new JSONObject().put("key", "strategy_screenshot_enable").put("value", strategy))
                .put(new JSONObject().put("key", "video_screenshot.enabled").put("value", video)), null);
        CloudSettingManager.getInstance().resetDatas();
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
