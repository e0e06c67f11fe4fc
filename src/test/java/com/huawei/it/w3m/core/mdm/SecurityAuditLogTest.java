package com.huawei.it.w3m.core.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.idesk.sdk.MdmSdk;
import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The mobile-security audit log and the MDM's user: the first sign-in of a run (on the front screen of the app
 * started from the launcher), the sign-out (Me > Settings > Sign out) and the next user's sign-in are written to the
 * cloud build's security log with the basic facts of the client, and the MDM that the main screen brings up runs
 * for the user signed in, the next user too.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityAuditLogTest {
    private static MainActivity signIn(MainActivity main, String account) {
        FrontAppActivity front = FromStart.open(FrontAppActivity.class, shadowOf(main).getNextStartedActivity());
        ((EditText) front.findViewById(R.id.front_account)).setText(account);
        front.findViewById(R.id.front_sign_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity signedIn = FromStart.mainScreen();
        shadowOf(Looper.getMainLooper()).idle();
        return signedIn;
    }

    @Test
    public void signInAndOutAreAuditedAndTheMdmFollowsTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as in a fresh process: no MDM brought up
        MDMUtils.resetMDMInitStatus(false);
        PrivacyManager.getInstance().signPrivacy();
        // online: the MDM resets its user only then
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        File log = new File(app.getFilesDir(), "mobilelog/mobile_security_log.log");
        log.delete();

        SettingActivity settings = FromStart.settings(signIn(FromStart.mainScreen(), "alice"));
        assertEquals("alice", MdmSdk.getInstance(app).getUser());
        settings.findViewById(com.huawei.it.w3m.me.R.id.exit_login).performClick();
        FromStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sign out").performClick();
        assertEquals(W3SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        signIn(FromStart.mainScreen(), "bob");
        assertEquals("bob", MdmSdk.getInstance(app).getUser());

        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        assertEquals(3, lines.size());
        JSONObject first = new JSONObject(lines.get(0));
        assertEquals("loginout", first.getJSONObject("operation").getString("category"));
        assertEquals("login", first.getJSONObject("operation").getString("action"));
        assertEquals(0, first.getJSONObject("operation").getInt("login_error_code"));
        assertTrue(first.getJSONObject("basic").has("client_uuid"));
        JSONObject logout = new JSONObject(lines.get(1));
        assertEquals("logout", logout.getJSONObject("operation").getString("action"));
        assertEquals(app.getPackageName(), logout.getJSONObject("basic").getString("appid"));
        assertEquals("login", new JSONObject(lines.get(2)).getJSONObject("operation").getString("action"));
    }
}
