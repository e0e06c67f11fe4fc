package huawei.w3.ui.welcome;

import android.content.Intent;
import android.os.SystemClock;

import com.huawei.it.w3m.core.log.Logger;

/**
 * Logs how the splash screen ends (handed on or aborted) and how long it took.
 */
public class WelcomeTracker {
    private static final String TAG = "WelcomeTracker";
    private static long startTime;

    public static void recordStart(Intent intent) {
        startTime = SystemClock.elapsedRealtime();
        Logger.info(TAG, "start, intent = " + intent);
    }

    public static void recordDispatch() {
        Logger.info(TAG, "dispatch after " + (SystemClock.elapsedRealtime() - startTime) + " ms");
    }

    public static void recordAbort() {
        Logger.info(TAG, "abort after " + (SystemClock.elapsedRealtime() - startTime) + " ms");
    }
}
