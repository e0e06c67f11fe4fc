package com.huawei.it.hwbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.HWBoxFileDbService;
import com.huawei.it.hwbox.stub.ShareDriveServer;
import com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity;
import com.huawei.it.hwbox.ui.base.HWBoxGroupSpaceMainFragmentActivity;
import com.huawei.it.hwbox.ui.base.HWBoxMainFragmentActivity;
import com.huawei.it.hwbox.ui.bizui.recentlyused.HWBoxRecentlyUsedActivity;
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
 * Searching all of it at once (job A2, ui://welink.onebox/HWBoxRecentlyUsedActivity): the user's files, team space
 * files, items shared with the user and team spaces, three of each with a link to the rest; a file checked there is
 * deleted from the bar under the results.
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

    @Test
    public void searchAllShowsEachAreasFirstThreeAndOpensTheRest() throws Exception {
        byte[] text = "x".getBytes(StandardCharsets.UTF_8);
        for (int i = 1; i <= 4; i++) {
            server.addFile("alice", "0", "budget " + i + ".xlsx", text);
        }
        server.addFile("alice", "0", "holiday.jpg", text);
        server.addTeamSpace("t1", "Budget committee", "member").addTeamSpace("t2", "Sports", "member");
        server.addFile("t2", "0", "team budget.pptx", text);
        String shared = server.addFile("bob", "0", "budget of bob.docx", text);
        server.share("bob", shared);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HWBoxRecentlyUsedActivity> screen = searchAll(app, "budget");
        Activity activity = screen.get();
        ListView myFiles = activity.findViewById(R.id.lv_search_myfile);
        ListView teamFiles = activity.findViewById(R.id.lv_search_team_space_file);
        ListView sharedFiles = activity.findViewById(R.id.lv_search_share_inote);
        ListView teamSpaces = activity.findViewById(R.id.lv_search_team_space);
        waitFor(() -> myFiles.getCount() == 3 && teamFiles.getCount() == 1 && sharedFiles.getCount() == 1
                && teamSpaces.getCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.li_search_myfile_more).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.li_search_team_space_file_more).getVisibility());
        assertEquals("team budget.pptx", ((HWBoxFileFolderInfo) teamFiles.getItemAtPosition(0)).getName());
        assertEquals("budget of bob.docx", ((HWBoxFileFolderInfo) sharedFiles.getItemAtPosition(0)).getName());

        activity.findViewById(R.id.li_search_myfile_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(HWBoxMainFragmentActivity.class.getName(), more.getComponent().getClassName());
        HWBoxFileJumpEntity entity = (HWBoxFileJumpEntity) more.getSerializableExtra("NEXT_PAGER_PARAM");
        assertEquals(5, entity.getPageType());
        assertEquals("budget", entity.getSearchKeword());
        ActivityController<HWBoxMainFragmentActivity> all = Robolectric.buildActivity(HWBoxMainFragmentActivity.class,
                more).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ListView allMine = all.get().findViewById(R.id.list_lv);
        waitFor(() -> allMine.getAdapter().getCount() == 4);
        all.pause().stop().destroy();

        // the team space found opens its files' page, titled by its name
        teamSpaces.performItemClick(null, 0, 0);
        ActivityController<HWBoxGroupSpaceMainFragmentActivity> space = Robolectric.buildActivity(
                HWBoxGroupSpaceMainFragmentActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertEquals("Budget committee", ((TextView) space.get().findViewById(R.id.onebox_title_text)).getText().toString());
        space.pause().stop().destroy();

        sharedFiles.getAdapter().getView(0, null, sharedFiles).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(HWBoxViewFileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(shared, open.getStringExtra("fileId"));
        screen.pause().stop().destroy();
    }

    @Test
    public void searchAllShowsNoContentOnceEveryAreaHasAnsweredEmpty() throws Exception {
        server.addFile("alice", "0", "holiday.jpg", "x".getBytes(StandardCharsets.UTF_8));
        server.addTeamSpace("t1", "Sports", "member");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HWBoxRecentlyUsedActivity> screen = searchAll(app, "budget");
        Activity activity = screen.get();
        waitFor(() -> activity.findViewById(R.id.move_empty_file_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_list_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_connect_net_layout).getVisibility());
        screen.pause().stop().destroy();
    }

    @Test
    public void aFileCheckedInTheResultsIsDeletedFromTheBarAndTheSearchRunsAgain() throws Exception {
        byte[] text = "x".getBytes(StandardCharsets.UTF_8);
        for (int i = 1; i <= 4; i++) {
            server.addFile("alice", "0", "budget " + i + ".xlsx", text);
        }
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HWBoxRecentlyUsedActivity> screen = searchAll(app, "budget");
        Activity activity = screen.get();
        ListView myFiles = activity.findViewById(R.id.lv_search_myfile);
        View more = activity.findViewById(R.id.li_search_myfile_more);
        waitFor(() -> myFiles.getCount() == 3 && more.getVisibility() == View.VISIBLE);
        HWBoxFileFolderInfo first = (HWBoxFileFolderInfo) myFiles.getItemAtPosition(0);
        assertEquals(null, activity.findViewById(R.id.onebox_bar_delete));
        HWBoxRecentlyUsedActivity.insertOrUpdateFile(app, first); // opened before: a recently used file

        myFiles.getAdapter().getView(0, null, myFiles).performLongClick();
        activity.findViewById(R.id.onebox_bar_delete).performClick();
        waitFor(() -> server.file("alice", first.getId()) == null && more.getVisibility() == View.GONE);
        assertEquals(3, myFiles.getCount());
        assertEquals(null, HWBoxFileDbService.queryFileInfo(first)); // no longer among the recently used
        screen.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the all-areas search for the keyword through the drive's route, as the search home does. */
    private static ActivityController<HWBoxRecentlyUsedActivity> searchAll(Application app, String keyword) throws Exception {
        AppRouter.getInstance().openUri(app, "ui://welink.onebox/HWBoxRecentlyUsedActivity?searchKeword=" + keyword);
        ActivityController<HWBoxRecentlyUsedActivity> screen = Robolectric.buildActivity(
                HWBoxRecentlyUsedActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        return screen;
    }
}
