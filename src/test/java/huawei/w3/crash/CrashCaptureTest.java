package huawei.w3.crash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import huawei.w3.ui.welcome.FrontAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

/**
 * The crash handler the app installs at start: an uncaught exception is logged with the screens' records,
 * the app's child processes but the hot-fix one are killed, then the app's own process.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {
    private static ActivityManager.RunningAppProcessInfo process(String name, int pid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = name;
        info.pid = pid;
        return info;
    }

    @Test
    public void uncaughtExceptionIsLoggedAndTheAppsProcessesEnd() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(process("huawei.w3", Process.myPid()), process("huawei.w3:push", 4101),
                process("huawei.w3:hotfix", 4102)));
        Robolectric.buildActivity(FrontAppActivity.class).setup();

        CrashHandler handler = CrashHandler.getInstance();
        assertNotNull(handler);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom in test"));

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CrashHandler")) {
            if (item.type == Log.ERROR && item.msg.contains("boom in test") && item.msg.contains("FrontAppActivity")) {
                logged = true;
            }
        }
        assertTrue(logged);
        assertTrue(ShadowProcess.wasKilled(4101));
        assertFalse(ShadowProcess.wasKilled(4102));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
