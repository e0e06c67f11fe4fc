package com.huawei.it.w3m.core.mdm.background;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Work the MDM modules want done when the app goes to sleep.
 */
public class BackgroundTaskManager {
    private static final BackgroundTaskManager INSTANCE = new BackgroundTaskManager();

    private final List<Runnable> sleepTasks = new CopyOnWriteArrayList<>();

    public static BackgroundTaskManager getInstance() {
        return INSTANCE;
    }

    public void addSleepTask(Runnable task) {
        sleepTasks.add(task);
    }

    public void onAppSleep() {
        for (Runnable task : sleepTasks) {
            task.run();
        }
    }
}
