package com.huawei.cloudservice.mediasdk.annotations;

/**
 * A thread the SDK hands listener callbacks to (registered under a number with WrapperUtils).
 */
public interface ThreadHandler {
    void postRunnable(Runnable runnable);
}
