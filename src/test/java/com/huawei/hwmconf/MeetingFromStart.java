package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;

import static com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.cloudlink.MeetingScreens;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.CreateConfActivity;
import com.huawei.preconfui.view.activity.JoinConfActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import huawei.w3.MainActivity;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import java.time.Duration;

/**
 * A meeting screen reached from the app's start through its Meetings page: a meeting started now, or one joined by
 * its id.
 */
public final class MeetingFromStart {
    private MeetingFromStart() {
    }

    /** Alice, signed in, starts a meeting now from the Meetings page of the app she starts, and hosts it. */
    static InMeetingActivity startNow(Application app, MeetingScreens screens) throws Exception {
        MeetingGatewayServer.start();
        ConfMainActivity meetings = meetingsPage(app, screens, "alice");
        meetings.findViewById(com.huawei.preconfui.R.id.preconfui_main_create).performClick();
        CreateConfActivity create = screens.open(CreateConfActivity.class, screens.next());
        ((EditText) create.findViewById(com.huawei.preconfui.R.id.preconfui_create_subject)).setText("Design review");
        create.findViewById(com.huawei.preconfui.R.id.preconfui_create_confirm).performClick();
        return meetingScreen(screens);
    }

    /** Alice's meeting (she created it elsewhere), joined by Bob by its id from the Meetings page of the app he starts. */
    static InMeetingActivity joinAlicesMeeting(Application app, MeetingScreens screens) throws Exception {
        MeetingGatewayServer.start();
        String confId = alicesMeeting(app);

        ConfMainActivity meetings = meetingsPage(app, screens, "bob");
        meetings.findViewById(com.huawei.preconfui.R.id.preconfui_main_join).performClick();
        JoinConfActivity join = screens.open(JoinConfActivity.class, screens.next());
        ((EditText) join.findViewById(com.huawei.preconfui.R.id.preconfui_join_id)).setText(confId);
        join.findViewById(com.huawei.preconfui.R.id.preconfui_join_button).performClick();
        return meetingScreen(screens);
    }

    /** Alice makes a meeting through the meeting SDK on her device, leaves it there and signs out: its id. */
    public static String alicesMeeting(Application app) {
        JoinedMeetingScreenTest.aliceCreates(HWMSdk.getOpenApi(app),
                new CreateConfParam().setSubject("Weekly").setConfType(ConfType.CONF_VIDEO));
        assertEquals(InMeetingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        String confId = NativeSDK.getConfStateApi().getMeetingInfo().getConfId();
        NativeSDK.getConfCtrlApi().leaveConf(null);
        HWMBizSdk.getLoginApiV2().logout(null);
        MeetingScreens.idle();
        return confId;
    }

    /** The account, signed in, starts the app and taps Meetings; the meeting permissions are granted. */
    public static ConfMainActivity meetingsPage(Application app, MeetingScreens screens, String account)
            throws Exception {
        MainActivity main = mainScreen(app, screens, account);
        findByText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Meetings").performClick();
        return screens.open(ConfMainActivity.class, screens.next());
    }

    /** The account, signed in, starts the app, whose main screen shows; the meeting permissions are granted. */
    static MainActivity mainScreen(Application app, MeetingScreens screens, String account) throws Exception {
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login(account, null);
        screens.open(W3SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = screens.open(MainActivity.class, screens.next());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        return main;
    }

    /** The pages the app starts up to the meeting screen, each shown, and the meeting screen. */
    private static InMeetingActivity meetingScreen(MeetingScreens screens) throws Exception {
        Intent page = screens.next();
        while (!InMeetingActivity.class.getName().equals(page.getComponent().getClassName())) {
            screens.open(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page);
            page = screens.next();
        }
        return screens.open(InMeetingActivity.class, page);
    }
}
