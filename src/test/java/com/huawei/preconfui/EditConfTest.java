package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.preconfui.view.activity.EditConfActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A booked meeting edited from its detail page: the edit page opens with the meeting, and the
 * changed subject reaches the gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EditConfTest {
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void detailPageOpensEditAndSaves() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        long start = (System.currentTimeMillis() / 3600000L + 48) * 3600000L;
        String body = "{\"subject\":\"Design review\",\"startTime\":" + start + ",\"duration\":60,\"confType\":\"1\"}";
        String booked = AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "method://welink.conference/bookConfOutside?entry=test&body=" + Uri.encode(body));
        JsonObject meeting = JsonParser.parseString(booked).getAsJsonObject().getAsJsonObject("response");
        String bookingId = meeting.get("bookingId").getAsString();
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "ui://welink.conference/openConfDetail?confId="
                + meeting.get("confId").getAsString() + "&bookingId=" + bookingId + "&confType=oneroom");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(ConfDetailActivity.class, intent).setup().get();
        TextView subject = detail.findViewById(R.id.preconfui_detail_subject);
        idleUntil(() -> "Design review".contentEquals(subject.getText()));

        detail.findViewById(R.id.preconfui_detail_more).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.preconfui_edit_conf), menu.getListView().getAdapter().getItem(1));
        shadowOf(menu).clickOnItem(1);
        Intent editIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(EditConfActivity.class, editIntent).setup().get();
        EditText editSubject = edit.findViewById(R.id.preconfui_edit_subject);
        assertEquals("Design review", editSubject.getText().toString());
        editSubject.setText("Design review 2");
        assertTrue(edit.findViewById(R.id.preconfui_edit_save).isEnabled());
        edit.findViewById(R.id.preconfui_edit_save).performClick();
        idleUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());
        JsonObject changed = gateway.meetings().get(bookingId);
        assertEquals("Design review 2", changed.get("subject").getAsString());
        assertEquals(start, changed.get("startTime").getAsLong());
    }
}
