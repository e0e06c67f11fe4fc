package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.eventbus.ConfStatus;
import com.huawei.preconfui.eventbus.JoinConfResultEvent;
import com.huawei.preconfui.view.activity.BookConfActivity;
import com.huawei.preconfui.view.activity.ConfSettingActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;
import com.huawei.stub.tup.TupEngine;
import com.huawei.preconfui.view.activity.PreConfRouteActivity;
import com.huawei.welink.core.api.PrivilegeStrings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The booking module as other parts reach it: its exported methods and its routing page.
 */
@RunWith(RobolectricTestRunner.class)
public class PreConfModuleTest {
    @Test
    public void exportedMethodsAnswerFromTenantSettingsAndTheCallEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginManager.getInstance().login("alice", null);
        AppRouter router = AppRouter.getInstance();
        assertEquals(Boolean.TRUE, router.openUri(app, "method://welink.conference/getCreateMeetingPermission"));
        PrivilegeStrings.getInstance().setString("meeting_create", "0");
        assertEquals(Boolean.FALSE, router.openUri(app, "method://welink.conference/getCreateMeetingPermission"));

        assertEquals(Boolean.FALSE, router.openUri(app, "method://welink.conference/isRegisteredSuccess"));
        router.openUri(app, "method://welink.conference/executeRegister");
        assertEquals(Boolean.TRUE, router.openUri(app, "method://welink.conference/isRegisteredSuccess"));
        router.openUri(app, "method://welink.conference/startCall?calleeInfo=80001&itEventType=12");
        assertEquals(Integer.valueOf(1), router.openUri(app, "method://welink.conference/isCallOrConfExist"));
        router.openUri(app, "method://welink.conference/executeDeregister");
    }

    /**
     * What the meeting parts call (com.huawei.conference.v1's toolbars, NotifyHandler and
     * MeetingNotifyCallback, mediaserviceui's ConfJoinManager): the share and notice permissions,
     * and the meeting's info, end and join results, the last two handed to the pages as events.
     */
    @Test
    public void methodsTheMeetingPartsCallAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter router = AppRouter.getInstance();
        Object share = router.openUri(app, "method://welink.conference/getShareScreenPermission");
        assertEquals(share, router.openUri(app, "method://welink.conference/screenshotAndSharingPermission"));
        assertEquals(share, router.openUri(app, "method://welink.conference/getAnonSharePermission"));
        PrivilegeStrings.getInstance().setString("meeting_poc", "1");
        assertEquals(Boolean.FALSE, router.openUri(app, "method://welink.conference/isShowExtNotice"));
        PrivilegeStrings.getInstance().setString("meeting_ext_notice", "1");
        assertEquals(Boolean.TRUE, router.openUri(app, "method://welink.conference/isShowExtNotice"));

        Pages pages = new Pages();
        List<Object> events = pages.events;
        EventBus.getDefault().register(pages);
        try {
            router.openUri(app, "method://welink.conference/commonObjectMethod?methodName=confInfoNotify&result="
                    + Uri.encode(("{\"confId\":\"900000001\",\"confName\":\"Sync\"}")));
            router.openUri(app, "method://welink.conference/commonBoolMethod?methodName=joinConf&result=false");
            router.openUri(app, "method://welink.conference/commonObjectMethod?methodName=confEnd&result="
                    + Uri.encode(("{\"code\":0,\"confId\":\"900000001\",\"end\":true}")));
        } finally {
            EventBus.getDefault().unregister(pages);
        }
        assertEquals(2, events.size());
        assertEquals(false, ((JoinConfResultEvent) events.get(0)).isSuccess());
        assertEquals("900000001", ((ConfStatus) events.get(1)).getConfId());
        assertEquals(true, ((ConfStatus) events.get(1)).isEnd());
    }

    /**
     * Another part books a meeting through the module's methods, reads it, changes it and cancels it, each on the
     * gateway.
     */
    @Test
    public void meetingBookedReadChangedAndCancelledThroughTheModulesMethods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        String start = ",\"startTime\":" + (System.currentTimeMillis() + 86400000L) + ",\"duration\":30,\"confType\":\"1\"}";
        JsonObject booked = PreConfPages.bookOutside("{\"subject\":\"Review\"" + start);
        String bookingId = booked.get("bookingId").getAsString();
        String read = AppRouter.getInstance().openUri(app, "method://welink.conference/getConfDetailOutside?entry=test"
                + "&meetingType=cloud&body=" + Uri.encode("{\"bookingId\":\"" + bookingId + "\"}"));
        // the detail comes back URL-encoded
        assertEquals("Review", JsonParser.parseString(Uri.decode(read)).getAsJsonObject().getAsJsonObject("response")
                .get("subject").getAsString());

        AppRouter.getInstance().openUri(app, "method://welink.conference/editConfOutside?entry=test&bookingId=" + bookingId
                + "&body=" + Uri.encode("{\"subject\":\"Design review\"" + start));
        assertEquals("Design review", gateway.meetings().get(bookingId).get("subject").getAsString());

        AppRouter.getInstance().openUri(app, "method://welink.conference/cancelConfOutSide?entry=test&body="
                + Uri.encode("{\"confId\":\"" + booked.get("confId").getAsString() + "\",\"meetingType\":\"cloud\"}"));
        assertEquals(0, gateway.meetings().size());
    }

    /**
     * The settings page as its route opens it: HD video first is kept for the user and reaches the
     * call engine while it is registered.
     */
    @Test
    public void settingsPageKeepsHdVideoFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginManager.getInstance().login("alice", null);
        PreConfPages.moduleOnThisApp();
        AppRouter.getInstance().openUri(app, "method://welink.conference/executeRegister");
        try {
            Activity page = PreConfPages.open("ui://welink.conference/conferenceSettings", ConfSettingActivity.class);
            CheckBox hdVideo = page.findViewById(R.id.preconfui_setting_hd_video);
            assertEquals(false, hdVideo.isChecked());
            hdVideo.performClick();
            assertEquals(true, TupEngine.isHdVideoPriority());
            page = PreConfPages.open("ui://welink.conference/conferenceSettings", ConfSettingActivity.class);
            assertEquals(true, ((CheckBox) page.findViewById(R.id.preconfui_setting_hd_video)).isChecked());
        } finally {
            AppRouter.getInstance().openUri(app, "method://welink.conference/executeDeregister");
            TupEngine.setHdVideoPriority(false);
        }
    }

    /**
     * The routing page's other events: 4 and 8 open the meetings page, 6 the same from the
     * assistant (from=athena), 7 the start-now page with the media type asked for.
     */
    @Test
    public void eventsRouteToTheirPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[][] routes = {{"4", "ConfMainActivity", null}, {"8", "ConfMainActivity", null},
            {"6", "ConfMainActivity", "athena"}, {"7", "CreateConfActivity", "0"}};
        for (String[] route : routes) {
            PreConfRouteActivity activity = (PreConfRouteActivity) PreConfPages.open(
                    "ui://welink.conference/openConf?confType=0&itEventType=" + route[0], PreConfRouteActivity.class);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.huawei.preconfui.view.activity." + route[1], page.getComponent().getClassName());
            assertEquals(route[2], page.getStringExtra("7".equals(route[0]) ? "confType" : "from"));
            assertEquals(true, activity.isFinishing());
        }
    }

    @Test
    public void bookEventRoutesToBookingWithTimeAsBeginAndDuration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.conference/openConf?itEventType=9&confType=1&time="
                + Uri.encode(Uri.encode("2026-12-20 10:00:00~2026-12-20 11:30:00")));
        Intent route = shadowOf(app).getNextStartedActivity();
        PreConfRouteActivity activity = Robolectric.buildActivity(PreConfRouteActivity.class, route).setup().get();
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookConfActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("90", book.getStringExtra("duration"));
        assertEquals(String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .parse("2026-12-20 10:00:00").getTime()), book.getStringExtra("beginTime"));
    }

    /** A page that waits for the meeting's end and join results. */
    public static class Pages {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEnd(ConfStatus status) {
            events.add(status);
        }

        @Subscribe
        public void onJoin(JoinConfResultEvent result) {
            events.add(result);
        }
    }
}
