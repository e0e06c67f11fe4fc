package com.huawei.cloudlink.openapi.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.LoginParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.ParticipantCameraState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * J3 / conf-ui J1, J4: a meeting entered through the open API the app's start made opens the meeting screen,
 * InMeetingActivity, by the in-meeting route; leaving it from the screen's toolbar leaves the meeting, its mute and
 * camera buttons (beside share) switch the devices in the meeting, and its attendee list shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinedMeetingScreenTest {
    private final ICloudLinkOpenApi api = HWMSdk.getOpenApi(RuntimeEnvironment.getApplication());

    @Before
    public void setApplication() {
        // the SDK keeps the application of the process's first start; each test here starts a new one
        Utils.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void leaveAndSignOut() {
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getConfCtrlApi().leaveConf(null);
        }
        HWMBizSdk.getLoginApiV2().logout(null);
        idle();
    }

    @Test
    public void creatingAMeetingShowsTheMeetingScreen() {
        ActivityController<InMeetingActivity> controller = createAndShowTheMeetingScreen();
        InMeetingActivity activity = controller.get();
        assertTrue(activity.getWindow().getDecorView().isShown());
        // the meeting's toolbar carries its subject
        TextView title = activity.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_title);
        assertTrue(title.isShown());
        assertEquals("Weekly", title.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void joiningAMeetingByItsIdShowsTheMeetingScreen() {
        // alice's meeting, which she leaves to join it again by its id
        createAndShowTheMeetingScreen().pause().stop().destroy();
        rejoinById(api);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfRouter.ACTION_JOIN_BY_ID, started.getAction());
        ActivityController<InMeetingActivity> controller = Robolectric.buildActivity(InMeetingActivity.class, started);
        controller.setup();
        idle();
        TextView title = controller.get().findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_title);
        assertTrue(title.isShown());
        assertEquals("Weekly", title.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingFromTheToolbarLeavesTheMeetingAndClosesTheScreen() {
        ActivityController<InMeetingActivity> controller = createAndShowTheMeetingScreen();
        InMeetingActivity activity = controller.get();
        activity.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_leave).performClick();
        idle();
        // the leave menu: the host may leave or end the meeting
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View leave = findByText(menu.getContentView(), activity.getString(R.string.hwmconf_pop_item_leave_conf));
        assertTrue(findByText(menu.getContentView(), activity.getString(R.string.hwmconf_pop_item_end_conf)) != null);
        while (!leave.hasOnClickListeners()) {
            leave = (View) leave.getParent();
        }
        leave.performClick();
        idle();
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void tappingMuteAndCameraOnTheToolbarSwitchesThemInTheMeeting() {
        // the user lets the app use the microphone and the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        ActivityController<InMeetingActivity> controller = createAndShowTheMeetingScreen();
        InMeetingActivity activity = controller.get();
        View toolbar = activity.findViewById(R.id.conf_toolbar);
        // the meeting starts with both off, and the buttons say so
        View mic = toolbar.findViewById(R.id.hwmconf_inmeeting_mic_btn);
        View camera = toolbar.findViewById(R.id.hwmconf_inmeeting_video_btn);
        assertTrue(mic.isShown() && camera.isShown() && toolbar.findViewById(R.id.hwmconf_inmeeting_share_screen).isShown());
        assertEquals(activity.getString(R.string.hwmconf_unmute), textOf(mic));
        assertEquals(activity.getString(R.string.hwmconf_open_camera), textOf(camera));

        // the meeting's attendee list shows the user's own devices to everyone
        List<AttendeeInfo> told = new ArrayList<>();
        ConfStateNotifyCallback observer = new ConfStateNotifyCallback() {
            @Override
            public void onAttendeeListChanged(AttendeeList list) {
                told.clear();
                told.addAll(list.getAttendeeInfos());
            }
        };
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(observer);
        mic.performClick();
        camera.performClick();
        idle();
        assertTrue(NativeSDK.getDeviceMgrApi().getMicState());
        assertEquals(DeviceStatus.DEVICE_ON, NativeSDK.getDeviceMgrApi().getCameraState());
        assertEquals(activity.getString(R.string.hwmconf_mute), textOf(mic));
        assertEquals(activity.getString(R.string.hwmconf_close_camera), textOf(camera));
        assertEquals(1, told.size());
        assertEquals(AudioState.AUDIO_STATE_UNMUTED, told.get(0).getAudioState());
        assertEquals(ParticipantCameraState.CAMERA_STATE_OPENED, told.get(0).getCameraState());

        mic.performClick();
        idle();
        assertFalse(NativeSDK.getDeviceMgrApi().getMicState());
        assertEquals(activity.getString(R.string.hwmconf_unmute), textOf(mic));
        assertEquals(AudioState.AUDIO_STATE_MUTED, told.get(0).getAudioState());
        assertEquals(AudioState.AUDIO_STATE_MUTED, NativeSDK.getConfStateApi().getAttendeeList().get(0).getAudioState());
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(observer);
        controller.pause().stop().destroy();
    }

    private static String textOf(View menuButton) {
        return ((TextView) menuButton.findViewById(R.id.hwmconf_toolbar_menu_text)).getText().toString();
    }

    private ActivityController<InMeetingActivity> createAndShowTheMeetingScreen() {
        aliceCreates(api, new CreateConfParam().setSubject("Weekly").setConfType(ConfType.CONF_VIDEO));
        idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InMeetingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ConfRouter.ACTION_START_CONF, started.getAction());
        ActivityController<InMeetingActivity> controller = Robolectric.buildActivity(InMeetingActivity.class, started);
        controller.setup();
        idle();
        return controller;
    }

    /** Alice signs in to the meeting SDK and creates this meeting through its open API. */
    public static void aliceCreates(ICloudLinkOpenApi api, CreateConfParam meeting) {
        HWMSdk.setServerConfig("127.0.0.1", "8443");
        api.login(new LoginParam().setAccount("alice@example.com").setPassword("secret"), new HwmCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
            }

            @Override
            public void onFailed(int retCode, String desc) {
            }
        });
        idle();
        api.createConf(meeting, new HwmCancelableCallBack<ConfInfo>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(ConfInfo result) {
            }

            @Override
            public void onFailed(int retCode, String desc) {
            }
        });
        idle();
    }

    /** Alice leaves the meeting she is in and joins it again by its id through the open API. */
    public static void rejoinById(ICloudLinkOpenApi api) {
        String confId = NativeSDK.getConfStateApi().getMeetingInfo().getConfId();
        NativeSDK.getConfCtrlApi().leaveConf(null);
        idle();
        api.joinConf(new PasswordJoinConfParam().setConfId(confId).setNickname("Al"), new HwmCancelableCallBack<Void>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailed(int retCode, String desc) {
            }
        });
        idle();
    }

    /** The view under this one that shows this text; null if none. */
    public static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
