package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.CallTypeSelectorActivity;
import com.huawei.preconfui.view.activity.RecordDetailActivity;
import com.huawei.preconfui.view.activity.RecordListActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;
import com.huawei.stub.tup.TupEngine;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.util.ContactChangeNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The call records opened through the module's exported method: listed from the gateway, newest
 * first, one deleted from its long-press menu, and another shown on its detail page; a call another part reports
 * is listed with them and deleted on the device; a contact picked once the contacts permission is allowed is called.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {
    private static String rows(Activity activity) {
        StringBuilder all = new StringBuilder();
        LinearLayout rows = activity.findViewById(R.id.preconfui_record_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            all.append(((TextView) ((LinearLayout) rows.getChildAt(i)).getChildAt(0)).getText()).append('\n');
        }
        return all.toString();
    }

    private static void await(Activity activity, String expected) throws InterruptedException {
        PreConfPages.awaitEquals(expected, () -> rows(activity));
    }

    /** The page loads twice as it opens; a row is acted on once both loads have answered. */
    private static void loaded(Activity activity, String expected) throws InterruptedException {
        PreConfPages.idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> "HttpCall".equals(thread.getName())));
        await(activity, expected);
    }

    private static LinearLayout row(Activity page, int index) {
        return (LinearLayout) ((LinearLayout) page.findViewById(R.id.preconfui_record_rows)).getChildAt(index);
    }

    private static Activity openList() throws Exception {
        LoginManager.getInstance().login("alice", null);
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "method://welink.conference/openRecordListWithNumber?number=");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(RecordListActivity.class, intent).setup().get();
    }

    @Test
    public void recordsAreListedAndOneDeleted() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        long now = System.currentTimeMillis();
        gateway.addCallRecord("bob", "Bob", "1001", now - 7200000L);
        gateway.addCallRecord("carol", "Carol", "1002", now - 3600000L);
        Activity page = openList();
        loaded(page, "Carol 1002\nBob 1001\n");

        row(page, 0).getChildAt(0).performLongClick();
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Delete", menu.getItems()[0].toString());
        menu.clickOnItem(0);
        await(page, "Bob 1001\n");
        assertEquals(1, gateway.callRecords().size());

        row(page, 0).getChildAt(1).performClick();
        Activity record = PreConfPages.openStarted(RecordDetailActivity.class);
        assertEquals("Bob", ((TextView) record.findViewById(R.id.preconfui_name)).getText().toString());
        assertEquals("1001", ((TextView) record.findViewById(R.id.preconfui_record_number)).getText().toString());
        assertEquals(record.getString(R.string.preconfui_call_success), ((TextView) record.findViewById(R.id.preconfui_record_duration)).getText().toString());
    }

    @Test
    public void callTheCallPartReportsIsListedWithTheServersRecords() throws Exception {
        long now = System.currentTimeMillis();
        MeetingGatewayServer.start().addCallRecord("bob", "Bob", "1001", now - 7200000L);
        await(openList(), "Bob 1001\n");
        // the call part reports once the module has opened the signed-in user's call-record database
        PreConfPages.idleUntil(() -> ConfManager.getInstance().getDatabase() != null
                && ConfManager.getInstance().getDatabase().getPath().endsWith(File.separator + "alice"));
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "method://welink.conference/updateCallRecord?param="
                + Uri.encode(Uri.encode("{\"account\":\"erin\",\"name\":\"Erin\",\"callNumber\":\"1005\",\"startTime\":"
                + (now - 1800000L) + ",\"duration\":60,\"isCallOut\":true,\"isCallSuccess\":true}")));
        Activity page = openList();
        loaded(page, "Erin 1005\nBob 1001\n");
        // deleted on the device alone, as the server never had it
        row(page, 0).getChildAt(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(page, "Bob 1001\n");
        await(openList(), "Bob 1001\n");
    }

    @Test
    public void recordIsCalledBackWithVideo() throws Exception {
        MeetingGatewayServer.start().addCallRecord("", "Dave", "1003", System.currentTimeMillis() - 60000L);
        Activity page = openList();
        await(page, "Dave 1003\n");
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "method://welink.conference/executeRegister");
        row(page, 0).getChildAt(1).performClick();
        Activity record = PreConfPages.openStarted(RecordDetailActivity.class);
        PreConfPages.moduleOnThisApp();
        record.findViewById(R.id.conf_btn_one).performClick();

        Activity selector = PreConfPages.openStarted(CallTypeSelectorActivity.class);
        assertEquals("1003\n", PreConfPages.rows(selector, R.id.preconfui_call_targets));
        ((CheckBox) selector.findViewById(R.id.preconfui_call_video)).setChecked(true);
        ((LinearLayout) selector.findViewById(R.id.preconfui_call_targets)).getChildAt(0).performClick();
        assertTrue(TupEngine.isVideoCall());
        assertTrue(selector.isFinishing());
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "method://welink.conference/executeDeregister");
    }

    @Test
    public void contactPickedIsCalledByName() throws Exception {
        ContactsServer contacts = ContactsScreens.signIn(new ContactsServer().withSampleData().addFavorite("bob"));
        try {
            ContactsModule.getInstance().onStart();
            ContactsModule.getInstance().reRequestContactFullData();
            ContactsScreens.waitFor(() -> !ContactChangeNotifier.getInstance().queryContacts().isEmpty());
            MeetingGatewayServer.start();
            Activity page = openList();
            AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "method://welink.conference/executeRegister");
            // the contacts button asks for the contacts permission; allowed, the contacts open
            page.findViewById(R.id.preconfui_record_contacts).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
            ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
            page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
            Activity picker = PreConfPages.openStarted(SelectorControllerHomeActivity.class);
            ListView people = picker.findViewById(com.huawei.works.contact.R.id.contacts_selector_list);
            ContactsScreens.waitFor(() -> ContactsScreens.row(people, "Bob") >= 0);
            people.performItemClick(null, ContactsScreens.row(people, "Bob"), 0);
            TextView number = page.findViewById(R.id.preconfui_record_input);
            PreConfPages.awaitEquals("13800000002", () -> number.getText().toString());
            page.findViewById(R.id.preconfui_record_dial).performClick();
            assertEquals("Bob", TupEngine.calleeName());
            TupEngine.endCall();
            page.findViewById(R.id.preconfui_record_close).performClick();
            assertTrue(page.isFinishing());
        } finally {
            AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "method://welink.conference/executeDeregister");
            ContactsScreens.stop(contacts);
        }
    }
}
