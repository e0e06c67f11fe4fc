/*
 * Wraps a task so that SystemManager's prepare step runs on the executing thread just before the
 * wrapped task, which GlideThreadPoolExecutor relies on for the tasks it builds in newTaskFor.
 */
package com.huawei.works.glide.executor;

import com.huawei.it.w3m.core.system.SystemManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class GlideRunnable implements Runnable {
    private Runnable delegate;

    public GlideRunnable(Runnable runnable) {
        if (RedirectProxy.redirect("GlideRunnable(java.lang.Runnable)", new Object[]{runnable}, this, RedirectController.com_huawei_works_glide_executor_GlideRunnable$PatchRedirect).isSupport) {
            return;
        }
        this.delegate = runnable;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_glide_executor_GlideRunnable$PatchRedirect).isSupport) {
            return;
        }
        // Prepared first, so the delegate then runs after it on this same thread.
        SystemManager.getInstance().prepare();
        this.delegate.run();
    }
}
