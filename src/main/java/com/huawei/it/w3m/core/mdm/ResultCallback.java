/*
 * Reports the outcome of an operation as a success flag plus a message.
 */
package com.huawei.it.w3m.core.mdm;

public interface ResultCallback {
    void onResult(boolean success, String message);
}
