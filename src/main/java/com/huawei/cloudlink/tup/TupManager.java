package com.huawei.cloudlink.tup;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.SdkPreInit;

/**
 * The TUP layer's state as the meeting actions see it.
 */
public class TupManager {
    private static final String TAG = "TupManager";

    private static final TupManager INSTANCE = new TupManager();

    public static TupManager getInstance() {
        return INSTANCE;
    }

    /**
     * Answers whether the native SDK has been started; a join before that is logged.
     */
    public boolean checkInit() {
        boolean isInit = SdkPreInit.getInstance().isInit();
        if (!isInit) {
            HCLog.warn(TAG, "native sdk not initialized");
        }
        return isInit;
    }
}
