/*
 * Declares a task page contract on top of AttendeeView: title, empty text, count, list, permission
 * and add-button state, and opening the add or detail page by id.
 */
package com.huawei.preconfui.view;

import com.huawei.preconfui.model.TaskListResponse;

import java.util.List;

/**
 * 任务
 */
public interface TaskView extends AttendeeView {
    void setTaskTitle(String title);

    void setTaskEmptyText(String unavailable);

    void setTaskEnabled(boolean isEnable);

    void setTaskCount(int size);

    void showTaskList(List<TaskListResponse.Data> data);

    void setTaskPermission(boolean hasPermission);

    void setAddTaskVisibility(int visibility);

    /**
     * Opens by booking id, while openTaskDetail below opens by task id; both are Strings.
     */
    void openAddTask(String bookingId);

    void openTaskDetail(String taskId);
}
