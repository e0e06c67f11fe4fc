package com.huawei.it.hwbox.threadpoolv2.download;

import android.content.Context;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxDownloadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The drive's downloads in progress, one task per file (id "owner/file"): a file being deleted has its download
 * removed (cancelled).
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Map<String, HWBoxDownloadTask> tasks = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public String getTaskId(Context context, HWBoxFileFolderInfo info) {
        return info.getOwnedBy() + "/" + info.getId();
    }

    /** Records the file's running download (until it ends: finish). */
    public void addTask(String taskId, HWBoxDownloadTask task) {
        tasks.put(taskId, task);
    }

    public void finish(String taskId) {
        tasks.remove(taskId);
    }

    public boolean isTaskExist(String taskId) {
        return tasks.containsKey(taskId);
    }

    /** Cancels the download and forgets it. */
    public void removeTask(String taskId) {
        HWBoxDownloadTask task = tasks.remove(taskId);
        if (task != null) {
            task.cancel(true);
        }
    }
}
