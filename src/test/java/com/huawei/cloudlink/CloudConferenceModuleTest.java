package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.conference.service.MeetingService;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.MeetingFromStart;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.eventbus.ConfStatus;
import com.huawei.preconfui.eventbus.HardTerminalStateEvent;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.JoinConfActivity;
import com.huawei.preconfui.view.activity.PreConfRouteActivity;
import com.huawei.stub.gateway.ApiGateway;
import com.huawei.stub.meeting.MeetingGatewayServer;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.view.pc.PcLiveActivity;
import com.huawei.works.videolive.view.pc.vod.LiveViewRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;

/**
 * The meeting route module: the conference module's join by id (the route its pages open) reaches the
 * meeting SDK, which signs in as the app's user and joins the meeting another account made; a meeting ID that
 * names no meeting is told on the join page, which stays; the conference module hears of the meeting joined and of its
 * end (the meeting service runs meanwhile); an invitation taken during a live broadcast asks first, and leaving the
 * live for it closes the live's room; a meeting-room terminal for a meeting the user cannot join is told not to be in.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudConferenceModuleTest {
    private static final String STREAM = "http://127.0.0.1:8380/live/v1/streams/webcast-7.m3u8";

    @After
    public void leaveAndSignOut() {
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getConfCtrlApi().leaveConf(null);
        }
        HWMBizSdk.getLoginApiV2().logout(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void joiningByIdFromTheConferenceModuleEntersAnotherAccountsMeeting() throws Exception {
        Utils.setApplication(RuntimeEnvironment.getApplication());
        ConfManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        String confId = meetingOfAlice("2468");

        LoginManager.getInstance().login("bob", null);
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "ui://welink.conference/startIdJoinConf?itEventType=11&confId=" + confId + "&confPwd=2468&cam=0&mic=1");
        Robolectric.buildActivity(PreConfRouteActivity.class, nextStarted()).setup().pause().stop().destroy();
        Intent join = nextStarted();
        assertEquals(ConfJoinRouteActivity.class.getName(), join.getComponent().getClassName());
        Robolectric.buildActivity(ConfJoinRouteActivity.class, join).setup().pause().stop().destroy();

        Intent meeting = nextStarted();
        assertEquals(InMeetingActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals(ConfRouter.ACTION_JOIN_BY_ID, meeting.getAction());
        assertEquals(confId, NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        assertEquals("bob", NativeSDK.getConfStateApi().getSelfName().getName());
    }

    @Test
    public void aMeetingIdThatNamesNoMeetingIsToldOnTheJoinPageWhichStays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MeetingScreens screens = freshScreens(app);
        try {
            JoinConfActivity join = bobJoinsById(app, screens, "900999999");
            for (int i = 0; i < 400 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("The meeting ID or password does not exist.", ShadowToast.getTextOfLatestToast());
            assertFalse(join.isFinishing());
            assertFalse(NativeSDK.getConfMgrApi().isInConf());
        } finally {
            screens.closeAll();
        }
    }

    @Test
    public void theConferenceModuleIsToldOfTheMeetingJoinedAndOfItsEndWhileTheMeetingServiceRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MeetingScreens screens = freshScreens(app);
        String confId = MeetingFromStart.alicesMeeting(app);
        ConferencePages pages = new ConferencePages();
        EventBus.getDefault().register(pages);
        try {
            bobJoinsById(app, screens, confId);
            assertEquals(InMeetingActivity.class.getName(), screens.next().getComponent().getClassName());
            assertEquals(MeetingService.class.getName(), nextService(() -> shadowOf(app).getNextStartedService()));

            NativeSDK.getConfCtrlApi().leaveConf(null);
            MeetingScreens.idle();
            assertEquals(confId, pages.ended.getConfId());
            assertTrue(pages.ended.isEnd());
            assertEquals(MeetingService.class.getName(), nextService(() -> shadowOf(app).getNextStoppedService()));
        } finally {
            EventBus.getDefault().unregister(pages);
            screens.closeAll();
        }
    }

    @Test
    public void theMeetingServiceRunsInTheForegroundSoThatTheAppKeepsRunningInTheBackground() {
        MeetingService service = Robolectric.buildService(MeetingService.class).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void anInvitationTakenDuringALiveBroadcastIsJoinedOnceTheUserLeavesTheLive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MeetingScreens screens = freshScreens(app);
        ApiGateway gateway = ApiGateway.start(0);
        gateway.live().addLive("webcast-7", "Quarterly all-hands", 1, STREAM);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(600000, 0));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        PcLiveActivity live = null;
        try {
            MeetingFromStart.meetingsPage(app, screens, "alice");
            // Alice watches a live broadcast, whose room the live module opens
            AppRouter.getInstance().openUri("method://welink.live/openLive?liveId=webcast-7");
            live = screens.open(PcLiveActivity.class, screens.next());
            for (int i = 0; i < 400 && !LiveViewRegistry.getLivePullView().isPlaying(); i++) {
                Thread.sleep(50);
                MeetingScreens.idle();
            }
            assertTrue(LiveViewRegistry.getLivePullView().isPlaying());
            HwmNativeEngine engine = HwmNativeEngine.get();
            for (int i = 0; i < 400 && !engine.isLoggedIn(); i++) {
                Thread.sleep(50);
                MeetingScreens.idle();
            }
            // she is asked first; Cancel keeps her at the live
            answerInvitationDuringTheLive(screens, engine, "Cancel");
            assertFalse(NativeSDK.getConfStateApi().getConfIsConnected());
            assertTrue(LiveConfig.isLiveRunning());
            assertFalse(live.isFinishing());

            // invited again, she is in the meeting once she says OK, and the live room is left
            answerInvitationDuringTheLive(screens, engine, "OK");
            assertTrue(NativeSDK.getConfStateApi().getConfIsConnected());
            assertEquals("Budget review", NativeSDK.getConfStateApi().getMeetingInfo().getConfSubject());
            assertTrue(live.isFinishing());
            assertFalse(LiveConfig.isLiveRunning());
        } finally {
            // she leaves the live room too, so no live plays on for the next tests
            if (live != null) {
                live.onBackPressed();
            }
            screens.closeAll();
            gateway.stop();
            // the meeting gateway alone is the app's host again
            MeetingGatewayServer.start();
        }
    }

    /** Bob invites her during the live; she accepts, is asked whether to leave the live, and answers. */
    private static void answerInvitationDuringTheLive(MeetingScreens screens, HwmNativeEngine engine, String answer)
            throws Exception {
        assertEquals(SDKERR.SDKERR_SUCCESS, engine.inviteFrom("Bob", "bob", "Budget review", ConfMediaType.CONF_MEDIA_VIDEO));
        Intent ringing = screens.next();
        while (!ConfRouter.ACTION_NEW_INCOMING_CONF.equals(ringing.getAction())) {
            ringing = screens.next();
        }
        InMeetingActivity meeting = screens.open(InMeetingActivity.class, ringing);
        meeting.findViewById(com.huawei.hwmmobileconfui.R.id.conf_incoming)
                .findViewById(com.huawei.hwmmobileconfui.R.id.conf_accept_btn).performClick();
        MeetingScreens.idle();
        View askedView = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(JoinedMeetingScreenTest.findByText(askedView,
                "You are at a live broadcast. Leave it and take the meeting?"));
        assertFalse(NativeSDK.getConfStateApi().getConfIsConnected());
        View button = JoinedMeetingScreenTest.findByText(askedView, answer);
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        MeetingScreens.idle();
    }

    /** The screens of a fresh start of the app, with the meeting gateway running. */
    private static MeetingScreens freshScreens(Application app) throws Exception {
        MeetingScreens screens = new MeetingScreens(app);
        screens.freshStart();
        MeetingGatewayServer.start();
        return screens;
    }

    /** Bob, signed in, starts the app, opens Meetings and joins by this meeting ID: the join page. */
    private static JoinConfActivity bobJoinsById(Application app, MeetingScreens screens, String confId) throws Exception {
        ConfMainActivity meetings = MeetingFromStart.meetingsPage(app, screens, "bob");
        meetings.findViewById(com.huawei.preconfui.R.id.preconfui_main_join).performClick();
        JoinConfActivity join = screens.open(JoinConfActivity.class, screens.next());
        ((EditText) join.findViewById(com.huawei.preconfui.R.id.preconfui_join_id)).setText(confId);
        join.findViewById(com.huawei.preconfui.R.id.preconfui_join_button).performClick();
        screens.open(ConfJoinRouteActivity.class, screens.next());
        return join;
    }

    /** The class of the first service of this kind (started or stopped) that is the meeting service, or the last. */
    private static String nextService(java.util.function.Supplier<Intent> next) {
        String name = null;
        for (Intent service = next.get(); service != null; service = next.get()) {
            name = service.getComponent().getClassName();
            if (MeetingService.class.getName().equals(name)) {
                break;
            }
        }
        return name;
    }

    /** What the conference module's pages are told of the meetings. */
    public static class ConferencePages {
        private ConfStatus ended;

        @Subscribe
        public void onConfEnd(ConfStatus status) {
            ended = status;
        }
    }

    @Test
    public void aTerminalForAMeetingThatCannotBeJoinedIsToldNotToBeIn() throws Exception {
        Utils.setApplication(RuntimeEnvironment.getApplication());
        ConfManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        String confId = meetingOfAlice("1357");
        LoginManager.getInstance().login("bob", null);
        TerminalPage page = new TerminalPage();
        EventBus.getDefault().register(page);
        try {
            // the terminal page's join with a password that is not the meeting's
            AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "method://welink.cloudconference/inviteHardTerminal"
                    + "?orgId=org-7&number=0755100&numberType=2&confId=" + confId + "&confPwd="
                    + Base64.encodeToString("9999".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            for (int i = 0; i < 400 && page.told == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(page.told.isSuccess());
            assertFalse(NativeSDK.getConfMgrApi().isInConf());
        } finally {
            EventBus.getDefault().unregister(page);
        }
    }

    @Test
    public void aTerminalInvitedWhileThePhoneHasNoNetworkIsToldNotToBeIn() throws Exception {
        Utils.setApplication(RuntimeEnvironment.getApplication());
        ConfManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        String confId = meetingOfAlice("1357");
        LoginManager.getInstance().login("bob", null);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        TerminalPage page = new TerminalPage();
        EventBus.getDefault().register(page);
        try {
            // the terminal page's join with the meeting's password, while the phone is offline
            AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "method://welink.cloudconference/inviteHardTerminal"
                    + "?orgId=org-7&number=0755100&numberType=2&confId=" + confId + "&confPwd="
                    + Base64.encodeToString("1357".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            for (int i = 0; i < 100 && page.told == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(page.told);
            assertFalse(page.told.isSuccess());
            assertFalse(NativeSDK.getConfMgrApi().isInConf());
        } finally {
            EventBus.getDefault().unregister(page);
            shadowOf(network).setActiveNetworkInfo(before);
        }
    }

    /** What the terminal page is told. */
    public static class TerminalPage {
        private HardTerminalStateEvent told;

        @Subscribe
        public void onTold(HardTerminalStateEvent event) {
            told = event;
        }
    }

    /** Alice creates a meeting with this guest password through the SDK, leaves it and signs out. */
    private static String meetingOfAlice(String guestPwd) throws InterruptedException {
        ICloudLinkOpenApi api = HWMSdk.getOpenApi(RuntimeEnvironment.getApplication());
        JoinedMeetingScreenTest.aliceCreates(api, new CreateConfParam().setSubject("Review").setConfType(ConfType.CONF_VIDEO)
                .setNeedPassword(true).setGuestPwd(guestPwd));
        assertEquals(InMeetingActivity.class.getName(), nextStarted().getComponent().getClassName());
        String confId = NativeSDK.getConfStateApi().getMeetingInfo().getConfId();
        NativeSDK.getConfCtrlApi().leaveConf(null);
        HWMBizSdk.getLoginApiV2().logout(null);
        shadowOf(Looper.getMainLooper()).idle();
        return confId;
    }

    /** The page the app starts next, waited for 20 s at the most. */
    private static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 400 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
