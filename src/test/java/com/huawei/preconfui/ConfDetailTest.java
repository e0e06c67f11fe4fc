package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A meeting booked through the module API is shown on its detail page and cancelled from its
 * more menu, on the gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfDetailTest {
    private static void await(Activity page, int id, String expected) throws InterruptedException {
        TextView view = page.findViewById(id);
        for (int i = 0; i < 100 && !expected.contentEquals(view.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, view.getText().toString());
    }

    @Test
    public void bookedMeetingIsShownAndCancelled() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        String body = "{\"subject\":\"Design review\",\"startTime\":" + (System.currentTimeMillis() + 86400000L)
                + ",\"duration\":30,\"confType\":\"1\",\"attendees\":[\"bob\"]}";
        String booked = AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "method://welink.conference/bookConfOutside?entry=test&body=" + Uri.encode(body));
        JsonObject meeting = JsonParser.parseString(booked).getAsJsonObject().getAsJsonObject("response");
        String bookingId = meeting.get("bookingId").getAsString();

        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "ui://welink.conference/openConfDetail?confId="
                + meeting.get("confId").getAsString() + "&bookingId=" + bookingId + "&confType=oneroom");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(ConfDetailActivity.class, intent).setup().get();
        await(page, R.id.preconfui_detail_subject, "Design review");
        assertEquals("bob\n", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.preconfui_detail_attendees))
                .getChildAt(0)).getText() + "\n");

        page.findViewById(R.id.preconfui_detail_more).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        int cancel = menu.getListView().getAdapter().getCount() - 1;
        assertEquals(page.getString(R.string.preconfui_cancel_meeting), menu.getListView().getAdapter().getItem(cancel));
        shadowOf(menu).clickOnItem(cancel);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        assertFalse(gateway.meetings().containsKey(bookingId));
    }
}
