package huawei.w3.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.eventbus.WeTabChangeEvent;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.core.system.SystemInfo;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.welink.module.injection.core.ModuleInjector;

import huawei.w3.MainActivity;
import huawei.w3.R;
import huawei.w3.ui.privacy.PrivacyPromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start from the launcher: splash, then the main screen or, signed out, the front screen with the
 * privacy prompt; and a module's ui:// route.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private static Intent launcher() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the splash from the launcher and returns the intent it hands on to. */
    private static Intent splash(Intent intent) {
        Activity splash = Robolectric.buildActivity(W3SplashScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsFrontScreenAndPrivacyPrompt() {
        Intent next = splash(launcher());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Intent front = shadowOf(main).getNextStartedActivity();
        assertEquals(FrontAppActivity.class.getName(), front.getComponent().getClassName());

        FrontAppActivity frontApp = Robolectric.buildActivity(FrontAppActivity.class, front).setup().get();
        PrivacyPromptDialog dialog = (PrivacyPromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // signing in is refused until the user agrees
        frontApp.findViewById(R.id.front_sign_in).performClick();
        assertFalse(LoginManager.getInstance().isLoggedIn());

        dialog.findViewById(R.id.hyperlink_positive).performClick();
        assertFalse(PrivacyManager.shouldSignPrivacy());
        assertFalse(dialog.isShowing());
        ((android.widget.EditText) frontApp.findViewById(R.id.front_account)).setText("alice");
        frontApp.findViewById(R.id.front_sign_in).performClick();
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(frontApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingToPrivacyClosesTheApp() {
        FrontAppActivity frontApp = Robolectric.buildActivity(FrontAppActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.hyperlink_negative).performClick();
        assertTrue(frontApp.isFinishing());
    }

    @Test
    public void aTenantSentWithTheStartIntentIsNotTaken() {
        String tenant = SystemInfo.getTenantId();
        splash(launcher().putExtra("testTenantInfo", "{\"tenantId\":\"t-sent\",\"phoneNumber\":\"13800000077\"}"));
        assertEquals(tenant, SystemInfo.getTenantId());
    }

    public static class TabPage extends Fragment {
    }

    public static class TabModule extends BaseModule {
        @Override
        public void onLoad() {
            exportFragment("tab", TabPage.class);
        }
    }

    @Test
    public void signedInStartShowsEachModulesTab() {
        ModuleInjector.getInstance().register("welink.tabtest", new TabModule());
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", null);
        Intent next = splash(launcher());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        LinearLayout tabBar = main.findViewById(R.id.main_tab_bar);
        tabBar.findViewWithTag("welink.tabtest").performClick();
        assertEquals("welink.tabtest", main.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("welink.tabtest") instanceof TabPage);
        assertEquals("welink.tabtest", EventBus.getDefault().getStickyEvent(WeTabChangeEvent.class).getAlias());
        // a module without a tab gets none
        main.switchTab("welink.none");
        assertEquals("welink.tabtest", main.getCurrentTab());
    }

    public static class PageModule extends BaseModule {
        @Override
        public void onLoad() {
            exportActivity("front", FrontAppActivity.class);
        }
    }

    @Test
    public void moduleRouteOpensItsPageAndUnknownRouteFails() throws Exception {
        ModuleInjector.getInstance().register("welink.test", new PageModule());
        Activity main = Robolectric.buildActivity(MainActivity.class).get();
        AppRouter.getInstance().openUri(main, "ui://welink.test/front?from=test");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FrontAppActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("test", started.getStringExtra("from"));
        try {
            AppRouter.getInstance().openUri(main, "ui://welink.test/none");
            throw new AssertionError("unknown route opened");
        } catch (AppRouter.RouteNotFoundException expected) {
            assertNotNull(expected.getMessage());
        }
    }
}
