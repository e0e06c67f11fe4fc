/*
 * Default WeExecutorAPI that forwards each call, with unchanged arguments, to the object returned
 * by ExecutorManager.getInstance(). Every method first passes its signature string and boxed
 * arguments to RedirectProxy. When the result reports isSupport, the method returns early and
 * ExecutorManager is never reached. The class holds no fields, so which thread runs a task, and
 * when, is decided entirely by ExecutorManager.
 */
package com.huawei.welink.core.api.executor;

import androidx.annotation.NonNull;

import com.huawei.it.w3m.core.executor.ExecutorManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.concurrent.Future;

public class WeExecutorAPIImpl implements WeExecutorAPI {

    public WeExecutorAPIImpl() {
        // The redirect result is discarded, so construction always proceeds.
        RedirectProxy.redirect("WeExecutorAPIImpl()", new Object[0], this, RedirectController.com_huawei_welink_core_api_executor_WeExecutorAPIImpl$PatchRedirect);
    }

    @Override
    public void postOnMainThreadDelayed(@NonNull Runnable r, long delay) {
        // The primitive delay is boxed into a Long so it fits the Object[] handed to the redirect;
        // the same delay value reaches ExecutorManager unchanged.
        RedirectProxy.Result result = RedirectProxy.redirect("postOnMainThreadDelayed(java.lang.Runnable,long)", new Object[]{r, new Long(delay)}, this, RedirectController.com_huawei_welink_core_api_executor_WeExecutorAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        // ExecutorManager.getInstance() is fetched on every call rather than kept in a field.
        ExecutorManager.getInstance().postOnMainThreadDelayed(r, delay);
    }

    @Override
    @Deprecated
    public void executeOnMain(Runnable command) {
        RedirectProxy.Result result = RedirectProxy.redirect("executeOnMain(java.lang.Runnable)", new Object[]{command}, this, RedirectController.com_huawei_welink_core_api_executor_WeExecutorAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        ExecutorManager.getInstance().executeOnMain(command);
    }

    @Override
    public void runOnMainThread(@NonNull Runnable r) {
        RedirectProxy.Result result = RedirectProxy.redirect("runOnMainThread(java.lang.Runnable)", new Object[]{r}, this, RedirectController.com_huawei_welink_core_api_executor_WeExecutorAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        ExecutorManager.getInstance().runOnMainThread(r);
    }

    @Override
    public void postOnMainThread(@NonNull Runnable command) {
        RedirectProxy.Result result = RedirectProxy.redirect("postOnMainThread(java.lang.Runnable)", new Object[]{command}, this, RedirectController.com_huawei_welink_core_api_executor_WeExecutorAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        ExecutorManager.getInstance().postOnMainThread(command);
    }

    @Override
    public void execute(Runnable command) {
        RedirectProxy.Result result = RedirectProxy.redirect("execute(java.lang.Runnable)", new Object[]{command}, this, RedirectController.com_huawei_welink_core_api_executor_WeExecutorAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        ExecutorManager.getInstance().execute(command);
    }

    @Override
    public Future<?> submit(Runnable task) {
        RedirectProxy.Result result = RedirectProxy.redirect("submit(java.lang.Runnable)", new Object[]{task}, this, RedirectController.com_huawei_welink_core_api_executor_WeExecutorAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // A patch result is cast to Future. A null result reaches the caller as null, and a
            // non-Future throws ClassCastException.
            return (Future) result.result;
        }
        // The Future comes straight from ExecutorManager, so cancelling or waiting on it acts on
        // that manager's task.
        return ExecutorManager.getInstance().submit(task);
    }
}
