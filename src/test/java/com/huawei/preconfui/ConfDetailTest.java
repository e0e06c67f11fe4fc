package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A meeting booked through the module API is shown on its detail page and cancelled from its
 * more menu, on the gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfDetailTest {
    @Test
    public void bookedMeetingIsShownAndCancelled() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        String body = "{\"subject\":\"Design review\",\"startTime\":" + (System.currentTimeMillis() + 86400000L)
                + ",\"duration\":30,\"confType\":\"1\",\"attendees\":[\"bob\"]}";
        JsonObject meeting = PreConfPages.bookOutside(body);
        String bookingId = meeting.get("bookingId").getAsString();

        Activity page = PreConfPages.open("ui://welink.conference/openConfDetail?confId=" + meeting.get("confId").getAsString()
                + "&bookingId=" + bookingId + "&confType=oneroom", ConfDetailActivity.class);
        TextView subject = page.findViewById(R.id.preconfui_detail_subject);
        PreConfPages.awaitEquals("Design review", () -> subject.getText().toString());
        assertEquals("bob\n", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.preconfui_detail_attendees))
                .getChildAt(0)).getText() + "\n");

        page.findViewById(R.id.preconfui_detail_more).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        int cancel = menu.getListView().getAdapter().getCount() - 1;
        assertEquals(page.getString(R.string.preconfui_cancel_meeting), menu.getListView().getAdapter().getItem(cancel));
        shadowOf(menu).clickOnItem(cancel);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PreConfPages.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertFalse(gateway.meetings().containsKey(bookingId));
    }
}
