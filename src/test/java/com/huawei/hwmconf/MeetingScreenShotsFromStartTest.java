package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.WindowManager;

import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * conf-ui's J16 from the app's start: Alice starts a meeting now from the Meetings page. Carol, its co-host on
 * another device, forbids screenshots of it: Alice's meeting screen keeps its window out of screenshots, also once
 * she comes back to it from the home screen. Carol allows them again, and the
 * window may be captured again.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreenShotsFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void setApplication() {
        screens.freshStart();
    }

    @After
    public void leaveAndSignOut() {
        screens.leaveAndSignOut();
    }

    @Test
    public void aCohostForbidsScreenShotsOfTheMeeting() throws Exception {
        InMeetingActivity meeting = MeetingFromStart.startNow(app, screens);
        AttendeeInfo carol = engine.admit("Carol", "carol", ConfRole.ROLE_COHOST);
        MeetingScreens.idle();
        assertFalse(isSecure(meeting));

        assertEquals(SDKERR.SDKERR_SUCCESS, engine.forbidScreenShotsFrom(carol.getUserId(), true));
        MeetingScreens.idle();
        assertTrue(isSecure(meeting));
        screens.toBackground();
        screens.showAgain(meeting);
        assertTrue(isSecure(meeting));

        assertEquals(SDKERR.SDKERR_SUCCESS, engine.forbidScreenShotsFrom(carol.getUserId(), false));
        MeetingScreens.idle();
        assertFalse(isSecure(meeting));
    }

    private static boolean isSecure(InMeetingActivity meeting) {
        return (meeting.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }
}
