package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.BookConfActivity;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.preconfui.view.activity.ConfNoteActivity;
import com.huawei.preconfui.view.activity.ConfSignInListActivity;
import com.huawei.preconfui.view.activity.ConfSummaryActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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

    /**
     * Opens the detail page of the meeting and waits for its extra entries (topics, sign-in, ...).
     */
    private static Activity openDetail(JsonObject meeting) throws Exception {
        Activity page = PreConfPages.open("ui://welink.conference/openConfDetail?confId=" + meeting.get("confId").getAsString()
                + "&bookingId=" + meeting.get("bookingId").getAsString() + "&confType=oneroom", ConfDetailActivity.class);
        ViewGroup extras = page.findViewById(R.id.preconfui_detail_extras);
        PreConfPages.idleUntil(() -> extras.getChildCount() > 0);
        return page;
    }

    private static View extra(Activity page, int type) {
        ViewGroup extras = page.findViewById(R.id.preconfui_detail_extras);
        for (int i = 0; i < extras.getChildCount(); i++) {
            if (((TextView) extras.getChildAt(i)).getText().toString().startsWith(page.getString(type))) {
                return extras.getChildAt(i);
            }
        }
        throw new AssertionError("no extra " + type);
    }

    /**
     * Taps the detail page's join and gives the password the meeting part is asked to join with.
     */
    private static String joinPassword(Activity page) {
        page.findViewById(R.id.preconfui_detail_join).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(page).getNextStartedActivity().getStringExtra("confPwd");
    }

    @Test
    public void bookerJoinsWithTheHostPasswordOthersWithTheGuests() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        JsonObject meeting = PreConfPages.bookOutside("{\"subject\":\"Budget\",\"startTime\":"
                + (System.currentTimeMillis() + 86400000L) + ",\"duration\":30,\"confType\":\"1\",\"attendees\":[\"bob\"]}");
        JsonObject kept = gateway.meetings().get(meeting.get("bookingId").getAsString());
        PreConfPages.meetingPartStandIn();
        assertEquals(kept.get("hostPwd").getAsString(), joinPassword(openDetail(meeting)));

        LoginManager.getInstance().login("bob", null);
        PreConfPages.idleUntil(() -> "bob".equals(ConfManager.getInstance().getUserAccount()));
        assertEquals(kept.get("guestPwd").getAsString(), joinPassword(openDetail(meeting)));
    }

    @Test
    public void onlyWhoBookedOpensTheSignInList() throws Exception {
        MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        JsonObject meeting = PreConfPages.bookOutside("{\"subject\":\"Sprint review\",\"startTime\":"
                + (System.currentTimeMillis() + 86400000L) + ",\"duration\":30,\"confType\":\"1\",\"attendees\":[\"bob\"]}");
        extra(openDetail(meeting), R.string.preconfui_detail_extra_sign).performClick();
        PreConfPages.openStarted(ConfSignInListActivity.class);

        LoginManager.getInstance().login("bob", null);
        // the module takes the new user from the sign-in broadcast, in the background
        PreConfPages.idleUntil(() -> "bob".equals(ConfManager.getInstance().getUserAccount()));
        Activity page = openDetail(meeting);
        extra(page, R.string.preconfui_detail_extra_sign).performClick();
        String refusal = page.getString(R.string.preconfui_conf_detail_not_host_sign_desc);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof AlertDialog
                && refusal.contentEquals(shadowOf((AlertDialog) shown).getTitle())));
    }

    @Test
    public void meetingMinutesOpenFromTheDetail() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        JsonObject meeting = PreConfPages.bookOutside("{\"subject\":\"Planning\",\"startTime\":"
                + (System.currentTimeMillis() + 86400000L) + ",\"duration\":30,\"confType\":\"1\"}");
        gateway.addNote(meeting.get("bookingId").getAsString(), "Ship on Friday");
        extra(openDetail(meeting), R.string.preconfui_page_conf_note).performClick();
        Activity note = PreConfPages.openStarted(ConfNoteActivity.class);
        TextView content = note.findViewById(R.id.preconfui_note_content);
        PreConfPages.awaitEquals("Ship on Friday", () -> content.getText().toString());
    }

    @Test
    public void meetingSummaryOpensFromTheDetail() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        JsonObject meeting = PreConfPages.bookOutside("{\"subject\":\"Retro\",\"startTime\":"
                + (System.currentTimeMillis() + 86400000L) + ",\"duration\":30,\"confType\":\"1\"}");
        gateway.addSummary(meeting.get("bookingId").getAsString(), "Keep the weekly demo", "retro.docx", "actions.xlsx");
        extra(openDetail(meeting), R.string.preconfui_page_conf_summary).performClick();
        Activity summary = PreConfPages.openStarted(ConfSummaryActivity.class);
        TextView conclusion = summary.findViewById(R.id.preconfui_summary_conclusion);
        PreConfPages.awaitEquals("Keep the weekly demo", () -> conclusion.getText().toString());
        assertEquals("retro.docx\nactions.xlsx\n", PreConfPages.rows(summary, R.id.preconfui_summary_files));
    }

    /**
     * "Edit all" on a meeting of a series that was cancelled elsewhere meanwhile: the series is
     * not found, so no edit page opens, and the app goes on without an uncaught error.
     */
    @Test
    public void editAllOfASeriesCancelledElsewhereOpensNothing() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        PreConfPages.moduleOnThisApp();
        Activity book = PreConfPages.open("ui://welink.conference/BookConfActivity", BookConfActivity.class);
        ((EditText) book.findViewById(R.id.preconfui_book_subject)).setText("Standup");
        book.findViewById(R.id.preconfui_book_cycle).performClick();
        book.findViewById(R.id.preconfui_book_confirm).performClick();
        PreConfPages.idleUntil(() -> gateway.meetings().size() > 1);
        JsonObject meeting = gateway.meetings().values().iterator().next();
        Activity page = PreConfPages.open("ui://welink.conference/openConfDetail?confId=" + meeting.get("confId").getAsString()
                + "&bookingId=" + meeting.get("bookingId").getAsString() + "&confType=oneroom&cycleSubConfId="
                + meeting.get("cycleSubConfID").getAsString(), ConfDetailActivity.class);
        TextView subject = page.findViewById(R.id.preconfui_detail_subject);
        PreConfPages.awaitEquals("Standup", () -> subject.getText().toString());

        // the series is cancelled on another device
        HttpURLConnection cancel = (HttpURLConnection) new URL(System.getProperty("w3.api.host")
                + "ProxyForText/usg/meetingroom_common/api/meeting/booking/welink/cancel/cycle").openConnection();
        cancel.setRequestMethod("POST");
        cancel.setDoOutput(true);
        cancel.setRequestProperty("X-Access-Token", LoginManager.getInstance().getToken());
        cancel.getOutputStream().write(("{\"meetingId\":\"" + meeting.get("cycleBookingId").getAsString() + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        assertEquals(200, cancel.getResponseCode());
        assertTrue(gateway.meetings().isEmpty());

        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            page.findViewById(R.id.preconfui_detail_more).performClick();
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
                if (page.getString(R.string.preconfui_book_cycle_meeting_edit_all).equals(menu.getListView().getAdapter().getItem(i))) {
                    shadowOf(menu).clickOnItem(i);
                }
            }
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(new ArrayList<Throwable>(), uncaught);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
