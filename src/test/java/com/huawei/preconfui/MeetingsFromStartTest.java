package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest;
import com.huawei.hwespace.module.sharemessage.ui.ShareMessageStartActivity;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.view.activity.BookConfActivity;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.ConfNoteActivity;
import com.huawei.preconfui.view.activity.ConfSignInActivity;
import com.huawei.preconfui.view.activity.ConfSignInListActivity;
import com.huawei.preconfui.view.activity.ConfSummaryActivity;
import com.huawei.preconfui.view.activity.ConfTaskListActivity;
import com.huawei.preconfui.view.activity.EditConfActivity;
import com.huawei.preconfui.view.activity.EditTopicActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;
import com.huawei.stub.meeting.VmrService;
import com.huawei.welink.core.api.PrivilegeStrings;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.detail.VcardActivity;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.ContactChangeNotifier;

import huawei.w3.MainActivity;
import huawei.w3.session.SessionManager;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * From the app's start: Alice, signed in, starts the app from the launcher, taps the main screen's Meetings
 * entry and books a weekly meeting with its meeting space on the module's page; its meetings are listed, one is
 * shown (and joined, its sign-in and task pages opened, and a topic added to it), that one alone is edited (the page
 * asks for a subject, and its start is moved within the series), then all of them, twice (the second time the page
 * names the booked room and the convener is removed), then that one is cancelled and
 * at last the whole series, each on the gateway stand-in and in the list the
 * main page shows. Then the booking page's options: a video meeting with a location, a meeting room and a guest
 * password of her own, an offline meeting, and an audio one with her personal meeting ID, each kept by the gateway
 * and shown on its detail page. And attendees picked in the contacts picker from the booking page (a meeting with its space),
 * kept by the gateway and listed on the meeting's detail page, from where the meeting's invitation is shared, its
 * topics are collected through a chat group of hers and in a new IM group of its people, its host signs in by the code of its sign-in list, and its
 * summary and minutes are read.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingsFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void freshStart() {
        // the module keeps the application of the process's first start
        PreConfPages.moduleOnThisApp();
        SessionManager.getInstance().setMainActivityRunning(false);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    @Test
    public void weeklyMeetingBookedListedEditedAndCancelled() throws Exception {
        // Alice's frequent contacts, for the attendees added on the edit page
        ContactsServer contacts = ContactsScreens.signIn(new ContactsServer().withSampleData().addFavorite("carol")
                .addFavorite("erin"));
        ContactsModule.getInstance().onStart();
        ContactsModule.getInstance().reRequestContactFullData();
        ContactsScreens.waitFor(() -> ContactChangeNotifier.getInstance().queryContacts().size() >= 2);
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        ConfMainActivity meetings = startAndOpenMeetings();
        ListView list = meetings.findViewById(R.id.preconfui_main_list);

        // book: a weekly meeting
        meetings.findViewById(R.id.preconfui_main_book).performClick();
        BookConfActivity book = open(BookConfActivity.class, next());
        ((EditText) book.findViewById(R.id.preconfui_book_subject)).setText("Weekly sync");
        // with its meeting space: topics, sign-in, summary and tasks
        book.findViewById(R.id.preconfui_book_one_room).performClick();
        book.findViewById(R.id.preconfui_book_cycle).performClick();
        assertTrue(((TextView) book.findViewById(R.id.preconfui_book_cycle_desc)).getText().toString().contains("(7 "));
        book.findViewById(R.id.preconfui_book_confirm).performClick();
        back(book);
        assertEquals(7, gateway.meetings().size());

        // listed: the meetings of the next 31 days, a week apart
        PreConfPages.idleUntil(() -> meetingsListed(list).size() == 5);
        List<ConfDetail> listed = meetingsListed(list);
        assertEquals(5, listed.size());
        assertEquals(7 * 86400000L, listed.get(2).getStartTime() - listed.get(1).getStartTime(), 3600000L);
        String seriesId = listed.get(0).getCycleBookingId();

        // shown: the second meeting's detail
        ConfDetailActivity detail = openDetail(meetings, list, listed.get(1));
        List<String> menu = moreMenu(detail);
        assertEquals(List.of(detail.getString(R.string.preconfui_share_conf),
                detail.getString(R.string.preconfui_book_cycle_meeting_edit_this),
                detail.getString(R.string.preconfui_book_cycle_meeting_edit_all),
                detail.getString(R.string.preconfui_cancel_meeting)), menu);

        // joined from there as its host, through the meeting part
        detail.findViewById(R.id.preconfui_detail_join).performClick();
        Intent join = next();
        assertEquals("com.huawei.cloudlink.ConfJoinRouteActivity", join.getComponent().getClassName());
        assertEquals(gateway.meetings().get(listed.get(1).getBookingId()).get("hostPwd").getAsString(),
                join.getStringExtra("confPwd"));

        // its sign-in list, tasks and topics
        extra(detail, R.string.preconfui_detail_extra_sign).performClick();
        pressBack(open(ConfSignInListActivity.class, next()));
        extra(detail, R.string.preconfui_page_conf_task_list).performClick();
        pressBack(open(ConfTaskListActivity.class, next()));
        extra(detail, R.string.preconfui_page_conf_topic).performClick();
        // no topic yet: the host collects them in a group or adds one
        AlertDialog topics = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.preconfui_add_topic), topics.getListView().getAdapter().getItem(1).toString());
        shadowOf(topics).clickOnItem(1);
        EditTopicActivity topic = open(EditTopicActivity.class, next());
        ((EditText) topic.findViewById(R.id.preconfui_topic_edit_name)).setText("Agenda");
        topic.findViewById(R.id.preconfui_topic_edit_confirm).performClick();
        back(topic);
        List<String> topicNames = new ArrayList<>();
        for (String bookingId : gateway.meetings().keySet()) {
            gateway.topics(bookingId).values().forEach(kept -> topicNames.add(bookingId + ":" + kept.get("name").getAsString()));
        }
        assertEquals(List.of(listed.get(1).getBookingId() + ":Agenda"), topicNames);

        // edited: this one alone; saved without a subject, the page says so and stays
        tapMenu(detail, R.string.preconfui_book_cycle_meeting_edit_this);
        EditConfActivity edit = open(EditConfActivity.class, next());
        // its start shown from the page's opening
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(listed.get(1).getStartTime()),
                ((TextView) edit.findViewById(R.id.preconfui_edit_start_time)).getText().toString());
        ((EditText) edit.findViewById(R.id.preconfui_edit_subject)).setText("");
        edit.findViewById(R.id.preconfui_edit_save).performClick();
        idle();
        AlertDialog tips = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.preconfui_subject_is_empty), shadowOf(tips).getTitle().toString());
        tips.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(edit.isFinishing());
        // its start: not at the next one's, then a day later
        long start = listed.get(1).getStartTime();
        pickStart(edit, listed.get(2).getStartTime());
        assertEquals(edit.getString(R.string.preconfui_conf_edit_start_time_latest), ShadowToast.getTextOfLatestToast());
        pickStart(edit, start + 86400000L);
        save(edit, "Weekly sync (moved room)");
        assertEquals(start + 86400000L, gateway.meetings().get(listed.get(1).getBookingId()).get("startTime").getAsLong());
        assertEquals(List.of("Weekly sync", "Weekly sync (moved room)", "Weekly sync", "Weekly sync", "Weekly sync",
                "Weekly sync", "Weekly sync"), subjects(gateway, seriesId));
        // the list is loaded anew a moment after the change
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PreConfPages.idleUntil(() -> "Weekly sync (moved room)".equals(meetingsListed(list).get(1).getConfSubject()));
        assertEquals("Weekly sync (moved room)", meetingsListed(list).get(1).getConfSubject());
        // and the detail page shows it as saved
        TextView shown = detail.findViewById(R.id.preconfui_detail_subject);
        PreConfPages.awaitEquals("Weekly sync (moved room)", () -> shown.getText().toString());
        assertEquals(start + 86400000L, meetingsListed(list).get(1).getStartTime());
        assertTrue(((TextView) detail.findViewById(R.id.preconfui_detail_time)).getText().toString().startsWith(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(start + 86400000L)));

        // edited: all of them, after the prompt
        tapMenu(detail, R.string.preconfui_book_cycle_meeting_edit_all);
        PreConfPages.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // with an attendee added and one removed, a room, every two weeks, recorded, no mail notice, alice
        // the convener (with the meeting space turned off and on) and a description
        editAll(open(EditConfActivity.class, next()), gateway.meetings().get(seriesId + "-1"));
        assertEquals(List.of("Team sync", "Team sync", "Team sync", "Team sync", "Team sync", "Team sync", "Team sync"),
                subjects(gateway, seriesId));
        JsonObject first = gateway.meetings().get(seriesId + "-1");
        assertEquals(14 * 86400000L, gateway.meetings().get(seriesId + "-2").get("startTime").getAsLong()
                - first.get("startTime").getAsLong(), 3600000L);
        assertEquals("R-301", first.getAsJsonArray("rooms").get(0).getAsJsonObject().get("roomID").getAsString());
        assertEquals(List.of("alice", "Bring the numbers", "true", "false"), List.of(first.getAsJsonObject("convener")
                .get("acountId").getAsString(), first.get("description").getAsString(), first.get("isAutoRecord").getAsString(),
                first.getAsJsonObject("confConfigInfo").get("isSendNotify").getAsString()));
        PreConfPages.idleUntil(() -> "Team sync".equals(meetingsListed(list).get(0).getConfSubject()));
        assertEquals("Team sync", meetingsListed(list).get(1).getConfSubject());
        ConfDetailActivity showing = detail;
        PreConfPages.awaitEquals("Carol\n", () -> PreConfPages.rows(showing, R.id.preconfui_detail_attendees));
        assertEquals(List.of(detail.getString(R.string.preconfui_detail_rooms) + "R-301", "Bring the numbers"), List.of(
                ((TextView) detail.findViewById(R.id.preconfui_detail_rooms)).getText().toString(),
                ((TextView) detail.findViewById(R.id.preconfui_detail_description)).getText().toString()));
        TextView convener = detail.findViewById(R.id.preconfui_detail_convener);
        PreConfPages.awaitEquals(detail.getString(R.string.preconfui_detail_convener, "alice"), () -> convener.getText().toString());

        // edited: all of them again; the page names the booked room and reads its time zone as an offset and a
        // name; the convener removed, the detail page shows none
        tapMenu(detail, R.string.preconfui_book_cycle_meeting_edit_all);
        PreConfPages.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        EditConfActivity again = open(EditConfActivity.class, next());
        assertEquals("R-301\n" + again.getString(R.string.preconfui_delete) + "\n",
                PreConfPages.rows(again, R.id.preconfui_edit_rooms));
        String zone = ((TextView) again.findViewById(R.id.preconfui_edit_time_zone)).getText().toString();
        assertTrue(zone, zone.matches("\\Q" + again.getString(R.string.preconfui_book_time_zone) + "\\EGMT[+-]\\d\\d:00 (?!GMT).+"));
        again.findViewById(R.id.preconfui_edit_convener_remove).performClick();
        save(again, "Team sync");
        assertFalse(gateway.meetings().get(seriesId + "-1").has("convener"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PreConfPages.idleUntil(() -> convener.getVisibility() == View.GONE);
        assertEquals(View.GONE, convener.getVisibility());

        // cancelled: this one, then the whole series
        String cancelled = listed.get(1).getBookingId();
        tapMenu(detail, R.string.preconfui_cancel_meeting);
        tapDialogButton(detail.getString(R.string.preconfui_recurring_cancel_this));
        back(detail);
        assertFalse(gateway.meetings().containsKey(cancelled));
        assertEquals(6, gateway.meetings().size());
        // of the next 31 days' meetings, two weeks apart now, two are left
        PreConfPages.idleUntil(() -> meetingsListed(list).size() == 2);
        assertEquals(2, meetingsListed(list).size());

        detail = openDetail(meetings, list, meetingsListed(list).get(0));
        tapMenu(detail, R.string.preconfui_cancel_meeting);
        tapDialogButton(detail.getString(R.string.preconfui_book_cycle_meeting_cancel_all_tip));
        back(detail);
        assertTrue(gateway.meetings().isEmpty());
        PreConfPages.idleUntil(() -> meetingsListed(list).isEmpty());
        assertEquals(View.VISIBLE, meetings.findViewById(R.id.preconfui_main_empty).getVisibility());
        ContactsScreens.stop(contacts);
    }

    /**
     * On the edit page of all the series' meetings: adds Carol and Erin in the contacts picker and removes
     * Erin, books room R-301 for the first meeting's time (handed back by the room page on the event bus),
     * repeats every two weeks, records, sends no mail notice, turns the meeting space off and on (its
     * convener, alice, with it), writes a description and saves as "Team sync".
     */
    private void editAll(EditConfActivity edit, JsonObject first) throws Exception {
        edit.findViewById(R.id.preconfui_edit_attendee_entry).performClick();
        edit.findViewById(R.id.preconfui_edit_add_attendee).performClick();
        SelectorControllerHomeActivity picker = open(SelectorControllerHomeActivity.class, next());
        ListView people = picker.findViewById(com.huawei.works.contact.R.id.contacts_selector_list);
        ContactsScreens.waitFor(() -> pickerRow(people, "carol") >= 0 && pickerRow(people, "erin") >= 0);
        people.performItemClick(null, pickerRow(people, "carol"), 0);
        people.performItemClick(null, pickerRow(people, "erin"), 0);
        ContactsScreens.waitFor(() -> SelectorControllerDataManager.getInstance().getSelectedUserData().size() == 2);
        picker.findViewById(com.huawei.works.contact.R.id.contacts_bottom_confirm).performClick();
        back(picker);
        assertEquals("Carol  carol\nErin  erin\n", PreConfPages.rows(edit, R.id.preconfui_edit_attendees));
        ((android.view.ViewGroup) edit.findViewById(R.id.preconfui_edit_attendees)).getChildAt(1).performClick();
        edit.findViewById(R.id.preconfui_edit_attendee_done).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.preconfui_edit_page).getVisibility());
        assertTrue(edit.findViewById(R.id.preconfui_edit_save).isEnabled());

        edit.findViewById(R.id.preconfui_form_add_room).performClick();
        MeetingRoom room = new MeetingRoom();
        room.setId("R-301");
        room.setName("Room 301");
        room.setStartTime(first.get("startTime").getAsLong());
        room.setEndTime(first.get("endTime").getAsLong());
        EventBus.getDefault().post(room);
        idle();

        edit.findViewById(R.id.preconfui_edit_cycle).performClick();
        edit.findViewById(R.id.preconfui_edit_cycle_interval).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        edit.findViewById(R.id.preconfui_edit_cycle_done).performClick();
        assertTrue(((TextView) edit.findViewById(R.id.preconfui_edit_cycle)).getText().toString().startsWith("Every 2 week"));

        edit.findViewById(R.id.preconfui_edit_advanced).performClick();
        edit.findViewById(R.id.preconfui_form_record).performClick();
        edit.onBackPressed();
        edit.findViewById(R.id.preconfui_edit_notify).performClick();
        AlertDialog notices = (AlertDialog) ShadowDialog.getLatestDialog();
        // laid out, the list shows which notices are on; mail is turned off
        notices.getListView().measure(0, 0);
        notices.getListView().layout(0, 0, 480, 800);
        shadowOf(notices).clickOnItem(0);
        notices.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        edit.findViewById(R.id.preconfui_edit_one_room).performClick();
        edit.findViewById(R.id.preconfui_edit_one_room).performClick();
        assertEquals(edit.getString(R.string.preconfui_detail_convener, "alice"),
                ((TextView) edit.findViewById(R.id.preconfui_edit_convener)).getText().toString());
        edit.findViewById(R.id.preconfui_edit_description).performClick();
        ((EditText) edit.findViewById(R.id.preconfui_edit_remark_input)).setText("Bring the numbers");
        edit.findViewById(R.id.preconfui_edit_remark_done).performClick();
        save(edit, "Team sync");
    }

    @Test
    public void bookingOptionsKeptAndShown() throws Exception {
        // Alice's contacts are on the phone, to pick an attendee from
        ContactsServer contacts = ContactsScreens.signIn(new ContactsServer().withSampleData().addFavorite("carol"));
        ContactsModule.getInstance().onStart();
        ContactsModule.getInstance().reRequestContactFullData();
        ContactsScreens.waitFor(() -> ContactChangeNotifier.getInstance().queryContacts().size() >= 1);
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        // the tenant offers offline (room only) meetings
        PrivilegeStrings.getInstance().setString("meeting_offline_conf", "1");
        ConfMainActivity meetings = startAndOpenMeetings();
        ListView list = meetings.findViewById(R.id.preconfui_main_list);

        // a video meeting in a room, with its own guest password
        meetings.findViewById(R.id.preconfui_main_book).performClick();
        BookConfActivity book = open(BookConfActivity.class, next());
        ((EditText) book.findViewById(R.id.preconfui_book_subject)).setText("Design review");
        ((EditText) book.findViewById(R.id.preconfui_form_location)).setText("Building B");
        book.findViewById(R.id.preconfui_form_guest_pwd).performClick();
        AlertDialog pwd = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) PreConfPages.findEdit(pwd.getWindow().getDecorView())).setText("4321");
        pwd.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("4321", ((TextView) book.findViewById(R.id.preconfui_form_guest_pwd)).getText().toString());
        // the room page hands the room picked back on the event bus
        book.findViewById(R.id.preconfui_form_add_room).performClick();
        MeetingRoom room = new MeetingRoom();
        room.setId("R-301");
        room.setName("Room 301");
        long start = (System.currentTimeMillis() / 3600000L + 26) * 3600000L;
        room.setStartTime(start);
        room.setEndTime(start + 3600000L);
        EventBus.getDefault().post(room);
        idle();
        assertTrue(PreConfPages.rows(book, R.id.preconfui_book_rooms).startsWith("Room 301"));
        book.findViewById(R.id.preconfui_book_confirm).performClick();
        back(book);
        JsonObject kept = gateway.meetings().values().iterator().next();
        assertEquals("4321", kept.get("guestPwd").getAsString());
        assertEquals("Building B", kept.get("location").getAsString());
        assertEquals("R-301", kept.getAsJsonArray("rooms").get(0).getAsJsonObject().get("roomID").getAsString());
        assertEquals(start, kept.get("startTime").getAsLong());

        // an offline meeting
        meetings.findViewById(R.id.preconfui_main_book).performClick();
        book = open(BookConfActivity.class, next());
        ((EditText) book.findViewById(R.id.preconfui_book_subject)).setText("Coffee chat");
        pickType(book, R.string.preconfui_type_offline);
        assertEquals(View.GONE, book.findViewById(R.id.preconfui_book_guest_pwd_area).getVisibility());
        ((EditText) book.findViewById(R.id.preconfui_form_location)).setText("Cafe 2F");
        book.findViewById(R.id.preconfui_book_confirm).performClick();
        back(book);
        assertEquals(2, gateway.meetings().size());

        // an audio meeting with Alice's personal meeting ID, which the page offers once the cloud told it
        meetings.findViewById(R.id.preconfui_main_book).performClick();
        book = open(BookConfActivity.class, next());
        ((EditText) book.findViewById(R.id.preconfui_book_subject)).setText("Office hours");
        pickType(book, R.string.preconfui_type_audio);
        TextView confId = book.findViewById(R.id.preconfui_form_conf_id);
        PreConfPages.idleUntil(() -> confId.getText().length() > 0);
        confId.performClick();
        JsonObject personal = VmrService.personalVmr("alice");
        AlertDialog ids = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(personal.get("confId").getAsString(), ids.getListView().getAdapter().getItem(1).toString());
        shadowOf(ids).clickOnItem(1);
        idle();
        assertTrue(((TextView) book.findViewById(R.id.preconfui_form_vmr_pwd)).getText().toString()
                .endsWith(personal.get("guestPwd").getAsString()));
        book.findViewById(R.id.preconfui_book_confirm).performClick();
        back(book);
        assertEquals(3, gateway.meetings().size());

        // all listed; each detail shows what was set
        PreConfPages.idleUntil(() -> meetingsListed(list).size() == 3);
        for (ConfDetail meeting : meetingsListed(list)) {
            ConfDetailActivity detail = openDetail(meetings, list, meeting);
            String location = ((TextView) detail.findViewById(R.id.preconfui_detail_location)).getText().toString();
            String type = ((TextView) detail.findViewById(R.id.preconfui_detail_type)).getText().toString();
            String rooms = ((TextView) detail.findViewById(R.id.preconfui_detail_rooms)).getText().toString();
            String guestPwd = ((TextView) detail.findViewById(R.id.preconfui_detail_guest_pwd)).getText().toString();
            String id = ((TextView) detail.findViewById(R.id.preconfui_detail_id)).getText().toString();
            if ("Office hours".equals(meeting.getConfSubject())) {
                assertEquals(detail.getString(R.string.preconfui_type_audio), type);
                assertTrue(id.endsWith(personal.get("confId").getAsString()));
                assertTrue(guestPwd.endsWith(personal.get("guestPwd").getAsString()));
            } else if ("Coffee chat".equals(meeting.getConfSubject())) {
                assertEquals(List.of(detail.getString(R.string.preconfui_type_offline), "Cafe 2F", ""),
                        List.of(type, location, rooms));
            } else {
                assertEquals(List.of(detail.getString(R.string.preconfui_type_video), "Building B",
                        detail.getString(R.string.preconfui_detail_rooms) + "R-301"), List.of(type, location, rooms));
                assertTrue(guestPwd.endsWith("4321"));
            }
            pressBack(detail);
        }

        // a series of her own that Carol convenes, with a random ID again, in Hawaii's time zone, with remarks
        meetings.findViewById(R.id.preconfui_main_book).performClick();
        book = open(BookConfActivity.class, next());
        ((EditText) book.findViewById(R.id.preconfui_book_subject)).setText("Roadmap");
        TextView randomId = book.findViewById(R.id.preconfui_form_conf_id);
        PreConfPages.idleUntil(() -> randomId.getText().length() > 0);
        pickItem(book, R.id.preconfui_form_conf_id, 0);
        // a guest password too short is told
        EditText guest = book.findViewById(R.id.preconfui_form_guest_pwd);
        guest.setText("12");
        assertEquals(book.getString(R.string.preconfui_input_guest_pwd_invalid_tip), ShadowToast.getTextOfLatestToast());
        guest.setText("2468");
        // every 2 months on the 1st and the 15th, until a day she picks
        book.findViewById(R.id.preconfui_book_cycle).performClick();
        book.findViewById(R.id.preconfui_book_cycle_desc).performClick();
        pickItem(book, R.id.preconfui_book_frequency, 2);
        pickItem(book, R.id.preconfui_book_interval, 1);
        android.view.ViewGroup days = book.findViewById(R.id.preconfui_book_cycle_days);
        days.getChildAt(0).performClick();
        days.getChildAt(14).performClick();
        book.findViewById(R.id.preconfui_book_cycle_confirm).performClick();
        book.findViewById(R.id.preconfui_book_cycle_desc).performClick();
        book.findViewById(R.id.preconfui_form_cycle_end).performClick();
        android.app.DatePickerDialog end = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar until = java.util.Calendar.getInstance();
        until.add(java.util.Calendar.DATE, 150);
        end.updateDate(until.get(java.util.Calendar.YEAR), until.get(java.util.Calendar.MONTH),
                until.get(java.util.Calendar.DAY_OF_MONTH));
        end.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        book.findViewById(R.id.preconfui_book_cycle_confirm).performClick();
        // Carol, picked on the attendee page, convenes it
        book.findViewById(R.id.preconfui_book_attendee_entry).performClick();
        book.findViewById(R.id.preconfui_book_attendee_add).performClick();
        SelectorControllerHomeActivity picker = open(SelectorControllerHomeActivity.class, next());
        ListView people = picker.findViewById(com.huawei.works.contact.R.id.contacts_selector_list);
        ContactsScreens.waitFor(() -> pickerRow(people, "carol") >= 0);
        people.performItemClick(null, pickerRow(people, "carol"), 0);
        ContactsScreens.waitFor(() -> SelectorControllerDataManager.getInstance().getSelectedUserData().size() == 1);
        picker.findViewById(com.huawei.works.contact.R.id.contacts_bottom_confirm).performClick();
        back(picker);
        book.findViewById(R.id.preconfui_book_attendee_done).performClick();
        book.findViewById(R.id.preconfui_book_convener).performClick();
        // the convener's row (her card on a tap) shows only while someone convenes; after Remove the page goes on
        View convener = book.findViewById(R.id.preconfui_book_convener_name);
        android.view.ViewGroup choices = book.findViewById(R.id.preconfui_book_convener_choices);
        assertEquals(View.GONE, convener.getVisibility());
        choices.getChildAt(0).performClick();
        convener.performClick();
        assertEquals("carol", next().getStringExtra("w3account"));
        book.findViewById(R.id.preconfui_book_convener_remove).performClick();
        assertEquals(View.GONE, convener.getVisibility());
        choices.getChildAt(0).performClick();
        book.onBackPressed();
        // Hawaii's time zone (GMT-10:00), then on the settings: invited people only, with the waiting room, 15 min early,
        // no mail, the calendar and public account kept (SMS, which her company does not send, is not offered)
        book.findViewById(R.id.preconfui_book_time_zone).performClick();
        TextView hawaii = (TextView) ((android.widget.RadioGroup) book.findViewById(R.id.preconfui_book_time_zones)).getChildAt(2);
        assertTrue(hawaii.getText().toString(), hawaii.getText().toString().matches("GMT-10:00 [A-Z][a-z].*"));
        hawaii.performClick();
        assertEquals(book.getString(R.string.preconfui_book_time_zone) + hawaii.getText(),
                ((TextView) book.findViewById(R.id.preconfui_book_time_zone)).getText().toString());
        pickItem(book, R.id.preconfui_form_allow_join, 2);
        book.findViewById(R.id.preconfui_form_waiting_room).performClick();
        assertEquals(book.getString(R.string.preconfui_enable_waiting_room_toast), ShadowToast.getTextOfLatestToast());
        pickItem(book, R.id.preconfui_book_join_early, 2);
        book.findViewById(R.id.preconfui_book_notify).performClick();
        idle();
        AlertDialog notices = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("Mail", "Calendar", "Public account"), items(notices));
        notices.getListView().performItemClick(null, 0, 0);
        notices.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Notices: Calendar Public account ", ((TextView) book.findViewById(R.id.preconfui_book_notify)).getText().toString());
        book.onBackPressed();
        book.findViewById(R.id.preconfui_book_remarks).performClick();
        ((EditText) book.findViewById(R.id.preconfui_book_remarks_edit)).setText("Bring the numbers");
        book.findViewById(R.id.preconfui_book_remarks_confirm).performClick();
        book.findViewById(R.id.preconfui_book_confirm).performClick();
        back(book);
        ContactsScreens.stop(contacts);
        JsonObject roadmap = gateway.meetings().values().stream()
                .filter(m -> "Roadmap".equals(m.get("subject").getAsString())).findFirst().get();
        JsonObject cycle = roadmap.getAsJsonObject("_cycle");
        assertEquals(List.of("Month", 2, "[1,15]", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(until.getTime())),
                List.of(cycle.get("cycle").getAsString(), cycle.get("interval").getAsInt(), cycle.get("point").toString(),
                        cycle.get("endDate").getAsString()));
        JsonObject settings = roadmap.getAsJsonObject("confConfigInfo");
        assertEquals(List.of("carol", 3, "Bring the numbers", 3, 15, "2468"),
                List.of(roadmap.getAsJsonObject("convener").get("acountId").getAsString(), roadmap.get("timeZoneID").getAsInt(),
                        roadmap.get("description").getAsString(), settings.get("callInRestriction").getAsInt(),
                        settings.get("joinBeforeHostTime").getAsInt(), settings.get("guestPwd").getAsString()));
        assertEquals(List.of(false, false, true, true), List.of(settings.get("isSendNotify").getAsBoolean(),
                settings.get("isSendSms").getAsBoolean(), settings.get("isSendCalendar").getAsBoolean(),
                settings.get("isSendPublic").getAsBoolean()));
    }

    /** The items a list dialog offers. */
    private static List<String> items(AlertDialog dialog) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            items.add(dialog.getListView().getAdapter().getItem(i).toString());
        }
        return items;
    }

    /** Taps the booking page's row and picks the item at this position of the list it shows. */
    private static void pickItem(BookConfActivity book, int row, int item) {
        book.findViewById(row).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void attendeesPickedThenTheDetailPagesActions() throws Exception {
        // Alice's frequent contacts are on the phone from an earlier session
        ImServer.getInstance().clear();
        ContactsServer contacts = ContactsScreens.signIn(new ContactsServer().withSampleData().addFavorite("carol")
                .addFavorite("erin").addFavorite("bob"));
        try {
            ContactsModule.getInstance().onStart();
            ContactsModule.getInstance().reRequestContactFullData();
            ContactsScreens.waitFor(() -> ContactChangeNotifier.getInstance().queryContacts().size() >= 3);
            MeetingGatewayServer gateway = MeetingGatewayServer.start();
            ConfMainActivity meetings = startAndOpenMeetings();

            // book: add attendees in the contacts picker, two of them
            meetings.findViewById(R.id.preconfui_main_book).performClick();
            BookConfActivity book = open(BookConfActivity.class, next());
            ((EditText) book.findViewById(R.id.preconfui_book_subject)).setText("Planning");
            book.findViewById(R.id.preconfui_book_one_room).performClick();
            book.findViewById(R.id.preconfui_book_add_attendee).performClick();
            SelectorControllerHomeActivity picker = open(SelectorControllerHomeActivity.class, next());
            ListView people = picker.findViewById(com.huawei.works.contact.R.id.contacts_selector_list);
            ContactsScreens.waitFor(() -> pickerRow(people, "carol") >= 0 && pickerRow(people, "erin") >= 0);
            people.performItemClick(null, pickerRow(people, "carol"), 0);
            people.performItemClick(null, pickerRow(people, "erin"), 0);
            ContactsScreens.waitFor(() -> SelectorControllerDataManager.getInstance().getSelectedUserData().size() == 2);
            picker.findViewById(com.huawei.works.contact.R.id.contacts_bottom_confirm).performClick();
            // the booking page closes the picker once it has the people
            back(picker);
            assertEquals("Carol  carol\nErin  erin\n", PreConfPages.rows(book, R.id.preconfui_book_attendees));
            // Erin, one of them, convenes it
            book.findViewById(R.id.preconfui_book_convener).performClick();
            ((android.view.ViewGroup) book.findViewById(R.id.preconfui_book_convener_choices)).getChildAt(1).performClick();
            book.onBackPressed();
            book.findViewById(R.id.preconfui_book_confirm).performClick();
            back(book);

            // kept with the booking, and listed once each on its detail page (Erin too, who convenes)
            String bookingId = gateway.meetings().keySet().iterator().next();
            gateway.addSummary(bookingId, "Ship in May", "plan.docx");
            gateway.addNote(bookingId, "Owners named");
            ListView list = meetings.findViewById(R.id.preconfui_main_list);
            PreConfPages.idleUntil(() -> meetingsListed(list).size() == 1);
            ConfDetailActivity detail = openDetail(meetings, list, meetingsListed(list).get(0));
            assertEquals(bookingId, meetingsListed(list).get(0).getBookingId());
            PreConfPages.awaitEquals("Carol\nErin\n", () -> PreConfPages.rows(detail, R.id.preconfui_detail_attendees));
            // on their own page, which Back leaves for the detail; the detail hidden, then shown again
            detail.findViewById(R.id.preconfui_detail_attendee_count).performClick();
            assertEquals(View.GONE, detail.findViewById(R.id.preconfui_detail_page).getVisibility());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.preconfui_detail_attendees).getVisibility());
            detail.onBackPressed();
            for (int hide : new int[]{R.id.preconfui_detail_hide, R.id.preconfui_detail_back}) {
                assertEquals(View.VISIBLE, detail.findViewById(R.id.preconfui_detail_page).getVisibility());
                detail.findViewById(hide).performClick();
                assertEquals(View.GONE, detail.findViewById(R.id.preconfui_detail_page).getVisibility());
                View shown = detail.findViewById(hide == R.id.preconfui_detail_hide ? R.id.preconfui_detail_top
                        : R.id.preconfui_detail_bottom);
                assertEquals(View.VISIBLE, shown.getVisibility());
                shown.performClick();
            }
            assertFalse(detail.isFinishing());

            // the booker's contact card, and a notice to the meeting rooms, which the gateway takes
            detail.findViewById(R.id.preconfui_detail_creator).performClick();
            Intent card = next();
            assertEquals(VcardActivity.class.getName(), card.getComponent().getClassName());
            assertEquals("alice", card.getStringExtra("w3account"));
            assertEquals(View.VISIBLE, detail.findViewById(R.id.preconfui_detail_send_notify).getVisibility());
            // Cancel sends none; the notice offers what her company sends (no SMS), the public account unticked
            detail.findViewById(R.id.preconfui_detail_send_notify).performClick();
            idle();
            AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(List.of("Mail", "Calendar", "Public account"), items(notice));
            notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertEquals(null, gateway.notice(bookingId));
            detail.findViewById(R.id.preconfui_detail_send_notify).performClick();
            idle();
            AlertDialog ticked = (AlertDialog) ShadowDialog.getLatestDialog();
            ticked.getListView().performItemClick(null, 2, 0);
            ticked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            PreConfPages.idleUntil(() -> gateway.notice(bookingId) != null);
            JsonObject sent = gateway.notice(bookingId);
            assertEquals(List.of(1, 0, 1, 0), List.of(sent.get("isSendNotify").getAsInt(), sent.get("isSendSms").getAsInt(),
                    sent.get("isSendCalendar").getAsInt(), sent.get("isSendPublic").getAsInt()));

            // shared from there: the invitation goes to another app, as no module here takes shares
            tapMenu(detail, R.string.preconfui_share_conf);
            Intent chooser = next();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            JsonObject kept = gateway.meetings().get(bookingId);
            assertTrue(text, text.contains("Planning") && text.contains(kept.get("confId").getAsString())
                    && text.endsWith(kept.get("guestPwd").getAsString()));

            // its topics collected through a chat group of hers: the meeting's card goes to the IM's share screen
            extra(detail, R.string.preconfui_page_conf_topic).performClick();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            Intent toGroup = next();
            assertEquals(ShareMessageStartActivity.class.getName(), toGroup.getComponent().getClassName());
            assertEquals("Planning", toGroup.getStringExtra("title"));

            // its topics collected in a new IM group of the meeting's people, which the gateway makes
            extra(detail, R.string.preconfui_page_conf_topic).performClick();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            tapDialogButton(detail.getString(R.string.preconfui_custom_dialog_confirm_fixed));
            PreConfPages.idleUntil(() -> ImServer.getInstance().groupsOf("erin").size() == 1);
            String group = ImServer.getInstance().groupsOf("erin").get(0);
            assertEquals("Planning", ImServer.getInstance().groupName(group));
            assertEquals(List.of(group), ImServer.getInstance().groupsOf("carol"));
            assertEquals(List.of(group), ImServer.getInstance().groupsOf("alice"));

            // signed in by the meeting's code on the host's sign-in list (the scanner opens the code's route)
            extra(detail, R.string.preconfui_detail_extra_sign).performClick();
            ConfSignInListActivity signIns = open(ConfSignInListActivity.class, next());
            TextView code = signIns.findViewById(R.id.preconfui_sign_list_qr);
            PreConfPages.idleUntil(() -> code.getText().length() > 0
                    && PreConfPages.rows(signIns, R.id.preconfui_sign_list_rows).startsWith("Signed in ("));
            assertTrue(PreConfPages.rows(signIns, R.id.preconfui_sign_list_rows).startsWith("Signed in (0)"));
            AppRouter.getInstance().openUri(app, code.getText().toString());
            ConfSignInActivity scan = open(ConfSignInActivity.class, next());
            TextView result = scan.findViewById(R.id.preconfui_sign_result);
            PreConfPages.idleUntil(() -> result.getText().length() > 0);
            assertTrue(result.getText().toString().startsWith("Signed in at "));
            // the code names the meeting's start and its type (a video meeting)
            assertTrue(((TextView) scan.findViewById(R.id.preconfui_sign_time)).getText().toString().startsWith(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(kept.get("startTime").getAsLong())));
            assertTrue(code.getText().toString().endsWith("&confType=1"));
            pressBack(scan);
            pressBack(signIns);
            extra(detail, R.string.preconfui_detail_extra_sign).performClick();
            ConfSignInListActivity signedIn = open(ConfSignInListActivity.class, next());
            PreConfPages.idleUntil(() -> PreConfPages.rows(signedIn, R.id.preconfui_sign_list_rows).startsWith("Signed in (1)"));
            assertEquals("Signed in (1)\nOthers\n    alice alice\nNot signed in (2)\nAttendees\n    Carol carol\n    Erin erin\n"
                    + "On leave (0)\n", PreConfPages.rows(signedIn, R.id.preconfui_sign_list_rows));
            pressBack(signedIn);

            // its summary and minutes, which their apps keep on the gateway
            extra(detail, R.string.preconfui_page_conf_summary).performClick();
            ConfSummaryActivity summary = open(ConfSummaryActivity.class, next());
            TextView conclusion = summary.findViewById(R.id.preconfui_summary_conclusion);
            PreConfPages.awaitEquals("Ship in May", () -> conclusion.getText().toString());
            pressBack(summary);
            extra(detail, R.string.preconfui_page_conf_note).performClick();
            ConfNoteActivity note = open(ConfNoteActivity.class, next());
            TextView minutes = note.findViewById(R.id.preconfui_note_content);
            PreConfPages.awaitEquals("Owners named", () -> minutes.getText().toString());
        } finally {
            ContactsScreens.stop(contacts);
        }
    }

    /** Picks the meeting type with this name on the booking page. */
    private static void pickType(BookConfActivity book, int name) {
        book.findViewById(R.id.preconfui_book_type).performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> typeNames = new ArrayList<>();
        for (int i = 0; i < types.getListView().getAdapter().getCount(); i++) {
            typeNames.add(types.getListView().getAdapter().getItem(i).toString());
        }
        shadowOf(types).clickOnItem(typeNames.indexOf(book.getString(name)));
        idle();
    }

    private static int pickerRow(ListView list, String account) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof SelectorData && account.equalsIgnoreCase(((SelectorData) item).id)) {
                return i;
            }
        }
        return -1;
    }

    /** Alice, signed in, starts the app from the launcher and taps the main screen's Meetings entry. */
    private ConfMainActivity startAndOpenMeetings() throws InterruptedException {
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", null);
        open(W3SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = open(MainActivity.class, next());
        JoinedMeetingScreenTest.findByText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Meetings").performClick();
        return open(ConfMainActivity.class, next());
    }

    private ConfDetailActivity openDetail(ConfMainActivity meetings, ListView list, ConfDetail meeting) throws Exception {
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof ConfDetail
                    && meeting.getBookingId().equals(((ConfDetail) list.getItemAtPosition(i)).getBookingId())) {
                shadowOf(list).performItemClick(i);
            }
        }
        ConfDetailActivity detail = open(ConfDetailActivity.class, next());
        TextView subject = detail.findViewById(R.id.preconfui_detail_subject);
        PreConfPages.awaitEquals(meeting.getConfSubject(), () -> subject.getText().toString());
        return detail;
    }

    /** The detail page's entry (topics, sign-in, tasks, ...) of this type, once the page shows them. */
    private static View extra(ConfDetailActivity detail, int type) throws InterruptedException {
        android.view.ViewGroup extras = detail.findViewById(R.id.preconfui_detail_extras);
        PreConfPages.idleUntil(() -> extras.getChildCount() > 0);
        assertEquals(View.VISIBLE, extras.getVisibility());
        for (int i = 0; i < extras.getChildCount(); i++) {
            if (((TextView) extras.getChildAt(i)).getText().toString().startsWith(detail.getString(type))) {
                return extras.getChildAt(i);
            }
        }
        throw new AssertionError("no " + type);
    }

    /** The texts of the detail page's More menu, which stays open. */
    private static List<String> moreMenu(ConfDetailActivity detail) {
        detail.findViewById(R.id.preconfui_detail_more).performClick();
        idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            items.add(menu.getListView().getAdapter().getItem(i).toString());
        }
        return items;
    }

    private static void tapMenu(ConfDetailActivity detail, int item) {
        List<String> items = moreMenu(detail);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(items.indexOf(detail.getString(item)));
        idle();
    }

    private static void tapDialogButton(String text) {
        W3Dialog dialog = (W3Dialog) ShadowDialog.getLatestDialog();
        PreConfPages.find(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** Taps the edit page's start time and picks this one. */
    private static void pickStart(EditConfActivity edit, long start) {
        edit.findViewById(R.id.preconfui_edit_start_time).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(picker).getView()).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(start));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Sets the subject on the edit page and saves; the page closes once the gateway took it. */
    private void save(EditConfActivity edit, String subject) throws InterruptedException {
        ((EditText) edit.findViewById(R.id.preconfui_edit_subject)).setText(subject);
        edit.findViewById(R.id.preconfui_edit_save).performClick();
        back(edit);
    }

    /** The user leaves the page on top with the Back key. */
    private void pressBack(Activity top) throws InterruptedException {
        top.onBackPressed();
        back(top);
    }

    /** Waits for the page on top to close, and goes back to the one below it. */
    private void back(Activity top) throws InterruptedException {
        PreConfPages.idleUntil(top::isFinishing);
        assertTrue(top.isFinishing());
        assertEquals(top, screens.get(0).get());
        screens.remove(0).pause().stop().destroy();
        screens.get(0).resume();
        idle();
    }

    /** The subjects of the series' meetings on the gateway, by start. */
    private static List<String> subjects(MeetingGatewayServer gateway, String seriesId) {
        List<JsonObject> kept = new ArrayList<>();
        for (Map.Entry<String, JsonObject> meeting : gateway.meetings().entrySet()) {
            if (meeting.getKey().startsWith(seriesId + "-")) {
                kept.add(meeting.getValue());
            }
        }
        kept.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
        List<String> subjects = new ArrayList<>();
        for (JsonObject meeting : kept) {
            subjects.add(meeting.get("subject").getAsString());
        }
        return subjects;
    }

    private static List<ConfDetail> meetingsListed(ListView list) {
        List<ConfDetail> meetings = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof ConfDetail) {
                meetings.add((ConfDetail) list.getItemAtPosition(i));
            }
        }
        return meetings;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        if (!screens.isEmpty()) {
            screens.get(0).pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(0, controller);
        idle();
        return controller.get();
    }

    /** The page the app starts next, waited for 20 s at the most. */
    private Intent next() throws InterruptedException {
        for (int i = 0; i < 400 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
