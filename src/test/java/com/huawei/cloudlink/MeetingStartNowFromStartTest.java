package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest;
import com.huawei.conference.ConfSessionCache;
import com.huawei.hwmconf.presentation.CommonUiConfig;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.CreateConfActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import huawei.w3.MainActivity;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * #4 from the app's start: Alice, signed in, goes from the launcher to the Meetings page and starts a meeting now.
 * The meeting is booked on the gateway and joined by its id through the meeting route and the SDK's open API; the
 * engine learns it from the gateway, the host password makes her its host, the meeting screen shows it, and ending
 * it from the screen's leave menu ends it for all. The conference module hears of the meeting through its notify
 * handler: it keeps the meeting's booking from the conference service, and the meeting screen lets her share only as
 * her tenant allows (hers does not); the meeting's end clears what it kept. Back on the Meetings page, joining the
 * meeting from its detail brings her back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingStartNowFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void setApplication() {
        screens.freshStart();
        ConfSessionCache.getInstance().setConfInfo(null);
        ConfSessionCache.getInstance().setBookingId(null);
        CommonUiConfig.getInstance().setHasSharePermission(true);
    }

    @After
    public void leaveAndSignOut() {
        screens.leaveAndSignOut();
    }

    @Test
    public void startingAMeetingNowOnTheMeetingsPageJoinsItsHostAndEndingItEndsIt() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", null);
        open(W3SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = open(MainActivity.class, next());
        JoinedMeetingScreenTest.findByText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Meetings").performClick();
        ConfMainActivity meetings = open(ConfMainActivity.class, next());

        // start now, with a subject; the user lets the app use the microphone and camera and read the phone's state
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        meetings.findViewById(com.huawei.preconfui.R.id.preconfui_main_create).performClick();
        CreateConfActivity create = open(CreateConfActivity.class, next());
        ((EditText) create.findViewById(com.huawei.preconfui.R.id.preconfui_create_subject)).setText("Incident call");
        create.findViewById(com.huawei.preconfui.R.id.preconfui_create_confirm).performClick();
        Intent page = next();
        while (!InMeetingActivity.class.getName().equals(page.getComponent().getClassName())) {
            open(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page);
            page = next();
        }
        InMeetingActivity meeting = open(InMeetingActivity.class, page);

        // the meeting booked on the gateway is the one joined, with Alice as its host
        assertEquals(1, gateway.meetings().size());
        JsonObject booked = gateway.meetings().values().iterator().next();
        assertEquals(booked.get("confId").getAsString(), NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        assertEquals(ConfRole.ROLE_HOST, NativeSDK.getConfStateApi().getSelfRole());
        // she joined with the camera on, as her meeting settings have it
        assertEquals(DeviceStatus.DEVICE_ON, NativeSDK.getDeviceMgrApi().getCameraState());
        // the engine's notices reached the meeting screen and the page that started it
        TextView title = meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_title);
        assertEquals("Incident call", title.getText().toString());
        // the start page closes a moment after the join
        for (int i = 0; i < 400 && !create.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(create.isFinishing());
        // the conference module heard of it: the service's detail gave its booking, and her tenant lets no one share
        for (int i = 0; i < 400 && ConfSessionCache.getInstance().getBookingId() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(booked.get("bookingId").getAsString(), ConfSessionCache.getInstance().getBookingId());
        assertEquals(booked.get("startTime").getAsLong(), ConfSessionCache.getInstance().getConfInfo().getConfStartTime());
        assertFalse(CommonUiConfig.getInstance().isHasSharePermission());

        // back on the Meetings page the meeting is listed; joining it from its detail brings her back to it
        screens.showAgain(meetings);
        ListView list = meetings.findViewById(com.huawei.preconfui.R.id.preconfui_main_list);
        int row = -1;
        for (int i = 0; i < 400 && row < 0; i++) {
            for (int j = 0; j < list.getCount(); j++) {
                row = list.getItemAtPosition(j) instanceof ConfDetail && booked.get("bookingId").getAsString()
                        .equals(((ConfDetail) list.getItemAtPosition(j)).getBookingId()) ? j : row;
            }
            Thread.sleep(50);
            idle();
        }
        shadowOf(list).performItemClick(row);
        ConfDetailActivity detail = open(ConfDetailActivity.class, next());
        View join = detail.findViewById(com.huawei.preconfui.R.id.preconfui_detail_join);
        for (int i = 0; i < 400 && !join.isEnabled(); i++) {
            Thread.sleep(50);
            idle();
        }
        join.performClick();
        open(ConfReturnRouteActivity.class, next());
        Intent back = next();
        assertEquals(InMeetingActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());

        // the host ends it from the leave menu: the meeting is over for all and the screen closes
        meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_leave).performClick();
        idle();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        View end = JoinedMeetingScreenTest.findByText(menu.getContentView(), meeting.getString(R.string.hwmconf_pop_item_end_conf));
        assertNotNull(end);
        while (!end.hasOnClickListeners()) {
            end = (View) end.getParent();
        }
        end.performClick();
        idle();
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
        assertTrue(meeting.isFinishing());
        assertNull(ConfSessionCache.getInstance().getConfInfo());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return screens.open(type, intent);
    }

    private Intent next() throws InterruptedException {
        return screens.next();
    }

    private static void idle() {
        MeetingScreens.idle();
    }
}
