package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.preconfui.view.activity.EditConfActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A booked meeting edited from its detail page: the edit page opens with the meeting, and the
 * changed subject reaches the gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EditConfTest {
    @Test
    public void detailPageOpensEditAndSaves() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        long start = (System.currentTimeMillis() / 3600000L + 48) * 3600000L;
        String body = "{\"subject\":\"Design review\",\"startTime\":" + start + ",\"duration\":60,\"confType\":\"1\"}";
        JsonObject meeting = PreConfPages.bookOutside(body);
        String bookingId = meeting.get("bookingId").getAsString();
        Activity detail = PreConfPages.open("ui://welink.conference/openConfDetail?confId=" + meeting.get("confId").getAsString()
                + "&bookingId=" + bookingId + "&confType=oneroom", ConfDetailActivity.class);
        TextView subject = detail.findViewById(R.id.preconfui_detail_subject);
        PreConfPages.idleUntil(() -> "Design review".contentEquals(subject.getText()));

        detail.findViewById(R.id.preconfui_detail_more).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.preconfui_edit_conf), menu.getListView().getAdapter().getItem(1));
        shadowOf(menu).clickOnItem(1);
        Activity edit = PreConfPages.openStarted(EditConfActivity.class);
        EditText editSubject = edit.findViewById(R.id.preconfui_edit_subject);
        assertEquals("Design review", editSubject.getText().toString());
        editSubject.setText("Design review 2");
        assertTrue(edit.findViewById(R.id.preconfui_edit_save).isEnabled());
        edit.findViewById(R.id.preconfui_edit_save).performClick();
        PreConfPages.idleUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());
        JsonObject changed = gateway.meetings().get(bookingId);
        assertEquals("Design review 2", changed.get("subject").getAsString());
        assertEquals(start, changed.get("startTime").getAsLong());
    }
}
