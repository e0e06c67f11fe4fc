package com.huawei.security.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.it.w3m.core.mdm.utils.WeLinkLoginedUserManager;
import com.huawei.it.w3m.core.mdm.utils.CloudSettingManager;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.security.lock.api.LockApi;
import com.huawei.security.lock.ui.SecurityLockActivity;
import com.huawei.security.lock.ui.SecurityLockCheckActivity;
import com.huawei.security.lock.ui.SecurityLockSettingActivity;
import com.huawei.security.lock.ui.SecurityLockSingleActivity;
import com.huawei.security.stub.LockCodeServer;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.mdm.R;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * J15, the app lock as a user goes: signed in, the app started from the launcher shows the main screen,
 * which brings the MDM up (it takes the user's record from the contacts module); Me > Settings > Account and
 * security > Security > App lock (its window kept out of screenshots) sets a PIN (hashed with the user's id);
 * with lock protection on, the next start and coming back to the app after leaving it show the unlock
 * screen; the PIN is changed, five wrong PINs sign the user out, and a forgotten PIN is set anew after the
 * code sent to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class LockFlowTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContactsServer().withSampleData();
        server.start();
        System.setProperty("w3.api.host", server.url());
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", null);
        MDMUtils.resetMDMInitStatus(false);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
    }

    @After
    public void tearDown() {
        FromStart.forgetScreens();
        server.stop();
        System.clearProperty("w3.api.host");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        Thread.sleep(310); // the settings ignore a tap within 300 ms of the last one
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static void enter(Activity activity, String pin) {
        NumLockPanel panel = activity.findViewById(R.id.mdm_num_lock);
        for (char digit : pin.toCharArray()) {
            panel.findViewWithTag("key_" + digit).performClick();
        }
    }

    private static String prompt(Activity activity) {
        return ((TextView) activity.findViewById(R.id.mdm_lock_prompt)).getText().toString();
    }

    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** From the launcher to the app lock's settings: Me > Settings > Account and security > Security > App lock. */
    private static SecurityLockSettingActivity lockSettings() throws Exception {
        MainActivity main = FromStart.mainScreen();
        waitFor(() -> WeLinkLoginedUserManager.getInstance().getLoginedUserInfo() != null);
        Activity security = FromStart.security(FromStart.settings(main));
        security.findViewById(R.id.mdm_security_main_lock).performClick();
        return FromStart.open(SecurityLockSettingActivity.class, shadowOf(security).getNextStartedActivity());
    }

    @Test
    public void pinSetUnlocksTheAppAndFiveWrongAttemptsSignOut() throws Exception {
        FromStart.keepScreens();
        // the lock settings; switch the lock on: a new PIN, entered twice
        SecurityLockSettingActivity setting = lockSettings();
        // the lock's screens are kept out of screenshots and screen recordings
        assertTrue((setting.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // no lock yet: neither changing nor forgetting a PIN is offered
        assertEquals(View.GONE, setting.findViewById(R.id.mdm_security_change_rel).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.mdm_security_foget_rel).getVisibility());
        tap(setting, R.id.mdm_security_lock_btn);
        Intent open = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals("openSecurity", open.getStringExtra("securityLockType"));
        SecurityLockActivity lock = FromStart.open(SecurityLockActivity.class, open);
        enter(lock, "1234");
        enter(lock, "1234");
        ShadowActivity lockShadow = shadowOf(lock);
        assertTrue(lock.isFinishing());
        shadowOf(setting).receiveResult(open, lockShadow.getResultCode(), lockShadow.getResultIntent());
        String[] saved = new String[1];
        CloudSettingManager.getInstance().getSettingLockNumber(bean -> saved[0] = bean.isSecurityLock() ? bean.getLockNumber() : null);
        // the PIN is kept as its hash, salted with the user's id ("alice" in hex)
        assertTrue(saved[0], saved[0].startsWith("10000:616c696365:"));
        assertTrue(PasswordHash.validatePassword("1234", saved[0]));

        // lock protection on: the next start shows the unlock screen
        tap(setting, R.id.mdm_security_protection_btn);
        assertTrue(LockManager.isLockEnabled());
        MDMUtils.resetMDMInitStatus(false);
        FromStart.mainScreen();
        Intent unlockIntent = nextStarted();
        while (unlockIntent != null && !SecurityLockSingleActivity.class.getName().equals(unlockIntent.getComponent().getClassName())) {
            unlockIntent = nextStarted();
        }
        SecurityLockSingleActivity unlock = FromStart.open(SecurityLockSingleActivity.class, unlockIntent);
        enter(unlock, "1111");
        assertEquals(unlock.getString(R.string.mdm_lock_remaining, 4), prompt(unlock));
        enter(unlock, "1234");
        assertTrue(unlock.isFinishing());
        assertFalse(LockStateManager.getState().lockRequired);

        // the user leaves the app and comes back: it is locked again
        FromStart.leave();
        waitFor(() -> LockStateManager.getInstance().pendingLock);
        FromStart.comeBack();
        Intent[] relock = new Intent[1];
        waitFor(() -> {
            Intent next = nextStarted();
            if (next != null && SecurityLockSingleActivity.class.getName().equals(next.getComponent().getClassName())) {
                relock[0] = next;
            }
            return relock[0] != null;
        });
        SecurityLockSingleActivity again = FromStart.open(SecurityLockSingleActivity.class, relock[0]);
        enter(again, "1234");
        assertTrue(again.isFinishing());

        // change the PIN: the current one, then the new one twice
        tap(setting, R.id.mdm_security_change_rel);
        Intent change = shadowOf(setting).getNextStartedActivityForResult().intent;
        SecurityLockActivity changing = FromStart.open(SecurityLockActivity.class, change);
        enter(changing, "1234");
        enter(changing, "5678");
        enter(changing, "5678");
        shadowOf(setting).receiveResult(change, shadowOf(changing).getResultCode(), shadowOf(changing).getResultIntent());
        CloudSettingManager.getInstance().getSettingLockNumber(bean -> saved[0] = bean.getLockNumber());
        assertTrue(PasswordHash.validatePassword("5678", saved[0]));

        // switching the lock off asks for the PIN; five wrong ones sign the user out
        tap(setting, R.id.mdm_security_lock_btn);
        Intent close = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals("closeSecurity", close.getStringExtra("securityLockType"));
        SecurityLockActivity closing = FromStart.open(SecurityLockActivity.class, close);
        for (int i = 0; i < 4; i++) {
            enter(closing, "4321");
        }
        assertEquals(closing.getString(R.string.mdm_lock_remaining, 1), prompt(closing));
        assertTrue(LoginManager.getInstance().isLoggedIn());
        enter(closing, "4321");
        assertTrue(closing.isFinishing());
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }
    @Test
    public void forgottenPinIsSetAnewAfterTheCodeSentToTheUser() throws Exception {
        LockCodeServer codes = new LockCodeServer();
        Field host = LockApi.class.getDeclaredField("host");
        host.setAccessible(true);
        host.set(null, codes.url().replace("https://", ""));
        // the server's own certificate, as the stand-in gateway sets
        System.setProperty("w3.defaultSsl", "false");
        try {
            SecurityLockSettingActivity setting = lockSettings();
            tap(setting, R.id.mdm_security_foget_rel);
            SecurityLockCheckActivity check = Robolectric.buildActivity(SecurityLockCheckActivity.class,
                    shadowOf(setting).getNextStartedActivityForResult().intent).setup().get();
            // alice has no bound phone: the code goes to her e-mail address
            assertEquals("alice@example.com", ((TextView) check.findViewById(R.id.mdm_tv_phone)).getText().toString());
            tap(check, R.id.mdm_tv_get_code);
            // the count-down to asking again shows once the code was sent
            waitFor(() -> !check.findViewById(R.id.mdm_tv_get_code).isClickable());
            Intent[] reset = new Intent[1];
            ((EditText) check.findViewById(R.id.mdm_edit_code)).setText(codes.sentCode("email", "alice@example.com"));
            tap(check, R.id.mdm_security_next_btn);
            waitFor(() -> {
                Intent next = nextStarted();
                if (next != null && SecurityLockActivity.class.getName().equals(next.getComponent().getClassName())) {
                    reset[0] = next;
                }
                return reset[0] != null;
            });
            assertEquals("forgetSecurity", reset[0].getStringExtra("securityLockType"));
            SecurityLockActivity resetting = FromStart.open(SecurityLockActivity.class, reset[0]);
            enter(resetting, "2468");
            enter(resetting, "2468");
            String[] saved = new String[1];
            CloudSettingManager.getInstance().getSettingLockNumber(bean -> saved[0] = bean.getLockNumber());
            assertTrue(PasswordHash.validatePassword("2468", saved[0]));
        } finally {
            codes.stop();
            System.clearProperty("w3.defaultSsl");
        }
    }
}
