package com.huawei.hwmconf;

import static com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.TargetLanguageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the app's start, Alice hosts a meeting she starts now from the Meetings page. She opens the meeting's settings
 * from the More menu and locks the meeting there, unlocks it and locks it again, and goes back to the meeting, whose
 * toolbar shows the lock while the meeting is locked (J7). When the
 * host starts the cloud recording from the record panel, the meeting screen shows the recording badge; the badge
 * opens the panel again, where she stops the recording once she confirms it (J6). Her enterprise gives its
 * meetings real-time subtitles: she picks in the settings the language they are translated into. The picture ratio she
 * picks there is kept: the settings opened again show it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingSettingsFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void setApplication() {
        screens.freshStart();
        // a fresh process knows of no locked meeting (an earlier test class may have locked one)
        ConfUIConfig.getInstance().setConfLocked(false);
    }

    @After
    public void leaveAndSignOut() {
        screens.leaveAndSignOut();
        engine.setCorpConfig("corpEnableRealTimeSubtitle", "false");
    }

    @Test
    public void theHostLocksTheMeetingFromItsSettings() throws Exception {
        InMeetingActivity meeting = startNowFromTheAppsStart();
        ConfSettingActivity settings = settingsOf(meeting);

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
        lock.performClick();
        idle();

        // the meeting screen she goes back to shows the locked meeting's lock, until the meeting is unlocked
        settings.onBackPressed();
        Intent back = screens.next();
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
        meeting = screens.open(InMeetingActivity.class, back);
        View locked = meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_lock);
        assertEquals(View.VISIBLE, locked.getVisibility());
        engine.lockConf(false);
        idle();
        assertEquals(View.GONE, locked.getVisibility());
    }

    @Test
    public void theHostRecordsFromTheRecordPanelAndStopsFromTheBadge() throws Exception {
        InMeetingActivity meeting = startNowFromTheAppsStart();
        View badge = meeting.findViewById(R.id.recording_component_wrapper);
        assertEquals(View.GONE, badge.getVisibility());

        // the record panel from the More menu: start
        more(meeting, R.id.hwmconf_inmeeting_recording_start).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_record_state_btn).performClick();
        idle();
        assertEquals(CloudRecordState.CLOUD_RECORD_RUNNING,
                NativeSDK.getConfStateApi().getConfCloudRecord().getCloudRecordState());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.recording_component_image).getVisibility());
        assertEquals(View.GONE, meeting.findViewById(R.id.local_recording_component_image).getVisibility());
        assertNotNull(findByText(badge, meeting.getString(R.string.hwmconf_record_status_recording)));

        // the badge opens the panel again: stop, asked in a prompt of its tip, Cancel and Stop recording
        Dialog prompt = stopFromTheBadge(badge);
        assertNotNull(findByText(prompt.getWindow().getDecorView(),
                meeting.getString(R.string.hwmconf_self_end_record_tip)));
        tap(prompt, meeting.getString(R.string.hwmconf_dialog_cancle_btn_str));
        assertFalse(prompt.isShowing());
        assertEquals(CloudRecordState.CLOUD_RECORD_RUNNING,
                NativeSDK.getConfStateApi().getConfCloudRecord().getCloudRecordState());

        // stop, confirmed in the prompt
        prompt = stopFromTheBadge(badge);
        tap(prompt, meeting.getString(R.string.hwmconf_stop_recording));
        assertFalse(prompt.isShowing());
        assertEquals(CloudRecordState.CLOUD_RECORD_STOPPED,
                NativeSDK.getConfStateApi().getConfCloudRecord().getCloudRecordState());
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** The stop prompt of the record panel that the recording badge opens. */
    private static Dialog stopFromTheBadge(View badge) {
        badge.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cloud_record_stop).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, String button) {
        clickable(findByText(dialog.getWindow().getDecorView(), button)).performClick();
        idle();
    }

    @Test
    public void sheChoosesTheLanguageHerSubtitlesAreTranslatedInto() throws Exception {
        // her enterprise gives its meetings real-time subtitles
        engine.setCorpConfig("corpEnableRealTimeSubtitle", "true");
        InMeetingActivity meeting = startNowFromTheAppsStart();
        ConfSettingActivity settings = settingsOf(meeting);

        String english = settings.getString(R.string.hwmconf_english);
        View language = pick(settings, R.string.hwmconf_subtitle_translation_language, english);
        assertEquals(english, ((TextView) language.findViewById(R.id.conf_participant_type)).getText().toString());
        assertEquals(TargetLanguageType.SUBTITLE_LANGUAGE_EN.getValue(), SubtitlesManager.getInstance().getSubtitlesLanguage());
    }

    @Test
    public void herPictureRatioIsKeptForTheSettingsOpenedAgain() throws Exception {
        InMeetingActivity meeting = startNowFromTheAppsStart();
        ConfSettingActivity settings = settingsOf(meeting);
        String originalSize = settings.getString(R.string.hwmconf_picture_ratio_original_size);
        View ratio = pick(settings, R.string.hwmconf_picture_ratio, originalSize);
        assertEquals(originalSize, ((TextView) ratio.findViewById(R.id.sub_item_name)).getText().toString());

        settings.onBackPressed();
        meeting = screens.open(InMeetingActivity.class, screens.next());
        settings = settingsOf(meeting);
        ratio = clickable(findByText(settings.getWindow().getDecorView(), settings.getString(R.string.hwmconf_picture_ratio)));
        assertEquals(originalSize, ((TextView) ratio.findViewById(R.id.sub_item_name)).getText().toString());
    }

    /** The meeting's settings, opened from the More menu of its screen. */
    private ConfSettingActivity settingsOf(InMeetingActivity meeting) throws InterruptedException {
        more(meeting, R.id.hwmconf_inmeeting_conf_setting).performClick();
        idle();
        return screens.open(ConfSettingActivity.class, screens.next());
    }

    /** The settings row of this title, tapped, and the choice picked in the sheet it opens: the row. */
    private View pick(ConfSettingActivity settings, int title, String choice) {
        View row = clickable(findByText(settings.getWindow().getDecorView(), settings.getString(title)));
        row.performClick();
        idle();
        clickable(findByText(shadowOf(app).getLatestPopupWindow().getContentView(), choice)).performClick();
        idle();
        return row;
    }

    /** The view that takes the clicks on this one: itself or the nearest parent that does. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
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
        return MeetingFromStart.startNow(app, screens);
    }

    private static void idle() {
        MeetingScreens.idle();
    }
}
