package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.utils.ActivityStack;
import com.huawei.preconfui.view.activity.ConfTaskListActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A meeting's task list: listed from the gateway, and a task deleted after the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfTaskListTest {
    private MeetingGatewayServer gateway;

    private static void await(Activity activity, String expected) throws InterruptedException {
        PreConfPages.awaitEquals(expected, () -> PreConfPages.rows(activity, R.id.preconfui_task_rows));
    }

    @Test
    public void hostSeesTasksAndDeletesOne() throws Exception {
        gateway = MeetingGatewayServer.start();
        gateway.addTask("b1", "t1", "Send minutes");
        gateway.addTask("b1", "t2", "Book room");
        LoginManager.getInstance().login("alice", null);
        Activity page = PreConfPages.open("ui://welink.conference/ConfTaskListActivity?bookingId=b1&isHost=true",
                ConfTaskListActivity.class);
        await(page, "[ ] Send minutes\n[ ] Book room\n");
        assertEquals(View.VISIBLE, page.findViewById(R.id.preconfui_task_add).getVisibility());

        // the module's page tracker watches the application it was loaded with, an earlier test's one
        ActivityStack.getInstance().addActivity(page);
        ((LinearLayout) page.findViewById(R.id.preconfui_task_rows)).getChildAt(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        PreConfPages.find(confirm.getWindow().getDecorView(), "Delete").performClick();
        await(page, "[ ] Book room\n");
    }
}
