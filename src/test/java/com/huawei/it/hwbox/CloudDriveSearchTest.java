package com.huawei.it.hwbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.stub.ShareDriveServer;
import com.huawei.it.hwbox.ui.base.HWBoxMainFragmentActivity;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileActivity;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Searching the drive by name (job A1) from its own screen (ui://welink.onebox/HWBoxMainFragmentActivity): the
 * user's files and folders whose names hold the words are found at any depth, folders first, and a found file opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDriveSearchTest {
    private ShareDriveServer server;

    @Before
    public void setUp() throws Exception {
        server = new ShareDriveServer().start();
        System.setProperty("w3.api.host", server.url());
        java.lang.reflect.Field api = com.huawei.welink.core.api.WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new com.huawei.welink.core.api.AppApiImpl());
        LoginManager.getInstance().login("alice", "t1");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("w3.api.host");
    }

    @Test
    public void searchFindsTheUsersFilesAndOpensOne() throws Exception {
        byte[] text = "x".getBytes(StandardCharsets.UTF_8);
        String folder = server.addFolder("alice", "0", "Old reports");
        String report = server.addFile("alice", folder, "Report 2025.docx", text);
        server.addFile("alice", "0", "quarterly-REPORT.xlsx", text);
        server.addFile("alice", "0", "notes.txt", text);
        server.addFile("bob", "0", "report of bob.docx", text);
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.onebox/HWBoxMainFragmentActivity");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HWBoxMainFragmentActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<HWBoxMainFragmentActivity> screen = Robolectric.buildActivity(HWBoxMainFragmentActivity.class,
                started).setup();
        Activity activity = screen.get();
        waitFor(() -> ((ListView) activity.findViewById(R.id.list_lv)).getAdapter().getCount() == 3);

        activity.getWindow().getDecorView().findViewWithTag(HWBoxTitleBar.BUTTON_SEARCH).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.tittle_search_et)).setText("report");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ListView list = activity.findViewById(R.id.list_lv);
        waitFor(() -> list.getAdapter().getCount() == 3);
        ListAdapter rows = list.getAdapter();
        assertEquals("Old reports", ((HWBoxFileFolderInfo) rows.getItem(0)).getName());
        assertEquals("quarterly-REPORT.xlsx", ((HWBoxFileFolderInfo) rows.getItem(1)).getName());
        assertEquals("Report 2025.docx", ((HWBoxFileFolderInfo) rows.getItem(2)).getName());

        rows.getView(2, null, list).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(HWBoxViewFileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(report, open.getStringExtra("fileId"));
        screen.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
