package com.huawei.hwmconf;

import static com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.TransferChairParticipantActivity;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J4 transfer-and-leave from the app's start: Alice hosts the meeting she started now from the Meetings page, with
 * Bob in it. From the leave menu of the meeting screen's toolbar she chooses to hand over the host and leave; the
 * page that opens lists Bob (not her), and her tap on him makes him the host and takes her out of the meeting,
 * whose screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingTransferHostFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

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
    public void theHostHandsTheMeetingToBobAndLeaves() throws Exception {
        InMeetingActivity meeting = MeetingFromStart.startNow(app, screens);
        AttendeeInfo bob = HwmNativeEngine.get().admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        MeetingScreens.idle();

        meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_leave).performClick();
        MeetingScreens.idle();
        View item = findByText(shadowOf(app).getLatestPopupWindow().getContentView(),
                meeting.getString(R.string.hwmconf_trans_chair_and_leave_conf));
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        TransferChairParticipantActivity transfer = screens.open(TransferChairParticipantActivity.class, screens.next());
        ViewGroup list = transfer.findViewById(R.id.hwmconf_participant_list);
        assertEquals(1, list.getChildCount());
        assertEquals("Bob", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        MeetingScreens.idle();
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
        assertTrue(transfer.isFinishing());
        assertTrue(meeting.isFinishing());
        assertEquals(ConfRole.ROLE_HOST, bob.getRole());
    }
}
