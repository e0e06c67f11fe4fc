package com.huawei.works.welive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * Playing a live stream full screen (job C1) as other modules open it, through WeLiveManager.doPlay: on mobile data
 * it waits for the user's consent, then plays; a call (audio focus lost for a while) pauses it and it plays on when
 * the focus comes back. Audio (job C2, through WeLiveManager.doAudioPlay) plays in WeLiveService, which keeps
 * playing in the foreground when the user leaves the page choosing to listen on in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class WeLivePlayerTest {
    private static final String AUDIO = "http://127.0.0.1:8380/live/v1/replays/webcast-1.m4a";
    private static final String STREAM = "http://127.0.0.1:8380/live/v1/streams/webcast-1.m3u8";

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field api = com.huawei.welink.core.api.WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new com.huawei.welink.core.api.AppApiImpl());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(600000, 0));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aLiveStreamPlaysAfterConsentAndPausesDuringACall() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        WeLiveManager.doPlay(app, STREAM);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WeLiveVideoActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<WeLiveVideoActivity> page = Robolectric.buildActivity(WeLiveVideoActivity.class, started)
                .setup();
        WeLiveVideoActivity activity = page.get();
        WeLiveView player = activity.findViewById(R.id.weVideo);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noWifiTipLayout).getVisibility());
        assertFalse(player.isPlaying());

        activity.findViewById(R.id.continueToWatch).performClick();
        waitFor(player::isPlaying);

        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app.getSystemService(
                Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        waitFor(player::isPlaying);
        page.pause().stop().destroy();
    }

    @Test
    public void audioKeepsPlayingInTheBackgroundAfterThePageCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(600000, 0));
        WeLiveManager.doAudioPlay(app, AUDIO, null, null, "Weekly talk", "Host");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WeLiveAudioActivity.class.getName(), started.getComponent().getClassName());
        ServiceController<WeLiveService> service = Robolectric.buildService(WeLiveService.class).create();
        // what the system hands the page when it binds (the page's own service intent carries the same extras)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WeLiveService.class),
                service.get().onBind(new Intent(app, WeLiveService.class).putExtra("weliveExtras",
                        started.getBundleExtra("weliveExtras"))));
        ActivityController<WeLiveAudioActivity> page = Robolectric.buildActivity(WeLiveAudioActivity.class, started)
                .setup();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        waitFor(() -> page.get().weLiveBinder != null && page.get().weLiveBinder.isPlaying());
        WeLiveService.WeLiveBinder binder = page.get().weLiveBinder;

        page.get().onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ArrayList<View> keepPlaying = new ArrayList<>();
        ask.getWindow().getDecorView().findViewsWithText(keepPlaying, app.getString(R.string.welive_back_play_confirm),
                View.FIND_VIEWS_WITH_TEXT);
        keepPlaying.get(0).performClick();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        idle();
        assertTrue(binder.isPlaying());
        assertTrue(shadowOf(service.get()).getLastForegroundNotification() != null);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(null, shadowOf(app).getNextStoppedService()); // the page left the service running
        service.destroy();
    }

    @Test
    public void theAudioPagesControlsWaitForThePlayerService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        onWifi(app);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(600000, 0));
        WeLiveManager.doAudioPlay(app, AUDIO, null, null, "Weekly talk", "Host");
        Intent started = shadowOf(app).getNextStartedActivity();
        ServiceController<WeLiveService> service = Robolectric.buildService(WeLiveService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WeLiveService.class),
                service.get().onBind(new Intent(app, WeLiveService.class).putExtra("weliveExtras",
                        started.getBundleExtra("weliveExtras"))));
        ActivityController<WeLiveAudioActivity> page = Robolectric.buildActivity(WeLiveAudioActivity.class, started)
                .create();
        WeLiveAudioActivity activity = page.get();
        assertNull(activity.weLiveBinder);

        // the user plays, picks a speed and drags the bar before the page is bound to the player service
        activity.findViewById(R.id.btnPlay).performClick();
        activity.findViewById(R.id.tvSpeed).performClick();
        ((ViewGroup) activity.findViewById(R.id.vodSpeedView)).getChildAt(2).performClick();
        SeekBar bar = activity.findViewById(R.id.seekBar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(bar.getMax() / 2);
        drag.onStopTrackingTouch(bar);

        page.start().resume().visible();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        waitFor(() -> activity.weLiveBinder != null && activity.weLiveBinder.isPlaying());
        page.pause().stop().destroy();
        service.destroy();
    }

    @Test
    public void aVideoPlaysOnWhenTheNetworkComesBack() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        onWifi(app);
        WeLiveManager.doPlay(app, STREAM);
        ActivityController<WeLiveVideoActivity> page = Robolectric.buildActivity(WeLiveVideoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        WeLiveView player = page.get().findViewById(R.id.weVideo);
        waitFor(player::isPlaying);

        loseNetwork(app);
        assertFalse(player.isPlaying());
        onWifi(app);
        waitFor(player::isPlaying);
        page.pause().stop().destroy();
    }

    @Test
    public void audioPlaysOnWhenTheNetworkComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        onWifi(app);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(600000, 0));
        WeLiveManager.doAudioPlay(app, AUDIO, null, null, "Weekly talk", "Host");
        Intent started = shadowOf(app).getNextStartedActivity();
        Intent bind = new Intent(app, WeLiveService.class).putExtra("weliveExtras", started.getBundleExtra("weliveExtras"));
        ServiceController<WeLiveService> service = Robolectric.buildService(WeLiveService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WeLiveService.class),
                service.get().onBind(bind));
        ActivityController<WeLiveAudioActivity> page = Robolectric.buildActivity(WeLiveAudioActivity.class, started)
                .setup();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        waitFor(() -> page.get().weLiveBinder != null && page.get().weLiveBinder.isPlaying());
        WeLiveService.WeLiveBinder binder = page.get().weLiveBinder;

        // on the page
        loseNetwork(app);
        assertFalse(binder.isPlaying());
        onWifi(app);
        waitFor(binder::isPlaying);

        // in the background: the user leaves the page listening on, and the system unbinds it
        page.get().onBackPressed();
        ArrayList<View> keepPlaying = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(keepPlaying,
                app.getString(R.string.welive_back_play_confirm), View.FIND_VIEWS_WITH_TEXT);
        keepPlaying.get(0).performClick();
        page.pause().stop().destroy();
        service.get().onUnbind(bind);
        loseNetwork(app);
        assertFalse(binder.isPlaying());
        onWifi(app);
        waitFor(binder::isPlaying);
        service.destroy();
    }

    @Test
    public void aVideoGoesWhereTheUserLetsGoOfItsBar() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        onWifi(app);
        String clip = "http://127.0.0.1:8380/live/v1/replays/webcast-1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(600000, 0));
        WeLiveManager.doPlay(app, clip);
        ActivityController<WeLiveVideoActivity> page = Robolectric.buildActivity(WeLiveVideoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        WeLiveView player = page.get().findViewById(R.id.weVideo);
        waitFor(player::isPlaying);
        idle();
        idle();

        // the player goes on reporting its position while the user drags the bar to the middle
        SeekBar bar = page.get().findViewById(R.id.welive_control_seek);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(300000);
        idle();
        idle();
        idle();
        drag.onStopTrackingTouch(bar);
        idle();
        assertTrue(player.getCurrentPosition() >= 300000);
        page.pause().stop().destroy();
    }

    @Test
    public void aLongerTrackStartsWhereAskedBeyondTheEndOfTheTrackBefore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        onWifi(app);
        String shortTalk = "http://127.0.0.1:8380/live/v1/replays/webcast-2.m4a";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(shortTalk), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(600000, 0));
        ServiceController<WeLiveService> service = Robolectric.buildService(WeLiveService.class).create();
        WeLiveService.WeLiveBinder binder = (WeLiveService.WeLiveBinder) service.get().onBind(
                new Intent(app, WeLiveService.class).putExtra("weliveExtras", new android.os.Bundle()));
        binder.setPath(shortTalk, 0);
        waitFor(() -> binder.getDuration() == 60000);
        binder.setPath(AUDIO, 70000);
        waitFor(() -> binder.getDuration() == 600000);
        assertTrue(binder.getCurrentPosition() >= 70000);
        service.destroy();
    }

    /** The phone is on Wi-Fi, and apps are told its network changed. */
    private static void onWifi(Application app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /** The phone loses its network, and apps are told. */
    private static void loseNetwork(Application app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
