package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.BookConfActivity;
import com.huawei.preconfui.view.activity.PreConfRouteActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * From the app's start: another app (a calendar) hands the app a link to book a meeting at the time the
 * user picked there (welink://welink.conference/openConf, event 9): the app's splash passes it to the meeting
 * module's routing page, which opens the booking page at that time, and the meeting is booked for it. And a
 * meeting's link (event 11: its meeting ID and password are the third and fourth parts after the link's "#/"),
 * handed over the same way, joins the meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingLinkFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void freshStart() {
        screens.freshStart();
    }

    @After
    public void closeScreens() {
        screens.leaveAndSignOut();
    }

    @Test
    public void anotherAppsBookingLinkBooksTheMeetingAtItsTime() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", null);
        long begin = (System.currentTimeMillis() / 3600000L + 7 * 24) * 3600000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        String time = format.format(new Date(begin)) + "~" + format.format(new Date(begin + 90 * 60000L));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("welink://welink.conference/openConf?itEventType=9&time="
                + Uri.encode(Uri.encode(time)))).setPackage(app.getPackageName());
        ActivityInfo taker = app.getPackageManager().resolveActivity(link, 0).activityInfo;
        screens.open(W3SplashScreenActivity.class, link.setClassName(taker.packageName, taker.name));
        screens.open(PreConfRouteActivity.class, screens.next());

        BookConfActivity book = screens.open(BookConfActivity.class, screens.next());
        ((EditText) book.findViewById(R.id.preconfui_book_subject)).setText("Vendor call");
        book.findViewById(R.id.preconfui_book_confirm).performClick();
        PreConfPages.idleUntil(book::isFinishing);
        JsonObject kept = gateway.meetings().values().iterator().next();
        assertEquals("Vendor call", kept.get("subject").getAsString());
        assertEquals(begin, kept.get("startTime").getAsLong());
        assertEquals(begin + 90 * 60000L, kept.get("endTime").getAsLong());
    }

    @Test
    public void anotherAppsMeetingLinkJoinsTheMeeting() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", null);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        // her calendar booked the meeting through the module's API; its invitation's link is in a mail
        PreConfPages.bookOutside("{\"subject\":\"Launch\",\"startTime\":" + System.currentTimeMillis()
                + ",\"duration\":30,\"confType\":\"1\"}");
        JsonObject kept = gateway.meetings().values().iterator().next();
        String meetingLink = "https://meeting.example/#/m/j/" + kept.get("confId").getAsString() + "/"
                + kept.get("guestPwd").getAsString();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("welink://welink.conference/startLinkConf"
                + "?itEventType=11&confUrl=" + Uri.encode(Uri.encode(meetingLink)))).setPackage(app.getPackageName());
        ActivityInfo taker = app.getPackageManager().resolveActivity(link, 0).activityInfo;
        screens.open(W3SplashScreenActivity.class, link.setClassName(taker.packageName, taker.name));

        // the routing page joins by the link's meeting ID and password, through the meeting part, up to its screen
        Intent page = screens.next();
        while (!InMeetingActivity.class.getName().equals(page.getComponent().getClassName())) {
            screens.open(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page);
            page = screens.next();
        }
        screens.open(InMeetingActivity.class, page);
        assertEquals(kept.get("confId").getAsString(), NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
    }
}
