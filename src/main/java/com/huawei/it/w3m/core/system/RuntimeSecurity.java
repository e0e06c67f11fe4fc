package com.huawei.it.w3m.core.system;

import android.os.Debug;

/**
 * Whether the app runs in a safe environment: no debugger attached.
 */
public class RuntimeSecurity {
    public static boolean isRuntimeSecure() {
        return !Debug.isDebuggerConnected();
    }
}
