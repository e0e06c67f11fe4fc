package com.huawei.works.welive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.huawei.it.w3m.core.eventbus.PublicAccountEvent;
import com.huawei.it.w3m.core.mdm.utils.CloudSettingManager;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.stub.gateway.ApiGateway;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.AppSettingsCloudProvider;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.publicaccount.common.Constants;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.Initializer;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.stub.PubsubServer;
import com.huawei.works.publicaccount.ui.CategoryChatActivity;
import com.huawei.works.publicaccount.ui.PubsubListActivity;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.stub.LiveServer;
import com.huawei.works.videolive.view.pc.PcLiveActivity;
import com.huawei.works.videolive.view.pc.PcVodActivity;
import com.huawei.works.videolive.view.pc.vod.LiveViewRegistry;
import com.huawei.works.videolive.widget.LiveCommentView;
import com.huawei.works.videolive.widget.LiveIntroView;
import com.huawei.works.videolive.widget.pull.LivePullView;
import com.huawei.works.videolive.widget.pull.VodPullView;

import huawei.w3.MainActivity;
import huawei.w3.session.SessionManager;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Jobs B1-B3 and C1-C3 as the user reaches them from the app's start: from the launcher to the signed-in main
 * screen, its contacts tab's official accounts, and the live channel's chat. The channel's article on the running
 * live opens its room, which plays the stream with the live's comments and shows its intro; the article on a past
 * live opens its replay, whose quality the user switches. On a tenant that keeps media files inside the app, the
 * channel's clip, once downloaded, plays in the full-screen player, and its recording in the audio player, which plays
 * on in the background after the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFromStartTest {
    private static final String STREAM = "http://127.0.0.1:8380/live/v1/streams/webcast-7.m3u8";

    private static final String ORIGIN = "http://127.0.0.1:8380/live/v1/replays/webcast-8/origin.mp4";

    private static final String HD = "http://127.0.0.1:8380/live/v1/replays/webcast-8/720p.mp4";

    private final Application app = RuntimeEnvironment.getApplication();

    private final List<ActivityController<?>> screens = new ArrayList<>();

    private LiveServer live;

    private PubsubServer pubsub;

    /** The app's one host, with the live and public-account servers behind it. */
    private ApiGateway gateway;

    @Before
    public void setUp() throws Exception {
        SessionManager.getInstance().setMainActivityRunning(false);
        gateway = ApiGateway.start(0);
        live = gateway.live().addLive("webcast-7", "Quarterly all-hands", 1, STREAM)
                .describe("webcast-7", "Results and plans", "Alice||&||Host", "09:00\tOpening")
                .addComment("webcast-7", "bob", "Hello from Berlin").addComment("webcast-7", "carol", "Sound is fine")
                .addLive("webcast-8", "Product launch", 2, null)
                .addReplayClip("webcast-8", "clip-1", "Keynote", "Origin", ORIGIN, "720P", HD);
        pubsub = gateway.pubsub();
        pubsub.addAccount("live", "Live channel", "Broadcasts of the company", false);
        pubsub.follow("live");
        java.lang.reflect.Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
        for (String media : new String[]{STREAM, ORIGIN, HD}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media), new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", "t1");
        // the public-account sync starts once for the process, maybe in an earlier test: it starts again as at a
        // fresh start
        Initializer.getInstance().reset();
        Initializer.getInstance().start();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // the next tests' tenant lets media files out again
        saveLeakagePrevention("0");
        // the chat keeps the time of the last tap, which the next test's clock, starting again, would not pass
        java.lang.reflect.Field lastClick = com.huawei.works.publicaccount.ui.FastClickUtil.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        System.clearProperty("w3.api.host");
        gateway.stop();
        PubsubManager.close();
        Initializer.getInstance().reset();
    }

    @Test
    public void liveReplayAndRecordingsPlayFromTheAppsStart() throws Exception {
        // from the launcher to the main screen, its contacts tab and the official accounts there
        open(W3SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = open(MainActivity.class, next());
        ((ViewGroup) main.findViewById(huawei.w3.R.id.main_tab_bar)).findViewWithTag("welink.contacts").performClick();
        idle();
        View contacts = main.getSupportFragmentManager().findFragmentByTag("welink.contacts").getView();
        ContactsScreens.findText(contacts, main.getString(com.huawei.works.contact.R.string.contacts_header_official_accounts))
                .performClick();
        PubsubListActivity accounts = open(PubsubListActivity.class, next());

        // the live channel posts its articles, a clip and a recording
        article("n1", 1700000000000L, "Watch the all-hands live", "method://welink.live/openLive?liveId=webcast-7");
        article("n2", 1700000060000L, "Missed the launch? Watch it again", "ui://welink.live/PcVodActivity?liveId=webcast-8&startFrom=list");
        recording("f1", 1700000120000L, "51", "all-hands.mp4");
        recording("f2", 1700000180000L, "52", "all-hands.mp3");

        ListView followed = accounts.findViewById(com.huawei.works.publicaccount.R.id.pubsubListView);
        await(() -> followed.getAdapter() != null && followed.getAdapter().getCount() > followed.getHeaderViewsCount());
        int first = followed.getHeaderViewsCount();
        followed.performItemClick(followed.getAdapter().getView(first, null, followed), first, first);
        CategoryChatActivity chat = open(CategoryChatActivity.class, next());
        ListView messages = chat.findViewById(com.huawei.works.publicaccount.R.id.service_chat_list);
        await(() -> messages.getAdapter() != null && messages.getAdapter().getCount() - messages.getHeaderViewsCount() == 4);

        // B1, B3: the article on the running live opens its room: the stream plays with the live's comments, the
        // viewer's comment reaches the server, and the intro shows the live
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(messages, 0).findViewById(com.huawei.works.publicaccount.R.id.ll_single_news_content).performClick();
        PcLiveActivity room = open(PcLiveActivity.class, next());
        LivePullView player = LiveViewRegistry.getLivePullView();
        await(player::isPlaying);
        ViewPager tabs = room.findViewById(R.id.viewpager);
        LiveCommentView comments = (LiveCommentView) tabs.getChildAt(1);
        await(() -> comments.getMessageCount() == 2);
        assertEquals("bob: Hello from Berlin", comments.getMessageText(0).toString());
        ((EditText) comments.findViewById(R.id.live_input_edit)).setText("Greetings");
        comments.findViewById(R.id.live_input_send).performClick();
        await(() -> comments.getMessageCount() == 3 && live.comments("webcast-7").contains("me: Greetings"));
        LiveIntroView intro = (LiveIntroView) tabs.getChildAt(0);
        assertEquals("Quarterly all-hands", ((TextView) intro.findViewById(R.id.live_intro_tv_title)).getText().toString());
        close(room);

        // B2: back in the chat, the article on the past live opens its replay, which plays its first quality and
        // switches to another
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(messages, 1).findViewById(com.huawei.works.publicaccount.R.id.ll_single_news_content).performClick();
        PcVodActivity replay = open(PcVodActivity.class, next());
        VodPullView vod = (VodPullView) ((ViewGroup) replay.findViewById(R.id.video_container)).getChildAt(0);
        await(() -> vod.isPlaying() && ORIGIN.equals(vod.getCurrUrl()));
        ViewGroup qualities = vod.findViewById(R.id.live_vod_channels);
        qualities.getChildAt(1).performClick();
        await(() -> vod.isPlaying() && HD.equals(vod.getCurrUrl()));
        close(replay);

        // C1, C3: the tenant keeps media inside the app; the downloaded clip plays full screen in the app's player
        keepMediaInside();
        String decrypted = app.getFilesDir().getCanonicalPath() + "/mediacache/temp";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(decrypted), new ShadowMediaPlayer.MediaInfo(180000, 0));
        download("51_all-hands.mp4");
        row(messages, 2).findViewById(com.huawei.works.publicaccount.R.id.rl_pub_sub_chat_document).performClick();
        WeLiveVideoActivity video = open(WeLiveVideoActivity.class, next());
        WeLiveView screen = video.findViewById(com.huawei.works.welive.R.id.weVideo);
        await(screen::isPlaying);
        close(video);

        // C2, C3: the downloaded recording plays in the app's audio player, which plays on in the background when
        // the user leaves the page choosing so
        download("52_all-hands.mp3");
        row(messages, 3).findViewById(com.huawei.works.publicaccount.R.id.rl_pub_sub_chat_document).performClick();
        Intent audio = next();
        assertEquals(WeLiveAudioActivity.class.getName(), audio.getComponent().getClassName());
        ServiceController<WeLiveService> service = Robolectric.buildService(WeLiveService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WeLiveService.class),
                service.get().onBind(new Intent(app, WeLiveService.class).putExtra("weliveExtras",
                        audio.getBundleExtra("weliveExtras"))));
        ActivityController<WeLiveAudioActivity> page = Robolectric.buildActivity(WeLiveAudioActivity.class, audio).setup();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        await(() -> page.get().weLiveBinder != null && page.get().weLiveBinder.isPlaying());
        WeLiveService.WeLiveBinder binder = page.get().weLiveBinder;
        page.get().onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ArrayList<View> keepPlaying = new ArrayList<>();
        ask.getWindow().getDecorView().findViewsWithText(keepPlaying,
                app.getString(com.huawei.works.welive.R.string.welive_back_play_confirm), View.FIND_VIEWS_WITH_TEXT);
        keepPlaying.get(0).performClick();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        idle();
        assertTrue(binder.isPlaying());
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        service.destroy();
    }

    /** The tenant holds the data-leakage bundle and turns its prevention on: media files stay in the app. */
    private static void keepMediaInside() throws Exception {
        ModuleInjector.getInstance().register("welink.mdm-data", new BaseModule() {
        });
        saveLeakagePrevention("1");
    }

    private static void saveLeakagePrevention(String value) throws Exception {
        AppSettingsCloudProvider.getInstance().saveSettings(CloudSettingManager.MODULE, new JSONArray()
                .put(new JSONObject().put("key", "leakage_prevention").put("value", value)), null);
        CloudSettingManager.getInstance().resetDatas();
    }

    /** A file of the channel, as the chat keeps it once downloaded. */
    private static void download(String name) throws Exception {
        File file = new File(Constants.downloadPath() + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
    }

    private static void article(String id, long time, String title, String url) throws Exception {
        push(id, time, new JSONObject().put("MsgId", id).put("MsgType", "news").put("Articles", new JSONArray()
                .put(new JSONObject().put("Title", title).put("Description", title).put("Url", url))));
    }

    private static void recording(String id, long time, String mediaId, String fileName) throws Exception {
        push(id, time, new JSONObject().put("MsgId", id).put("MsgType", "file").put("MediaId", mediaId)
                .put("FileName", fileName));
    }

    /** A message of the live channel, as the push service posts it. */
    private static void push(String id, long time, JSONObject content) throws Exception {
        PublicAccountEvent event = new PublicAccountEvent();
        event.type = 0;
        event.content = new JSONObject().put("title", "wehxplatform-groupMgs").put("oprContext", new JSONArray()
                .put(new JSONObject().put("serviceNodeId", "live").put("messageId", id).put("sendTime", time)
                        .put("content", content.toString()))).toString();
        EventBus.getDefault().post(event);
        await(() -> ImageLoader.getInstance().queryMsg(id) != null);
    }

    private static View row(ListView list, int index) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(0, controller);
        idle();
        return controller.get();
    }

    private void close(Activity screen) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == screen) {
                screens.remove(controller);
                controller.pause().stop().destroy();
                return;
            }
        }
    }

    /** The page the app starts next, waited for 20 s at the most. */
    private Intent next() throws InterruptedException {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
