package com.huawei.preconfui.view.component;

/**
 * The task list page of a meeting.
 */
public final class ConfTaskList {
    private ConfTaskList() {
    }

    /**
     * Clicks on the page.
     */
    public interface TaskItemListener {
        void onAddTaskClicked();

        void onTaskClicked(String taskId);

        void onItemDeleteClicked(String taskId);
    }
}
