/*
 * Tracks the tasks currently running on the thread pool and, on each periodic check driven by the
 * base class, reports overloaded or overlong tasks. taskStart records a TaskTracker keyed by the
 * task with its start time and thread, taskEnd removes it, and checkRunningTasks asks each tracker
 * to check itself. All three share runningTaskMap and lock on it. A tracker logs once when the
 * pool is at its thread cap (on every check) or when the task passes timeToWarning, and cancels
 * the task once after timeToKill.
 */
package com.huawei.cloudlink.sdk.threadpool.runner;

import com.huawei.cloudlink.sdk.threadpool.ThreadLogger;
import com.huawei.cloudlink.sdk.threadpool.impl.ThreadImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台统一的线程异常检测对象
 *
 * 顾名思义，此类的作用是“看门狗”，一旦有任务运行超时，便会输出错误日志，或者在极严重的情况下，取消掉任务。
 *
 *
 * 现有的 kill 逻辑是 通过 cancelTask 进行取消。因此，如果出现线程的 waiting 状态，
 * 例如同步方法，Thread.sleep 等，清理掉 Task 对任何业务逻辑没有任何影响，但并不会真正
 * 结束线程
 *
 */
@Deprecated
public class ThreadWatchDog extends AbstractWatchDog {

    private static final String TAG = ThreadWatchDog.class.getSimpleName();

    //当前正在执行的任务列表
    private Map<CloudLinkThreadRunner.Task,TaskTracker> runningTaskMap;

    /**
     * timeToWarning and timeToKill are compared with System.currentTimeMillis differences, so they
     * are in milliseconds.
     */
    public ThreadWatchDog(int checkInterval, int timeToWarning, int timeToKill) {
        super(checkInterval, timeToWarning, timeToKill);
        runningTaskMap = new HashMap<>();
    }

    @Override
    protected String getThreadName() {
        return "ThreadWatchDog";
    }

    @Override
    protected void checkRunningTasks(){
        // Worker threads add and remove entries while the watchdog thread iterates, so the HashMap
        // is only touched under this lock; checkThreads, including cancelTask, also runs while the
        // lock is held.
        synchronized (runningTaskMap) {
            for (TaskTracker taskTracker : runningTaskMap.values()) {
                taskTracker.checkThreads();
            }
        }
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    public void taskEnd(CloudLinkThreadRunner.Task task) {
        String name = "";
        // The name is only used for logging and stays empty unless the task wraps a
        // RunnableAdapter.
        if (task != null && task.mCallable != null && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter) {
            name =((ThreadImpl.RunnableAdapter) task.mCallable.mRealCallable).task.toString();
        }
        synchronized (runningTaskMap) {
            ThreadLogger.i(TAG + " taskEnd " + name);
            // Removing a task that was never started is a no-op.
            runningTaskMap.remove(task);
        }
    }

    public void taskStart(CloudLinkThreadRunner.Task task) {
        String name = "";
        if (task != null && task.mCallable != null && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter) {
            name =((ThreadImpl.RunnableAdapter) task.mCallable.mRealCallable).task.toString();
        }
        synchronized (runningTaskMap) {
            ThreadLogger.i(TAG + " taskStart " + name);
            // Thread.currentThread() is stored, so this must be called on the thread that runs the
            // task; starting the same task again replaces its tracker and resets its start time.
            runningTaskMap.put(task,new TaskTracker(task, Thread.currentThread()));
        }
    }

    //存储task ， 运行线程等信息
    public class TaskTracker {
        public long createTime;//任务生成的时间
        public long taskSpendTime;//任务自生成以来已运行的时间
        private Thread thread;//执行线程的指针
        private CloudLinkThreadRunner.Task task;//原始 Task 任务指针
        private boolean isOverTimeWarning;//是否超过 线程超时警告 时间
        private boolean isKilled;//是否已经取消过任务

        public TaskTracker(CloudLinkThreadRunner.Task task ,Thread thread){
            this.createTime = System.currentTimeMillis();
            this.task = task;
            this.thread = thread;
        }

        //检查任务运行时间与线程数量
        public void checkThreads(){
            // For example, a task created at 1000 and checked at 6500 has spent 5500 ms.
            taskSpendTime = System.currentTimeMillis() - createTime;
            //线程数量超过 CloudLinkThreadRunner.MAX_THREADNUM 时输出错误日志
            CloudLinkThreadRunner threadRunner = CloudLinkThreadRunner.getInstance();
            // This runs once per tracker, so with several running tasks the same overload error is
            // logged once for each of them on every check.
            if (threadRunner.getRunningNum() >= CloudLinkThreadRunner.MAX_THREADNUM) {
                String errMsg = "Thread num over max warning! running num:" + threadRunner.getRunningNum() + "  max num:" + CloudLinkThreadRunner.MAX_THREADNUM + " \n " + getStackTrace(task);
                ThreadLogger.e(TAG + ": module:CloudLink.ThreadPool,monitorPoint:\u7ebf\u7a0b\u8d85\u65f6\u8b66\u544a, errorCode:10000 , msg: " + errMsg);
            }
            //任务运行时间已经超过 timeToKill 时取消任务
            if (taskSpendTime > timeToKill && !isKilled) {
                isKilled = true;
                isOverTimeWarning = true;
                // The tracker stays in the map until taskEnd, so later checks run again, but the
                // flags stop repeated logs.
                CloudLinkThreadRunner.getInstance().cancelTask(task.mCallable.mRealCallable, true);
                String msg =  "Thread time out to kill!  name:" + thread.getName() + " thread id:" + thread.getId() + " TaskName:" +  ThreadImpl.getTaskName(task.mCallable.mRealCallable) + " priority\uff1a"+ task.mPriority + "spend time:" + taskSpendTime +"  kill time:" + timeToKill + " \n " + getStackTrace(task);
                ThreadLogger.e(TAG + ": module:CloudLink.ThreadPool,monitorPoint:\u7ebf\u7a0b\u8d85\u65f6\u8b66\u544a, errorCode:10001 , msg: " + msg);
            } else if (taskSpendTime > timeToWarning && !isOverTimeWarning) {
                isOverTimeWarning = true;
                String name="";
                String simpleName = task.mCallable.mRealCallable.getClass().getSimpleName();
                if(task != null && task.mCallable != null && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter){
                    simpleName =((ThreadImpl.RunnableAdapter) task.mCallable.mRealCallable).task.toString();
                }
                // The " Task:" prefix is left out when the name is exactly "Runnable".
                if(!"Runnable".equals(simpleName)){
                    name = " Task:"+simpleName+", ";
                }
                name += "Thread time out!  name:" + thread.getName() + " priority\uff1a"+ task.mPriority + " spend time:" + taskSpendTime + " \n " + getStackTrace(task);
                ThreadLogger.e(TAG + ": module:CloudLink.ThreadPool,monitorPoint:\u7ebf\u7a0b\u8d85\u65f6\u8b66\u544a, errorCode:10002 , msg: " + name);
            }
        }

        /**
         * Returns the adapter's recorded stackTrace, or an empty string when the task does not
         * wrap a RunnableAdapter.
         */
        public String getStackTrace(CloudLinkThreadRunner.Task task){
            String stack="";
            if(task!=null&& task.mCallable != null && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter){
                ThreadImpl.RunnableAdapter adapter = (ThreadImpl.RunnableAdapter) task.mCallable.mRealCallable;
                stack = adapter.stackTrace;
            }
            return stack;
        }
    }
}
