package com.huawei.it.hwbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.stub.ShareDriveServer;
import com.huawei.it.hwbox.ui.bizui.editonline.HWBoxOnlineEditActivity;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileActivity;
import com.huawei.it.hwbox.ui.util.HWBoxShareDriveModule;
import com.huawei.it.hwbox.welinkinterface.HWBoxSelectFileFromOneboxActivity;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.core.eventbus.OneBoxJsApiEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The cloud drive module (welink.onebox) against the stand-in drive server: picking a file of a team space found by
 * searching for it (job A3), the upload other modules ask for through method://welink.onebox/uploadClouddriveFile, a file other modules
 * open (ui://welink.onebox/openClouddriveFile) previewed online (A6), then downloaded and handed to a viewer (A4), a
 * template making a new document (A6), a video played from the drive (A5), and a document edited online and renamed
 * (A7).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDriveTest {
    private ShareDriveServer server;
    private OneBoxJsApiEvent answer;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    /** Starts the drive's server for alice, signed in. */
    static ShareDriveServer startSignedIn() throws Exception {
        ShareDriveServer server = new ShareDriveServer().start();
        System.setProperty("w3.api.host", server.url());
        java.lang.reflect.Field api = com.huawei.welink.core.api.WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new com.huawei.welink.core.api.AppApiImpl());
        LoginManager.getInstance().login("alice", "t1");
        // the double-tap guard keeps the last tap's time across tests, whose clocks start over
        java.lang.reflect.Field lastClick = HWBoxShareDriveModule.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.set(HWBoxShareDriveModule.getInstance(), Long.MIN_VALUE / 2);
        return server;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("w3.api.host");
    }

    @Test
    public void searchFindsTeamSpacesAndTheTappedOneIsPicked() throws Exception {
        // the picker asks for the team spaces of the IM (espace), not those of other apps
        server.addTeamSpace("t1", "Design team", "admin", "espace").addTeamSpace("t2", "Sales", "viewer")
                .addTeamSpace("t3", "Web design", "viewer", "espace").addTeamSpace("t4", "Design archive", "viewer");
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.onebox/HWBoxSelectFileFromOneboxActivity");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HWBoxSelectFileFromOneboxActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<HWBoxSelectFileFromOneboxActivity> controller =
                Robolectric.buildActivity(HWBoxSelectFileFromOneboxActivity.class, started).setup();
        Activity activity = controller.get();
        ((EditText) activity.findViewById(R.id.tittle_search_et)).setText("design");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ListView list = activity.findViewById(R.id.list_lv);
        waitFor(() -> list.getAdapter().getCount() == 2);
        String brief = server.addFile("t3", "0", "brief.docx", new byte[] {1});
        list.getAdapter().getView(1, null, list).performClick();
        // the team space's files, of which the tapped one is picked
        shadowOf(Looper.getMainLooper()).idle();
        ListView files = activity.findViewById(R.id.list_lv);
        waitFor(() -> files.getAdapter().getCount() == 1);
        files.getAdapter().getView(0, null, files).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject picked = JsonParser.parseString(shadowOf(activity).getResultIntent().getStringExtra("files"))
                .getAsJsonObject().getAsJsonArray("fileslist").get(0).getAsJsonObject();
        assertEquals(List.of(brief, "brief.docx", "t3"), List.of(picked.get("id").getAsString(),
                picked.get("name").getAsString(), picked.get("ownedBy").getAsString()));
    }

    @Test
    public void uploadPutsTheFileInTheFolderAndAnswersTheCaller() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screen.png");
        Files.write(file.toPath(), "picture".getBytes(StandardCharsets.UTF_8));
        EventBus.getDefault().register(this);
        try {
            CoreAdapter.getInstance().invokeMethod(RuntimeEnvironment.getApplication(),
                    "method://welink.onebox/uploadClouddriveFile?appId=OneBox&packageName=com.huawei.welink.security"
                            + "&ownerId=42&folderId=7&localFilePath=" + file.getPath() + "&callbackId=mdm_upload_file1");
            waitFor(() -> answer != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("mdm_upload_file1", answer.callbackId);
        assertTrue(answer.isSucceed);
        JsonObject stored = server.find("42", "7", "screen.png");
        assertNotNull(stored);
        JsonObject result = JsonParser.parseString(answer.jsonStr).getAsJsonObject();
        assertEquals("finish", result.get("status").getAsString());
        assertEquals(stored.get("id").getAsString(), result.getAsJsonObject("fileInfo").get("id").getAsString());
        assertArrayEquals("picture".getBytes(StandardCharsets.UTF_8), server.content("42", stored.get("id").getAsString()));
    }

    @Test
    public void openClouddriveFilePreviewsTheDocumentThenDownloadsAndOpensIt() throws Exception {
        byte[] content = "quarterly numbers".getBytes(StandardCharsets.UTF_8);
        String id = server.addFile("42", "0", "report.docx", content);
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.onebox/openClouddriveFile?appId=OneBox"
                + "&packageName=com.huawei.works.conference&ownerId=42&fileId=" + id);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HWBoxViewFileActivity.class.getName(), started.getComponent().getClassName());
        HWBoxViewFileActivity activity = Robolectric.buildActivity(HWBoxViewFileActivity.class, started).setup().get();
        waitFor(() -> activity.findViewById(R.id.wv_viewfile_content) != null && shadowOf(
                (WebView) activity.findViewById(R.id.wv_viewfile_content)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.wv_viewfile_content)).getLastLoadDataWithBaseURL()
                .data.contains("function init("));

        activity.findViewById(R.id.onebox_title_text).getRootView().findViewWithTag(7).performClick(); // "more"
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // download
        waitFor(() -> Intent.ACTION_VIEW.equals(actionOf(shadowOf(app).peekNextStartedActivity())));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("content", open.getData().getScheme());
        File local = new File(app.getFilesDir(), "onebox/42/" + id + "/report.docx");
        assertArrayEquals(content, Files.readAllBytes(local.toPath()));
        assertEquals("report.docx", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aTemplateMakesANewDocumentOpenForEditing() throws Exception {
        String template = server.addTemplate("42", "minutes.docx", "Minutes".getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        HWBoxViewFileActivity activity = Robolectric.buildActivity(HWBoxViewFileActivity.class, new Intent(app,
                HWBoxViewFileActivity.class).putExtra("ownerId", "42").putExtra("fileId", template)
                .putExtra("targetOwnerId", "42").putExtra("targetNodeId", "0")).setup().get();
        waitFor(() -> activity.findViewById(R.id.wv_viewfile_content) != null);
        activity.findViewById(R.id.onebox_title_text).getRootView().findViewWithTag(7).performClick(); // "more"
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(menu.getListView().getCount() - 2); // use the template
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(HWBoxOnlineEditActivity.class.getName(), edit.getComponent().getClassName());
        HWBoxFileFolderInfo doc = (HWBoxFileFolderInfo) edit.getSerializableExtra("editFileInfo");
        assertEquals("minutes.docx", server.file("42", doc.getId()).get("name").getAsString());
        assertEquals("0", server.file("42", doc.getId()).get("parent").getAsString());
        assertTrue(edit.getStringExtra("fileEditUrl").contains("file=" + doc.getId()));
    }

    @Test
    public void anAudioFilePlaysFromTheDriveAsAudio() throws Exception {
        String id = server.addFile("42", "0", "talk.mp3", new byte[]{0, 0, 0, 24});
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.onebox/openClouddriveFile?ownerId=42&fileId=" + id);
        HWBoxViewFileActivity activity = Robolectric.buildActivity(HWBoxViewFileActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> activity.findViewById(R.id.btn_open) != null);
        activity.findViewById(R.id.btn_open).performClick();
        waitFor(() -> Intent.ACTION_VIEW.equals(actionOf(shadowOf(app).peekNextStartedActivity())));
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(server.url() + "api/v2/files/42/" + id + "/content", play.getData().toString());
        assertEquals("audio/mpeg", play.getType());
    }

    @Test
    public void onlineEditOpensTheEditorAndRenamesTheDocument() throws Exception {
        String id = server.addFile("42", "0", "plan.docx", "draft".getBytes(StandardCharsets.UTF_8));
        HWBoxFileFolderInfo info = new HWBoxFileFolderInfo();
        info.setOwnedBy("42");
        info.setId(id);
        info.setName("plan.docx");
        info.setSize(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HWBoxOnlineEditActivity.class)
                .putExtra("editFileInfo", info);
        HWBoxOnlineEditActivity activity = Robolectric.buildActivity(HWBoxOnlineEditActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wv_viewfile_content);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("function initEdit"));
        assertEquals("https://127.0.0.1", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);

        activity.onTitleClickListener(null, 7); // the title's "more" button
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(0); // rename
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.onebox_rename_input)).setText("plan 2026.docx");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "plan 2026.docx".equals(server.file("42", id).get("name").getAsString())
                && "plan 2026.docx".equals(((TextView) activity.findViewById(R.id.onebox_title_text)).getText().toString()));
    }

    private static String actionOf(Intent intent) {
        return intent == null ? null : intent.getAction();
    }

    @Subscribe
    public void onAnswer(OneBoxJsApiEvent event) {
        answer = event;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
