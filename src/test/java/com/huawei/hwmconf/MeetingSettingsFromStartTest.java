package com.huawei.hwmconf;

import static com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the app's start, Alice hosts a meeting she starts now from the Meetings page. She opens the meeting's settings
 * from the More menu and locks the meeting there, then unlocks it, and goes back to the meeting (J7). When the
 * meeting is recorded in the cloud, as Bob asked her to, the meeting screen shows the recording badge (J6).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingSettingsFromStartTest {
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
    public void theHostLocksTheMeetingFromItsSettings() throws Exception {
        InMeetingActivity meeting = startNowFromTheAppsStart();
        more(meeting, R.id.hwmconf_inmeeting_conf_setting).performClick();
        idle();
        ConfSettingActivity settings = screens.open(ConfSettingActivity.class, screens.next());

        CompoundButton lock = settings.findViewById(R.id.hwmconf_confsetting_lock_meeting);
        assertFalse(lock.isChecked());
        // a finger on the switch: only a pressed switch is the user's
        lock.setPressed(true);
        lock.performClick();
        idle();
        assertTrue(engine.isLocked());
        lock.performClick();
        idle();
        assertFalse(engine.isLocked());

        settings.onBackPressed();
        Intent back = screens.next();
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
        screens.open(InMeetingActivity.class, back);
    }

    @Test
    public void theCloudRecordingShowsItsBadge() throws Exception {
        InMeetingActivity meeting = startNowFromTheAppsStart();
        View badge = meeting.findViewById(R.id.recording_component_wrapper);
        assertEquals(View.GONE, badge.getVisibility());

        // Bob asks Alice to record the meeting in the cloud; she starts it from his request
        AttendeeInfo bob = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        idle();
        engine.askToRecord(bob.getUserId(), true);
        idle();
        Dialog request = ShadowDialog.getLatestDialog();
        View start = findByText(request.getWindow().getDecorView(), meeting.getString(R.string.hwmconf_do_start));
        while (!start.hasOnClickListeners()) {
            start = (View) start.getParent();
        }
        start.performClick();
        idle();

        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.recording_component_image).getVisibility());
        assertEquals(View.GONE, meeting.findViewById(R.id.local_recording_component_image).getVisibility());
        assertNotNull(findByText(badge, meeting.getString(R.string.hwmconf_record_status_recording)));
    }

    /** The item of the meeting screen's More menu, opened from its toolbar. */
    private static View more(InMeetingActivity meeting, int item) {
        meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_inmeeting_more_btn).performClick();
        idle();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        return more.findViewById(item);
    }

    private InMeetingActivity startNowFromTheAppsStart() throws Exception {
        return MeetingStartedNow.fromTheAppsStart(app, screens);
    }

    private static void idle() {
        MeetingScreens.idle();
    }
}
