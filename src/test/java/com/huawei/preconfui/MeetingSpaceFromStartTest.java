package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwmconf.MeetingFromStart;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileActivity;
import com.huawei.it.hwbox.welinkinterface.HWBoxSelectFileFromOneboxActivity;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.view.activity.BookConfActivity;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.ConfTopicActivity;
import com.huawei.preconfui.view.activity.ConfTopicDetailActivity;
import com.huawei.preconfui.view.activity.EditTopicActivity;
import com.huawei.stub.gateway.ApiGateway;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

/**
 * From the app's start: Alice books a meeting with its meeting space on the Meetings page; Bob adds a topic
 * to it, with Carol and Dave and a cloud drive file; her meeting's detail page counts the topic, and its topic entry
 * opens the topic list, whose row opens the topic, whose tabs show its attendees in place of the topic and the topic
 * again (as Back does), whose vote is refreshed, and whose material opens on the drive; a drive file attached on its
 * edit page opens from the topic too, and the topic keeps its people.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingSpaceFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final MeetingScreens screens = new MeetingScreens(app);

    private ApiGateway api;

    @Before
    public void freshStart() {
        screens.freshStart();
    }

    @After
    public void closeScreens() {
        screens.leaveAndSignOut();
        api.stop();
    }

    @Test
    public void topicsOfAMeetingWithItsSpaceAreListed() throws Exception {
        api = ApiGateway.start(0);
        MeetingGatewayServer gateway = api.meetings();
        api.contacts().withSampleData();
        String plan = api.drive().addTeamSpace("5", "Plans", "admin", "espace").addFile("5", "0", "plan.pptx", new byte[] {1});
        ConfMainActivity meetings = MeetingFromStart.meetingsPage(app, screens, "alice");
        meetings.findViewById(R.id.preconfui_main_book).performClick();
        BookConfActivity book = screens.open(BookConfActivity.class, screens.next());
        ((EditText) book.findViewById(R.id.preconfui_book_subject)).setText("Quarter plan");
        CheckBox space = book.findViewById(R.id.preconfui_book_one_room);
        space.performClick();
        book.findViewById(R.id.preconfui_book_confirm).performClick();
        PreConfPages.idleUntil(book::isFinishing);
        screens.showAgain(meetings);
        JsonObject booked = gateway.meetings().values().iterator().next();
        assertEquals("1", booked.get("oneRoomFlag").getAsString());
        String budget = gateway.addTopic(booked.get("bookingId").getAsString(), "Budget", "bob", "alice", "carol", "dave");
        gateway.attach(budget, 42, 7, "budget.xlsx");
        gateway.topics(booked.get("bookingId").getAsString()).get(budget).addProperty("isVote", 1);
        gateway.vote(budget, "carol");

        ListView list = meetings.findViewById(R.id.preconfui_main_list);
        PreConfPages.idleUntil(() -> list.getCount() > 0
                && list.getItemAtPosition(list.getCount() - 1) instanceof ConfDetail);
        shadowOf(list).performItemClick(list.getCount() - 1);
        ConfDetailActivity detail = screens.open(ConfDetailActivity.class, screens.next());
        LinearLayout extras = detail.findViewById(R.id.preconfui_detail_extras);
        String topicsRow = detail.getString(R.string.preconfui_page_conf_topic) + " (1)";
        PreConfPages.idleUntil(() -> extras.getChildCount() > 0
                && ((TextView) extras.getChildAt(0)).getText().toString().startsWith(topicsRow));
        TextView topics = (TextView) extras.getChildAt(0);
        assertEquals(topicsRow, topics.getText().toString().substring(0, topicsRow.length()));

        topics.performClick();
        ConfTopicActivity topicList = screens.open(ConfTopicActivity.class, screens.next());
        PreConfPages.awaitEquals("Topic 1:Budget\n", () -> PreConfPages.rows(topicList, R.id.preconfui_topic_rows));
        ((LinearLayout) topicList.findViewById(R.id.preconfui_topic_rows)).getChildAt(0).performClick();
        ConfTopicDetailActivity topic = screens.open(ConfTopicDetailActivity.class, screens.next());
        TextView title = topic.findViewById(R.id.preconfui_page_title);
        PreConfPages.awaitEquals("Budget", () -> title.getText().toString());
        // its tabs: the attendees in place of the topic, which Back and the topic tab bring again; its vote refreshed once Dave votes
        topic.findViewById(R.id.preconfui_topic_detail_tab_attendees).performClick();
        assertEquals("Alice\nCarol\nDave\n", PreConfPages.rows(topic, R.id.preconfui_topic_detail_attendees));
        assertEquals(List.of(View.VISIBLE, View.GONE), pages(topic));
        topic.onBackPressed();
        assertEquals(List.of(View.GONE, View.VISIBLE), pages(topic));
        assertFalse(topic.isFinishing());
        topic.findViewById(R.id.preconfui_topic_detail_tab_attendees).performClick();
        topic.findViewById(R.id.preconfui_topic_detail_tab_topic).performClick();
        assertEquals(List.of(View.GONE, View.VISIBLE), pages(topic));
        TextView vote = topic.findViewById(R.id.preconfui_topic_detail_vote);
        PreConfPages.awaitEquals("Vote open: 1 voted", () -> vote.getText().toString());
        gateway.vote(budget, "dave");
        topic.findViewById(R.id.preconfui_topic_detail_vote_refresh).performClick();
        PreConfPages.awaitEquals("Vote open: 2 voted", () -> vote.getText().toString());
        // its material opens on the cloud drive
        PreConfPages.awaitEquals("budget.xlsx\n", () -> PreConfPages.rows(topic, R.id.preconfui_topic_detail_materials));
        ((LinearLayout) topic.findViewById(R.id.preconfui_topic_detail_materials)).getChildAt(0).performClick();
        Intent file = screens.next();
        assertEquals(HWBoxViewFileActivity.class.getName(), file.getComponent().getClassName());
        assertEquals(List.of("42", "7"), List.of(file.getStringExtra("ownerId"), file.getStringExtra("fileId")));

        // on its edit page, attendee editing is off while the contacts picker adds; a file of the drive is attached
        topic.findViewById(R.id.preconfui_topic_detail_edit).performClick();
        EditTopicActivity edit = screens.open(EditTopicActivity.class, screens.next());
        PreConfPages.awaitEquals("budget.xlsx\n", () -> PreConfPages.rows(edit, R.id.preconfui_topic_edit_materials));
        edit.findViewById(R.id.preconfui_topic_edit_attendees).performClick();
        View add = edit.findViewById(R.id.preconfui_topic_attendee_add);
        add.performClick();
        assertEquals(View.GONE, add.getVisibility());
        screens.next();
        screens.showAgain(edit);
        assertEquals(View.VISIBLE, add.getVisibility());
        edit.onBackPressed();
        edit.findViewById(R.id.preconfui_topic_edit_add_material).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = screens.next();
        HWBoxSelectFileFromOneboxActivity picker = screens.open(HWBoxSelectFileFromOneboxActivity.class, pick);
        ((EditText) picker.findViewById(com.huawei.it.hwbox.R.id.tittle_search_et)).setText("plans");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        for (String row : new String[] {"Plans", "plan.pptx"}) {
            PreConfPages.idleUntil(() -> ((ListView) picker.findViewById(com.huawei.it.hwbox.R.id.list_lv)).getAdapter().getCount() > 0);
            ListView rows = picker.findViewById(com.huawei.it.hwbox.R.id.list_lv);
            View shown = rows.getAdapter().getView(0, null, rows);
            assertEquals(row, ((TextView) shown).getText().toString());
            shown.performClick();
            MeetingScreens.idle();
        }
        shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        PreConfPages.awaitEquals("budget.xlsx\nplan.pptx\n", () -> PreConfPages.rows(edit, R.id.preconfui_topic_edit_materials));
        edit.findViewById(R.id.preconfui_topic_edit_confirm).performClick();
        PreConfPages.idleUntil(edit::isFinishing);
        screens.showAgain(topic);
        PreConfPages.awaitEquals("budget.xlsx\nplan.pptx\n", () -> PreConfPages.rows(topic, R.id.preconfui_topic_detail_materials));
        // the server's topic keeps its people; the file attached opens from the topic
        StringBuilder people = new StringBuilder();
        gateway.topics(booked.get("bookingId").getAsString()).get(budget).getAsJsonArray("attendees").forEach(person -> people
                .append(person.getAsJsonObject().get("userAccountInfo").getAsJsonObject().get("userId").getAsString()).append(' '));
        assertEquals("alice carol dave bob ", people.toString());
        ((LinearLayout) topic.findViewById(R.id.preconfui_topic_detail_materials)).getChildAt(1).performClick();
        file = screens.next();
        assertEquals(List.of("5", plan), List.of(file.getStringExtra("ownerId"), file.getStringExtra("fileId")));
    }

    /** The attendee page's and the topic page's visibility. */
    private static List<Integer> pages(ConfTopicDetailActivity topic) {
        return List.of(topic.findViewById(R.id.preconfui_topic_detail_attendees).getVisibility(),
                topic.findViewById(R.id.preconfui_topic_detail_page).getVisibility());
    }
}
