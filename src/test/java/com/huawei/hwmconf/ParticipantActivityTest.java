package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The meeting's participants: the toolbar's participants button of a joined meeting opens the participant page with
 * the meeting's attendees; tapping one offers the actions the own role may take on them, carried out in the meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantActivityTest {
    private final ICloudLinkOpenApi api = HWMSdk.getOpenApi(RuntimeEnvironment.getApplication());

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private ActivityController<InMeetingActivity> meeting;

    private ActivityController<ParticipantActivity> page;

    @Before
    public void setApplication() {
        Utils.setApplication(RuntimeEnvironment.getApplication());
        // the meeting SDK follows the screens from the process's first start on; each test here starts a new one
        HCActivityManager.getActivityStack().clear();
        HCActivityManager.getInstance().register(RuntimeEnvironment.getApplication());
    }

    @After
    public void leaveAndSignOut() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        if (meeting != null) {
            meeting.pause().stop().destroy();
        }
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getConfCtrlApi().leaveConf(null);
        }
        HWMBizSdk.getLoginApiV2().logout(null);
        idle();
    }

    @Test
    public void theHostRenamesAnAttendeeFromTheParticipantPage() {
        JoinedMeetingScreenTest.aliceCreates(api, new CreateConfParam().setSubject("Weekly").setConfType(ConfType.CONF_VIDEO));
        ParticipantActivity activity = openParticipantsFromTheMeetingScreen();
        View list = activity.findViewById(R.id.hwmconf_participant_list);
        assertNotNull(findByText(list, "Bob"));

        findByText(list, "Bob").performClick();
        idle();
        View rename = ShadowDialog.getLatestDialog().findViewById(R.id.hwmconf_menu_rename);
        rename.performClick();
        idle();
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bob", dialog.getInputText());
        dialog.getEditText().setText("Robert");
        findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.hwmconf_dialog_confirm_btn_str)).performClick();
        idle();

        assertEquals("Robert", attendee("bob@example.com").getName());
        assertNotNull(findByText(list, "Robert"));
        assertNull(findByText(list, "Bob"));
    }

    @Test
    public void leavingThePageBeforeTheRenameIsAnsweredClosesItCleanly() throws Exception {
        JoinedMeetingScreenTest.aliceCreates(api, new CreateConfParam().setSubject("Weekly").setConfType(ConfType.CONF_VIDEO));
        ParticipantActivity activity = openParticipantsFromTheMeetingScreen();
        findByText(activity.findViewById(R.id.hwmconf_participant_list), "Bob").performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.hwmconf_menu_rename).performClick();
        idle();
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        dialog.getEditText().setText("Robert");
        View confirm = findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.hwmconf_dialog_confirm_btn_str));
        // confirmed off the main thread, so the SDK's answer is posted to it and arrives after the user has left
        Thread sdk = new Thread(confirm::performClick);
        sdk.start();
        sdk.join();
        page.pause().stop().destroy();
        page = null;
        idle();
        assertEquals("Robert", attendee("bob@example.com").getName());
    }

    @Test
    public void anAttendeeMayRenameOnlyThemselves() {
        JoinedMeetingScreenTest.aliceCreates(api, new CreateConfParam().setSubject("Weekly").setConfType(ConfType.CONF_VIDEO));
        // alice closes the meeting screen and joins her meeting again by its id: as an attendee now, not its host
        Robolectric.buildActivity(InMeetingActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().pause().stop().destroy();
        JoinedMeetingScreenTest.rejoinById(api);
        ParticipantActivity activity = openParticipantsFromTheMeetingScreen();
        View list = activity.findViewById(R.id.hwmconf_participant_list);

        findByText(list, "Bob").performClick();
        idle();
        Dialog bobSheet = ShadowDialog.getLatestDialog();
        assertTrue(bobSheet.isShowing());
        assertNull(bobSheet.findViewById(R.id.hwmconf_menu_rename));
        bobSheet.dismiss();

        findByText(list, "Al" + activity.getString(R.string.hwmconf_participant_me)).performClick();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.hwmconf_menu_rename));
    }

    /** Bob enters alice's meeting; alice taps the participants button of the meeting screen. */
    private ParticipantActivity openParticipantsFromTheMeetingScreen() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InMeetingActivity.class.getName(), started.getComponent().getClassName());
        meeting = Robolectric.buildActivity(InMeetingActivity.class, started).setup();
        idle();
        engine.admit("Bob", "bob@example.com", ConfRole.ROLE_ATTENDEE);
        idle();
        meeting.get().findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_inmeeting_participants_btn).performClick();
        idle();
        Intent participants = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ParticipantActivity.class.getName(), participants.getComponent().getClassName());
        page = Robolectric.buildActivity(ParticipantActivity.class, participants).setup();
        idle();
        return page.get();
    }

    private AttendeeInfo attendee(String accountId) {
        for (AttendeeInfo info : engine.getAttendees()) {
            if (accountId.equals(info.getAccountId())) {
                return info;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
