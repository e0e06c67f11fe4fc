package com.huawei.it.w3m.core.mdm;

/**
 * Told whether a protected file was saved out of the sandbox, with a message.
 */
public interface SaveFileListener {
    void onResult(boolean success, String message);
}
