package com.huawei.works.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.w3m.core.hwa.StatEventReporter;
import com.huawei.it.w3m.core.system.TenantManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.me.R;

import huawei.w3.FromStart;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen opened from the app's start (the main screen's "Me" entry): its entries, sign-out and company switch.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Application app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        LoginManager.getInstance().login("alice", "tenant-a");
    }

    @After
    public void clearProperties() {
        System.clearProperty("w3.singleTenant");
    }

    /** From the launcher: the main screen's "Me" entry. */
    private static SettingActivity open() {
        return FromStart.settings(FromStart.mainScreen());
    }

    @Test
    public void mainScreenOpensSettingsWhoseEntriesOpenTheirScreens() throws Exception {
        SettingActivity setting = open();
        assertEquals("Settings", ((TextView) setting.findViewById(R.id.me_title)).getText().toString());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_change_company_title).getVisibility());
        // not an intranet build: no do-not-disturb row
        assertEquals(View.GONE, setting.findViewById(R.id.noDisturb_layout).getVisibility());

        assertEquals("About (version 1.0)", ((TextView) setting.findViewById(R.id.tv_setting_about)).getText().toString());
        setting.findViewById(R.id.about_layout).performClick();
        Intent about = shadowOf(setting).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(1, StatEventReporter.getCount("me_About"));
        AboutActivity aboutPage = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertTrue(((TextView) aboutPage.findViewById(R.id.me_page_text)).getText().toString().equals("W3, version 1.0"));

        setting.findViewById(R.id.account_safe_layout).performClick();
        Intent account = shadowOf(setting).getNextStartedActivity();
        AccountSafeActivity accountPage = Robolectric.buildActivity(AccountSafeActivity.class, account).setup().get();
        assertEquals("Account: alice\nCompany: tenant-a",
                ((TextView) accountPage.findViewById(R.id.me_page_text)).getText().toString());
    }

    @Test
    public void signOutAsksFirstThenSignsOutAndStartsAgain() throws Exception {
        SettingActivity setting = open();
        setting.findViewById(R.id.exit_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        FromStart.findText(dialog.getWindow().getDecorView(), "Cancel").performClick();
        assertTrue(LoginManager.getInstance().isLoggedIn());

        setting.findViewById(R.id.exit_login).performClick();
        FromStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sign out").performClick();
        assertFalse(LoginManager.getInstance().isLoggedIn());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(W3SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void switchCompanySignsInAgainAndRestarts() throws Exception {
        SettingActivity setting = open();
        setting.findViewById(R.id.tv_change_company_title).performClick();
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals("tenant-a", TenantManager.getTenantId());
        assertEquals(W3SplashScreenActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void singleCompanyInstallationHidesSwitchCompany() throws Exception {
        System.setProperty("w3.singleTenant", "true");
        assertEquals(View.GONE, open().findViewById(R.id.tv_change_company_title).getVisibility());
    }
}
