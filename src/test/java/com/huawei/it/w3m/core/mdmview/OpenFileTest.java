package com.huawei.it.w3m.core.mdmview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.anyoffice.sdk.fsm.SvnFileOutputStream;
import com.huawei.it.w3m.core.eventbus.PublicAccountEvent;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.Constants;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.Initializer;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.stub.PubsubServer;
import com.huawei.works.publicaccount.sync.PubsubSyncManager;
import com.huawei.works.publicaccount.ui.CategoryChatActivity;
import com.huawei.works.publicaccount.ui.PubsubListActivity;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * J11 from the app's start (launcher, main screen, contacts tab, Official accounts, the account's chat): a document
 * that a public account sent, once downloaded into the sandbox, opens from its chat row through the MDM's
 * file opener, which hands its decrypted copy to a viewer of the device (no office bundle and no leakage prevention
 * here); one the chat downloads, kept plain, opens as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PubsubServer server;

    @Before
    public void setUp() throws Exception {
        server = new PubsubServer();
        server.addAccount("news", "Company news", "What happens at work", false);
        server.follow("news");
        System.setProperty("w3.api.host", server.host());
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", "t1");
        // the public-account module may stay loaded (and started) from an earlier test's start: it starts again as at
        // a fresh start
        Initializer.getInstance().reset();
        Initializer.getInstance().start();
        FromStart.keepScreens();
    }

    @After
    public void tearDown() {
        FromStart.closeScreens();
        System.clearProperty("w3.api.host");
        server.stop();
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
        // from the launcher to the main screen, its contacts tab and the official accounts there
        MainActivity main = FromStart.mainScreen();
        ((ViewGroup) main.findViewById(huawei.w3.R.id.main_tab_bar)).findViewWithTag("welink.contacts").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View contacts = main.getSupportFragmentManager().findFragmentByTag("welink.contacts").getView();
        FromStart.findText(contacts, main.getString(com.huawei.works.contact.R.string.contacts_header_official_accounts))
                .performClick();
        PubsubListActivity accounts = FromStart.open(PubsubListActivity.class, shadowOf(app).getNextStartedActivity());

        // the account sends two documents, as the push service posts them: the user has downloaded the first into the
        // sandbox, the second waits at its address
        File minutes = new File(app.getCacheDir(), "pier-minutes.txt");
        Files.write(minutes.toPath(), "Minutes: pier 4 repaint, budget 12k".getBytes(StandardCharsets.UTF_8));
        PublicAccountEvent event = new PublicAccountEvent();
        event.type = 0;
        event.content = new JSONObject().put("title", "wehxplatform-groupMgs").put("oprContext", new JSONArray()
                .put(new JSONObject().put("serviceNodeId", "news").put("messageId", "d1").put("sendTime", 1700000000000L)
                        .put("content", new JSONObject().put("MsgId", "d1").put("MsgType", "file")
                                .put("MediaId", "42").put("FileName", "plan.docx").toString()))
                .put(new JSONObject().put("serviceNodeId", "news").put("messageId", "d2").put("sendTime", 1700000060000L)
                        .put("content", new JSONObject().put("MsgId", "d2").put("MsgType", "file").put("MediaId", "43")
                                .put("FileName", "pier-minutes.txt").put("MediaUrl", minutes.toURI().toString()).toString())))
                .toString();
        EventBus.getDefault().post(event);
        waitFor(() -> ImageLoader.getInstance().queryMsg("d2") != null);
        File document = new File(Constants.downloadPath() + "42_plan.docx");
        document.getParentFile().mkdirs();
        try (OutputStream out = new SvnFileOutputStream(document.getPath())) {
            out.write("the plan".getBytes(StandardCharsets.UTF_8));
        }

        ListView followed = accounts.findViewById(R.id.pubsubListView);
        waitFor(() -> followed.getAdapter() != null && followed.getAdapter().getCount() > followed.getHeaderViewsCount());
        int first = followed.getHeaderViewsCount();
        followed.performItemClick(followed.getAdapter().getView(first, null, followed), first, first);
        CategoryChatActivity chat = FromStart.open(CategoryChatActivity.class, shadowOf(app).getNextStartedActivity());
        ListView list = chat.findViewById(R.id.service_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + 2);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.rl_pub_sub_chat_document).performClick();

        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", viewer.getType());
        assertTrue(viewer.getData().toString(), viewer.getData().getPath().endsWith("42_plan.docx"));
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the viewer reads the decrypted copy, as a share or a save of the file gets it
        try (InputStream in = app.getContentResolver().openInputStream(viewer.getData())) {
            assertEquals("the plan", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // the second document, downloaded from its row, is kept plain: the viewer reads it as it is
        list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.rl_pub_sub_chat_document)
                .performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        viewer = shadowOf(app).getNextStartedActivity();
        assertTrue(viewer.getData().toString(), viewer.getData().getPath().endsWith("43_pier-minutes.txt"));
        try (InputStream in = app.getContentResolver().openInputStream(viewer.getData())) {
            assertEquals("Minutes: pier 4 repaint, budget 12k", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
