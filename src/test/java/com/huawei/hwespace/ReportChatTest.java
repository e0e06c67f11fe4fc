package com.huawei.hwespace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.hwespace.module.report.ui.ReportContentActivity;
import com.huawei.hwespace.module.report.ui.ReportListActivity;
import com.huawei.hwespace.module.report.ui.ReportNoticeActivity;
import com.huawei.hwespace.report.network.UploadRetrofit;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;
import com.huawei.hwespace.data.entity.MediaItemEntity;
import com.huawei.hwespace.module.chat.adapter.ReportPhotoAdapter;
import com.huawei.hwespace.module.report.ui.ReportPhotoActivity;
import com.huawei.security.stub.ComplaintServer;
import com.huawei.stub.gateway.ApiGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Reporting a chat (job 4) from the IM module's route: the group's reasons, one picked, a picture picked (which
 * opens full screen) and the report sent: the picture goes to the cloud disk and the report naming it, its reason and its group to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportChatTest {
    private ApiGateway gateway;
    private ComplaintServer server;

    @Before
    public void setUp() throws Exception {
        gateway = ApiGateway.start(0);
        server = gateway.complaint();
        HttpServiceFactory.getInstance().setClient(gateway.client());
        // the cloud-disk client takes its host once, when first used: an earlier test's server may be in it
        Method init = UploadRetrofit.class.getDeclaredMethod("init");
        init.setAccessible(true);
        init.invoke(null);
        LoginManager.getInstance().login("alice", null);
        ImServer.getInstance().clear();
        ImServer.getInstance().addGroup("g1", "Team");
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty("w3.api.host");
        ImServer.getInstance().clear();
    }

    @Test
    public void groupReportWithAPictureReachesTheServer() throws Exception {
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "ui://welink.im/report?chat_id=g1");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class, opened).setup().get();
        TextView first = list.findViewById(R.id.im_report_item_text_one);
        assertEquals(list.getString(R.string.im_setting_group_report_1), first.getText().toString());
        list.findViewById(R.id.im_report_notice).performClick();
        Intent notice = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportNoticeActivity.class.getName(), notice.getComponent().getClassName());
        ReportNoticeActivity rules = Robolectric.buildActivity(ReportNoticeActivity.class, notice).setup().get();
        assertEquals(rules.getString(R.string.im_report_notice_content),
                ((TextView) rules.findViewById(R.id.im_report_notice_content)).getText().toString());
        // a second tap right after the first is dropped
        list.findViewById(R.id.im_report_item_one).performClick();
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        list.findViewById(R.id.im_report_item_one).performClick();

        Intent content = shadowOf(list).getNextStartedActivity();
        assertEquals(2, content.getIntExtra("chat_type", 0));
        ReportContentActivity report = Robolectric.buildActivity(ReportContentActivity.class, content).setup().get();
        RecyclerView photos = addPicture(report, "evidence.jpg", "picture bytes");
        assertEquals(2, photos.getAdapter().getItemCount());
        // the picture opens full screen
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 1000);
        photos.getChildAt(0).findViewById(R.id.report_photo_item).performClick();
        Intent shown = shadowOf(report).getNextStartedActivity();
        assertEquals(ReportPhotoActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(new File(report.getFilesDir(), "evidence.jpg").getPath(), shown.getStringExtra("imagePath"));

        ((EditText) report.findViewById(R.id.im_report_content_input)).setText("spam links every hour");
        report.findViewById(R.id.im_report_content_submit).performClick();
        waitFor(report::isFinishing);
        assertEquals(report.getString(R.string.im_report_sent), ShadowToast.getTextOfLatestToast());

        JsonObject sent = server.reports().get(0);
        String text = sent.get("content").getAsString();
        assertTrue(text, text.startsWith(report.getString(R.string.im_setting_group_report_1)));
        assertTrue(text, text.contains(report.getString(R.string.im_report_group_chat, "g1")));
        assertTrue(text, text.endsWith("spam links every hour"));
        assertEquals("alice", sent.get("submitter").getAsString());
        String node = sent.getAsJsonArray("imageList").get(0).getAsJsonObject().get("nodeId").getAsString();
        assertArrayEquals("picture bytes".getBytes(), server.content(node));
    }

    @Test
    public void reportWithoutPictureFailsAndStaysOpen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportContentActivity.class)
                .putExtra("chat_id", "bob").putExtra("chat_type", 1);
        ReportContentActivity report = Robolectric.buildActivity(ReportContentActivity.class, intent).setup().get();
        report.findViewById(R.id.im_report_content_submit).performClick();
        waitFor(() -> report.getString(R.string.im_report_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(report.getString(R.string.im_report_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(report.findViewById(R.id.im_report_content_submit).isEnabled());
        assertEquals(0, server.reports().size());
    }

    @Test
    public void addTileAfterEightPicturesOpensThePickerForTheLastOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportContentActivity.class)
                .putExtra("chat_id", "bob").putExtra("chat_type", 1);
        ReportContentActivity report = Robolectric.buildActivity(ReportContentActivity.class, intent).setup().get();
        List<MediaItemEntity> eight = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            eight.add(new MediaItemEntity(new File(report.getFilesDir(), "p" + i + ".jpg").getPath()));
        }
        ReportPhotoAdapter adapter = new ReportPhotoAdapter(report, eight);
        assertEquals(9, adapter.getItemCount());

        // the ninth cell is the add tile, and it asks the picker for the one picture left
        RecyclerView grid = report.findViewById(R.id.im_report_content_photos);
        RecyclerView.ViewHolder tile = adapter.onCreateViewHolder(grid, adapter.getItemViewType(8));
        adapter.onBindViewHolder(tile, 8);
        tile.itemView.performClick();
        assertEquals(1, nextPicker(report).intent.getIntExtra("maxCount", -1));
    }

    private static ShadowActivity.IntentForResult nextPicker(ReportContentActivity report) {
        ShadowActivity.IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
        while (picker != null && picker.requestCode != 100) {
            picker = shadowOf(report).getNextStartedActivityForResult();
        }
        return picker;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the report page's add tile and hands back, as the image picker would, a picture with these bytes. */
    static RecyclerView addPicture(ReportContentActivity report, String name, String bytes) throws Exception {
        RecyclerView photos = report.findViewById(R.id.im_report_content_photos);
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 1000);
        photos.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
        while (picker.requestCode != 100) {
            picker = shadowOf(report).getNextStartedActivityForResult();
        }
        File picture = new File(report.getFilesDir(), name);
        Files.write(picture.toPath(), bytes.getBytes());
        MediaItem item = new MediaItem();
        item.path = picture.getPath();
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(report).receiveResult(picker.intent, 65112, new Intent().putParcelableArrayListExtra("selectedResult", picked));
        return photos;
    }
}
