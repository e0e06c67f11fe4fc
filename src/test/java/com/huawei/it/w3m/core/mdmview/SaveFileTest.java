package com.huawei.it.w3m.core.mdmview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.huawei.anyoffice.sdk.fsm.SvnFileOutputStream;
import com.huawei.it.w3m.core.mdm.MDM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * J11: a protected file saved out of the sandbox (decrypted into the shared Download or Pictures folder).
 */
@RunWith(RobolectricTestRunner.class)
public class SaveFileTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowContentResolver resolver = shadowOf(app.getContentResolver());
    private final List<String> results = new ArrayList<>();

    private String protectedFile(String name) throws Exception {
        String path = new File(app.getFilesDir(), name).getPath();
        try (OutputStream out = new SvnFileOutputStream(path)) {
            out.write("quarterly".getBytes(StandardCharsets.UTF_8));
        }
        return path;
    }

    private ByteArrayOutputStream nextSaved(String collection) {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse("content://media/external/" + collection + "/1"), saved);
        return saved;
    }

    private static void waitForToast() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void withoutStorageTheSaveGoesThroughThePreviewScreen() throws Exception {
        String path = protectedFile("report.txt");
        MDM.api().checkPermission(app, path, (ok, message) -> results.add(ok + " " + message));
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewFileActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("save", preview.getStringExtra("openType"));

        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ByteArrayOutputStream saved = nextSaved("downloads");
        PreviewFileActivity activity = Robolectric.buildActivity(PreviewFileActivity.class, preview).setup().get();
        waitForToast();
        assertTrue(activity.isFinishing());
        assertEquals("quarterly", saved.toString("UTF-8"));
        assertEquals("report.txt", resolver.getInsertStatements().get(0).getContentValues().getAsString("_display_name"));
        assertEquals("Download/WeLink", resolver.getInsertStatements().get(0).getContentValues().getAsString("relative_path"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("/Download/WeLink/"));
    }

    @Test
    public void withStorageThePictureIsSavedAndAMissingFileFails() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ByteArrayOutputStream saved = nextSaved("images/media");
        MDM.api().checkPermission(app, protectedFile("board.jpg"), (ok, message) -> results.add(ok + " " + message));
        waitForToast();
        assertEquals("quarterly", saved.toString("UTF-8"));
        assertEquals("Pictures/WeLink", resolver.getInsertStatements().get(0).getContentValues().getAsString("relative_path"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("/Pictures/WeLink/"));

        ShadowToast.reset();
        MDM.api().checkPermission(app, new File(app.getFilesDir(), "gone.txt").getPath(), (ok, message) -> results.add(ok + " " + message));
        waitForToast();
        assertEquals("[true save success, false save fail]", results.toString());
    }
}
