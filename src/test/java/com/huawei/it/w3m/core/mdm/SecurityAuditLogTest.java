package com.huawei.it.w3m.core.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.it.w3m.login.manager.LoginManager;

import huawei.w3.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The mobile-security audit log: once the main screen has brought the MDM up, each sign-out and sign-in is
 * written to the cloud build's security log with the basic facts of the client.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityAuditLogTest {
    @Test
    public void signOutAndSignInAreAudited() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginManager.getInstance().login("alice", "tenant-a");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        File log = new File(app.getFilesDir(), "mobilelog/mobile_security_log.log");
        log.delete();

        LoginManager.getInstance().logout();
        LoginManager.getInstance().login("bob", "tenant-a");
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
