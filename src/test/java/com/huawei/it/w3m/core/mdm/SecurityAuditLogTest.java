package com.huawei.it.w3m.core.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.os.Looper;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.it.w3m.core.mdm.receiver.LoginOutReceiver;
import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.works.me.ui.SettingActivity;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;
import huawei.w3.R;
import huawei.w3.ui.welcome.FrontAppActivity;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * The mobile-security audit log: once the main screen (the app started from the launcher) has brought the MDM
 * up, the user's sign-out (Me > Settings > Sign out) and the next sign-in (on the front screen of the start
 * that follows) are written to the cloud build's security log with the basic facts of the client.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityAuditLogTest {
    @Test
    public void signOutAndSignInAreAudited() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as in a fresh process: no MDM brought up, nor a sign-in/out receiver left by an earlier test's MDM
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        for (Object receiver : new ArrayList<>(((Map<?, ?>) receivers.get(broadcasts)).keySet())) {
            if (receiver instanceof LoginOutReceiver) {
                broadcasts.unregisterReceiver((BroadcastReceiver) receiver);
            }
        }
        MDMUtils.resetMDMInitStatus(false);
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", "tenant-a");
        SettingActivity settings = FromStart.settings(FromStart.mainScreen());
        shadowOf(Looper.getMainLooper()).idle();
        File log = new File(app.getFilesDir(), "mobilelog/mobile_security_log.log");
        log.delete();

        settings.findViewById(com.huawei.it.w3m.me.R.id.exit_login).performClick();
        FromStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sign out").performClick();
        assertEquals(W3SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        MainActivity main = FromStart.mainScreen();
        FrontAppActivity front = FromStart.open(FrontAppActivity.class, shadowOf(main).getNextStartedActivity());
        ((EditText) front.findViewById(R.id.front_account)).setText("bob");
        front.findViewById(R.id.front_sign_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
        JSONObject logout = new JSONObject(lines.get(0));
        assertEquals("loginout", logout.getJSONObject("operation").getString("category"));
        assertEquals("logout", logout.getJSONObject("operation").getString("action"));
        assertEquals(app.getPackageName(), logout.getJSONObject("basic").getString("appid"));
        JSONObject login = new JSONObject(lines.get(1));
        assertEquals("login", login.getJSONObject("operation").getString("action"));
        assertEquals(0, login.getJSONObject("operation").getInt("login_error_code"));
        assertTrue(login.getJSONObject("basic").has("client_uuid"));
    }
}
