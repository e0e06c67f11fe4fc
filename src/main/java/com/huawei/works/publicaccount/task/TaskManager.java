package com.huawei.works.publicaccount.task;

import com.huawei.welink.core.api.executor.WeExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Work the module queues for after its first sync; startTasks runs it once in the background.
 */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final List<Runnable> tasks = new ArrayList<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addTask(Runnable task) {
        tasks.add(task);
    }

    public synchronized void startTasks() {
        for (Runnable task : tasks) {
            WeExecutor.getInstance().execute(task);
        }
        tasks.clear();
    }
}
