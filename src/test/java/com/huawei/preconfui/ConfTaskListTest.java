package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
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
import com.huawei.preconfui.view.activity.ConfTaskListActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A meeting's task list: listed from the gateway, and a task deleted after the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfTaskListTest {
    private MeetingGatewayServer gateway;

    private static String rows(Activity activity) {
        StringBuilder all = new StringBuilder();
        LinearLayout rows = activity.findViewById(R.id.preconfui_task_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            all.append(((TextView) rows.getChildAt(i)).getText()).append('\n');
        }
        return all.toString();
    }

    private static void await(Activity activity, String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !rows(activity).equals(expected); i++) {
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
    public void hostSeesTasksAndDeletesOne() throws Exception {
        gateway = MeetingGatewayServer.start();
        gateway.addTask("b1", "t1", "Send minutes");
        gateway.addTask("b1", "t2", "Book room");
        LoginManager.getInstance().login("alice", null);
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "ui://welink.conference/ConfTaskListActivity?bookingId=b1&isHost=true");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(ConfTaskListActivity.class, intent).setup().get();
        await(page, "[ ] Send minutes\n[ ] Book room\n");
        assertEquals(View.VISIBLE, page.findViewById(R.id.preconfui_task_add).getVisibility());

        // the module's page tracker watches the application it was loaded with, an earlier test's one
        ActivityStack.getInstance().addActivity(page);
        ((LinearLayout) page.findViewById(R.id.preconfui_task_rows)).getChildAt(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        find(confirm.getWindow().getDecorView(), "Delete").performClick();
        await(page, "[ ] Book room\n");
    }
}
