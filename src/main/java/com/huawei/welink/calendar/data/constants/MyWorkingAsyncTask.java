package com.huawei.welink.calendar.data.constants;

import android.os.AsyncTask;

/**
 * 日历异步任务：在线程池中执行，结果回到主线程
 *
 * @param <Params> 参数类型
 * @param <Progress> 进度类型
 * @param <Result> 结果类型
 */
public abstract class MyWorkingAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    /**
     * 在线程池中并行执行
     *
     * @param params 参数
     */
    @SafeVarargs
    public final void executeOnThreadPool(Params... params) {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /**
     * 是否已开始且尚未结束
     *
     * @return 正在运行返回 true
     */
    public boolean isRunning() {
        return getStatus() == Status.RUNNING;
    }

    /**
     * 取消任务，运行中的任务会被中断
     */
    public void cancelTask() {
        cancel(true);
    }

    @Override
    protected Result doInBackground(Params... params) {
        return null;
    }
}
