/*
 * Worker thread created by DefaultThreadFactory. Before running its task it lowers its own
 * priority, optionally turns on a strict-mode network check, and hands any throwable escaping the
 * task to the factory's strategy instead of letting it leave the thread uncaught.
 */
package com.huawei.works.glide.executor;

import android.os.StrictMode;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class PriorityThread extends Thread {
    final GlideThreadPoolExecutor.DefaultThreadFactory factory;

    PriorityThread(GlideThreadPoolExecutor.DefaultThreadFactory defaultThreadFactory, Runnable runnable, String threadName) {
        super(runnable, threadName);
        this.factory = defaultThreadFactory;
        RedirectProxy.redirect("GlideThreadPoolExecutor$DefaultThreadFactory$1(com.huawei.works.glide.executor.GlideThreadPoolExecutor$DefaultThreadFactory,java.lang.Runnable,java.lang.String)", new Object[]{defaultThreadFactory, runnable, threadName}, this, RedirectController.com_huawei_works_glide_executor_GlideThreadPoolExecutor$DefaultThreadFactory$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_glide_executor_GlideThreadPoolExecutor$DefaultThreadFactory$1$PatchRedirect).isSupport) {
            return;
        }
        // Android thread priorities are nice values where lower runs sooner; 9 is one step more
        // favored than THREAD_PRIORITY_BACKGROUND (10).
        android.os.Process.setThreadPriority(9);
        if (this.factory.strictMode) {
            // With strict mode on, any network access on this thread kills the process.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            super.run();
        } catch (Throwable throwable) {
            // After the strategy handles it, run returns and the thread ends normally.
            this.factory.throwableStrategy.handle(throwable);
        }
    }

    @CallSuper
    public void hotfixCallSuper__run() {
        super.run();
    }
}
