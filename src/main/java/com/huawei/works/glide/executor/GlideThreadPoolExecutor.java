/*
 * Fixed-size pool for Glide work whose threads come from DefaultThreadFactory and run as
 * PriorityThread instances, so uncaught throwables reach GlideThrowableStrategy. Tasks given to
 * submit pass through newTaskFor, which wraps them in GlideRunnable so SystemManager is prepared
 * on the worker thread first; execute bypasses newTaskFor and so skips that wrap.
 */
package com.huawei.works.glide.executor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.huawei.works.glide.exception.GlideThrowableStrategy;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GlideThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Names threads and carries the throwable strategy and strict-mode flag that each
     * PriorityThread reads back from it when it runs.
     */
    public static final class DefaultThreadFactory implements ThreadFactory {
        private int threadNumber;
        GlideExecutor.UncaughtThrowableStrategy throwableStrategy;
        boolean strictMode;
        private String namePrefix;

        DefaultThreadFactory(String str, GlideExecutor.UncaughtThrowableStrategy strategy, boolean strict) {
            if (RedirectProxy.redirect("GlideThreadPoolExecutor$DefaultThreadFactory(java.lang.String,com.bumptech.glide.load.engine.executor.GlideExecutor$UncaughtThrowableStrategy,boolean)", new Object[]{str, strategy, new Boolean(strict)}, this, RedirectController.com_huawei_works_glide_executor_GlideThreadPoolExecutor$DefaultThreadFactory$PatchRedirect).isSupport) {
                return;
            }
            this.namePrefix = str;
            this.throwableStrategy = strategy;
            this.strictMode = strict;
        }

        public synchronized Thread newThread(@NonNull Runnable runnable) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("newThread(java.lang.Runnable)", new Object[]{runnable}, this, RedirectController.com_huawei_works_glide_executor_GlideThreadPoolExecutor$DefaultThreadFactory$PatchRedirect);
            if (redirect.isSupport) {
                return (Thread) redirect.result;
            }
            // Names run glide-<prefix>-thread-<n> from zero; with prefix "source" the first two
            // are glide-source-thread-0 and glide-source-thread-1. The synchronized method keeps
            // two callers from getting the same number.
            PriorityThread priorityThread = new PriorityThread(this, runnable, "glide-" + this.namePrefix + "-thread-" + this.threadNumber);
            this.threadNumber++;
            return priorityThread;
        }
    }

    public GlideThreadPoolExecutor(int poolSize, String name) {
        // Core and maximum sizes are equal, so the pool never exceeds poolSize threads, extra
        // tasks wait in the unbounded priority queue, and the 30-second keep-alive only matters if
        // core threads are allowed to time out. Strict mode is off for this pool.
        super(poolSize, poolSize, 30, TimeUnit.SECONDS, new PriorityBlockingQueue(), new DefaultThreadFactory(name, new GlideThrowableStrategy(), false));
        if (RedirectProxy.redirect("GlideThreadPoolExecutor(int,java.lang.String)", new Object[]{new Integer(poolSize), name}, this, RedirectController.com_huawei_works_glide_executor_GlideThreadPoolExecutor$PatchRedirect).isSupport) {
        }
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("newTaskFor(java.lang.Runnable,java.lang.Object)", new Object[]{runnable, value}, this, RedirectController.com_huawei_works_glide_executor_GlideThreadPoolExecutor$PatchRedirect);
        if (redirect.isSupport) {
            return (RunnableFuture) redirect.result;
        }
        // Only the Runnable form is wrapped; Callable submissions go through the inherited
        // overload unchanged. The priority queue takes only Comparable tasks, so the wrap keeps
        // the submitted runnable's order.
        return new PriorityFutureTask<>(runnable, value);
    }

    /**
     * Reaches the base newTaskFor directly, without the GlideRunnable wrap.
     */
    @CallSuper
    public RunnableFuture hotfixCallSuper__newTaskFor(Runnable runnable, Object value) {
        return super.newTaskFor(runnable, value);
    }

    /**
     * Runs the GlideRunnable wrap and queues by the submitted runnable's own order, as an equal
     * when it has none or is of another class.
     */
    static final class PriorityFutureTask<T> extends FutureTask<T> implements Comparable<PriorityFutureTask<?>> {
        private final Runnable runnable;

        PriorityFutureTask(Runnable runnable, T value) {
            super(new GlideRunnable(runnable), value);
            this.runnable = runnable;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int compareTo(PriorityFutureTask<?> other) {
            if (runnable instanceof Comparable && runnable.getClass() == other.runnable.getClass()) {
                return ((Comparable<Object>) runnable).compareTo(other.runnable);
            }
            return 0;
        }
    }
}
