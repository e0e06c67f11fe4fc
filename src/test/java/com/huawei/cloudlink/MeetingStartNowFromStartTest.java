package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest;
import com.huawei.conference.ConfSessionCache;
import com.huawei.hwmconf.presentation.CommonUiConfig;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.CreateConfActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;
import com.huawei.stub.meeting.VmrService;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.ContactChangeNotifier;

import huawei.w3.MainActivity;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * #4 from the app's start: Alice, signed in, goes from the launcher to the Meetings page and starts a meeting now,
 * in her personal meeting ID with a password of her own, with an attendee picked in the contacts picker (a second
 * one picked and removed). The meeting is booked on the gateway and joined by its id through the meeting route and
 * the SDK's open API; the engine learns it from the gateway, the host password makes her its host, the meeting
 * screen shows it, and ending it from the screen's leave menu ends it for all. The conference module hears of the
 * meeting through its notify handler: it keeps the meeting's booking from the conference service, and the meeting
 * screen lets her share only as her tenant allows (hers does not); the meeting's end clears what it kept. Back on
 * the Meetings page, joining the meeting from its detail brings her back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingStartNowFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void setApplication() {
        screens.freshStart();
        ConfSessionCache.getInstance().setConfInfo(null);
        ConfSessionCache.getInstance().setBookingId(null);
        CommonUiConfig.getInstance().setHasSharePermission(true);
    }

    private ContactsServer contacts;

    @After
    public void leaveAndSignOut() {
        screens.leaveAndSignOut();
        ContactsScreens.stop(contacts);
    }

    @Test
    public void startingAMeetingNowOnTheMeetingsPageJoinsItsHostAndEndingItEndsIt() throws Exception {
        // Alice's frequent contacts are on the phone from an earlier session
        contacts = ContactsScreens.signIn(new ContactsServer().withSampleData().addFavorite("carol").addFavorite("erin"));
        ContactsModule.getInstance().onStart();
        ContactsModule.getInstance().reRequestContactFullData();
        ContactsScreens.waitFor(() -> ContactChangeNotifier.getInstance().queryContacts().size() >= 2);
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", null);
        open(W3SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = open(MainActivity.class, next());
        JoinedMeetingScreenTest.findByText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Meetings").performClick();
        ConfMainActivity meetings = open(ConfMainActivity.class, next());

        // start now, with a subject; the user lets the app use the microphone and camera and read the phone's state
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        meetings.findViewById(com.huawei.preconfui.R.id.preconfui_main_create).performClick();
        CreateConfActivity create = open(CreateConfActivity.class, next());
        ((EditText) create.findViewById(com.huawei.preconfui.R.id.preconfui_create_subject)).setText("Incident call");
        // on the attendee page: Carol and Erin picked in the contacts picker, then Carol removed
        create.findViewById(com.huawei.preconfui.R.id.preconfui_create_attendee_entry).performClick();
        create.findViewById(com.huawei.preconfui.R.id.preconfui_create_add_attendee).performClick();
        SelectorControllerHomeActivity picker = open(SelectorControllerHomeActivity.class, next());
        ListView people = picker.findViewById(com.huawei.works.contact.R.id.contacts_selector_list);
        ContactsScreens.waitFor(() -> ContactsScreens.row(people, "Carol") >= 0 && ContactsScreens.row(people, "Erin") >= 0);
        people.performItemClick(null, ContactsScreens.row(people, "Carol"), 0);
        people.performItemClick(null, ContactsScreens.row(people, "Erin"), 0);
        ContactsScreens.waitFor(() -> SelectorControllerDataManager.getInstance().getSelectedUserData().size() == 2);
        picker.findViewById(com.huawei.works.contact.R.id.contacts_bottom_confirm).performClick();
        LinearLayout attendees = create.findViewById(com.huawei.preconfui.R.id.preconfui_create_attendees);
        ContactsScreens.waitFor(() -> picker.isFinishing() && attendees.getChildCount() == 2);
        attendees.getChildAt(0).performClick();
        assertEquals("Erin  erin", ((TextView) attendees.getChildAt(0)).getText().toString());
        assertEquals(1, attendees.getChildCount());
        create.onBackPressed();
        // her personal meeting ID, once the cloud told the page, with her own password set on its password page
        CheckBox personal = create.findViewById(com.huawei.preconfui.R.id.preconfui_form_personal_id);
        ContactsScreens.waitFor(() -> personal.getText().length() > 0);
        assertEquals(View.VISIBLE, personal.getVisibility());
        personal.performClick();
        create.findViewById(com.huawei.preconfui.R.id.preconfui_form_vmr_pwd).performClick();
        create.findViewById(com.huawei.preconfui.R.id.preconfui_form_open_pwd).performClick();
        ((EditText) create.findViewById(com.huawei.preconfui.R.id.preconfui_form_pwd_input)).setText("2468");
        create.findViewById(com.huawei.preconfui.R.id.preconfui_create_pwd_save).performClick();
        TextView pwd = create.findViewById(com.huawei.preconfui.R.id.preconfui_form_vmr_pwd);
        ContactsScreens.waitFor(() -> pwd.getText().toString().endsWith("2468") && pwd.isShown());
        create.findViewById(com.huawei.preconfui.R.id.preconfui_create_confirm).performClick();
        Intent page = next();
        while (!InMeetingActivity.class.getName().equals(page.getComponent().getClassName())) {
            open(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page);
            page = next();
        }
        InMeetingActivity meeting = open(InMeetingActivity.class, page);

        // the meeting booked on the gateway is the one joined, with Alice as its host
        assertEquals(1, gateway.meetings().size());
        JsonObject booked = gateway.meetings().values().iterator().next();
        assertEquals(VmrService.personalVmr("alice").get("confId"), booked.get("confId"));
        assertEquals("2468", booked.get("guestPwd").getAsString());
        assertEquals(booked.get("confId").getAsString(), NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        assertEquals(ConfRole.ROLE_HOST, NativeSDK.getConfStateApi().getSelfRole());
        // she joined with the camera on, as her meeting settings have it
        assertEquals(DeviceStatus.DEVICE_ON, NativeSDK.getDeviceMgrApi().getCameraState());
        // the engine's notices reached the meeting screen and the page that started it
        TextView title = meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_title);
        assertEquals("Incident call", title.getText().toString());
        // the start page closes a moment after the join
        for (int i = 0; i < 400 && !create.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(create.isFinishing());
        // the conference module heard of it: the service's detail gave its booking, and her tenant lets no one share
        for (int i = 0; i < 400 && ConfSessionCache.getInstance().getBookingId() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(booked.get("bookingId").getAsString(), ConfSessionCache.getInstance().getBookingId());
        assertEquals(booked.get("startTime").getAsLong(), ConfSessionCache.getInstance().getConfInfo().getConfStartTime());
        assertFalse(CommonUiConfig.getInstance().isHasSharePermission());

        // back on the Meetings page the meeting is listed; joining it from its detail brings her back to it
        screens.showAgain(meetings);
        ListView list = meetings.findViewById(com.huawei.preconfui.R.id.preconfui_main_list);
        int row = -1;
        for (int i = 0; i < 400 && row < 0; i++) {
            for (int j = 0; j < list.getCount(); j++) {
                row = list.getItemAtPosition(j) instanceof ConfDetail && booked.get("bookingId").getAsString()
                        .equals(((ConfDetail) list.getItemAtPosition(j)).getBookingId()) ? j : row;
            }
            Thread.sleep(50);
            idle();
        }
        shadowOf(list).performItemClick(row);
        ConfDetailActivity detail = open(ConfDetailActivity.class, next());
        // the meeting's attendee is Erin alone
        LinearLayout invited = detail.findViewById(com.huawei.preconfui.R.id.preconfui_detail_attendees);
        ContactsScreens.waitFor(() -> invited.getChildCount() > 0);
        assertEquals(1, invited.getChildCount());
        assertEquals("Erin", ((TextView) invited.getChildAt(0)).getText().toString());
        View join = detail.findViewById(com.huawei.preconfui.R.id.preconfui_detail_join);
        for (int i = 0; i < 400 && !join.isEnabled(); i++) {
            Thread.sleep(50);
            idle();
        }
        join.performClick();
        open(ConfReturnRouteActivity.class, next());
        Intent back = next();
        assertEquals(InMeetingActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());

        // the host ends it from the leave menu: the meeting is over for all and the screen closes
        meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_leave).performClick();
        idle();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        View end = JoinedMeetingScreenTest.findByText(menu.getContentView(), meeting.getString(R.string.hwmconf_pop_item_end_conf));
        assertNotNull(end);
        while (!end.hasOnClickListeners()) {
            end = (View) end.getParent();
        }
        end.performClick();
        idle();
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
        assertTrue(meeting.isFinishing());
        assertNull(ConfSessionCache.getInstance().getConfInfo());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return screens.open(type, intent);
    }

    private Intent next() throws InterruptedException {
        return screens.next();
    }

    private static void idle() {
        MeetingScreens.idle();
    }
}
