package com.huawei.hwespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hwespace.module.chat.ui.ChatActivity;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.entity.People;
import com.huawei.im.esdk.msghandler.json.callrecord.CallRecordJsonBody;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.login.manager.LoginManager;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/**
 * A call placed from a chat's call record from the app's start (job 1): with the phone permission granted the
 * dialler opens on the record's number; refused for good, a dialog says why and its button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCallFromStartTest {
    @Before
    public void setUp() {
        ImServer.getInstance().clear();
        InstantMessage record = new InstantMessage("301", "bob", "alice", "", 1000L);
        record.setJsonBody(new CallRecordJsonBody(new People("Bob Li", "+4930123456"), 65));
        ImServer.getInstance().send(record);
        LoginManager.getInstance().login("alice", "tenant-a");
    }

    @After
    public void tearDown() {
        ImServer.getInstance().clear();
    }

    @Test
    public void callRecordCallsBackOnceThePhonePermissionIsGranted() throws Exception {
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        TextView call = ChatVoiceFromStartTest.row(list, "301").findViewById(R.id.im_chat_item_call);
        assertEquals("Call Bob Li (+4930123456)", call.getText().toString());
        call.performClick();
        // the system asks the user, who allows it
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(chat).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = shadowOf(chat).getNextStartedActivity();
        }
        assertNotNull(dial);
        assertEquals("tel", dial.getData().getScheme());
        assertEquals("+4930123456", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void callRefusedForGoodExplainsWhyInADialog() throws Exception {
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        ChatVoiceFromStartTest.row(list, "301").findViewById(R.id.im_chat_item_call).performClick();
        chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("phone permission"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        // no call
        for (Intent started = shadowOf(chat).getNextStartedActivity(); started != null;
                started = shadowOf(chat).getNextStartedActivity()) {
            assertTrue(!Intent.ACTION_DIAL.equals(started.getAction()));
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
