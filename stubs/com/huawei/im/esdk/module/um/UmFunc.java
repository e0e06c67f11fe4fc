// Stand-in for the IM SDK's file transfer: downloads a message's media file from the IM server (stand-in ImServer)
// into the app's IM folder in pieces, reporting its progress; a file the server refuses (expired, deleted) fails and
// the media learns why.
package com.huawei.im.esdk.module.um;

import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.stub.ImServer;

import java.io.FileOutputStream;
import java.io.IOException;

public class UmFunc {
    private static final UmFunc INSTANCE = new UmFunc();

    /** The bytes written between two progress reports. */
    private static final int PIECE = 64 * 1024;

    /** Told a download's progress and end (on the transfer's thread). */
    public interface DownloadListener {
        void onProgress(UmReceiveData data);

        void onSuccess(String path);

        void onFail(MediaResource media);
    }

    public static UmFunc getInstance() {
        return INSTANCE;
    }

    public void downloadFile(MediaResource media, DownloadListener listener) {
        ConcurrentExecutor.getInstance().execute(() -> {
            int state = ImServer.getInstance().fileState(media.getName());
            byte[] bytes = ImServer.getInstance().file(media.getName());
            if (bytes == null) {
                media.setState(state);
                listener.onFail(media);
                return;
            }
            String path = UmResourceUtil.getLocalPath(media, true);
            try (FileOutputStream out = new FileOutputStream(path)) {
                for (int done = 0; done < bytes.length; ) {
                    int n = Math.min(PIECE, bytes.length - done);
                    out.write(bytes, done, n);
                    done += n;
                    listener.onProgress(new UmReceiveData(media, done, bytes.length));
                }
            } catch (IOException e) {
                listener.onFail(media);
                return;
            }
            listener.onSuccess(path);
        });
    }
}
