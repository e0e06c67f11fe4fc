/*
 * Receives the Call that LockApi has built but not executed.
 */
package com.huawei.security.lock.api;

import okhttp3.Call;

public interface ResultCallback2 {
    void onResult(Call response);
}
