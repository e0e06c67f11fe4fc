// Stand-in for the IM SDK's file downloader: writes an answer's body to a file, telling its progress and the file.
package com.huawei.im.esdk.http.onebox.download;

import com.huawei.im.esdk.http.HttpCallbackListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class OneboxDownloadRequester {
    /**
     * Writes the body of the answer to the file of this path (added to it when append), then hands the path to the
     * listener; a failure to read or write is told to it as an error. contentLength is the body's expected length.
     */
    public void writeResponseToDisk(String path, Response<ResponseBody> response, boolean append,
            HttpCallbackListener listener, Call<ResponseBody> call, int contentLength) {
        ResponseBody body = response.body();
        if (body == null) {
            listener.onFailure(-1, "no body");
            return;
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(path, append)) {
            byte[] buffer = new byte[8192];
            long written = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                written += n;
                listener.onProgress(written, contentLength);
            }
        } catch (IOException e) {
            listener.onFailure(-1, e.getMessage());
            return;
        }
        listener.onResponse(path);
    }
}
