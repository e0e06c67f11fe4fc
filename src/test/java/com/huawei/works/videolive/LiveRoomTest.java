package com.huawei.works.videolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.works.videolive.common.data.EventMessageUtils;
import com.huawei.works.videolive.stub.LiveServer;
import com.huawei.works.videolive.view.pc.PcLiveActivity;
import com.huawei.works.videolive.view.pc.vod.LiveViewRegistry;
import com.huawei.works.videolive.widget.LiveCommentView;
import com.huawei.works.videolive.widget.LiveMeetCommentView;
import com.huawei.works.videolive.widget.pull.LivePullView;
import com.huawei.works.videolive.widget.pull.VodPullView;

import java.time.Duration;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Watching a live broadcast (job B1) as the app opens it, through the live module (method://welink.live/openLive):
 * the room plays the stream the live server names and shows the live's comments; a comment the viewer sends reaches
 * the server and comes back into the room. A live not started yet takes (and drops) the viewer's subscription; a live
 * the server does not know opens no room. A live that ends while watched shows its finished page, which opens its
 * replay. A meeting's live (type 1) has the meeting's chat for comments.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private static final String STREAM = "http://127.0.0.1:8380/live/v1/streams/webcast-7.m3u8";
    private static final String ENDING = "http://127.0.0.1:8380/live/v1/streams/webcast-13.m3u8";
    private static final String REPLAY = "http://127.0.0.1:8380/live/v1/replays/webcast-13/origin.mp4";
    private LiveServer server;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer().addLive("webcast-7", "Quarterly all-hands", 1, STREAM)
                .addComment("webcast-7", "bob", "Hello from Berlin").addComment("webcast-7", "carol", "Sound is fine")
                .addLive("webcast-9", "Town hall", 0, STREAM)
                .addLive("webcast-11", "Product launch", 0, STREAM).startsIn("webcast-11", 3000L)
                .addLive("webcast-13", "Closing talk", 1, ENDING)
                .addReplayClip("webcast-13", "clip-1", "Closing talk", "Origin", REPLAY)
                .addLive("webcast-15", "Board meeting", 1, STREAM).meeting("webcast-15", "conf-15").start();
        System.setProperty("w3.api.host", server.url());
        java.lang.reflect.Field api = com.huawei.welink.core.api.WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new com.huawei.welink.core.api.AppApiImpl());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ENDING), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(REPLAY), new ShadowMediaPlayer.MediaInfo(600000, 0));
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
    public void aLivePlaysWithItsCommentsAndTakesTheViewersComment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-7");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(PcLiveActivity.class.getName(), room.getComponent().getClassName());

        ActivityController<PcLiveActivity> page = Robolectric.buildActivity(PcLiveActivity.class, room).setup();
        LivePullView player = LiveViewRegistry.getLivePullView();
        waitFor(player::isPlaying);
        LiveCommentView comments = (LiveCommentView) ((androidx.viewpager.widget.ViewPager) page.get()
                .findViewById(R.id.viewpager)).getChildAt(1);
        waitFor(() -> comments.getMessageCount() == 2);
        assertEquals("bob: Hello from Berlin", comments.getMessageText(0).toString());

        EditText input = comments.findViewById(R.id.live_input_edit);
        input.setText("Greetings");
        comments.findViewById(R.id.live_input_send).performClick();
        waitFor(() -> comments.getMessageCount() == 3);
        assertEquals(Arrays.asList("bob: Hello from Berlin", "carol: Sound is fine", "me: Greetings"),
                server.comments("webcast-7"));
        assertEquals("me: Greetings", comments.getMessageText(2).toString());
        page.pause().stop().destroy();
    }

    @Test
    public void aLiveNotStartedYetTakesTheViewersSubscription() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-9");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<PcLiveActivity> page = Robolectric.buildActivity(PcLiveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LivePullView player = LiveViewRegistry.getLivePullView();
        TextView subscribe = player.findViewById(R.id.live_pull_subscribe);
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        assertEquals(app.getString(R.string.live_subscribe), subscribe.getText().toString());
        assertFalse(player.isPlaying());

        subscribe.performClick();
        waitFor(() -> server.isSubscribed("webcast-9"));
        waitFor(() -> app.getString(R.string.live_unsubscribe).contentEquals(subscribe.getText()));
        assertEquals(app.getString(R.string.live_reserve_success_inner), ShadowToast.getTextOfLatestToast());

        subscribe.performClick();
        waitFor(() -> !server.isSubscribed("webcast-9"));
        waitFor(() -> app.getString(R.string.live_subscribe).contentEquals(subscribe.getText()));
        page.pause().stop().destroy();
    }

    @Test
    public void aLiveNotStartedYetPlaysOnceItsCountdownEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-11");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<PcLiveActivity> page = Robolectric.buildActivity(PcLiveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LivePullView player = LiveViewRegistry.getLivePullView();
        assertFalse(player.isPlaying());

        server.setStatus("webcast-11", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(player::isPlaying);
        assertEquals(View.GONE, player.findViewById(R.id.live_pull_subscribe).getVisibility());
        page.pause().stop().destroy();
    }

    @Test
    public void aLiveThatEndsShowsItsFinishedPageWhichOpensTheReplay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-13");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<PcLiveActivity> page = Robolectric.buildActivity(PcLiveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LivePullView player = LiveViewRegistry.getLivePullView();
        waitFor(player::isPlaying);

        // the broadcast ends: its stream runs out and the server has it finished
        server.setStatus("webcast-13", 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> page.get().findViewById(R.id.live_finish_title) != null);
        assertEquals("Closing talk", ((TextView) page.get().findViewById(R.id.live_finish_title)).getText().toString());
        assertEquals(app.getString(R.string.live_finish_tip),
                ((TextView) page.get().findViewById(R.id.live_finish_tip)).getText().toString());

        page.get().findViewById(R.id.live_finish_replay).performClick();
        waitFor(() -> page.get().findViewById(R.id.video_container) != null);
        VodPullView replay = (VodPullView) ((ViewGroup) page.get().findViewById(R.id.video_container)).getChildAt(0);
        waitFor(() -> replay.isPlaying() && REPLAY.equals(replay.getCurrUrl()));
        page.pause().stop().destroy();
    }

    @Test
    public void aMeetingsLivePlaysWithTheMeetingsChatTheViewerWritesIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PcLiveActivity> page = openMeetingsLive(app);
        LivePullView player = LiveViewRegistry.getLivePullView();
        waitFor(player::isPlaying);
        View chat = ((androidx.viewpager.widget.ViewPager) page.get().findViewById(R.id.viewpager)).getChildAt(1);
        assertTrue(chat instanceof LiveMeetCommentView);

        // the live runs in meeting conf-15: the room signs in to the meeting's chat, and the viewer's message goes
        // there, not to the live's comments on the server
        LiveMeetCommentView meetChat = (LiveMeetCommentView) chat;
        waitFor(() -> {
            if (meetChat.getMessageCount() > 0) {
                return true;
            }
            ((EditText) meetChat.findViewById(R.id.live_input_edit)).setText("Hello board");
            meetChat.findViewById(R.id.live_input_send).performClick();
            return false;
        });
        assertEquals(1, meetChat.getMessageCount());
        assertTrue(meetChat.getMessageText(0).toString().endsWith("Hello board"));
        assertTrue(server.comments("webcast-15").isEmpty());
        page.pause().stop().destroy();
    }

    /** The viewer takes a meeting call from a meeting's live: its page closes and leaves the meeting's chat. */
    @Test
    public void aMeetingsLiveClosedForACallLeavesTheMeetingsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PcLiveActivity> page = openMeetingsLive(app);
        LiveMeetCommentView meetChat = (LiveMeetCommentView) ((androidx.viewpager.widget.ViewPager) page.get()
                .findViewById(R.id.viewpager)).getChildAt(1);
        waitFor(() -> {
            meetChat.sendMessage("Hello board");
            return meetChat.getMessageCount() > 0;
        });
        int count = meetChat.getMessageCount();

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app)
                .sendBroadcastSync(new Intent("conf_status_notification").putExtra("confStatus", 1));
        assertTrue(page.get().isFinishing());
        meetChat.sendMessage("Still here?");
        assertEquals(count, meetChat.getMessageCount());
        page.pause().stop().destroy();
    }

    @Test
    public void aRedPacketsNoticeShowsOverThePlayingLive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-7");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<PcLiveActivity> page = Robolectric.buildActivity(PcLiveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LivePullView player = LiveViewRegistry.getLivePullView();
        waitFor(player::isPlaying);

        // the red-packet module posts its event on the app's bus; the room takes its message over the player
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.huawei.it.w3m.core.eventbus.RedPacketEvent(
                "{\"message\":\"bob sent a red packet\"}"));
        TextView notice = player.findViewById(R.id.live_pull_state);
        waitFor(() -> notice.getVisibility() == View.VISIBLE && "bob sent a red packet".contentEquals(notice.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, notice.getVisibility());
        page.pause().stop().destroy();
    }

    @Test
    public void aLiveThatEndsWhileTheAppIsInTheBackgroundShowsItsFinishedPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-7");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<PcLiveActivity> page = Robolectric.buildActivity(PcLiveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LivePullView player = LiveViewRegistry.getLivePullView();
        waitFor(player::isPlaying);

        // the user leaves the app (the screen's state is saved), then the room learns that the live ended
        page.pause().saveInstanceState(new Bundle()).stop();
        page.get().showFinish(EventMessageUtils.getLiveDetail());
        page.start().resume();
        waitFor(() -> page.get().findViewById(R.id.live_finish_title) != null);
        assertEquals("Quarterly all-hands", ((TextView) page.get().findViewById(R.id.live_finish_title)).getText().toString());
        page.pause().stop().destroy();
    }

    @Test
    public void aNoticeOverTheNotWifiTipDoesNotStartTheLiveOnMobileData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-7");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<PcLiveActivity> page = Robolectric.buildActivity(PcLiveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LivePullView player = LiveViewRegistry.getLivePullView();
        TextView state = player.findViewById(R.id.live_pull_state);
        waitFor(() -> state.getVisibility() == View.VISIBLE && app.getString(R.string.live_not_wifi_tip).contentEquals(state.getText()));

        // a red packet's notice takes the tip's place; the viewer taps the notice, not the tip
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.huawei.it.w3m.core.eventbus.RedPacketEvent(
                "{\"message\":\"bob sent a red packet\"}"));
        waitFor(() -> "bob sent a red packet".contentEquals(state.getText()));
        state.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(player.isMobileDataAllowed());
        assertFalse(player.isPlaying());
        page.pause().stop().destroy();
    }

    @Test
    public void aLiveTheServerDoesNotKnowOpensNoRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-404");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.live_error_get_live), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Alice opens the live of meeting conf-15 by its route. */
    private static ActivityController<PcLiveActivity> openMeetingsLive(Application app) throws Exception {
        LoginManager.getInstance().login("alice", "tenant-a");
        AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-15");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(PcLiveActivity.class, shadowOf(app).getNextStartedActivity()).setup();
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
