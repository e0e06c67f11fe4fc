package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.it.w3m.core.privacy.PrivacyManager;

import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J1 anonymous join from the app's start: a user not signed in to the app opens a meeting's link (another app hands
 * it over); the splash gives it to the meeting module, whose join goes through the meeting SDK as a guest (its
 * anonymous join), up to the meeting screen in the meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingLinkSignedOutFromStartTest {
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
    public void signedOutUsersMeetingLinkJoinsAsGuest() throws Exception {
        String confId = MeetingFromStart.alicesMeeting(app);

        PrivacyManager.getInstance().signPrivacy();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        String meetingLink = "https://meeting.example/#/m/j/" + confId;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("welink://welink.conference/startLinkConf"
                + "?itEventType=11&confUrl=" + Uri.encode(Uri.encode(meetingLink)))).setPackage(app.getPackageName());
        ActivityInfo taker = app.getPackageManager().resolveActivity(link, 0).activityInfo;
        screens.open(W3SplashScreenActivity.class, link.setClassName(taker.packageName, taker.name));

        Intent page = screens.next();
        while (!InMeetingActivity.class.getName().equals(page.getComponent().getClassName())) {
            screens.open(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page);
            page = screens.next();
        }
        assertEquals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF, page.getAction());
        screens.open(InMeetingActivity.class, page);
        assertEquals(confId, NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
    }
}
