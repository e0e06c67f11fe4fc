package com.huawei.hwespace;

import static com.huawei.works.contact.ContactsScreens.findText;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.huawei.hwespace.module.chat.ui.CallPopupWindowActivity;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.publicaccount.manager.Initializer;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.stub.PubsubServer;
import com.huawei.works.publicaccount.sync.PubsubSyncManager;
import com.huawei.works.publicaccount.ui.CategoryChatActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A public account's call menu (ui://welink.im/callPopupWindow): in the chat of a followed account, as a tap on the
 * account opens it, the menu entry that calls the account offers the account's numbers on the IM's call choice, and
 * the number tapped there opens in the dialler.
 */
@RunWith(RobolectricTestRunner.class)
public class CallPopupFromPublicAccountTest {
    private PubsubServer server;

    @Before
    public void setUp() throws Exception {
        server = new PubsubServer();
        server.addAccount("hr", "HR service", "Questions about work", false);
        server.follow("hr");
        server.addMenuCall("hr", "Call us", "+4930111\n+4930222");
        System.setProperty("w3.api.host", server.host());
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
    }

    @After
    public void tearDown() {
        System.clearProperty("w3.api.host");
        server.stop();
        PubsubManager.close();
        Initializer.getInstance().reset();
    }

    @Test
    public void theCallMenuOffersTheAccountsNumbersAndDialsTheOneTapped() throws Exception {
        ModuleInjector.getInstance().inject("welink.publicaccount");
        PubsubSyncManager.getInstance().sync();
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/chat?chatId=hr");
        ActivityController<CategoryChatActivity> chat =
                Robolectric.buildActivity(CategoryChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        View page = chat.get().getWindow().getDecorView();
        waitFor(() -> findText(page, "Call us") != null);

        findText(page, "Call us").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallPopupWindowActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CallPopupWindowActivity> choice =
                Robolectric.buildActivity(CallPopupWindowActivity.class, started).setup();
        View numbers = choice.get().findViewById(R.id.im_call_popup_numbers);
        assertNotNull(findText(numbers, "+4930111"));
        findText(numbers, "+4930222").performClick();

        Intent dial = shadowOf(choice.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertEquals("+4930222", dial.getData().getSchemeSpecificPart());
        assertTrue(choice.get().isFinishing());
        choice.destroy();
        chat.destroy();
    }
}
