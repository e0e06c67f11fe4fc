/*
 * Logs throwables that escape Glide's worker threads instead of letting them propagate. Like every
 * class here, each method first asks RedirectProxy, and when the returned result reports isSupport
 * the method returns that result and skips its own body.
 */
package com.huawei.works.glide.exception;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class GlideThrowableStrategy implements GlideExecutor.UncaughtThrowableStrategy {
    public GlideThrowableStrategy() {
        RedirectProxy.redirect("GlideThrowableStrategy()", new Object[0], this, RedirectController.com_huawei_works_glide_exception_GlideThrowableStrategy$PatchRedirect);
    }

    @Override
    public void handle(Throwable throwable) {
        if (RedirectProxy.redirect("handle(java.lang.Throwable)", new Object[]{throwable}, this, RedirectController.com_huawei_works_glide_exception_GlideThrowableStrategy$PatchRedirect).isSupport) {
            return;
        }
        // Tagged GlideThrowable; the message argument may be null because getMessage can return
        // null.
        Logger.log("GlideThrowable", throwable.getMessage(), throwable);
    }
}
