package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.BookConfActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Booking a meeting from the booking page (with no subject, it tells so and Book stays usable): the gateway stand-in keeps it with the page's subject,
 * start and duration, and the page closes; a start day picked in the next calendar year is taken
 * in that year.
 */
@RunWith(RobolectricTestRunner.class)
public class BookConfTest {
    @Test
    public void bookingPageBooksTheMeeting() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        long start = (System.currentTimeMillis() / 3600000L + 24) * 3600000L;
        Activity page = PreConfPages.open("ui://welink.conference/BookConfActivity?confType=0&duration=45&beginTime=" + start,
                BookConfActivity.class);
        // with no subject the page tells so and Book stays usable
        ((EditText) page.findViewById(R.id.preconfui_book_subject)).setText("");
        page.findViewById(R.id.preconfui_book_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(page.findViewById(R.id.preconfui_book_confirm).isEnabled());

        ((EditText) page.findViewById(R.id.preconfui_book_subject)).setText("Budget review");
        page.findViewById(R.id.preconfui_book_confirm).performClick();
        PreConfPages.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals(1, gateway.meetings().size());
        JsonObject meeting = gateway.meetings().values().iterator().next();
        assertEquals("Budget review", meeting.get("subject").getAsString());
        assertEquals(start, meeting.get("startTime").getAsLong());
        assertEquals(start + 45 * 60000L, meeting.get("endTime").getAsLong());
        assertEquals("CONF_MEDIA_AUDIO", meeting.get("mediaType").getAsString());
    }

    @Test
    public void meetingWithThePersonalIdIsBookedWithoutThePasswordQuestion() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        long start = (System.currentTimeMillis() / 3600000L + 24) * 3600000L;
        Activity page = PreConfPages.open("ui://welink.conference/BookConfActivity?confType=0&duration=45&beginTime=" + start,
                BookConfActivity.class);
        ((EditText) page.findViewById(R.id.preconfui_book_subject)).setText("Budget review");
        TextView confId = page.findViewById(R.id.preconfui_form_conf_id);
        PreConfPages.idleUntil(() -> confId.getText().length() > 0);
        // the guest password switched off, then the personal meeting ID, which has its own password
        CheckBox guestPwd = page.findViewById(R.id.preconfui_form_guest_pwd_switch);
        guestPwd.performClick();
        assertFalse(guestPwd.isChecked());
        confId.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.preconfui_book_confirm).performClick();
        PreConfPages.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals(1, gateway.meetings().size());
    }

    @Test
    public void startDayPickedInTheNextYearKeepsThatYear() throws Exception {
        MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        long start = (System.currentTimeMillis() / 3600000L + 24) * 3600000L;
        Activity page = PreConfPages.open("ui://welink.conference/BookConfActivity?confType=0&duration=45&beginTime=" + start,
                BookConfActivity.class);
        page.findViewById(R.id.preconfui_book_start_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();

        // drags the day wheel to its last day, a year less one day from today
        android.view.View days = picker.findViewById(R.id.dpv_day);
        long now = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, -1000000, 0));
        picker.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Calendar last = Calendar.getInstance();
        last.add(Calendar.DATE, 364);
        String shown = ((TextView) page.findViewById(R.id.preconfui_book_start_time)).getText().toString();
        assertTrue(shown, shown.startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(last.getTime())));
    }
}
