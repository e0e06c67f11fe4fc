package com.huawei.it.hwbox.ui.bizui.viewfile;

import android.content.Context;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.HWBoxFileDbService;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance;

/**
 * A download in progress, which the page can cancel (the page is told, as a cancelled failure) or stop (silently,
 * when the page goes away); and the transfer state of a file (0 none, 2 downloading, 4 downloaded, 5 failed).
 */
public class HWBoxDownloadTask {
    private volatile boolean cancelled;
    private volatile boolean stopped;

    public void cancel(boolean interrupt) {
        cancelled = true;
    }

    public void stop(boolean interrupt) {
        stopped = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Records the file's transfer state, on the file and in the local file records. */
    public static void updateTransStatus(Context context, HWBoxEntrance entrance, HWBoxFileFolderInfo info,
            int status) {
        info.setTransStatus(status);
        HWBoxFileDbService.updateFileInfo(info);
    }
}
