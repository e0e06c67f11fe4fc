package com.huawei.it.w3m.core.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.h5.bridge.AbsH5JsBridge;
import com.huawei.it.w3m.core.h5.ui.wecode.WeCodeActivity;
import com.huawei.it.w3m.core.h5.widget.WeLinkWebView;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.kit.store.stub.WeCodeStoreServer;
import com.huawei.wecode.core.manager.WeCodeManager;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.contact.fragment.ContactFragment;
import com.huawei.works.h5.R;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J13: an h5:// route the app hands out (the contacts tab's "+" > Add member) installs the WeCode app from the
 * store (stand-in) and shows its page; the page works its screen through the JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class WeCodePageTest {
    private static final String PAGE = "<html><body>Add member</body></html>";
    private WeCodeStoreServer store;

    @Before
    public void setUp() throws Exception {
        // other tests leave a fake of the core API behind
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
        store = new WeCodeStoreServer().publish("APP_ID", "Members", 3, Collections.singletonMap("html/index.html", PAGE));
        store.start();
        System.setProperty("w3.api.host", store.url());
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", "t1");
    }

    @After
    public void tearDown() {
        System.clearProperty("w3.api.host");
        store.stop();
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
        }
        return result;
    }

    /** The next WeCode page the app starts (other screens started meanwhile, e.g. permission requests, are passed over). */
    private static Intent nextPage(Application app) throws InterruptedException {
        return await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && (next.getComponent() == null || !WeCodeActivity.class.getName().equals(next.getComponent().getClassName()))) {
                next = shadowOf(app).getNextStartedActivity();
            }
            return next;
        });
    }

    @Test
    public void addMemberOpensTheInstalledWeCodePage() throws Exception {
        MainActivity main = FromStart.mainScreen();
        main.findViewById(huawei.w3.R.id.main_tab_bar).findViewWithTag("welink.contacts").performClick();
        ContactFragment tab = (ContactFragment) main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        tab.getRightButton().performClick();
        View menu = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        FromStart.findText(menu, main.getString(com.huawei.works.contact.R.string.contacts_manager_add_menu)).performClick();

        Intent intent = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(WeCodeActivity.class.getName(), intent.getComponent().getClassName());
        WeCodeActivity page = Robolectric.buildActivity(WeCodeActivity.class, intent).setup().get();
        WeLinkWebView webView = page.findViewById(R.id.h5_webview);
        File index = new File(page.getFilesDir(), "wecode/APP_ID/3/html/index.html");
        assertEquals("file://" + index.getPath() + "#/0/name", shadowOf(webView).getLastLoadedUrl());
        assertEquals(PAGE, new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));

        // the page sets its title and shows a toast through the bridge; an inner-app-only method is refused
        AbsH5JsBridge bridge = (AbsH5JsBridge) shadowOf(webView).getJavascriptInterface(AbsH5JsBridge.JS_NAME);
        bridge.invoke("setNavTitle", "{\"title\":\"New member\"}", "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(FromStart.findText(page.findViewById(R.id.h5_title_bar_view), "New member"));
        bridge.invoke("toast", "{\"msg\":\"Saved\"}", "2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        bridge.invoke("setNavigationBar", "{}", "3");
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("window.HWH5.callbackError(\"3\",10214,"));

        // back with no history and no page listener closes the page
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void newerVersionInTheStoreServesTheNextOpening() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "h5://APP_ID/html/index.html?shownavbar=0");
        Intent first = nextPage(app);
        store.publish("APP_ID", "Members", 4, Collections.singletonMap("html/index.html", "<html>v4</html>"));
        WeCodeActivity page = Robolectric.buildActivity(WeCodeActivity.class, first).setup().get();
        File installed = new File(page.getFilesDir(), "wecode/APP_ID");
        assertEquals("file://" + installed + "/3/html/index.html?shownavbar=0",
                shadowOf((WeLinkWebView) page.findViewById(R.id.h5_webview)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.h5_title_bar_view).getVisibility());

        // the page's update check installed version 4 in the background; the next opening shows it
        await(() -> WeCodeManager.getInstance().getLocalUrl("h5://APP_ID/").contains("/4/") ? true : null);
        AppRouter.getInstance().openUri(app, "h5://APP_ID/html/index.html");
        WeCodeActivity next = Robolectric.buildActivity(WeCodeActivity.class, nextPage(app)).setup().get();
        assertEquals("file://" + installed + "/4/html/index.html",
                shadowOf((WeLinkWebView) next.findViewById(R.id.h5_webview)).getLastLoadedUrl());
        assertEquals("<html>v4</html>", new String(Files.readAllBytes(new File(installed, "4/html/index.html").toPath()), StandardCharsets.UTF_8));
    }
}
