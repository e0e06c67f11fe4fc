/*
 * Task-scheduling contract with six abstract methods that take Runnables, of which only submit
 * hands back a Future. The default methods add no behaviour. runOnUiThread forwards to
 * runOnMainThread; post, postToMainThread and postToMain forward to postOnMainThread; postDelayed
 * and runDelayed forward to postOnMainThreadDelayed. An implementation of the abstract methods
 * therefore covers every alias.
 */
package com.huawei.welink.core.api.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Future;

public interface WeExecutorAPI {

    void postOnMainThreadDelayed(@NonNull Runnable r, long delay);

    @Deprecated
    void executeOnMain(Runnable command);

    void runOnMainThread(@NonNull Runnable r);

    void postOnMainThread(@NonNull Runnable command);

    void execute(Runnable command);

    Future<?> submit(Runnable task);

    default void runOnUiThread(@NonNull Runnable r) {
        runOnMainThread(r);
    }

    default void post(@NonNull Runnable r) {
        postOnMainThread(r);
    }

    default void postToMainThread(@NonNull Runnable r) {
        postOnMainThread(r);
    }

    default void postToMain(@NonNull Runnable r) {
        postOnMainThread(r);
    }

    default void postDelayed(@NonNull Runnable r, long delay) {
        postOnMainThreadDelayed(r, delay);
    }

    default void runDelayed(@NonNull Runnable r, long delay) {
        postOnMainThreadDelayed(r, delay);
    }
}
