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
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.hwespace.module.chat.ui.ChatActivity;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.entity.People;
import com.huawei.im.esdk.msghandler.json.callrecord.CallRecordJsonBody;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.login.manager.LoginManager;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;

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
        ChatActivity chat = openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        TextView call = row(list, "301").findViewById(R.id.im_chat_item_call);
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
        ChatActivity chat = openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        row(list, "301").findViewById(R.id.im_chat_item_call).performClick();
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

    /** The chat's row of the message of this id (on the screen). */
    private static View row(ListView list, String messageId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ChatDataLogic.ListItem item = (ChatDataLogic.ListItem) list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            if (item.message.getMessageId().equals(messageId)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of message " + messageId);
    }

    /** From the start: the Messages tab (the main screen's first) and a tap on the chat of this name. */
    private static ChatActivity openChat(String peer) throws Exception {
        MainActivity main = FromStart.mainScreen();
        ListView chats = main.findViewById(R.id.im_main_chats);
        chats.measure(0, 0);
        chats.layout(0, 0, 1000, 2000);
        for (int i = 0; i < chats.getChildCount(); i++) {
            View row = chats.getChildAt(i);
            if (peer.contentEquals(((TextView) row.findViewById(R.id.im_main_chat_name)).getText())) {
                chats.performItemClick(row, i, i);
            }
        }
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        return FromStart.open(ChatActivity.class, opened);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
