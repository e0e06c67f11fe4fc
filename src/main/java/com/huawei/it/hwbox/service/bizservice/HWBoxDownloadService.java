package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.threadpoolv2.download.DownloadManager;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.DealFilesCallBack;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxDownloadTask;
import com.huawei.sharedrive.sdk.android.exception.ClientException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Downloads a drive file to its local path, resuming from the entrance's range, and reports to the page: message 113
 * progress ("currentProgress" percent, "currentSize", "speed" bytes a second), 111 done, 112 failed ("cancel" when the
 * user cancelled).
 */
public class HWBoxDownloadService {
    /** Starts the download; the returned task cancels or stops it. */
    public static HWBoxDownloadTask download(Context context, HWBoxEntrance entrance, HWBoxFileFolderInfo info,
            DealFilesCallBack callBack) {
        HWBoxDownloadTask task = new HWBoxDownloadTask();
        String taskId = entrance.getOwnerId() + "/" + entrance.getFileId();
        DownloadManager.getInstance().addTask(taskId, task);
        HWBoxFileService.executor().execute(() -> {
            HashMap<String, Object> values = new HashMap<>();
            values.put("HWBoxEntrance", entrance);
            try {
                fetch(entrance, info, task, callBack);
                if (!task.isStopped()) {
                    HWBoxFileService.post(callBack, task.isCancelled() ? 112 : 111, cancelled(values, task));
                }
            } catch (ClientException e) {
                values.put("ClientException", e);
                HWBoxFileService.post(callBack, 112, cancelled(values, task));
            } catch (IOException e) {
                values.put("ClientException", new ClientException(2001, "NetworkError", String.valueOf(e)));
                HWBoxFileService.post(callBack, 112, cancelled(values, task));
            } finally {
                DownloadManager.getInstance().finish(taskId);
            }
        });
        return task;
    }

    /** The address the file's content is read from, as message 11 ("downloadUrl"). */
    public static void getDownloadUrl(Context context, HWBoxEntrance entrance, DealFilesCallBack callBack) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("HWBoxEntrance", entrance);
        values.put("downloadUrl", HWBoxFileService.url("files/" + entrance.getOwnerId() + "/" + entrance.getFileId()
                + "/content"));
        HWBoxFileService.post(callBack, 11, values);
    }

    private static HashMap<String, Object> cancelled(HashMap<String, Object> values, HWBoxDownloadTask task) {
        values.put("cancel", task.isCancelled());
        return values;
    }

    private static void fetch(HWBoxEntrance entrance, HWBoxFileFolderInfo info, HWBoxDownloadTask task,
            DealFilesCallBack callBack) throws IOException, ClientException {
        File file = new File(info.getLocalPath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long done = Math.min(entrance.getRange(), file.length());
        HttpURLConnection connection = (HttpURLConnection) new URL(HWBoxFileService.url("files/"
                + entrance.getOwnerId() + "/" + entrance.getFileId() + "/content")).openConnection();
        if (done > 0) {
            connection.setRequestProperty("Range", "bytes=" + done + "-");
        }
        int status = connection.getResponseCode();
        if (status >= 400) {
            connection.disconnect();
            throw new ClientException(status, null, "download " + entrance.getFileId() + ": " + status);
        }
        boolean append = status == HttpURLConnection.HTTP_PARTIAL;
        if (!append) {
            done = 0;
        }
        long start = System.currentTimeMillis();
        long received = 0;
        try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
            if (append) {
                out.getChannel().truncate(done);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0 && !task.isCancelled() && !task.isStopped(); ) {
                out.write(buffer, 0, n);
                done += n;
                received += n;
                HashMap<String, Object> progress = new HashMap<>();
                progress.put("currentProgress", info.getSize() > 0 ? done * 100.0 / info.getSize() : 100.0);
                progress.put("currentSize", done);
                progress.put("speed", received * 1000 / Math.max(1, System.currentTimeMillis() - start));
                HWBoxFileService.post(callBack, 113, progress);
            }
        }
    }
}
