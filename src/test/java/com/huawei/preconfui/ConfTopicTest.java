package com.huawei.preconfui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.core.h5.ui.browser.BrowserActivity;
import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;
import com.huawei.it.w3m.widget.picker.ImagePickerActivity;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.utils.ActivityStack;
import com.huawei.preconfui.view.activity.ConfTopicActivity;
import com.huawei.preconfui.view.activity.ConfTopicDetailActivity;
import com.huawei.preconfui.view.activity.EditTopicActivity;
import com.google.gson.JsonObject;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A meeting's topic list: listed from the gateway and a topic deleted after the confirmation; a
 * topic opened from the list shows its detail, and deleting it there closes the detail and
 * refreshes the list; a topic added from the list with a picture from the album is kept with its reporter and the
 * picture, and renamed from its detail; a topic's vote is shown and its page opened, and turning it off once votes are in asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfTopicTest {
    private static void await(Activity activity, String expected) throws InterruptedException {
        PreConfPages.awaitEquals(expected, () -> PreConfPages.rows(activity, R.id.preconfui_topic_rows));
    }

    private static void awaitText(TextView view, String expected) throws InterruptedException {
        PreConfPages.awaitEquals(expected, () -> view.getText().toString());
    }

    @Test
    public void hostListsAndDeletesTopics() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        String first = gateway.addTopic("b1", "Budget", "bob");
        gateway.addTopic("b1", "Hiring", "carol");
        LoginManager.getInstance().login("alice", null);
        Activity page = openList();
        await(page, "Topic 1:Budget\nTopic 2:Hiring\n");
        assertEquals(View.VISIBLE, page.findViewById(R.id.preconfui_topic_bottom).getVisibility());

        // the module's page tracker watches the application it was loaded with, an earlier test's one
        ActivityStack.getInstance().addActivity(page);
        ((LinearLayout) page.findViewById(R.id.preconfui_topic_rows)).getChildAt(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        PreConfPages.find(confirm.getWindow().getDecorView(), "Delete").performClick();
        await(page, "Topic 1:Hiring\n");
        assertTrue(!gateway.topics("b1").containsKey(first));
    }

    private static Activity openList() throws Exception {
        return PreConfPages.open("ui://welink.conference/topicList?bookingId=b1&confType=welink_preconf_share_media_audio"
                + "&isHost=true&isStart=false&isHistory=false", ConfTopicActivity.class);
    }

    @Test
    public void topicDetailShowsAndDeletesTheTopic() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        String first = gateway.addTopic("b1", "Budget", "alice");
        gateway.addTopic("b1", "Hiring", "alice");
        LoginManager.getInstance().login("alice", null);
        Activity list = openList();
        await(list, "Topic 1:Budget\nTopic 2:Hiring\n");

        ((LinearLayout) list.findViewById(R.id.preconfui_topic_rows)).getChildAt(0).performClick();
        Activity detail = PreConfPages.openStarted(ConfTopicDetailActivity.class);
        assertEquals(first, detail.getIntent().getStringExtra("topicId"));
        assertEquals("0", detail.getIntent().getStringExtra("confType"));
        awaitText(detail.findViewById(R.id.preconfui_page_title), "Budget");
        assertEquals("Reporter: alice",
                ((TextView) detail.findViewById(R.id.preconfui_topic_detail_reporter)).getText().toString());

        ActivityStack.getInstance().addActivity(detail);
        detail.findViewById(R.id.preconfui_topic_detail_delete).performClick();
        PreConfPages.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        await(list, "Topic 1:Hiring\n");
        assertTrue(detail.isFinishing());
        assertTrue(!gateway.topics("b1").containsKey(first));
    }

    private static void awaitFinish(Activity page) throws InterruptedException {
        PreConfPages.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    @Test
    public void topicAddedFromTheListAndRenamedFromItsDetail() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        String body = "{\"subject\":\"Planning\",\"startTime\":" + (System.currentTimeMillis() + 86400000L)
                + ",\"duration\":60,\"confType\":\"1\",\"attendees\":[\"bob\"]}";
        String bookingId = PreConfPages.bookOutside(body).get("bookingId").getAsString();
        Activity list = PreConfPages.open("ui://welink.conference/topicList?bookingId=" + bookingId
                + "&confType=welink_preconf_share_media_video&isHost=true&isStart=false&isHistory=false", ConfTopicActivity.class);
        await(list, "");

        list.findViewById(R.id.preconfui_topic_add).performClick();
        Activity add = PreConfPages.openStarted(EditTopicActivity.class);
        ((EditText) add.findViewById(R.id.preconfui_topic_edit_name)).setText("Roadmap");
        // in the second category
        add.findViewById(R.id.preconfui_topic_edit_category).performClick();
        ((LinearLayout) add.findViewById(R.id.preconfui_topic_type_rows)).getChildAt(1).performClick();
        // with a picture from the album, put in the topic's folder
        File picture = new File(add.getCacheDir(), "board.png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        add.findViewById(R.id.preconfui_topic_edit_add_material).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        MediaItem item = new MediaItem();
        item.path = picture.getPath();
        shadowOf(add).receiveResult(picker, ImagePickerActivity.RESULT_SELECTED,
                new Intent().putParcelableArrayListExtra("selectedResult", new ArrayList<>(List.of(item))));
        PreConfPages.awaitEquals("board.png\n", () -> PreConfPages.rows(add, R.id.preconfui_topic_edit_materials));
        add.findViewById(R.id.preconfui_topic_edit_confirm).performClick();
        awaitFinish(add);
        await(list, "Topic 1:Roadmap\n");
        JsonObject topic = gateway.topics(bookingId).values().iterator().next();
        JsonObject material = topic.getAsJsonArray("materialList").get(0).getAsJsonObject();
        assertEquals("board.png", material.get("fileName").getAsString());
        assertArrayEquals(new byte[] {1, 2, 3}, gateway.topicFile(material.get("oneboxFileId").getAsString()));
        assertEquals("Roadmap", topic.get("name").getAsString());
        assertEquals("alice", topic.get("createdBy").getAsString());
        assertEquals(String.valueOf(15 * 60000), topic.get("duration").getAsString());

        ((LinearLayout) list.findViewById(R.id.preconfui_topic_rows)).getChildAt(0).performClick();
        Activity detail = PreConfPages.openStarted(ConfTopicDetailActivity.class);
        awaitText(detail.findViewById(R.id.preconfui_page_title), "Roadmap");
        detail.findViewById(R.id.preconfui_topic_detail_edit).performClick();
        Activity edit = PreConfPages.openStarted(EditTopicActivity.class);
        EditText name = edit.findViewById(R.id.preconfui_topic_edit_name);
        awaitText(name, "Roadmap");
        name.setText("Roadmap 2027");
        edit.findViewById(R.id.preconfui_topic_edit_confirm).performClick();
        awaitFinish(edit);
        await(list, "Topic 1:Roadmap 2027\n");
        assertEquals(1, gateway.topics(bookingId).size());
        // renamed, its category is not touched
        assertEquals(add.getString(R.string.preconfui_conf_topic_type_vote),
                gateway.topics(bookingId).values().iterator().next().get("category").getAsString());
    }

    @Test
    public void topicVoteShownItsPageOpenedAndTurnedOffOnlyAfterThePrompt() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        String bookingId = PreConfPages.bookOutside("{\"subject\":\"Offsite\",\"startTime\":" + (System.currentTimeMillis()
                + 86400000L) + ",\"duration\":60,\"confType\":\"1\",\"attendees\":[\"bob\"]}").get("bookingId").getAsString();
        Activity list = PreConfPages.open("ui://welink.conference/topicList?bookingId=" + bookingId
                + "&confType=welink_preconf_share_media_video&isHost=true&isStart=false&isHistory=false", ConfTopicActivity.class);
        await(list, "");
        // a topic with a vote, on which Bob votes on its vote page
        list.findViewById(R.id.preconfui_topic_add).performClick();
        Activity add = PreConfPages.openStarted(EditTopicActivity.class);
        ((EditText) add.findViewById(R.id.preconfui_topic_edit_name)).setText("Venue");
        add.findViewById(R.id.preconfui_topic_edit_vote).performClick();
        add.findViewById(R.id.preconfui_topic_edit_confirm).performClick();
        awaitFinish(add);
        await(list, "Topic 1:Venue\n");
        String topicId = gateway.topics(bookingId).keySet().iterator().next();
        gateway.vote(topicId, "bob");

        // its detail shows the vote, whose page opens in the browser
        ((LinearLayout) list.findViewById(R.id.preconfui_topic_rows)).getChildAt(0).performClick();
        Activity detail = PreConfPages.openStarted(ConfTopicDetailActivity.class);
        TextView vote = detail.findViewById(R.id.preconfui_topic_detail_vote);
        awaitText(vote, "Vote open: 1 voted");
        vote.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(System.getProperty("w3.api.host") + "vote/" + topicId, page.getStringExtra("url"));

        // with a vote in, turning it off asks first; cancelled, it stays on
        detail.findViewById(R.id.preconfui_topic_detail_edit).performClick();
        Activity edit = PreConfPages.openStarted(EditTopicActivity.class);
        ActivityStack.getInstance().addActivity(edit);
        CheckBox voteBox = edit.findViewById(R.id.preconfui_topic_edit_vote);
        PreConfPages.idleUntil(voteBox::isChecked);
        voteBox.performClick();
        PreConfPages.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                edit.getString(R.string.preconfui_app_cancel)).performClick();
        assertTrue(voteBox.isChecked());
        voteBox.performClick();
        PreConfPages.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                edit.getString(R.string.preconfui_custom_dialog_confirm_fixed)).performClick();
        edit.findViewById(R.id.preconfui_topic_edit_confirm).performClick();
        awaitFinish(edit);
        assertEquals("0", gateway.topics(bookingId).get(topicId).get("isVote").getAsString());
    }
}
