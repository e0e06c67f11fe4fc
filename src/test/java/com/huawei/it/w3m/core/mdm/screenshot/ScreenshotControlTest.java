package com.huawei.it.w3m.core.mdm.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.WindowManager;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.security.lock.ui.SecurityLockSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Screenshot control: the app lock's screens (alias welink.security.locker) are kept out of screenshots
 * and screen recordings (FLAG_SECURE on their window).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotControlTest {
    @Test
    public void appLockSettingsWindowIsSecure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginManager.getInstance().login("alice", "tenant-a");
        AppRouter.getInstance().openUri(app, "ui://welink.security/securityLock");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SecurityLockSettingActivity.class.getName(), intent.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(SecurityLockSettingActivity.class, intent).setup().get();
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
