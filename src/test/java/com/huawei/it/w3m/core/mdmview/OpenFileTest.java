package com.huawei.it.w3m.core.mdmview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.eventbus.PublicAccountEvent;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.Constants;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.Initializer;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.stub.PubsubServer;
import com.huawei.works.publicaccount.sync.PubsubSyncManager;
import com.huawei.works.publicaccount.ui.CategoryChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * J11: a document that a public account sent, once downloaded, opens from its chat row through the MDM's
 * file opener, which hands it to a viewer of the device (no office bundle and no leakage prevention here).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {
    private PubsubServer server;

    @Before
    public void setUp() throws Exception {
        server = new PubsubServer();
        server.addAccount("news", "Company news", "What happens at work", false);
        server.follow("news");
        System.setProperty("w3.api.host", server.host());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("w3.api.host");
        PubsubManager.close();
        Initializer.getInstance().reset();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aDownloadedDocumentOpensFromItsChatRow() throws Exception {
        ModuleInjector.getInstance().inject("welink.publicaccount");
        PubsubSyncManager.getInstance().sync();
        PublicAccountEvent event = new PublicAccountEvent();
        event.type = 0;
        event.content = new JSONObject().put("title", "wehxplatform-groupMgs").put("oprContext", new JSONArray()
                .put(new JSONObject().put("serviceNodeId", "news").put("messageId", "d1").put("sendTime", 1700000000000L)
                        .put("content", new JSONObject().put("MsgId", "d1").put("MsgType", "file")
                                .put("MediaId", "42").put("FileName", "plan.docx").toString()))).toString();
        EventBus.getDefault().post(event);
        waitFor(() -> ImageLoader.getInstance().queryMsg("d1") != null);
        File document = new File(Constants.downloadPath() + "42_plan.docx");
        document.getParentFile().mkdirs();
        Files.write(document.toPath(), "the plan".getBytes());

        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.publicaccount/chat?chatId=news");
        ActivityController<CategoryChatActivity> chat =
                Robolectric.buildActivity(CategoryChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView list = chat.get().findViewById(R.id.service_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.rl_pub_sub_chat_document).performClick();

        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", viewer.getType());
        assertTrue(viewer.getData().toString(), viewer.getData().getPath().endsWith("42_plan.docx"));
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        chat.destroy();
    }
}
