package com.huawei.preconfui.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks of a meeting: whether the user may see them (permission 1), the task app's address
 * and the tasks.
 */
public class TaskListResponse {
    private int permission;
    private String weTaskUrl;
    private List<Data> data = new ArrayList<>();

    public int getPermission() {
        return permission;
    }

    public String getWeTaskUrl() {
        return weTaskUrl;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * A task: id, title and whether it is done.
     */
    public static class Data {
        private String taskId;
        private String title;
        private boolean done;

        public String getTaskId() {
            return taskId;
        }

        public String getTitle() {
            return title;
        }

        public boolean isDone() {
            return done;
        }
    }
}
