package com.huawei.it.w3m.core.mdm.sandbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.it.w3m.login.manager.LoginManager;

import huawei.w3.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J18 the sandbox's move on a cloud build: the first start (signed in, from the launcher) brings the MDM up,
 * which copies the old shared sandbox into the app's own folder, its allowed folders only (common, sdk,
 * user, AnyOfficeSDK); later starts copy nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SandboxMoveTest {
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void start() throws InterruptedException {
        MDMUtils.resetMDMInitStatus(false);
        FromStart.mainScreen();
        for (int i = 0; i < 400 && !MDMUtils.isInitMDM(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(MDMUtils.isInitMDM());
    }

    @Test
    public void firstStartCopiesTheAllowedSandboxFoldersOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File old = new File(app.getExternalFilesDir(null).getParentFile(), "huaweiIT/sandbox");
        write(new File(old, "user/notes.txt"), "notes");
        write(new File(old, "cache/big.bin"), "cache");
        LoginManager.getInstance().login("alice", "tenant-a");

        start();
        File copy = new File(app.getExternalFilesDir(null), "sandbox");
        assertEquals("notes", new String(Files.readAllBytes(new File(copy, "user/notes.txt").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(copy, "cache").exists());

        write(new File(old, "user/later.txt"), "later");
        start();
        assertFalse(new File(copy, "user/later.txt").exists());
    }
}
