package confsdk;

import android.content.Context;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.jni.HwmNativeEngine;

/**
 * Starts the call engine of the media SDK for the given context.
 */
public class ConfSdkInitializer {
    private static final String TAG = "ConfSdkInitializer";

    private final Context context;

    public ConfSdkInitializer(Context context) {
        this.context = context;
    }

    public void init() {
        HCLog.info(TAG, "init call engine for " + context.getPackageName());
        HwmNativeEngine.get().init();
    }
}
