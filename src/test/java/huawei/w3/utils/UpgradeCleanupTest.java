package huawei.w3.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.huawei.welink.core.api.executor.WeExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * (No "webview" in this test's names: the cleanup matches it anywhere in a path.) Web view data is dropped at the first start after an upgrade only.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCleanupTest {
    @Test
    public void dropsBrowserDataOnlyAfterAnUpgrade() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File webview = new File(context.getFilesDir().getParentFile(), "app_webview");
        File other = new File(context.getFilesDir().getParentFile(), "app_other");
        assertTrue(new File(webview, "Cookies").mkdirs() && other.mkdirs());

        WebviewCacheUtil.deleteWebviewCache();
        assertTrue(webview.exists());

        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        info.versionCode = info.versionCode + 1;
        shadowOf(context.getPackageManager()).installPackage(info);
        WebviewCacheUtil.deleteWebviewCache();
        WeExecutor.getInstance().submit(() -> { }).get(5, TimeUnit.SECONDS);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(webview.exists());
        assertTrue(other.exists());
    }
}
