package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.utils.ActivityStack;
import com.huawei.preconfui.view.activity.ConfTopicActivity;
import com.huawei.preconfui.view.activity.ConfTopicDetailActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A meeting's topic list: listed from the gateway, a topic opens its detail page, and one is
 * deleted after the confirmation.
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
    public void hostListsOpensAndDeletesTopics() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        String first = gateway.addTopic("b1", "Budget", "bob");
        gateway.addTopic("b1", "Hiring", "carol");
        LoginManager.getInstance().login("alice", null);
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "ui://welink.conference/ConfTopicActivity?bookingId=b1&confType=welink_preconf_share_media_audio"
                        + "&isHost=true&isStart=false&isHistory=false");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(ConfTopicActivity.class, intent).setup().resume().get();
        await(page, "Topic 1:Budget\nTopic 2:Hiring\n");
        assertEquals(View.VISIBLE, page.findViewById(R.id.preconfui_topic_bottom).getVisibility());

        ((LinearLayout) page.findViewById(R.id.preconfui_topic_rows)).getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfTopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first, detail.getStringExtra("topicId"));
        assertEquals("0", detail.getStringExtra("confType"));

        // the module's page tracker watches the application it was loaded with, an earlier test's one
        ActivityStack.getInstance().addActivity(page);
        ((LinearLayout) page.findViewById(R.id.preconfui_topic_rows)).getChildAt(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        find(confirm.getWindow().getDecorView(), "Delete").performClick();
        await(page, "Topic 1:Hiring\n");
        assertTrue(!gateway.topics("b1").containsKey(first));
    }
}
