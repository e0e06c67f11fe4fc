package com.huawei.works.contact.ui.controller.conference;

import static com.huawei.works.contact.ContactsScreens.row;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.selector.cache.SelectorCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * J3: the picker opened for a meeting (bundle welink.conference) with the terminals' portal (64 besides the organization's
 * and the frequent's) offers the conference terminals; the user picks a meeting room's terminal there and confirms; the picker answers with the terminal as a device.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalPickTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData()
            .addTerminal("room-a", "9001", "Room Alpha").addTerminal("room-b", "9002", "Room Beta"));
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void terminalPickedIsReturnedAsDevice() throws Exception {
        ContactsModule.getInstance().onStart();
        ActivityController<SelectorControllerHomeActivity> home = ContactsScreens.openPicker("bundleName=welink.conference&supportPortals=608");
        SelectorControllerHomeActivity picker = home.get();
        waitFor(() -> picker.findViewById(R.id.conference_terminal) != null
            && picker.findViewById(R.id.conference_terminal).getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.conference_terminal).performClick();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(64, started.requestCode);
        ActivityController<SelectorConferenceActivity> terminalsController =
            Robolectric.buildActivity(SelectorConferenceActivity.class, started.intent).setup();
        SelectorConferenceActivity terminals = terminalsController.get();
        ListView list = terminals.getBinding2().listView;
        waitFor(() -> row(list, "Room Beta") >= 0 && row(list, "Room Alpha") >= 0);
        int beta = row(list, "Room Beta");
        list.performItemClick(list.getAdapter().getView(beta, null, list), beta, 0);
        waitFor(() -> terminals.findViewById(R.id.contacts_bottom_confirm).isEnabled());

        // confirming on the terminals page goes back to the picker's home, which answers
        terminals.findViewById(R.id.contacts_bottom_confirm).performClick();
        waitFor(terminals::isFinishing);
        home.pause().resume();
        waitFor(() -> shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        Intent result = shadowOf(picker).getResultIntent();
        JSONObject answer = new JSONObject(result.getStringExtra("result"));
        assertEquals(1, answer.getInt("selectedNum"));
        String devices = SelectorCache.getInstance().getCache(answer.getJSONArray("device").getString(0));
        assertTrue(devices, devices.contains("room-b") && !devices.contains("room-a"));
        terminalsController.destroy();
        home.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J13: a terminal the caller selected in advance (type 3) is looked up by its id and answered with the server's details. */
    @Test
    public void terminalSelectedInAdvanceIsLookedUpAndReturned() throws Exception {
        ContactsModule.getInstance().onStart();
        ActivityController<SelectorControllerHomeActivity> home = ContactsScreens.openPicker("bundleName=welink.conference&supportPortals=608"
            + "&preSelectedData=" + Uri.encode("[{\"id\":\"room-b\",\"type\":3,\"status\":1}]"));
        SelectorControllerHomeActivity picker = home.get();
        View confirm = picker.findViewById(R.id.contacts_bottom_confirm);
        waitFor(confirm::isEnabled);
        confirm.performClick();
        waitFor(() -> shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        JSONObject answer = new JSONObject(shadowOf(picker).getResultIntent().getStringExtra("result"));
        String devices = SelectorCache.getInstance().getCache(answer.getJSONArray("device").getString(0));
        assertTrue(devices, devices.contains("Room Beta") && devices.contains("9002") && !devices.contains("room-a"));
        home.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
