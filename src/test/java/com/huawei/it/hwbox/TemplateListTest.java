package com.huawei.it.hwbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.it.hwbox.stub.ShareDriveServer;
import com.huawei.it.hwbox.ui.bizui.template.HWBoxExportTemplateActivity;
import com.huawei.it.hwbox.ui.bizui.template.HWBoxTemplateV3ListActivity;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileActivity;
import com.huawei.it.w3m.appmanager.router.AppRouter;

import java.nio.charset.StandardCharsets;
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
 * The template list (job A8) as another module opens it for a folder
 * (ui://welink.onebox/HWBoxExportTemplateActivity): templates by category, and a tapped one opened to make a new
 * document in that folder.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateListTest {
    private ShareDriveServer server;

    @Before
    public void setUp() throws Exception {
        server = CloudDriveTest.startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("w3.api.host");
    }

    @Test
    public void aCategorysTemplateIsOpenedForANewDocumentInTheFolder() throws Exception {
        byte[] doc = "template".getBytes(StandardCharsets.UTF_8);
        server.addCategory("c1", "Meetings").addCategory("c2", "Reports");
        server.addTemplate("sys", "c1", "Minutes.docx", doc);
        server.addTemplate("sys", "c1", "Agenda.docx", doc);
        String weekly = server.addTemplate("sys", "c2", "Weekly report.docx", doc);
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.onebox/HWBoxExportTemplateActivity?sourceType=1"
                + "&targetOwnerId=alice&targetNodeId=77");
        Activity export = Robolectric.buildActivity(HWBoxExportTemplateActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(export.isFinishing());
        Intent toList = shadowOf(export).getNextStartedActivity();
        assertEquals(HWBoxTemplateV3ListActivity.class.getName(), toList.getComponent().getClassName());
        ActivityController<HWBoxTemplateV3ListActivity> screen = Robolectric.buildActivity(
                HWBoxTemplateV3ListActivity.class, toList).setup();
        Activity list = screen.get();
        ListView rows = list.findViewById(R.id.lv_templates);
        waitFor(() -> rows.getAdapter().getCount() == 1); // one row of two templates
        assertEquals("Minutes.docx", ((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(R.id.tv_template_name)).getText().toString());

        RecyclerView tabs = list.findViewById(R.id.rv_template_categories);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1000, 200);
        tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_temp_categories).performClick();
        waitFor(() -> "Weekly report.docx".equals(((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(R.id.tv_template_name)).getText().toString()));
        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.iv_template_image).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(HWBoxViewFileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(weekly, open.getStringExtra("fileId"));
        assertEquals("alice", open.getStringExtra("targetOwnerId"));
        assertEquals("77", open.getStringExtra("targetNodeId"));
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
}
