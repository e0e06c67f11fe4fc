/*
 * Extends the scheduled thread pool so that each task carries the stack of the code that scheduled
 * it, and reports task start and finish to an optional listener. Both decorateTask overrides run
 * on the submitting thread: they capture that thread's stack through getStackTrace and store it in
 * stackTraces, keyed by the task future. On the worker thread, beforeExecute looks the trace up
 * and hands it to the listener, and afterExecute removes the entry after notifying. Each
 * overridable method first asks RedirectProxy, and returns early, or returns its result, when
 * isSupport is set; the hotfixCallSuper__ methods call the superclass versions directly.
 */
package com.huawei.cloudlink.sdk.threadpool.impl;

import com.huawei.cloudlink.sdk.threadpool.IThreadPoolExecuteListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class CloudLinkThreadPoolExecutor extends ScheduledThreadPoolExecutor {

    /**
     * Optional; when it is null, the execute hooks skip notification. Both hooks copy it into a
     * local before the null check, so the check and the call use the same reference.
     */
    private IThreadPoolExecuteListener mThreadPoolExecuteListener;
    /**
     * Maps each decorated task future to the submitter's stack text. It is filled on submitting
     * threads and read and cleared on worker threads. For a periodic task the entry is removed
     * after its first run, so later runs pass a null trace to the listener.
     */
    private ConcurrentHashMap<Runnable, String> stackTraces;

    public CloudLinkThreadPoolExecutor(final int corePoolSize) {
        super(corePoolSize);
        if (RedirectProxy.redirect("CloudLinkThreadPoolExecutor(int)", new Object[]{new Integer(corePoolSize)}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_impl_CloudLinkThreadPoolExecutor$PatchRedirect).isSupport) {
            return;
        }
        // All four constructors create the map in the same way; a new constructor needs this line
        // too, or the decorateTask overrides would put into a null map.
        stackTraces = new ConcurrentHashMap<>();
    }

    /**
     * Takes effect for hooks that start after the assignment; passing null turns notification off.
     */
    public void setThreadPoolExecuteListener(IThreadPoolExecuteListener listener) {
        if (RedirectProxy.redirect("setThreadPoolExecuteListener(com.huawei.cloudlink.sdk.threadpool.IThreadPoolExecuteListener)", new Object[]{listener}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_impl_CloudLinkThreadPoolExecutor$PatchRedirect).isSupport) {
            return;
        }
        this.mThreadPoolExecuteListener = listener;
    }

    public CloudLinkThreadPoolExecutor(final int corePoolSize, final ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
        if (RedirectProxy.redirect("CloudLinkThreadPoolExecutor(int,java.util.concurrent.ThreadFactory)", new Object[]{new Integer(corePoolSize), threadFactory}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_impl_CloudLinkThreadPoolExecutor$PatchRedirect).isSupport) {
            return;
        }
        stackTraces = new ConcurrentHashMap<>();
    }

    public CloudLinkThreadPoolExecutor(final int corePoolSize, final RejectedExecutionHandler handler) {
        super(corePoolSize, handler);
        if (RedirectProxy.redirect("CloudLinkThreadPoolExecutor(int,java.util.concurrent.RejectedExecutionHandler)", new Object[]{new Integer(corePoolSize), handler}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_impl_CloudLinkThreadPoolExecutor$PatchRedirect).isSupport) {
            return;
        }
        stackTraces = new ConcurrentHashMap<>();
    }

    public CloudLinkThreadPoolExecutor(final int corePoolSize, final ThreadFactory threadFactory,
            final RejectedExecutionHandler handler) {
        super(corePoolSize, threadFactory, handler);
        if (RedirectProxy.redirect("CloudLinkThreadPoolExecutor(int,java.util.concurrent.ThreadFactory,java.util.concurrent.RejectedExecutionHandler)", new Object[]{new Integer(corePoolSize), threadFactory, handler}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_impl_CloudLinkThreadPoolExecutor$PatchRedirect).isSupport) {
            return;
        }
        stackTraces = new ConcurrentHashMap<>();
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        if (RedirectProxy.redirect("beforeExecute(java.lang.Thread,java.lang.Runnable)", new Object[]{t, r}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_impl_CloudLinkThreadPoolExecutor$PatchRedirect).isSupport) {
            return;
        }
        IThreadPoolExecuteListener listener = mThreadPoolExecuteListener;
        if (listener != null) {
            // r is the future returned from decorateTask, because the pool runs the decorated
            // task, so this lookup finds the trace stored at scheduling time, or null if none was
            // stored.
            listener.beforeExecute(r, stackTraces.get(r));
        }
        // The listener runs before the superclass hook. An exception thrown by the listener
        // propagates out of beforeExecute, and then the pool does not run the task.
        super.beforeExecute(t, r);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        if (RedirectProxy.redirect("afterExecute(java.lang.Runnable,java.lang.Throwable)", new Object[]{r, t}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_impl_CloudLinkThreadPoolExecutor$PatchRedirect).isSupport) {
            return;
        }
        IThreadPoolExecuteListener listener = mThreadPoolExecuteListener;
        if (listener != null) {
            listener.afterExecute(r, t);
        }
        // Removing the entry only after the listener call keeps the trace until the run has been
        // reported, and keeps the map from growing by one entry per one-shot task.
        stackTraces.remove(r);
        super.afterExecute(r, t);
    }

    @Override
    protected <V> RunnableScheduledFuture<V> decorateTask(Runnable runnable,
            RunnableScheduledFuture<V> task) {
        RedirectProxy.Result result = RedirectProxy.redirect("decorateTask(java.lang.Runnable,java.util.concurrent.RunnableScheduledFuture)", new Object[]{runnable, task}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_impl_CloudLinkThreadPoolExecutor$PatchRedirect);
        if (result.isSupport) {
            return (RunnableScheduledFuture) result.result;
        }
        // The key is task, not runnable, because task is what the execute hooks later receive; the
        // default super.decorateTask returns task unchanged.
        stackTraces.put(task, getStackTrace());
        return super.decorateTask(runnable, task);
    }

    @Override
    protected <V> RunnableScheduledFuture<V> decorateTask(
            Callable<V> callable, RunnableScheduledFuture<V> task) {
        RedirectProxy.Result result = RedirectProxy.redirect("decorateTask(java.util.concurrent.Callable,java.util.concurrent.RunnableScheduledFuture)", new Object[]{callable, task}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_impl_CloudLinkThreadPoolExecutor$PatchRedirect);
        if (result.isSupport) {
            return (RunnableScheduledFuture) result.result;
        }
        // Same keying as the Runnable overload, so callables get the same trace handling.
        stackTraces.put(task, getStackTrace());
        return super.decorateTask(callable, task);
    }

    /**
     * Builds the current thread's stack as text by printing a fresh, unthrown Exception into a
     * StringWriter. Because decorateTask calls it on the submitting thread, the text shows the
     * scheduling call path, topped by this method's and decorateTask's frames.
     */
    public String getStackTrace() {
        RedirectProxy.Result result = RedirectProxy.redirect("getStackTrace()", new Object[0], this, RedirectController.com_huawei_cloudlink_sdk_threadpool_impl_CloudLinkThreadPoolExecutor$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        Exception exception = new Exception();
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer, true);
        exception.printStackTrace(printWriter);
        return writer.getBuffer().toString();
    }

    /**
     * Calls the superclass afterExecute and bypasses this class's override, so the listener is not
     * notified and the stored trace is not removed.
     */
    @CallSuper
    public void hotfixCallSuper__afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);
    }

    /**
     * Calls the superclass beforeExecute without notifying the listener.
     */
    @CallSuper
    public void hotfixCallSuper__beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
    }

    /**
     * Returns the default decoration without recording a trace for the task.
     */
    @CallSuper
    public RunnableScheduledFuture hotfixCallSuper__decorateTask(Runnable runnable, RunnableScheduledFuture runnableScheduledFuture) {
        return super.decorateTask(runnable, runnableScheduledFuture);
    }

    /**
     * Callable counterpart: default decoration, no trace recorded.
     */
    @CallSuper
    public RunnableScheduledFuture hotfixCallSuper__decorateTask(Callable callable, RunnableScheduledFuture runnableScheduledFuture) {
        return super.decorateTask(callable, runnableScheduledFuture);
    }
}
