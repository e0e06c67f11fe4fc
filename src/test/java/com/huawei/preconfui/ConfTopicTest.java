package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.utils.ActivityStack;
import com.huawei.preconfui.view.activity.ConfTopicActivity;
import com.huawei.preconfui.view.activity.ConfTopicDetailActivity;
import com.huawei.preconfui.view.activity.EditTopicActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A meeting's topic list: listed from the gateway and a topic deleted after the confirmation; a
 * topic opened from the list shows its detail, and deleting it there closes the detail and
 * refreshes the list; a topic added from the list is kept with its reporter and renamed from its
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfTopicTest {
    private static String rows(Activity activity) {
        StringBuilder all = new StringBuilder();
        LinearLayout rows = activity.findViewById(R.id.preconfui_topic_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            all.append(((TextView) rows.getChildAt(i)).getText()).append('\n');
        }
        return all.toString();
    }

    private static void await(Activity activity, String expected) throws InterruptedException {
        for (int i = 0; i < 400 && !rows(activity).equals(expected); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, rows(activity));
    }

    private static void awaitText(TextView view, String expected) throws InterruptedException {
        for (int i = 0; i < 400 && !expected.contentEquals(view.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, view.getText().toString());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        find(confirm.getWindow().getDecorView(), "Delete").performClick();
        await(page, "Topic 1:Hiring\n");
        assertTrue(!gateway.topics("b1").containsKey(first));
    }

    private static Activity openList() throws Exception {
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "ui://welink.conference/topicList?bookingId=b1&confType=welink_preconf_share_media_audio"
                        + "&isHost=true&isStart=false&isHistory=false");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ConfTopicActivity.class, intent).setup().resume().get();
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
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(first, intent.getStringExtra("topicId"));
        assertEquals("0", intent.getStringExtra("confType"));
        Activity detail = Robolectric.buildActivity(ConfTopicDetailActivity.class, intent).setup().get();
        awaitText(detail.findViewById(R.id.preconfui_page_title), "Budget");
        assertEquals("Reporter: alice",
                ((TextView) detail.findViewById(R.id.preconfui_topic_detail_reporter)).getText().toString());

        ActivityStack.getInstance().addActivity(detail);
        detail.findViewById(R.id.preconfui_topic_detail_delete).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        await(list, "Topic 1:Hiring\n");
        assertTrue(detail.isFinishing());
        assertTrue(!gateway.topics("b1").containsKey(first));
    }

    private static Activity openPage(Class<? extends Activity> page) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static void awaitFinish(Activity page) throws InterruptedException {
        for (int i = 0; i < 400 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
    }

    @Test
    public void topicAddedFromTheListAndRenamedFromItsDetail() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        String body = "{\"subject\":\"Planning\",\"startTime\":" + (System.currentTimeMillis() + 86400000L)
                + ",\"duration\":60,\"confType\":\"1\",\"attendees\":[\"bob\"]}";
        String booked = AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "method://welink.conference/bookConfOutside?entry=test&body=" + Uri.encode(body));
        String bookingId = JsonParser.parseString(booked).getAsJsonObject().getAsJsonObject("response")
                .get("bookingId").getAsString();
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "ui://welink.conference/topicList?bookingId="
                + bookingId + "&confType=welink_preconf_share_media_video&isHost=true&isStart=false&isHistory=false");
        Activity list = openPage(ConfTopicActivity.class);
        await(list, "");

        list.findViewById(R.id.preconfui_topic_add).performClick();
        Activity add = openPage(EditTopicActivity.class);
        ((EditText) add.findViewById(R.id.preconfui_topic_edit_name)).setText("Roadmap");
        add.findViewById(R.id.preconfui_topic_edit_confirm).performClick();
        awaitFinish(add);
        await(list, "Topic 1:Roadmap\n");
        JsonObject topic = gateway.topics(bookingId).values().iterator().next();
        assertEquals("Roadmap", topic.get("name").getAsString());
        assertEquals("alice", topic.get("createdBy").getAsString());
        assertEquals(String.valueOf(15 * 60000), topic.get("duration").getAsString());

        ((LinearLayout) list.findViewById(R.id.preconfui_topic_rows)).getChildAt(0).performClick();
        Activity detail = openPage(ConfTopicDetailActivity.class);
        awaitText(detail.findViewById(R.id.preconfui_page_title), "Roadmap");
        detail.findViewById(R.id.preconfui_topic_detail_edit).performClick();
        Activity edit = openPage(EditTopicActivity.class);
        EditText name = edit.findViewById(R.id.preconfui_topic_edit_name);
        awaitText(name, "Roadmap");
        name.setText("Roadmap 2027");
        edit.findViewById(R.id.preconfui_topic_edit_confirm).performClick();
        awaitFinish(edit);
        await(list, "Topic 1:Roadmap 2027\n");
        assertEquals(1, gateway.topics(bookingId).size());
    }
}
