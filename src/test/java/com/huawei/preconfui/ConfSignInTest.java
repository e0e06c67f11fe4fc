package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.ConfSignInActivity;
import com.huawei.preconfui.view.activity.ConfSignInListActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in by the meeting's QR code (its link opens the page through the module's route) and the host's
 * sign-in list, against the gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfSignInTest {
    private MeetingGatewayServer gateway;

    @Before
    public void setUp() throws Exception {
        gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
    }

    private static Intent meeting(Class<? extends Activity> page) {
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra("bookingId", "b1")
                .putExtra("confName", Base64.encodeToString("Weekly".getBytes(), Base64.NO_WRAP))
                .putExtra("startTime", "1700000000").putExtra("endTime", "1700003600").putExtra("confType", "0");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanSignsInAndHostSetsStatusOfInvitee() throws Exception {
        gateway.invite("b1", "bob");
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "ui://welink.conference/signInConf?bookingId=b1"
                + "&confName=" + Base64.encodeToString("Weekly".getBytes(), Base64.NO_WRAP)
                + "&startTime=1700000000&endTime=1700003600&confType=0");
        Activity scan = PreConfPages.openStarted(ConfSignInActivity.class);
        PreConfPages.idleUntil(() -> !text(scan, R.id.preconfui_sign_result).isEmpty());
        assertEquals("Weekly", text(scan, R.id.preconfui_sign_subject));
        assertEquals("Audio meeting", text(scan, R.id.preconfui_sign_media));
        assertTrue(text(scan, R.id.preconfui_sign_result).startsWith("Signed in at "));

        Activity list = Robolectric.buildActivity(ConfSignInListActivity.class, meeting(ConfSignInListActivity.class))
                .setup().get();
        PreConfPages.idleUntil(() -> PreConfPages.rows(list, R.id.preconfui_sign_list_rows).contains("bob"));
        assertEquals("Signed in (1)\nOthers\n    alice alice\nNot signed in (1)\nAttendees\n    bob bob\nOn leave (0)\n",
                PreConfPages.rows(list, R.id.preconfui_sign_list_rows));
        assertTrue(text(list, R.id.preconfui_sign_list_qr).startsWith("ui://welink.conference/signInConf?bookingId=b1"));

        LinearLayout rowViews = list.findViewById(R.id.preconfui_sign_list_rows);
        rowViews.getChildAt(5).performClick();
        AlertDialog statusPopup = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(statusPopup).clickOnItem(0);
        PreConfPages.idleUntil(() -> PreConfPages.rows(list, R.id.preconfui_sign_list_rows).startsWith("Signed in (2)"));
        assertEquals("Signed in (2)\nAttendees\n    bob bob\nOthers\n    alice alice\nNot signed in (0)\nOn leave (0)\n",
                PreConfPages.rows(list, R.id.preconfui_sign_list_rows));
    }

    @Test
    public void signInWithoutTokenIsRefused() throws Exception {
        LoginManager.getInstance().logout();
        Activity scan = Robolectric.buildActivity(ConfSignInActivity.class, meeting(ConfSignInActivity.class)).setup().get();
        PreConfPages.idleUntil(() -> !text(scan, R.id.preconfui_sign_result).isEmpty());
        assertEquals("Sign-in failed", text(scan, R.id.preconfui_sign_result));
    }
}
