package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.BookConfActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Booking a meeting from the booking page: the gateway stand-in keeps it with the page's subject,
 * start and duration, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BookConfTest {
    @Test
    public void bookingPageBooksTheMeeting() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        long start = (System.currentTimeMillis() / 3600000L + 24) * 3600000L;
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "ui://welink.conference/BookConfActivity?confType=0&duration=45&beginTime=" + start);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(BookConfActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.preconfui_book_subject)).setText("Budget review");
        page.findViewById(R.id.preconfui_book_confirm).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        assertEquals(1, gateway.meetings().size());
        JsonObject meeting = gateway.meetings().values().iterator().next();
        assertEquals("Budget review", meeting.get("subject").getAsString());
        assertEquals(start, meeting.get("startTime").getAsLong());
        assertEquals(start + 45 * 60000L, meeting.get("endTime").getAsLong());
        assertEquals("CONF_MEDIA_AUDIO", meeting.get("mediaType").getAsString());
    }
}
