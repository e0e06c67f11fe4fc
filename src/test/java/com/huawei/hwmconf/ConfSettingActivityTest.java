package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest;
import com.huawei.hwmchat.model.ChatMessageRemindType;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.CallVideoToolbarHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ConfAudioToolbarHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ConfVideoToolbarHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ConfWebinarToolbarHandle;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J7: the meeting settings page as the meeting screen opens it (cloudlink://hwmeeting/conf?action=confsetting):
 * the host locks the meeting there (an attendee has no such switch), and leaving it goes back to the meeting
 * screen, unless it was opened from the subtitle record page. The way chat messages are announced, picked
 * there, is kept and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfSettingActivityTest extends MeetingPageTest<ConfSettingActivity> {
    @Before
    public void hostAMeeting() {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        HwmContext.getInstance().init(RuntimeEnvironment.getApplication());
        // what HWMSdk's start sets for the meeting layer
        Utils.setApplication(RuntimeEnvironment.getApplication());
        // the toolbar handles the SDK's start hands over from its configuration
        ConfUI.setToolbarMenuHandle(null, new CallVideoToolbarHandle(), new ConfAudioToolbarHandle(),
                new ConfVideoToolbarHandle(), new ConfWebinarToolbarHandle());
        engine.login("alice", "Alice");
        engine.createConf("Weekly", null, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ConfSettingActivity open(String url) {
        open(url, ConfSettingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void theHostLocksTheMeetingAndGoesBackToIt() {
        ConfSettingActivity settings = open("cloudlink://hwmeeting/conf?action=confsetting");
        CompoundButton lock = settings.findViewById(R.id.hwmconf_confsetting_lock_meeting);
        assertTrue(!lock.isChecked());
        // a finger on the switch: only a pressed switch is the user's
        lock.setPressed(true);
        lock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine.isLocked());

        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(InMeetingActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
    }

    @Test
    public void noiseReductionSwitchedThereReachesTheMediaEngine() {
        ConfSettingActivity settings = open("cloudlink://hwmeeting/conf?action=confsetting");
        CompoundButton noise = settings.findViewById(R.id.hwmconf_confsetting_noise_reduction);
        // switched one way and back: the media engine follows the switch each time
        for (int i = 0; i < 2; i++) {
            noise.setPressed(true);
            noise.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(noise.isChecked(), ChatPermissionSdkWrapper.getMediaApi().isNoiseReductionEnabled());
        }
    }

    @Test
    public void anAttendeeCannotLockTheMeeting() {
        String confId = engine.getMeetingInfo().getConfId();
        engine.leaveConf();
        engine.joinConf(confId, "", "Alice");
        shadowOf(Looper.getMainLooper()).idle();
        ConfSettingActivity settings = open("cloudlink://hwmeeting/conf?action=confsetting");
        assertNull(settings.findViewById(R.id.hwmconf_confsetting_lock_meeting));
    }

    @Test
    public void handingTheHostRoleOverRebuildsThePageOnce() {
        ConfSettingActivity settings = open("cloudlink://hwmeeting/conf?action=confsetting");
        AttendeeInfo bob = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        shadowOf(Looper.getMainLooper()).idle();
        engine.transferChairman(bob.getUserId());
        shadowOf(Looper.getMainLooper()).idle();
        // one panel of rows, an attendee's: no lock switch left from the host's
        assertEquals(1, ((ViewGroup) settings.findViewById(R.id.conf_setting_page)).getChildCount());
        assertNull(settings.findViewById(R.id.hwmconf_confsetting_lock_meeting));
    }

    @Test
    public void openedFromTheSubtitleRecordItGoesBackThere() {
        ConfSettingActivity settings = open("cloudlink://hwmeeting/conf?action=confsetting&frompage=subtitlesRecord");
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void theMessageNotifyModePickedIsKeptAndShown() {
        ConfSettingActivity settings = open("cloudlink://hwmeeting/conf?action=confsetting");
        String bullet = settings.getString(R.string.hwmconf_bullet_message_mode);
        View row = JoinedMeetingScreenTest.findByText(settings.findViewById(R.id.conf_setting_page),
                settings.getString(R.string.hwmconf_message_notify_mode));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View mode = JoinedMeetingScreenTest.findByText(sheet.getContentView(), bullet);
        while (!mode.hasOnClickListeners()) {
            mode = (View) mode.getParent();
        }
        mode.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the second mode offered: messages as bubbles, kept for the meeting screen and shown on the page
        assertEquals(ChatMessageRemindType.CHAT_BUBBLE.getId(), PreferenceUtils.read("mjet_preferences",
                "chat_message_remind", -1, settings));
        assertNotNull(JoinedMeetingScreenTest.findByText(row, bullet));
    }
}
